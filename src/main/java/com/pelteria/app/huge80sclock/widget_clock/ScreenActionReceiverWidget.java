package com.pelteria.app.huge80sclock.widget_clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

/**
 * Registered by WidgetService and BackupWorker while they redraw the clock widget. Screen off ends
 * WidgetService's per-second loop; screen on starts the service again, which restarts the loop
 * while the widget is still on the home screen. BackupWorker (API 31+) keeps its own loop.
 */
public class ScreenActionReceiverWidget extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            WidgetService.hasToRun = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("conditionWidget", false)) {
            ContextCompat.startForegroundService(context, new Intent(context, WidgetService.class));
        }
    }

    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        return filter;
    }
}
