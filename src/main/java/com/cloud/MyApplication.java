/*
 * Passes each application lifecycle callback on to SDKController after the framework's own
 * handling. The SDK thus sees creation, base-context attach, termination, memory pressure and
 * configuration changes.
 */
package com.cloud;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.cloud.sdk.controls.SDKController;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKController.doApplication(this);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Passes the application rather than base; after super returns, the application's base
        // context is already set.
        SDKController.doAttachBaseContext(this);
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        SDKController.doOnTerminate();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SDKController.doOnLowMemory();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is not passed on, so the SDK hears only that a trim happened.
        SDKController.doOnTrimMemory();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKController.doOnConfigurationChanged(newConfig);
    }

}
