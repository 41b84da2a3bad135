// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads). The app builds loaders but
// never calls loadAd on them, so no listener given here is ever called.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private AdLoader() {
    }

    public static final class Builder {
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(@NonNull AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
