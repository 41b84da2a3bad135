/*
 * Shows the splash layout, starts the digital clock screen, then finishes itself so that pressing
 * back from the clock does not return here.
 */
package com.pelteria.app.huge80sclock;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        startActivity(new Intent(this, DigitalClockScreen.class));
        finish();
    }
}
