/*
 * Declares what an analytics integration implements: init with a context, several event-reporting
 * entry points each shaped for a different backend, and the same lifecycle, memory, intent and
 * result hooks as the payment interface. A host can therefore forward its Activity callbacks to
 * every analytics provider in the same way.
 */
package com.cloud.sdk.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 功能描述：数据打点接口文档
 */

public interface IStatistics {

    void init(Context context);

    void trackStatistics(String event);

    void adjustStatistics(String event);

    /**
     * fBStatistics and firebaseStatistics share one parameter shape: a numeric id plus name,
     * progress, value and type strings.
     */
    void fBStatistics(int id, String eventsName, String eventProgress, String
            eventValue, String eventType);

    /**
     * There are two overloads: a serial number alone, or a serial number with an event name.
     */
    void uMStatistics(int serial);

    void uMStatistics(int serial, String eventName);

    void firebaseStatistics(int id, String eventsName, String eventProgress, String
            eventValue, String eventType);

    void doAttachBaseContext(Context base);

    void doApplication(Context application);

    void doExit();

    void doStart();

    void doResume();

    void doPause();

    void doStop();

    void doOnLowMemory();

    void doOnTerminate();

    void doOnConfigurationChanged(Configuration newConfig);

    void doRestart();

    void doDestroy();

    void doNewIntent(Intent intent);

    void doOnTrimMemory();

    void doActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void doRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults);
}
