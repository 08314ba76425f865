/*
 * Stand-in for the Pangle ads SDK, which no registry serves: only the members that PanglePlatform
 * calls. No network is used.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.solmetra.stubs.Placeholder;

public class PAGSdk {

    private static Context context;

    /**
     * Succeeds for a config with an app id; loads work only after that.
     */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        Placeholder.post(() -> {
            if (config.appId == null || config.appId.isEmpty()) {
                callback.fail(-1, "Empty app id");
                return;
            }
            PAGSdk.context = context.getApplicationContext();
            callback.success();
        });
    }

    /**
     * The stand-in's own: the context its placeholder views are made in, null before init.
     */
    public static Context getContext() {
        return context;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
