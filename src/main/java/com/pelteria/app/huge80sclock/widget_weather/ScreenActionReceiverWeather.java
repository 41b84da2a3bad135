package com.pelteria.app.huge80sclock.widget_weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

/**
 * Registered by WeatherService. When the screen comes on while the weather widget is on the home
 * screen, the service is started again: its running loop then refreshes the widget at once, or a
 * loop that has ended starts anew. Polling once a minute costs little, so screen off changes nothing.
 */
public class ScreenActionReceiverWeather extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("conditionWeather", false)) {
            ContextCompat.startForegroundService(context, new Intent(context, WeatherService.class));
        }
    }

    public IntentFilter getFilter() {
        return new IntentFilter(Intent.ACTION_SCREEN_ON);
    }
}
