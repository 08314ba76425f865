/*
 * Loads and shows Google Mobile Ads in full-screen, medium, small and app-open slots. Each ad unit
 * ID comes from the "admob" object of Symphony.config(). The slot dispatchers and showAdMobOpenAd
 * first check T.isInstallerLegit and a non-empty unit ID. When that check fails, or a load or show
 * fails, they pass the same arguments to a Symphony fallback method. Medium and small slots try a
 * native ad first; a failed native load chains into a fixed-format AdView, and that view's failure
 * reaches the fallback. Native ads are drawn by the nested AdMobNative view, and open ads keep
 * Symphony.AppOpen.isShowingOpenAd true while they are on screen.
 */
package com.solmetra.orchestra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solmetra.R;

public class AdMobPlatform {

    /**
     * Calls MobileAds.initialize without a completion listener, so the caller is not told when
     * setup finishes.
     */
    public static void initialize(Context context) {
        MobileAds.initialize(context);
    }

    /**
     * Shows an interstitial and, when intent is non-null, starts that intent after the ad is
     * dismissed. The unit ID is read from config twice, once for the check and once for the load.
     * Every failure path, including the failed check, calls Symphony.displayLargeAdFallback with
     * the same context, intent and adPos.
     */
    public static void showAdMobLargeAd(final Context context, final Intent intent, final int adPos) {
        if (T.isInstallerLegit(context) && !J.strFromObj("interstitial", J.objFromObj("admob", Symphony.config())).isEmpty()) {
            // The dialog is dismissed with the ad, or by the fallback when the ad fails to show.
            // With a null intent no dialog is opened, so none is left to dismiss.
            if (intent != null) T.initDialog(context);
            InterstitialAd.load(context, J.strFromObj("interstitial", J.objFromObj("admob", Symphony.config())), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // show takes an Activity, so the context is turned into one through
                    // T.getActivity before the ad is displayed.
                    interstitialAd.show(T.getActivity(context));
                    // The callback is needed only to continue to the intent, so it is skipped when
                    // there is none.
                    if (intent != null)
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Closes the dialog opened before loading, then moves on to the
                                // caller's intent.
                                T.dismissDialog();
                                context.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Symphony.displayLargeAdFallback(5, context, intent, adPos);
                            }
                        });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Symphony.displayLargeAdFallback(5, context, intent, adPos);
                }
            });
        } else {
            Symphony.displayLargeAdFallback(5, context, intent, adPos);
        }
    }

    /**
     * Picks the format from config, with "native" taking priority over "mrec". Example: native ""
     * and mrec "x" lead to showAdMobRectangle; with both empty, or when the installer check fails,
     * the medium fallback runs. The installer check may be evaluated twice.
     */
    public static void showAdMobMediumAd(final AdSpace parentView, final int adPos) {
        if (T.isInstallerLegit(parentView.getContext()) && !J.strFromObj("native", J.objFromObj("admob", Symphony.config())).isEmpty())
            showAdMobNative(parentView, adPos);
        else if (T.isInstallerLegit(parentView.getContext()) && !J.strFromObj("mrec", J.objFromObj("admob", Symphony.config())).isEmpty())
            showAdMobRectangle(parentView, adPos);
        else Symphony.displayMediumAdFallback(5, parentView, adPos);
    }

    /**
     * Loads one native ad with the "native" unit and appends an AdMobNative, built from the
     * default admob_native layout, to parentView. It checks neither config nor installer;
     * showAdMobMediumAd does that. A load failure goes to showAdMobRectangle without checking the
     * "mrec" ID.
     */
    public static void showAdMobNative(final AdSpace parentView, final int adPos) {
        new AdLoader.Builder(parentView.getContext(), J.strFromObj("native", J.objFromObj("admob", Symphony.config()))).forNativeAd(nativeAd -> {
            AdMobNative adMobNative = new AdMobNative(parentView.getContext());
            adMobNative.setNativeAd(nativeAd);
            parentView.addView(adMobNative);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                showAdMobRectangle(parentView, adPos);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a MEDIUM_RECTANGLE AdView for the "mrec" unit. The view is attached only after a
     * successful load, so a failed load leaves parentView untouched and runs the medium fallback.
     */
    public static void showAdMobRectangle(final AdSpace parentView, final int adPos) {
        final AdView adMobAdView = new AdView(parentView.getContext());
        adMobAdView.setAdUnitId(J.strFromObj("mrec", J.objFromObj("admob", Symphony.config())));
        adMobAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adMobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Symphony.displayMediumAdFallback(5, parentView, adPos);
            }

            @Override
            public void onAdLoaded() {
                // A refresh loads again into the view that is already shown.
                if (adMobAdView.getParent() == null) parentView.addView(adMobAdView);
            }
        });
        adMobAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same order of choice as the medium slot, using "nativebanner" first, then "banner", then the
     * small fallback.
     */
    public static void showAdMobSmallAd(AdSpace bannerAds, final int adPos) {
        if (T.isInstallerLegit(bannerAds.getContext()) && !J.strFromObj("nativebanner", J.objFromObj("admob", Symphony.config())).isEmpty())
            showAdMobNativeBanner(bannerAds, adPos);
        else if (T.isInstallerLegit(bannerAds.getContext()) && !J.strFromObj("banner", J.objFromObj("admob", Symphony.config())).isEmpty())
            showAdMobSmartBanner(bannerAds, adPos);
        else Symphony.displaySmallAdFallback(5, bannerAds, adPos);
    }

    /**
     * Uses the two-argument AdMobNative constructor so the admob_native_banner layout is inflated
     * instead of the default. A load failure goes to showAdMobSmartBanner.
     */
    public static void showAdMobNativeBanner(final AdSpace parentView, final int adPos) {
        new AdLoader.Builder(parentView.getContext(), J.strFromObj("nativebanner", J.objFromObj("admob", Symphony.config()))).forNativeAd(nativeAd -> {
            AdMobNative adMobNative = new AdMobNative(parentView.getContext(), R.layout.admob_native_banner);
            adMobNative.setNativeAd(nativeAd);
            parentView.addView(adMobNative);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                showAdMobSmartBanner(parentView, adPos);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public static void showAdMobSmartBanner(final AdSpace parentView, final int adPos) {
        final AdView adMobAdView = new AdView(parentView.getContext());
        adMobAdView.setAdUnitId(J.strFromObj("banner", J.objFromObj("admob", Symphony.config())));
        // The banner size comes from T.getAdSize, given the Activity behind parentView's context.
        adMobAdView.setAdSize(T.getAdSize(T.getActivity(parentView.getContext())));
        adMobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Symphony.displaySmallAdFallback(5, parentView, adPos);
            }

            @Override
            public void onAdLoaded() {
                // A refresh loads again into the attached view, so the view is added only on the
                // first load.
                if (adMobAdView.getParent() == null) parentView.addView(adMobAdView);
            }
        });
        adMobAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a portrait app-open ad from the "open" unit and shows it as soon as it loads. The
     * shared flag is set true when the ad appears and false when it is dismissed.
     */
    public static void showAdMobOpenAd(final Activity activity, final int adPos) {
        if (T.isInstallerLegit(activity) && !J.strFromObj("open", J.objFromObj("admob", Symphony.config())).isEmpty()) {
            AppOpenAd.load(activity, J.strFromObj("open", J.objFromObj("admob", Symphony.config())), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    // The callback is set before show so that onAdShowedFullScreenContent is
                    // received and the flag is raised.
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Symphony.AppOpen.isShowingOpenAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // The flag is only set in onAdShowedFullScreenContent, so a show
                            // failure leaves it unchanged.
                            Symphony.displayOpenAdFallback(5, activity, adPos);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Symphony.AppOpen.isShowingOpenAd = true;
                        }
                    });
                    appOpenAd.show(activity);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Symphony.displayOpenAdFallback(5, activity, adPos);
                }
            });
        } else Symphony.displayOpenAdFallback(5, activity, adPos);
    }

    /**
     * FrameLayout that inflates a native-ad template into itself and binds a NativeAd's assets to
     * the template's views. Every constructor sets templateType before calling initView, because
     * initView inflates that resource.
     */
    private static class AdMobNative extends FrameLayout {

        private NativeAdView nativeAdView;
        private TextView primaryView;
        private TextView tertiaryView;
        private TextView secondaryView;
        private RatingBar ratingBar;
        private Button callToActionView;
        private ImageView iconView;
        private MediaView mediaView;
        private int templateType;

        public AdMobNative(Context context) {
            super(context);
            templateType = R.layout.admob_native;
            initView(context);
        }

        public AdMobNative(Context context, AttributeSet attrs) {
            super(context, attrs);
            templateType = R.layout.admob_native;
            initView(context);
        }

        public AdMobNative(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            templateType = R.layout.admob_native;
            initView(context);
        }

        public AdMobNative(Context context, int templateType) {
            super(context);
            this.templateType = templateType;
            initView(context);
        }

        /**
         * True only when the store name is non-empty and the advertiser is empty. Example: store
         * "S" with advertiser null gives true; store "S" with advertiser "B" gives false.
         */
        private boolean adHasOnlyStore(NativeAd nativeAd) {
            String store = nativeAd.getStore();
            String advertiser = nativeAd.getAdvertiser();
            return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
        }

        /**
         * The secondary line shows either a rating or one text. A positive star rating hides the
         * text and shows the rating bar. Otherwise the text is the store when only a store is set,
         * else the advertiser, else "". Example: store "S", advertiser "B", rating null registers
         * secondaryView as the advertiser view with text "B".
         */
        public void setNativeAd(NativeAd nativeAd) {
            String store = nativeAd.getStore();
            String advertiser = nativeAd.getAdvertiser();
            String headline = nativeAd.getHeadline();
            String body = nativeAd.getBody();
            String cta = nativeAd.getCallToAction();
            Double starRating = nativeAd.getStarRating();
            NativeAd.Image icon = nativeAd.getIcon();
            nativeAdView.setCallToActionView(callToActionView);
            nativeAdView.setHeadlineView(primaryView);
            nativeAdView.setMediaView(mediaView);
            secondaryView.setVisibility(View.VISIBLE);
            if (adHasOnlyStore(nativeAd)) {
                nativeAdView.setStoreView(secondaryView);
            } else if (!TextUtils.isEmpty(advertiser)) {
                nativeAdView.setAdvertiserView(secondaryView);
                // Store is reused as the text to show, so the non-rating branch below prints the
                // advertiser.
                store = advertiser;
            } else {
                store = "";
            }
            primaryView.setText(headline);
            callToActionView.setText(cta);
            // A rating hides the secondary text even when it was registered above as the store or
            // advertiser view.
            if (starRating != null && starRating > 0) {
                secondaryView.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
                // Five stars at most; the rating is passed on as a float without scaling.
                ratingBar.setMax(5);
                ratingBar.setRating(starRating.floatValue());
                nativeAdView.setStarRatingView(ratingBar);
            } else {
                secondaryView.setText(store);
                secondaryView.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.GONE);
            }
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(View.GONE);
            }
            // body is the only view a template may lack; when findViewById finds none, the body
            // text is skipped.
            if (tertiaryView != null) {
                tertiaryView.setText(body);
                nativeAdView.setBodyView(tertiaryView);
            }
            // Called last so the ad is bound only after every asset view has been registered.
            nativeAdView.setNativeAd(nativeAd);
        }

        /**
         * Inflates templateType into this view. Every template must contain native_ad_view,
         * primary, secondary, rating_bar, cta, icon and media_view. rating_bar and media_view are
         * used right here, and the rest in setNativeAd, so a missing id throws
         * NullPointerException.
         */
        private void initView(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(templateType, this);
            nativeAdView = findViewById(R.id.native_ad_view);
            primaryView = findViewById(R.id.primary);
            secondaryView = findViewById(R.id.secondary);
            tertiaryView = findViewById(R.id.body);
            ratingBar = findViewById(R.id.rating_bar);
            // The rating bar only displays the ad's rating; the user cannot change it.
            ratingBar.setEnabled(false);
            callToActionView = findViewById(R.id.cta);
            iconView = findViewById(R.id.icon);
            mediaView = findViewById(R.id.media_view);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
