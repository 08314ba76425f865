/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.widget.FrameLayout;

import com.solmetra.stubs.Placeholder;
import com.yandex.mobile.ads.nativeads.NativeAd;

/**
 * The native template: a placeholder box with the ad's unit id.
 */
public class NativeBannerView extends FrameLayout {

    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd nativeAd) {
        Placeholder.fill(this, nativeAd.getAdUnitId());
    }
}
