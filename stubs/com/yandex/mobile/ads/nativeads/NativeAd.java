/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.nativeads;

/**
 * A native ad that carries only its unit id.
 */
public class NativeAd {

    private final String adUnitId;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The stand-in's own: what the template view shows.
     */
    public String getAdUnitId() {
        return adUnitId;
    }
}
