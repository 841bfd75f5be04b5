/*
 * Loads four kinds of ads (native express, interstitial, reward video and banner) through the GDT
 * SDK, and every public loader first routes through init so that the ad is built inside the start
 * listener's onStartSuccess callback. The static flag GDTAdSDKIsInit is shared by all loaders:
 * while it is false, doInit initialises and starts the SDK, and once any success callback has set
 * it to true, later loads jump straight to onStartSuccess. The interstitial, reward and banner
 * loaders keep their current ad in a static field, and the interstitial and banner loaders tear
 * the old ad down before building a new one. The reward callback and the interstitial loader (when
 * isClearAd is set) both store a "RewardTime" timestamp in the SharedPreferences file named after
 * the package.
 */
package com.renvonix.sdk.gdt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tencent广告管理器
 * 支持： 激励视频、原生、插屏、横幅（安卓）
 */
public class GDTAdManagerHolder {

    //广告SDK是否已经初始完成
    public static boolean GDTAdSDKIsInit = false;
    // 友盟统计
    public static final String UMENG_KEY="YOUR_UMENG_APP_KEY";
    // 广告APP_ID
    private static final String APP_ID = "YOUR_GDT_APP_ID";
    // 开屏广告位ID
    public static final String SPLASH_mCodeId = "YOUR_SPLASH_POS_ID";
    // 开屏广告加载超时时间（毫秒）
    public static final int AD_TIME_OUT = 5000;
    // 激励视频广告位ID
    private static final String RewardVideo_mCodeId = "YOUR_REWARD_VIDEO_POS_ID";
    // 模板原生广告位ID （广告类型可以是视频或图片）
    private static final String NativeExpressAd_mCodeId = "YOUR_NATIVE_EXPRESS_POS_ID";
    // 插屏广告位ID
    private static final String UnifiedInterstitialAD_mCodeId = "YOUR_INTERSTITIAL_POS_ID";

    //初始化广告SDK
    public static void init(final Context context, final GDTAdSdk.OnStartListener onStartListener) { doInit(context,onStartListener); }
    /**
     * Takes one of two paths: either start the SDK and let it call the listener later, or call
     * onStartSuccess at once on the caller's thread. The flag is set only by the callers' success
     * callbacks, not here, so every load requested before the first success arrives takes the
     * initialise-and-start path. The listener is dereferenced directly on the second path, so it
     * must not be null.
     */
    private static void doInit(final Context context, final GDTAdSdk.OnStartListener onStartListener) {
        if(GDTAdSDKIsInit == false){
            // The app id is registered first, and only then is start called with the listener that
            // receives success or failure.
            GDTAdSdk.initWithoutStart(context, APP_ID);
            GDTAdSdk.start(onStartListener);
        }else{
            onStartListener.onStartSuccess();
        }
    }

    //模板原生广告
    public static void loadNativeExpressAD(AppCompatActivity appCompatActivity,FrameLayout express_container,TextView mTvBackMsg) {
        // The application context goes to SDK initialisation, while the activity itself is passed
        // to the ad constructors and dialogs below.
        init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // Setting the flag here makes later init calls skip the SDK start and run their
                // success callback directly.
                GDTAdSDKIsInit =true;
                // Requests a full-width ad whose height adapts to the content, and handles results
                // in the listener below.
                NativeExpressAD nativeExpressAD = new NativeExpressAD(appCompatActivity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), NativeExpressAd_mCodeId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("xxxxxxxAD","xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                    }
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // The container may have been hidden by other code, so it is shown again
                        // before any ad is added.
                        if (express_container.getVisibility() != View.VISIBLE) { express_container.setVisibility(View.VISIBLE);}
                        // The previous ads in the container are destroyed before they are removed.
                        for (int i = 0; i < express_container.getChildCount(); i++) {
                            // Only children that are ad views are destroyed; any other child stays
                            // until the removeAllViews call below.
                            if (express_container.getChildAt(i) instanceof NativeExpressADView) {((NativeExpressADView) express_container.getChildAt(i)).destroy();}
                        }
                        if(express_container.getChildCount()>0){express_container.removeAllViews();}
                        // Takes the first view, since loadAD(1) below asks for a single ad; this
                        // assumes the list is not empty.
                        NativeExpressADView nativeExpressADView = adList.get(0);
                        // Video ads are not added here; they wait for onVideoCached, which follows
                        // the preloadVideo call. Image ads are added and rendered at once.
                        if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                            //视频：缓存完成后再展示
                            nativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                                @Override
                                public void onVideoCached(NativeExpressADView adView) {
                                    if (adView != null) {
                                        // The container is cleared again because content may have
                                        // been added between the load callback and the end of
                                        // caching.
                                        if(express_container.getChildCount()>0){express_container.removeAllViews();}
                                        // The back-message text is hidden while an ad is shown and
                                        // made visible again in onADClosed.
                                        mTvBackMsg.setVisibility(View.GONE);
                                        express_container.addView(adView);
                                        adView.render();
                                    }
                                }

                                @Override
                                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                                }

                                @Override
                                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                                }

                                @Override
                                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                                    Log.e("xxxxxxxAD","xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                                }

                                @Override
                                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                                    // Re-initialises the dialog library's settings when the video
                                    // detail page opens.
                                    DialogSettings.init();
                                }

                                @Override
                                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                                }
                            });
                            // Starts caching the video; the view reaches the container only
                            // through onVideoCached above.
                            nativeExpressADView.preloadVideo();
                        }else{
                            //图片
                            mTvBackMsg.setVisibility(View.GONE);
                            express_container.addView(nativeExpressADView);
                            // render is called after addView, so the ad renders while it is
                            // attached to the container.
                            nativeExpressADView.render();
                        }
                    }
                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // Once the ad is closed, the container is left to the back-message text.
                        mTvBackMsg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }
                });

                //视频广告播放设置
                VideoOption.Builder builder = new VideoOption.Builder();
                // Videos always autoplay muted in the feed, but play with sound on the detail
                // page.
                builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 总是自动播放视频
                        .setAutoPlayMuted(true) // 自动播放时为静音
                        .setDetailPageMuted(false); // 详情页播放时为有声
                VideoOption option = builder.build();
                if (option != null) { nativeExpressAD.setVideoOption(option);}
                // Together with the next line, this limits requested videos to between 0 and 61
                // seconds.
                nativeExpressAD.setMinVideoDuration(0);//设置拉取的广告的最小视频时长，单位是：秒
                nativeExpressAD.setMaxVideoDuration(61);//设置拉取的广告的最大视频时长，单位是：秒
                // 加载广告数量
                nativeExpressAD.loadAD(1);
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        });
    }

    //插屏
    private static UnifiedInterstitialAD iad;
    /**
     * isClearAd switches the user-facing side: when true, failures show an error tip, and a
     * successful render also writes RewardTime and shows a toast before the ad appears. When
     * false, onNoAD only logs and a render failure does nothing.
     */
    public static void loadUnifiedInterstitialAD(AppCompatActivity appCompatActivity,boolean isClearAd) {
        init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit =true;
                // Any earlier interstitial is closed, destroyed and cleared first, so the static
                // field holds at most one instance.
                if(iad != null){
                    iad.close();
                    iad.destroy();
                    iad = null;
                }
                iad = new UnifiedInterstitialAD(appCompatActivity, UnifiedInterstitialAD_mCodeId, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                    }
                    @Override
                    public void onVideoCached() {
                    }
                    @Override
                    public void onNoAD(AdError adError) {
                        if(isClearAd){
                            TipDialog.show(appCompatActivity,"未拉取到合适的广告，请稍后再试",TipDialog.TYPE.ERROR);
                        }
                        Log.e("xxxxxxxAD","xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                    }
                    @Override
                    public void onRenderSuccess() {
                        // The ad is shown from the render-success callback, and only while the
                        // instance still exists and reports itself valid.
                        if (iad != null && iad.isValid()) {
                            if(isClearAd){
                                // RewardTime is stored with a synchronous commit as soon as the ad
                                // has rendered, before show is called, so it does not depend on
                                // the user watching the ad. The reward video's onReward writes the
                                // same key.
                                SharedPreferences.Editor editor = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE).edit();
                                editor.putLong("RewardTime", System.currentTimeMillis());
                                editor.commit();
                                //提示
                                Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                            }
                            iad.show();
                        }
                    }
                    @Override
                    public void onRenderFail() {
                        if(isClearAd){
                            TipDialog.show(appCompatActivity,"未拉取到合适的广告，请稍后再试",TipDialog.TYPE.ERROR);
                        }
                    }
                    @Override
                    public void onADOpened() {
                    }
                    @Override
                    public void onADExposure() {
                    }
                    @Override
                    public void onADClicked() {
                    }
                    @Override
                    public void onADLeftApplication() {
                    }
                    @Override
                    public void onADClosed() {
                    }
                });
                VideoOption.Builder builder = new VideoOption.Builder();
                VideoOption option = builder.setAutoPlayMuted(true)  //设置视频是否静音
                        .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) //设置自动播放策略
                        .setDetailPageMuted(false) //详情页静音
                        .build();

                // Like the native ad, videos autoplay muted, play with sound on the detail page,
                // and may last 0 to 61 seconds.
                iad.setVideoOption(option);// 调用平台统一的setVideoOption接口设置视频相关参数

                iad.setMinVideoDuration(0);//设置拉取的广告的最小视频时长，单位是：秒
                iad.setMaxVideoDuration(61);//设置拉取的广告的最大视频时长，单位是：秒
                // The load result arrives only through the listener; show is triggered later from
                // onRenderSuccess.
                iad.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        });
    }

    //激励广告
    private static RewardVideoAD rewardVideoAD;
    /**
     * Shows a wait dialog, builds the reward ad and loads it; onADLoad then shows a success tip
     * and plays the ad right away if it is still valid. The previous instance in the static field
     * is simply replaced.
     */
    public static void loadRewardVideoAD(AppCompatActivity appCompatActivity) {
        init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit =true;
                //广告加载...
                WaitDialog.show(appCompatActivity,"请稍候...");
                rewardVideoAD = new RewardVideoAD(appCompatActivity,
                        RewardVideo_mCodeId,
                        new RewardVideoADListener() {
                            @Override
                            public void onADLoad() {
                                //广告加载成功
                                TipDialog.show(appCompatActivity,"加载成功，即将显示",TipDialog.TYPE.SUCCESS);
                                // The field is re-read here because onADLoad runs after the
                                // constructor has returned and the field has been assigned.
                                if(rewardVideoAD != null){
                                    if(rewardVideoAD.isValid()){
                                        //广告展示...
                                        rewardVideoAD.showAD(appCompatActivity);
                                    }else{
                                        // An ad that has expired between loading and this check is
                                        // not shown; the user is asked to request it again.
                                        Toast.makeText(appCompatActivity,"激励视频广告已失效，请再次请求广告后进行广告展示！",Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onVideoCached() {
                                // Callback when resource caching is complete, ready to play
                            }

                            @Override
                            public void onADShow() {}

                            @Override
                            public void onADExpose() {}

                            @Override
                            public void onReward(Map<String, Object> map) {
                                // The reward time is written only when the SDK reports the reward,
                                // using the same key and file as the interstitial path.
                                SharedPreferences.Editor editor = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE).edit();
                                editor.putLong("RewardTime", System.currentTimeMillis());
                                editor.commit();
                                //提示
                                Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onADClick() {
                                //广告被点击
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onADClose() {
                            }

                            @Override
                            public void onError(AdError adError) {
                                TipDialog.show(appCompatActivity,"请稍后再试...",TipDialog.TYPE.ERROR);
                                // The SDK's numeric error code and message are formatted with the
                                // device locale and shown in a short toast.
                                String str = String.format(Locale.getDefault(), "奖励拉取失败, error code: %d, error msg: %s",adError.getErrorCode(), adError.getErrorMsg());
                                Toast.makeText(appCompatActivity, str, Toast.LENGTH_SHORT).show();
                            }

                        });
                rewardVideoAD.loadAD();
            }
            @Override
            public void onStartFailed(Exception e) {
            }
        });
    }

    //Banner
    public static UnifiedBannerView bv;
    /**
     * Unlike the other loaders, the placement id is supplied by the caller instead of a constant.
     * Any previous banner is detached and destroyed before the new one is built.
     */
    public static void loadUnifiedBannerView(AppCompatActivity appCompatActivity,final FrameLayout bannerContainer,String Banner_CodeID) {

        init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit =true;

                if(bv != null){
                    // The old banner is removed from whatever parent it has, because a view cannot
                    // be added to a new container while it still has a parent.
                    if(bv.getParent() != null){((ViewGroup) bv.getParent()).removeView(bv);}
                    bv.destroy();
                    bv = null;
                }

                bv = new UnifiedBannerView(appCompatActivity, Banner_CodeID, new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADReceive() {
                        // The container is cleared before the banner is added, so it holds only
                        // this banner.
                        bannerContainer.removeAllViews();
                        Point point = new Point();
                        appCompatActivity.getWindowManager().getDefaultDisplay().getSize(point);
                        // 横幅按屏宽 6.4:1 的比例显示
                        bannerContainer.addView(bv, new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f)));
                    }

                    @Override
                    public void onADClosed() {
                        if(bannerContainer != null){
                            // Closing removes the banner view from the container; the static field
                            // keeps it until the next load destroys it.
                            bannerContainer.removeView(bv);
                        }
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADLeftApplication(){
                    }
                });
                // The banner is added to the container only when onADReceive fires; a load with no
                // ad leaves the container untouched.
                bv.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        });

    }
}
