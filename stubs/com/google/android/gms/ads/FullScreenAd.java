/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves with these calls: only
 * the members that AdMobPlatform and T call. No network is used.
 */
package com.google.android.gms.ads;

import android.app.Activity;

import com.solmetra.stubs.Placeholder;

import java.util.function.Consumer;

/**
 * The stand-in's full-screen ad (interstitial, app open): shown, then dismissed, reported to the
 * callback set by the time each report runs.
 */
public class FullScreenAd {

    private FullScreenContentCallback callback;

    /**
     * Answers a load on the main thread: an error for an empty unit id, else the ad.
     */
    protected static <Ad> void deliver(String adUnitId, Ad ad, Consumer<Ad> loaded, Consumer<LoadAdError> failed) {
        Placeholder.load(adUnitId, () -> loaded.accept(ad), () -> failed.accept(LoadAdError.emptyUnit()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Placeholder.showThenDismiss(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        }, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
