/*
 * Stand-in for the ad network SDK's loader (an ad service, not rebuilt here). As the network does,
 * it answers each load later on the main looper: onError for a null or empty code id, otherwise
 * the loaded ad, shown as a plain solid placeholder of the ad type's own colour.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class TTAdNative {

    private static final int NO_CODE_ID = 40004;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) listener.onError(NO_CODE_ID, "no code id");
            else listener.onBannerAdLoad(new TTBannerAd(placeholder(context, Color.rgb(46, 125, 50))));
        });
    }

    public void loadInteractionAd(final AdSlot slot, final InteractionAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) listener.onError(NO_CODE_ID, "no code id");
            else listener.onInteractionAdLoad(new TTInteractionAd());
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_CODE_ID, "no code id");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    /** Answers after the timeout when the ad cannot be had in time; the placeholder always can. */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) listener.onError(NO_CODE_ID, "no code id");
            else listener.onSplashAdLoad(new TTSplashAd(placeholder(context, Color.rgb(239, 108, 0))));
        });
    }

    static View placeholder(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }
}
