/*
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It shows a plain
 * solid placeholder where the game would render, takes the lifecycle and input calls that
 * UnityPlayerActivity makes, and writes each UnitySendMessage to the log, so a run can read what
 * the game would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(34, 44, 64));
        setFocusable(true);
        setFocusableInTouchMode(true);
        Log.i(TAG, "UnityPlayer created");
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    /** The game takes every event it is given. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
