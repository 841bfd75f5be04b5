/*
 * Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): an express ad shown as a plain
 * placeholder view; a tap on it closes the ad. A video ad reports itself cached on the next turn
 * of the main looper after preloadVideo. It holds nothing beyond its view, so destroy has nothing
 * to release.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.constants.AdPatternType;

public class NativeExpressADView extends TextView {

    public static class AdData {

        private final int adPatternType;

        AdData(int adPatternType) {
            this.adPatternType = adPatternType;
        }

        public int getAdPatternType() {
            return adPatternType;
        }
    }

    private final AdData boundData;
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, int adPatternType, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.boundData = new AdData(adPatternType);
        this.listener = listener;
        setText(adPatternType == AdPatternType.NATIVE_VIDEO ? "Video ad  ✕" : "Ad  ✕");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setOnClickListener(v -> {
            setVisibility(GONE);
            listener.onADClosed(this);
        });
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void preloadVideo() {
        mediaListener.onVideoInit(this);
        mediaListener.onVideoLoading(this);
        new Handler(Looper.getMainLooper()).post(() -> mediaListener.onVideoCached(this));
    }

    /**
     * Both callbacks fire at once inside this call in this stub, unlike the real SDK, which
     * renders asynchronously and reports exposure only once the ad is on screen.
     */
    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }

    public void destroy() {
    }
}
