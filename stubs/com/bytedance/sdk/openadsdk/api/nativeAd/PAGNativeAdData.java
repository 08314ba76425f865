/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

/**
 * The title is the unit id, the media a placeholder box; there is no icon, text or button word.
 */
public class PAGNativeAdData {

    private final String title;
    private final View mediaView;

    PAGNativeAdData(String title, View mediaView) {
        this.title = title;
        this.mediaView = mediaView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return null;
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public View getMediaView() {
        return mediaView;
    }
}
