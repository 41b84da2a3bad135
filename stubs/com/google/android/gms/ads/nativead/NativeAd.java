// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads). No native ad is ever
// loaded here, so no instance exists.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public abstract void destroy();

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
