/*
 * Drives banner, interstitial and rewarded-video requests through SDKController and checks the
 * views, dialogs, log lines and Unity messages that result. Loads answer later on the main looper,
 * so each test idles it before checking. A shown, closed or failed ad is expected to make the next
 * request load a fresh one.
 */
package com.peldeza.a.qqnbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cloud.configs.AdSense;
import com.cloud.pangolinad.PangolinAd;
import com.cloud.sdk.controls.SDKController;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class AdTest extends AppRun {

    /**
     * Counts exact DEBUG lines under the ad tag. Each load logs its own line, so the count is the
     * number of loads.
     */
    private static long loads(String line) {
        return Collections.frequency(logs("PangolinAd:", Log.DEBUG), line);
    }

    /**
     * The first seat of that type in the loaded ad config. Changing its id changes the code id of
     * later loads.
     */
    private static AdSense seat(String type) {
        return SDKController.getAdConfig(PangolinAd.name).adSenses.get(type).get(0);
    }

    @Test
    public void theBannerIsAddedOnceAtTheBottomAtANinthOfTheHeight() {
        ViewGroup content = start().findViewById(android.R.id.content);
        SDKController.showAd("Banner", "1");
        SDKController.showAd("Banner", "1");

        // Child 0 is the Unity view, so two children means the second call added no second banner.
        assertEquals(2, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
        assertEquals(SDKController.width(), params.width);
        // Integer division: a 1920-pixel height gives 213.
        assertEquals(SDKController.height() / 9, params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void theInterstitialShowsAndItsDismissLoadsTheNextOne() {
        start();
        SDKController.showAd("Interstitial", "1");
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(1, loads("插屏广告被展示"));

        first.dismiss();
        idle();
        // One load at start and one after the dismiss.
        assertEquals(2, loads("插屏加载成功 onInteractionAdLoad"));
        SDKController.showAd("Interstitial", "1");
        idle();
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVideoWatchedToItsEndTellsTheGameTrueAndOneClosedEarlyFalse() {
        start();
        SDKController.showAd("Video", "1");
        idle();
        // Idling the full video length counts as watched. One millisecond less, below, counts as
        // closed early.
        idleFor(TTRewardVideoAd.VIDEO_MILLIS);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        SDKController.showAd("Video", "1");
        idle();
        idleFor(TTRewardVideoAd.VIDEO_MILLIS - 1);
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        assertEquals(Arrays.asList("UnitySendMessage SDKTool.CallbackAd(true)",
                "UnitySendMessage SDKTool.CallbackAd(false)"), unityMessages());
        // One load at start, plus one after each of the two closes.
        assertEquals(3, loads("激励视频加载完成 onRewardVideoAdLoad"));
    }

    @Test
    public void afterAFailedLoadTheNextRequestShowsNothingAndAsksForANewAd() {
        // Runs before onCreate, so the first loads already see the empty or null ids and fail with
        // 40004.
        ViewGroup content = start(activity -> {
            seat("Banner").id = "";
            seat("Interstitial").id = "";
            seat("Video").id = null;
        }).findViewById(android.R.id.content);
        assertEquals(1, loads("插屏加载失败 onError 40004 no code id"));
        assertEquals(1, loads("激励视频加载失败 onError 40004 no code id"));
        // The failed requests below ask for new ads, and these ids let those loads succeed.
        seat("Interstitial").id = "interstitial-1";
        seat("Video").id = "video-1";

        SDKController.showAd("Banner", "1");
        SDKController.showAd("Interstitial", "1");
        SDKController.showAd("Video", "1");
        idle();
        // No dialog and no banner view: the failed loads leave nothing to show.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, content.getChildCount());

        SDKController.showAd("Interstitial", "1");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed first so that the video's dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();
        SDKController.showAd("Video", "1");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
