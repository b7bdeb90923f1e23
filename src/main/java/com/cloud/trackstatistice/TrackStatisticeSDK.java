/*
 * Adapts the Tracking analytics library to the statistics interface. init reads this SDK's key and
 * channel from SDKController's config and starts the library, trackStatistics forwards event
 * names, and doExit shuts the library down. Only those three methods touch the library; every
 * other interface method has an empty body, so a host forwarding all callbacks gets no effect from
 * the rest.
 */
package com.cloud.trackstatistice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cloud.common.LogUtil;
import com.cloud.configs.StatisticsConfig;
import com.cloud.sdk.controls.SDKController;
import com.cloud.sdk.statistics.IStatistics;
import com.reyun.tracking.common.ReYunConst;
import com.reyun.tracking.sdk.Tracking;

/**
 * 功能描述：数据打点SDK 集成
 */

public class TrackStatisticeSDK implements IStatistics {

    /**
     * It is both the key for the config lookup in init and the tag for every debug log here, so
     * changing it changes which config entry is read.
     */
    public final static String name = "TrackStatisticeSDK";

    @Override
    public void init(Context context) {

        // This is assigned unconditionally before the init call below, so debug mode is on in
        // every build.
        ReYunConst.DebugMode = true;

        // The config is found by name; if the lookup yields null, reading appKey on the next line
        // throws NullPointerException.
        StatisticsConfig statisticsConfig = SDKController.getStatisticsConfig(name);

        Tracking.initWithKeyAndChannelId(
                context, statisticsConfig.appKey, statisticsConfig.channel);

        LogUtil.debug(name, "init", "热云SDK初始化....");
    }

    @Override
    public void doExit() {

        // This is the only place the library is shut down, so it happens only if the host forwards
        // its exit here.
        Tracking.exitSdk();

        LogUtil.debug(name, "doExit", "热云SDK退出....");
    }

    @Override
    public void trackStatistics(String event) {
        // The event string goes to the library unchanged, and the same string is then logged.
        Tracking.setEvent(event);

        LogUtil.debug(name, "trackStatistics", event);
    }

    @Override
    public void adjustStatistics(String event) {

    }

    @Override
    public void fBStatistics(int id, String eventsName, String eventProgress, String eventValue, String eventType) {

    }

    @Override
    public void uMStatistics(int serial) {

    }

    @Override
    public void uMStatistics(int serial, String eventName) {

    }

    @Override
    public void firebaseStatistics(int id, String eventsName, String eventProgress, String eventValue, String eventType) {

    }

    @Override
    public void doAttachBaseContext(Context base) {

    }

    @Override
    public void doApplication(Context application) {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}
