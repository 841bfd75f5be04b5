/*
 * Drives CSJAdManagerHolder against the ByteDance stubs and checks what each load leaves behind:
 * the frame's children, the fallback text's visibility, dialogs, toasts and the stored reward
 * time. The stubs call back before a load returns, so assertions follow their load directly. An
 * empty code id makes the stub report error 40006, and serveNoAdForTest(true) makes it report
 * 20001; the error paths are reached this way.
 */
package com.renvonix.sdk.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renvonix.sdk.ActivityTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class CSJAdManagerHolderTest extends ActivityTestBase {

    @After
    public void serveAds() {
        // servesNoAd is a static field, so it is cleared here; otherwise a test that sets it would
        // leave later tests without ads.
        TTAdSdk.serveNoAdForTest(false);
    }

    @Test
    public void initStartsTheSdk() {
        // An array is used because the anonymous callback can only capture an effectively final
        // local. The check right after init relies on the stub calling success synchronously,
        // which it does only for a non-empty app id.
        boolean[] started = {false};
        CSJAdManagerHolder.init(activity, new TTAdSdk.Callback() {
            @Override
            public void success() {
                started[0] = true;
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        assertTrue(started[0]);
        assertTrue(TTAdSdk.isSdkReady());
    }

    @Test
    public void nativeExpressAdFillsFrameAndHidesText() {
        CSJAdManagerHolder.loadNativeExpressAd(activity, container, backMsg, "native");
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, backMsg.getVisibility());
    }

    @Test
    public void clearAdFullScreenVideoShowsAndRecordsRewardTime() {
        CSJAdManagerHolder.loadFullScreenVideoAd(activity, true);
        assertTrue(rewardTime() > 0);
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardVideoShowsDialogsAndRecordsRewardTime() {
        CSJAdManagerHolder.loadRewardVideoAD(activity, "reward");
        // The wait dialog opens first and the success tip replaces it. The reward video's
        // placeholder dialog comes third, so only the first two messages are compared.
        assertEquals(Arrays.asList("请稍候...", "加载成功，即将显示"), dialogMessages().subList(0, 2));
        // Two toasts are expected, with the reward toast last, so this one is looked for among all
        // toasts shown.
        assertTrue(ShadowToast.showedToast("谢谢您的激励，是我们进步的动力！"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rewardTime() > 0);
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Density 3 makes dp and pixels differ. With the default 320dp screen, widthPixels is 960, and
     * the stub's round(expressWidth × 3) matches it only for an expressWidth of 320.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void bannerFillsFrameAndNewLoadReplacesIt() {
        CSJAdManagerHolder.loadBannerExpressAd(activity, container, "banner");
        View first = container.getChildAt(0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, first.getLayoutParams().width);
        CSJAdManagerHolder.loadBannerExpressAd(activity, container, "banner");
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void errorAndDislikeClearTheFrame() {
        container.addView(new View(activity));
        // An empty code id gives error 40006, which must remove the leftover view and show the
        // text again.
        CSJAdManagerHolder.loadNativeExpressAd(activity, container, backMsg, "");
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, backMsg.getVisibility());

        CSJAdManagerHolder.loadNativeExpressAd(activity, container, backMsg, "native");
        // The stub sends a click to the dislike callback, which must empty the frame.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, backMsg.getVisibility());

        CSJAdManagerHolder.loadBannerExpressAd(activity, container, "banner");
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullScreenVideoRecordsAndTellsOfErrorsOnlyForClearAd() {
        CSJAdManagerHolder.loadFullScreenVideoAd(activity, false);
        assertEquals(0, rewardTime());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        TTAdSdk.serveNoAdForTest(true);
        CSJAdManagerHolder.loadFullScreenVideoAd(activity, false);
        // Without the clear-ad flag, a failed load shows nothing new; the only dialog is still the
        // video from the first load.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        CSJAdManagerHolder.loadFullScreenVideoAd(activity, true);
        List<String> messages = dialogMessages();
        assertEquals(2, messages.size());
        assertEquals("未拉取到合适的广告，请稍后再试", messages.get(1));
    }

    @Test
    public void rewardErrorShowsErrorTipWithCode() {
        CSJAdManagerHolder.loadRewardVideoAD(activity, "");
        assertEquals(Arrays.asList("请稍候...", "加载错误,稍后再试40006"), dialogMessages());
        // TipDialog dismisses the wait dialog before it shows, so the first dialog is closed.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals(0, rewardTime());
    }
}
