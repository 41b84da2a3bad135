package com.google.firebase.perf.network;

// Stand-in for Firebase Performance's URL connection wrapper (firebase-perf, not served here):
// nothing is measured, the given connection is handed back as it is.

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    public static URLConnection instrument(Object connection) {
        return (URLConnection) connection;
    }
}
