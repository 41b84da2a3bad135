package com.pelteria.app.huge80sclock.widget_clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pelteria.app.huge80sclock.R;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Redraws the clock widget about once a second from a background thread. doWork stays open until
 * that loop ends or setup fails, or returns at once when another worker's loop is already running.
 */
public class BackupWorker extends Worker {
    private static final String TAG = "BackupWorker";
    private AppWidgetManager appWidgetManager;
    private int minScreen;
    ClockWidgetRenderer widgetRenderer;
    /**
     * Starts as retry. The polling thread, or a worker that finds a loop already running, sets
     * success and doWork's catch sets failure, each just before the latch is released.
     */
    final Result[] result = {Result.retry()};
    CountDownLatch countDownLatch = new CountDownLatch(1);
    private SharedPreferences SP;
    Context context;
    private ComponentName widget;
    private RemoteViews views;
    private ScreenActionReceiverWidget screenactionreceiver;
    private static ScreenActionReceiverWidget registeredReceiver;
    /**
     * Static, so it is shared by every worker in the process. Only the first worker to get here
     * starts a thread, and only that thread clears it.
     */
    public static boolean hasToRun = false;
    private Handler mHandler;

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
        Set<String> tags = workerParams.getTags();
        SP = PreferenceManager.getDefaultSharedPreferences(context);

    }

    private void initiateWidgetRender() {
        System.out.println("onCreate Widget Service");
        Log.d(TAG, "backup worker--> initiateWidgetRender");
        widgetRenderer = new ClockWidgetRenderer(context);

        // The thread uses the handler, renderer, preferences and latch of the worker that started
        // it.
        if (!hasToRun) {
            mHandler = new Handler(Looper.getMainLooper());
            hasToRun = true;
            startProgress();
        } else {
            result[0] = Result.success();
            countDownLatch.countDown();
        }



        screenactionreceiver = new ScreenActionReceiverWidget();
        try {
            // From API 33 the overload with an export flag is used. A failed registration is only
            // printed, and setup continues.
            if (registeredReceiver != null) {
                try {
                    context.unregisterReceiver(registeredReceiver);
                } catch (IllegalArgumentException ignored) {
                }
                registeredReceiver = null;
            }
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(screenactionreceiver, screenactionreceiver.getFilter(),	Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(screenactionreceiver, screenactionreceiver.getFilter());
            }
            registeredReceiver = screenactionreceiver;
        } catch (Exception e) {
            System.out.println(" registerReceiver(screenactionreceiver, screenactionreceiver.getFilter()); non chiamato");
        }



        SP.edit().putBoolean("conditionWidget", true).apply();


        views = new RemoteViews(context.getPackageName(), R.layout.clock_widget);
        Intent configIntent = new Intent(context, SettingsWidgetActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. With request code 0,
        // FLAG_UPDATE_CURRENT updates one shared PendingIntent.
        PendingIntent configPendingIntent= PendingIntent.getActivity(context, 0, configIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widgetLayout, configPendingIntent);

        appWidgetManager = AppWidgetManager.getInstance(context);

        widget = new ComponentName(context,
                ClockWidget.class);

        // Addressed by ComponentName, so every ClockWidget instance gets these views.
        appWidgetManager.updateAppWidget(widget, views);
    }

    private void startProgress() {
        Log.d(TAG, "startProgress!");
        // Fire off a thread to do some work
        new Thread(() -> {
            while (hasToRun) {
                Log.d(TAG, "thread has to run....");
                // Refresh the widget on the main thread
                mHandler.post(() -> {
                    widgetRenderer.goUpdateWidget();
                });

                // A missing key counts as true and keeps the loop running; only an explicit false
                // ends it.
                if (!SP.getBoolean("conditionWidget", true)) {
                    hasToRun = false;
                    result[0] = Result.success();
                    countDownLatch.countDown();
                }

                // An interrupt is only logged; the loop keeps going while hasToRun is true.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Log.d(TAG, "error in thread sleep->" + e.toString());
                }
            }
        }).start();


    }


    @NonNull
    @Override
    public Result doWork() {
        // Any Throwable during setup marks failure and releases the latch, so the await below
        // returns.
        try {
            initiateWidgetRender();
        } catch (Throwable throwable) {
            Log.d(TAG, "failed with... " + throwable.toString());

            result[0] = Result.failure();
            countDownLatch.countDown();
        }
        try {
            // Blocks the worker thread until the polling loop stops, or returns at once if another
            // worker's loop is already running. If interrupted first, the
            // current result is returned, possibly still retry.
            countDownLatch.await();
        } catch (InterruptedException e) {
        }
        return result[0];
    }


}
