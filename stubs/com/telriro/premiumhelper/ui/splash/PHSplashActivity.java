package com.telriro.premiumhelper.ui.splash;

// Stand-in for the premium-helper SDK's splash base activity (SDK not part of this build). Its
// startup has nothing to wait for, so once the activity is created it hands the subclass a
// success result through x(...), posted to the main thread after onCreate.

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.telriro.premiumhelper.util.p_2;

import kotlin.Unit;

public abstract class PHSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing() && !isDestroyed()) {
                x(new p_2<>(Unit.INSTANCE));
            }
        });
    }

    protected abstract void x(p_2<Unit> result);
}
