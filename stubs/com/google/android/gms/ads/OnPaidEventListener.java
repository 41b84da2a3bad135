// Stand-in for com.google.android.gms.ads.OnPaidEventListener (play-services-ads).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
