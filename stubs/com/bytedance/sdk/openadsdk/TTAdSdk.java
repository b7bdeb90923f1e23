/*
 * Stand-in for the ad network's SDK entry point (an ad service, not rebuilt here): it keeps the
 * config it is started with and hands out the one ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
