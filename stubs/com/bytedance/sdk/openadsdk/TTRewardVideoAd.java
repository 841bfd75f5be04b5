/*
 * Stand-in for ByteDance's ad SDK (an ad service, not rebuilt here): a reward video shown as a
 * plain placeholder dialog; showing it plays it through and reports the reward, and its Close
 * button closes it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Reward video ad")
                .setPositiveButton("Close", (d, which) -> listener.onAdClose())
                .setCancelable(false)
                .show();
        // Every event, the reward included, fires as soon as the dialog opens here. The SDK
        // reports completion and reward only after the video has played.
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "", 0, "");
        listener.onRewardArrived(true, 0, new Bundle());
    }
}
