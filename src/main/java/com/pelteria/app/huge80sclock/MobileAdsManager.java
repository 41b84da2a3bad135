package com.pelteria.app.huge80sclock;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * One instance for the whole app. The first getInstance starts the Mobile Ads SDK with the
 * application context.
 */
public class MobileAdsManager {
    private static MobileAdsManager instance;

    private MobileAdsManager(Context context) {
        MobileAds.initialize(context);
    }

    public static synchronized MobileAdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new MobileAdsManager(context.getApplicationContext());
        }
        return instance;
    }
}
