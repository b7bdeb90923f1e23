/*
 * Stand-in for the tracking SDK (an ad-attribution service, not rebuilt here). It keeps the app key
 * and channel it is started with and writes each event with them to the log, until it is exited.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import com.reyun.tracking.common.ReYunConst;

public class Tracking {

    private static final String TAG = "Tracking";
    private static String appKey;
    private static String channelId;

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Tracking.appKey = appKey;
        Tracking.channelId = channelId;
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channelId + " debug=" + ReYunConst.DebugMode);
    }

    public static void setEvent(String event) {
        if (appKey == null) {
            Log.w(TAG, "not started, event dropped: " + event);
            return;
        }
        Log.i(TAG, "event " + event + " appKey=" + appKey + " channel=" + channelId);
    }

    public static void exitSdk() {
        appKey = null;
        channelId = null;
        Log.i(TAG, "exit");
    }
}
