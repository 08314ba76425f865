package com.solmetra.orchestra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdSize;

/**
 * Static helpers shared by the screens and the ad platforms.
 */
public class T {

    /**
     * The Java system property that holds the config server's address.
     */
    public static final String CONFIG_ADDRESS = "solmetra.config";

    private static Dialog dialog;

    /**
     * Immersive full screen: the status and navigation bars stay hidden until swiped in.
     */
    public static void hideSystemUI(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Decodes nothing: the config server's address comes from the CONFIG_ADDRESS setting. Unset,
     * it is empty and the fetch fails.
     */
    public static String decode(String encoded) {
        return System.getProperty(CONFIG_ADDRESS, "");
    }

    /**
     * True only when Google Play installed the app.
     */
    public static boolean isInstallerLegit(Context context) {
        try {
            return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Shows one non-cancelable loading dialog; a second call keeps the one showing.
     */
    public static void initDialog(Context context) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The anchored adaptive banner size for the activity's width in dp.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
    }
}
