/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves with these calls: only
 * the members that AdMobPlatform and T call. No network is used.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * The stand-in's own: the error for a request whose unit id is empty.
     */
    static LoadAdError emptyUnit() {
        return new LoadAdError(1, "Invalid request: empty ad unit id");
    }
}
