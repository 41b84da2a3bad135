package com.pelteria.app.huge80sclock.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Restarts the app after a purchase: StartAsProActivity opens it in a cleared task, and it hands
 * over to the launcher route, which opens the clock again.
 */
public class SecondActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
