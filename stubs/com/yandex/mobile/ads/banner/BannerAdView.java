/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.solmetra.stubs.Placeholder;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A banner: a load with a unit id fills it with a placeholder box of its height.
 */
public class BannerAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequestError.deliver(adUnitId, () -> {
            Placeholder.fill(this, adUnitId);
            if (adSize != null) setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }
}
