/*
 * Base for the app tests: it runs the app under Robolectric and gives them shared helpers. start()
 * launches the manifest's launcher activity and idles the main looper through the splash
 * countdown. It then builds the game screen from the intent the splash started. logs and
 * unityMessages read what ShadowLog captured. clearPlugins empties SDKController's static plug-in
 * maps and lists after each test, so one test's plug-ins do not carry into the next.
 */
package com.peldeza.a.qqnbyt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cloud.sdk.controls.SDKController;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Runs the app as Android does: Robolectric has created MyApplication from the manifest; start()
 * launches the launcher activity, lets the splash ad run its course and opens the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected Context app = RuntimeEnvironment.getApplication();
    protected android.app.Activity splash;
    protected ActivityController<UnityPlayerActivity> game;

    protected UnityPlayerActivity start() {
        return start(activity -> { });
    }

    /** beforeCreate sees the game screen before its onCreate hands its listeners to SDKController. */
    @SuppressWarnings("unchecked")
    protected UnityPlayerActivity start(Consumer<UnityPlayerActivity> beforeCreate) {
        // The launcher class comes from the manifest, so the test follows whatever the app
        // declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends android.app.Activity> launcher = (Class<? extends android.app.Activity>)
                    Class.forName(launch.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, which begins the splash
            // ad load.
            splash = Robolectric.buildActivity(launcher, launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Idling for the countdown lets the splash end and start the next activity.
        idleFor(TTSplashAd.COUNTDOWN_MILLIS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built but not yet created, so beforeCreate can set fields before onCreate reads them.
        game = Robolectric.buildActivity(UnityPlayerActivity.class, next);
        beforeCreate.accept(game.get());
        return game.setup().get();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps only messages at the given level, for example Log.DEBUG, in logging order.
     */
    protected static List<String> logs(String tag, int level) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.type == level)
                .map(item -> item.msg).collect(Collectors.toList());
    }

    protected static List<String> unityMessages() {
        return logs("Unity", Log.INFO).stream().filter(msg -> msg.startsWith("UnitySendMessage"))
                .collect(Collectors.toList());
    }

    /** SDKController keeps its plug-ins in static fields, which outlive a test in Robolectric. */
    @After
    public void clearPlugins() throws Exception {
        // Stops StartTest's printing to stdout from carrying into later tests.
        ShadowLog.stream = null;
        for (String name : new String[]{"_iPays", "_iStatistics", "_iAds", "_adConfig",
                "_statisticsConfig", "_payConfig", "adIndex"}) {
            Field field = SDKController.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            // Each field named here is a Map or a List; any other type would fail the cast.
            if (value instanceof Map) ((Map<?, ?>) value).clear();
            else ((List<?>) value).clear();
        }
    }
}
