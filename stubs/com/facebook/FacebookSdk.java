package com.facebook;

// Stand-in for facebook-core's FacebookSdk (the real one needs an app id and its own init
// provider). The app calls only getCacheDir(), with no Context: the cache directory is taken from
// the application context the app gives FirebaseApp.initializeApp at start; null before that.

import com.google.firebase.FirebaseApp;

import java.io.File;

public final class FacebookSdk {

    public static File getCacheDir() {
        try {
            return FirebaseApp.getInstance().getApplicationContext().getCacheDir();
        } catch (IllegalStateException notInitialized) {
            return null;
        }
    }
}
