/*
 * Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): it starts when given a non-empty
 * app id and then serves one placeholder ad per request. Only a test's own call changes what it
 * serves: no ad, or a video ad.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /** Served pattern that answers every load with no ad. */
    public static final int NO_AD = 0;
    /** Pattern of the picture ad served unless a test asks for another. */
    public static final int PICTURE = 1;

    private static String appId;
    private static boolean started;
    private static int servedPattern = PICTURE;

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("app id is empty"));
            return;
        }
        started = true;
        listener.onStartSuccess();
    }

    /** For tests only: NO_AD, PICTURE or AdPatternType.NATIVE_VIDEO for the loads that follow. */
    public static void serveForTest(int adPatternType) {
        servedPattern = adPatternType;
    }

    /** Pattern of the ad that a load serves. */
    public static int servedPattern() {
        return servedPattern;
    }

    /** Why a load for the position gets no ad, or null when it gets one. */
    public static AdError loadError(String posId) {
        if (!started) {
            return new AdError(2003, "SDK not started");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "position id is empty");
        }
        return servedPattern == NO_AD ? new AdError(5004, "no ad") : null;
    }
}
