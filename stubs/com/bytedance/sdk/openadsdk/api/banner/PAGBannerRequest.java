/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {

    final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
