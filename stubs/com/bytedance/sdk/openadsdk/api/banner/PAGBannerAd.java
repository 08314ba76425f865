/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.solmetra.stubs.Placeholder;

/**
 * A banner whose view is a placeholder box of the requested size.
 */
public class PAGBannerAd {

    private final View bannerView;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(String adUnitId, PAGBannerSize size) {
        Context context = PAGSdk.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        bannerView = Placeholder.box(context, adUnitId);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    public static void loadAd(String adUnitId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGLoadListener.deliver(adUnitId, listener, () -> new PAGBannerAd(adUnitId, request.size));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }
}
