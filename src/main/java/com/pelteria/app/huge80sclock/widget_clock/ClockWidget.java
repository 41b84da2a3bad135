/*
 * Keeps a home-screen clock widget running: update and enable events set the shared
 * conditionWidget preference to true and then either schedule BackupWorker or start WidgetService.
 * On API 31 and above startBackupWorker enqueues the worker and returns true, so the service start
 * that follows it is skipped; below that the service is started, in its foreground form from API
 * 26. Tapping a widget's layout opens SettingsWidgetActivity. Removing the last widget sets the
 * flag to false and stops the service.
 */
package com.pelteria.app.huge80sclock.widget_clock;

import com.pelteria.app.huge80sclock.R;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class ClockWidget extends AppWidgetProvider {

    /** From API 31 WidgetService stops itself at once: BackupWorker redraws the widget instead. */
    private boolean startBackupWorker(Context context) {
        // Returns false below API 31, so callers fall through to starting WidgetService.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false;
        // KEEP leaves an already enqueued or running BackupWorker in place, so the repeated calls
        // from onUpdate and refreshWidget leave a single job.
        WorkManager.getInstance(context).enqueueUniqueWork("BackupWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(BackupWorker.class));
        return true;
    }

    /**
     * Sets the tap action for one widget, marks the widget as present in preferences, and makes
     * sure the worker or the service is running.
     */
    private void refreshWidget(Context ctx, AppWidgetManager appWidgetManager, int appWidgetId) {
            RemoteViews view = new RemoteViews(ctx.getPackageName(), R.layout.clock_widget);

            // Request code 0 with FLAG_UPDATE_CURRENT gives every widget the same PendingIntent;
            // from API 31 each PendingIntent must state whether it is mutable, hence
            // FLAG_IMMUTABLE.
            view.setOnClickPendingIntent(R.id.widgetLayout, PendingIntent.getActivity(ctx, 0, new Intent(ctx, SettingsWidgetActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            appWidgetManager.updateAppWidget(appWidgetId, view);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("conditionWidget", true);
            editor.apply();

            // On API 31 and above the worker takes the place of the service, so returning here
            // skips the service start.
            if (startBackupWorker(ctx)) return;
            Intent intent = new Intent(ctx, WidgetService.class);
        // From API 26 a service started while the app is in the background has to be started with
        // startForegroundService.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ctx.startForegroundService(intent);
        }else {
            ctx.startService(intent);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // If other instances of this widget remain after the deletion, the flag and the service
        // are left as they are.
        int[] remaining = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockWidget.class));
        if (remaining != null && remaining.length > 0) return;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("conditionWidget", false);
        editor.apply();
        context.stopService(new Intent(context, WidgetService.class));
    }

    /**
     * Runs when the last instance is removed; sets the flag to false and stops the service without
     * checking for remaining ids.
     */
    @Override
    public void onDisabled(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("conditionWidget", false);
        editor.apply();
        context.stopService(new Intent(context, WidgetService.class));
    }

    /**
     * Runs for the first instance; sets the flag and starts the worker or the service.
     */
    @Override
    public void onEnabled(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("conditionWidget", true);
        editor.apply();
        if (startBackupWorker(context)) return;
        Intent intent = new Intent(context, WidgetService.class);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each refreshWidget call may enqueue the worker or start the service; KEEP, and further
        // start calls on a service that is already running, do not create a second one.
        for (int appWidgetId : appWidgetIds) {
            refreshWidget(context, appWidgetManager, appWidgetId);
        }

        // Applies the same layout and tap action to all ids in one call, then sets the flag again
        // before the same choice between worker and service.
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.clock_widget);
        view.setOnClickPendingIntent(R.id.widgetLayout, PendingIntent.getActivity(context, 0, new Intent(context, SettingsWidgetActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, view);


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("conditionWidget", true);
        editor.apply();
        if (startBackupWorker(context)) return;
        Intent intent = new Intent(context, WidgetService.class);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
    }
}
