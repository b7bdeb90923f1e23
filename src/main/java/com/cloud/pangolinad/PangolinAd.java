/*
 * Connects an ad network SDK to the IAd interface for banner, interstitial and rewarded video ads,
 * while the other IAd callbacks do nothing. doApplication must run first: it loads this network's
 * AdConfig from SDKController and initialises TTAdSdk, and init then preloads a banner, an
 * interstitial and a rewarded video from that config. Each load method stores the loaded ad in a
 * field, and showAd(type, index) shows the stored ad for that type. Boolean flags shared by showAd
 * and the SDK callbacks record two things: a failed load, so that the next showAd requests again,
 * and whether a video was watched to the end, so that closing it reports completion or failure to
 * the IAdListeners.
 */
package com.cloud.pangolinad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cloud.common.LogUtil;
import com.cloud.configs.AdConfig;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.controls.SDKController;
import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;

public class PangolinAd implements IAd {

    /**
     * Set by doApplication; every ad code id is read from it with seat "1".
     */
    private AdConfig adConfig = null;
    public static final String name = "PangolinAd";
    /**
     * Receives doComplete or doFail when a rewarded video closes.
     */
    private IAdListeners _iAdListeners = null;
    private String sdkVersion = null;
    private TTAdNative mTTAdNative = null;
    private Context _app = null;
    private TTBannerAd _ttBannerAd = null;
    private TTInteractionAd _ttInteractionAd = null;
    private TTRewardVideoAd _ttRewardVideoAd = null;
    private ViewGroup contentView = null;
    /**
     * Starts true and is cleared after the first banner show, so later Banner requests do nothing.
     */
    private boolean isBanner = true;
    /**
     * Set when a rewarded video load or playback fails, so the next Video showAd requests a fresh
     * ad after its show attempt.
     */
    private boolean isLoadVideo = false;
    /**
     * Set when an interstitial load fails, so the next Interstitial showAd reloads after showing.
     */
    private boolean isLoadInteraction = false;
    /**
     * Set once the video finishes or the reward is verified, and cleared by a reward verification
     * that reports it invalid; onAdClose reads it to decide between complete and fail.
     */
    private boolean isVideoEarned = false;

    @Override
    public void init(Context context, IAdListeners iAdListeners, IExitListeners iExitListeners, IInviteListener iInviteListener, ILoginListeners iLoginListeners, IShareListeners iShareListeners) {
        // context must be an Activity, since it is cast to one here and in every show method.
        _app = context;
        TTAdManager adManager = TTAdSdk.getAdManager();
        adManager.createAdNative((Activity)_app);
        adManager.requestPermissionIfNecessary((Activity)_app);
        contentView = SDKController.viewGroup(_app);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative((Activity) _app);
        _iAdListeners = iAdListeners;
        // Preloads a banner, an interstitial and a rewarded video so each request has something to
        // show; this reads adConfig, which doApplication must already have set.
        bannerAd();
        interactionAd();
        videoAd();
        LogUtil.debug( "PangolinAd:", "init---->初始化");
    }

    @Override
    public void doApplication(Context context) {
        // The lookup key is the name constant, so the config entry for this network must use
        // exactly that name.
        adConfig = SDKController.getAdConfig(name);
        // This local TTAdConfig shadows the field, which is why the app id is read through
        // this.adConfig.
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .appId(this.adConfig.appId)
                .appName("APP测试媒体")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
        TTAdSdk.init(context, adConfig);
        LogUtil.debug( "PangolinAd:", "doApplication---->初始化");
    }

    /**
     * Returns false without showing anything; ads are shown through the two-argument form.
     */
    @Override
    public boolean showAd(String type) {

        return false;
    }

    @Override
    public boolean showAd(String type, String index) {
        LogUtil.debug( "PangolinAd:", "showAd---->穿山甲广告");
        // Only the exact strings Banner, Interstitial and Video show an ad; any other type shows
        // nothing.
        switch (type) {
            case "Banner":
                // The banner view is added only once per instance; until a banner has loaded, a
                // request shows nothing.
                if (isBanner && _ttBannerAd != null) {
                    showBanner();
                    LogUtil.debug( "PangolinAd:", "showAd---->Banner");
                    isBanner = false;
                }
                break;
            case "Interstitial":
                // The stored interstitial, if any, is shown first, and a reload follows here only
                // if the last load failed; after a normal dismiss, the listener set in
                // showInteraction reloads instead.
                showInteraction();
                if (isLoadInteraction) {
                    interactionAd();
                    isLoadInteraction = false;
                }
                LogUtil.debug( "PangolinAd:", "showAd---->Interstitial");
                break;
            case "Video":
                // Shows the preloaded video if there is one. The reload here covers a failed load
                // or playback, while a normal close reloads from onAdClose.
                showVideo();
                if (isLoadVideo){
                    videoAd();
                    isLoadVideo = false;
                }
                LogUtil.debug( "PangolinAd:", "showAd---->Video");
                break;
        }
        // Always returns false, whether or not anything was shown.
        return false;
    }

    @Override
    public boolean showAd(String type, String position, String layout) {
        return false;
    }

    @Override
    public void hideAd(String type) {

    }

    @Override
    public void hideAd(String type, String index) {

    }

    @Override
    public void login(String loginId) {

    }

    @Override
    public void login() {

    }

    @Override
    public void loginOut(String loginOutId) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share(String shareId) {

    }

    @Override
    public void share() {

    }

    @Override
    public void invitationFriend(String invitationFriendId) {

    }

    @Override
    public void invitationFriend() {

    }

    @Override
    public void doExit() {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doAttachBaseContext(Context context) {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    /**
     * Loads a banner for seat "1" into _ttBannerAd; errors are only logged, so _ttBannerAd keeps
     * its previous value.
     */
    public void bannerAd(){
        //创建AdSlot,设置广告位相关参数
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adConfig.getAdId("Banner", "1")).setSupportDeepLink(true).setImageAcceptedSize(600, 257).build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.debug( "PangolinAd:","loadBannerAd","onError", code, message);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd bannerAd) {
                LogUtil.debug( "PangolinAd:","loadBannerAd","onBannerAdLoad");
                _ttBannerAd = bannerAd;
            }
        });
    }

    /**
     * Loads an interstitial for seat "1" into _ttInteractionAd and records a failure in
     * isLoadInteraction for the retry in showAd.
     */
    public void interactionAd(){
        //创建AdSlot,设置广告位相关参数
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adConfig.getAdId("Interstitial", "1")).setSupportDeepLink(true).setImageAcceptedSize(600, 600).build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.debug( "PangolinAd:","插屏加载失败","onError", code, message);
                isLoadInteraction = true;
            }
            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtil.debug( "PangolinAd:","插屏加载成功","onInteractionAdLoad");
                _ttInteractionAd = ad;
                isLoadInteraction = false;
            }
        });
    }

    /**
     * Requests rewarded videos for seat "1", with SDKController.width() and height() as the
     * accepted image size. A loaded ad replaces _ttRewardVideoAd, and an error sets isLoadVideo so
     * the next Video showAd tries again.
     */
    public void videoAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getAdId("Video", "1"))
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量
                .setImageAcceptedSize(SDKController.width(), SDKController.height()) //根据视频尺寸，传递以下图片宽高，可直接传入空
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("")//用户id
                .setMediaExtra(null) //附加参数，可选
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.debug( "PangolinAd:","激励视频加载失败","onError", code, message);
                isLoadVideo = true;
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                LogUtil.debug( "PangolinAd:","激励视频加载中","onRewardVideoCached");
            }

            //视频广告物料加载成功的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.debug( "PangolinAd:","激励视频加载完成","onRewardVideoAdLoad");
                // Replacing the field means the next showVideo plays this ad.
                _ttRewardVideoAd = ad;
                isLoadVideo = false;
            }
        });
    }

    /**
     * Needs a loaded _ttBannerAd. The banner gets the full width and one ninth of the height by
     * integer division; for example, a height of 1920 gives 213.
     */
    public void showBanner(){
        //设置轮播时间间隔为30秒
        _ttBannerAd.setSlideIntervalTime(30 * 1000);
        View bannerView = _ttBannerAd.getBannerView();
        SDKController.bannerView(_app, bannerView, SDKController.width(), SDKController.height() / 9);
    }

    /**
     * Does nothing until an interstitial has loaded. Shows the stored interstitial on the
     * Activity, then attaches the listener whose dismiss callback loads the next one.
     */
    public void showInteraction(){
        if (_ttInteractionAd == null) {
            return;
        }
        _ttInteractionAd.showInteractionAd((Activity) _app);
        //设置插屏广告互动回调
        _ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                LogUtil.debug("PangolinAd:","插屏广告被点击");
            }

            @Override
            public void onAdShow() {
                LogUtil.debug("PangolinAd:","插屏广告被展示");
            }

            @Override
            public void onAdDismiss() {
                LogUtil.debug("PangolinAd:","插屏广告消失");
                // Drops the shown ad and clears the retry flag because a new load starts on the
                // next line.
                _ttInteractionAd = null;
                isLoadInteraction = false;
                interactionAd();
            }
        });
    }

    /**
     * Does nothing until a video has loaded. The listener is set before showing so that every
     * callback of this play is caught, and isVideoEarned carries the watched state from the
     * completion or reward callbacks to onAdClose.
     */
    public void showVideo(){
        if (_ttRewardVideoAd != null) {
            _ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    LogUtil.debug("PangolinAd:","onAdShow");
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtil.debug("PangolinAd:","onAdVideoBarClick");
                }

                @Override
                public void onAdClose() {
                    LogUtil.debug("PangolinAd:","onAdClose");
                    // Drops the shown video and loads the next one straight away, then reports
                    // complete if the video was earned, and fail otherwise; the flag is reset only
                    // after a success.
                    _ttRewardVideoAd = null;
                    isLoadVideo = false;
                    videoAd();
                    if (isVideoEarned){
                        _iAdListeners.doComplete("Video");
                        isVideoEarned = false;
                    }else {
                        _iAdListeners.doFail("Video","视频没有看完被关闭...");
                    }
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.debug("PangolinAd:","onVideoComplete");
                    // Marks the view as earned, unless a later onRewardVerify reports it invalid.
                    isVideoEarned = true;
                }
                @Override
                public void onVideoError() {
                    LogUtil.debug("PangolinAd:","onVideoError");
                    // Makes the next Video showAd request a new ad after its show attempt.
                    isLoadVideo = true;
                }

                //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    LogUtil.debug("PangolinAd:","onRewardVerify", rewardVerify, rewardAmount, rewardName);
                    isVideoEarned = rewardVerify;
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.debug("PangolinAd:","onSkippedVideo");
                }
            });
            //在获取到广告后展示
            _ttRewardVideoAd.showRewardVideoAd((Activity) _app);

        }
    }

}
