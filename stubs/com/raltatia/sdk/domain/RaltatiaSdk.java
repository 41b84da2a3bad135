package com.raltatia.sdk.domain;

// Stand-in for the RaltaTia data-collection SDK (not served here). It collects nothing: it keeps
// the on/off state it is given in the app's SharedPreferences, and a forget request clears that
// state and reports success.

import android.content.Context;
import android.content.SharedPreferences;

import com.raltatia.sdk.data.rtbf.OnForgetResettableIdListener;

public final class RaltatiaSdk {

    private static final String PREFS = "raltatia_sdk_stand_in";
    private static final String KEY_ENABLED = "data_collection_enabled";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isDataCollectionEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, false);
    }

    public static void startDataCollection(Context context) {
        prefs(context).edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public static void stopDataCollection(Context context) {
        prefs(context).edit().putBoolean(KEY_ENABLED, false).apply();
    }

    public static void requestToForgetCurrentResettableId(Context context, OnForgetResettableIdListener listener) {
        prefs(context).edit().clear().apply();
        listener.onForgetResettableId(true);
    }
}
