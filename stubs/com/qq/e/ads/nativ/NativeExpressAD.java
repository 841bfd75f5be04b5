/*
 * Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): loads placeholder express ads
 * for a position. The placeholders play no video, so video settings are taken and not kept.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);
    }

    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /**
     * Calls back before returning here, unlike the SDK, which loads over the network.
     */
    public void loadAD(int count) {
        AdError error = GDTAdSdk.loadError(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        List<NativeExpressADView> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NativeExpressADView ad = new NativeExpressADView(context, GDTAdSdk.servedPattern(), listener);
            ad.setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
            ads.add(ad);
        }
        listener.onADLoaded(ads);
    }
}
