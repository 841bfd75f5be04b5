/*
 * Wraps an ad SDK's start-up and four ad formats (native express, banner express, full-screen
 * video and reward video) behind static methods that take the hosting activity. Every load method
 * first goes through init, and the ad request is made only inside its success callback, so the SDK
 * is started lazily by whichever ad is asked for first. Express ads are rendered and their views
 * swapped into a FrameLayout the caller supplies, while video ads are shown from the cached
 * callback. Full-screen videos with isClearAd set, and reward videos, store the current time under
 * "RewardTime" in a private preferences file named after the package.
 */
package com.renvonix.sdk.csj;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;

public class CSJAdManagerHolder {

    /**
     * Passed to the SDK config in both channel branches of buildConfig.
     */
    private static final String APP_ID = "YOUR_CSJ_APP_ID";

    public static final String SPLASH_mCodeId = "YOUR_SPLASH_CODE_ID";

    public static final int AD_TIME_OUT = 5000;

    /**
     * Code id used by every full-screen video request in loadFullScreenVideoAd.
     */
    private static final String FullScreenVideoAd_CodeId = "YOUR_FULLSCREEN_VIDEO_CODE_ID";

    private static final String FullScreenVideoAd_CodeId_HW = "YOUR_FULLSCREEN_VIDEO_CODE_ID";

    /**
     * Public entry point that every load method in this class calls before it builds a request.
     */
    public static void init(Context context, TTAdSdk.Callback callback) {
        doInit(context, callback);
    }


    /**
     * When the SDK already reports ready, success() is called at once on the caller's thread and
     * no second init happens. Otherwise the SDK is initialised with the channel-specific config
     * and start() reports the outcome to the same callback. Each fail handler in this class is
     * empty, so a start-up failure ends the request with no message.
     */
    private static void doInit(Context context, TTAdSdk.Callback callback) {
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(callback);
        } else {
            callback.success();
        }
    }

    /**
     * Both branches set the same app id, theme, app name, notification, debug and multi-process
     * options. They differ only in the directDownloadNetworkType call, which gets no arguments for
     * the Huawei channel and an explicit list of six values otherwise.
     */
    private static TTAdConfig buildConfig(Context context) {
        // The test asks whether the channel string is contained in "HUAWEI", not the reverse. A
        // channel of "HUAWEI" matches, and so does any shorter piece of it such as "HUA", while
        // "HUAWEI_PRO" does not.
        if ("HUAWEI".contains(context.getString(R.string.channel_name))) {
            return new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .appName(context.getResources().getString(R.string.app_name))
                    .allowShowNotify(true)
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .debug(false)
                    .directDownloadNetworkType()
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .appName(context.getResources().getString(R.string.app_name))
                    .allowShowNotify(true)
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .debug(false)
                    .directDownloadNetworkType(4, 2, 3, 5, 6, 1)
                    .supportMultiProcess(false)
                    .build();
        }


    }

    /**
     * Does nothing for the Huawei channel. Otherwise the ad view replaces the FrameLayout's
     * content, and mTvBackMsg is hidden while an ad is shown and visible again after a dislike.
     */
    public static void loadNativeExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout, TextView mTvBackMsg, String NativeExpressAd_mCodeId) {

        if ("HUAWEI".contains(appCompatActivity.getString(R.string.channel_name))) {
            return;
        }
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {
            @Override
            public void success() {

                // Asks for a single ad at 280 dp wide, with the height passed as 0.
                TTAdSdk.getAdManager().createAdNative(appCompatActivity).loadNativeExpressAd(new AdSlot.Builder()
                        .setCodeId(NativeExpressAd_mCodeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setExpressViewAcceptedSize(280, 0)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // A failed load clears the container, so any ad that was shown before
                        // disappears and mTvBackMsg keeps its current visibility.
                        frameLayout.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // An empty or null result returns early and leaves the container
                        // untouched.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd;
                        // With one ad the first is used; with two or more, the ad at index 1 is
                        // used.
                        if (list.size() == 1) {
                            mTTAd = list.get(0);
                        } else {
                            mTTAd = list.get(1);
                        }
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {

                            }

                            @Override
                            public void onAdShow(View view, int i) {

                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                // The message view is hidden before the ad view is added, so the
                                // two never show together after a successful render.
                                mTvBackMsg.setVisibility(View.GONE);
                                //返回view的宽高 单位 dp
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });

                        // The dislike dialog is bound to the activity, and choosing a reason
                        // undoes what onRenderSuccess did: the message comes back and the ad view
                        // is removed.
                        mTTAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                //用户选择不喜欢原因后，移除广告展示
                                mTvBackMsg.setVisibility(View.VISIBLE);
                                frameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onShow() {
                            }
                        });

                        // Both listeners are set before render() so that the render and dislike
                        // outcomes reach them.
                        mTTAd.render();
                    }
                });
            }

            @Override
            public void fail(int i, String s) {

            }
        });

    }

    /**
     * isClearAd switches on the error tip and the reward-time record. Without it, the video is
     * still shown but failures are only logged and nothing is stored.
     */
    public static void loadFullScreenVideoAd(AppCompatActivity appCompatActivity, boolean isClearAd) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                // The request is vertical and names no ad count, unlike the other formats here.
                mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(FullScreenVideoAd_CodeId)
                        .setSupportDeepLink(true)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        if (isClearAd) {
                            TipDialog.show(appCompatActivity, "未拉取到合适的广告，请稍后再试", TipDialog.TYPE.ERROR);
                        }
                        Log.e("xxxxxxxx", "xxxxx" + i + s);
                    }

                    // Nothing happens on load; playback waits for the cached callback that carries
                    // the ad object.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                    }

                    // The cached callback with no ad object is ignored, since there is nothing to
                    // show.
                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        if (isClearAd) {
                            // The file is private and named after the package.
                            // Readers of "RewardTime" must use the same file name and key.
                            SharedPreferences mSharedPreferences_SDK = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                            SharedPreferences.Editor mEditor = mSharedPreferences_SDK.edit();
                            // The value is wall-clock milliseconds at cache time, written before
                            // the video plays. A later write from either video path overwrites it.
                            mEditor.putLong("RewardTime", System.currentTimeMillis());
                            // commit() writes synchronously and its boolean result is not checked.
                            mEditor.commit();
                            Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                        }
                        // Shown with the gift-bonus scene and a null scene name.
                        ttFullScreenVideoAd.showFullScreenVideoAd(appCompatActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    }
                });
            }

            @Override
            public void fail(int i, String s) {

            }
        });

    }

    /**
     * Unlike loadNativeExpressAd, this method has no channel check, and mTvBackMsg plays no part
     * in it.
     */
    public static void loadBannerExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout, String BannerExpressAd_CodeId) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                // The width is the screen width in dp (pixels over density), and the height is
                // fixed at 60 dp.
                int mExpressWidth = (int) (appCompatActivity.getResources().getDisplayMetrics().widthPixels / appCompatActivity.getResources().getDisplayMetrics().density);
                // For example, a 1080-pixel-wide screen at density 3.0 gives 360 dp. At density
                // 2.75 it gives 392.7, which the int cast truncates to 392.
                int mExpressHeight = 60;
                mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(BannerExpressAd_CodeId) //广告位id

                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量
                        .setExpressViewAcceptedSize(mExpressWidth, mExpressHeight) //期望模板广告view的size,单位dp
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("xxxxxxx", "xxxxxxxx" + "banner加载失败" + i + s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // Nothing is logged or changed when the list is null or empty.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        Log.e("xxxxxxx", "xxxxxxxx" + "banner加载成功");
                        TTNativeExpressAd mBannerExpressAd = list.get(0);
                        // 30 * 1000 is 30000 milliseconds between carousel slides.
                        mBannerExpressAd.setSlideIntervalTime(30 * 1000);
                        mBannerExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {

                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.e("xxxxxxx", "xxxxxxxx" + "banner广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                Log.e("xxxxxxx", "xxxxxxxx" + "banner渲染失败" + s + " code:" + i);
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                //返回view的宽高 单位 dp
                                Log.e("xxxxxxx", "xxxxxxxx" + "banner渲染成功");
                                // Each successful render replaces whatever the container held,
                                // including an earlier banner.
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });
                        //dislike设置
                        mBannerExpressAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                //用户选择不喜欢原因后，移除广告展示
                                frameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onShow() {
                            }
                        });
                        // Listeners are attached first so that render results and dislike choices
                        // are delivered to them.
                        mBannerExpressAd.render();
                    }
                });

            }

            @Override
            public void fail(int i, String s) {

            }
        });

    }

    /**
     * A wait dialog is shown once the SDK is ready. A load error then shows an error tip with the
     * code, and a cached video shows a success tip and a toast before playback.
     */
    public static void loadRewardVideoAD(AppCompatActivity appCompatActivity, String RewardVideo_mCodeId) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                WaitDialog.show(appCompatActivity, "请稍候...");
                // Asks for one vertical reward video.
                AdSlot.Builder mAdSlotBuild = new AdSlot.Builder()
                        .setCodeId(RewardVideo_mCodeId)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setAdCount(1) //请求广告数量
                        .setOrientation(TTAdConstant.VERTICAL); //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                ttAdNative.loadRewardVideoAd(mAdSlotBuild.build(),
                        new TTAdNative.RewardVideoAdListener() {
                            @Override
                            public void onError(int i, final String s) {
                                TipDialog.show(appCompatActivity, "加载错误,稍后再试" + i, TipDialog.TYPE.ERROR);
                            }

                            // Playback is deferred to onRewardVideoCached.
                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            }

                            @Override
                            public void onRewardVideoCached() {

                            }

                            // The interaction listener is set before showRewardVideoAd, so the
                            // reward callbacks below are heard for this playback.
                            @Override
                            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                                TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                                Toast.makeText(appCompatActivity, "谢谢您的激励，是我们进步的动力！", Toast.LENGTH_LONG).show();
                                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {

                                    }

                                    @Override
                                    public void onAdVideoBarClick() {

                                    }

                                    @Override
                                    public void onAdClose() {

                                    }

                                    @Override
                                    public void onVideoComplete() {

                                    }

                                    @Override
                                    public void onVideoError() {

                                    }

                                    @Override
                                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                                        SharedPreferences mSharedPreferences_SDK = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = mSharedPreferences_SDK.edit();
                                        mEditor.putLong("RewardTime", System.currentTimeMillis());
                                        mEditor.commit();
                                        Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                                        SharedPreferences mSharedPreferences_SDK = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = mSharedPreferences_SDK.edit();
                                        mEditor.putLong("RewardTime", System.currentTimeMillis());
                                        mEditor.commit();
                                        Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onSkippedVideo() {

                                    }
                                });
                                // Playback starts right after the cached callback's tips.
                                ad.showRewardVideoAd(appCompatActivity);
                            }
                        });
            }

            @Override
            public void fail(int i, String s) {

            }
        });

    }

}
