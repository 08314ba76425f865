/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

import com.solmetra.stubs.Placeholder;

/**
 * The stand-in's full-screen ad (interstitial, app open): shown, then dismissed.
 */
public class PAGFullScreenAd<Listener extends PAGAdInteractionListener> {

    private Listener listener;

    public void setAdInteractionListener(Listener listener) {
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
