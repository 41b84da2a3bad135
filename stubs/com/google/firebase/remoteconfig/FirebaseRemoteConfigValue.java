package com.google.firebase.remoteconfig;

// Stand-in for Firebase Remote Config's parameter value (firebase-config, not served here).
public interface FirebaseRemoteConfigValue {
    String asString();
}
