/*
 * Checks SDKController's services other than ads, mostly after start(). These are tracking until
 * exit, pay, login, share and invite, network and vibration queries, the store and app jumps with
 * their download, Unity input and the Application callbacks. Listeners and plug-ins are replaced
 * by recorder proxies that note only method names, so the tests compare the order of calls.
 */
package com.peldeza.a.qqnbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cloud.Local.LocalTools;
import com.cloud.sdk.controls.SDKController;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;
import com.cloud.sdk.pay.IPay;
import com.cloud.stubpay.StubPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ServicesTest extends AppRun {

    /**
     * Names noted by every proxy made by recorder, in call order; JUnit gives each test a fresh
     * list.
     */
    private final List<String> calls = new ArrayList<>();

    /** Records the name of each method called on it. */
    private Object recorder(Class<?>... types) {
        // One proxy can implement several listener interfaces. Every method returns null, so it
        // suits only void methods.
        return Proxy.newProxyInstance(getClass().getClassLoader(), types, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    @Test
    public void eventsReachTheTrackingSdkUntilExit() {
        start();
        SDKController.trackStatistics("level_1");
        // Calls made after doExit are expected not to reach the tracking log.
        SDKController.doExit();
        SDKController.trackStatistics("level_2");

        List<String> tracked = logs("Tracking", Log.INFO);
        assertTrue(tracked.contains("event level_1 appKey=tracking-app-key channel=Common"));
        assertFalse(tracked.stream().anyMatch(line -> line.contains("level_2")));
    }

    @Test
    public void payLoginShareAndInviteReachThePayPlugin() {
        // Runs before onCreate hands the listeners to SDKController, so the proxy is the one it
        // receives.
        start(activity -> {
            Object listeners = recorder(ILoginListeners.class, IShareListeners.class, IInviteListener.class);
            activity.iLoginListeners = (ILoginListeners) listeners;
            activity.iShareListeners = (IShareListeners) listeners;
            activity.iInviteListener = (IInviteListener) listeners;
        });
        SDKController.pay("coins", 5);
        SDKController.login();
        SDKController.share("friends");
        SDKController.invitationFriend();

        // The pay line carries the item, the amount, a 17-digit order id shaped like
        // getOrderIdByTime's, and an unpaid state.
        assertTrue(logs(StubPay.name, Log.DEBUG).get(0).matches("pay coins 5 \\d{17} unpaid"));
        // With this pay plug-in, login, share and invite each end in their failure callback, in
        // that order.
        assertEquals(Arrays.asList("doFillLogin", "doFillShare", "doFillInvite"), calls);
    }

    @Test
    public void theGamesDeviceCallsAnswerFromTheDeviceAndManifest() {
        start();
        assertTrue(SDKController.getIsNetwork());
        // With no active network, the query reports false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(SDKController.getIsNetwork());

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The boolean decides whether to vibrate at all; the second call vibrates for 200 ms.
        SDKController.getVibrations(300, false);
        assertFalse(shadowOf(vibrator).isVibrating());
        SDKController.getVibrations(200, true);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // The version and the FPS flag come from the installed app and its manifest.
        assertEquals("1.0", SDKController.getAppVersion());
        assertTrue(SDKController.isFPS());
        // The test expects the key "shop" to read "shop" after this call.
        SDKController.showAd("Video", "1", "shop");
        assertEquals("shop", LocalTools.getLocalDataStr("shop"));
    }

    @Test
    public void jumpShopOpensTheGoogleStorePageOnly() {
        UnityPlayerActivity activity = start();
        // Any shop name other than "GoogleShop" starts nothing.
        SDKController.jumpShop("OtherShop");
        assertNull(shadowOf(activity).getNextStartedActivity());

        SDKController.jumpShop("GoogleShop");
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store page is a market URI with this app's package, and the intent is pinned to the
        // store app's package.
        assertEquals(Uri.parse("market://details?id=com.peldeza.a.qqnbyt"), store.getData());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void jumpApkOpensTheInstalledApp() {
        UnityPlayerActivity activity = start();
        // An installed package is opened through its launch activity.
        SDKController.jumpApk();
        assertEquals(new ComponentName("com.peldeza.a.qqnbyt", UnityPlayerActivity.class.getName()),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void jumpApkDownloadsAMissingAppThenOffersToInstallIt() {
        UnityPlayerActivity activity = start();
        // A package that is not installed makes jumpApk download the APK instead.
        SDKController.packageName = "com.peldeza.a.missing";
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

        SDKController.jumpApk();
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse("http://localhost:8765/qqnbyt.apk"), shadowOf(request).getUri());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/qqnbyt.apk"));
        // Marking the request done and sending the completion broadcast drives the app's receiver.
        // idle() lets it run and start the install intent.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        SDKController.jumpApk();
        // A failed download shows a toast instead of an install screen.
        shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGameScreenHandsInputToUnityAndBackToTheGame() {
        UnityPlayerActivity activity = start();
        // The touch is passed to the Unity player, and Back becomes an ExitAndroid(false) message
        // to the game.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.pause();

        List<String> unity = logs("Unity", Log.INFO);
        assertTrue(unity.stream().anyMatch(line -> line.startsWith("injectEvent MotionEvent")));
        assertEquals(Arrays.asList("UnitySendMessage SDKTool.ExitAndroid(false)"), unityMessages());
        // Pausing the game screen leaves "pause" as the last Unity log line.
        assertEquals("pause", unity.get(unity.size() - 1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theApplicationsCallbacksReachThePlugins() throws Exception {
        // No start() runs here, so the recorder goes straight into the pay plug-in map. The
        // Application is expected to forward each callback to it, in order.
        Field pays = SDKController.class.getDeclaredField("_iPays");
        pays.setAccessible(true);
        ((Map<String, IPay>) pays.get(null)).put("recorder", (IPay) recorder(IPay.class));
        Application application = (Application) app;
        application.onLowMemory();
        application.onTrimMemory(0);
        application.onConfigurationChanged(new Configuration());
        application.onTerminate();

        assertEquals(Arrays.asList("doOnLowMemory", "doOnTrimMemory", "doOnConfigurationChanged",
                "doOnTerminate"), calls);
    }
}
