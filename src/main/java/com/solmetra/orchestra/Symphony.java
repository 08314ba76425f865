/*
 * Picks which network's platform shows each ad slot by walking that slot's list in the config
 * stored under "json" in the "prefs" preferences. Each public display call starts the chain at
 * position 0. The platforms receive their position, and the matching Fallback method resumes the
 * chain one step further down. Steps repeat until a platform is called or network() returns -1.
 * The static context that config() reads comes from AppOpen.onCreate, and AppOpen shows open ads
 * only after initialize has run.
 */
package com.solmetra.orchestra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the stored config and runs each ad slot through its ordered list of networks:
 * 1 MAX, 2 Pangle, 3 Yandex, 5 AdMob, 6 Meta. The lists sit under "ads" as "small", "medium",
 * "large" and "open"; "forward" and "backward" switch the ads shown on entering and leaving screens.
 */
public class Symphony {

    /**
     * Application context set in AppOpen.onCreate. While it is null, config() returns null, every
     * list reads as empty, and each chain ends at its first step.
     */
    private static Context context;
    /**
     * Set true by initialize after all five SDKs have been started, and reset in AppOpen.onCreate.
     * AppOpen shows no open ad while it is false.
     */
    private static boolean initialized;

    /**
     * The config that Splash stored, parsed; null when there is none or it does not parse.
     */
    public static JSONObject config() {
        // The raw string is read on every call, so a config stored a moment ago is used by the
        // very next lookup. The file name and key must match what PlatformsTest.store writes.
        String json = context != null ? context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("json", null) : null;
        try {
            return json != null ? new JSONObject(json) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Every network's SDK is started on this activity first. Only then does the flag let the next
     * return to the foreground show an open ad.
     */
    public static void initialize(Activity activity) {
        MaxPlatform.initialize(activity);
        PanglePlatform.initialize(activity);
        YandexPlatform.initialize(activity);
        AdMobPlatform.initialize(activity);
        MetaPlatform.initialize(activity);
        initialized = true;
    }

    /**
     * The network at this position of the slot's list, or -1 when the list is used up.
     */
    private static int network(String slot, int position) {
        // The config is read afresh at each step. A missing "ads" object, a missing slot or a JSON
        // null gives an empty array, as JTest checks, so the result is -1. A slot holding a
        // non-array gives null, which is also -1. Example: with "small":[2,3], position 0 gives 2,
        // position 1 gives 3 and position 2 gives -1.
        JSONArray list = J.arrFromObj(slot, J.objFromObj("ads", config()));
        return list != null && position < list.length() ? list.optInt(position) : -1;
    }

    /**
     * Public entry point, always starting at the head of the "small" list.
     */
    public static void displaySmallAd(AdSpace adSpace) {
        displaySmallAd(adSpace, 0);
    }

    /**
     * Takes the position that just failed and resumes the chain at the next one.
     */
    public static void displaySmallAdFallback(int network, AdSpace adSpace, int position) {
        displaySmallAd(adSpace, position + 1);
    }

    private static void displaySmallAd(AdSpace adSpace, int position) {
        // A number that matches no case, such as 4, falls to default and is skipped at once by
        // recursion. A list of unknown numbers therefore ends at -1 with nothing shown.
        switch (network("small", position)) {
            case -1: break;
            // Each platform gets its own position, which is the value the Fallback method needs to
            // continue from the right place.
            case 1: MaxPlatform.showMaxSmallAd(adSpace, position); break;
            case 2: PanglePlatform.showPangleSmallAd(adSpace, position); break;
            case 3: YandexPlatform.showYandexBanner(adSpace, position); break;
            case 5: AdMobPlatform.showAdMobSmallAd(adSpace, position); break;
            case 6: MetaPlatform.showMetaSmallAd(adSpace, position); break;
            default: displaySmallAd(adSpace, position + 1);
        }
    }

    public static void displayMediumAd(AdSpace adSpace) {
        displayMediumAd(adSpace, 0);
    }

    public static void displayMediumAdFallback(int network, AdSpace adSpace, int position) {
        displayMediumAd(adSpace, position + 1);
    }

    private static void displayMediumAd(AdSpace adSpace, int position) {
        // Same walk over the "medium" list. Here Yandex is reached through its medium-ad call
        // rather than its banner.
        switch (network("medium", position)) {
            case -1: break;
            case 1: MaxPlatform.showMaxMediumAd(adSpace, position); break;
            case 2: PanglePlatform.showPangleMediumAd(adSpace, position); break;
            case 3: YandexPlatform.showYandexMediumAd(adSpace, position); break;
            case 5: AdMobPlatform.showAdMobMediumAd(adSpace, position); break;
            case 6: MetaPlatform.showMetaMediumAd(adSpace, position); break;
            default: displayMediumAd(adSpace, position + 1);
        }
    }

    /**
     * Public entry point for the "large" list. The intent may be null when no screen should follow
     * the ad.
     */
    public static void displayLargeAd(Context context, Intent intent) {
        displayLargeAd(context, intent, 0);
    }

    /**
     * Resumes the large chain after the failed position, passing the same context and intent
     * along.
     */
    public static void displayLargeAdFallback(int network, Context context, Intent intent, int position) {
        displayLargeAd(context, intent, position + 1);
    }

    /**
     * With the list used up, the loading dialog goes and the intent, if any, starts.
     */
    private static void displayLargeAd(Context context, Intent intent, int position) {
        switch (network("large", position)) {
            // Closing the dialog happens even with a null intent. SymphonyTest uses this as the
            // only trace that a forward or backward ad ran to its end.
            case -1:
                T.dismissDialog();
                if (intent != null) context.startActivity(intent);
                break;
            // The platforms receive the intent, so the next screen starts only at the ad's end. In
            // PlatformsTest the intent starts only after the looper runs.
            case 1: MaxPlatform.showMaxInterstitial(context, intent, position); break;
            case 2: PanglePlatform.showPangleLargeAd(context, intent, position); break;
            case 3: YandexPlatform.showYandexLargeAd(context, intent, position); break;
            case 5: AdMobPlatform.showAdMobLargeAd(context, intent, position); break;
            case 6: MetaPlatform.showMetaLargeAd(context, intent, position); break;
            default: displayLargeAd(context, intent, position + 1);
        }
    }

    public static void displayOpenAdFallback(int network, Activity activity, int position) {
        displayOpenAd(activity, position + 1);
    }

    /**
     * Open ads come only from MAX, Pangle and AdMob. A 3 or 6 falls to default and is skipped, so
     * "open":[3,2] reaches Pangle at position 1.
     */
    private static void displayOpenAd(Activity activity, int position) {
        switch (network("open", position)) {
            case -1: break;
            case 1: MaxPlatform.showMaxOpenAd(activity, position); break;
            case 2: PanglePlatform.showPangleOpenAd(activity, position); break;
            case 5: AdMobPlatform.showAdMobOpenAd(activity, position); break;
            default: displayOpenAd(activity, position + 1);
        }
    }

    public static void displayForwardAd(Activity activity) {
        // The switch reads false when the config, "ads" or the key is missing, and then no ad
        // shows. The chain runs with a null intent, so it starts no screen at its end.
        if (J.boolFromObj("forward", J.objFromObj("ads", config()))) displayLargeAd(activity, null);
    }

    public static void displayBackwardAd(Activity activity) {
        if (J.boolFromObj("backward", J.objFromObj("ads", config()))) displayLargeAd(activity, null);
    }

    /**
     * The app's Application: hands Symphony the app context and, once the SDKs are initialized,
     * shows an open ad on the activity that brings the app back to the foreground.
     */
    public static class AppOpen extends Application implements Application.ActivityLifecycleCallbacks {

        /**
         * Checked by onActivityStarted. While true, no open ad starts on a return to the
         * foreground. SymphonyTest sets it by hand to check this.
         */
        public static boolean isShowingOpenAd = false;

        /**
         * Number of activities between onActivityStarted and onActivityStopped. Zero means no
         * screen of the app is visible.
         */
        private int started = 0;

        @Override
        public void onCreate() {
            super.onCreate();
            // Must be set before any screen reads config(). Application.onCreate runs before any
            // activity is created.
            context = getApplicationContext();
            // Cleared on each Application creation, so open ads wait until initialize runs again.
            initialized = false;
            registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old count, so only the start that lifts the count
            // from 0 to 1 can show an open ad. When moving between screens, Android starts the new
            // one before stopping the old one, so the count stays above 0 and no ad shows.
            if (started++ == 0 && initialized && !isShowingOpenAd) displayOpenAd(activity, 0);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Each stop undoes one start. After the last screen stops, the count is back at 0 and
            // the next start counts as a return.
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override
        public void onActivityResumed(Activity activity) { }

        @Override
        public void onActivityPaused(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) { }
    }
}
