/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.solmetra.stubs.Placeholder;

import java.util.function.Supplier;

public interface PAGLoadListener<Ad> {

    void onError(int code, String message);

    void onAdLoaded(Ad ad);

    /**
     * Answers a load on the main thread: an error before init or for an empty unit id, else the ad.
     */
    static <Ad> void deliver(String adUnitId, PAGLoadListener<Ad> listener, Supplier<Ad> ad) {
        Placeholder.post(() -> {
            if (PAGSdk.getContext() == null) listener.onError(-1, "Pangle SDK is not initialized");
            else if (adUnitId == null || adUnitId.isEmpty()) listener.onError(-2, "Empty ad unit id");
            else listener.onAdLoaded(ad.get());
        });
    }
}
