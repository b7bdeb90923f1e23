/*
 * Stand-in for the ad network SDK's rewarded video (an ad service, not rebuilt here): a dialog
 * holding a plain placeholder that "plays" for VIDEO_MILLIS on the main looper. Played to its end
 * it reports onVideoComplete and onRewardVerify with the slot's reward; dismissing the dialog
 * (Back closes it) reports onAdClose, so closing early gives a close without completion.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTRewardVideoAd {

    public static final long VIDEO_MILLIS = 15000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        View view = TTAdNative.placeholder(activity, Color.rgb(198, 40, 40));
        dialog.setContentView(view);
        final Runnable played = () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        };
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        dialog.setOnShowListener(d -> {
            listener.onAdShow();
            main.postDelayed(played, VIDEO_MILLIS);
        });
        dialog.setOnDismissListener(d -> {
            main.removeCallbacks(played);
            listener.onAdClose();
        });
        dialog.show();
    }
}
