/*
 * Shows a full-screen splash ad at launch and moves on to the activity class held in
 * SDKController.packageClass once the ad ends, fails or times out. onCreate builds the TTAdNative
 * and finds the container, then splashAd sends the request. The callbacks either render the ad
 * view into the container or leave through Tools.goToActivity.
 */
package com.cloud.pangolinad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cloud.common.LogUtil;
import com.cloud.common.Tools;
import com.cloud.sdk.controls.SDKController;

public class splashActivity extends Activity {

    private Activity _app = null;
    private TTAdNative mTTAdNative = null;
    /**
     * Frame from splash_layout that receives the ad view; it is emptied before each add.
     */
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        _app = this;

        TTAdManager adManager = TTAdSdk.getAdManager();
        adManager.createAdNative(this);
        adManager.requestPermissionIfNecessary(this);

        // This is the instance that splashAd uses for the request.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        mSplashContainer = findViewById(R.id.splashLayout);

        splashAd();

    }

    /**
     * Requests the splash ad for seat "1" of the PangolinAd config, using the display's pixel
     * width and height as the accepted image size; for example, a 1080 by 1920 display passes
     * exactly those values.
     */
    public void splashAd(){
        //获取屏幕宽高
        WindowManager wm = (WindowManager) this._app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //创建开屏广告请求参数AdSlot
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        LogUtil.debug( "PangolinAd", "showAd---->splashAd");
        AdSlot adSlot = new AdSlot.Builder().setCodeId(SDKController.getAdConfig(PangolinAd.name).getAdId("Splash", "1")).setSupportDeepLink(true).setImageAcceptedSize(width, height).build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        int AD_TIME_OUT = 3000;
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.debug( "PangolinAd:","开屏广告请求失败","onError", code, message);
                // A failed request leaves without showing anything, the same exit taken on
                // timeout, skip and countdown end.
                Tools.goToActivity(_app, SDKController.packageClass);
            }
            @Override
            public void onTimeout() {
                LogUtil.debug( "PangolinAd:","开屏广告加载超时","onTimeout");
                Tools.goToActivity(_app, SDKController.packageClass);
            }
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtil.debug( "PangolinAd:","开屏广告请求成功","onSplashAdLoad");
                //获取SplashView
                View view = ad.getSplashView();
                // Clears any earlier child so only the splash view is shown.
                mSplashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                mSplashContainer.addView(view);
                //设置开屏广告交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.debug( "PangolinAd:","开屏广告点击");
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.debug( "PangolinAd:","开屏广告展示");
                    }
                    @Override
                    public void onAdSkip() {
                        LogUtil.debug( "PangolinAd:","开屏广告跳过");
                        // Skipping and the end of the countdown both leave the splash; clicks and
                        // shows are only logged.
                        Tools.goToActivity(_app, SDKController.packageClass);

                    }
                    @Override
                    public void onAdTimeOver() {
                        LogUtil.debug( "PangolinAd:","开屏广告倒计时结束");
                        Tools.goToActivity(_app, SDKController.packageClass);
                    }
                });
            }

    }, AD_TIME_OUT);
    }

}
