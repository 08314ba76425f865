/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.solmetra.stubs.Placeholder;

public class PAGAppOpenAd {

    private PAGAppOpenAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        PAGLoadListener.deliver(adUnitId, listener, PAGAppOpenAd::new);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        Placeholder.showThenDismiss(() -> {
            if (listener != null) listener.onAdShowed();
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
    }
}
