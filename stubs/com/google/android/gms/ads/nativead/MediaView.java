// Stand-in for com.google.android.gms.ads.nativead.MediaView (play-services-ads): a native ad's media
// slot; it never gets an ad, so it shows nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
