// Stand-in for com.google.android.gms.ads.AdView (play-services-ads): a banner on a device that gets no
// ad. Every load fails and the view shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Calls back onAdFailedToLoad (no fill) later on the main thread. */
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    /** Drops the listener and any callback still pending. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        adListener = null;
    }
}
