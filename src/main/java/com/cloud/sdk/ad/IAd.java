/*
 * Declares what an SDK implementation provides: an init call taking a context and five listeners,
 * hooks named after Android Activity and Application callbacks, and share, login, logout, invite,
 * show-ad and hide-ad actions, most with an overload taking a platform, space id or extra string.
 */
package com.cloud.sdk.ad;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;

public interface IAd {

    /**
     * One listener per feature group below: ads, exit, invitation, login and share.
     */
    void init(Context context, IAdListeners callback, IExitListeners exitListener, IInviteListener invlListener, ILoginListeners logListener, IShareListeners shareListeners);

    void doExit();

    void doStart();

    void doRestart();

    void doResume();

    void doPause();

    void doStop();

    void doDestroy();

    /**
     * Parameters match Activity.onActivityResult and onRequestPermissionsResult below, so a host
     * can forward either callback unchanged.
     */
    void doActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void doRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void doAttachBaseContext(Context base);

    void doApplication(Context context);

    void doOnConfigurationChanged(Configuration configuration);

    void doOnTerminate();

    void doOnLowMemory();

    void doNewIntent(Intent intent);

    void doOnTrimMemory();

    /**
     * 分享
     */
    void share();

    void share(String sharePlatform);

    /**
     * 登录
     */

    void login();

    void login(String loginPlatform);

    void loginOut(String loginPlatform);

    void loginOut();

    //邀请好友
    void invitationFriend();

    void invitationFriend(String inviPlatform);

    //显示
    boolean showAd(String type);

    /**
     * Every showAd overload returns a boolean while hideAd returns nothing; what the result means
     * is left to the implementation.
     */
    boolean showAd(String type, String spaceId);

    boolean showAd(String type, String spaceId, String extra);

    //隐藏
    void hideAd(String type);

    void hideAd(String type, String spaceId);

}
