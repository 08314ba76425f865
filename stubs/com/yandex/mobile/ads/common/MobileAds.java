/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;

import com.solmetra.stubs.Placeholder;

public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        Placeholder.post(listener::onInitializationCompleted);
    }
}
