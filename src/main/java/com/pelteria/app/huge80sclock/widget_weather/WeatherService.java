/*
 * Keeps the weather home-screen widget filled: a foreground service runs a background loop that,
 * once a minute, posts a ForecastTask to the main thread. The task downloads current conditions
 * and a daily forecast from OpenWeatherMap at most hourly and caches the raw JSON in default
 * SharedPreferences. doDailyForecast then parses that cache with Gson, fills a RemoteViews with
 * the place name, current readings, seven day columns and per-day temperature graphs, and pushes
 * it to every WeatherWidget instance. The preference flag conditionWeather and the static
 * hasToRunWeather together decide whether the loop keeps going. The scale and offset fields must
 * be computed in doDailyForecast before BuildUpdateTemp draws any column.
 */
package com.pelteria.app.huge80sclock.widget_weather;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.weather.ForecastActivity;
import com.pelteria.app.huge80sclock.weather.models.DailyList;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataDaily;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataNow;
import com.pelteria.app.huge80sclock.network.ServerHost;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * Service owning the widget's refresh cycle; its fields hold the widget view state and the graph
 * scaling that doDailyForecast and BuildUpdateTemp share.
 */
public class WeatherService extends Service {

    /**
     * Default shared preferences: the source of cached JSON, last coordinates, display options and
     * the run flag conditionWeather.
     */
    private SharedPreferences SP;
    /**
     * locale drives the API language and the date and weekday formatting; localeForNumbers formats
     * temperatures and wind speeds.
     */
    private Locale locale, localeForNumbers;
    /**
     * Last raw current-weather response fetched by this instance; it is only logged when the
     * cached copy is empty.
     */
    private String actualWeather = "";
    /**
     * Rebuilt from scratch on each doDailyForecast, so earlier actions do not pile up in the
     * RemoteViews.
     */
    private RemoteViews views;
    private AppWidgetManager appWidgetManager;
    private ComponentName widget;
    /**
     * Created on the thread that runs onCreate or onStartCommand, which is the main thread for a
     * service, so work posted from the polling thread runs there.
     */
    private Handler mHandler;
    /**
     * Set only when onCreate takes the foreground path; otherwise it stays null, which the
     * shutdown branch checks before cancelling notification 202.
     */
    private NotificationManager notificationManager;
    /**
     * Parsed daily forecast, read by BuildUpdateTemp for column i and its neighbours.
     */
    private WeatherDataDaily weatherDataDaily;
    /**
     * Screen density multiplier from the system metrics; it converts the dp sizes stored in
     * preferences into bitmap pixels.
     */
    private float dp;
    private ScreenActionReceiverWeather screenActionReceiverWeather;
    /**
     * Linear maps from temperatures onto the 10..100 graph scale, set in doDailyForecast before
     * any BuildUpdateTemp call; the Min pair is for daily lows and the Max pair for daily highs.
     */
    private double scaleMin, scaleMax, offsetMin, offsetMax;
    private final CustomManager customManager = new CustomManager();
    /**
     * Static, so it outlives a single service instance in the process: true means a polling thread
     * was already started, and a later onCreate or onStartCommand then runs only one ForecastTask.
     */
    public static boolean hasToRunWeather;

    /**
     * Binding is not offered; returning null leaves any client unbound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("onBind Widget Service");
        return null;
    }

    /**
     * Sets up the foreground notification, the locales, the screen receiver and the initial widget
     * view, then either starts the polling thread or runs a single refresh.
     */
    @Override
    public void onCreate() {
        System.out.println("create weather widget");

        SP = PreferenceManager.getDefaultSharedPreferences(this);

        // The flag is read before this method sets it to true further down, so a start with the
        // flag still false skips the foreground notification.
        if (SP.getBoolean("conditionWeather", false)) {
            // The same id that the shutdown branch in startProgress cancels.
            int notifyID = 202;
            notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id and its visible name both come from the same string resource.
            String CHANNEL_ID = getResources().getString(R.string.weather_widget_text);
            String CHANNEL_NAME = getResources().getString(R.string.weather_widget_text);
            // IMPORTANCE_NONE keeps the ongoing notification out of the shade, and badges are
            // turned off as well.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            channel.setImportance(NotificationManager.IMPORTANCE_NONE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);

            Notification notification;
            notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setOngoing(true)
                    .setContentTitle(getResources().getString(R.string.weather_widget_text))
                    .setContentText(getResources().getString(R.string.widgetActivated))
                    .setSmallIcon(R.drawable.w03d)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setCategory(Notification.CATEGORY_ALARM)
                    .setTicker(getText(R.string.widgetActivated)).build();
            // From Android Q on, the call carries the location foreground-service type; older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notifyID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else startForeground(notifyID, notification);

        }

        locale = customManager.setLanguage(this);
        localeForNumbers = customManager.setLocaleForNumbers(this);

        // Marks the widget as running; the polling loop stops once this turns false.
        SP.edit().putBoolean("conditionWeather", true).apply();

        screenActionReceiverWeather = new ScreenActionReceiverWeather();

        // From API 33, dynamically registered receivers must state whether they are exported; any
        // registration failure is only logged and the service carries on without the receiver.
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(screenActionReceiverWeather, screenActionReceiverWeather.getFilter(), RECEIVER_EXPORTED);
            } else {
                registerReceiver(screenActionReceiverWeather, screenActionReceiverWeather.getFilter());
            }
        } catch (Exception e) {
            System.out.println(" registerReceiver(screenActionReceiverWeather, screenActionReceiverWeather.getFilter()); non chiamato");
        }

        // Taken from the system display metrics rather than from this context's resources.
        dp = Resources.getSystem().getDisplayMetrics().density;

        // Initial view: a tap anywhere in the widget layout opens ForecastActivity, and
        // FLAG_IMMUTABLE satisfies the mutability flag that recent Android versions require on a
        // PendingIntent.
        views = new RemoteViews(this.getPackageName(), R.layout.weather_widget);
        appWidgetManager = AppWidgetManager.getInstance(this);
        widget = new ComponentName(this, WeatherWidget.class);
        Intent intentForecast = new Intent(this, ForecastActivity.class);
        PendingIntent pendingIntentForecast = PendingIntent.getActivity(this, 0, intentForecast,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntentForecast);

        // First start in the process shows the collecting-data text and launches the polling
        // thread; any later start just refreshes once.
        if (!hasToRunWeather) {
            views.setTextViewText(R.id.address, getResources().getString(R.string.collectingData));

            mHandler = new Handler();
            startProgress();
            hasToRunWeather = true;
        } else {
            new ForecastTask().execute();
        }

        // Pushes this initial view to all instances of the WeatherWidget provider.
        appWidgetManager.updateAppWidget(widget, views);

    }

    /**
     * Returning true asks the system to call onRebind on later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("onUnbind Widget Service");

        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        System.out.println("onRebind Widget Service");
    }

    /**
     * Broadcasts the restart action, unregisters the screen receiver and clears conditionWeather;
     * the polling thread notices the cleared flag on its next pass and ends after that pass's
     * sleep.
     */
    @Override
    public void onDestroy() {
        System.out.println("onDestroy Weather Service");
        sendBroadcast(new Intent("ac.in.ActivityRecognition.RestartSensor"));
        if (screenActionReceiverWeather != null) {
            try {
                unregisterReceiver(screenActionReceiverWeather);
            } catch (Exception e) {
                System.out.println("unregisterReceiver(screenActionReceiverWeather); non chiamato");
            }
        }
        // Clearing the flag is what stops the polling thread, and the next onCreate reads this
        // false value and so skips the foreground notification.
        SP.edit().putBoolean("conditionWeather", false).apply();
        stopSelf();

        super.onDestroy();
    }

    /**
     * Runs on every startService call; START_STICKY lets the system recreate the service after
     * killing it, with a null intent that this method never reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand Weather Service");

        SP.edit().putBoolean("conditionWeather", true).apply();

        // Same branch as in onCreate, but without the collecting-data text.
        if (!hasToRunWeather) {
            mHandler = new Handler();
            startProgress();
            hasToRunWeather = true;
        } else {
            new ForecastTask().execute();
        }

        return START_STICKY;
    }

    /**
     * Starts a plain thread that loops while hasToRunWeather is true: each pass posts one tick to
     * mHandler, checks conditionWeather, then sleeps 60 000 ms. mHandler must be assigned before
     * this call because the thread uses it at once.
     */
    private void startProgress() {
        hasToRunWeather = true;

        Thread thread = new Thread(() -> {
            System.out.println("run weather " + hasToRunWeather);
            while (hasToRunWeather) {
                // The tick runs on the handler's thread: it may shut the widget down, then starts
                // a ForecastTask.
                mHandler.post(() -> {
                    // Trial expired and nothing purchased: shut the widget down
                    if (System.currentTimeMillis() >= SP.getLong("meteo_one_day", 0) && !SP.getBoolean("purchase_weather_upgrade", false) && !SP.getBoolean("huge_digital_clock_subscription", false) && !SP.getBoolean("purchase_all_features_upgrade", false)) {
                        // A missing meteo_one_day reads as 0, which counts as already passed.
                        // Shutdown clears the run flag, stops the service and the loop, drops
                        // notification 202 and disables the WeatherWidget provider component
                        // without killing the app process.
                        SP.edit().putBoolean("conditionWeather", false).apply();
                        stopSelf();
                        hasToRunWeather = false;
                        if (notificationManager != null)
                            notificationManager.cancel(202);
                        getApplicationContext().getPackageManager().setComponentEnabledSetting(
                                new ComponentName(getApplicationContext(), WeatherWidget.class),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    new ForecastTask().execute();

                });

                // Checked on the polling thread after posting, so the tick already posted still
                // runs; the loop then ends after the following sleep.
                if (!SP.getBoolean("conditionWeather", false)) {
                    hasToRunWeather = false;
                    WeatherService.this.stopSelf();
                }
                try {
                    // One minute between ticks; an interrupt is only logged and the loop
                    // continues.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    System.out.println("error startProgress weatherwidget " + e);
                }
            }
        });
        thread.start();

    }

    /**
     * Fetches off the main thread and renders on it: doInBackground refreshes the cached JSON when
     * it is due, and onPostExecute redraws from the cache even when nothing was fetched.
     */
    class ForecastTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // A coordinate equal to 0 is treated as no location yet, so no request is made.
            if (SP.getFloat("lastLatitude", (float) 0.0) != 0.0 && SP.getFloat("lastLongitude", (float) 0.0) != 0.0) {
                // Refresh at most once per hour unless cached data is missing
                if (SP.getLong("updateWeatherForecast", 0) + 3600000 < System.currentTimeMillis() || SP.getString("dailyWeather", "").isEmpty() || SP.getString("actualWeather", "").isEmpty()) {
                    // Reaching here means 3 600 000 ms, one hour, has passed since the stamp or a
                    // cached string is empty; a stamp at time T skips every tick up to T plus 60
                    // minutes.
                    System.out.println("update weather widget");
                    // The stamp is written before the requests, so a failed fetch is not retried
                    // every minute; the empty-cache checks still force a retry while either cached
                    // string is empty.
                    SP.edit().putLong("updateWeatherForecast", System.currentTimeMillis()).apply();
                    // Current conditions in metric units, with text in the language of locale.
                    String lAcweather = "https://api.openweathermap.org/data/2.5/weather?lat=" + SP.getFloat("lastLatitude", (float) 0.0) + "&lon=" + SP.getFloat("lastLongitude", (float) 0.0) + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" + locale.getLanguage();
                    actualWeather = connect(lAcweather);
                    // An empty string means connect failed, and the previous cached JSON is then
                    // kept.
                    if (!actualWeather.equals("")) {
                        SP.edit().putString("actualWeather", actualWeather).apply();
                    }
                    // Daily forecast asking for 16 days; the rendering uses only the first seven.
                    String lDayweather = "https://api.openweathermap.org/data/2.5/forecast/daily?lat=" + SP.getFloat("lastLatitude", (float) 0.0) + "&lon=" + SP.getFloat("lastLongitude", (float) 0.0) + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&cnt=16&lang=" + locale.getLanguage();
                    String dayweather = connect(lDayweather);
                    if (!dayweather.equals("")) {
                        SP.edit().putString("dailyWeather", dayweather).apply();
                    }


                }
            } else {
                // No location yet, so the widget keeps showing the collecting-data text.
                views.setTextViewText(R.id.address, getResources().getString(R.string.collectingData));
                appWidgetManager.updateAppWidget(widget, views);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns.
            doDailyForecast();
        }
    }

    /**
     * Performs a GET and returns the whole body, or an empty string on any IOException, including
     * an HTTP error status, which getInputStream reports as an IOException. The address first goes
     * through ServerHost.url, and the connection is wrapped for Firebase Performance monitoring.
     * Static and stateless, so it needs no service instance.
     */
    public static String connect(final String strUrl) {
        HttpURLConnection urlConnection = null;
        BufferedReader bufferedReader = null;
        try {
            URL url = new URL(ServerHost.url(strUrl));
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Allows 10 s to connect and 10 s per read; a timeout surfaces as an IOException and
            // so gives the empty string.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            InputStream inputStream = urlConnection.getInputStream();
            bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            // Lines are joined without separators, which keeps a JSON body intact.
            while ((line = bufferedReader.readLine()) != null)
                stringBuilder.append(line);

            return stringBuilder.toString();

        } catch (IOException e) {
            System.out.println("url error connect " + e);
        } finally {
            // This cleanup runs after the success return as well as on the failure path.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) urlConnection.disconnect();
        }
        return "";
    }

    /**
     * Rebuilds the widget view from the cached JSON: place name, current readings, seven day
     * columns and graphs, then one updateAppWidget call. The daily list must hold at least seven
     * days and every icon code must be one BuildUpdateImage knows, or this method throws.
     */
    private void doDailyForecast() {
        views = new RemoteViews(this.getPackageName(), R.layout.weather_widget);
        appWidgetManager = AppWidgetManager.getInstance(this);
        widget = new ComponentName(this, WeatherWidget.class);
        Intent intentForecast = new Intent(this, ForecastActivity.class);
        PendingIntent pendingIntentForecast = PendingIntent.getActivity(this, 0, intentForecast,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.weatherWidgetLayout, pendingIntentForecast);
        // Gson returns null for an empty string, so a missing cache yields null objects; both
        // parsed results are also stored on the App instance.
        Gson gson = new Gson();
        WeatherDataNow weatherDataNow = gson.fromJson(SP.getString("actualWeather", ""), WeatherDataNow.class);
        App.getInstance().setWeatherDataNow(weatherDataNow);
        weatherDataDaily = gson.fromJson(SP.getString("dailyWeather", ""), WeatherDataDaily.class);
        App.getInstance().setWeatherDataDaily(weatherDataDaily);

        String displayedName;
        // The default name is the API's place name plus country; a Geocoder hit replaces it.
        if (!SP.getString("actualWeather", "").equals("")) {
            displayedName = weatherDataNow.getName() + ", " + weatherDataNow.getSys().getCountry();
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(this);

                try {
                    // Asks for at most one address at the cached coordinates; locality is
                    // preferred, then the sub-admin area, then the admin area, each followed by
                    // the country name.
                    List addresses = geocoder.getFromLocation(SP.getFloat("lastLatitude", (float) 0.0), SP.getFloat("lastLongitude", (float) 0.0), 1);
                    if (addresses.size() != 0) {
                        if (((Address) addresses.get(0)).getLocality() != null) {
                            displayedName = ((Address) addresses.get(0)).getLocality() + ", " + ((Address) addresses.get(0)).getCountryName();
                        } else if (((Address) addresses.get(0)).getSubAdminArea() != null) {
                            displayedName = ((Address) addresses.get(0)).getSubAdminArea() + ", " + ((Address) addresses.get(0)).getCountryName();
                        } else {
                            displayedName = ((Address) addresses.get(0)).getAdminArea() + ", " + ((Address) addresses.get(0)).getCountryName();
                        }
                    }
                } catch (IOException e) {
                    // A failed lookup keeps the API's name.
                    System.out.println("non va address Geocoder " + e);
                }
            }

            views.setTextViewText(R.id.address, displayedName);

        } else System.out.println("actualWeather2 " + actualWeather);

        // Both caches must be present; updateAppWidget is called only inside this block, so with
        // either one missing nothing is pushed to the widget in this pass, not even the address.
        if (!SP.getString("dailyWeather", "").equals("") && weatherDataNow != null) {

            //Actual Forecast
            views.setInt(R.id.now_layout, "setBackgroundResource", R.drawable.widget_back_6);
            views.setInt(R.id.graphsLayout, "setBackgroundResource", R.drawable.widget_back_7);
            views.setImageViewBitmap(R.id.weatherIcon, BuildUpdateImage(weatherDataNow.getWeather().get(0).getIcon()));

            // Temperatures arrive in Celsius from the metric request; Fahrenheit is derived as C ×
            // 1.8 + 32, so 20 °C shows as 68.
            if (SP.getBoolean("Celsius", true)) {
                views.setTextViewText(R.id.temp, String.format(localeForNumbers, getResources().getString(R.string.Ce), weatherDataNow.getMain().getTemp()));
            } else
                views.setTextViewText(R.id.temp, String.format(localeForNumbers, getResources().getString(R.string.Fa), weatherDataNow.getMain().getTemp() * 1.8 + 32));
            // Capitalises the first character and lowercases the rest, so "light rain" becomes
            // "Light rain".
            views.setTextViewText(R.id.descrition, weatherDataNow.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + weatherDataNow.getWeather().get(0).getDescription().substring(1).toLowerCase());
            // units 0 shows km/h (m/s × 3.6, so 5 m/s is 18), 1 shows mph (18 × 0.621371 ≈ 11.2),
            // 2 shows raw m/s; any other value leaves the wind text at the layout default.
            if (SP.getInt("units", 0) == 0)
                views.setTextViewText(R.id.wind, getResources().getString(R.string.wind_Line) + ": " + String.format(localeForNumbers, getResources().getString(R.string.kmh), weatherDataNow.getWind().getSpeed() * 3.6));
            else if (SP.getInt("units", 0) == 1)
                views.setTextViewText(R.id.wind, getResources().getString(R.string.wind_Line) + ": " + String.format(localeForNumbers, getResources().getString(R.string.mph), weatherDataNow.getWind().getSpeed() * 3.6 * 0.621371));
            else if (SP.getInt("units", 0) == 2)
                views.setTextViewText(R.id.wind, getResources().getString(R.string.wind_Line) + ": " + String.format(localeForNumbers, getResources().getString(R.string.ms), weatherDataNow.getWind().getSpeed()));

            //Forecast
            String lowCaseDay, upCaseDay;
            // Both formatters use locale, so weekday and month names follow the app language.
            SimpleDateFormat dateday = new SimpleDateFormat("d MMM", locale);
            SimpleDateFormat dayofweek = new SimpleDateFormat("EEE", locale);

            // Day 1 shows the localised today label instead of a weekday, while its date still
            // comes from the first forecast entry.
            lowCaseDay = getResources().getString(R.string.today);
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_1, upCaseDay);
            // dt is in seconds; multiplying by 1000L gives milliseconds in long arithmetic for
            // Date.
            views.setTextViewText(R.id.date1, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(0)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon1, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(0)).getWeather().get(0).getIcon()));

            // Days 2 to 7 show the abbreviated weekday, capitalised the same way, so "mon" becomes
            // "Mon".
            lowCaseDay = dayofweek.format(new Date(((DailyList) weatherDataDaily.getList().get(1)).getDt() * 1000L));
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_2, upCaseDay);
            views.setTextViewText(R.id.date2, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(1)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon2, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(1)).getWeather().get(0).getIcon()));

            lowCaseDay = dayofweek.format(new Date(((DailyList) weatherDataDaily.getList().get(2)).getDt() * 1000L));
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_3, upCaseDay);
            views.setTextViewText(R.id.date3, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(2)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon3, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(2)).getWeather().get(0).getIcon()));

            lowCaseDay = dayofweek.format(new Date(((DailyList) weatherDataDaily.getList().get(3)).getDt() * 1000L));
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_4, upCaseDay);
            views.setTextViewText(R.id.date4, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(3)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon4, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(3)).getWeather().get(0).getIcon()));

            lowCaseDay = dayofweek.format(new Date(((DailyList) weatherDataDaily.getList().get(4)).getDt() * 1000L));
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_5, upCaseDay);
            views.setTextViewText(R.id.date5, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(4)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon5, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(4)).getWeather().get(0).getIcon()));

            lowCaseDay = dayofweek.format(new Date(((DailyList) weatherDataDaily.getList().get(5)).getDt() * 1000L));
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_6, upCaseDay);
            views.setTextViewText(R.id.date6, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(5)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon6, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(5)).getWeather().get(0).getIcon()));

            lowCaseDay = dayofweek.format(new Date(((DailyList) weatherDataDaily.getList().get(6)).getDt() * 1000L));
            upCaseDay = lowCaseDay.substring(0, 1).toUpperCase() + lowCaseDay.substring(1).toLowerCase();
            views.setTextViewText(R.id.day_7, upCaseDay);
            views.setTextViewText(R.id.date7, dateday.format(new Date(((DailyList) weatherDataDaily.getList().get(6)).getDt() * 1000L)));
            views.setImageViewBitmap(R.id.icon7, BuildUpdateImage(((DailyList) weatherDataDaily.getList().get(6)).getWeather().get(0).getIcon()));


            //Graphic Forecast
            double maxMin, minMin, maxMax, minMax;
            // Extremes over the seven shown days: maxMin and minMin bound the lows, maxMax and
            // minMax bound the highs; each loop starts from day 0 and compares days 1 to 6.
            maxMin = ((DailyList) weatherDataDaily.getList().get(0)).getTemp().getMin();
            for (int ind = 1; ind < 7; ind++) {
                if (((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMin() > maxMin) {
                    maxMin = ((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMin();
                }
            }
            minMin = ((DailyList) weatherDataDaily.getList().get(0)).getTemp().getMin();
            for (int ind = 1; ind < 7; ind++) {
                if (((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMin() < minMin) {
                    minMin = ((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMin();
                }
            }
            maxMax = ((DailyList) weatherDataDaily.getList().get(0)).getTemp().getMax();
            for (int ind = 1; ind < 7; ind++) {
                if (((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMax() > maxMax) {
                    maxMax = ((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMax();
                }
            }
            minMax = ((DailyList) weatherDataDaily.getList().get(0)).getTemp().getMax();
            for (int ind = 1; ind < 7; ind++) {
                if (((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMax() < minMax) {
                    minMax = ((DailyList) weatherDataDaily.getList().get(ind)).getTemp().getMax();
                }
            }
            // Map temperatures onto a 10..100 scale for the graph
            double rangeMin = maxMin - minMin;
            // Worked example: if the lows span 10 to 20, rangeMin is 10, scaleMin is 9 and
            // offsetMin is 100 - 180 = -80. A low of 20 then maps to 100 and a low of 10 maps to
            // 10, so the coldest and warmest days land on the ends of the scale.
            // Equal values all day draw a flat line at the top.
            offsetMin = rangeMin == 0 ? 100 : 100 - (maxMin * 90 / rangeMin);
            scaleMin = rangeMin == 0 ? 0 : 90 / rangeMin;
            // The same mapping for the highs, producing scaleMax and offsetMax.
            double rangeMax = maxMax - minMax;
            offsetMax = rangeMax == 0 ? 100 : 100 - (maxMax * 90 / rangeMax);
            scaleMax = rangeMax == 0 ? 0 : 90 / rangeMax;

            // Each column bitmap reads the scale fields just set, so those must be computed first.
            views.setImageViewBitmap(R.id.temp1, BuildUpdateTemp(0));
            views.setImageViewBitmap(R.id.temp2, BuildUpdateTemp(1));
            views.setImageViewBitmap(R.id.temp3, BuildUpdateTemp(2));
            views.setImageViewBitmap(R.id.temp4, BuildUpdateTemp(3));
            views.setImageViewBitmap(R.id.temp5, BuildUpdateTemp(4));
            views.setImageViewBitmap(R.id.temp6, BuildUpdateTemp(5));
            views.setImageViewBitmap(R.id.temp7, BuildUpdateTemp(6));

            // Text sizes follow the stored widget width, 100 by default: a width of 400 gives
            // dates 8, the place name 12 and other text 10 dip, each truncated to int.
            int dateText = (int) (SP.getInt("weatherWidgetW", 100) / 50.f);
            int cityText = (int) (SP.getInt("weatherWidgetW", 100) / 32.f);
            int textSize = (int) (SP.getInt("weatherWidgetW", 100) / 40.f);
            views.setTextViewTextSize(R.id.address, TypedValue.COMPLEX_UNIT_DIP, cityText);
            views.setTextViewTextSize(R.id.address, TypedValue.COMPLEX_UNIT_DIP, cityText);
            views.setTextViewTextSize(R.id.descrition, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.wind, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_1, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_2, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_3, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_4, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_5, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_6, TypedValue.COMPLEX_UNIT_DIP, textSize);
            views.setTextViewTextSize(R.id.day_7, TypedValue.COMPLEX_UNIT_DIP, textSize);

            views.setTextViewTextSize(R.id.date1, TypedValue.COMPLEX_UNIT_DIP, dateText);
            views.setTextViewTextSize(R.id.date2, TypedValue.COMPLEX_UNIT_DIP, dateText);
            views.setTextViewTextSize(R.id.date3, TypedValue.COMPLEX_UNIT_DIP, dateText);
            views.setTextViewTextSize(R.id.date4, TypedValue.COMPLEX_UNIT_DIP, dateText);
            views.setTextViewTextSize(R.id.date5, TypedValue.COMPLEX_UNIT_DIP, dateText);
            views.setTextViewTextSize(R.id.date6, TypedValue.COMPLEX_UNIT_DIP, dateText);
            views.setTextViewTextSize(R.id.date7, TypedValue.COMPLEX_UNIT_DIP, dateText);

            // Single push of the finished view to every WeatherWidget instance.
            appWidgetManager.updateAppWidget(widget, views);
        }
    }

    /**
     * Maps an icon code from the weather data to a drawable and renders it into a 200 × 200
     * ARGB_4444 bitmap for the RemoteViews. Night codes have their own drawables only for 01n, 02n
     * and 10n; the other night codes reuse the matching day drawable.
     */
    private Bitmap BuildUpdateImage(String icon) {

        Drawable drawable = null;

        switch (icon) {
            case "01d":
                drawable = getResources().getDrawable(R.drawable.w01d);
                break;
            case "01n":
                drawable = getResources().getDrawable(R.drawable.w01n);
                break;
            case "02d":
                drawable = getResources().getDrawable(R.drawable.w02d);
                break;
            case "02n":
                drawable = getResources().getDrawable(R.drawable.w02n);
                break;
            case "03d":
                drawable = getResources().getDrawable(R.drawable.w03d);
                break;
            case "04d":
                drawable = getResources().getDrawable(R.drawable.w04d);
                break;
            case "09d":
                drawable = getResources().getDrawable(R.drawable.w09d);
                break;
            case "10d":
                drawable = getResources().getDrawable(R.drawable.w10d);
                break;
            case "10n":
                drawable = getResources().getDrawable(R.drawable.w10n);
                break;
            case "11d":
                drawable = getResources().getDrawable(R.drawable.w11d);
                break;
            case "13d":
                drawable = getResources().getDrawable(R.drawable.w13d);
                break;
            case "50d":
                drawable = getResources().getDrawable(R.drawable.w50d);
                break;
            case "03n":
                drawable = getResources().getDrawable(R.drawable.w03d);
                break;
            case "04n":
                drawable = getResources().getDrawable(R.drawable.w04d);
                break;
            case "09n":
                drawable = getResources().getDrawable(R.drawable.w09d);
                break;
            case "11n":
                drawable = getResources().getDrawable(R.drawable.w11d);
                break;
            case "13n":
                drawable = getResources().getDrawable(R.drawable.w13d);
                break;
            case "50n":
                drawable = getResources().getDrawable(R.drawable.w50d);
                break;
            // Any code not listed throws IllegalStateException, which propagates out of
            // doDailyForecast before the widget is updated.
            default:
                throw new IllegalStateException("Unexpected value: " + icon);
        }

        // The drawable is stretched to the full 200 × 200 bounds whatever its own size.
        Bitmap mutableBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return mutableBitmap;
    }

    /**
     * Draws the graph column for day i, 0 to 6: a filled band between the day's high in the upper
     * half and its low in the lower half, with edges at values shared with the neighbouring days,
     * plus high and low labels. Sizes come from the stored widget width and height in dp,
     * multiplied by dp for pixels.
     */
    private Bitmap BuildUpdateTemp(int i) {

        // Column width is one seventh of the widget width; height is a third of the widget height
        // by integer division, so a stored height of 100 gives 33.
        float column = (float) (SP.getInt("weatherWidgetW", 100) / 7.);
        float height = SP.getInt("weatherWidgetH", 100) / 3;

        // With width 350 and height 300 at density 2, the bitmap is 100 × 200 pixels.
        Bitmap temperature = Bitmap.createBitmap((int) (column * dp), (int) (height * dp), Bitmap.Config.ARGB_4444);
        Path myPath = new Path();
        int minTemp, maxTemp, minTempLess = 0, minTempOver = 0, maxTempLess = 0, maxTempOver = 0;

        // Averages with the neighbouring days so adjacent columns join smoothly
        if (i != 0) {
            // Neighbour averages are rounded: lows of 10 and 13 average 11.5, which Math.round
            // turns into 12. Day 0 and day 6 leave the missing side at 0, and that side is never
            // drawn.
            minTempLess = Math.round((((DailyList) weatherDataDaily.getList().get(i - 1)).getTemp().getMin() + ((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMin()) / 2f);
            maxTempLess = Math.round((((DailyList) weatherDataDaily.getList().get(i - 1)).getTemp().getMax() + ((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMax()) / 2f);
        }
        if (i != 6) {
            minTempOver = Math.round((((DailyList) weatherDataDaily.getList().get(i + 1)).getTemp().getMin() + ((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMin()) / 2f);
            maxTempOver = Math.round((((DailyList) weatherDataDaily.getList().get(i + 1)).getTemp().getMax() + ((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMax()) / 2f);
        }

        minTemp = Math.round(((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMin());
        maxTemp = Math.round(((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMax());

        TextPaint paint = new TextPaint();
        // The label size is a fifth of the column width in pixels.
        paint.setTextSize(column * dp / 5);
        paint.setFakeBoldText(true);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect bounds = new Rect();
        // The sample text "15°C" fixes the label height h and the width, so every label is centred
        // and spaced the same whatever its real text.
        paint.getTextBounds("15°C", 0, 4, bounds);
        int h = bounds.height();
        // Shrinks the drawing band to leave room for labels above and below: a larger h relative
        // to height gives a smaller factor, and the factor is always below 0.75.
        float propMaxH = (float) (height / (h + height) * 0.75);

        // Centres the shrunken band vertically, with half of the unused height above it.
        float offMaxh = (height * dp - height * dp * propMaxH) / 2;

        // Highs map into the top half: a scaled value of 100 gives y 0 and a value of 10 gives
        // 0.45 of the height, before propMaxH and offMaxh are applied.
        float maxAvgUp = (float) (height * dp * (0.5) * (0.01) * (100 - (offsetMax + (scaleMax * maxTempLess))));
        float maxTempComplete = (float) (height * dp * (0.5) * (0.01) * (100 - (offsetMax + (scaleMax * maxTemp))));
        float maxAvgDown = (float) (height * dp * (0.5) * (0.01) * (100 - (offsetMax + (scaleMax * maxTempOver))));

        // Lows map into the bottom half: a scaled value of 100 gives y at half height and a value
        // of 10 gives 0.95 of the height.
        float minAvgUp = (float) (height * dp * ((0.5) + (0.005) * (100 - (offsetMin + (scaleMin * minTempLess)))));
        float minTempComplete = (float) (height * dp * ((0.5) + (0.005) * (100 - (offsetMin + (scaleMin * minTemp)))));
        float minAvgDown = (float) (height * dp * ((0.5) + (0.005) * (100 - (offsetMin + (scaleMin * minTempOver)))));

        // The outline starts at the left edge on the centre line; day 0 has no left neighbour, so
        // its band starts at the column centre instead.
        myPath.moveTo(0, ((height * dp / 2) * propMaxH) + offMaxh);
        if (i != 0)
            myPath.lineTo(0, (maxAvgUp * propMaxH) + offMaxh);
        else myPath.lineTo((column * dp / 2), ((height * dp / 2) * propMaxH) + offMaxh);
        myPath.lineTo((column * dp / 2), (maxTempComplete * propMaxH) + offMaxh);
        // Days 0 to 5 reach the right edge through the averaged high, the centre line and the
        // averaged low, the same points where the next column's left edge begins; day 6 goes
        // straight from its high down to its low at the centre.
        if (i != 6) {
            myPath.lineTo(column * dp, (maxAvgDown * propMaxH) + offMaxh);
            myPath.lineTo(column * dp, ((height * dp / 2) * propMaxH) + offMaxh);
            myPath.lineTo(column * dp, (minAvgDown * propMaxH) + offMaxh);

        }
        myPath.lineTo((column * dp / 2), (minTempComplete * propMaxH) + offMaxh);
        if (i != 0)
            myPath.lineTo(0, (minAvgUp * propMaxH) + offMaxh);
        else myPath.lineTo((column * dp / 2), ((height * dp / 2) * propMaxH) + offMaxh);


        // Closing returns the outline to its starting point on the left edge at the centre line.
        myPath.close();

        Paint myPaint = new Paint();
        myPaint.setAntiAlias(true);
        // Both gradient stops use the same colour, so the fill is uniform.
        Shader myShader = new LinearGradient(0, 0, 0, height * dp / 2, getResources().getColor(R.color.light_blue_200), getResources().getColor(R.color.light_blue_200), Shader.TileMode.MIRROR);
        myPaint.setShader(myShader);
        Canvas canvas = new Canvas(temperature);
        canvas.drawPath(myPath, myPaint);

        // Labels are centred using the sample width l; the high sits a quarter of h above the peak
        // and the low's baseline 1.25 h below the trough, so the text clears the band.
        int l = (int) paint.measureText("15°C");

        // Celsius labels show the rounded value; Fahrenheit labels convert the unrounded value, so
        // 20.4 °C becomes 68.72 before formatting.
        if (SP.getBoolean("Celsius", true)) {
            canvas.drawText(String.format(localeForNumbers, getResources().getString(R.string.CeShort), (double) Math.round(((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMax())), column * dp / 2 - l / 2, (maxTempComplete * propMaxH) + offMaxh - (h * 0.25f), paint);
            canvas.drawText(String.format(localeForNumbers, getResources().getString(R.string.CeShort), (double) Math.round(((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMin())), column * dp / 2 - l / 2, (minTempComplete * propMaxH) + offMaxh + (h * 1.25f), paint);
        } else {
            canvas.drawText(String.format(localeForNumbers, getResources().getString(R.string.FaShort), ((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMax() * 1.8 + 32), column * dp / 2 - l / 2, (maxTempComplete * propMaxH) + offMaxh - (h * 0.25f), paint);
            canvas.drawText(String.format(localeForNumbers, getResources().getString(R.string.FaShort), ((DailyList) weatherDataDaily.getList().get(i)).getTemp().getMin() * 1.8 + 32), column * dp / 2 - l / 2, (minTempComplete * propMaxH) + offMaxh + (h * 1.25f), paint);
        }
        final ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(temperature);

        return temperature;

    }


}
