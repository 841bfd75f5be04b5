/*
 * Stand-in for ByteDance's ad SDK (an ad service, not rebuilt here): it starts when its config has
 * a non-empty app id, and then serves placeholder ads. Only a test's own call makes it serve no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static boolean ready;
    static boolean servesNoAd;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "app id is empty");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** For tests only: whether the loads that follow get no ad. */
    public static void serveNoAdForTest(boolean noAd) {
        servesNoAd = noAd;
    }
}
