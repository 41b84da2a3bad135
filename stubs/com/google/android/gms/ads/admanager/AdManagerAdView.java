// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (play-services-ads): an Ad Manager
// banner; it never gets an ad, so it shows nothing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
