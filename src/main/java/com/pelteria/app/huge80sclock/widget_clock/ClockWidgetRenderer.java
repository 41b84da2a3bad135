/*
 * Draws a home-screen clock widget as bitmaps and pushes them to every instance of the ClockWidget
 * provider through one RemoteViews. The constructor loads the settings from shared preferences and
 * measures the screen once. After that, each call to goUpdateWidget renders a single frame: it
 * reloads settings if asked to, checks the trial timestamp and purchase flags, picks a font and
 * colour, formats hours, minutes, seconds, date, weekday and next alarm from one Date, then sends
 * the views. The Build* helpers share state set earlier in that call: minScreen sets the text
 * size, myTypeface the font, and the static CustomConstants.colorsWidget array the text colour.
 * Fields such as controlBlink and alarmSet carry over from one call to the next, so the blink and
 * alarm state depend on reusing the same instance.
 */
package com.pelteria.app.huge80sclock.widget_clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;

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

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class ClockWidgetRenderer {

    /**
     * Millisecond timestamp compared with System.currentTimeMillis() in goUpdateWidget; once it is
     * reached and none of the three purchase flags is set, the widget component is disabled. With
     * the default of 0 any current time already passes.
     */
    private long widget_one_day;
    private boolean huge_digital_clock_subscription;
    private String alarmTimeOld = "";
    private boolean purchase_widget_upgrade;
    private Handler mHandler;
    private ComponentName widget;
    private ScreenActionReceiverWidget screenactionreceiver;
    private SharedPreferences SP;
    private DateTimeFormatter otherDateFormatter;
    private PersianDateFormat persianDateFormat;
    private boolean purchase_all_features_upgrade;

    private boolean format;
    private boolean showAMPMWidget;
    private boolean secondiWidget;
    private boolean dateWidget;
    private boolean dayWidget;
    private boolean dayEstesoWidget;
    private boolean zeroDateWidget;
    private boolean squareWidget;
    private boolean FlipClockWidget;
    private boolean numeri;
    private boolean GMTAuto;
    private boolean blinkWidget;
    private boolean GMTtoClock;

    /**
     * Index into CustomConstants.colorsWidget for the text colour; slots 8 and 9 are rewritten at
     * render time from customColorWidget and manualColorWidget.
     */
    private int colorWidget;
    private int colorBackWidget;
    private int fontWidget;
    private String manualColorWidget;

    /**
     * Manual time-zone offset, read through CustomConstants.displayedNP[GMT + 12], so 0 reads slot
     * 12 and -12 reads slot 0; used only when GMTAuto is off and GMTtoClock is on.
     */
    private int GMT;
    private String formattedDate;

    private int separatorDateWidget;
    private int dateStyleWidget;
    private boolean alarmSet;

    private static String TAG = "ClockWidgetRenderer";
    private DateFormat dateDefault;
    private SimpleDateFormat dateMM;
    /**
     * Survives between goUpdateWidget calls and flips on every call while blinkWidget is on, so
     * the classic clock alternates ":" and " " as its separator.
     */
    private boolean controlBlink = true;
    private int customColorWidget;
    private int customColorBackWidget;
    private AppWidgetManager appWidgetManager;
    private String customSep;
    private boolean zeroH;
    /**
     * Static, so it is shared across instances; goUpdateWidget clears it when the trial time has
     * passed without any purchase.
     */
    static public boolean hasToRun;
    private int otherDateFormatsWidget;
    private String customDateFormatString;
    private boolean Celsius;
    private Locale locale;
    /**
     * Pixel base for every text size and icon size: 80% of the smaller display side, set in
     * initialSetup.
     */
    private int minScreen;
    private RemoteViews views;
    private Typeface myTypeface;
    private Locale localeForNumbers;
    private SimpleDateFormat customDateFormatYear;
    private SimpleDateFormat customDateFormatMonthExt;
    private String customMonthExt;
    private String customDay;
    private SimpleDateFormat customDateFormatDay;
    private SimpleDateFormat customDateFormatMonth;
    /**
     * Used for buildAlarmTime at render time; updatePreferences builds its own local CustomManager
     * for the locale lookups.
     */
    private final CustomManager customManager = new CustomManager();
    private String customMonth;
    private boolean firstAlarmNotification;
    private boolean firstMeteoNotification;
    private boolean showAlarmNotification;
    private boolean showMeteoNotification;
    private String customYear;
    private int show_alarm_widget;
    private SimpleDateFormat dateHH;
    private SimpleDateFormat dateTot;
    private SimpleDateFormat dateSeconds;
    private SimpleDateFormat day;
    private SimpleDateFormat dayTot;
    private float lastLatitude;
    private float lastLongitude;
    private Context context;

    /**
     * Preferences must be loaded before the first render, and minScreen must be measured before
     * any Build* helper runs; rendering itself waits for goUpdateWidget.
     */
    ClockWidgetRenderer(Context context) {
        this.context = context;
        SP = PreferenceManager.getDefaultSharedPreferences(context);
        updatePreferences();
        initialSetup();
    }

    /**
     * Renders the whole classic time string in one image. Text size is minScreen / 2, width is the
     * measured string and height is 1.5 times its glyph bounds. If either side is 10 px or less,
     * for example for an empty string, a 360 x 60 canvas is used instead. The baseline sits at
     * height / 1.2 so the bottom sixth of the canvas is left for descenders.
     */
    private Bitmap BuildTimeExtendedUpdate(String txttime) {
        Paint textpaint = new Paint();
        textpaint.setTypeface(myTypeface);
        textpaint.setTextSize(minScreen / 2.0F);
        textpaint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setSubpixelText(true);
        textpaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textpaint.getTextBounds(txttime, 0, txttime.length(), bounds);
        int height = (int) (bounds.height() * 1.5);
        int width = (int) textpaint.measureText(txttime);
        if (width <= 10 || height <= 10) {
            width = 360;
            height = 60;
        }
        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(textBitmap);
        myCanvas.drawText(txttime, width / 2, (float) (height / 1.2), textpaint);

        return textBitmap;
    }

    /**
     * Small label renderer for the date, weekday, AM/PM and alarm time, at a text size of
     * minScreen / 20; with minScreen 864 that is 43.2 px. Height comes from the bounds of "88"
     * rather than from the text, so every label gets the same row height whatever its glyphs;
     * width follows the text.
     */
    private Bitmap BuildUpdate(String txttime, Context context) {

        Paint textpaint = new Paint();
        textpaint.setTypeface(myTypeface);
        textpaint.setTextSize(minScreen / 20.0F);
        textpaint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setSubpixelText(true);
        textpaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textpaint.getTextBounds("88", 0, 2, bounds);
        int height = (int) (bounds.height() * 1.5);
        int width = (int) textpaint.measureText(txttime);

        // The fixed 300 x 60 size is used only when both measured sides are non-positive.
        if (height <= 0 && width <= 0) {
            width = 300;
            height = 60;
        }

        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(textBitmap);
        myCanvas.drawText(txttime, width / 2, (float) (height * 0.83), textpaint);

        // In the square flip style a 4 px band from the colour resource is drawn across the
        // vertical middle, so the label matches the split look of the flip tiles.
        if (FlipClockWidget && squareWidget) {
            Drawable mDivider = ContextCompat.getDrawable(context, R.color.blackWrite);
            mDivider.setBounds(0, (height / 2) - 2, width, (height / 2) + 2);
            mDivider.draw(myCanvas);
        }

        return textBitmap;
    }

    /**
     * Flip-style hour or minute tile: a square bitmap whose side is 100 px plus the width of "88"
     * at minScreen / 2, filled with the flip_back drawable. The baseline height / 2 + width / 2
     * puts the digit glyphs about centred vertically. A 10 px band across the middle makes the
     * flip split, drawn after the text so it covers it. The shadow is offset 10 px right and down.
     */
    private Bitmap BuildUpdateFlipHH(String txttime, Context context) {

        TextPaint textpaint = new TextPaint();
        textpaint.setTypeface(myTypeface);
        textpaint.setTextSize(minScreen / 2.0F);
        textpaint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setSubpixelText(true);
        textpaint.setAntiAlias(true);
        // Resources.getColor(int) is the one-argument form, which ignores the theme.
        textpaint.setShadowLayer(2, 10, 10, context.getResources().getColor(R.color.blackWrite));
        Rect bounds = new Rect();
        textpaint.getTextBounds("88", 0, 2, bounds);
        int height = bounds.height();
        int width = 100 + (int) textpaint.measureText("88");

        Bitmap textBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(textBitmap);
        Drawable mDBackground = ContextCompat.getDrawable(context, R.drawable.flip_back);
        mDBackground.setBounds(0, 0, width, width);
        mDBackground.draw(myCanvas);
        myCanvas.drawText(txttime, width / 2, height / 2 + width / 2, textpaint);
        Drawable mDivider = ContextCompat.getDrawable(context, R.color.blackWrite);
        mDivider.setBounds(0, width / 2 - 5, width, width / 2 + 5);
        mDivider.draw(myCanvas);

        return textBitmap;
    }

    /**
     * Same square flip tile as BuildUpdateFlipHH, built from the same "88" measurement and the
     * same background and divider, but with a plain Paint and no drop shadow.
     */
    private Bitmap BuildUpdateFlipSeconds(String txttime, Context context) {

        Paint textpaint = new Paint();
        textpaint.setTypeface(myTypeface);
        textpaint.setTextSize(minScreen / 2.0F);
        textpaint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setSubpixelText(true);
        textpaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textpaint.getTextBounds("88", 0, 2, bounds);
        int height = bounds.height();
        int width = (int) (100 + textpaint.measureText("88"));

        Bitmap textBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(textBitmap);
        Drawable mDBackground = ContextCompat.getDrawable(context, R.drawable.flip_back);
        mDBackground.setBounds(0, 0, width, width);
        mDBackground.draw(myCanvas);
        myCanvas.drawText(txttime, width / 2, height / 2 + width / 2, textpaint);
        Drawable mDivider = ContextCompat.getDrawable(context, R.color.blackWrite);
        mDivider.setBounds(0, width / 2 - 5, width, width / 2 + 5);
        mDivider.draw(myCanvas);

        return textBitmap;
    }

    /**
     * Hour and minute tile for the non-flip square layout. Width and height come from "88" and not
     * from the text, so "1" and "12" give bitmaps of the same size and the hour and minute boxes
     * line up. Height is 1.5 times the glyph height with the baseline at 83% of it. The 607 x 609
     * size replaces any non-positive measurement.
     */
    private Bitmap BuildUpdateHH(String txttime) {

        Paint textpaint = new Paint();
        textpaint.setTypeface(myTypeface);
        textpaint.setTextSize(minScreen / 2.0F);
        textpaint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setSubpixelText(true);
        textpaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textpaint.getTextBounds("88", 0, 2, bounds);
        int height = (int) (bounds.height() * 1.5);
        int width = (int) textpaint.measureText("88");

        if (width <= 0 || height <= 0) {
            width = 607;
            height = 609;
        }

        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(textBitmap);
        myCanvas.drawText(txttime, width / 2, (float) (height * 0.83), textpaint);

        return textBitmap;
    }

    /**
     * Alarm-clock icon tinted to the current text colour. Slot 8 takes customColorWidget directly
     * as an int, the others parse the colour string. Its side is minScreen / 20 with integer
     * division, so minScreen 864 gives a 43 px square. The bounds are computed from the canvas
     * size minus that side, so they cover the whole bitmap.
     */
    private Bitmap BuildUpdateImage() {

        Drawable img = context.getResources().getDrawable(R.drawable.alarm_vector);
        if (colorWidget != 8) {
            img.setColorFilter(Color.parseColor(CustomConstants.colorsWidget[colorWidget]), PorterDuff.Mode.SRC_ATOP);
        } else {
            img.setColorFilter(customColorWidget, PorterDuff.Mode.SRC_ATOP);
        }

        // A negative minScreen is replaced by 800 here, and the field keeps that value for later
        // renders.
        if (minScreen < 0) {
            minScreen = 800;
        }

        Bitmap bitmapImg = Bitmap.createBitmap((int) (minScreen / 20), (int) (minScreen / 20), Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(bitmapImg);
        img.setBounds((int) (myCanvas.getWidth() - (minScreen / 20)), (int) (myCanvas.getHeight() - (minScreen / 20)), myCanvas.getWidth(), myCanvas.getHeight());
        img.draw(myCanvas);
        return bitmapImg;
    }

    /**
     * Seconds tile for the square layout, at the same text size as the hour tile. The canvas is 3
     * x 1.05 times the "88" glyph height tall and 1.5 times the measured text wide; a 300 px glyph
     * height gives a 945 px canvas. The drawn digits take only part of it, so the image view
     * scales them down next to the hour and minute tiles.
     */
    private Bitmap BuildUpdateSeconds(String txttime) {

        Paint textpaint = new Paint();
        textpaint.setTypeface(myTypeface);
        textpaint.setTextSize(minScreen / 2.0F);
        textpaint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setSubpixelText(true);
        textpaint.setAntiAlias(true);
        Rect bounds = new Rect();
        textpaint.getTextBounds("88", 0, 2, bounds);
        int height = (int) ((bounds.height() * 1.05) * 3);
        int width = (int) (textpaint.measureText(txttime)) * 3 / 2;

        // Falls back only when both sides are exactly zero.
        if (height == 0 && width == 0) {
            width = 300;
            height = 60;
        }

        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(textBitmap);
        myCanvas.drawText(txttime, width / 2f, (float) (height * 0.83), textpaint);

        return textBitmap;
    }

    /**
     * Computes minScreen from the default display: 1080 x 1920 gives min(864, 1536) = 864. Casting
     * each side to int before Math.min drops the fractions.
     */
    private void initialSetup() {
        //WindowManager
        WindowManager wm = (WindowManager) Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        Point sizeP = new Point();
        display.getSize(sizeP);
        minScreen = Math.min((int) (sizeP.x * 0.8), (int) (sizeP.y * 0.8));
    }

    /**
     * Copies every setting into fields so rendering does not read preferences each tick. locale is
     * used for words such as month and day names and the AM/PM marker; localeForNumbers is used
     * only for the hour, minute and second digits. The weekday formats are built here once, while
     * the date formats are rebuilt on every render.
     */
    private void updatePreferences() {
        CustomManager customManager = new CustomManager();
        this.locale = customManager.setLanguage(context);

        localeForNumbers = customManager.setLocaleForNumbers(context);

        dateDefault = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        day = new SimpleDateFormat("EEE", locale);
        dayTot = new SimpleDateFormat("EEEE", locale);

        showMeteoNotification = SP.getBoolean("showMeteoNotification", false);
        showAlarmNotification = SP.getBoolean("showAlarmNotification", true);
        firstMeteoNotification = SP.getBoolean("firstMeteoNotification", true);
        firstAlarmNotification = SP.getBoolean("firstAlarmNotification", true);

        colorWidget = SP.getInt("colorWidget", 0);
        customColorWidget = SP.getInt("customColorWidget", 0xFFFFFFFF);
        manualColorWidget = SP.getString("manualColorWidget", "000000");
        format = SP.getBoolean("format", true);
        zeroH = SP.getBoolean("zeroH", true);
        showAMPMWidget = SP.getBoolean("showAMPMWidget", true);
        GMT = SP.getInt("GMT", 0);
        GMTAuto = SP.getBoolean("GMTAuto", true);
        GMTtoClock = SP.getBoolean("GMTtoClock", true);
        squareWidget = SP.getBoolean("squareWidget", true);
        FlipClockWidget = SP.getBoolean("FlipClockWidget", false);
        secondiWidget = SP.getBoolean("secondiWidget", false);
        blinkWidget = SP.getBoolean("blinkWidget", false);
        colorBackWidget = SP.getInt("colorBackWidget", 8);
        customColorBackWidget = SP.getInt("customColorBackWidget", 0xFFFFFFFF);
        dateWidget = SP.getBoolean("dateWidget", true);
        dayWidget = SP.getBoolean("dayWidget", false);
        separatorDateWidget = SP.getInt("separatorDateWidget", 0);
        dateStyleWidget = SP.getInt("dateStyleWidget", 0);
        otherDateFormatsWidget = SP.getInt("otherDateFormatsWidget", 0);
        dayEstesoWidget = SP.getBoolean("dayEstesoWidget", false);
        show_alarm_widget = SP.getInt("show_alarm_widget", 0);
        zeroDateWidget = SP.getBoolean("zeroDateWidget", true);
        lastLatitude = SP.getFloat("lastLatitude", 0f);
        lastLongitude = SP.getFloat("lastLongitude", 0f);
        Celsius = SP.getBoolean("Celsius", true);
        widget_one_day = SP.getLong("widget_one_day", 0L);
        purchase_widget_upgrade = SP.getBoolean("purchase_widget_upgrade", false);
        // The subscription flag also counts as set when the stored plan int is 2.
        huge_digital_clock_subscription = SP.getBoolean("huge_digital_clock_subscription", false) || SP.getInt("NEW_USER_IAP_PLAN", 0) == 2;
        purchase_all_features_upgrade = SP.getBoolean("purchase_all_features_upgrade", false);
        fontWidget = SP.getInt("fontWidget", 5);
        numeri = SP.getBoolean("numeri", false);
        // This stored value is only where alarmSet starts; each render recomputes it from the
        // system's next alarm further down and does not write it back.
        alarmSet = SP.getBoolean("alarmSet", false);
    }

    /**
     * Renders one complete frame and replaces the views of all widget instances. The RemoteViews
     * is built fresh, so every visibility, background and image has to be set again on each call;
     * nothing from the previous frame remains.
     */
    public void goUpdateWidget() {

        // Other screens request a reload by setting this flag; it is cleared right after reloading
        // so the reload happens once per request.
        if (SP.getBoolean("updatePreferencesRequired", false)) {
            updatePreferences();
            SP.edit().putBoolean("updatePreferencesRequired", false).apply();
        }

        // Trial check: when the timestamp has passed and no purchase or subscription flag is set,
        // the widget provider is disabled with DONT_KILL_APP and the condition and weather flags
        // are cleared. The rest of this call still renders and sends the frame.
        if (System.currentTimeMillis() >= widget_one_day && !purchase_widget_upgrade
                && !huge_digital_clock_subscription && !purchase_all_features_upgrade) {

            hasToRun = false;

            SP.edit().putBoolean("conditionWidget", false).apply();
            SP.edit().putBoolean("showMeteoNotification", false).apply();
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, ClockWidget.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }

        appWidgetManager = AppWidgetManager.getInstance(context);
        // Targets the provider class rather than single widget ids, so the final updateAppWidget
        // covers every placed instance.
        widget = new ComponentName(context, ClockWidget.class);
        // Get the layout for the App Widget
        views = new RemoteViews("com.pelteria.app.huge80sclock", R.layout.clock_widget);

        // Sync with system time
        final Date dateR = new Date();

        /************************************* Widget color *********************************************/
        if (colorWidget == 8) {
            // Turns the custom colour int into "#RRGGBB" and drops alpha with the mask, so
            // 0xFF3366CC becomes "#3366CC". It is written into the shared static array because
            // every Build* helper reads colorsWidget[colorWidget].
            CustomConstants.colorsWidget[8] = String.format("#%06X", (0xFFFFFF & customColorWidget));
        }
        if (colorWidget == 9) {
            // A manual entry with or without a leading "#" becomes a "#"-prefixed string.
            if (manualColorWidget.contains("#")) {
                CustomConstants.colorsWidget[9] = manualColorWidget;
            } else {
                CustomConstants.colorsWidget[9] = "#" + manualColorWidget;
            }

            // Needs exactly six uppercase hex digits after "#". A lowercase entry such as "ff0000"
            // becomes "#ff0000", fails the match, and colorWidget goes back to 0 both in the field
            // and in preferences.
            final Pattern pattern = Pattern.compile("#([0-9A-F]{6})");
            java.util.regex.Matcher matcher = pattern.matcher(CustomConstants.colorsWidget[9]);
            if (!matcher.matches()) {
                colorWidget = 0;
                SP.edit().putInt("colorWidget", 0).apply();
            }
        }

        /************************************* Font *********************************************/
        switch (fontWidget) {
            // Index 5 picks the system default typeface. An index outside 0–10 leaves myTypeface
            // as it was, which is null before any font has been chosen, and Paint then uses its
            // default.
            case 0:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "SFDigitalReadout-Medium.ttf");
                break;
            case 1:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "XanhMono-Regular.ttf");
                break;
            case 2:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "monofonto.ttf");
                break;
            case 3:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "whitrabt.ttf");
                break;
            case 4:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "UbuntuMono-Regular.ttf");
                break;
            case 5:
                myTypeface = Typeface.DEFAULT;
                break;
            case 6:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "B612Mono-Regular.ttf");
                break;
            case 7:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "CourierPrime-Regular.ttf");
                break;
            case 8:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "digital-7 (mono).ttf");
                break;
            case 9:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
                break;
            case 10:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "RobotoMono-Medium.ttf");
                break;
            default:
                break;
        }

        /************************************* Time/12H Or 24H *********************************************/
        if (format) {
            // format true means 24-hour time, so the AM/PM view is hidden; zeroH chooses "HH" (09)
            // or "H" (9).
            views.setViewVisibility(R.id.ampmView, View.INVISIBLE);
            if (zeroH) {
                dateHH = new SimpleDateFormat("HH", localeForNumbers);
            } else {
                dateHH = new SimpleDateFormat("H", localeForNumbers);
            }
        } else {
            if (showAMPMWidget) {
                views.setViewVisibility(R.id.ampmView, View.VISIBLE);
                // The AM/PM marker uses the text locale, not localeForNumbers, and follows the
                // manual zone under the same condition as the digits.
                SimpleDateFormat period = new SimpleDateFormat("a", locale);
                if (!GMTAuto && GMTtoClock) period.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
                String currDatePeriod = period.format(dateR);
                views.setImageViewBitmap(R.id.ampmView, BuildUpdate(currDatePeriod, context));
            } else {
                views.setViewVisibility(R.id.ampmView, View.INVISIBLE);
            }
            if (zeroH) {
                dateHH = new SimpleDateFormat("hh", localeForNumbers);
            } else {
                dateHH = new SimpleDateFormat("h", localeForNumbers);
            }
        }
        dateMM = new SimpleDateFormat("mm", localeForNumbers);
        dateSeconds = new SimpleDateFormat("ss", localeForNumbers);

        // The manual zone from displayedNP applies only when automatic zone is off and GMTtoClock
        // is on; otherwise the device default zone is used. dateSeconds keeps its own default
        // zone.
        if (!GMTAuto && GMTtoClock) {
            dateHH.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
            dateMM.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
        } else {
            dateHH.setTimeZone(TimeZone.getDefault());
            dateMM.setTimeZone(TimeZone.getDefault());
        }

        String currDateStringHH = dateHH.format(dateR);
        String currDateStringMM = dateMM.format(dateR);
        String currDateStringSS = dateSeconds.format(dateR);
        /********************************* Square or Circle + Flip Clock *************************************/
        if (squareWidget || FlipClockWidget) {

            // Tile backgrounds for the date and alarm boxes. The outer condition needs square or
            // flip, so reaching the inner else means flip is on without square, which gives a
            // transparent background.
            if (squareWidget) {
                if (!FlipClockWidget) {
                    views.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.time_background);
                    views.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.time_background);
                } else {
                    views.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.flip_back);
                    views.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.flip_back);
                }
            } else {
                views.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.time_background_alpha);
                views.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.time_background_alpha);
            }

            // Plain square tiles: the text image views are shown and the flip ones are gone. Hours
            // and minutes both go through BuildUpdateHH, so the two bitmaps have the same size.
            if (!FlipClockWidget) {
                views.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background);
                views.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background);

                views.setViewVisibility(R.id.appwidget_text_hh, View.VISIBLE);
                views.setViewVisibility(R.id.appwidget_text_dot, View.VISIBLE);
                views.setViewVisibility(R.id.appwidget_text_mm, View.VISIBLE);
                views.setViewVisibility(R.id.appwidget_flip_hh, View.GONE);
                views.setViewVisibility(R.id.appwidget_flip_mm, View.GONE);

                views.setImageViewBitmap(R.id.appwidget_text_hh, BuildUpdateHH(currDateStringHH));
                views.setImageViewBitmap(R.id.appwidget_text_mm, BuildUpdateHH(currDateStringMM));
            } else {
                // Flip style: the side backgrounds become transparent because each flip tile draws
                // its own flip_back card.
                views.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background_alpha);
                views.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background_alpha);

                views.setViewVisibility(R.id.appwidget_text_hh, View.GONE);
                views.setViewVisibility(R.id.appwidget_text_dot, View.GONE);
                views.setViewVisibility(R.id.appwidget_text_mm, View.GONE);
                views.setViewVisibility(R.id.appwidget_flip_hh, View.VISIBLE);
                views.setViewVisibility(R.id.appwidget_flip_mm, View.VISIBLE);

                views.setImageViewBitmap(R.id.appwidget_flip_hh, BuildUpdateFlipHH(currDateStringHH, context));
                views.setImageViewBitmap(R.id.appwidget_flip_mm, BuildUpdateFlipHH(currDateStringMM, context));
            }

            // RemoteViews applies its actions in order, so this later call decides the result: the
            // separator view ends up hidden in both tile styles, along with the classic
            // single-string view.
            views.setViewVisibility(R.id.appwidget_text_dot, View.GONE);
            views.setViewVisibility(R.id.appwidget_text_tot, View.GONE);
            views.setViewVisibility(R.id.timeRiquadriLayout, View.VISIBLE);

            // The seconds box appears only when seconds are enabled and follows the same plain or
            // flip choice as the hours and minutes.
            if (secondiWidget) {
                views.setViewVisibility(R.id.backSeconds, View.VISIBLE);
                if (!FlipClockWidget) {
                    views.setInt(R.id.backSeconds, "setBackgroundResource", R.drawable.time_background);
                } else {
                    views.setInt(R.id.backSeconds, "setBackgroundResource", R.drawable.time_background_alpha);
                }
                if (!FlipClockWidget) {
                    views.setViewVisibility(R.id.appwidget_text_seconds, View.VISIBLE);
                    views.setViewVisibility(R.id.appwidget_flip_seconds, View.GONE);
                    views.setImageViewBitmap(R.id.appwidget_text_seconds, BuildUpdateSeconds(currDateStringSS));
                } else {
                    views.setViewVisibility(R.id.appwidget_text_seconds, View.GONE);
                    views.setViewVisibility(R.id.appwidget_flip_seconds, View.VISIBLE);
                    views.setImageViewBitmap(R.id.appwidget_flip_seconds, BuildUpdateFlipSeconds(currDateStringSS, context));
                }
            } else {
                views.setViewVisibility(R.id.backSeconds, View.GONE);
                views.setViewVisibility(R.id.appwidget_text_seconds, View.GONE);
                views.setViewVisibility(R.id.appwidget_flip_seconds, View.GONE);
            }
        } /********************************* Square or Circle + Flip Clock *********************************/
        else {
        /*********************************** Digital Classic Clock ***************************************/
            views.setInt(R.id.dateDay, "setBackgroundColor", context.getResources().getColor(R.color.alpha));
            // Classic style: one combined time image replaces the tile layout, and the date and
            // alarm boxes get a colour background instead of a drawable.
            views.setInt(R.id.amAlarm, "setBackgroundColor", context.getResources().getColor(R.color.alpha));

            views.setViewVisibility(R.id.backSeconds, View.GONE);
            views.setViewVisibility(R.id.appwidget_text_tot, View.VISIBLE);
            views.setViewVisibility(R.id.timeRiquadriLayout, View.GONE);
            views.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background_alpha);
            views.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background_alpha);

            // Builds the SimpleDateFormat pattern for the classic string. Without leading zeros,
            // spaces are added around the first separator: 24-hour time with seconds gives "H :
            // mm:ss", shown as "9 : 05:07", while with zeroH it is "HH:mm:ss", shown as
            // "09:05:07". The seconds part is left out entirely when seconds are off.
            String temporaneeH, temporaneeM = "mm", temporaneeS;

            if (format) {
                if (zeroH) {
                    temporaneeH = "HH";
                } else {
                    temporaneeH = "H ";
                    temporaneeM = " mm";
                }
            } else {
                if (zeroH) {
                    temporaneeH = "hh";
                } else {
                    temporaneeH = "h ";
                    temporaneeM = " mm";
                }
            }

            if (secondiWidget) {
                temporaneeS = "ss";
            } else {
                temporaneeS = "";
            }

            String separatore;
            // With blink on, each render flips controlBlink, so the separator is ":" on one update
            // and a space on the next; the timing comes from how often goUpdateWidget is called.
            if (blinkWidget) {
                if (controlBlink) {
                    separatore = ":";
                    controlBlink = false;
                } else {
                    separatore = " ";
                    controlBlink = true;
                }
            } else {
                separatore = ":";
            }
            if (secondiWidget) {
                dateTot = new SimpleDateFormat(temporaneeH + separatore +
                        temporaneeM + separatore + temporaneeS, localeForNumbers);
            } else {
                dateTot = new SimpleDateFormat(temporaneeH + separatore +
                        temporaneeM, localeForNumbers);
            }

            // Same zone rule as for the tile digits, applied to the combined format.
            if (!GMTAuto && GMTtoClock) {
                dateTot.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
            } else {
                dateTot.setTimeZone(TimeZone.getDefault());
            }
            String temp = dateTot.format(dateR);
            views.setImageViewBitmap(R.id.appwidget_text_tot, BuildTimeExtendedUpdate(temp));
        }

        /************************************* Background Color *********************************************/
        switch (colorBackWidget) {
            // Widget background. Case 7 draws the custom colour with alpha dropped by the mask, so
            // it is opaque; case 9 uses the transparent colour; any other index outside 0–9 leaves
            // the layout's own background.
            case 0:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_0);
                break;
            case 1:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_1);
                break;
            case 2:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_2);
                break;
            case 3:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_3);
                break;
            case 4:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_4);
                break;
            case 5:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_5);
                break;
            case 6:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.widget_back_6);
                break;
            case 7:
                views.setInt(R.id.widgetLayout, "setBackgroundColor", Color.parseColor(String.format("#%06X", (0xFFFFFF & customColorBackWidget))));
                break;
            case 8:
                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.time_background);
                break;
            case 9:
                views.setInt(R.id.widgetLayout, "setBackgroundColor", context.getResources().getColor(R.color.alpha));
                break;
            default:
                break;
        }

        /********************************** Am/Pm + Alarm Showing ********************************************/

        if ((format && alarmSet) || (!format && showAMPMWidget) || (!format && alarmSet)) {
            // In 24-hour mode the box shows only for an alarm; in 12-hour mode it shows for the
            // AM/PM marker or an alarm. alarmSet here still holds the previous frame's value, or
            // the stored one on the first run, because it is recomputed only in the alarm section
            // below.
            views.setViewVisibility(R.id.amAlarm, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.amAlarm, View.GONE);
        }

        /******************************************** Date *************************************************/
        if (dateWidget || dayWidget) {
            // The shared date/day container stays visible if either line is on; each line then
            // sets its own visibility.
            views.setViewVisibility(R.id.dateDay, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.dateDay, View.GONE);
        }

        if (dateWidget) {
            views.setViewVisibility(R.id.date, View.VISIBLE);

            // The date formats are rebuilt on every render, so a locale change picked up by
            // updatePreferences takes effect on the next frame. zeroDateWidget chooses two-digit
            // day and month, so 7 becomes "07".
            dateDefault = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            if (zeroDateWidget) {
                customDateFormatDay = new SimpleDateFormat("dd", locale);
                customDateFormatMonth = new SimpleDateFormat("MM", locale);
            } else {
                customDateFormatDay = new SimpleDateFormat("d", locale);
                customDateFormatMonth = new SimpleDateFormat("M", locale);
            }
            customDateFormatYear = new SimpleDateFormat("yyyy", locale);
            customDay = customDateFormatDay.format(dateR);
            customMonth = customDateFormatMonth.format(dateR);

            customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
            customMonthExt = customDateFormatMonthExt.format(dateR);
            // Capitalises the month abbreviation, so a lowercase "gen" becomes "Gen"; substring(0,
            // 1) needs at least one character.
            customMonthExt = customMonthExt.substring(0, 1).toUpperCase() + customMonthExt.substring(1).toLowerCase();

            customYear = customDateFormatYear.format(dateR);
            // Index into CustomConstants.separators; it joins the parts of the custom styles 1 to
            // 5.
            customSep = CustomConstants.separators[separatorDateWidget];

            // Each style sets three things: the custom string used for the localised calendar, a
            // java.time pattern for the other chronologies, and a PersianDateFormat pattern. Style
            // 0 sets no custom string because the localised case uses dateDefault instead. A style
            // outside 0–5 keeps the formatters from the previous frame.
            // DateTimeFormatter.ofPattern without a locale uses the JVM's default format locale,
            // not the app locale.
            switch (dateStyleWidget) {
                case 0: // MEDIUM
                    otherDateFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                    persianDateFormat = new PersianDateFormat("F j, Y");
                    break;
                case 1: // ITALY
                    customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                    persianDateFormat = new PersianDateFormat("j.n.Y");
                    break;
                case 2: // USA
                    customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                    persianDateFormat = new PersianDateFormat("n.j.Y");
                    break;
                case 3: // DD MMMM YYYY
                    customDateFormatString = customDay + customSep + customMonthExt + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("d MMM y");
                    persianDateFormat = new PersianDateFormat("j F Y");
                    break;
                case 4: // MMMM DD YYYY
                    customDateFormatString = customMonthExt + customSep + customDay + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("MMM d.y");
                    persianDateFormat = new PersianDateFormat("F j.Y");
                    break;
                case 5: // JAPAN
                    customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                    otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                    persianDateFormat = new PersianDateFormat("Y.n.j");
                    break;
            }

            // These calendar dates come from now() in the system default zone, separately from
            // dateR and from the manual GMT setting, so near midnight they can disagree with the
            // clock digits.
            HijrahDate hijrahDate = HijrahDate.now();
            JapaneseDate japaneseDate = JapaneseDate.now();
            MinguoDate minguoDate = MinguoDate.now();
            ThaiBuddhistDate thaiBuddhistDate = ThaiBuddhistDate.now();
            PersianDate persianDate = new PersianDate();

            // Chooses the calendar for the date line. Cases 1–4 apply the java.time formatter to
            // the matching chronology and case 5 uses the Persian library. An index outside 0–5
            // leaves formattedDate as the field held from the previous frame.
            switch (otherDateFormatsWidget) {
                case 0: //LOCALIZED DATE
                    if (dateStyleWidget == 0) {
                        formattedDate = dateDefault.format(dateR);
                    } else {
                        formattedDate = customDateFormatString;
                    }
                    break;
                case 1: //HIJRAH (ISLAMIC CALENDAR) DATE
                    formattedDate = otherDateFormatter.format(hijrahDate);
                    break;
                case 2: //JAPANESE DATE
                    formattedDate = otherDateFormatter.format(japaneseDate);
                    break;
                case 3: //MINGUO DATE
                    formattedDate = otherDateFormatter.format(minguoDate);
                    break;
                case 4: //THAI BUDDHIST DATE
                    formattedDate = otherDateFormatter.format(thaiBuddhistDate);
                    break;
                case 5: //PERSIAN DATE
                    formattedDate = persianDateFormat.format(persianDate);
                    break;
            }

            // Digits are swapped for Arabic numerals only when the device check passes and the
            // user has turned numeri on.
            if (new arabicNumbers().isArabicNumbs() && numeri) {
                formattedDate = new arabicNumbers().replaceArabicNumbs(formattedDate);
            }
            views.setImageViewBitmap(R.id.date, BuildUpdate(formattedDate, context));
        } else {
            views.setViewVisibility(R.id.date, View.GONE);
        }
        if (dayWidget) {
            views.setViewVisibility(R.id.day, View.VISIBLE);
            String oggi;
            if (dayEstesoWidget) {
                // EEEE gives the full weekday name and EEE the abbreviation, both in the text
                // locale.
                oggi = dayTot.format(dateR);
            } else {
                oggi = day.format(dateR);
            }
            // Weekday names are capitalised the same way as the month abbreviation, with the first
            // letter upper case and the rest lower case.
            oggi = oggi.substring(0, 1).toUpperCase() + oggi.substring(1).toLowerCase();
            views.setImageViewBitmap(R.id.day, BuildUpdate(oggi, context));
        } else {
            views.setViewVisibility(R.id.day, View.GONE);
        }

        /**************************************** Alarm Space *******************************************/

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // getNextAlarmClock returns null when no alarm is scheduled, and then both alarm views are
        // hidden at once.
        AlarmManager.AlarmClockInfo aci = alarmManager.getNextAlarmClock();

        if (aci == null) {
            views.setViewVisibility(R.id.svegliaWidget, View.GONE);
            views.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
        }

        String nextAlarmFromAM;

        // show_alarm_widget 0 shows the icon and time text, 1 shows the icon only, and 2 hides
        // both. With mode 1 this first branch can still run when the alarm notification is on, but
        // it changes no views; it only sets alarmSet to true, and the block below handles the
        // icon.
        if ((aci != null && show_alarm_widget == 0) || (aci != null && showAlarmNotification)) {
            long lat = aci.getTriggerTime();
            // customManager.buildAlarmTime turns the trigger time in epoch milliseconds into the
            // label text, which is drawn with the small BuildUpdate size.
            nextAlarmFromAM = customManager.buildAlarmTime(context, lat);
            if (show_alarm_widget == 0) {
                views.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
                views.setImageViewBitmap(R.id.svegliaWidget, BuildUpdateImage());
                views.setViewVisibility(R.id.svegliaTimeWidget, View.VISIBLE);
                views.setImageViewBitmap(R.id.svegliaTimeWidget, BuildUpdate(nextAlarmFromAM, context));
            }
            alarmSet = true;
        } else {
            alarmSet = false;
        }

        // Icon-only mode: shown whenever an alarm exists, whatever the notification setting, and
        // alarmSet is forced to true.
        if (aci != null && show_alarm_widget == 1) {
            views.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
            views.setImageViewBitmap(R.id.svegliaWidget, BuildUpdateImage());
            views.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
            alarmSet = true;
        }

        // Hidden mode comes last, so it overrides the branches above and always hides the views
        // and clears alarmSet.
        if (show_alarm_widget == 2) {
            views.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
            views.setViewVisibility(R.id.svegliaWidget, View.GONE);
            alarmSet = false;
        }

        // Launch Settings
        Intent settingsWidget = new Intent(context, SettingsWidgetActivity.class);
        // A tap anywhere on the widget opens the widget settings screen. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later. FLAG_UPDATE_CURRENT with request
        // code 0 reuses a single PendingIntent across renders instead of creating a new one each
        // time.
        PendingIntent pendingIntentSettings = PendingIntent.getActivity(context, 0, settingsWidget, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widgetLayout, pendingIntentSettings);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widget, views);
    }
}
