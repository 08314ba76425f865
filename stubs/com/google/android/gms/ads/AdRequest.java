/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves with these calls: only
 * the members that AdMobPlatform and T call. No network is used.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
