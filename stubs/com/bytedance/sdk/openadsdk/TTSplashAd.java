/*
 * Stand-in for the ad network SDK's splash ad (an ad service, not rebuilt here): its view is a
 * plain placeholder. Once its listener is set it reports onAdShow, then onAdTimeOver when its
 * countdown of COUNTDOWN_MILLIS has run on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    public static final long COUNTDOWN_MILLIS = 3000;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTSplashAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        main.post(() -> listener.onAdShow(view, 0));
        main.postDelayed(listener::onAdTimeOver, COUNTDOWN_MILLIS);
    }
}
