/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.common;

import com.solmetra.stubs.Placeholder;

import java.util.function.Consumer;

public class AdRequestError {

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Answers a load on the main thread: the error for an empty unit id, else the loaded report.
     */
    public static void deliver(String adUnitId, Runnable loaded, Consumer<AdRequestError> failed) {
        Placeholder.load(adUnitId, loaded, () -> failed.accept(new AdRequestError(2, "Empty ad unit id")));
    }
}
