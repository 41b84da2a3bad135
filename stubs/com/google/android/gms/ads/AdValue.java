// Stand-in for com.google.android.gms.ads.AdValue (play-services-ads): what a paid event reports. No ad
// is ever shown here, so no paid event occurs and no value is made.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdValue {
    @NonNull
    public abstract String getCurrencyCode();

    public abstract long getValueMicros();
}
