/*
 * Loads Pangle ads for large, medium and small slots plus an app-open ad, reporting every unfilled
 * slot to a Symphony fallback method with the value 2. There is no T.isInstallerLegit gate here;
 * an empty placement string in the "pangle" section of Symphony.config() is the only thing that
 * skips the network up front. Medium and small slots try a sized banner first and a native layout
 * second, and the native path fills an inflated app layout with the ad's title, text, icon and
 * button. initialize starts the SDK only when an "app" string is present, and its init callbacks
 * are empty, so later loads run whether or not init succeeded.
 */
package com.solmetra.orchestra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.solmetra.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PanglePlatform {

	/**
	 * An empty "app" string leaves the SDK unstarted. The app icon, disabled debug logging and
	 * single-process mode are fixed here rather than read from config.
	 */
	public static void initialize(Context context) {
		if (!(J.strFromObj("app", J.objFromObj("pangle", Symphony.config()))).isEmpty()) {
			PAGSdk.init(context, new PAGConfig.Builder()
			  .appId(J.strFromObj("app", J.objFromObj("pangle", Symphony.config())))
			  .appIcon(R.mipmap.ic_launcher)
			  .debugLog(false)
			  .supportMultiProcess(false)
			  .build(), new PAGSdk.PAGInitCallback() {
				@Override
				public void success() {

				}

				@Override
				public void fail(int code, String message) {

				}
			});
		}
	}

	/**
	 * PAGInterstitialAd.loadAd is static and hands the ad object to onAdLoaded. There the
	 * interaction listener is attached before show(), so onAdDismissed is in place when the user
	 * closes the ad. An empty "interstitial" string goes straight to the large fallback without a
	 * request.
	 */
	public static void showPangleLargeAd(final Context context, final Intent intent, final int positionId) {
		if (!(J.strFromObj("interstitial", J.objFromObj("pangle", Symphony.config()))).isEmpty()) {

			// The dialog opens only when there is an Intent, paired with the dismiss in
			// onAdDismissed under the same condition.
			if (intent != null) {
				T.initDialog(context);
			}

			PAGInterstitialAd.loadAd(J.strFromObj("interstitial", J.objFromObj("pangle", Symphony.config())), new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
				@Override
				public void onError(int code, String message) {
					// Only the message is logged, under the tag "PanglePlatform", and the error
					// code is dropped before falling back.
					Log.d("PanglePlatform", message);
					Symphony.displayLargeAdFallback(2, context, intent, positionId);
				}

				@Override
				public void onAdLoaded(PAGInterstitialAd interstitialAd) {
					interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
						@Override
						public void onAdShowed() {

						}

						@Override
						public void onAdClicked() {

						}

						@Override
						public void onAdDismissed() {
							if (intent != null) {
								T.dismissDialog();
								context.startActivity(intent);
							}
						}
					});
					// show takes an Activity argument, and the value passed is
					// T.getActivity(context) rather than the context itself.
					interstitialAd.show(T.getActivity(context));
				}
			});
		} else {
			Symphony.displayLargeAdFallback(2, context, intent, positionId);
		}
	}

	/**
	 * The order is rectangle first, native second. A failed rectangle load calls showPangleNative,
	 * and a failed native load goes to the medium fallback. A medium slot therefore makes at most
	 * two Pangle requests: for example, with "mrec" set and both loads failing, the calls are
	 * rectangle, then native, then displayMediumAdFallback.
	 */
	public static void showPangleMediumAd(final AdSpace adContainer, final int positionId) {
		if (!(J.strFromObj("mrec", J.objFromObj("pangle", Symphony.config()))).isEmpty()) {
			showPangleRectangle(adContainer, positionId);
		} else if (!(J.strFromObj("native", J.objFromObj("pangle", Symphony.config()))).isEmpty()) {
			showPangleNative(adContainer, positionId);
		} else {
			Symphony.displayMediumAdFallback(2, adContainer, positionId);
		}
	}

	public static void showPangleNative(final AdSpace adContainer, final int positionId) {
		// On failure this goes straight to the medium fallback. On success it inflates
		// pangle_native into the container, fills it from PAGNativeAdData, and registers it with
		// the SDK.
		PAGNativeAd.loadAd(J.strFromObj("native", J.objFromObj("pangle", Symphony.config())), new PAGNativeRequest(), new PAGNativeAdLoadListener() {
			@Override
			public void onError(int code, String message) {
				Log.d("PanglePlatform", message);
				Symphony.displayMediumAdFallback(2, adContainer, positionId);
			}

			@Override
			public void onAdLoaded(PAGNativeAd nativeAd) {
				PAGNativeAdData nativeAdData = nativeAd.getNativeAdData();

				// Passing adContainer as the root attaches the layout to the container and returns
				// the container itself. That is why the findViewById calls search the whole
				// container and why adView can later be cast to ViewGroup.
				View adView = LayoutInflater.from(adContainer.getContext()).inflate(R.layout.pangle_native, adContainer);
				TextView headlineText = adView.findViewById(R.id.pangle_primary);
				TextView descText = adView.findViewById(R.id.pangle_body);
				ImageView iconView = adView.findViewById(R.id.pangle_icon);
				ImageView closeView = adView.findViewById(R.id.pangle_dislike);
				Button button = adView.findViewById(R.id.pangle_cta);
				FrameLayout mediaFrame = adView.findViewById(R.id.pangle_media_view);

				headlineText.setText(nativeAdData.getTitle());
				descText.setText(nativeAdData.getDescription());

				PAGImageItem icon = nativeAdData.getIcon();
				// Picasso loads the icon asynchronously. If there is no icon or no URL, the
				// ImageView keeps whatever the layout gives it.
				if (icon != null && icon.getImageUrl() != null) {
					Picasso.get().load(icon.getImageUrl()).into(iconView);
				}

				String buttonText = nativeAdData.getButtonText();
				// TextUtils.isEmpty treats null and "" alike, so both produce the "Download"
				// label.
				button.setText(TextUtils.isEmpty(buttonText) ? "Download" : buttonText);

				// The media view fills the pangle_media_view frame.
				mediaFrame.addView(nativeAdData.getMediaView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

				// The button, icon and headline are registered as click targets, while only the
				// button is listed as a creative view. closeView is passed as the SDK's close-view
				// argument.
				List<View> clickViews = new ArrayList<>();
				clickViews.add(button);
				clickViews.add(iconView);
				clickViews.add(headlineText);

				List<View> creativeViews = new ArrayList<>();
				creativeViews.add(button);

				nativeAd.registerViewForInteraction((ViewGroup) adView, clickViews, creativeViews, closeView, new PAGNativeAdInteractionListener() {
					@Override
					public void onAdShowed() {

					}

					@Override
					public void onAdClicked() {

					}

					@Override
					public void onAdDismissed() {

					}
				});
			}
		});
	}

	public static void showPangleRectangle(final AdSpace adContainer, final int positionId) {
		// This requests a 300x250 banner. On error it tries showPangleNative, making this the
		// first step of the medium chain. The banner view is added to the container only after a
		// successful load.
		PAGBannerRequest request = new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250);
		PAGBannerAd.loadAd(J.strFromObj("mrec", J.objFromObj("pangle", Symphony.config())), request, new PAGBannerAdLoadListener() {
			@Override
			public void onError(int code, String message) {
				Log.d("PanglePlatform", message);
				showPangleNative(adContainer, positionId);
			}

			@Override
			public void onAdLoaded(PAGBannerAd bannerAd) {
				// when loading is successful, set the ad interaction listener for the ad object
				bannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
					@Override
					public void onAdShowed() {

					}

					@Override
					public void onAdClicked() {

					}

					@Override
					public void onAdDismissed() {

					}
				});
				adContainer.addView(bannerAd.getBannerView());
			}
		});
	}

	/**
	 * The small chain has the same two-step shape: the 320x50 banner first, the native banner
	 * second, then the small fallback.
	 */
	public static void showPangleSmallAd(final AdSpace adContainer, final int positionId) {
		if (!(J.strFromObj("banner", J.objFromObj("pangle", Symphony.config()))).isEmpty()) {
			showPangleSmallBanner(adContainer, positionId);
		} else if (!(J.strFromObj("nativebanner", J.objFromObj("pangle", Symphony.config()))).isEmpty()) {
			showPangleNativeBanner(adContainer, positionId);
		} else {
			Symphony.displaySmallAdFallback(2, adContainer, positionId);
		}
	}

	public static void showPangleNativeBanner(final AdSpace adContainer, final int positionId) {
		// This repeats showPangleNative with the pangle_native_banner layout, which has no media
		// frame. A failed load ends at the small fallback, and inflating with the container as
		// root again attaches the layout and returns the container.
		PAGNativeAd.loadAd(J.strFromObj("nativebanner", J.objFromObj("pangle", Symphony.config())), new PAGNativeRequest(), new PAGNativeAdLoadListener() {
			@Override
			public void onError(int code, String message) {
				Log.d("PanglePlatform", message);
				Symphony.displaySmallAdFallback(2, adContainer, positionId);
			}

			@Override
			public void onAdLoaded(PAGNativeAd nativeAd) {
				PAGNativeAdData nativeAdData = nativeAd.getNativeAdData();

				View adView = LayoutInflater.from(adContainer.getContext()).inflate(R.layout.pangle_native_banner, adContainer);
				TextView headlineText = adView.findViewById(R.id.pangle_primary);
				TextView descText = adView.findViewById(R.id.pangle_body);
				ImageView iconView = adView.findViewById(R.id.pangle_icon);
				ImageView closeView = adView.findViewById(R.id.pangle_dislike);
				Button button = adView.findViewById(R.id.pangle_cta);

				headlineText.setText(nativeAdData.getTitle());
				descText.setText(nativeAdData.getDescription());

				PAGImageItem icon = nativeAdData.getIcon();
				if (icon != null && icon.getImageUrl() != null) {
					Picasso.get().load(icon.getImageUrl()).into(iconView);
				}

				String buttonText = nativeAdData.getButtonText();
				button.setText(TextUtils.isEmpty(buttonText) ? "Download" : buttonText);

				List<View> clickViews = new ArrayList<>();
				clickViews.add(button);
				clickViews.add(iconView);
				clickViews.add(headlineText);

				List<View> creativeViews = new ArrayList<>();
				creativeViews.add(button);

				nativeAd.registerViewForInteraction((ViewGroup) adView, clickViews, creativeViews, closeView, new PAGNativeAdInteractionListener() {
					@Override
					public void onAdShowed() {

					}

					@Override
					public void onAdClicked() {

					}

					@Override
					public void onAdDismissed() {

					}
				});
			}
		});
	}

	public static void showPangleSmallBanner(final AdSpace adContainer, final int positionId) {
		// This requests a 320x50 banner. On error it calls showPangleNativeBanner, so the native
		// banner is tried before the small fallback.
		PAGBannerRequest request = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
		PAGBannerAd.loadAd(J.strFromObj("banner", J.objFromObj("pangle", Symphony.config())), request, new PAGBannerAdLoadListener() {
			@Override
			public void onError(int code, String message) {
				Log.d("PanglePlatform", message);
				showPangleNativeBanner(adContainer, positionId);
			}

			@Override
			public void onAdLoaded(PAGBannerAd bannerAd) {
				// when loading is successful, set the ad interaction listener for the ad object
				bannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
					@Override
					public void onAdShowed() {
					}

					@Override
					public void onAdClicked() {

					}

					@Override
					public void onAdDismissed() {

					}
				});
				adContainer.addView(bannerAd.getBannerView());
			}
		});
	}

	/**
	 * The "open" string is passed to loadAd without an empty check, and the request carries a 5000
	 * ms timeout. A load error goes to displayOpenAdFallback with the same activity and
	 * positionId.
	 */
	public static void showPangleOpenAd(final Activity activity, final int positionId) {
		PAGAppOpenRequest request = new PAGAppOpenRequest();
		request.setTimeout(5000);

		PAGAppOpenAd.loadAd(J.strFromObj("open", J.objFromObj("pangle", Symphony.config())), request, new PAGAppOpenAdLoadListener() {
			@Override
			public void onError(int code, String message) {
				Symphony.displayOpenAdFallback(2, activity, positionId);
			}

			@Override
			public void onAdLoaded(PAGAppOpenAd ad) {
				ad.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
					@Override
					public void onAdShowed() {
						// Symphony.AppOpen.isShowingOpenAd is shared state. It is set to true here
						// and back to false in onAdDismissed, so it stays true only while this
						// open ad is on screen.
						Symphony.AppOpen.isShowingOpenAd = true;
					}

					@Override
					public void onAdClicked() {

					}

					@Override
					public void onAdDismissed() {
						Symphony.AppOpen.isShowingOpenAd = false;
					}
				});
				ad.show(T.getActivity(activity));
			}
		});
	}
}
