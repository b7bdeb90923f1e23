/*
 * Declares what a share integration implements: init with a context, login, logout, invite and
 * share with an optional String param, and the basic lifecycle hooks through doDestroy.
 */
package com.cloud.sdk.share;

import android.content.Context;

/**
 * 功能描述：分享接口
 */

public interface IShare {

    void init(Context context);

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

    void doExit();

    void doStart();

    void doResume();

    void doPause();

    void doStop();

    void doRestart();

    void doDestroy();
}
