/*
 * Hosts the Unity player as the whole content view and connects it to the platform. Lifecycle,
 * focus, configuration and memory callbacks are forwarded to the player, touch, motion and key
 * input are injected into it, and the back key becomes a message to the game instead of closing
 * the activity. onCreate also starts SDKController with five anonymous listeners. Of these, only
 * the ad listener acts: it relays video results to the game object SDKTool through
 * UnitySendMessage.
 */
package com.peldeza.a.qqnbyt;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.cloud.sdk.controls.SDKController;
import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;
import com.unity3d.player.UnityPlayer;

/**
 * 功能描述：集成SDK
 */

public class UnityPlayerActivity extends Activity {

    /**
     * This is created in onCreate, and every other callback dereferences it, so they all assume
     * onCreate has already run.
     */
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle bundle) {

        // The title feature must be requested before setContentView adds content, or the window
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(bundle);

        mUnityPlayer = new UnityPlayer(this);

        setContentView(mUnityPlayer);

        mUnityPlayer.requestFocus();

        // The listener fields are set by their initializers during construction, so they are
        // already non-null when passed here.
        SDKController.init(this,
                iAdListeners,
                iExitListeners,
                iInviteListener,
                iLoginListeners,
                iShareListeners);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This replaces the stored intent so that later getIntent calls see the newest intent
        // rather than the launch intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The player quits before the activity's own teardown runs.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level counts as low memory for the player; other levels go
        // only to the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multi-key events go straight to the player; all others take the normal route, which
        // leads to onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key release, including the back key's, goes to the player.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the game object SDKTool gets ExitAndroid with "false", and
        // returning true stops the default back handling that would finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.w("App", "onKeyDown: ----退出游戏-----");

            UnityPlayer.UnitySendMessage("SDKTool", "ExitAndroid", "false");

            return true;
        } else {
            return mUnityPlayer.injectEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * There is nothing to override, since the interface declares no methods.
     */
    IExitListeners iExitListeners = new IExitListeners() {

    };

    IAdListeners iAdListeners = new IAdListeners() {

        @Override
        public void doShowSuccess(String typeInter) {

        }

        @Override
        public void doComplete(String typeInter) {

            // Only "Video" is handled and other types fall through the switch silently; a null
            // typeInter would throw NullPointerException from the String switch.
            switch (typeInter) {

                case "Video":

                    UnityPlayer.UnitySendMessage("SDKTool", "CallbackAd", "true");
                    break;
            }
        }

        @Override
        public void doCancel(String typeInter) {


        }

        @Override
        public void doFail(String typeInter, String msg) {

            // This mirrors doComplete but sends "false", so the game's CallbackAd receives true
            // for a completed video and false for a failed one, while a cancelled video sends
            // nothing.
            switch (typeInter) {

                case "Video":

                    UnityPlayer.UnitySendMessage("SDKTool", "CallbackAd", "false");
                    break;
            }
        }
    };

    //=====邀请=====

    IInviteListener iInviteListener = new IInviteListener() {
        @Override
        public void doSucceedInvite(String message) {

            //回调成功
        }

        @Override
        public void doFillInvite(String message) {

            //回调失败
        }
    };

    //=====登录=====

    ILoginListeners iLoginListeners = new ILoginListeners() {
        @Override
        public void doSucceedLogin(String message) {

            //回调成功
        }

        @Override
        public void doFillLogin(String message) {

            //回调失败
        }
    };

    //=====分享=====

    IShareListeners iShareListeners = new IShareListeners() {
        @Override
        public void doSuccessShare(String message) {

            //回调成功
        }

        @Override
        public void doFillShare(String message) {

            //回调失败
        }
    };

}
