package io.bravovia;

// Stand-in for the Bravovia SDK (not served here). It collects nothing: it keeps the key, consent
// and started state it is given in the app's SharedPreferences.

import android.content.Context;
import android.content.SharedPreferences;

public final class Bravovia {

    private static final String PREFS = "bravovia_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void initialize(Context context, String key, boolean flag) {
        prefs(context).edit().putString("key", key).putBoolean("init_flag", flag).apply();
    }

    // The version of this stand-in, shown by the settings screen.
    public static String getVersionName() {
        return "stand-in";
    }

    public static void start(Context context) {
        prefs(context).edit().putBoolean("started", true).apply();
    }

    public static void stop(Context context) {
        prefs(context).edit().putBoolean("started", false).apply();
    }

    public static final class Consent {
        public static void set(Context context, boolean granted) {
            prefs(context).edit().putBoolean("consent", granted).apply();
        }
    }
}
