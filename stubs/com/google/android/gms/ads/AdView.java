/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves with these calls: only
 * the members that AdMobPlatform and T call. No network is used.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.solmetra.stubs.Placeholder;

/**
 * A banner: a load with a unit id fills it with a placeholder box of its size.
 */
public class AdView extends FrameLayout {

    private String adUnitId = "";
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Placeholder.load(adUnitId, () -> {
            Placeholder.fill(this, adUnitId);
            if (adSize != null) setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            if (adListener != null) adListener.onAdLoaded();
        }, () -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.emptyUnit());
        });
    }
}
