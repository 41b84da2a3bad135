package com.cellrebel.sdk;

// Stand-in for CellRebel's measurement SDK (cellrebel-sdk, not served here): it keeps what init
// is given and measures nothing.

import android.content.Context;

public final class CRMeasurementSDK {

    private static String clientKey;
    private static String userId;

    public static synchronized void init(Context context, String clientKey, String userId) {
        CRMeasurementSDK.clientKey = clientKey;
        CRMeasurementSDK.userId = userId;
    }
}
