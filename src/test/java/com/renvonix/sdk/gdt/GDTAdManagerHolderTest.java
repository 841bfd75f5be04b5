/*
 * Drives GDTAdManagerHolder against the Tencent stubs and checks the same outcomes as the
 * ByteDance test: frame children, fallback text visibility, dialogs, toasts and the stored reward
 * time. GDTAdSdk.serveForTest switches what the stubs serve: PICTURE by default, NATIVE_VIDEO for
 * video ads and NO_AD for the error paths. The interstitial stub reports a cached video only for
 * NATIVE_VIDEO. The express views take their layout size from the ADSize the holder passes.
 */
package com.renvonix.sdk.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.renvonix.sdk.ActivityTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class GDTAdManagerHolderTest extends ActivityTestBase {

    @After
    public void servePictureAds() {
        // The served kind is held statically, so picture ads are restored here; otherwise a test
        // that switches to video or no ad would affect the next test.
        GDTAdSdk.serveForTest(GDTAdSdk.PICTURE);
    }

    @Test
    public void initStartsTheSdk() {
        boolean[] started = {false};
        // The check after init relies on the start listener being called before init returns.
        GDTAdManagerHolder.init(activity, new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                started[0] = true;
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        });
        assertTrue(started[0]);
    }

    @Test
    public void nativePictureAdFillsContainerAndHidesText() {
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        assertEquals(1, container.getChildCount());
        // The child must be the ad view itself, not a wrapper.
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        assertEquals(View.GONE, backMsg.getVisibility());
    }

    @Test
    public void clearAdInterstitialShowsAndRecordsRewardTime() {
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity, true);
        assertTrue(rewardTime() > 0);
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardVideoShowsDialogsAndRecordsRewardTime() {
        GDTAdManagerHolder.loadRewardVideoAD(activity);
        // The wait dialog is replaced by the success tip, and the reward video's dialog follows as
        // the third, so only two messages are compared.
        assertEquals(Arrays.asList("请稍候...", "加载成功，即将显示"), dialogMessages().subList(0, 2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rewardTime() > 0);
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerTakesDisplayWidthAndNewLoadReplacesIt() {
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "banner");
        View first = container.getChildAt(0);
        // At the default mdpi density of 1, the 320-pixel default screen width is also its width
        // in dp.
        assertEquals(320, first.getLayoutParams().width);
        assertEquals(50, first.getLayoutParams().height);
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "banner");
        // A second load must replace the first banner instead of adding another view.
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void nativeVideoAdEntersOnlyOnceCached() {
        GDTAdSdk.serveForTest(AdPatternType.NATIVE_VIDEO);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        // A video ad may enter only once it is cached. That event waits on the main looper, which
        // Robolectric keeps paused, so the frame is still empty here.
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, backMsg.getVisibility());
        // Runs the pending main-looper tasks, which delivers the cached event and lets the ad in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, backMsg.getVisibility());
    }

    @Test
    public void nativeWithoutAdKeepsTextAndClosedAdBringsItBack() {
        GDTAdSdk.serveForTest(GDTAdSdk.NO_AD);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        // With no ad, the frame stays empty and the fallback text stays shown.
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, backMsg.getVisibility());

        GDTAdSdk.serveForTest(GDTAdSdk.PICTURE);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        assertEquals(View.GONE, backMsg.getVisibility());
        // The test treats a click on the placeholder as the ad's close, which must show the text
        // again.
        container.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, backMsg.getVisibility());
    }

    @Test
    public void interstitialRecordsAndTellsOfErrorsOnlyForClearAd() {
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity, false);
        assertEquals(0, rewardTime());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        GDTAdSdk.serveForTest(GDTAdSdk.NO_AD);
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity, false);
        // Without the clear-ad flag, a failed load shows nothing new; the single dialog is the
        // interstitial from the first load.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity, true);
        List<String> messages = dialogMessages();
        assertEquals(2, messages.size());
        // With the clear-ad flag, the error tip is the second dialog.
        assertEquals("未拉取到合适的广告，请稍后再试", messages.get(1));
    }

    @Test
    public void rewardErrorShowsErrorTipAndCode() {
        GDTAdSdk.serveForTest(GDTAdSdk.NO_AD);
        GDTAdManagerHolder.loadRewardVideoAD(activity);
        // The error tip replaces the wait dialog, and a toast must carry the error code.
        assertEquals(Arrays.asList("请稍候...", "请稍后再试..."), dialogMessages());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error code: 5004"));
        assertEquals(0, rewardTime());
    }
}
