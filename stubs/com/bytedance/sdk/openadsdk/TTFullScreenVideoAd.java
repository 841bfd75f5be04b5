/*
 * Stand-in for ByteDance's ad SDK (an ad service, not rebuilt here): a full-screen video shown as
 * a plain placeholder dialog with a Close button.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTFullScreenVideoAd {

    TTFullScreenVideoAd() {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        new AlertDialog.Builder(activity)
                .setMessage("Full-screen video ad")
                .setPositiveButton("Close", null)
                .setCancelable(false)
                .show();
    }
}
