/*
 * Loads and shows Yandex ads in three sizes, each using an ad unit id from the object under
 * "yandex" in Symphony.config(): a full-screen interstitial, a medium native-or-rectangle ad and a
 * small banner. Each entry point that checks an id hands the request to the matching Symphony
 * fallback when the id is empty, passing 3 and the caller's attempt value unchanged. A load error
 * takes the same fallback route, except a failed native ad, which retries as a rectangle. Views
 * are added to the caller's AdSpace only from load callbacks, so a failed ad adds nothing.
 */
package com.solmetra.orchestra;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

public class YandexPlatform {
    /**
     * The completion callback is empty, so callers get no signal when initialization finishes.
     */
    public static void initialize(Context context) {
        MobileAds.initialize(context, () -> {
        });
    }

    /**
     * With a non-null intent the ad gates navigation: T.initDialog runs before the load, and the
     * intent starts once the ad is dismissed. With a null intent the ad is shown and nothing
     * follows it. An empty "interstitial" id and a load error both reach
     * Symphony.displayLargeAdFallback with 3 and the same attempt.
     */
    public static void showYandexLargeAd(Context context, Intent intent, int attempt) {
        if (!J.strFromObj("interstitial", J.objFromObj("yandex", Symphony.config())).isEmpty()) {
            if (intent != null) T.initDialog(context);
            // A fresh InterstitialAd is built on every call, so each call does its own load.
            var interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(J.strFromObj("interstitial", J.objFromObj("yandex", Symphony.config())));
            interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads. T.dismissDialog runs here whether or
                    // not intent was null.
                    interstitialAd.show();
                    T.dismissDialog();
                }

                @Override
                public void onAdFailedToLoad(AdRequestError error) {
                    // The intent and attempt are forwarded unchanged, so the fallback gets the
                    // same navigation target this call would have started.
                    Symphony.displayLargeAdFallback(3, context, intent, attempt);
                }

                @Override
                public void onAdDismissed() {
                    // With a null intent there is no next screen, so dismissal just returns to the
                    // current one.
                    if (intent != null) {
                        T.dismissDialog();
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onImpression(ImpressionData impressionData) { }

                @Override
                public void onAdClicked() { }

                @Override
                public void onAdShown() { }

                @Override
                public void onLeftApplication() { }

                @Override
                public void onReturnedToApplication() { }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else Symphony.displayLargeAdFallback(3, context, intent, attempt);
    }

    /**
     * Chooses by which ids are set: "native" first, then "banner" shown as a rectangle, else the
     * fallback. Example: empty native and a non-empty banner id go to showYandexRectangle.
     */
    public static void showYandexMediumAd(AdSpace adSpace, int ordinal) {
        if (!J.strFromObj("native", J.objFromObj("yandex", Symphony.config())).isEmpty()) {
            showYandexNative(adSpace, ordinal);
        }
        else if (!J.strFromObj("banner", J.objFromObj("yandex", Symphony.config())).isEmpty()) {
            showYandexRectangle(adSpace, ordinal);
        }
        else Symphony.displayMediumAdFallback(3, adSpace, ordinal);
    }

    /**
     * The "native" id is not checked here; only showYandexMediumAd checks it before calling.
     */
    public static void showYandexNative(AdSpace adContainer, int attempt) {
        var nativeAdLoader = new NativeAdLoader(adContainer.getContext());
        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                // The SDK's NativeBannerView template lays out the loaded ad, and it is added
                // beside any views already in the container.
                var view = new NativeBannerView(adContainer.getContext());
                view.setAd(nativeAd);
                adContainer.addView(view);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A native failure tries the rectangle with the same attempt, so only a rectangle
                // failure reaches the medium fallback.
                showYandexRectangle(adContainer, attempt);
            }
        });
        // Images are set to load automatically along with the ad.
        nativeAdLoader.loadAd(new NativeAdRequestConfiguration.Builder(
                J.strFromObj("native", J.objFromObj("yandex", Symphony.config())))
                .setShouldLoadImagesAutomatically(true)
                .build());
    }

    /**
     * Medium rectangle with a flexible size of full-screen width by 320. It uses the same "banner"
     * id as showYandexBanner, and unlike it does not clear the container first.
     */
    public static void showYandexRectangle(AdSpace adContainer, int attempt) {
        BannerAdView bannerAdView = new BannerAdView(adContainer.getContext());
        bannerAdView.setAdUnitId(J.strFromObj("banner", J.objFromObj("yandex", Symphony.config())));
        bannerAdView.setAdSize(AdSize.flexibleSize(AdSize.FULL_SCREEN.getWidth(), 320));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The view is added only after a successful load, so a failed ad leaves the
                // container unchanged. A refresh loads again into the view that is already shown.
                if (bannerAdView.getParent() == null) adContainer.addView(bannerAdView);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // Passes 3 and the unchanged attempt, as every fallback call in this class does.
                Symphony.displayMediumAdFallback(3, adContainer, attempt);
            }

            @Override
            public void onAdClicked() { }

            @Override
            public void onLeftApplication() { }

            @Override
            public void onReturnedToApplication() { }

            @Override
            public void onImpression(ImpressionData impressionData) { }
        });
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Small banner with a flexible size of full-screen width by 90. An empty "banner" id or a load
     * error goes to displaySmallAdFallback.
     */
    public static void showYandexBanner(AdSpace adContainer, int attempt) {
        if (!J.strFromObj("banner", J.objFromObj("yandex", Symphony.config())).isEmpty()) {
            BannerAdView bannerAdView = new BannerAdView(adContainer.getContext());
            bannerAdView.setAdUnitId(J.strFromObj("banner", J.objFromObj("yandex", Symphony.config())));
            bannerAdView.setAdSize(AdSize.flexibleSize(AdSize.FULL_SCREEN.getWidth(), 90));
            bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
                @Override
                public void onAdLoaded() {
                    // Clearing first means the container shows only this banner. On a reload of
                    // the same view it is removed and added back, not added twice.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAdView);
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    Symphony.displaySmallAdFallback(3, adContainer, attempt);
                }

                @Override
                public void onAdClicked() { }

                @Override
                public void onLeftApplication() { }

                @Override
                public void onReturnedToApplication() { }

                @Override
                public void onImpression(ImpressionData impressionData) { }
            });
            bannerAdView.loadAd(new AdRequest.Builder().build());
        }
        else Symphony.displaySmallAdFallback(3, adContainer, attempt);
    }
}
