/*
 * Stand-in for the ad network SDK's interstitial (an ad service, not rebuilt here): a dialog over
 * the activity holding a plain placeholder. The listener hears onAdShow when it shows and
 * onAdDismiss when it is dismissed (Back closes it).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class TTInteractionAd {

    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        View view = TTAdNative.placeholder(activity, Color.rgb(21, 101, 192));
        dialog.setContentView(view);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShow();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdDismiss();
        });
        dialog.show();
    }
}
