package com.pelteria.app.huge80sclock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.IOException;

import replacement.ReplacementServers;

/**
 * The host's part under Robolectric, which picks this class for App in every test: it grants
 * INTERNET before App.onCreate (RevenueCat refuses to start without it), gives Firebase obviously
 * fake options (the app has no google_app_id), and points the app's one server setting at the
 * replacement servers of stubs/ on 127.0.0.1.
 */
public class TestApp extends App {
    static ReplacementServers servers;

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setApiKey("AIzaFakeFakeFakeFakeFakeFakeFakeFakeFak")
                .setProjectId("fake-project").build());
        if (servers == null) {
            try {
                servers = ReplacementServers.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("huge80sclock.server", servers.baseUrl());
        }
        super.onCreate();
    }
}
