/*
 * Stand-in helper shared by the ad SDK stand-ins in stubs/ (AdMob, Pangle, Yandex): a plain solid
 * box that shows the unit id, and delivery of SDK callbacks on the main thread.
 */
package com.solmetra.stubs;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Placeholder {

    private Placeholder() {}

    /**
     * A solid dark box with the unit id in white.
     */
    public static TextView box(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText(unitId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 70, 120));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Fills a stand-in ad view with the placeholder box.
     */
    public static void fill(ViewGroup adView, String unitId) {
        adView.removeAllViews();
        adView.addView(box(adView.getContext(), unitId), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Answers a load on the main thread: failed for an empty unit id, else loaded.
     */
    public static void load(String unitId, Runnable loaded, Runnable failed) {
        post(unitId == null || unitId.isEmpty() ? failed : loaded);
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * Full-screen ads: shown, then dismissed, each posted after show() returns.
     */
    public static void showThenDismiss(Runnable shown, Runnable dismissed) {
        post(shown);
        post(dismissed);
    }
}
