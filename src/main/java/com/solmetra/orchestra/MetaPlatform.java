/*
 * Loads Meta Audience Network ads into three slot sizes and returns a slot to Symphony whenever
 * Meta cannot fill it. The large slot is a full-screen interstitial that, once the user dismisses
 * it, can continue navigation by starting a caller-supplied Intent. Medium and small slots render
 * into an AdSpace, trying a native format first and a fixed-size AdView second, and only then the
 * Symphony fallback. Every request reads its placement string from Symphony.config() through J at
 * call time, so a config change applies to the next request. initialize starts the SDK and is
 * meant to run before any show method builds an ad.
 */
package com.solmetra.orchestra;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class MetaPlatform {

	public static void initialize(Context context) {
		AudienceNetworkAds.initialize(context);
	}

	/**
	 * Meta is skipped and the large fallback runs at once when the T.isInstallerLegit check fails
	 * or the "interstitial" string is empty. Otherwise the interstitial is loaded and shown as
	 * soon as onAdLoaded fires. With a null intent no dialog is opened and nothing is launched
	 * afterwards, so the ad simply shows and closes.
	 */
	public static void showMetaLargeAd(final Context context, final Intent intent, final int positionId) {
		if (T.isInstallerLegit(context) && !(J.strFromObj("interstitial", J.objFromObj("meta", Symphony.config()))).isEmpty()) {

			// The dialog opens only when there is an Intent to launch, matching
			// onInterstitialDismissed, which dismisses it under the same non-null condition.
			if (intent != null) {
				T.initDialog(context);
			}

			final InterstitialAd interstitialAd = new InterstitialAd(context, J.strFromObj("interstitial", J.objFromObj("meta", Symphony.config())));

			InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// The next activity starts only after the user closes the ad, so navigation
					// never happens while the interstitial is on screen.
					if (intent != null) {
						T.dismissDialog();
						context.startActivity(intent);
					}
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					// Load and display errors both end here, and the fallback receives the same
					// context, intent and positionId, so it can still complete the navigation. The
					// value 6 is the one every fallback call in this class passes.
					Symphony.displayLargeAdFallback(6, context, intent, positionId);
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// show() is guarded by isAdLoaded, so it is reached only for an ad the SDK
					// reports as ready.
					if (interstitialAd.isAdLoaded()) {
						interstitialAd.show();
					}
				}

				@Override
				public void onAdClicked(Ad ad) {

				}

				@Override
				public void onLoggingImpression(Ad ad) {

				}
			}).build();
			interstitialAd.loadAd(loadAdConfig);
		} else {
			Symphony.displayLargeAdFallback(6, context, intent, positionId);
		}
	}

	/**
	 * When both strings are set, native wins. The rectangle is reached directly only when "native"
	 * is empty, or later through showMetaNative's onError.
	 */
	public static void showMetaMediumAd(final AdSpace adContainer, final int positionId) {
		if (T.isInstallerLegit(adContainer.getContext()) && !(J.strFromObj("native", J.objFromObj("meta", Symphony.config()))).isEmpty()) {
			showMetaNative(adContainer, positionId);
		} else if (T.isInstallerLegit(adContainer.getContext()) && !(J.strFromObj("mrec", J.objFromObj("meta", Symphony.config()))).isEmpty()) {
			showMetaRectangle(adContainer, positionId);
		} else {
			Symphony.displayMediumAdFallback(6, adContainer, positionId);
		}
	}

	/**
	 * The loaded ad is rendered with the SDK's template view at full width and a fixed height of
	 * 800 px, since LayoutParams sizes are pixels. A failed load drops to showMetaRectangle, whose
	 * own failure reaches the medium fallback, giving the chain native, then rectangle, then
	 * Symphony. This method repeats neither the installer check nor the empty-string check.
	 */
	public static void showMetaNative(final AdSpace adContainer, final int positionId) {
		NativeAd nativeAd = new NativeAd(adContainer.getContext(), J.strFromObj("native", J.objFromObj("meta", Symphony.config())));

		NativeAdListener nativeAdListener = new NativeAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				showMetaRectangle(adContainer, positionId);
			}


			@Override
			public void onAdLoaded(Ad ad) {
				View adView = NativeAdView.render(adContainer.getContext(), nativeAd);
				adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}

			@Override
			public void onMediaDownloaded(Ad ad) {

			}
		};
		NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
		nativeAd.loadAd(loadAdConfig);
	}

	/**
	 * The AdView is added to the container only in onAdLoaded, so a failed request leaves the
	 * container unchanged before the medium fallback runs.
	 */
	public static void showMetaRectangle(final AdSpace adContainer, final int positionId) {
		final AdView facebookAdView = new AdView(adContainer.getContext(), J.strFromObj("mrec", J.objFromObj("meta", Symphony.config())), AdSize.RECTANGLE_HEIGHT_250);

		// Create an ad listener to get ad events
		AdListener adListener = new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				Symphony.displayMediumAdFallback(6, adContainer, positionId);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				adContainer.addView(facebookAdView);
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};

		// Request an ad
		AdView.AdViewLoadConfig loadAdConfig = facebookAdView.buildLoadAdConfig().withAdListener(adListener).build();
		facebookAdView.loadAd(loadAdConfig);
	}

	/**
	 * Same shape as showMetaMediumAd: native banner first, then the 50-high banner, else the small
	 * fallback.
	 */
	public static void showMetaSmallAd(final AdSpace adContainer, final int positionId) {
		if (T.isInstallerLegit(adContainer.getContext()) && !(J.strFromObj("nativebanner", J.objFromObj("meta", Symphony.config()))).isEmpty()) {
			showMetaNativeBanner(adContainer, positionId);
		} else if (T.isInstallerLegit(adContainer.getContext()) && !(J.strFromObj("banner", J.objFromObj("meta", Symphony.config()))).isEmpty()) {
			showMetaSmallBanner(adContainer, positionId);
		} else {
			Symphony.displaySmallAdFallback(6, adContainer, positionId);
		}
	}

	/**
	 * The ad is rendered with the 100-high native banner template. On error the method tries
	 * showMetaSmallBanner, so the chain is native banner, then banner, then the small fallback.
	 */
	public static void showMetaNativeBanner(final AdSpace adContainer, final int positionId) {
		NativeBannerAd nativeBannerAd = new NativeBannerAd(adContainer.getContext(), J.strFromObj("nativebanner", J.objFromObj("meta", Symphony.config())));
		NativeAdListener nativeAdListener = new NativeAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				showMetaSmallBanner(adContainer, positionId);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				View adView = NativeBannerAdView.render(adContainer.getContext(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
				// Add adView to your view hierarchy and layout it as needed
				adContainer.addView(adView);
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}

			@Override
			public void onMediaDownloaded(Ad ad) {

			}
		};
		NativeAd.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
		nativeBannerAd.loadAd(loadAdConfig);
	}

	public static void showMetaSmallBanner(final AdSpace adContainer, final int positionId) {
		// The banner uses the "banner" string at the fixed 50-high size, and the view is attached
		// only after it loads.
		final AdView facebookAdView = new AdView(adContainer.getContext(), J.strFromObj("banner", J.objFromObj("meta", Symphony.config())), AdSize.BANNER_HEIGHT_50);

		AdListener adListener = new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				Symphony.displaySmallAdFallback(6, adContainer, positionId);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				adContainer.addView(facebookAdView);
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};

		// Request an ad
		AdView.AdViewLoadConfig loadAdConfig = facebookAdView.buildLoadAdConfig().withAdListener(adListener).build();
		facebookAdView.loadAd(loadAdConfig);
	}
}
