/*
 * Stand-in for the ad network SDK's banner (an ad service, not rebuilt here): its view is a plain
 * placeholder.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {

    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }

    /** One placeholder has nothing to rotate to. */
    public void setSlideIntervalTime(int intervalMillis) {
    }
}
