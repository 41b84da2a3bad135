/*
 * Widget provider for the weather_widget layout that opens ForecastActivity on tap and keeps
 * WeatherService started while instances exist. Updates go through setupWidget, which binds the
 * tap action, sets the shared "conditionWeather" flag and starts the service, and then through
 * updateWidgetTextSizes, which scales the text from a width saved in preferences. A size change
 * stores the reported dimensions and reruns the scaling. onDeleted, once no instance is left, and
 * onDisabled both clear the flag and stop the service.
 */
package com.pelteria.app.huge80sclock;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.RemoteViews;

public class WeatherWidget extends AppWidgetProvider {

    /**
     * Sends a fresh layout with only the tap action set, so any text sizes applied earlier are
     * reset until updateWidgetTextSizes runs again.
     */
    private void setupWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        @SuppressLint("RemoteViewLayout") RemoteViews views = new RemoteViews( context.getPackageName(), R.layout.weather_widget );

        Intent intent = new Intent( context, ForecastActivity.class );
        // Request code 0 and the same Intent serve every instance, so all instances share one
        // PendingIntent; a mutability flag such as FLAG_IMMUTABLE is mandatory from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity ( context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT );
        views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntent);
        appWidgetManager.updateAppWidget( appWidgetId, views );

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean ( "conditionWeather", true ).apply();

        Intent startIntent = new Intent( context, WeatherService.class );
        // From API 26 a background start must use startForegroundService, after which the service
        // is expected to call startForeground promptly; older versions use startService.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // The maximum dimensions are stored under the W and H keys. As in onUpdate, zero values
        // are not written.
        final Bundle options = appWidgetManager.getAppWidgetOptions ( appWidgetId );
        // Values are in dp, the same unit that updateWidgetTextSizes divides.
        final int minHeight  = options.getInt ( AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT );
        final int minWidth   = options.getInt ( AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH );

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (minWidth > 0 && minHeight > 0) {
            // One pair of keys serves every instance, so the size last stored by any instance sets
            // the text of all of them.
            prefs.edit().putInt ( "weatherWidgetW", minWidth ).apply();
            prefs.edit().putInt ( "weatherWidgetH", minHeight ).apply();
        }

        updateWidgetTextSizes(prefs, context, appWidgetManager, appWidgetId);
    }

    private void updateWidgetTextSizes(SharedPreferences prefs, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Each size is truncated after division. The default 100 gives small 2, medium 2 and large
        // 3 dp, while 320 gives 6, 8 and 10. The divisors 50, 40 and 32 keep small at most medium
        // and medium at most large.
        int widgetW = prefs.getInt("weatherWidgetW", 100); // Valor di default se non trovato

        // Calcola le dimensioni del font in base alla larghezza del widget
        int smallTextSize = (int)(widgetW / 50f);
        int mediumTextSize = (int)(widgetW / 40f);
        int largeTextSize = (int)(widgetW / 32f);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);

        // Applica le nuove dimensioni a tutti i TextView necessari
        views.setTextViewTextSize(R.id.address, TypedValue.COMPLEX_UNIT_DIP, largeTextSize); // Nome città

        // Dettagli meteo
        views.setTextViewTextSize(R.id.descrition, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.wind, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);

        // Giorni della settimana
        views.setTextViewTextSize(R.id.day_1, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.day_2, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.day_3, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.day_4, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.day_5, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.day_6, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);
        views.setTextViewTextSize(R.id.day_7, TypedValue.COMPLEX_UNIT_DIP, mediumTextSize);

        // Date dei giorni della settimana
        views.setTextViewTextSize(R.id.date1, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        views.setTextViewTextSize(R.id.date2, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        views.setTextViewTextSize(R.id.date3, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        views.setTextViewTextSize(R.id.date4, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        views.setTextViewTextSize(R.id.date5, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        views.setTextViewTextSize(R.id.date6, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        views.setTextViewTextSize(R.id.date7, TypedValue.COMPLEX_UNIT_DIP, smallTextSize);

        // Bound again because updateAppWidget below replaces the layout set by setupWidget;
        // without this, the resized widget would not respond to taps.
        Intent intent = new Intent( context, ForecastActivity.class );
        PendingIntent pendingIntent = PendingIntent.getActivity ( context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT );
        views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntent);

        // Aggiorna il widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Runs for every removed instance, even when others remain; the flag is cleared and the
     * service is stopped only when no instance remains.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

        int[] remaining = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget.class));
        if (remaining.length > 0) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean ( "conditionWeather", false ).apply();
        Intent intent = new Intent( context, WeatherService.class );
        context.stopService(intent);
    }

    @Override
    public void onDisabled(Context context) {

        // Runs when the last instance is gone and repeats the cleanup in onDeleted. If both run
        // for the same removal, false is stored twice, and stopService on a service that is not
        // running just returns false.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean ( "conditionWeather", false ).apply();
        Intent intent = new Intent( context, WeatherService.class );
        context.stopService(intent);
    }

    @Override
    public void onEnabled(Context context) {

        // Runs when the first instance is added. A following onUpdate starts the service again,
        // which only delivers another start request to the running service.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean ( "conditionWeather", true ).apply();
        Intent intent = new Intent( context, WeatherService.class );

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is rebuilt by setupWidget and then resized, so the flag write and service start
        // happen once per id and once more after the loop.
        for (int id : appWidgetIds) {
            setupWidget(context, appWidgetManager, id);

            // Ridimensiona il testo in base allo spazio disponibile
            Bundle options = appWidgetManager.getAppWidgetOptions(id);
            // If either value is 0, nothing is stored, and the width saved earlier, or the default
            // 100, is used.
            int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Assicurati che non siano zero o negativi
            if (minWidth > 0 && minHeight > 0) {
                prefs.edit().putInt("weatherWidgetW", minWidth).apply();
                prefs.edit().putInt("weatherWidgetH", minHeight).apply();
            }

            // Aggiorna le dimensioni del testo nel widget
            updateWidgetTextSizes(prefs, context, appWidgetManager, id);
        }

        @SuppressLint("RemoteViewLayout") RemoteViews views = new RemoteViews( context.getPackageName(), R.layout.weather_widget );

        Intent intent = new Intent( context, ForecastActivity.class );
        PendingIntent pendingIntent = PendingIntent.getActivity ( context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT );
        views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntent);
        // partiallyUpdateAppWidget merges only the tap action into each instance's current views,
        // keeping the text sizes just applied; a full update here would reset them.
        appWidgetManager.partiallyUpdateAppWidget( appWidgetIds, views );

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean ( "conditionWeather", true ).apply();

        Intent startIntent = new Intent( context, WeatherService.class );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }
}
