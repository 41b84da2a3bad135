// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads): callbacks of a
// shown full-screen ad. No ad is ever shown here, so none of them is called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
