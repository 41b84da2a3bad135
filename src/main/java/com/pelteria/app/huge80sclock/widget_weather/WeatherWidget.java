/*
 * Home-screen widget provider that keeps weather widget instances sized and clickable and ties
 * WeatherService to their lifetime. onUpdate and onAppWidgetOptionsChanged store each instance's
 * maximum size in shared preferences, then rescale the text from the stored width. The update
 * paths set the conditionWeather flag to true and, below API 31, start the service in the
 * foreground; the removal callbacks undo both.
 */
package com.pelteria.app.huge80sclock.widget_weather;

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

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.weather.ForecastActivity;

/**
 * Implementation of App Widget functionality.
 */
public class WeatherWidget extends AppWidgetProvider {


	/**
	 * Sets only text sizes, from the stored width w, or 100 when none is stored. The address gets
	 * w/32, the description, wind, temp and day labels get w/40, and the dates get w/50, each
	 * truncated to a whole dip. For w = 320 that gives 10, 8 and 6; for w = 100 it gives 3, 2 and
	 * 2. Any w under 50 gives the dates size 0.
	 */
	private void setSizeWeatherWidget(SharedPreferences SPWidget, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		// All instances share this one key, so an instance whose own size was not stored is sized
		// from whatever width was written last.
		int w = SPWidget.getInt("weatherWidgetW", 100);
		int min2_2 =(int)(w/50F);


	   RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);

		int min3_2 = (int)(w/32F);
		views.setTextViewTextSize(R.id.address, TypedValue.	COMPLEX_UNIT_DIP, min3_2);

		int min2_3 = (int)(w/40F);
		views.setTextViewTextSize(R.id.descrition, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.wind, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.temp, TypedValue.	COMPLEX_UNIT_DIP, min2_3);

		views.setTextViewTextSize(R.id.day_1, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.day_2, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.day_3, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.day_4, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.day_5, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.day_6, TypedValue.	COMPLEX_UNIT_DIP, min2_3);
		views.setTextViewTextSize(R.id.day_7, TypedValue.	COMPLEX_UNIT_DIP, min2_3);

		views.setTextViewTextSize(R.id.date1, TypedValue.	COMPLEX_UNIT_DIP, min2_2);
		views.setTextViewTextSize(R.id.date2, TypedValue.	COMPLEX_UNIT_DIP, min2_2);
		views.setTextViewTextSize(R.id.date3, TypedValue.	COMPLEX_UNIT_DIP, min2_2);
		views.setTextViewTextSize(R.id.date4, TypedValue.	COMPLEX_UNIT_DIP, min2_2);
		views.setTextViewTextSize(R.id.date5, TypedValue.	COMPLEX_UNIT_DIP, min2_2);
		views.setTextViewTextSize(R.id.date6, TypedValue.	COMPLEX_UNIT_DIP, min2_2);
		views.setTextViewTextSize(R.id.date7, TypedValue.	COMPLEX_UNIT_DIP, min2_2);




		// A partial update merges these size changes into the views the host already has, so the
		// click intent set elsewhere stays in place.
		appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);

	}

	/**
	 * Sends a full update that replaces the instance's views with a fresh layout carrying only the
	 * click intent, so earlier text sizes are lost until setSizeWeatherWidget runs again.
	 */
	private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);

			Intent intent = new Intent(context, ForecastActivity.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, views);





		// The flag is set before the service starts. onDisabled, and onDeleted once no instance
		// remains, set it false and stop the service.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conditionWeather", true).apply();
		Intent myService = new Intent(context, WeatherService.class);
		if (Build.VERSION.SDK_INT >= 31) {
			// The service is not started from here on API 31 and above
		} else {
			context.startForegroundService(myService);
		}

	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,int appWidgetId, Bundle newOptions) {

		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
		// The options are read again from the manager; newOptions is not used.
		Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
		// Despite the variable names, both values come from the MAX height and width options.
		int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
		int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);


		SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);
		// getInt returns 0 for a missing key, so a size is stored only when both values are
		// present and positive. Otherwise the width stored last, or 100, is used below.
		if (minWidth > 0 && minHeight > 0) {
			SP.edit().putInt("weatherWidgetW", (minWidth)).apply();
			SP.edit().putInt("weatherWidgetH", (minHeight)).apply();
		}

		setSizeWeatherWidget(SP, context, appWidgetManager, appWidgetId);


	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// Gets the instances still registered. If any remain, the flag and the service are left as
		// they are.
		int[] remaining = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget.class));
		if (remaining != null && remaining.length > 0) {
			return;
		}
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conditionWeather", false).apply();
		Intent myService = new Intent(context, WeatherService.class);
		context.stopService(myService);
	}

	@Override
	public void onDisabled(Context context) {
		// Clears the flag and stops the service without checking for remaining instances.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conditionWeather", false).apply();
		Intent myService = new Intent(context, WeatherService.class);
		context.stopService(myService);

	}

	@Override
	public void onEnabled(Context context) {

		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conditionWeather", true).apply();
		Intent myService = new Intent(context, WeatherService.class);
		if (Build.VERSION.SDK_INT >= 31) {
			// The service is not started from here on API 31 and above
		} else {
			context.startForegroundService(myService);
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
		for (int appWidgetId : appWidgetIds) {
			// The full update must come before the size update. updateAppWidget replaces the
			// views, so sizes applied first would be discarded.
			updateAppWidget(context, appWidgetManager, appWidgetId);
			Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
			int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
			int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);


			SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);

			if (minWidth > 0 && minHeight > 0) {
				SP.edit().putInt("weatherWidgetW", (minWidth)).apply();
				SP.edit().putInt("weatherWidgetH", (minHeight)).apply();
			}
			setSizeWeatherWidget(SP, context, appWidgetManager, appWidgetId);

		}

		// Attaches the same click intent to every given id in one partial update. With request
		// code 0 and FLAG_UPDATE_CURRENT, all instances share a single PendingIntent.
		final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);


		Intent intent = new Intent(context, ForecastActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntent);
		appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);



		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conditionWeather", true).apply();
		Intent myService = new Intent(context, WeatherService.class);
		if (Build.VERSION.SDK_INT >= 31) {
			// The service is not started from here on API 31 and above
		} else {
			context.startForegroundService(myService);
		}
	}
}
