/*
 * Loads and drives plug-in payment, statistics and ad modules for an Android app, and can download
 * or launch a companion APK. doAttachBaseContext must run first: it reads manifest meta-data,
 * matches the listed ids against Configs.json in assets, creates each matched module class by
 * reflection and stores it in the three static maps. init then captures the context, the screen
 * metrics and the listeners, and passes them to every loaded module. Later lifecycle and feature
 * calls fan out to the module kinds each method names, while showAd tries ad modules in ascending
 * index order until one accepts.
 */
package com.cloud.sdk.controls;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cloud.Local.LocalTools;
import com.cloud.Server.ServerTool;
import com.cloud.common.AppInfo;
import com.cloud.common.LogUtil;
import com.cloud.common.Tools;
import com.cloud.configs.AdConfig;
import com.cloud.configs.PayConfig;
import com.cloud.configs.SdkConfig;
import com.cloud.configs.StatisticsConfig;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;
import com.cloud.sdk.pay.IPay;
import com.cloud.sdk.statistics.IStatistics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SDKController {

    private static String TAG = "App";

    /**
     * Captured by init. showAd, hideAd and jumpShop cast it to Activity, so those calls need init
     * to have received an Activity.
     */
    private static Context _app;
    /**
     * Keyed by config name, so a later config with the same name replaces the earlier instance;
     * HashMap iteration order is unspecified, so fan-out order need not match config order.
     */
    private static HashMap<String, IPay> _iPays = new HashMap<>();
    private static HashMap<String, IStatistics> _iStatistics = new HashMap<>();
    /**
     * Keyed by AdConfig.index; two configs sharing an index leave only the last loaded instance in
     * the map, while adIndex receives that index twice.
     */
    private static HashMap<Integer, IAd> _iAds = new HashMap<>();

    /**
     * Filled only by doAttachBaseContext with the configs whose id the manifest lists; the
     * getXConfig lookups search these lists by name.
     */
    private static List<AdConfig> _adConfig = new ArrayList<>();
    private static List<StatisticsConfig> _statisticsConfig = new ArrayList<>();
    private static List<PayConfig> _payConfig = new ArrayList<>();

    /**
     * Snapshot of the default display taken in init and never refreshed, so width() and height()
     * report the size at init time and need init to have run.
     */
    private static DisplayMetrics dm;

    private static AppInfo _appInfo;

    /**
     * Must follow doAttachBaseContext, because it only walks the maps filled there; a module added
     * later would never be initialised. Only ad modules receive adListeners, pay modules get the
     * other four listeners, and statistics modules get only the context.
     */
    public static void init(Context app, IAdListeners adListeners, IExitListeners exitListeners,
                            IInviteListener inviteListener, ILoginListeners loginListeners, IShareListeners shareListeners) {

        _app = app;

        // LocalTools is set up before any module init runs; showAd later stores scene data through
        // it.
        LocalTools.creator(app);
        WindowManager wm = (WindowManager) _app.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        for (IPay iPay : _iPays.values()) {
            iPay.init(app, exitListeners, inviteListener, loginListeners, shareListeners);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.init(app);
        }

        for (IAd iAd : _iAds.values()) {
            iAd.init(app, adListeners, exitListeners, inviteListener, loginListeners, shareListeners);
        }

    }

    /**
     * Forwards the application callback to every module first and sets up logging only afterwards.
     */
    public static void doApplication(Context context) {
        for (IPay iPay : _iPays.values()) {
            iPay.doApplication(context);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doApplication(context);
        }

        for (IAd iAd : _iAds.values()) {
            iAd.doApplication(context);
        }

        LogUtil.initLog();
    }

    /**
     * These defaults remain whenever a meta-data key is missing; doAttachBaseContext overwrites
     * them from the manifest.
     */
    public static int appIdInt = 0;
    public static String appIdStr = "appIdStr";
    public static int channelInt = 0;
    public static String channelStr = "Common";
    public static String urlStr = "urlStr";
    public static String packageClass = "packageClass";
    public static String packageName = "packageName";
    public static String nameApk = "nameApk";
    public static String urlApk = "urlApk";
    /**
     * Read from the boolean meta-data key "isFPSStr", not a key named after the field.
     */
    private static boolean isFPSBool = false;



    /**
     * Order matters: read manifest meta-data, match it against Configs.json, create the modules by
     * reflection, then forward the attach callback to them. It has to run before init,
     * doApplication and every other forwarding method, since those only see modules loaded here.
     */
    public static void doAttachBaseContext(Context context) {

        List<Integer> pays = new ArrayList<>();
        List<Integer> statistics = new ArrayList<>();
        List<Integer> ads = new ArrayList<>();

        // Created before the lookup so that getAppVersion returns a null version instead of
        // failing when the package lookup throws.
        _appInfo = new AppInfo();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            packageClass = appInfo.metaData.getString("packageClass", "packageClass");
            packageName = appInfo.metaData.getString("packageName", "packageName");
            nameApk = appInfo.metaData.getString("nameApk", "nameApk");
            appIdStr = appInfo.metaData.getString("appIdStr", "appIdStr");
            appIdInt = appInfo.metaData.getInt("appIdInt", 0);
            channelStr = appInfo.metaData.getString("channelStr", "Common");
            channelInt = appInfo.metaData.getInt("channelInt", 0);

            urlStr = appInfo.metaData.getString("urlStr", "urlStr");
            urlApk = appInfo.metaData.getString("urlApk", "urlApk");
            isFPSBool = appInfo.metaData.getBoolean("isFPSStr", false);

            // Hands the server URL and the whole ApplicationInfo to ServerTool; the isBanner,
            // isVideo and similar flags are later read back from ServerTool.
            ServerTool.getServerHttp(urlStr, appInfo);

            // Ids are dash-separated: a value "1-2-2" splits into ["1","2","2"] and yields the
            // list [1,2], because repeats are skipped. String.valueOf also accepts a single id
            // stored as a number, e.g. 5 becomes "5".
            Object data = appInfo.metaData.get("PayIds");
            if (data != null) {
                String[] ids = String.valueOf(data).split("-");
                for (String id : ids) {
                    Integer i = Integer.parseInt(id);
                    if (!pays.contains(i)) {
                        pays.add(i);
                    }
                }
            }
            data = appInfo.metaData.get("StatisticsIds");
            if (data != null) {
                String[] ids = String.valueOf(data).split("-");
                for (String id : ids) {
                    Integer i = Integer.parseInt(id);
                    if (!statistics.contains(i)) {
                        statistics.add(i);
                    }
                }
            }
            data = appInfo.metaData.get("AdIds");
            if (data != null) {
                String[] ids = String.valueOf(data).split("-");
                for (String id : ids) {
                    Integer i = Integer.parseInt(id);
                    if (!ads.contains(i)) {
                        ads.add(i);
                    }
                }
            }

            // Version comes from the package info and the name from the app_name string resource;
            // both are left unset if the lookup above threw.
            _appInfo.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            _appInfo.name = Tools.getAppString(context, "app_name");
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the id lists keep whatever was parsed so far and the config
            // matching below still runs.
            e.getLocalizedMessage();
        }

        // Only configs whose id appears in the manifest lists are kept: with PayIds "2" and
        // Configs.json pay entries of ids 1 and 2, only id 2 survives. The contains checks stop
        // duplicates if this method runs again.
        SdkConfig config = getConfig(context);
        for (PayConfig payConfig : config.payConfig) {
            if (pays.contains(payConfig.id)) {
                if (!_payConfig.contains(payConfig))
                    _payConfig.add(payConfig);
            }
        }
        for (StatisticsConfig statisticsConfig : config.statisticsConfig) {
            if (statistics.contains(statisticsConfig.id)) {
                if (!_statisticsConfig.contains(statisticsConfig))
                    _statisticsConfig.add(statisticsConfig);
            }
        }
        for (AdConfig adConfig : config.adConfig) {
            if (ads.contains(adConfig.id)) {
                if (!_adConfig.contains(adConfig))
                    _adConfig.add(adConfig);
            }
        }

        // Each path must name a class with an accessible no-argument constructor; when loading
        // fails the stack trace is printed and that module is absent from the map.
        for (PayConfig payConfig : _payConfig) {
            try {
                IPay pay = (IPay) Class.forName(payConfig.path).newInstance();
                _iPays.put(payConfig.name, pay);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        for (StatisticsConfig statisticsConfig : _statisticsConfig) {

            LogUtil.debug("StatisticsConfig11111", statisticsConfig.path);
            try {
                IStatistics iStatistic = (IStatistics) Class.forName(statisticsConfig.path).newInstance();
                _iStatistics.put(statisticsConfig.name, iStatistic);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        for (AdConfig adConfig : _adConfig) {

            try {
                IAd ad = (IAd) Class.forName(adConfig.path).newInstance();
                // Sorting after every insert keeps adIndex ascending, which showAd relies on to
                // try lower indexes first.
                _iAds.put(adConfig.index, ad);
                adIndex.add(adConfig.index);
                Collections.sort(adIndex);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }


        // Forwarded only after all three maps are complete, so every module created above receives
        // the attach callback.
        for (IPay iPay : _iPays.values()) {
            iPay.doAttachBaseContext(context);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doAttachBaseContext(context);
        }

        for (IAd iAd : _iAds.values()) {
            iAd.doAttachBaseContext(context);
        }

    }

    /**
     * Parses assets/Configs.json into SdkConfig with Gson; the three config lists it holds are
     * filtered by the manifest ids in doAttachBaseContext.
     */
    private static SdkConfig getConfig(Context context) {
        String json = Tools.getFromAssets(context, "Configs.json");
        return new Gson().fromJson(json, SdkConfig.class);
    }

    /**
     * Linear search by name over the accepted configs only; returns null when nothing matches,
     * including before doAttachBaseContext has run.
     */
    public static PayConfig getPayConfig(String name) {
        for (PayConfig config : _payConfig) {
            if (config.name.equals(name))
                return config;
        }
        return null;
    }

    public static StatisticsConfig getStatisticsConfig(String name) {
        for (StatisticsConfig config : _statisticsConfig) {
            if (config.name.equals(name))
                return config;
        }
        return null;
    }

    public static AdConfig getAdConfig(String name) {
        for (AdConfig config : _adConfig) {
            if (config.name.equals(name))
                return config;
        }
        return null;
    }

    /**
     * getOrderIdByTime is called once for the log line and again for each pay module, so the
     * logged id and the ids the modules receive can differ.
     */
    public static void pay(String productId, int gameCount) {
        Log.w(TAG, "doPay: ------->" + Tools.getOrderIdByTime() + productId + gameCount);

        for (IPay iPay : _iPays.values()) {
            iPay.pay(productId, gameCount, Tools.getOrderIdByTime());
        }
    }

    public static void doExit() {
        for (IPay iPay : _iPays.values()) {
            iPay.doExit();
        }

        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doExit();
        }

        for (IAd iAd : _iAds.values()) {
            iAd.doExit();
        }

    }

    /**
     * Login, share and invitation calls reach pay and ad modules only, never statistics modules.
     */
    public static void loginOut(String data) {

        for (IPay iPay : _iPays.values()) {
            iPay.loginOut(data);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.loginOut(data);
        }
    }

    public static void loginOut() {

        for (IPay iPay : _iPays.values()) {
            iPay.loginOut();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.loginOut();
        }
    }

    public static void login(String data) {
        for (IPay iPay : _iPays.values()) {
            iPay.login(data);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.login(data);
        }
    }

    public static void login() {
        for (IPay iPay : _iPays.values()) {
            iPay.login();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.login();
        }

    }

    public static void share(String data) {
        for (IPay iPay : _iPays.values()) {
            iPay.share(data);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.share(data);
        }
    }

    public static void share() {
        for (IPay iPay : _iPays.values()) {
            iPay.share();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.share();
        }
    }

    public static void invitationFriend(String data) {
        for (IPay iPay : _iPays.values()) {
            iPay.invitationFriend(data);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.invitationFriend(data);
        }
    }

    public static void invitationFriend() {
        for (IPay iPay : _iPays.values()) {
            iPay.invitationFriend();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.invitationFriend();
        }
    }

    /**
     * Ad indexes kept in ascending order; they set the priority order for showAd.
     */
    private static List<Integer> adIndex = new ArrayList<>();

    /**
     * Stores sceneType locally under its own value as key, then, on the UI thread, offers the ad
     * to each module in ascending index order and stops at the first that returns true. Example:
     * indexes [1,3], module 1 returns false and module 3 returns true, so the loop stops there. If
     * no module accepts, nothing is shown.
     */
    public static void showAd(final String type, final String adId, final String sceneType) {

        LocalTools.setLocalDataStr(sceneType, sceneType);

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adIndex.size(); i++) {
                    if (_iAds.get(adIndex.get(i)) != null) {
                        if (_iAds.get(adIndex.get(i)).showAd(type, adId, sceneType))
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same priority walk as the three-argument form but without storing a scene value.
     */
    public static void showAd(final String type, final String adId) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adIndex.size(); i++) {
                    if (_iAds.get(adIndex.get(i)) != null) {
                        if (_iAds.get(adIndex.get(i)).showAd(type, adId))
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same priority walk using only the ad type.
     */
    public static void showAd(final String type) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adIndex.size(); i++) {
                    if (_iAds.get(adIndex.get(i)) != null) {
                        if (_iAds.get(adIndex.get(i)).showAd(type))
                            break;
                    }
                }
            }
        });
    }

    /**
     * Unlike showAd, every ad module is asked to hide, whatever its index or result.
     */
    public static void hideAd(final String type, final String sceneType) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Integer i : _iAds.keySet()) {
                    if (_iAds.get(i) != null) {
                        _iAds.get(i).hideAd(type, sceneType);
                    }
                }
            }
        });
    }

    /**
     * Single-argument form of the hide broadcast to all ad modules.
     */
    public static void hideAd(final String type) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Integer i : _iAds.keySet()) {
                    if (_iAds.get(i) != null) {
                        _iAds.get(i).hideAd(type);
                    }
                }
            }
        });
    }

    /**
     * Always returns false; the modules are never consulted.
     */
    public static boolean isExit() {
        return false;
    }

    /**
     * Statistics calls from here down to adjustStatistics reach only statistics modules.
     */
    public static void uMStatistics(int type, String event_id) {
        Log.w(TAG, "uMStatistics: ------------------>" + event_id);
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.uMStatistics(type, event_id);
        }
    }

    public static void uMStatistics(int type) {
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.uMStatistics(type);
        }
    }

    public static void trackStatistics(String event_id) {
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.trackStatistics(event_id);
        }
    }

    public static void firebaseStatistics(int type, String event_id, String keyId, String keyName, String keyValue) {
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.firebaseStatistics(type, event_id, keyId, keyName, keyValue);
        }
    }

    public static void fBStatistics(int type, String event_id, String keyId, String keyName, String keyValue) {
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.fBStatistics(type, event_id, keyId, keyName, keyValue);
        }
    }

    public static void adjustStatistics(String event_id) {
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.adjustStatistics(event_id);
        }
    }

    /**
     * Lifecycle callbacks from here to doOnConfigurationChanged go to pay, then statistics, then
     * ad modules.
     */
    public static void doDestroy() {
        for (IPay iPay : _iPays.values()) {
            iPay.doDestroy();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doDestroy();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doDestroy();
        }
    }

    public static void doPause() {
        for (IPay iPay : _iPays.values()) {
            iPay.doPause();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doPause();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doPause();
        }
    }

    public static void doResume() {
        for (IPay iPay : _iPays.values()) {
            iPay.doResume();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doResume();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doResume();
        }
    }

    public static void doStart() {
        for (IPay iPay : _iPays.values()) {
            iPay.doStart();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doStart();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doStart();
        }
    }

    public static void doStop() {
        for (IPay iPay : _iPays.values()) {
            iPay.doStop();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doStop();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doStop();
        }
    }


    public static void doRestart() {
        for (IPay iPay : _iPays.values()) {
            iPay.doRestart();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doRestart();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doRestart();
        }
    }

    public static void doNewIntent(Intent intent) {
        for (IPay iPay : _iPays.values()) {
            iPay.doNewIntent(intent);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doNewIntent(intent);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doNewIntent(intent);
        }
    }

    public static void doRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (IPay iPay : _iPays.values()) {
            iPay.doRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void doActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (IPay iPay : _iPays.values()) {
            iPay.doActivityResult(requestCode, resultCode, data);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doActivityResult(requestCode, resultCode, data);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doActivityResult(requestCode, resultCode, data);
        }
    }

    public static void doOnTerminate() {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnTerminate();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doOnTerminate();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnTerminate();
        }
    }

    public static void doOnLowMemory() {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnLowMemory();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doOnLowMemory();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnLowMemory();
        }
    }

    public static void doOnTrimMemory() {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnTrimMemory();
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doOnTrimMemory();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnTrimMemory();
        }
    }

    public static void doOnConfigurationChanged(Configuration newConfig) {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnConfigurationChanged(newConfig);
        }
        for (IStatistics iStatistic : _iStatistics.values()) {
            iStatistic.doOnConfigurationChanged(newConfig);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnConfigurationChanged(newConfig);
        }
    }

    /**
     * Only pay modules are told about receiver registration.
     */
    public static void doRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        for (IPay iPay : _iPays.values()) {
            iPay.doRegisterReceiver(receiver, filter, flags);
        }
    }

    /**
     * These flags come from ServerTool, which is called in doAttachBaseContext, so their values
     * depend on what that call set.
     */
    public static boolean isScreenVideo() {
        return ServerTool.isScreenVideoBool;
    }

    public static boolean isVideo() {
        return ServerTool.isVideoBool;
    }

    public static boolean isInterstitial() {
        return ServerTool.isInterstitialBool;
    }

    public static boolean isBanner() {
        return ServerTool.isBannerBool;
    }

    public static boolean isFPS() {
        return isFPSBool;
    }

    /**
     * Passes the packageName meta-data value along with the given url to the store helper.
     */
    public static void jumpShop(String url) {
        Tools.shop((Activity) _app, packageName, url);
    }

    public static boolean getIsNetwork() {
        return Tools.isNetwork(_app);
    }

    /**
     * Vibrates for mSecond milliseconds only when isVibrator is true; the call is logged either
     * way.
     */
    public static void getVibrations(int mSecond, boolean isVibrator) {
        LogUtil.debug("SDKController", mSecond, isVibrator);
        if (isVibrator)
            Tools.vibrations(_app, mSecond);
    }


    /**
     * Throws a NullPointerException before doAttachBaseContext, and returns null if the package
     * lookup failed.
     */
    public static String getAppVersion() {
        return _appInfo.version;
    }


    /**
     * Set by jumpApk; checkStatus and installAPK use it, so they work only after jumpApk has
     * started a download.
     */
    private static DownloadManager downloadManager;
    // 进队完成的下载任务ID
    private static long downloadId;
    /**
     * If packageName is not installed, it enqueues a download of urlApk into the public Downloads
     * folder as nameApk and registers the completion receiver. Otherwise it launches packageClass
     * inside packageName through an explicit component. Each call made while the app is not
     * installed enqueues another download and registers the receiver again.
     */
    public static void jumpApk() {
        if (!isAppInstalled()) { // 任务1. 安装的当前应用不存在
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlApk));
            request.setAllowedOverRoaming(false);  // 禁止漫游
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("新版本Apk");
            request.setDescription("Apk Downloading");
            request.setVisibleInDownloadsUi(true);
            //APP新版本保存下载地址
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    nameApk);
            downloadManager = (DownloadManager) _app.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);

            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The receiver is unregistered only in checkStatus on failure or in installAPK after
            // success.
            _app.registerReceiver(receiver, filter);
        } else { // 任务2. 如果安装，打开
            Log.w(TAG, "doJumpApk:已经安装了该应用------>");
            Log.w(TAG, "doJumpApk: " + packageName + packageClass);
            // An explicit ComponentName targets the exact activity, so no intent resolution
            // against other apps takes place.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName(packageName,packageClass);
            intent.setComponent(cmp);
            _app.startActivity(intent);
        }
    }

    //  广播接收器监听器
    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        // Fires for any completed download in the system; checkStatus narrows the result to the
        // stored downloadId.
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    // 检测下载状态，并根据状态采取行动
    private static void checkStatus() {
        // Reads the status row for downloadId. Paused, pending and running states leave the
        // receiver waiting, success installs the APK, and failure shows a toast and unregisters.
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // If the download row no longer exists, nothing happens and the receiver stays registered.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    // 未完成，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    installAPK();
                    // 完成
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(_app, "下载失败", Toast.LENGTH_SHORT).show();
                    _app.unregisterReceiver(receiver);
                    break;
            }
        }
        c.close();
    }


    // 使用系统下载器安装
    private static void installAPK() {
        // A null Uri skips the install intent, but the receiver is still unregistered below.
        Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (downloadFileUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _app.startActivity(intent);
        }
        _app.unregisterReceiver(receiver);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false here.
     */
    private static boolean isAppInstalled() {
        Log.w(TAG, "doIsAppInstalled:跳转应用------>");
        try {
            _app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * Adds an empty FrameLayout anchored bottom-centre of the activity's content root and returns
     * it for an ad module to fill. w and h are pixel sizes or LayoutParams constants such as
     * MATCH_PARENT; the layout itself is built with _app rather than the given context.
     */
    public static FrameLayout bannerView(Context context, int w, int h){
        ViewGroup parent = ((Activity) context).findViewById(android.R.id.content);

        FrameLayout banner = new FrameLayout(_app);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(w, h);
        param.gravity = Gravity.CENTER_HORIZONTAL |Gravity.BOTTOM;

        parent.addView(banner, param);
        return banner;
    }

    /**
     * Attaches the caller's view bottom-centre; addView throws IllegalStateException if the view
     * already has a parent.
     */
    public static void bannerView(Context context, View view, int w, int h){
        ViewGroup parent = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(w, h);
        param.gravity = Gravity.CENTER_HORIZONTAL |Gravity.BOTTOM;
        parent.addView(view, param);
    }


    /**
     * No gravity is set, so the container sits at the top-left of the content root, which is
     * FrameLayout's default.
     */
    public static FrameLayout SplashView(Context context, int w, int h){
        ViewGroup parent = ((Activity) context).findViewById(android.R.id.content);

        FrameLayout banner = new FrameLayout(context);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(w, h);

        parent.addView(banner, param);
        return banner;
    }

    /**
     * android.R.id.content is the root that holds the activity's own layout; the banner and splash
     * helpers add their views here.
     */
    public static ViewGroup viewGroup(Context context){
        return ((Activity) context).findViewById(android.R.id.content);
    }

    /**
     * Pixel width from the display snapshot taken in init.
     */
    public static int width(){
        return dm.widthPixels;
    }

    /**
     * Pixel height from the same init-time snapshot.
     */
    public static int height(){
        return dm.heightPixels;
    }


}
