package com.google.firebase.remoteconfig;

// Stand-in for Firebase Remote Config's settings (firebase-config, not served here). The only
// setting callers give is the fetch interval, which paces nothing since no fetch reaches a server.
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
