// Stand-in for com.singular.sdk.Singular (Singular attribution SDK). It keeps what it is given, but there
// is no Singular server here: events are sent nowhere.
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

public final class Singular {
    private static SingularConfig config;
    private static String fcmDeviceToken;

    private Singular() {
    }

    public static void init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
    }

    public static void setFCMDeviceToken(String token) {
        fcmDeviceToken = token;
    }

    /** Ignored before init; after it, logged only. */
    public static void adRevenue(SingularAdData data) {
        if (config != null) {
            Log.d("Singular", "ad revenue not sent: " + data.adPlatform + " " + data.revenue + " " + data.currency);
        }
    }
}
