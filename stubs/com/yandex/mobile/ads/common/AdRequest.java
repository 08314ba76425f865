/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.common;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
