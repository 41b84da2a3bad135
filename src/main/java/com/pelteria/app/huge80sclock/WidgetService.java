/*
 * Keeps a home-screen clock widget redrawn about once a second and, on API 26 and later, runs as a
 * foreground service whose ongoing notification can show the next alarm and the current weather.
 * onCreate and onStartCommand copy settings from the default SharedPreferences into fields, set up
 * the notification, and start a background thread that posts updateWidget to a main-thread Handler
 * roughly every second. updateWidget reads those fields, draws the time, date, weekday and alarm
 * text into bitmaps with the create*Bitmap helpers, and pushes one RemoteViews to all widgets of
 * the ClockWidget provider. The static isRunning flag and the "conditionWidget" preference decide
 * when the loop ends, and "updatePreferencesRequired" makes the next pass reread the settings.
 * Weather is fetched off the main thread by WeatherTask, which writes straight into the
 * notification's RemoteViews and re-posts notification 101.
 */
package com.pelteria.app.huge80sclock;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.MinguoDate;
import java.time.chrono.ThaiBuddhistDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import numbers.NumberLocaleChecker;

import dates.DateSnapshot;
import dates.PatternDateFormatter;

/**
 * Started service with no binding: onBind returns null, so clients drive it only through start
 * commands and shared preferences.
 */
public class WidgetService extends Service {

    /**
     * Static, so the value is shared by every instance of this class in the process and is read by
     * the update thread. onCreate and onStartCommand start a loop thread only while it is false,
     * and the loop exits on its next pass once it turns false.
     */
    static boolean isRunning = false;

    /**
     * Created with no arguments on the thread that runs onCreate or onStartCommand (the main
     * thread), so every updateWidget posted through it runs on the main thread, after the current
     * lifecycle callback has returned.
     */
    private Handler handler;
    private ScreenActionReceiverWidget screenActionReceiver;
    private SharedPreferences preferences;
    /**
     * Alarm text last written into the notification; updateWidget compares against it so
     * notification 101 is rebuilt only when that text changes. Starts empty, so "no alarm" text is
     * written only after an alarm text has appeared first.
     */
    private String lastAlarmText = "";

    /**
     * Text colors indexed by colorIndex. Slots 0 to 7 are fixed; updateWidget overwrites slot 8
     * with the custom color and slot 9 with the typed hex value before drawing. The array
     * reference is final but its contents are not, and being static they are shared across
     * instances.
     */
    private final static String[] colorValues = {"#FFFFFF","#000000","#FF0000","#00FF00","#FFFF00","#0000FF","#FF00FF","#00BCD4","#FFFFFF","#FFFFFF"};

    /**
     * Date separators picked by separatorIndex (0 to 2); they are used only by the hand-built
     * custom date strings, not by the DateTimeFormatter patterns.
     */
    private final String[] separators = {"/", ".", " "};

    /**
     * Draws the whole single-line time at half the shorter screen side. The bitmap is sized to
     * this exact string: width is its advance width and height is 1.5 times its ink height. With
     * horizontal centering and x at width / 2, the text sits in the middle; the baseline at height
     * / 1.2 leaves room below for descenders. For an ink height of 100 px, the bitmap is 150 px
     * tall and the baseline is at 125.
     */
    private Bitmap createTimeBitmap(String time){

        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(screenSize/2f);
        p.setColor(Color.parseColor(colorValues[colorIndex]));
        p.setTextAlign(Paint.Align.CENTER);
        p.setSubpixelText(true);
        p.setAntiAlias(true);

        Rect bounds = new Rect();
        p.getTextBounds(time, 0, time.length(), bounds);

        // Measured from the real string, so the bitmap's height and width change with the glyphs
        // shown, for example when the blinking colon turns into a space.
        int heightText = (int) ((bounds.height() ) * 1.5);
        int widthText = (int) p.measureText(time);

        // An empty string gives a zero width here, which Bitmap.createBitmap rejects with an
        // IllegalArgumentException; the same holds if screenSize is still 0.
        Bitmap output = Bitmap.createBitmap(widthText, heightText, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        canvas.drawText(time, widthText / 2, (float) ((heightText ) / 1.2), p);

        return output;
    }

    /**
     * Draws secondary text (AM/PM, date, weekday, alarm time) at one twentieth of the shorter
     * screen side. Height is taken from "88", so all these lines share one height whatever their
     * letters; width still fits the given string. For screenSize 1080, the text size is 54.
     */
    private Bitmap createSmallTextBitmap(String time, Context context){

        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(screenSize/20f);
        p.setColor(Color.parseColor(colorValues[colorIndex]));
        p.setTextAlign(Paint.Align.CENTER);
        p.setSubpixelText(true);
        p.setAntiAlias(true);

        Rect bounds = new Rect();
        // Measuring "88" instead of the text keeps the line height independent of descenders or
        // accents in the date or day name.
        p.getTextBounds("88", 0, 2, bounds);

        int heightText = (int) ((bounds.height() ) * 1.5);
        int widthText = (int) p.measureText(time);

        Bitmap output = Bitmap.createBitmap(widthText, heightText, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        canvas.drawText(time, widthText / 2, (float) ((heightText ) * 0.83), p);

        // In the square flip style, a 4 px band across the middle is painted over the text to
        // imitate the split of a flip card; it is drawn after the text so it covers the glyphs.
        if (flipClock && squareWidget) {
            Drawable blackLine = ContextCompat.getDrawable(context, R.color.blackWrite);
            blackLine.setBounds(0, (heightText / 2) - 2, widthText, (heightText / 2) + 2);
            blackLine.draw(canvas);
        }

        return output;

    }

    /**
     * Builds one flip-card cell for hours or minutes: a square whose side is the width of "88"
     * plus 100 px, filled with the flip_back drawable, with the digits centered, a shadow offset
     * 10 px right and down, and a 10 px dark band through the middle. Sizing by "88" keeps both
     * cells the same size for any two digits.
     */
    private Bitmap createFlipBitmap(String time, Context context) {

        TextPaint p = new TextPaint();
        p.setTypeface(typeface);
        p.setTextSize(screenSize / 2f);
        p.setColor(Color.parseColor(colorValues[colorIndex]));
        p.setTextAlign(Paint.Align.CENTER);
        p.setSubpixelText(true);
        p.setAntiAlias(true);
        p.setShadowLayer(2.0f, 10, 10, getResources().getColor(R.color.blackWrite));

        Rect bounds = new Rect();
        p.getTextBounds("88", 0, 2, bounds);

        int heightText = bounds.height();
        int widthText = (int) p.measureText("88");

        // Width is used for both sides on purpose, giving a square; if "88" measures 400 px, the
        // bitmap is 500 by 500 and the band covers rows 245 to 255.
        Bitmap output = Bitmap.createBitmap(widthText+100, widthText+100, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        Drawable flip_back = ContextCompat.getDrawable(context, R.drawable.flip_back);
        flip_back.setBounds(0,0,widthText+100,widthText+100);
        flip_back.draw(canvas);

        // The baseline sits half the ink height below the center, so the glyphs are vertically
        // centered: with a 500 px side and 300 px ink height, the baseline is at 400 and the
        // digits span about 100 to 400. Integer division may shift this by a pixel.
        canvas.drawText(time, (widthText+100)/2 , heightText/2 + (widthText+100)/2, p);

        // The color resource is loaded as a Drawable so it can be given bounds and painted as a
        // solid band over the digits.
        Drawable blackLine = ContextCompat.getDrawable(context, R.color.blackWrite);
        blackLine.setBounds(0, (widthText + 100)/ 2 - 5, widthText + 100, (widthText + 100) / 2 + 5);
        blackLine.draw(canvas);

        return output;

    }

    /**
     * Same layout and sizes as createFlipBitmap, used for the seconds cell, but drawn with a plain
     * Paint and without the shadow layer.
     */
    private Bitmap createFlipSecondsBitmap(String time, Context context) {

        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(screenSize / 2f);
        p.setColor(Color.parseColor(colorValues[colorIndex]));
        p.setTextAlign(Paint.Align.CENTER);
        p.setSubpixelText(true);
        p.setAntiAlias(true);

        Rect bounds = new Rect();
        p.getTextBounds("88", 0, 2, bounds);

        int heightText = bounds.height();
        int widthText = (int) p.measureText("88");

        Bitmap output = Bitmap.createBitmap(widthText+100, widthText+100, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        Drawable flip_back = ContextCompat.getDrawable(context, R.drawable.flip_back);
        flip_back.setBounds(0,0,widthText+100,widthText+100);
        flip_back.draw(canvas);

        canvas.drawText(time, (widthText+100)/2 , heightText/2 + (widthText+100)/2, p);

        Drawable blackLine = ContextCompat.getDrawable(context, R.color.blackWrite);
        blackLine.setBounds(0, (widthText + 100)/ 2 - 5, widthText + 100, (widthText + 100) / 2 + 5);
        blackLine.draw(canvas);

        return output;
    }

    /**
     * Draws hour or minute digits for the square, non-flip style. The box is sized from "88", not
     * from the text, so the hour and minute cells keep the same size as the digits change, and the
     * baseline sits at 83 percent of the height.
     */
    private Bitmap createDigitsBitmap(String time){

        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(screenSize/2f);
        p.setColor(Color.parseColor(colorValues[colorIndex]));
        p.setTextAlign(Paint.Align.CENTER);
        p.setSubpixelText(true);
        p.setAntiAlias(true);

        Rect bounds = new Rect();
        p.getTextBounds("88", 0, 2, bounds);

        int heightText = (int) ((bounds.height() ) * 1.5);
        int widthText = (int) p.measureText("88");

        Bitmap output = Bitmap.createBitmap(widthText, heightText, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        canvas.drawText(time, widthText / 2, (float) ((heightText ) * 0.83), p);

        return output;
    }

    /**
     * Tints the alarm vector with the widget text color and renders it into a square bitmap one
     * twentieth of the shorter screen side. Index 8 uses the customColor int directly rather than
     * the string in slot 8.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Bitmap createAlarmIconBitmap(){

        Drawable alarmIcon = getResources().getDrawable(R.drawable.alarm_vector);

        if (colorIndex!=8){
            alarmIcon.setColorFilter(Color.parseColor(colorValues[colorIndex]), PorterDuff.Mode.SRC_ATOP);
        }else {
            alarmIcon.setColorFilter(customColor, PorterDuff.Mode.SRC_ATOP);
        }

        Bitmap bitmap = Bitmap.createBitmap(screenSize/20,screenSize/20, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // The canvas is exactly screenSize / 20 wide and tall, so these bounds resolve to the full
        // canvas, from 0,0 to its width and height.
        alarmIcon.setBounds(canvas.getWidth() - screenSize/20, canvas.getHeight() - screenSize/20, canvas.getWidth(), canvas.getHeight());
        alarmIcon.draw(canvas);

        return bitmap;
    }

    /**
     * Draws the seconds for the square, non-flip style in a box that is much larger than the text,
     * so there is more padding around the digits than in createDigitsBitmap. For an "88" ink
     * height of 100 px, the height is 315 (100 × 1.05 × 3) and the baseline is at about 261.
     */
    private Bitmap createSecondsBitmap(String time) {

        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(screenSize / 2f);
        p.setColor(Color.parseColor(colorValues[colorIndex]));
        p.setTextAlign(Paint.Align.CENTER);
        p.setSubpixelText(true);
        p.setAntiAlias(true);

        Rect bounds = new Rect();
        p.getTextBounds("88", 0, 2, bounds);

        int heightText = (int) ((bounds.height() * 1.05) * 3);
        // The cast binds before the multiplication: a measured width of 300.7 becomes 300, then
        // 300 × 3 / 2 = 450.
        int widthText = ((int) p.measureText(time)*3)/2;

        Bitmap output = Bitmap.createBitmap(widthText, heightText, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        canvas.drawText(time, widthText / 2f, (float) ((heightText) * 0.83), p);

        return output;

    }

    /**
     * Fixed whole-hour zones indexed by gmtOffset + 12, so gmtOffset must stay within -12 to 12.
     * The order runs from +12 down to -12, so the chosen zone has the opposite sign of the stored
     * number: an offset of 3 picks index 15, "GMT-3:00", and 0 picks "GMT+0:00".
     */
    private final String[] gmtZones = {"GMT+12:00", "GMT+11:00", "GMT+10:00", "GMT+9:00", "GMT+8:00", "GMT+7:00", "GMT+6:00",
            "GMT+5:00", "GMT+4:00", "GMT+3:00", "GMT+2:00", "GMT+1:00", "GMT+0:00", "GMT-1:00", "GMT-2:00", "GMT-3:00",
            "GMT-4:00", "GMT-5:00", "GMT-6:00", "GMT-7:00", "GMT-8:00", "GMT-9:00", "GMT-10:00", "GMT-11:00",
            "GMT-12:00"};

    private boolean flipClock; //FlipClockWidget

    private AppWidgetManager appWidgetManager;

    private ComponentName widgetComponent;

    private Locale languageLocale;
    private Locale numberLocale;

    /**
     * Shorter side of the default display in pixels, set in onCreate. It scales every text size
     * and bitmap, so a value of 0 would give zero-sized bitmaps.
     */
    private int screenSize;

    /**
     * Seeded from the "alarmSet" preference and recomputed in the alarm section of each
     * updateWidget pass. The amAlarm visibility check runs before that section, so it reads the
     * value left by the previous pass.
     */
    private boolean alarmSet;
    private boolean leadingZeroHour;
    private boolean showAmPm;
    private boolean gmtAuto;
    private boolean gmtToClock;
    private boolean gmtToAlarm;
    private boolean squareWidget;

    private boolean use24HourFormat;
    private boolean showSeconds;
    private boolean blink;

    private int colorIndex;
    private int customColor;
    /**
     * Whole-hour offset read from "GMT"; it is used only when gmtAuto is false and the matching
     * gmtToClock or gmtToAlarm flag is on.
     */
    private int gmtOffset;
    private boolean leadingZeroDate;
    private boolean longDayName;
    private boolean useNativeNumbers;

    private int backgroundIndex;
    private int customBackgroundColor;
    private boolean showDate;
    private int separatorIndex;
    private int dateStyle;
    private int otherDateFormat;

    /**
     * Controls how the next alarm is shown on the widget: 0 shows the icon and the time, 1 shows
     * the icon only, and 2 hides both.
     */
    private int showAlarmMode;
    /**
     * Minutes added to the displayed alarm time when alarmOffsetEnabled is set and the alarm is at
     * least this far away.
     */
    private int alarmOffset;
    private boolean alarmOffsetEnabled;
    /**
     * Coordinates for the weather request; WeatherTask skips the request when either value is
     * exactly 0, which is also the default when none is stored.
     */
    private float lastLatitude;
    private float lastLongitude;

    private boolean showAlarmNotification;

    /**
     * Deadline in epoch milliseconds. Once it has passed, and none of the three purchase flags
     * below is set, updateWidget shuts the service down and disables the widget. The default of 0
     * counts as already passed.
     */
    private long widgetOneDayTime;
    private boolean widgetUpgradePurchased;
    private boolean subscriptionActive;
    private boolean allFeaturesPurchased;
    private boolean showWeatherNotification;

    /**
     * When true, the next updateWidget pass on API 26 and later refreshes or clears the weather
     * part of the notification without waiting for the top of the hour. loadPreferences and
     * onStartCommand set it; updateWeather and the clearing branch reset it.
     */
    private boolean weatherRefreshPending = false;

    private int fontIndex;

    private String manualColor;

    /**
     * Custom content view of the foreground notification, created only on API 26 and later and
     * null before that. The same object is handed to WeatherTask and to notificationBuilder, so
     * notify(101, notificationBuilder.build()) publishes any change made to it.
     */
    private RemoteViews notificationViews;

    private RemoteViews widgetViews;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    /**
     * Passed to WeatherTask, whose fetchUrl removes all of this handler's pending callbacks and
     * messages before each request.
     */
    private Handler weatherHandler;

    /**
     * Starts an asynchronous weather fetch that uses the current locales, unit strings,
     * coordinates (widened from float to double) and temperature unit. The pending flag is cleared
     * as soon as the task starts, not when it finishes, so a failed fetch is retried only at the
     * next trigger.
     */
    private void updateWeather() {

        new WeatherTask(languageLocale, numberLocale, weatherHandler, notificationViews, getResources().getString(R.string.Ce), getResources().getString(R.string.Fa), lastLatitude, lastLongitude, useCelsius, notificationManager, notificationBuilder).execute();

        weatherRefreshPending=false;

    }

    /**
     * Static, so the task holds no reference to the service; everything it needs is passed in. The
     * notification is updated from onPostExecute.
     */
    private static class WeatherTask extends AsyncTask<String, Void, String> {
        private final Locale languageLocale;
        private final Locale numberLocale;
        private final Handler handler;
        private final RemoteViews views;
        /**
         * Used as String.format patterns that receive the temperature as a double, formatted with
         * numberLocale.
         */
        private final String celsiusUnit;
        private final String fahrenheitUnit;
        private final double latitude;
        private final double longitude;
        /**
         * Chooses the displayed unit only; the request always asks for metric values, and
         * Fahrenheit is computed locally.
         */
        private final boolean useCelsius;
        private final NotificationManager notificationManager;
        private final NotificationCompat.Builder notificationBuilder;

        public WeatherTask(Locale languageLocale, Locale numberLocale, Handler handler, RemoteViews views,
                           String celsiusUnit, String fahrenheitUnit, double latitude, double longitude, boolean useCelsius,
                           NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder) {
            this.languageLocale = languageLocale;
            this.numberLocale = numberLocale;
            this.handler = handler;
            this.views = views;
            this.celsiusUnit = celsiusUnit;
            this.fahrenheitUnit = fahrenheitUnit;
            this.latitude = latitude;
            this.longitude = longitude;
            this.useCelsius = useCelsius;
            this.notificationManager = notificationManager;
            this.notificationBuilder = notificationBuilder;
        }

        /**
         * Runs on the background thread. Opens a connection with 10 second connect and read
         * timeouts, reads the whole body, and returns it, or returns null on any IOException,
         * including timeouts. The connection is disconnected in the finally block whether or not
         * reading succeeded.
         */
        private String fetchUrl(String urlString) {
            try {
                handler.removeCallbacksAndMessages(null);
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();
                urlConnection.setConnectTimeout(10000); // 10 seconds
                urlConnection.setReadTimeout(10000); // 10 seconds
                try {
                    InputStream stream = urlConnection.getInputStream();
                    // readLine drops the line breaks, so the body is joined without separators;
                    // this does not matter for JSON because whitespace between tokens is optional.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                        StringBuilder buffer = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        return buffer.toString();
                    }
                } finally {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                System.out.println("url error Widget " + e);
                return null;
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private void parseWeather(String jSONString) {
            if (!jSONString.equals("")) {
                try {
                    JSONObject jSONObject = new JSONObject(jSONString);
                    JSONObject main = jSONObject.getJSONObject("main");
                    JSONObject weatherObject = jSONObject.getJSONArray("weather").getJSONObject(0);

                    String icon = weatherObject.getString("icon");
                    String description = weatherObject.getString("description");
                    // Capitalizes only the first letter and lowercases the rest, so "light rain"
                    // becomes "Light rain".
                    String descriptionWeather = description.substring(0, 1).toUpperCase() + description.substring(1).toLowerCase();
                    views.setTextViewText(R.id.notification_widget_meteo1, descriptionWeather);

                    // Day and night codes share one drawable for 03, 04, 09, 11, 13 and 50; 01, 02
                    // and 10 have separate day and night images. Unknown codes leave the
                    // previously set image.
                    switch (icon) {
                        case "01d":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w01d);
                            break;
                        case "01n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w01n);
                            break;
                        case "02d":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w02d);
                            break;
                        case "02n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w02n);
                            break;
                        case "03d":
                        case "03n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w03d);
                            break;
                        case "04d":
                        case "04n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w04d);
                            break;
                        case "09d":
                        case "09n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w09d);
                            break;
                        case "10d":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w10d);
                            break;
                        case "10n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w10n);
                            break;
                        case "11d":
                        case "11n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w11d);
                            break;
                        case "13d":
                        case "13n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w13d);
                            break;
                        case "50d":
                        case "50n":
                            views.setImageViewResource(R.id.notification_image_meteo, R.drawable.w50d);
                            break;
                    }

                    try {
                        // getString returns numbers as text, which is parsed back to a double. In
                        // Fahrenheit mode 20 °C becomes 20 × 1.8 + 32 = 68.
                        String temp = main.getString("temp");
                        if (useCelsius) {
                            views.setTextViewText(R.id.notification_widget_meteo2,
                                    String.format(numberLocale, celsiusUnit, Double.parseDouble(temp)));
                        } else {
                            views.setTextViewText(R.id.notification_widget_meteo2,
                                    String.format(numberLocale, fahrenheitUnit, Double.parseDouble(temp) * 1.8 + 32));
                        }
                    } catch (JSONException ignored) {
                    }

                    // Id 101 is the id passed to startForeground, so this replaces the ongoing
                    // notification instead of posting a second one.
                    notificationManager.notify(101, notificationBuilder.build());

                } catch (JSONException e) {
                    System.out.println("Errore doInBackground JSONException Widget " + e);
                }
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        protected String doInBackground(String... urls) {

            if (latitude != 0 && longitude != 0) {

                String unitsAL = "metric"; //standard - metric - imperial
                // Units are fixed to metric, so "temp" arrives in Celsius, and the description
                // language follows languageLocale. The coordinates were widened from float, so
                // their decimal form may carry extra digits.
                String url = "https://api.openweathermap.org/data/2.5/weather?lat="
                        + latitude + "&lon=" + longitude + "&units=" + unitsAL + "&appid=YOUR_OPENWEATHERMAP_API_KEY"
                        + "&lang=" + languageLocale.getLanguage();

                return fetchUrl(url);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String jSON) {
            if (jSON != null) {
                parseWeather(jSON);
            }
        }
    }

    /**
     * Built in loadPreferences only, so a locale change takes effect here only after a reload.
     */
    private SimpleDateFormat shortDayFormat;

    private SimpleDateFormat longDayFormat;

    private DateFormat mediumDateFormat;

    private SimpleDateFormat dayFormat;

    private SimpleDateFormat monthFormat;

    private SimpleDateFormat monthNameFormat;

    private SimpleDateFormat yearFormat;

    /**
     * Assigned only on API 26 and later, and only for dateStyle 0 to 5; any other style keeps the
     * value from an earlier pass, and it stays null if none has been assigned yet. It feeds the
     * Hijrah, Japanese, Minguo and Thai calendar modes.
     */
    private DateTimeFormatter dateTimeFormatter;

    /**
     * Used only when otherDateFormat is 5, under the same assignment rules as dateTimeFormatter.
     */
    private PatternDateFormatter patternDateFormatter;

    private String dateString;

    private String dayText;

    private String monthText;

    private String monthNameText;

    private String yearText;

    private String customDateText;

    private String separator;

    /**
     * Flipped on each pass while blink is on, so the separator alternates between ":" and a space
     * about once a second.
     */
    private boolean blinkState = true;

    private boolean showDay;

    private SimpleDateFormat hourFormat;

    private SimpleDateFormat minuteFormat;

    private SimpleDateFormat secondFormat;

    private SimpleDateFormat timeFormat;

    /**
     * Main-thread body of the update loop, run about once a second. It reloads settings if asked,
     * enforces the trial deadline, resolves colors and font, then builds a fresh RemoteViews with
     * the time, background, date, weekday and alarm. It updates the notification sections on API
     * 26 and later, and finally pushes the views to all widgets of the ClockWidget provider.
     */
    private void updateWidget() {

        // The flag lives in shared preferences and is cleared right after the reload, so each
        // request causes exactly one reload.
        if (preferences.getBoolean("updatePreferencesRequired", false)) {
            loadPreferences();
            preferences.edit().putBoolean("updatePreferencesRequired", false).apply();
        }

        // Trial check: after the deadline, without any purchase flag, the service stops, turns off
        // the widget and weather settings, removes the notification and disables the ClockWidget
        // component without killing the app. The rest of this pass still runs, and the loop thread
        // exits on its next check of isRunning.
        if (System.currentTimeMillis() >= widgetOneDayTime) {

            if (!widgetUpgradePurchased && !subscriptionActive && !allFeaturesPurchased){
                isRunning = false;
                stopSelf();
                preferences.edit().putBoolean("conditionWidget", false).apply();
                preferences.edit().putBoolean("showMeteoNotification", false).apply();

                if (notificationManager != null) {

                    notificationManager.cancel(101);

                }
                getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), ClockWidget.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }

        }

        appWidgetManager = AppWidgetManager.getInstance(this);

        widgetComponent = new ComponentName(this, ClockWidget.class);

        // A new RemoteViews is built on every pass, so anything not set below falls back to the
        // layout's defaults. The literal package name must match the application's package for the
        // layout to resolve.
        widgetViews = new RemoteViews("com.pelteria.app.huge80sclock", R.layout.clock_widget);

        Date date = new Date();

        // Drops the alpha byte and formats the custom color as #RRGGBB, for example 0xFF336699
        // becomes "#336699", so Color.parseColor in the bitmap helpers can read it from slot 9's
        // neighbor, slot 8.
        if (colorIndex == 8) {
            colorValues[8] = (String.format("#%06X", (0xFFFFFF & customColor)));
        }
        // Adds a leading "#" when missing, then accepts only six uppercase hex digits. "ff0000"
        // becomes "#ff0000", fails the match, and resets the color to index 0, both for this pass
        // and in the stored setting.
        if (colorIndex == 9) {
            if (manualColor.contains("#")) {
                colorValues[9] = manualColor;
            } else {
                colorValues[9] = ("#") + manualColor;
            }
            if (!Pattern.compile("#([0-9A-F]{6})").matcher(colorValues[9]).matches()) {
                colorIndex = 0;
                preferences.edit().putInt("colorWidget", 0).apply();
            }
        }

        // The typeface is reloaded from assets on each pass. An index outside 0 to 10 keeps the
        // previous typeface, which is null before the first match; a null typeface makes Paint use
        // the default font.
        switch (fontIndex) {
            case 0:
                typeface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
                break;
            case 1:
                typeface = Typeface.createFromAsset(getAssets(), "XanhMono-Regular.ttf");
                break;
            case 2:
                typeface = Typeface.createFromAsset(getAssets(), "monofonto.ttf");
                break;
            case 3:
                typeface = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
                break;
            case 4:
                typeface = Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
                break;
            case 5:
                typeface = Typeface.DEFAULT;
                break;
            case 6:
                typeface = Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
                break;
            case 7:
                typeface = Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
                break;
            case 8:
                typeface = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
                break;
            case 9:
                typeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
                break;
            case 10:
                typeface = Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
                break;
        }

        // set Time
        if (use24HourFormat) {

            widgetViews.setViewVisibility(R.id.ampmView, View.INVISIBLE);

            if (leadingZeroHour) {
                hourFormat = new SimpleDateFormat("HH", numberLocale);
            } else {
                hourFormat = new SimpleDateFormat("H", numberLocale);
            }

        } else {

            if (showAmPm){
                widgetViews.setViewVisibility(R.id.ampmView, View.VISIBLE);
                // The AM/PM marker is formatted in languageLocale and in the device's default time
                // zone, since no zone is set on this formatter.
                String amPm = new SimpleDateFormat("a", languageLocale).format(date);
                widgetViews.setImageViewBitmap(R.id.ampmView, createSmallTextBitmap(amPm, this));
            }
            else{
                widgetViews.setViewVisibility(R.id.ampmView, View.INVISIBLE);
            }

            if (leadingZeroHour) {
                hourFormat = new SimpleDateFormat("hh", numberLocale);
            } else {
                hourFormat = new SimpleDateFormat("h", numberLocale);
            }

        }

        // The seconds formatter keeps the default zone; the choice does not matter for seconds,
        // because all the zones offered here differ by whole hours.
        minuteFormat = new SimpleDateFormat("mm", numberLocale);
        secondFormat = new SimpleDateFormat("ss", numberLocale);

        // The fixed zone applies only when automatic zone is off and the clock option is on;
        // otherwise the device's default zone is used.
        if (!gmtAuto && gmtToClock) {

            hourFormat.setTimeZone(TimeZone.getTimeZone(gmtZones[gmtOffset + 12]));
            minuteFormat.setTimeZone(TimeZone.getTimeZone(gmtZones[gmtOffset + 12]));

        } else {

            hourFormat.setTimeZone(TimeZone.getDefault());
            minuteFormat.setTimeZone(TimeZone.getDefault());

        }

        String s_hour = hourFormat.format(date);
        String s_min = minuteFormat.format(date);
        String s_sec = secondFormat.format(date);

        // Two layouts exist: separate hour, minute and second cells (square or flip style) shown
        // in timeRiquadriLayout, or a single text image in appwidget_text_tot. This branch fills
        // the cell layout.
        if (squareWidget || flipClock){

            if (squareWidget) {

                if (!flipClock) {
                    widgetViews.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.time_background);
                    widgetViews.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.time_background);
                } else {
                    widgetViews.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.flip_back);
                    widgetViews.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.flip_back);
                }

            } else {

                widgetViews.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.time_background_alpha);
                widgetViews.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.time_background_alpha);

            }

            // Plain square cells get a drawn background behind text digits; flip mode uses
            // transparent backgrounds because each flip bitmap already paints its own card.
            if (!flipClock) {

                widgetViews.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background);
                widgetViews.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background);

                widgetViews.setViewVisibility(R.id.appwidget_text_hh,View.VISIBLE);
                widgetViews.setViewVisibility(R.id.appwidget_text_dot,View.VISIBLE);
                widgetViews.setViewVisibility(R.id.appwidget_text_mm,View.VISIBLE);

                widgetViews.setViewVisibility(R.id.appwidget_flip_hh,View.GONE);
                widgetViews.setViewVisibility(R.id.appwidget_flip_mm,View.GONE);

                widgetViews.setImageViewBitmap(R.id.appwidget_text_hh, createDigitsBitmap(s_hour));
                widgetViews.setImageViewBitmap(R.id.appwidget_text_mm, createDigitsBitmap(s_min));

            }else {

                widgetViews.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background_alpha);
                widgetViews.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background_alpha);

                widgetViews.setViewVisibility(R.id.appwidget_text_hh,View.GONE);
                widgetViews.setViewVisibility(R.id.appwidget_text_dot,View.GONE);
                widgetViews.setViewVisibility(R.id.appwidget_text_mm,View.GONE);

                widgetViews.setViewVisibility(R.id.appwidget_flip_hh,View.VISIBLE);
                widgetViews.setViewVisibility(R.id.appwidget_flip_mm,View.VISIBLE);

                widgetViews.setImageViewBitmap(R.id.appwidget_flip_hh, createFlipBitmap(s_hour, this));
                widgetViews.setImageViewBitmap(R.id.appwidget_flip_mm, createFlipBitmap(s_min, this));

            }

            // RemoteViews applies actions in order, so this GONE overrides the VISIBLE set on the
            // dot in the non-flip branch above.
            widgetViews.setViewVisibility(R.id.appwidget_text_dot,View.GONE);
            widgetViews.setViewVisibility(R.id.appwidget_text_tot,View.GONE);
            widgetViews.setViewVisibility(R.id.timeRiquadriLayout,View.VISIBLE);

            if (showSeconds){

                widgetViews.setViewVisibility(R.id.backSeconds,View.VISIBLE);

                if (!flipClock ) {

                    widgetViews.setInt(R.id.backSeconds, "setBackgroundResource", R.drawable.time_background);

                }else{

                    widgetViews.setInt(R.id.backSeconds, "setBackgroundResource", R.drawable.time_background_alpha);

                }

                if (!flipClock) {

                    widgetViews.setViewVisibility(R.id.appwidget_text_seconds, View.VISIBLE);
                    widgetViews.setViewVisibility(R.id.appwidget_flip_seconds, View.GONE);

                    widgetViews.setImageViewBitmap(R.id.appwidget_text_seconds, createSecondsBitmap(s_sec));

                } else {

                    widgetViews.setViewVisibility(R.id.appwidget_text_seconds, View.GONE);
                    widgetViews.setViewVisibility(R.id.appwidget_flip_seconds, View.VISIBLE);

                    widgetViews.setImageViewBitmap(R.id.appwidget_flip_seconds, createFlipSecondsBitmap(s_sec, this));

                }

            }else{

                widgetViews.setViewVisibility(R.id.backSeconds,View.GONE);
                widgetViews.setViewVisibility(R.id.appwidget_text_seconds,View.GONE);
                widgetViews.setViewVisibility(R.id.appwidget_flip_seconds,View.GONE);

            }

        }else{

            // Single-line mode: the cells and the seconds box are hidden, and the whole time is
            // drawn into appwidget_text_tot.
            widgetViews.setInt(R.id.dateDay,"setBackgroundColor",getResources().getColor(R.color.alpha));
            widgetViews.setInt(R.id.amAlarm,"setBackgroundColor",getResources().getColor(R.color.alpha));

            widgetViews.setViewVisibility(R.id.backSeconds,View.GONE);

            widgetViews.setViewVisibility(R.id.appwidget_text_tot,View.VISIBLE);
            widgetViews.setViewVisibility(R.id.timeRiquadriLayout,View.GONE);

            widgetViews.setInt(R.id.backRight,"setBackgroundResource", R.drawable.time_background_alpha);
            widgetViews.setInt(R.id.backLeft,"setBackgroundResource", R.drawable.time_background_alpha);

            // Without a leading zero, the hour gets a trailing space and the minutes a leading
            // space. At 9:05:30 this gives "9 : 05" (or "9 : 05:30" with seconds), while the
            // leading-zero patterns give "09:05" or "09:05:30".
            String hourPattern = "";
            String minutePattern = "";
            String secondPattern = "";

            if (use24HourFormat) {

                if (!leadingZeroHour) {
                    hourPattern = "H ";
                    minutePattern = " mm";
                }
                else{
                    hourPattern = "HH";
                    minutePattern = "mm";
                }
                if (showSeconds) {
                    secondPattern = "ss";
                }

            } else {

                if (!leadingZeroHour){
                    hourPattern = "h ";
                    minutePattern = " mm";
                }else{
                    hourPattern = "hh";
                    minutePattern = "mm";
                }
                if (showSeconds) {
                    secondPattern = "ss";
                }

            }

            String dots;

            // With blink on, passes alternate ":" and " ", so "09:05" and "09 05" take turns about
            // once a second.
            if (blink) {

                if (blinkState) {
                    dots = ":";
                    blinkState = false;
                }
                else {
                    dots = " ";
                    blinkState = true;
                }

            }else{
                dots = ":";
            }

            // the seconds part is appended only when seconds are enabled
            if (showSeconds ) {
                // Colon and space are not pattern letters in SimpleDateFormat, so they are copied
                // into the output as they are.
                timeFormat = new SimpleDateFormat(hourPattern + dots + minutePattern + dots + secondPattern, numberLocale);
            } else {
                timeFormat = new SimpleDateFormat(hourPattern + dots + minutePattern, numberLocale);
            }

            if (!gmtAuto && gmtToClock) {
                timeFormat.setTimeZone(TimeZone.getTimeZone(gmtZones[gmtOffset + 12]));
            } else {
                timeFormat.setTimeZone(TimeZone.getDefault());
            }

            String s_date = timeFormat.format(date);

            // createTimeBitmap sizes the bitmap to this string, so its width can change between
            // the colon and space states of blinking.
            widgetViews.setImageViewBitmap(R.id.appwidget_text_tot, createTimeBitmap(s_date));

        }

        // set Background
        switch (backgroundIndex) {
            case 0:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_0);
                break;
            case 1:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_1);
                break;
            case 2:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_2);
                break;
            case 3:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_3);
                break;
            case 4:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_4);
                break;
            case 5:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_5);
                break;
            case 6:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_6);
                break;
            case 7:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundColor", Color.parseColor(String.format("#%06X", (0xFFFFFF & customBackgroundColor))));
                break;
            case 8:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.time_background);
                break;
            case 9:
                widgetViews.setInt(R.id.widgetLayout, "setBackgroundColor", getResources().getColor(R.color.alpha));
                break;
        }

        // set Alarm
        if ((use24HourFormat && !alarmSet) || ((!use24HourFormat && !showAmPm) && !alarmSet)) {
            widgetViews.setViewVisibility(R.id.amAlarm, View.GONE);
        } else {
            widgetViews.setViewVisibility(R.id.amAlarm, View.VISIBLE);
        }

        if (showDate || showDay) {
            widgetViews.setViewVisibility(R.id.dateDay, View.VISIBLE);
        } else{
            widgetViews.setViewVisibility(R.id.dateDay, View.GONE);
        }

        // set Date
        if (showDate) {

            widgetViews.setViewVisibility(R.id.date, View.VISIBLE);

            // Rebuilt on every pass with languageLocale; it is used when dateStyle is 0 and
            // otherDateFormat is 0, or on older SDKs.
            mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, languageLocale);

            if (leadingZeroDate) {
                dayFormat = new SimpleDateFormat("dd", languageLocale);
                monthFormat = new SimpleDateFormat("MM", languageLocale);
            } else {
                dayFormat = new SimpleDateFormat("d", languageLocale);
                monthFormat = new SimpleDateFormat("M", languageLocale);
            }

            yearFormat = new SimpleDateFormat("yyyy", languageLocale);

            dayText = dayFormat.format(date);
            monthText = monthFormat.format(date);
            monthNameFormat = new SimpleDateFormat("MMM", languageLocale);
            monthNameText = monthNameFormat.format(date);

            // Capitalizes the month abbreviation: "gen" becomes "Gen", and "SEP" becomes "Sep".
            monthNameText = monthNameText.substring(0, 1).toUpperCase() + monthNameText.substring(1).toLowerCase();

            yearText = yearFormat.format(date);

            separator = separators[separatorIndex];

            // Style 0 uses the locale's medium date; styles 1 to 5 set the custom order of day,
            // month and year joined by the chosen separator. On API 26 and later, each style also
            // sets the patterns used for the other calendars. Those patterns use a fixed "." or
            // space instead of the separator, and DateTimeFormatter.ofPattern without a locale
            // formats in the default locale.
            switch (dateStyle) {
                case 0:
                    if (Build.VERSION.SDK_INT >= 26) {
                        dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                        patternDateFormatter = new PatternDateFormatter("F j, Y");
                    }
                    break;
                case 1:
                    customDateText = dayText + separator + monthText + separator + yearText;
                    if (Build.VERSION.SDK_INT >= 26) {
                        dateTimeFormatter = DateTimeFormatter.ofPattern("d.M.y");
                        patternDateFormatter = new PatternDateFormatter("j.n.Y");
                    }
                    break;
                case 2:
                    customDateText = monthText + separator + dayText + separator + yearText;
                    if (Build.VERSION.SDK_INT >= 26) {
                        dateTimeFormatter = DateTimeFormatter.ofPattern("M.d.y");
                        patternDateFormatter = new PatternDateFormatter("n.j.Y");
                    }
                    break;
                case 3:
                    customDateText = dayText + separator + monthNameText + separator + yearText;
                    if (Build.VERSION.SDK_INT >= 26) {
                        dateTimeFormatter = DateTimeFormatter.ofPattern("d MMM y");
                        patternDateFormatter = new PatternDateFormatter("j F Y");
                    }
                    break;
                case 4:
                    customDateText = monthNameText + separator + dayText + separator + yearText;
                    if (Build.VERSION.SDK_INT >= 26) {
                        dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d.y");
                        patternDateFormatter = new PatternDateFormatter("F j.Y");
                    }
                    break;
                case 5:
                    customDateText = yearText + separator + monthText + separator + dayText;
                    if (Build.VERSION.SDK_INT >= 26) {
                        dateTimeFormatter = DateTimeFormatter.ofPattern("y.M.d");
                        patternDateFormatter = new PatternDateFormatter("Y.n.j");
                    }
                    break;
            }

            if (Build.VERSION.SDK_INT >= 26) {

                // All four dates are taken as now in the default time zone, on every pass,
                // whichever calendar is selected.
                HijrahDate hijrahDate = HijrahDate.now();
                JapaneseDate japaneseDate = JapaneseDate.now();
                MinguoDate minguoDate = MinguoDate.now();
                ThaiBuddhistDate thaiDate = ThaiBuddhistDate.now();
                DateSnapshot dateSnapshot = new DateSnapshot();

                // 0 keeps the Gregorian text; 1 to 4 format the Hijrah, Japanese, Minguo or Thai
                // Buddhist date with dateTimeFormatter; 5 passes a fresh DateSnapshot to
                // patternDateFormatter. Values outside 0 to 5 leave dateString as it was on the
                // previous pass.
                switch (otherDateFormat) {
                    case 0:
                        if (dateStyle == 0) {
                            dateString = mediumDateFormat.format(date);
                        } else {
                            dateString = customDateText;
                        }
                        break;
                    case 1:
                        dateString = dateTimeFormatter.format(hijrahDate);
                        break;
                    case 2:
                        dateString = dateTimeFormatter.format(japaneseDate);
                        break;
                    case 3:
                        dateString = dateTimeFormatter.format(minguoDate);
                        break;
                    case 4:
                        dateString = dateTimeFormatter.format(thaiDate);
                        break;
                    case 5:
                        dateString = patternDateFormatter.format(dateSnapshot);
                        break;
                }
            }else {
                if (dateStyle == 0) {
                    dateString = mediumDateFormat.format(date);
                } else {
                    dateString = customDateText;
                }
            }

            // When the checker reports support and native numbers are on, the finished text is
            // passed through its convert before drawing.
            if (new NumberLocaleChecker().isSupported() && useNativeNumbers) {
                dateString = new NumberLocaleChecker().convert(dateString);
            }

            widgetViews.setImageViewBitmap(R.id.date, createSmallTextBitmap(dateString, this));

        } else {
            widgetViews.setViewVisibility(R.id.date, View.GONE);
        }

        // set Day
        if (showDay) {

            widgetViews.setViewVisibility(R.id.day, View.VISIBLE);

            String giorno = "";

            if (longDayName) {
                // These formatters are built in loadPreferences, so they use the locale chosen at
                // the last reload.
                giorno = longDayFormat.format(date);
            } else {
                giorno = shortDayFormat.format(date);
            }

            // Capitalizes the weekday: "lunedì" becomes "Lunedì" and "MON" becomes "Mon".
            giorno = giorno.substring(0, 1).toUpperCase() + giorno.substring(1).toLowerCase();

            widgetViews.setImageViewBitmap(R.id.day, createSmallTextBitmap(giorno, this));

        } else {
            widgetViews.setViewVisibility(R.id.day, View.GONE);
        }

        // Alarm text shared with the notification section further down; it stays empty when there
        // is no next alarm.
        String str = "";

        // show next_alarm
        if (Build.VERSION.SDK_INT >= 21) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();
            if (nextAlarmClock == null) {
                widgetViews.setViewVisibility(R.id.svegliaWidget, View.GONE);
                widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
            }
            // The text is computed when the widget shows the time (mode 0) or the notification
            // shows the alarm, so modes 1 and 2 still produce text for the notification.
            if ((nextAlarmClock != null && showAlarmMode == 0) || (nextAlarmClock != null && showAlarmNotification)) {
                long milliDate = nextAlarmClock.getTriggerTime();
                Date alarm = new Date(milliDate);
                // The offset is added only when the alarm is at least that far away. With an
                // offset of 5, an alarm 30 minutes away is shown 5 minutes later, and one 3
                // minutes away is shown unchanged.
                if (alarmOffsetEnabled) {
                    if (alarm.getTime() - date.getTime() >= alarmOffset * 60000L) {
                        alarm = new Date(milliDate + alarmOffset * 60000L);
                    }
                }

                String alarmDateFormat = "";
                String alarmSeconds = "";
                String alarmAmPm = "";

                if (use24HourFormat) {
                    alarmDateFormat = leadingZeroHour ? "HH:" : "H:";
                }
                else{
                    // In 12-hour mode with AM/PM, the pattern becomes "hh:mm:a". Together with the
                    // capitalization below, 7:30 AM is shown as "07:30:am".
                    alarmDateFormat = leadingZeroHour ? "hh:" : "h:";
                    alarmAmPm = showAmPm ? ":a" : "";
                }

                alarmSeconds = "mm";

                // Time to the alarm in fractional days; beyond one day the abbreviated weekday is
                // prefixed. An alarm 36 hours away gives 1.5 and a pattern like "EEE HH:mm", shown
                // as "Tue 07:30".
                double differenza = alarm.getTime() - date.getTime();
                differenza = differenza / 1000 / 60 / 60 / 24;

                String showDayName = (differenza > 1) ? "EEE " : "";

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(showDayName+alarmDateFormat+alarmSeconds+alarmAmPm, languageLocale);
                if (!gmtAuto && gmtToAlarm) {
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(gmtZones[gmtOffset + 12]));
                } else {
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                }
                String newTime = simpleDateFormat.format(alarm);

                // Upper-cases the first character and lowercases the rest, which also turns "AM"
                // or "PM" into "am" or "pm" and "TUE" into "Tue".
                newTime = newTime.substring(0, 1).toUpperCase() + newTime.substring(1).toLowerCase();

                String doubleZero = null;

                if (new NumberLocaleChecker().isSupported() && useNativeNumbers) {
                    doubleZero = new NumberLocaleChecker().convert(newTime);
                } else {
                    doubleZero = newTime;
                }

                str = doubleZero;

                if (showAlarmMode == 0) {
                    widgetViews.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
                    widgetViews.setImageViewBitmap(R.id.svegliaWidget, createAlarmIconBitmap());
                    widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.VISIBLE);
                    widgetViews.setImageViewBitmap(R.id.svegliaTimeWidget, createSmallTextBitmap(doubleZero, this));
                }

                // Marks an alarm as present for the amAlarm visibility check on the next pass.
                alarmSet = true;

            } else {
                str = "";
                alarmSet = false;
            }

            // Icon-only mode: the icon is shown, the time is hidden, and str may still hold text
            // for the notification.
            if (nextAlarmClock != null && showAlarmMode == 1) {
                widgetViews.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
                widgetViews.setImageViewBitmap(R.id.svegliaWidget, createAlarmIconBitmap());
                widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                alarmSet = true;
            }

            // Hidden mode wins over the branches above for the widget, but str keeps any computed
            // text, so the notification can still show the alarm.
            if (showAlarmMode == 2) {
                widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                widgetViews.setViewVisibility(R.id.svegliaWidget, View.GONE);
                alarmSet = false;
            }

        } else {

            // Before API 21, the next alarm comes from the system setting as preformatted text; an
            // empty value means no alarm, and hidden mode 2 suppresses both the icon and the time.
            str = Settings.System.getString(getApplicationContext().getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);

            if (!str.equals("") && showAlarmMode != 2) {

                alarmSet = true;

                widgetViews.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
                widgetViews.setImageViewBitmap(R.id.svegliaWidget, createAlarmIconBitmap());

                if (showAlarmMode == 0 || showAlarmNotification) {

                    String doubleZeroHour = "";

                    if (new NumberLocaleChecker().isSupported() && useNativeNumbers) {
                        doubleZeroHour = new NumberLocaleChecker().convert(str);
                    } else {
                        doubleZeroHour = str;
                    }

                    widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.VISIBLE);
                    widgetViews.setImageViewBitmap(R.id.svegliaTimeWidget, createSmallTextBitmap(doubleZeroHour, this));
                } else {
                    widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                }

            } else {
                alarmSet = false;
                widgetViews.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                widgetViews.setViewVisibility(R.id.svegliaWidget, View.GONE);
            }

        }

        // The notification exists only on API 26 and later, so all notification updates are
        // guarded by this check and by notificationViews being non-null.
        if (Build.VERSION.SDK_INT >= 26) {
            if (showAlarmNotification) {
                if (notificationViews!=null) {
                    notificationViews.setViewVisibility(R.id.notification_title_alarm, View.VISIBLE);
                    notificationViews.setViewVisibility(R.id.notification_widget_alarm, View.VISIBLE);

                    // Rebuilds the notification only when the alarm text changed, which avoids
                    // posting it on every one-second pass.
                    if (!str.equals(lastAlarmText)) {
                        if (str.equals("")) {
                            notificationViews.setTextViewText(R.id.notification_title_alarm, getResources().getString(R.string.set_alarm_off));
                            notificationViews.setTextViewText(R.id.notification_widget_alarm, "");
                        } else {
                            notificationViews.setTextViewText(R.id.notification_title_alarm, getResources().getString(R.string.next_alarm_widget));
                            notificationViews.setTextViewText(R.id.notification_widget_alarm, str);
                        }
                        notificationManager.notify(101, notificationBuilder.build());
                    }

                    lastAlarmText = str;
                }
            }

            if (showWeatherNotification && notificationViews != null) {
                // The weather refreshes when the formatted minute and second both read "00", about
                // once an hour, or right away when a refresh is pending. The fetch starts 1.5
                // seconds later on a new main-thread Handler.
                if ((s_sec.equals("00") && s_min.equals("00")) || weatherRefreshPending) {
                    notificationViews.setViewVisibility(R.id.notification_image_meteo, View.VISIBLE);
                    notificationViews.setViewVisibility(R.id.notification_widget_meteo1, View.VISIBLE);
                    notificationViews.setViewVisibility(R.id.notification_widget_meteo2, View.VISIBLE);
                    notificationViews.setViewVisibility(R.id.widget_activated, View.GONE);
                    new Handler().postDelayed(() -> updateWeather(), 1500);
                }
            }
            if (!showWeatherNotification) {
                if (notificationViews != null) {
                    // Weather turned off: a pending refresh is used once to swap the weather rows
                    // for the "activated" text, and then the flag is cleared.
                    if (weatherRefreshPending) {
                        notificationViews.setViewVisibility(R.id.notification_image_meteo, View.GONE);
                        notificationViews.setViewVisibility(R.id.notification_widget_meteo1, View.GONE);
                        notificationViews.setViewVisibility(R.id.notification_widget_meteo2, View.GONE);
                        notificationViews.setViewVisibility(R.id.widget_activated, View.VISIBLE);
                        notificationViews.setTextViewText(R.id.widget_activated, getResources().getString(R.string.widgetActivated));
                        notificationManager.notify(101, notificationBuilder.build());
                        notificationManager.notify(101, notificationBuilder.build());
                        weatherRefreshPending = false;
                    }
                }
            }
        }

        // tapping the widget opens the widget settings

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SettingsWidgetActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent);
        // Updating by ComponentName replaces the views of all widgets of the ClockWidget provider
        // at once.
        appWidgetManager.updateAppWidget(widgetComponent, widgetViews);

    }

    /**
     * Background loop: posts one updateWidget to the main handler, stops the service once
     * "conditionWidget" reads false, and sleeps one second. Posting does not wait for the update,
     * so a slow main thread lets updates queue up. An interrupt is only logged, and the loop goes
     * on.
     */
    private void runUpdateLoop() {
        while (isRunning) {
            handler.post(() -> updateWidget());
            // onDestroy writes false here, so the loop notices a destroyed service within about a
            // second; the default of true keeps the loop running when the key is absent.
            if (!preferences.getBoolean("conditionWidget", true)) {
                isRunning = false;
                stopSelf();
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException err) {
                System.out.println("error startProgress widgetService " + err);
            }
        }

    }

    /**
     * Starts a new plain thread on each call; the callers guard with isRunning so a second loop is
     * not started while one is marked running.
     */
    private void startUpdateThread() {

        new Thread(() -> runUpdateLoop()).start();

    }

    /**
     * Copies all widget settings from shared preferences into fields and switches this service's
     * resources to the chosen language, so later getString calls, such as the notification texts
     * and unit strings, use it. It also rebuilds the day-name and medium date formatters and
     * requests a weather refresh.
     */
    private void loadPreferences() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();

        // 0 follows the device language; 1 to 14 force one language. Any other value keeps the
        // previous languageLocale but still updates the resources with the unchanged
        // configuration.
        switch (preferences.getInt("language", 0)) {

            case 0:
                conf.setLocale(new Locale(Locale.getDefault().getLanguage()));
                languageLocale = new Locale(Locale.getDefault().getLanguage());
                break;
            case 1:
                conf.setLocale(new Locale("en"));
                languageLocale = new Locale("en");
                break;
            case 2:
                conf.setLocale(new Locale("de"));
                languageLocale = new Locale("de");
                break;
            case 3:
                conf.setLocale(new Locale("es"));
                languageLocale = new Locale("es");
                break;
            case 4:
                conf.setLocale(new Locale("fr"));
                languageLocale = new Locale("fr");
                break;
            case 5:
                conf.setLocale(new Locale("it"));
                languageLocale = new Locale("it");
                break;
            case 6:
                conf.setLocale(new Locale("pt"));
                languageLocale = new Locale("pt");
                break;
            case 7:
                conf.setLocale(new Locale("ru"));
                languageLocale = new Locale("ru");
                break;
            case 8:
                conf.setLocale(new Locale("tr"));
                languageLocale = new Locale("tr");
                break;
            case 9:
                conf.setLocale(new Locale("ja"));
                languageLocale = new Locale("ja");
                break;
            case 10:
                conf.setLocale(new Locale("nl"));
                languageLocale = new Locale("nl");
                break;
            case 11:
                conf.setLocale(new Locale("pl"));
                languageLocale = new Locale("pl");
                break;
            case 12:
                conf.setLocale(new Locale("in"));
                languageLocale = new Locale("in");
                break;
            case 13:
                conf.setLocale(new Locale("fa"));
                languageLocale = new Locale("fa");
                break;
            case 14:
                conf.setLocale(new Locale("ar"));
                languageLocale = new Locale("ar");
                break;


        }

        getResources().updateConfiguration(conf, dm);

        // With native digits enabled and supported, the formatters use Locale.US and convert
        // rewrites their output later. useNativeNumbers is assigned further down in this method,
        // so this check sees the value from the previous call; onCreate calls this method twice.
        if (new NumberLocaleChecker().isSupported() && useNativeNumbers) {
            numberLocale = Locale.US;
        } else {
            numberLocale = languageLocale;
        }

        mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, languageLocale);

        shortDayFormat = new SimpleDateFormat("EEE", languageLocale);
        longDayFormat = new SimpleDateFormat("EEEE", languageLocale);

        showWeatherNotification = preferences.getBoolean("showMeteoNotification", true);
        // Every reload forces the next pass to refresh or clear the weather section of the
        // notification.
        weatherRefreshPending = true;

        showAlarmNotification = preferences.getBoolean("showAlarmNotification", false);

        colorIndex = preferences.getInt("colorWidget", 0);

        customColor = preferences.getInt("customColorWidget", Color.WHITE);

        manualColor = preferences.getString("manualColorWidget", "000000");

        use24HourFormat = preferences.getBoolean("format", true);

        leadingZeroHour = preferences.getBoolean("zeroH", true);

        showAmPm = preferences.getBoolean("showAMPMWidget", true);

        gmtOffset = preferences.getInt("GMT", 0);

        gmtAuto = preferences.getBoolean("GMTAuto", true);

        gmtToClock = preferences.getBoolean("GMTtoClock", true);

        gmtToAlarm = preferences.getBoolean("GMTtoAlarm", true);
        squareWidget = preferences.getBoolean("squareWidget", true);
        flipClock = preferences.getBoolean("FlipClockWidget", false);

        showSeconds = preferences.getBoolean("secondiWidget", false);

        blink = preferences.getBoolean("blinkWidget", false);

        // Defaults to 8, the plain time_background drawable.
        backgroundIndex = preferences.getInt("colorBackWidget", 8);

        customBackgroundColor = preferences.getInt("customColorBackWidget", Color.WHITE);

        showDate = preferences.getBoolean("dateWidget", true);

        showDay = preferences.getBoolean("dayWidget", false);

        separatorIndex = preferences.getInt("separatorDateWidget", 0);

        dateStyle = preferences.getInt("dateStyleWidget", 0);

        otherDateFormat = preferences.getInt("otherDateFormatsWidget", 0);

        longDayName = preferences.getBoolean("dayEstesoWidget", false);

        showAlarmMode = preferences.getInt("show_alarm_widget", 0);

        leadingZeroDate = preferences.getBoolean("zeroDateWidget", true);

        alarmOffset = preferences.getInt("alarmOffset", 5);

        // The offset in alarmOffset is applied only when this flag is on.
        alarmOffsetEnabled = preferences.getBoolean("five", false);

        lastLatitude = preferences.getFloat("lastLatitude", 0.0f);

        lastLongitude = preferences.getFloat("lastLongitude", 0.0f);

        useCelsius = preferences.getBoolean("Celsius", true);

        widgetOneDayTime = preferences.getLong("widget_one_day", 0);

        widgetUpgradePurchased = preferences.getBoolean("purchase_widget_upgrade", false);

        subscriptionActive = preferences.getBoolean("huge_digital_clock_subscription", false);

        allFeaturesPurchased = preferences.getBoolean("purchase_all_features_upgrade", false);

        // Defaults to 5, which selects Typeface.DEFAULT instead of an asset font.
        fontIndex = preferences.getInt("fontWidget", 5);

        useNativeNumbers = preferences.getBoolean("numeri", false);

        alarmSet = preferences.getBoolean("alarmSet", false);
    }

    private boolean useCelsius;

    private Typeface typeface;

    /**
     * Order matters: settings are loaded first, then on API 26 and later the channel and
     * foreground notification are created, settings are loaded again, and the loop starts. After
     * that, the screen is measured, the receiver is registered, and an empty widget with its tap
     * action is pushed. The first updateWidget is posted to the main thread, so it runs only after
     * onCreate returns, when screenSize is already set.
     */
    @Override
    public void onCreate() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loadPreferences();

        String CHANNEL_ONE_ID = getResources().getString(R.string.appwidget_text);
        String CHANNEL_ONE_NAME = getResources().getString(R.string.appwidget_text);

        // notificationManager, notificationViews and notificationBuilder stay null before API 26.
        // The code that uses them checks the SDK level and notificationViews first.
        preferences.edit().putBoolean("conditionWidget", true).apply();
        // "conditionWidget" was just written true, and apply updates the in-memory preferences at
        // once, so in practice only the SDK level decides this branch.
        if (Build.VERSION.SDK_INT >= 26 && preferences.getBoolean("conditionWidget", true)) {

            this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel uses no importance, no badge and private lock-screen visibility, so the
            // required foreground notification stays as unobtrusive as the platform allows.
            NotificationChannel notificationChannel_f = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_NONE);
            notificationChannel_f.setImportance(NotificationManager.IMPORTANCE_NONE);
            notificationChannel_f.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel_f.setShowBadge(false);
            this.notificationManager.createNotificationChannel(notificationChannel_f);

            this.notificationViews = new RemoteViews(getPackageName(), R.layout.notification_widget);

            this.weatherHandler = new Handler();

            // Tapping the alarm area opens the system alarm list; tapping the weather area opens
            // ForecastActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(AlarmClock.ACTION_SHOW_ALARMS), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationViews.setOnClickPendingIntent(R.id.notification_layout_alarm, pendingIntent);

            PendingIntent pendingIntent_f = PendingIntent.getActivity(this, 0, new Intent(this, ForecastActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationViews.setOnClickPendingIntent(R.id.notification_layout_meteo, pendingIntent_f);
            // Id 101 ties this foreground notification to every later notify(101, ...) and
            // cancel(101) call. The builder is kept in a field so its custom view changes can be
            // rebuilt later.
            startForeground(101, (this.notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)).setOngoing(true).setSmallIcon(R.drawable.notlogo)
                    .setPriority(-2).setVisibility(Notification.VISIBILITY_SECRET).setCategory(Notification.CATEGORY_ALARM).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(this.notificationViews).build());

        }

        loadPreferences();

        // The handler is created here on the main thread before the loop starts, so the loop's
        // first post has a target.
        if (!isRunning) {
            handler = new Handler();
            isRunning = true;
            startUpdateThread();
        }

        WindowManager window = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = Objects.requireNonNull(window).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The shorter side makes the text sizes the same in portrait and landscape.
        screenSize = Math.min(width, height);

        screenActionReceiver = new ScreenActionReceiverWidget();
        // Registration failures are logged and ignored, so the service keeps running without the
        // receiver.
        try {
            registerReceiver(screenActionReceiver, screenActionReceiver.getFilter());
        } catch (Exception er) {
            System.out.println(" registerReceiver(screenactionreceiver, screenactionreceiver.getFilter()); non chiamato");
        }

        preferences.edit().putBoolean("conditionWidget", true).apply();

        // This first push sets only the tap action on the layout; the time and the other content
        // come from the first updateWidget pass.
        widgetViews = new RemoteViews(getPackageName(), R.layout.clock_widget);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SettingsWidgetActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent);

        appWidgetManager = AppWidgetManager.getInstance(this);
        widgetComponent = new ComponentName(this, ClockWidget.class);

        appWidgetManager.updateAppWidget(widgetComponent, widgetViews);
    }

    /**
     * Sends a broadcast with a custom action, unregisters the receiver if it was created, and
     * writes "conditionWidget" false so the background loop stops itself on its next pass.
     */
    @Override
    public void onDestroy() {

        sendBroadcast(new Intent("ac.in.ActivityRecognition.RestartSensor"));

        if (screenActionReceiver!=null) {
            try {
                unregisterReceiver(screenActionReceiver);
            }catch (Exception err){
                System.out.println("unregisterReceiver(screenactionreceiver); non chiamato");
            }
        }

        preferences.edit().putBoolean("conditionWidget", false).apply();

        stopSelf();

    }

    /**
     * Each start command marks the widget active, rebuilds the tap action, and on API 26 and later
     * reapplies the weather and alarm visibility in the notification. It also restarts the loop if
     * it had stopped. START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        preferences.edit().putBoolean("conditionWidget", true).apply();

        widgetViews = new RemoteViews(getPackageName(), R.layout.clock_widget);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SettingsWidgetActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent);

        if (Build.VERSION.SDK_INT >= 26) {

            // Weather off: the weather rows are replaced by the "activated" text right away.
            // Weather on: the next updateWidget pass fetches fresh weather.
            if (!showWeatherNotification && this.notificationViews != null) {
                notificationViews.setViewVisibility(R.id.notification_image_meteo, View.GONE);
                notificationViews.setViewVisibility(R.id.notification_widget_meteo1, View.GONE);
                notificationViews.setViewVisibility(R.id.notification_widget_meteo2, View.GONE);
                notificationViews.setViewVisibility(R.id.widget_activated, View.VISIBLE);
                notificationViews.setTextViewText(R.id.widget_activated, getResources().getString(R.string.widgetActivated));
                notificationManager.notify(101, notificationBuilder.build());
            }else{
                weatherRefreshPending=true;
            }
            // Alarm notification off: both alarm rows are hidden; when it is on, updateWidget
            // makes them visible and fills them.
            if (!showAlarmNotification){
                if (this.notificationViews!=null) {
                    notificationViews.setViewVisibility(R.id.notification_title_alarm, View.GONE);
                    notificationViews.setViewVisibility(R.id.notification_widget_alarm, View.GONE);
                    notificationManager.notify(101, notificationBuilder.build());
                }
            }
        }
        // Restarts the loop only when the earlier one has ended, for example after the trial check
        // or a "conditionWidget" of false set isRunning to false.
        if (!isRunning) {
            handler = new Handler();
            isRunning = true;
            startUpdateThread();
        }
        return START_STICKY;

    }

    /**
     * Returning null means no client can bind; the service is used only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    /**
     * Returning true requests onRebind for later bindings, and onRebind does nothing here.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

}
