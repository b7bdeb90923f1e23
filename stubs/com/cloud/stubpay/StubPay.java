/*
 * Stand-in for the billing and sign-in service (not rebuilt here), the IPay plug-in that
 * Configs.json names. Every purchase is answered as unpaid, and login, share and invite are
 * refused through the listeners that init hands it; the lifecycle calls do nothing.
 */
package com.cloud.stubpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.cloud.common.LogUtil;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;
import com.cloud.sdk.pay.IPay;

/**
 * init has to run before login, share, invitationFriend or doRegisterReceiver, because they use
 * the listeners and context it stores. Each no-argument form passes null to its one-argument form,
 * and those forms ignore the argument, so both forms give the same refusal.
 */
public class StubPay implements IPay {

    public static final String name = "StubPay";
    private static final String REFUSED = "no billing or sign-in service here";

    private Context context;
    private IInviteListener inviteListener;
    private ILoginListeners loginListeners;
    private IShareListeners shareListeners;

    @Override
    public void init(Context context, IExitListeners iExitListeners, IInviteListener iInviteListener,
                     ILoginListeners iLoginListeners, IShareListeners iShareListeners) {
        this.context = context;
        inviteListener = iInviteListener;
        loginListeners = iLoginListeners;
        shareListeners = iShareListeners;
    }

    @Override
    public void pay(String productId, int orderId, String strextension) {
        LogUtil.debug(name, "pay", productId, orderId, strextension, "unpaid");
    }

    @Override
    public void login() {
        login(null);
    }

    @Override
    public void login(String param) {
        loginListeners.doFillLogin(REFUSED);
    }

    @Override
    public void share() {
        share(null);
    }

    @Override
    public void share(String param) {
        shareListeners.doFillShare(REFUSED);
    }

    @Override
    public void invitationFriend() {
        invitationFriend(null);
    }

    @Override
    public void invitationFriend(String param) {
        inviteListener.doFillInvite(REFUSED);
    }

    @Override
    public void doRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    @Override
    public void loginOut() {
    }

    @Override
    public void loginOut(String param) {
    }

    @Override
    public void doAttachBaseContext(Context base) {
    }

    @Override
    public void doApplication(Context application) {
    }

    @Override
    public void doExit() {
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
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
