/*
 * Checks the launch path. The application is MyApplication, and the splash shows its ad and
 * finishes. The game screen then holds the Unity view, with the ad plug-in loaded and tracking
 * started.
 */
package com.peldeza.a.qqnbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.ViewGroup;

import com.cloud.MyApplication;
import com.cloud.pangolinad.PangolinAd;
import com.cloud.sdk.controls.SDKController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Also the README's start command: it prints the app's log as it runs. */
public class StartTest extends AppRun {

    @BeforeClass
    public static void printTheLog() {
        // Set once for the class; AppRun's @After sets it back to null after the test.
        ShadowLog.stream = System.out;
    }

    @Test
    public void theSplashAdShowsThenTheGameScreenOpensWithThePlugins() {
        assertTrue(app instanceof MyApplication);
        UnityPlayerActivity activity = start();

        ViewGroup splashLayout = splash.findViewById(R.id.splashLayout);
        // The splash layout's one child is the ad view.
        assertEquals(1, splashLayout.getChildCount());
        assertTrue(logs("PangolinAd:", Log.DEBUG).contains("开屏广告展示"));
        assertTrue(splash.isFinishing());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Unity player's view is the first child of the content.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertNotNull(SDKController.getAdConfig(PangolinAd.name));
        assertTrue(logs("PangolinAd:", Log.DEBUG).contains("init---->初始化"));
        assertEquals("init appKey=tracking-app-key channel=Common debug=true",
                logs("Tracking", Log.INFO).get(0));
    }
}
