/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.solmetra.stubs.Placeholder;

import java.util.List;

public class PAGNativeAd {

    private final PAGNativeAdData nativeAdData;

    private PAGNativeAd(String adUnitId) {
        nativeAdData = new PAGNativeAdData(adUnitId, Placeholder.box(PAGSdk.getContext(), adUnitId));
    }

    public static void loadAd(String adUnitId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGLoadListener.deliver(adUnitId, listener, () -> new PAGNativeAd(adUnitId));
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    /**
     * Taps on the click views report clicks, a tap on the dislike view a dismissal; shown is
     * reported once the views are bound.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClicked());
        for (View view : creativeViews) view.setOnClickListener(v -> listener.onAdClicked());
        if (dislikeView != null) dislikeView.setOnClickListener(v -> listener.onAdDismissed());
        Placeholder.post(listener::onAdShowed);
    }
}
