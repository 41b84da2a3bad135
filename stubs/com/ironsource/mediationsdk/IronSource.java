// Stand-in for com.ironsource.mediationsdk.IronSource (ironSource mediation SDK). There is no ad network
// here: banners are created empty and never get an ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

public final class IronSource {
    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Takes the banner off the screen. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
