// Stand-in for com.AdShowHook (vendor ad hook): stands where the ad helpers showed an ad; no ad is ever
// loaded here, so there is nothing to show.
package com;

public final class AdShowHook {
    private AdShowHook() {
    }

    public static void onShowAd() {
    }

    public static void onShowRequested() {
    }
}
