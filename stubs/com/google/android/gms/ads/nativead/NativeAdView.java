// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (play-services-ads): the root of a native
// ad layout; it never gets an ad, so it only holds its child views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
