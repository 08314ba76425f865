/*
 * Serves the same ad slots through AppLovin MAX: full-screen with an optional follow-up intent,
 * small, medium and app-open. Unit IDs come from the "max" object of Symphony.config(), and
 * failures pass control to the Symphony fallback methods. Unlike the AdMob path there is no
 * installer check. Small and medium slots try a native ad, then a banner or MREC view, then the
 * fallback. showMaxLockScreen loads an interstitial into a given container and reloads after each
 * failed load.
 */
package com.solmetra.orchestra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxPlatform {

    /**
     * Sets the mediation provider before initializeSdk; the completion callback is empty, so
     * nothing waits for setup to finish.
     */
    public static void initialize(Context context) {
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, configuration -> {
        });
    }

    /**
     * Opens a dialog only when an intent is given. The interstitial is shown as soon as it loads;
     * when it is hidden, the dialog is closed and the intent is started. Load and display
     * failures, and an empty unit ID, call Symphony.displayLargeAdFallback with the same
     * arguments.
     */
    public static void showMaxInterstitial(final Context context, final Intent intent, final int adPos) {
        if (!J.strFromObj("interstitial", J.objFromObj("max", Symphony.config())).isEmpty()) {
            if (intent != null) T.initDialog(context);
            final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(J.strFromObj("interstitial", J.objFromObj("max", Symphony.config())), T.getActivity(context));
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    interstitialAd.showAd();
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    Symphony.displayLargeAdFallback(1, context, intent, adPos);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    Symphony.displayLargeAdFallback(1, context, intent, adPos);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    if (intent != null) {
                        T.dismissDialog();
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }
            });
            interstitialAd.loadAd();
        } else {
            Symphony.displayLargeAdFallback(1, context, intent, adPos);
        }
    }

    /**
     * Shows the interstitial inside adContainerView by passing the container and lifecycle to
     * showAd, with the extra parameter set before the first load. An empty unit ID does nothing.
     */
    public static void showMaxLockScreen(final Context context, final FrameLayout adContainerView, final Lifecycle lifecycle) {
        if (!J.strFromObj("interstitial", J.objFromObj("max", Symphony.config())).isEmpty()) {
            final MaxInterstitialAd lockScreenAd = new MaxInterstitialAd(J.strFromObj("interstitial", J.objFromObj("max", Symphony.config())), T.getActivity(context));
            lockScreenAd.setExtraParameter("container_view_ads", "true");
            lockScreenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    lockScreenAd.showAd(adContainerView, lifecycle);
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    // Reloads immediately after each failure, so loading repeats for as long as it
                    // keeps failing.
                    lockScreenAd.loadAd();
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }
            });
            lockScreenAd.loadAd();
        }
    }

    /**
     * Checks the "banner" ID itself, because showMaxNativeBanner calls it after a failed native
     * load without checking.
     */
    private static void showMaxBanner(final AdSpace adContainer, final int adPos) {
        if (!J.strFromObj("banner", J.objFromObj("max", Symphony.config())).isEmpty()) {
            final MaxAdView adView = new MaxAdView(J.strFromObj("banner", J.objFromObj("max", Symphony.config())), adContainer.getContext());
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    // A refresh loads again into the view that is already shown.
                    if (adView.getParent() == null) adContainer.addView(adView);
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    Symphony.displaySmallAdFallback(1, adContainer, adPos);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    Symphony.displaySmallAdFallback(1, adContainer, adPos);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdExpanded(MaxAd maxAd) {

                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {

                }
            });
            // Width fills the parent. Height 90 dp converted to pixels for this context.
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(adContainer.getContext(), 90)));
            // Alpha 0, so the banner background is fully transparent.
            adView.setBackgroundColor(0x00FFFFFF);
            adView.loadAd();
        } else Symphony.displaySmallAdFallback(1, adContainer, adPos);
    }

    /**
     * Chooses "nativebanner" over "banner"; with both empty, the small fallback runs.
     */
    public static void showMaxSmallAd(final AdSpace adsContainer, final int adPos) {
        if (!J.strFromObj("nativebanner", J.objFromObj("max", Symphony.config())).isEmpty()) showMaxNativeBanner(adsContainer, adPos);
        else if (!J.strFromObj("banner", J.objFromObj("max", Symphony.config())).isEmpty()) showMaxBanner(adsContainer, adPos);
        else Symphony.displaySmallAdFallback(1, adsContainer, adPos);
    }

    private static void showMaxNativeBanner(final AdSpace adContainer, final int adPos) {
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(J.strFromObj("nativebanner", J.objFromObj("max", Symphony.config())), adContainer.getContext());
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd nativeAd) {
                // A native ad replaces everything in the container, whereas the banner path
                // appends.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // showMaxBanner rechecks the "banner" ID and runs the small fallback when it is
                // empty.
                showMaxBanner(adContainer, adPos);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {

            }
        });
        nativeAdLoader.loadAd();
    }

    /**
     * Chooses "native" over "mrec"; with both empty, the medium fallback runs.
     */
    public static void showMaxMediumAd(final AdSpace parentView, final int adPos) {
        if (!J.strFromObj("native", J.objFromObj("max", Symphony.config())).isEmpty()) showMaxNative(parentView, adPos);
        else if (!J.strFromObj("mrec", J.objFromObj("max", Symphony.config())).isEmpty()) showMaxRectangle(parentView, adPos);
        else Symphony.displayMediumAdFallback(1, parentView, adPos);
    }

    private static void showMaxNative(final AdSpace adContainer, final int adPos) {
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(J.strFromObj("native", J.objFromObj("max", Symphony.config())), adContainer.getContext());
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd nativeAd) {
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // showMaxRectangle does not check the "mrec" ID before loading.
                showMaxRectangle(adContainer, adPos);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {

            }
        });
        nativeAdLoader.loadAd();
    }

    private static void showMaxRectangle(final AdSpace adContainer, final int adPos) {
        // MREC format, sized below to 300 by 250 dp.
        final MaxAdView adView = new MaxAdView(J.strFromObj("mrec", J.objFromObj("max", Symphony.config())), MaxAdFormat.MREC, adContainer.getContext());
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (adView.getParent() == null) adContainer.addView(adView);
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Symphony.displayMediumAdFallback(1, adContainer, adPos);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Symphony.displayMediumAdFallback(1, adContainer, adPos);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }
        });
        // Both sides are converted from dp to pixels for this context.
        adView.setLayoutParams(new FrameLayout.LayoutParams(AppLovinSdkUtils.dpToPx(adContainer.getContext(), 300), AppLovinSdkUtils.dpToPx(adContainer.getContext(), 250)));
        adView.setBackgroundColor(0x00FFFFFF);
        adView.loadAd();
    }

    /**
     * Loads an app-open ad and shows it as soon as it loads. isShowingOpenAd is true from display
     * until the ad is hidden; load or display failures and an empty ID run the open fallback.
     */
    public static void showMaxOpenAd(final Activity activity, final int adPos) {
        if (!J.strFromObj("open", J.objFromObj("max", Symphony.config())).isEmpty()) {
            final MaxAppOpenAd appOpenAd = new MaxAppOpenAd(J.strFromObj("open", J.objFromObj("max", Symphony.config())), activity);
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd maxAd) {
                    appOpenAd.showAd();
                }

                @Override
                public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                    Symphony.displayOpenAdFallback(1, activity, adPos);
                }

                @Override
                public void onAdDisplayed(final MaxAd maxAd) {
                    Symphony.AppOpen.isShowingOpenAd = true;
                }

                @Override
                public void onAdHidden(final MaxAd maxAd) {
                    Symphony.AppOpen.isShowingOpenAd = false;
                }

                @Override
                public void onAdClicked(final MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    Symphony.displayOpenAdFallback(1, activity, adPos);
                }
            });
            appOpenAd.loadAd();
        } else Symphony.displayOpenAdFallback(1, activity, adPos);
    }
}
