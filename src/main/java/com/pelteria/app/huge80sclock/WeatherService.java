/*
 * Keeps a home-screen weather widget filled with current conditions and a seven-day forecast,
 * running as a started service that is in the foreground from Android 8 on. onCreate and
 * onStartCommand set the UI language from the "language" preference, mark "conditionWeather" true,
 * and either start the one-minute polling thread (when the static running flag is false) or run
 * one WeatherWidgetTask. Each tick posts to the main-thread handler, which may shut the service
 * down when the "meteo_one_day" time has passed without a purchase flag, and then runs
 * WeatherWidgetTask. The task fetches current weather and daily forecast JSON when the hour or day
 * has changed, and hands both strings to update_weather. update_weather parses them into the
 * shared fields and arrays and sets the graph scale fields that createTempGraph reads, so those
 * must be computed before any day is drawn.
 */
package com.pelteria.app.huge80sclock;

import android.annotation.SuppressLint;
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
import android.content.res.Configuration;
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
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v1.NumberLocaleChecker;

public class WeatherService extends Service {

    private SharedPreferences preferences;
    /**
     * Each forecast day's "dt" value in seconds, indexed 0–6 like the first seven forecast
     * entries; it is multiplied by 1000 before being turned into a Date.
     */
    private final long[] data_1 = new long[7];
    /**
     * Daily minimum and maximum temperatures, kept as the JSON text and parsed again with
     * Double.parseDouble wherever used; createTempGraph also reads the neighbouring slots k-1 and
     * k+1.
     */
    private final String[] temp_min = new String[7];
    private final String[] temp_max = new String[7];
    /**
     * Icon codes per forecast day, turned into bitmaps by loadWeatherIcon.
     */
    private final String[] icon = new String[7];
    /**
     * Hour of day and day of year of the last fetch; because "D" never formats as 0, the starting
     * lastDay of 0 never matches, so the first task always fetches.
     */
    private int lastHour = 0;
    private int lastDay = 0;
    /**
     * Last raw response bodies; they stay empty until a fetch returns data, and fetchUrl sets them
     * back to empty after a failed request.
     */
    private String weather2 = "";
    private String forecast1 = "";
    /**
     * Current-conditions values from the latest weather JSON; if a later response lacks "temp" or
     * "speed", the previous value is kept.
     */
    private String iconCode, description, temperature, windSpeed;
    private JSONObject main, wind;
    /**
     * Place name shown on the widget; once it is non-empty, update_weather skips geocoding for the
     * rest of this instance's life.
     */
    private String address="";
    /**
     * System display density, used to turn the dp sizes from preferences into bitmap pixels.
     */
    private float density;
    /**
     * Created on the thread that calls onCreate or onStartCommand, so work the polling thread
     * posts through it runs there.
     */
    private Handler handler1;
    private NotificationManager notifManager;
    private AppWidgetManager appWidgetManager;
    private ComponentName thisWidget;
    private RemoteViews remoteViews;
    /**
     * locale drives resources, date names and the API "lang" parameter; num is the locale used
     * only for formatting numbers.
     */
    private Locale locale;
    private Locale num;

    /**
     * Sets up the foreground notification, language, screen receiver and widget click action, then
     * starts polling or runs a single update, and pushes the initial views.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {

        System.out.println("create weather widget");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // From Android 8 on, the foreground notification is posted on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.weather_widget_text);
            String channelName = getResources().getString(R.string.weather_widget_text);
            // The channel id and the channel name are the same string resource; importance NONE
            // keeps the notification unobtrusive.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setImportance(NotificationManager.IMPORTANCE_NONE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            chan.setShowBadge(false);
            notifManager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            // The resulting notification is posted with id 202, the same id startProgress2 cancels
            // when it shuts the service down.
            Notification notification = notificationBuilder.u(true)
                    .p(getResources().getString(R.string.weather_widget_text))
                    .o(getResources().getString(R.string.widgetActivated))
                    .w(R.drawable.w03d)
                    .v(1)
                    .z(-1)
                    .l("alarm")
                    .y(getText(R.string.widgetActivated))
                    .b();
            startForeground(202, notification);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        // Indexes 0–14 each pick one language; 0 follows the device language and the rest use
        // fixed codes. The chosen Locale is both applied to the configuration and stored in
        // locale.
        if (preferences.getInt("language", 0) == 0) {
            conf.setLocale(new Locale(Locale.getDefault().getLanguage()));
            locale = new Locale(Locale.getDefault().getLanguage());
        }
        if (preferences.getInt("language", 0) == 1) {
            conf.setLocale(new Locale("en"));
            locale = new Locale("en");
        }
        if (preferences.getInt("language", 0) == 2) {
            conf.setLocale(new Locale("de"));
            locale = new Locale("de");
        }
        if (preferences.getInt("language", 0) == 3) {
            conf.setLocale(new Locale("es"));
            locale = new Locale("es");
        }
        if (preferences.getInt("language", 0) == 4) {
            conf.setLocale(new Locale("fr"));
            locale = new Locale("fr");
        }
        if (preferences.getInt("language", 0) == 5) {
            conf.setLocale(new Locale("it"));
            locale = new Locale("it");
        }
        if (preferences.getInt("language", 0) == 6) {
            conf.setLocale(new Locale("pt"));
            locale = new Locale("pt");
        }
        if (preferences.getInt("language", 0) == 7) {
            conf.setLocale(new Locale("ru"));
            locale = new Locale("ru");
        }
        if (preferences.getInt("language", 0) == 8) {
            conf.setLocale(new Locale("tr"));
            locale = new Locale("tr");
        }
        if (preferences.getInt("language", 0) == 9) {
            conf.setLocale(new Locale("ja"));
            locale = new Locale("ja");
        }
        if (preferences.getInt("language", 0) == 10) {
            conf.setLocale(new Locale("nl"));
            locale = new Locale("nl");
        }
        if (preferences.getInt("language", 0) == 11) {
            conf.setLocale(new Locale("pl"));
            locale = new Locale("pl");
        }
        if (preferences.getInt("language", 0) == 12) {
            conf.setLocale(new Locale("in"));
            locale = new Locale("in");
        }
        if (preferences.getInt("language", 0) == 13) {
            conf.setLocale(new Locale("fa"));
            locale = new Locale("fa");
        }
        if (preferences.getInt("language", 0) == 14) {
            conf.setLocale(new Locale("ar"));
            locale = new Locale("ar");
        }
        // Applying the changed configuration makes later getString calls in this service return
        // text in the chosen language.
        getResources().updateConfiguration(conf, dm);
        // Numbers use Locale.US only when NumberLocaleChecker.check() returns true and the
        // "numeri" preference is set; otherwise they follow the UI locale.
        NumberLocaleChecker numberLocaleChecker = new NumberLocaleChecker();
        if(numberLocaleChecker.check() && preferences.getBoolean("numeri", false))
            num = Locale.US;
        else
            num = locale;

        // conditionWeather is the flag the polling loop checks to decide whether to keep running;
        // onDestroy clears it.
        preferences.edit().putBoolean("conditionWeather", true).apply();

        // The receiver is registered here and unregistered in onDestroy; a registration failure is
        // only logged.
        screenActionReceiverWeather = new ScreenActionReceiverWeather();
        try {
            registerReceiver(screenActionReceiverWeather, screenActionReceiverWeather.getFilter());
        } catch (Exception e) {
            System.out.println(" registerReceiver(screenActionReceiverWeather, screenActionReceiverWeather.getFilter()); non chiamato");
        }

        density = Resources.getSystem().getDisplayMetrics().density;

        // The first RemoteViews makes a tap anywhere on the widget layout open ForecastActivity.
        remoteViews = new RemoteViews(getPackageName(), R.layout.weather_widget);
        appWidgetManager = AppWidgetManager.getInstance(this);
        thisWidget = new ComponentName(this, WeatherWidget.class);
        Intent i = new Intent(this, ForecastActivity.class);
        PendingIntent activity = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.weatherWidgetLayout, activity);


        // running is static, so an instance created while a polling thread already exists in the
        // process runs one task instead of starting a second thread; only a fresh start shows the
        // collecting-data text.
        if(!running) {
            remoteViews.setTextViewText(R.id.address, getResources().getString(R.string.collectingData));
            handler1 = new Handler();

            running = true;
            startProgress2();
        }
        else
        {
            new WeatherWidgetTask().execute();
        }
        // Pushes the views to every placed WeatherWidget instance through the component name.
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);

    }


    /**
     * Repeats the start logic on each start request. On the very first start onCreate has already
     * set running, so this goes to the else branch and runs one task at once, alongside the
     * thread's first tick. START_STICKY asks the system to recreate the service after it is
     * killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        System.out.println("onStartCommand Weather Service");
        preferences.edit().putBoolean("conditionWeather", true).apply();
        if(!running) {
            handler1 = new Handler();
            running = true;
            startProgress2();
        }
        else
        {
            new WeatherWidgetTask().execute();
        }
        return START_STICKY;
    }

    /**
     * Sends the restart broadcast, unregisters the screen receiver and clears conditionWeather, so
     * a polling loop still sleeping ends on its next check.
     */
    @Override
    public void onDestroy() {
        System.out.println("onDestroy Weather Service");

        // The action string is only a broadcast name; whatever listens for it is not defined in
        // this class.
        Intent intent = new Intent("ac.in.ActivityRecognition.RestartSensor");
        sendBroadcast(intent);

        if(screenActionReceiverWeather != null) {
            try {
                unregisterReceiver(screenActionReceiverWeather);
            } catch (Exception e) {
                System.out.println("unregisterReceiver(screenActionReceiverWeather); non chiamato");
            }
        }

        preferences.edit().putBoolean("conditionWeather", false).apply();
        stopSelf();

    }

    /**
     * Returning null means clients can't bind; the service is used only through start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("onBind Widget Service");
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        System.out.println("onRebind Widget Service");
    }

    /**
     * Returning true makes the system call onRebind, rather than onBind, when clients bind again
     * after all have unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("onUnbind Widget Service");
        return true;
    }

    /**
     * Held so onDestroy can unregister the same receiver instance; the null check covers a destroy
     * before onCreate finished.
     */
    private ScreenActionReceiverWeather screenActionReceiverWeather;


    /*
    Draws one day's band between the maximum and minimum temperature curves
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Bitmap createTempGraph(int k) {
        // One day's cell is a seventh of the stored widget width and a third of its height, in dp;
        // the integer division truncates the height, e.g. 100 gives 33. For a width of 350 and
        // density 2, the bitmap is 100 px wide.
        float width = (float) (preferences.getInt("weatherWidgetW", 100) / 7.0);
        float height = preferences.getInt("weatherWidgetH", 100) / 3;

        Bitmap bitmap = Bitmap.createBitmap((int) (width * density), (int) (height * density), Bitmap.Config.ARGB_4444);


        Path fillPath = new Path();

        //creo i punti calcolandoli come la media tra i due punti
        int temp0, tempMax0;
        // The left edge uses the average of this day and the previous day, so neighbouring bitmaps
        // meet at the same height, e.g. minima 10 and 14 give an edge value of 12. Day 0 has no
        // left neighbour, so its zeros go unused and the path starts at the centre.
        if (k == 0) {
            temp0 = 0;
            tempMax0 = 0;
        } else {
            temp0 = (int) Math.round((Double.parseDouble(temp_min[k - 1]) + Double.parseDouble(temp_min[k])) / 2d);
            tempMax0 = (int) Math.round((Double.parseDouble(temp_max[k - 1]) + Double.parseDouble(temp_max[k])) / 2d);
        }
        int temp1, tempMax1;
        // Day 6 has no right neighbour; its zeros are unused because the right half of the path is
        // skipped.
        if (k == 6) {
            temp1 = 0;
            tempMax1 = 0;
        } else {
            temp1 = (int) Math.round((Double.parseDouble(temp_min[k + 1]) + Double.parseDouble(temp_min[k])) / 2d);
            tempMax1 = (int) Math.round((Double.parseDouble(temp_max[k + 1]) + Double.parseDouble(temp_max[k])) / 2d);
        }
        int temp2 = (int) Math.round(Double.parseDouble(temp_min[k]));
        int tempMax2 = (int) Math.round(Double.parseDouble(temp_max[k]));


        // The text size is a fifth of the bitmap width. The sample "15°C" is measured only to get
        // a label height and width that are reused to place and centre every label.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(width * density / 5);
        textPaint.setFakeBoldText(true);
        textPaint.setSubpixelText(true);
        textPaint.setAntiAlias(true);
        String text = "15°C";
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int hText = bounds.height();

        // newK squeezes the curves vertically to leave room for labels above and below, e.g.
        // height 33 and hText 11 give 0.75 × 33 / 44 ≈ 0.56.
        float newK = (float) (.75 * (height / (hText + height)));
        // minimum temperatures are drawn in the lower half of the bitmap
        double temp00 = density * height * ((100 - (graphXOffset + graphXScale * temp0)) * .005 + .5);
        float newTemp0 = (float) temp00;
        // A minimum's percent value p (10 to 100 across the week) maps to y = height × (0.5 +
        // 0.005 × (100 − p)): the warmest minimum sits at the midline and the coldest at 0.95 of
        // the height.
        double temp10 = density * height * ((100 - (graphXOffset + graphXScale * temp1)) * .005 + .5);
        float newTemp1 = (float) temp10;
        double temp20 = density * height * ((100 - (graphXOffset + graphXScale * temp2)) * .005 + .5);
        float newTemp2 = (float) temp20;
        // A maximum's percent value maps to y = height × 0.005 × (100 − p), so the warmest maximum
        // is at the top (0) and the coldest is at 0.45 of the height, keeping maxima in the upper
        // half.
        double temma0 = density * height * 0.5 * .01 * (100 - (graphYOffset + graphYScale * tempMax0));
        float newTemma0 = (float) temma0;
        double temma1 = density * height * 0.5 * .01 * (100 - (graphYOffset + graphYScale * tempMax1));
        float newTemma1 = (float) temma1;
        double temma2 = density * height * 0.5 * .01 * (100 - (graphYOffset + graphYScale * tempMax2));
        float newTemma2 = (float) temma2;
        // Half of the height removed by newK, in pixels, added to every y to centre the squeezed
        // drawing vertically.
        float offset = (height - height * newK) * density / 2;


        // The outline runs along the maximum curve from left to centre to right, down the right
        // edge, then back along the minimum curve from right to centre to left, and is closed. Day
        // 0 starts and ends at its centre on the midline, and day 6 goes straight from the centre
        // maximum to the centre minimum.
        fillPath.moveTo(0, (density * height) / 2 * newK + offset);
        if (k == 0)
            fillPath.lineTo((width * density) / 2, (density * height) / 2 * newK + offset);

        else
            fillPath.lineTo(0, newTemma0 * newK + offset);
        fillPath.lineTo((width * density) / 2, newTemma2 * newK + offset);
        if (k != 6) {
            fillPath.lineTo(width * density, newTemma1 * newK + offset);
            fillPath.lineTo(width * density, (density * height) / 2 * newK + offset);
            fillPath.lineTo(width * density, newTemp1 * newK + offset);
        }
            fillPath.lineTo((width * density) / 2, newTemp2 * newK + offset);
            if (k == 0)
                fillPath.lineTo((width * density) / 2, (density * height) / 2 * newK + offset);

            else
                fillPath.lineTo(0, newTemp0 * newK + offset);

            fillPath.close();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Both gradient stops use the same colour, so the band is a single light-blue fill.
            paint.setShader(new LinearGradient(0, 0, 0, height * density / 2,
                    getResources().getColor(R.color.light_blue_200),
                    getResources().getColor(R.color.light_blue_200), Shader.TileMode.MIRROR));
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPath(fillPath, paint);

            float textWidth = textPaint.measureText(text);
            // Labels sit a quarter of the text height above the maximum point and 1.25 text
            // heights below the minimum point. Celsius values are rounded first; Fahrenheit is C ×
            // 1.8 + 32 on the unrounded value, e.g. 20 gives 68, with the resource format string
            // deciding the decimals.
            if (preferences.getBoolean("Celsius", true)) {
                String text1 = String.format(num, getResources().getString(R.string.CeShort), (double) Math.round(Double.parseDouble(temp_max[k])));
                canvas.drawText(text1, (width * density) / 2 - (int) textWidth / 2, newTemma2 * newK - (float) (hText * 0.25) + offset, textPaint);

                String text2 = String.format(num, getResources().getString(R.string.CeShort), (double) Math.round(Double.parseDouble(temp_min[k])));
                canvas.drawText(text2, (width * density) / 2 - (int) textWidth / 2, newTemp2 * newK + (float) (hText * 1.25) + offset, textPaint);
            } else {
                String text1 = String.format(num, getResources().getString(R.string.FaShort), (Double.parseDouble(temp_max[k]) * 1.8 + 32));
                canvas.drawText(text1, (width * density) / 2 - (int) textWidth / 2, newTemma2 * newK - (float) (hText * 0.25) + offset, textPaint);

                String text2 = String.format(num, getResources().getString(R.string.FaShort), (Double.parseDouble(temp_min[k]) * 1.8 + 32));
                canvas.drawText(text2, (width * density) / 2 - (int) textWidth / 2, newTemp2 * newK + (float) (hText * 1.25) + offset, textPaint);


            }
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);

        return bitmap;


    }

    /**
     * Starts a background thread that loops while the static running flag is true, sleeping 60
     * seconds between rounds. Each round posts the purchase check and a WeatherWidgetTask to
     * handler1, then stops the loop if conditionWeather has been cleared.
     */
    @SuppressLint("MissingPermission")
    private void startProgress2() {
        new Thread(() -> {
            System.out.println("run weather " + running);
            while (running) {
                handler1.post(() -> {
                    // Any one of the three purchase or subscription flags counts as a purchase.
                    boolean purchase = false;
                    if (preferences.getBoolean("purchase_weather_upgrade", false) || preferences.getBoolean("huge_digital_clock_subscription", false)
                            || preferences.getBoolean("purchase_all_features_upgrade", false))
                        purchase = true;

                    // "meteo_one_day" is an epoch-millisecond limit defaulting to 0, so with no
                    // stored time and no purchase this is true on the first round. The service
                    // then clears its flag, cancels notification 202 and disables the
                    // WeatherWidget component; the task below is executed in every round either
                    // way.
                    if (System.currentTimeMillis() >= preferences.getLong("meteo_one_day", 0) && !purchase) {
                        preferences.edit().putBoolean("conditionWeather", false).apply();
                        stopSelf();
                        running = false;
                        notifManager.cancel(202);

                        PackageManager pm = getApplicationContext().getPackageManager();
                        ComponentName componentName = new ComponentName(getApplicationContext(), WeatherWidget.class);
                        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                    new WeatherWidgetTask().execute();

                });
                // This check runs on the worker thread right after the post, so the round that
                // sees the cleared flag has already queued its task before the loop ends.
                if (!preferences.getBoolean("conditionWeather", false)) {
                    running = false;
                    stopSelf();
                } // this checks the flag;

                try {
                    // Rounds that don't fetch new data still redraw from the cached response
                    // strings in onPostExecute.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    System.out.println("error startProgress weatherwidget " + e);
                }
            }
        }).start();

    }


    /**
     * Parses the cached responses and rebuilds the whole widget, replacing the shared remoteViews
     * with a new one and setting the click action on it again. When either JSON is malformed, it
     * returns before updateAppWidget, leaving the widget as it was.
     */
    private void update_weather(String weather, String forecast) {
        remoteViews = new RemoteViews(getPackageName(), R.layout.weather_widget);
        appWidgetManager = AppWidgetManager.getInstance(this);
        thisWidget = new ComponentName(this, WeatherWidget.class);
        Intent i = new Intent(this, ForecastActivity.class);
        PendingIntent activity = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.weatherWidgetLayout, activity);

        JSONObject object;
        // Missing "main", "sys", "wind" or "weather" throws JSONException and returns before the
        // forecast is processed.
        if (!weather.equals("")) {
            try {
                object = new JSONObject(weather);
                main = object.getJSONObject("main");
                JSONObject sys = object.getJSONObject("sys");
                wind = object.getJSONObject("wind");
                JSONArray weatherArray = object.getJSONArray("weather");
                JSONObject weatherObject = weatherArray.getJSONObject(0);
                iconCode = weatherObject.getString("icon");
                description = weatherObject.getString("description");
                // Capitalises only the first letter, e.g. "LIGHT rain" becomes "Light rain".
                description = description.substring(0, 1).toUpperCase() + description.substring(1).toLowerCase();
                // The place name is resolved only while address is empty. The Geocoder is asked
                // about the stored coordinates, preferring the locality and falling back to the
                // sub-admin area, and the country name is appended. With no result or an error, it
                // uses the JSON "name" and "country", e.g. "Rome, IT". The result is saved to the
                // "address" preference.
                if(address.isEmpty()) {
                    if (Geocoder.isPresent()) {
                        Geocoder geocoder = new Geocoder(this);
                        try {
                            Double lat = (double) preferences.getFloat("lastLatitude", 0);
                            Double lon = (double) preferences.getFloat("lastLongitude", 0);
                            List<Address> list = geocoder.getFromLocation(lat, lon, 1);
                            if (list.size() == 0) {
                                preferences.edit().putString("address", address).apply();
                                address = object.getString("name") + ", " + sys.getString("country");
                                preferences.edit().putString("address", address).apply();
                            } else {
                                if (list.get(0).getLocality() != null)
                                    address = list.get(0).getLocality() + ", " + list.get(0).getCountryName();
                                else
                                    address = list.get(0).getSubAdminArea() + ", " + list.get(0).getCountryName();
                                preferences.edit().putString("address", address).apply();
                            }
                        } catch (IOException | JSONException e) {
                            try {
                                address = object.getString("name") + ", " + sys.getString("country");
                                preferences.edit().putString("address", address).apply();
                            } catch (JSONException e1) {
                                System.out.println("non va address Geocoder fallito, e neanche JSON " + e);
                            }
                            System.out.println("non va address Geocoder " + e);
                        }
                    } else {
                        try {
                            address = object.getString("name") + ", " + sys.getString("country");
                            preferences.edit().putString("address", address).apply();
                        } catch (JSONException e1) {
                            System.out.println("non va address JSON no Geocoder " + e1);
                        }
                    }
                }
            } catch (JSONException e) {
                System.out.println("Errore doInBackground JSONException " + e);
                return;
            }
            // Read separately so that one missing field does not stop the other from updating.
            try {
                temperature = main.getString("temp");
            } catch (JSONException ignored) {
            }

            try {
                windSpeed = wind.getString("speed");
            } catch (JSONException ignored) {
            }


        } else
            System.out.println("actualWeather2 " + weather);


        // Only the first seven entries of "list" are used, though the request asks for 16. A
        // missing list, or fewer than seven entries, returns without updating. When a lookup of
        // dt, min, max or icon throws JSONException, that slot keeps its earlier value.
        if (!forecast.equals("")) {
            try {
                object = new JSONObject(forecast);
            } catch (JSONException e) {
                object = null;
                System.out.println("Errore WeatherWidget JSONException " + e);
                return;
            }
            for (int k = 0; k < 7; k++) {
                JSONObject object1 = null;
                try {
                    JSONArray list = object.getJSONArray("list");
                    object1 = list.getJSONObject(k);
                } catch (JSONException ignored) {
                    return;
                }
                JSONObject temp = null;
                try {
                    temp = object1.getJSONObject("temp");
                } catch (JSONException ignored) {
                }
                JSONObject object3 = null;
                try {
                    JSONArray weather1 = object1.getJSONArray("weather");
                    object3 = weather1.getJSONObject(0);
                } catch (JSONException ignored) {
                }
                try {
                    data_1[k] = object1.getLong("dt");
                } catch (JSONException ignored) {
                }
                try {
                    temp_min[k] = temp.getString("min");
                } catch (JSONException ignored) {
                }
                try {
                    temp_max[k] = temp.getString("max");
                } catch (JSONException ignored) {
                }
                try {
                    icon[k] = object3.getString("icon");
                } catch (JSONException ignored) {
                }

            }

            // Everything below runs only when the forecast parsed, and it also writes the
            // current-conditions views.
            remoteViews.setInt(R.id.now_layout, "setBackgroundResource", R.drawable.widget_back_6);
            remoteViews.setInt(R.id.graphsLayout, "setBackgroundResource", R.drawable.widget_back_7);

            remoteViews.setTextViewText(R.id.address, address);
            Bitmap weatherIcon = loadWeatherIcon(iconCode);
            remoteViews.setImageViewBitmap(R.id.weatherIcon, weatherIcon);

            // The "Celsius" preference defaults to true; Fahrenheit is converted from the metric
            // value as C × 1.8 + 32.
            if (preferences.getBoolean("Celsius", true)) {
                remoteViews.setTextViewText(R.id.temp, String.format(num, getResources().getString(R.string.Ce), Double.parseDouble(temperature)));
            } else {
                remoteViews.setTextViewText(R.id.temp, String.format(num, getResources().getString(R.string.Fa), (Double.parseDouble(temperature) * 1.8 + 32)));
            }
            remoteViews.setTextViewText(R.id.descrition, description);

            // Wind arrives in m/s because the request uses metric units. Unit 0 shows km/h (×
            // 3.6), 1 shows mph (× 3.6 × 0.621371) and 2 shows m/s, e.g. 5 m/s gives 18 km/h or
            // about 11.2 mph. Other values leave the wind text unset.
            if (preferences.getInt("units", 0) == 0) remoteViews.setTextViewText(R.id.wind, getResources().getString(R.string.wind_Line) + ": " +
                    String.format(num, getResources().getString(R.string.kmh), (Double.parseDouble(windSpeed) * 3.6)));
            else if (preferences.getInt("units", 0) == 1) remoteViews.setTextViewText(R.id.wind, getResources().getString(R.string.wind_Line) + ": " +
                    String.format(num, getResources().getString(R.string.mph), (Double.parseDouble(windSpeed) * 3.6 * 0.621371)));
            else if (preferences.getInt("units", 0) == 2) remoteViews.setTextViewText(R.id.wind, getResources().getString(R.string.wind_Line) + ": " +
                    String.format(num, getResources().getString(R.string.ms), Double.parseDouble(windSpeed)));
            // Dates appear like "5 Mar" and weekdays abbreviated, both in the UI locale. Slot 0 is
            // labelled with the "today" string instead of a weekday, and every label gets a
            // capital first letter and lower-case rest.
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM", locale);
            SimpleDateFormat formatter1 = new SimpleDateFormat("EEE", locale);
            String day_of_week = getResources().getString(R.string.today);
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_1, day_of_week);
            remoteViews.setTextViewText(R.id.date1, formatter.format(new Date(data_1[0] * 1000)));
            Bitmap weather1 = loadWeatherIcon(icon[0]);
            remoteViews.setImageViewBitmap(R.id.icon1, weather1);

            day_of_week = formatter1.format(new Date(data_1[1] * 1000));
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_2, day_of_week);
            remoteViews.setTextViewText(R.id.date2, formatter.format(new Date(data_1[1] * 1000)));
            Bitmap weather2 = loadWeatherIcon(icon[1]);
            remoteViews.setImageViewBitmap(R.id.icon2, weather2);

            day_of_week = formatter1.format(new Date(data_1[2] * 1000));
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_3, day_of_week);
            remoteViews.setTextViewText(R.id.date3, formatter.format(new Date(data_1[2] * 1000)));
            Bitmap weather3 = loadWeatherIcon(icon[2]);
            remoteViews.setImageViewBitmap(R.id.icon3, weather3);

            day_of_week = formatter1.format(new Date(data_1[3] * 1000));
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_4, day_of_week);
            remoteViews.setTextViewText(R.id.date4, formatter.format(new Date(data_1[3] * 1000)));
            Bitmap weather4 = loadWeatherIcon(icon[3]);
            remoteViews.setImageViewBitmap(R.id.icon4, weather4);

            day_of_week = formatter1.format(new Date(data_1[4] * 1000));
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_5, day_of_week);
            remoteViews.setTextViewText(R.id.date5, formatter.format(new Date(data_1[4] * 1000)));
            Bitmap weather5 = loadWeatherIcon(icon[4]);
            remoteViews.setImageViewBitmap(R.id.icon5, weather5);

            day_of_week = formatter1.format(new Date(data_1[5] * 1000));
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_6, day_of_week);
            remoteViews.setTextViewText(R.id.date6, formatter.format(new Date(data_1[5] * 1000)));
            Bitmap weather6 = loadWeatherIcon(icon[5]);
            remoteViews.setImageViewBitmap(R.id.icon6, weather6);

            day_of_week = formatter1.format(new Date(data_1[6] * 1000));
            day_of_week = day_of_week.substring(0, 1).toUpperCase() + day_of_week.substring(1).toLowerCase();
            remoteViews.setTextViewText(R.id.day_7, day_of_week);
            remoteViews.setTextViewText(R.id.date7, formatter.format(new Date(data_1[6] * 1000)));
            Bitmap weather7 = loadWeatherIcon(icon[6]);
            remoteViews.setImageViewBitmap(R.id.icon7, weather7);


            // Four scans find the highest and lowest of the minima and of the maxima across all
            // seven days.
            double max_min = Double.parseDouble(temp_min[0]);
            for (int k = 1; k < 7; k++) {
                if (Double.parseDouble(temp_min[k]) > max_min)
                    max_min = Double.parseDouble(temp_min[k]);
            }
            double min_min = Double.parseDouble(temp_min[0]);
            for (int k = 1; k < 7; k++) {
                if (Double.parseDouble(temp_min[k]) < min_min)
                    min_min = Double.parseDouble(temp_min[k]);
            }

            double max_max = Double.parseDouble(temp_max[0]);
            for (int k = 1; k < 7; k++) {
                if (Double.parseDouble(temp_max[k]) > max_max)
                    max_max = Double.parseDouble(temp_max[k]);
            }
            double min_max = Double.parseDouble(temp_max[0]);
            for (int k = 1; k < 7; k++) {
                if (Double.parseDouble(temp_max[k]) < min_max)
                    min_max = Double.parseDouble(temp_max[k]);
            }

            // The scale spreads each week's range over 90 points and the offset puts the highest
            // value at 100, so the lowest lands at 10. Example: minima from 5 to 15 give scale 9
            // and offset −35, so 5 maps to 10 and 15 to 100. Equal values give scale 0 and offset
            // 100, a flat line.
            graphXScale = max_min == min_min ? 0 : 90 / (max_min - min_min);
            graphXOffset = 100 - graphXScale * max_min;

            graphYScale = max_max == min_max ? 0 : 90 / (max_max - min_max);
            graphYOffset = 100 - graphYScale * max_max;

            // Called after the scale fields are set; each day's bitmap goes into its own image
            // view, days 0–6 into temp1–temp7.
            Bitmap tempGraph1 = createTempGraph(0);
            remoteViews.setImageViewBitmap(R.id.temp1, tempGraph1);
            Bitmap tempGraph2 = createTempGraph(1);
            remoteViews.setImageViewBitmap(R.id.temp2, tempGraph2);
            Bitmap tempGraph3 = createTempGraph(2);
            remoteViews.setImageViewBitmap(R.id.temp3, tempGraph3);
            Bitmap tempGraph4 = createTempGraph(3);
            remoteViews.setImageViewBitmap(R.id.temp4, tempGraph4);
            Bitmap tempGraph5 = createTempGraph(4);
            remoteViews.setImageViewBitmap(R.id.temp5, tempGraph5);
            Bitmap tempGraph6 = createTempGraph(5);
            remoteViews.setImageViewBitmap(R.id.temp6, tempGraph6);
            Bitmap tempGraph7 = createTempGraph(6);
            remoteViews.setImageViewBitmap(R.id.temp7, tempGraph7);

            // Text sizes follow the stored widget width, e.g. 320 gives an address of 10 dp, the
            // other labels 8 dp and the dates 6 dp.
            float size = preferences.getInt("weatherWidgetW", 100);
            int size2 = (int) (size / 50);
            remoteViews.setTextViewTextSize(R.id.address, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 32));
            remoteViews.setTextViewTextSize(R.id.address, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 32));
            remoteViews.setTextViewTextSize(R.id.descrition, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.wind, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_1, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_2, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_3, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_4, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_5, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_6, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.day_7, TypedValue.COMPLEX_UNIT_DIP, (int) (size / 40));
            remoteViews.setTextViewTextSize(R.id.date1, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));
            remoteViews.setTextViewTextSize(R.id.date2, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));

            remoteViews.setTextViewTextSize(R.id.date3, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));
            remoteViews.setTextViewTextSize(R.id.date4, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));
            remoteViews.setTextViewTextSize(R.id.date5, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));
            remoteViews.setTextViewTextSize(R.id.date6, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));
            remoteViews.setTextViewTextSize(R.id.date7, TypedValue.COMPLEX_UNIT_DIP, (int) (size2));

            // A single push applies every change made above to all placed widgets.
            appWidgetManager.updateAppWidget(thisWidget, remoteViews);
        }
    }

    /**
     * Written by update_weather from the week's extremes and read by createTempGraph as percent =
     * offset + scale × temperature.
     */
    private double graphXOffset, graphXScale, graphYOffset, graphYScale;

    /**
     * Maps an icon code from the weather JSON to a drawable. Day and night share artwork except
     * codes 01, 02 and 10, and any other code throws IllegalStateException out to the caller. The
     * drawable is stretched onto a fixed 200 × 200 ARGB_4444 bitmap.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("UseCompatLoadingForDrawables")
    private Bitmap loadWeatherIcon(String iconName) {
        Drawable drawable;
        switch (iconName) {
            case "01d":
                drawable = this.getResources().getDrawable(R.drawable.w01d);
                break;
            case "01n":
                drawable = this.getResources().getDrawable(R.drawable.w01n);
                break;
            case "02d":
                drawable = this.getResources().getDrawable(R.drawable.w02d);
                break;
            case "02n":
                drawable = this.getResources().getDrawable(R.drawable.w02n);
                break;
            case "03d":
            case "03n":
                drawable = this.getResources().getDrawable(R.drawable.w03d);
                break;
            case "04d":
            case "04n":
                drawable = this.getResources().getDrawable(R.drawable.w04d);
                break;
            case "09d":
            case "09n":
                drawable = this.getResources().getDrawable(R.drawable.w09d);
                break;
            case "10d":
                drawable = this.getResources().getDrawable(R.drawable.w10d);
                break;
            case "10n":
                drawable = this.getResources().getDrawable(R.drawable.w10n);
                break;
            case "11d":
            case "11n":
                drawable = this.getResources().getDrawable(R.drawable.w11d);
                break;
            case "13d":
            case "13n":
                drawable = this.getResources().getDrawable(R.drawable.w13d);
                break;
            case "50d":
            case "50n":
                drawable = this.getResources().getDrawable(R.drawable.w50d);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + iconName);
        }


        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Performs an HTTPS GET with 10-second connect and read timeouts and joins the response lines
     * without separators, which is fine for JSON. Any IOException yields an empty string, which
     * the callers treat as no data. The cast to HttpsURLConnection means only https URLs work
     * here.
     */
    private String fetchUrl(String url) {
        URL mUrl;
        StringBuilder result = new StringBuilder();
        HttpsURLConnection urlConnection = null;
        BufferedReader urlReader = null;
        try {
            mUrl = new URL(url);
            urlConnection = (HttpsURLConnection) mUrl.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            InputStream urlStream = urlConnection.getInputStream();
            urlReader = new BufferedReader(new InputStreamReader(urlStream));

            String readLine;
            while ((readLine = urlReader.readLine()) != null) {
                result.append(readLine);
            }
            urlReader.close();
            urlConnection.disconnect();
        } catch (IOException e) {
            System.out.println("url error connect " + e);
            result = new StringBuilder();
        } finally {
            if (urlReader != null) {
                try {
                    urlReader.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return result.toString();
    }

    /**
     * Fetches on a background thread and hands the results over through the weather2 and forecast1
     * fields rather than its return value, which is always null.
     */
    class WeatherWidgetTask extends AsyncTask<String, Void, String> {

        @SuppressLint("MissingPermission")
        @Override
        protected String doInBackground(String... param) {

            // "HH" gives the hour 0–23 and "D" the day of the year 1–366. A change in either
            // triggers a new fetch, e.g. last 14/120 and now 14/121.
            SimpleDateFormat formatter2 = new SimpleDateFormat("HH", Locale.getDefault());
            SimpleDateFormat formatter3 = new SimpleDateFormat("D", Locale.getDefault());

            int actualHour = Integer.parseInt(formatter2.format(new Date()));
            int actualDay = Integer.parseInt(formatter3.format(new Date()));

            // A stored coordinate of exactly 0 counts as not known yet, so nothing is fetched and
            // the widget shows the collecting-data text.
            if(preferences.getFloat("lastLatitude", 0) != 0 && preferences.getFloat("lastLongitude", 0) != 0) {
                if (lastHour != actualHour || lastDay != actualDay) {
                    // Both requests use metric units and the UI locale's language code, so
                    // descriptions come back in the chosen language.
                    weather2 = fetchUrl("https://api.openweathermap.org/data/2.5/weather?lat=" + preferences.getFloat("lastLatitude", 0) + "&lon=" + preferences.getFloat("lastLongitude", 0)
                        + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" + locale.getLanguage());

                forecast1 = fetchUrl("https://api.openweathermap.org/data/2.5/forecast/daily?lat=" + preferences.getFloat("lastLatitude", 0)
                        + "&lon=" + preferences.getFloat("lastLongitude", 0) + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&cnt=16&lang=" + locale.getLanguage());
                // The hour and day are recorded even when a fetch returned an empty string, so
                // there is no new attempt until the hour or day changes.
                lastHour = actualHour;
                lastDay = actualDay;
            }
            }
            else {
                remoteViews.setTextViewText(R.id.address, getResources().getString(R.string.collectingData));
                appWidgetManager.updateAppWidget(thisWidget, remoteViews);
            }
            return null;

        }

        /**
         * Runs on the main thread and redraws only when both cached responses are non-empty; after
         * a failed fetch empties one of them, redraws stop until a later fetch returns data.
         */
        @Override
        protected void onPostExecute(String unused) {
            if(!forecast1.isEmpty())
                if(!weather2.isEmpty())
                    update_weather(weather2, forecast1);
        }
    }

    /**
     * Shared by every instance in the process: set before the polling thread starts, cleared by
     * that thread's loop, and checked by onCreate and onStartCommand to avoid starting a second
     * thread.
     */
    public static boolean running = false;
}
