/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.solmetra.stubs.Placeholder;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAd {

    private String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequestError.deliver(adUnitId, () -> {
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    /**
     * Shows no screen; dismissed follows shown at once, while the real SDK waits for the user to
     * close the ad.
     */
    public void show() {
        Placeholder.showThenDismiss(() -> {
            if (listener != null) listener.onAdShown();
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
    }
}
