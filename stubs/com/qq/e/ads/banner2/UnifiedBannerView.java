/*
 * Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): a banner shown as a plain
 * placeholder view; a tap on it closes the banner. It never refreshes, so destroy has nothing to
 * stop.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends TextView {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setText("Banner ad  ✕");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setOnClickListener(v -> listener.onADClosed());
    }

    /**
     * Calls back before returning here, unlike the SDK, which loads over the network.
     */
    public void loadAD() {
        AdError error = GDTAdSdk.loadError(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        listener.onADReceive();
        listener.onADExposure();
    }

    public void destroy() {
    }
}
