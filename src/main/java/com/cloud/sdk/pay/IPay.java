/*
 * Declares what a payment integration implements. init hands over a context and the exit, invite,
 * login and share listeners. Login, logout, invite and share each come in a plain form and in one
 * taking a String param. pay starts a purchase, and the do* methods mirror Activity and
 * Application callbacks so a host can forward each one as it happens.
 */
package com.cloud.sdk.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;

/**
 * 功能描述：支付接口
 */

public interface IPay {

    void init(Context context,
              IExitListeners iExitListeners,
              IInviteListener iInviteListener,
              ILoginListeners iLoginListeners,
              IShareListeners iShareListeners);

    void login();

    void login(String param);

    void loginOut();

    void loginOut(String param);

    void invitationFriend();

    void invitationFriend(String param);

    void share();

    void share(String param);

    void doAttachBaseContext(Context base);

    void doApplication(Context application);

    /**
     * pay returns nothing, so an implementation has to report the purchase outcome some way other
     * than a return value.
     */
    void pay(String productId, int orderId, String strextension);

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

    /**
     * Unlike the other do* hooks this one carries registration arguments, matching the receiver,
     * filter and flags form of Context.registerReceiver.
     */
    void doRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags);

    void doOnTrimMemory();

    void doActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * The parameters match Activity.onRequestPermissionsResult, so a host can pass its arguments
     * straight through.
     */
    void doRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults);
}
