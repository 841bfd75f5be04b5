/*
 * Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): an interstitial ad shown as a
 * plain placeholder dialog whose Close button closes it. The placeholder plays no video, so video
 * settings are taken and not kept.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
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
    public void loadAD() {
        AdError error = GDTAdSdk.loadError(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        loaded = true;
        shown = false;
        listener.onADReceive();
        if (GDTAdSdk.servedPattern() == AdPatternType.NATIVE_VIDEO) {
            listener.onVideoCached();
        }
        listener.onRenderSuccess();
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void show() {
        shown = true;
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setPositiveButton("Close", (d, which) -> listener.onADClosed())
                .setCancelable(false)
                .show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        close();
        destroyed = true;
    }
}
