/*
 * Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): a reward video shown as a plain
 * placeholder dialog; showing it plays it through and grants the reward, and its Close button
 * closes it.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.UUID;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = GDTAdSdk.loadError(posId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        loaded = true;
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    /**
     * Here the whole playback and the reward fire inside this call, unlike the real SDK, whose
     * callbacks follow the video as it plays on its own screen.
     */
    public void showAD(Activity activity) {
        shown = true;
        new AlertDialog.Builder(activity)
                .setMessage("Reward video ad")
                .setPositiveButton("Close", (d, which) -> listener.onADClose())
                .setCancelable(false)
                .show();
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString()));
    }
}
