/*
 * Keeps a home-screen clock widget and an ongoing notification up to date while the service runs.
 * A background thread started by startProgress posts one refresh to the main-thread Handler about
 * once a second. Each refresh rebuilds a RemoteViews for ClockWidget from the settings fields,
 * draws the time, date, day and alarm text into bitmaps with the Build* helpers, and pushes the
 * result through AppWidgetManager. Settings are stored in the default SharedPreferences and copied
 * into fields by updatePreferences, both at creation and whenever the updatePreferencesRequired
 * flag is found set. The same refresh updates the notification's custom layout with the next alarm
 * and, on the hour or on first run, starts a weatherTask that fetches and posts the current
 * weather.
 */
package com.pelteria.app.huge80sclock.widget_clock;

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
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.weather.ForecastActivity;
import com.pelteria.app.huge80sclock.network.ServerHost;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/* Foreground service that redraws the clock widget and its notification once a second */

public class WidgetService extends Service {

    /**
     * Static, so every instance in the process shares it. It keeps onCreate and onStartCommand
     * from starting a second loop thread, and the loop in startProgress runs only while it stays
     * true. Setting it to false ends the thread after its current pass.
     */
    public static boolean hasToRun = false;
    /**
     * Used on each tick to format the next alarm's trigger time; updatePreferences makes its own
     * separate instance.
     */
    private final CustomManager customManager = new CustomManager();

    private boolean firstAlarmNotification;
    private boolean firstMeteoNotification;
    private boolean showAlarmNotification;
    private boolean showMeteoNotification;
    private boolean purchase_widget_upgrade;
    private boolean huge_digital_clock_subscription;
    private boolean purchase_all_features_upgrade;
    private boolean format;
    private boolean zeroH;
    private boolean showAMPMWidget;
    private boolean GMTAuto;
    private boolean GMTtoClock;
    private boolean alarmSet;
    /**
     * Flips on each tick while blinking is enabled, so the separator alternates between ':' and '
     * ' once per tick. Only the rectangular layout reads it.
     */
    private boolean controlBlink = true;
    private boolean Celsius;
    private boolean zeroDateWidget;
    private boolean FlipClockWidget;
    private boolean squareWidget;
    private boolean secondiWidget;
    private boolean blinkWidget;
    private boolean dateWidget;
    private boolean dayWidget;
    private boolean dayEstesoWidget;
    private boolean numeri;
    /**
     * Index offset for the manual time zone. The code reads CustomConstants.displayedNP[GMT + 12],
     * so a GMT of -12 reads entry 0 and a GMT of 0 reads entry 12. It is used only when GMTAuto is
     * false and GMTtoClock is true.
     */
    private int GMT;
    private int colorWidget;
    private int customColorWidget;
    /**
     * Shorter side of the default display in pixels, set in onCreate. Every bitmap size derives
     * from it: for example, 1080 gives a text size of 540 px for the large digits and 54 px for
     * the small labels.
     */
    private int minScreen;
    private int colorBackWidget;
    private int customColorBackWidget;
    private int separatorDateWidget;
    private int dateStyleWidget;
    private int otherDateFormatsWidget;
    private int show_alarm_widget;
    /**
     * Epoch milliseconds at which the unpaid widget stops; the tick compares it with
     * System.currentTimeMillis(). With the default of 0 the check is already true, so without one
     * of the three purchase flags the first tick shuts the widget down.
     */
    private long widget_one_day;
    private float lastLatitude;
    private float lastLongitude;
    private int fontWidget;
    /**
     * Alarm text last written into the notification, so the notification is re-posted only when
     * the text changes. "0" makes the next comparison differ unless the alarm text itself is "0",
     * and null marks that the alarm rows were already hidden.
     */
    private String alarmTimeOld = "";
    private String formattedDate;
    private String customMonthExt;
    private String customYear;
    private String customDateFormatString;
    private String customMonth;
    private String customDay;
    private String customSep;
    private String manualColorWidget;
    private SharedPreferences SP;
    private SimpleDateFormat day;
    private SimpleDateFormat dayTot;
    private SimpleDateFormat dateHH;
    private SimpleDateFormat dateMM;
    private SimpleDateFormat dateSeconds;
    private SimpleDateFormat dateTot;
    private Locale locale;
    private Locale localeForNumbers;
    private DateFormat dateDefault;
    private Handler mHandler;
    private AppWidgetManager appWidgetManager;
    /**
     * Replaced by a new RemoteViews on every tick, so set actions from earlier ticks do not pile
     * up. Everything the widget needs, including the click intent, must therefore be set again on
     * each tick.
     */
    private RemoteViews views;
    /**
     * The custom content view of notificationBuilder. The tick and weatherTask both change this
     * object and then call notify(101, notificationBuilder.build()) to publish the change. Only
     * createServiceNotification recreates it.
     */
    private RemoteViews notificationLayout;
    private ComponentName widget;
    private ScreenActionReceiverWidget screenactionreceiver;
    private PersianDateFormat persianDateFormat;
    private SimpleDateFormat customDateFormatDay;
    private SimpleDateFormat customDateFormatMonth;
    private SimpleDateFormat customDateFormatMonthExt;
    private SimpleDateFormat customDateFormatYear;

    private DateTimeFormatter otherDateFormatter;
    /**
     * Set in onCreate from the appwidget_text string, which also serves as channelName; it must be
     * set before createServiceNotification uses it.
     */
    String channelId;
    String channelName;
    private Typeface myTypeface;
    private NotificationManager notificationManager;
    /**
     * Kept so that later ticks and weatherTask can rebuild the notification with the same id 101
     * that startForeground used, which replaces the foreground notification in place.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Draws the whole time string, such as "09:05" or "9 : 05:07", as one bitmap for the
     * rectangular layout at text size minScreen/2. The bitmap is exactly the measured text width
     * and 1.5 times the text's own bounds height. The text is centered horizontally, with its
     * baseline at height/1.2.
     */
    private Bitmap BuildTimeExtendedUpdate(String txttime) {

        Paint paint = new Paint();
        paint.setTypeface(myTypeface);
        paint.setTextSize(minScreen /2f);
        paint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect where = new Rect();
        paint.getTextBounds(txttime, 0, txttime.length(), where);
        int ch = (int) (where.height()*1.5);
        int cw = (int) paint.measureText(txttime);

        // Empty text measures 0 by 0, and Bitmap.createBitmap throws for a zero size, so a 300 by
        // 60 bitmap is used instead.
        if (ch==0 && cw==0){
            ch=60;
            cw=300;
        }

        Bitmap b = Bitmap.createBitmap(cw,
                ch, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        // For example, glyph bounds 400 px tall give a ch of 600 and a baseline at 500, so the
        // glyph spans 100 to 500 and leaves 100 px above and 100 px below.
        c.drawText(txttime, cw / 2, (float) (ch/1.2), paint);
        return b;

    }

    /**
     * Draws a small label (AM/PM marker, date, day name or alarm time) at text size minScreen/20,
     * colored from CustomConstants.colorsWidget[colorWidget]. The width follows the text, but the
     * height comes from the bounds of "88", so every label gets the same height whatever its
     * letters. The baseline sits at 0.83 of that height.
     */
    private Bitmap BuildUpdate(String txttime, Context context) {

        Paint paint = new Paint();
        paint.setTypeface(myTypeface);
        paint.setTextSize(minScreen /20f);
        paint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect where = new Rect();
        paint.getTextBounds("88", 0, 2, where);
        int ch = (int) (where.height()*1.5);
        int cw = (int) paint.measureText(txttime);

        if (ch==0 && cw==0){
            ch=60;
            cw=300;
        }

        Bitmap b = Bitmap.createBitmap(cw,
                ch, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        c.drawText(txttime, cw / 2, (float) (ch*0.83), paint);

        // Only the square flip style gets a 4 px solid band in the blackWrite color across the
        // middle, from ch/2-2 to ch/2+2. It is drawn over the text, like the band in the flip
        // digit bitmaps.
        if (FlipClockWidget && squareWidget){
            Drawable flipHalfBack = ContextCompat.getDrawable(context, R.color.blackWrite);
            flipHalfBack.setBounds(0, ch/2-2, cw, ch/2+2);
            flipHalfBack.draw(c);
        }

        return b;

    }

    /**
     * Draws one pair of flip-clock digits (hours or minutes) on a square card. The side is the
     * width of "88" plus 100 px, and the flip_back drawable fills it. The text is centered with a
     * shadow offset 10 px right and down. A 10 px band in blackWrite is drawn across the middle
     * last, so it cuts over the digits.
     */
    private Bitmap BuildUpdateFlipHH(String txttime, Context context) {

        TextPaint paint = new TextPaint();
        paint.setTypeface(myTypeface);
        paint.setTextSize(minScreen /2f);
        paint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setShadowLayer(2, 10, 10, getResources().getColor( R.color.blackWrite));

        Rect where = new Rect();

        paint.getTextBounds("88", 0, 2, where);
        // ch is the plain glyph height of "88", and cw is its width plus a 100 px margin.
        // Measuring "88" keeps the card the same size for any two digits, and the bitmap is cw by
        // cw.
        int ch = where.height();
        int cw = (int) (paint.measureText("88") + 100);

        Bitmap b = Bitmap.createBitmap(cw,
                cw, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        Drawable flipBack = ContextCompat.getDrawable(context, R.drawable.flip_back);
        flipBack.setBounds(0, 0, cw, cw);
        flipBack.draw(c);

        // A baseline at cw/2 + ch/2 puts the middle of a glyph of height ch at the card's center.
        // For example, a cw of 640 and a ch of 400 give a baseline at 520, with the glyph spanning
        // 120 to 520. Both halves use integer division.
        c.drawText(txttime, cw / 2, ch / 2 + cw / 2, paint);

        Drawable flipHalfBack = ContextCompat.getDrawable(context, R.color.blackWrite);
        flipHalfBack.setBounds(0, (cw/2)-5, cw, (cw/2)+5);
        flipHalfBack.draw(c);
        return b;

    }

    /**
     * Same card as BuildUpdateFlipHH, used for the seconds, but drawn with a plain Paint and so
     * without the shadow layer.
     */
    private Bitmap BuildUpdateFlipSeconds(String txttime, Context context) {

        Paint paint = new Paint();
        paint.setTypeface(myTypeface);
        paint.setTextSize(minScreen /2f);
        paint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        Rect where = new Rect();

        paint.getTextBounds("88", 0, 2, where);
        int ch = where.height();
        int cw = (int) ((int) paint.measureText("88")+100);

        Bitmap b = Bitmap.createBitmap(cw,
                cw, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);

        Drawable flipBack = ContextCompat.getDrawable(context, R.drawable.flip_back);
        flipBack.setBounds(0, 0, cw, cw);
        flipBack.draw(c);

        c.drawText(txttime, cw / 2, ch / 2 + cw / 2, paint);

        Drawable flipHalfBack = ContextCompat.getDrawable(context, R.color.blackWrite);
        flipHalfBack.setBounds(0, (cw/2)-5, cw, (cw/2)+5);
        flipHalfBack.draw(c);
        return b;

    }

    /**
     * Draws hours or minutes for the square style at text size minScreen/2, with no card. The
     * width is that of "88" rather than of the text, so "9" and "12" give bitmaps of the same size
     * and the hour and minute images line up.
     */
    private Bitmap BuildUpdateHH(String txttime) {

        Paint paint = new Paint();
        paint.setTypeface(myTypeface);
        paint.setTextSize(minScreen /2f);
        paint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect where = new Rect();
        paint.getTextBounds("88", 0, 2, where);
        int ch = (int) (where.height()*1.5);
        int cw = (int) paint.measureText("88");

        if (ch==0 && cw==0){
            ch=60;
            cw=300;
        }

        Bitmap b = Bitmap.createBitmap(cw,
                ch, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        c.drawText(txttime, cw / 2, (float) (ch*0.83), paint);
        return b;

    }

    /**
     * Draws the alarm icon as a square bitmap of side minScreen/20. The SRC_ATOP filter means only
     * the icon's own pixels take the color.
     */
    private Bitmap BuildUpdateImage() {

        Drawable alarmVector = getResources().getDrawable(R.drawable.alarm_vector);

        // Color index 8 uses the raw customColorWidget int directly. Any other index is parsed
        // from the shared color table, which the tick has already filled for 8 and 9.
        if (colorWidget!=8)
            alarmVector.setColorFilter(Color.parseColor(CustomConstants.colorsWidget[colorWidget]), PorterDuff.Mode.SRC_ATOP);
        else
            alarmVector.setColorFilter(customColorWidget, PorterDuff.Mode.SRC_ATOP);

        Bitmap b = Bitmap.createBitmap(minScreen/20, minScreen/20, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);

        // The left and top bounds are the bitmap size minus minScreen/20, which are both 0 here,
        // so the icon fills the whole bitmap.
        alarmVector.setBounds(c.getWidth()-minScreen/20, c.getHeight()-minScreen/20, c.getWidth(), c.getHeight());

        alarmVector.draw(c);

        return b;
    }

    /**
     * Draws the seconds for the square style at the same text size as the hours but on a larger
     * bitmap. The bitmap is 3.15 times the height of "88" and 1.5 times the text width, with the
     * text centered horizontally and the baseline at 0.83 of the height.
     */
    private Bitmap BuildUpdateSeconds(String txttime) {

        Paint paint = new Paint();
        paint.setTypeface(myTypeface);
        paint.setTextSize(minScreen /2f);
        paint.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        Rect where = new Rect();

        paint.getTextBounds("88", 0, 2, where);
        // For example, bounds 400 px tall and "59" measured at 540 px give a bitmap 810 wide and
        // 1260 tall, with the baseline at 1045.8. The height is truncated after the multiply,
        // while the width is truncated before the 3/2.
        int ch = (int) (where.height()*1.05*3);
        int cw = ((int) paint.measureText(txttime))*3/2;

        if (ch==0 && cw==0){
            ch=60;
            cw=300;
        }

        Bitmap b = Bitmap.createBitmap(cw,
                ch, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        c.drawText(txttime, cw / 2f, (float) (ch*0.83), paint);
        return b;

    }

    /**
     * Creates the silent channel and the custom-layout notification used by startForeground and by
     * every later notify with id 101. It replaces notificationLayout and notificationBuilder, so
     * anything written into the old layout is lost until later ticks set it again.
     */
    private Notification createServiceNotification() {

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // IMPORTANCE_NONE, no badge and private lockscreen visibility keep the ongoing
        // notification silent. Calling createNotificationChannel again with the same id on later
        // calls does not add a second channel.
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setImportance(NotificationManager.IMPORTANCE_NONE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        chan.setShowBadge(false);
        notificationManager.createNotificationChannel(chan);

        notificationLayout = new RemoteViews(getPackageName(), R.layout.notification_widget);
        // A new layout: the next tick applies the alarm rows again (shown with text, or hidden).
        alarmTimeOld = "0";

        // alarm
        PendingIntent notificationTouchIntent = PendingIntent.getActivity (this,
                0, new Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Both PendingIntents use request code 0, but their intents differ (an action versus an
        // explicit component). They therefore stay two separate PendingIntents, and
        // FLAG_UPDATE_CURRENT does not merge them.
        notificationLayout.setOnClickPendingIntent(R.id.notification_layout_alarm, notificationTouchIntent);

        // meteo
        PendingIntent notificationTouchIntent2 = PendingIntent.getActivity (this, 0,
                new Intent(this, ForecastActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notificationLayout.setOnClickPendingIntent(R.id.notification_layout_meteo, notificationTouchIntent2);

        // DecoratedCustomViewStyle keeps the system header around the custom layout. The builder
        // holds notificationLayout itself, so later changes to that object show up on the next
        // build().
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_access_time)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationLayout);

        return notificationBuilder.build();
    }

    /**
     * Binding is not supported; the service runs only as a started service.
     */
    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Returning true asks the system to call onRebind instead of onBind for later clients.
     */
    @Override
    public boolean onUnbind(Intent intent) {

        return true;

    }

    /**
     * Loads the settings and enters the foreground if the widget is enabled. It then starts the
     * tick loop once per process, measures the screen, registers the screen receiver, and pushes a
     * first widget layout whose tap opens SettingsWidgetActivity.
     */
    @Override
    public void onCreate() {

        System.out.println("onCreate Widget Service");

        // SP must exist before updatePreferences and the tick loop, since both read it.
        SP = PreferenceManager.getDefaultSharedPreferences(this);
        updatePreferences();

        channelId = getApplicationContext().getResources().getString(R.string.appwidget_text);
        channelName = getApplicationContext().getResources().getString(R.string.appwidget_text);

        // A missing conditionWidget counts as enabled, so the first start goes to the foreground;
        // the flag is stored as true further down.
        if (SP.getBoolean("conditionWidget", true))
            startForeground(101, createServiceNotification());

        updatePreferences();

        // mHandler is created here on the main thread. Every tick therefore runs on the main
        // looper and can touch the fields and the RemoteViews without locking.
        if (!hasToRun) {
            mHandler = new Handler();

            startProgress();
            hasToRun=true;
        }
        // minScreen is set after the loop starts. When the loop was started just above, its first
        // tick is a post to the main thread, which is still busy in onCreate, so that tick can
        // only run after this value is set.
        Display display = ((WindowManager)(Objects.requireNonNull(getSystemService(Context.WINDOW_SERVICE)))).getDefaultDisplay();
        Point screen = new Point();
        display.getSize(screen);
        minScreen= Math.min(screen.x, screen.y);

        screenactionreceiver =  new ScreenActionReceiverWidget();
        // From API 33, registerReceiver takes an export flag. A failure to register is only
        // logged, and onDestroy handles a failure to unregister the same way.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenactionreceiver, screenactionreceiver.getFilter(), Context.RECEIVER_EXPORTED);
            }
            else {
                registerReceiver(screenactionreceiver, screenactionreceiver.getFilter());
            }
        } catch (Exception e) {
            System.out.println(" registerReceiver(screenactionreceiver, screenactionreceiver.getFilter()); non chiamato");
        }

        // Marks the widget as running; the loop stops on its next pass once anything sets this to
        // false.
        SP.edit().putBoolean("conditionWidget", true).apply();

        // A first layout with only the tap action, pushed to every placed ClockWidget before the
        // first tick draws the clock.
        views = new RemoteViews(this.getPackageName(), R.layout.clock_widget);
        Intent intent3 = new Intent(this, SettingsWidgetActivity.class);
        PendingIntent pendingIntent3 = PendingIntent.getActivity(this, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent3);
        appWidgetManager = AppWidgetManager.getInstance(this);
        widget = new ComponentName(this, ClockWidget.class);
        appWidgetManager.updateAppWidget(widget, views);

    }

    private void updateNotifications() {
    }

    /**
     * Sends the RestartSensor broadcast, unregisters the screen receiver, and sets conditionWidget
     * to false so the loop thread ends on its next pass.
     */
    @Override
    public void onDestroy() {

        sendBroadcast(new Intent("ac.in.ActivityRecognition.RestartSensor"));

        if (screenactionreceiver!=null) {
            try {
                unregisterReceiver(screenactionreceiver);
            } catch (Exception e) {
                System.out.println("unregisterReceiver(screenactionreceiver); non chiamato");
            }
        }
        SP.edit().putBoolean("conditionWidget", false).apply();
        stopSelf();
        super.onDestroy();

    }

    /**
     * On API 31 and later the service stops at once and is not restarted. On older systems each
     * start re-enters the foreground and starts the loop if it is not already running.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d("KPM-1128", "service serves onstartcommand() no purpose here, go to backup worker bro");
            stopSelf();
            return START_NOT_STICKY;
        }

        SP.edit().putBoolean("conditionWidget", true).apply();

        views = new RemoteViews(this.getPackageName(), R.layout.clock_widget);
        Intent intent3 = new Intent(this, SettingsWidgetActivity.class);
        PendingIntent pendingIntent3 = PendingIntent.getActivity(this, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent3);

        // startForeground runs on every start here, so each start replaces notificationLayout and
        // notificationBuilder with fresh ones.
        startForeground(101, createServiceNotification());

        if (!hasToRun) {
            mHandler = new Handler();

            startProgress();
            hasToRun = true;
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null restart intent changes nothing.
        return START_STICKY;

    }

    // background loop that posts a widget refresh to the main thread every second
    private void startProgress() {
        // Starts the loop thread. Each pass posts one tick to mHandler, checks conditionWidget,
        // then sleeps one second. The tick runs on the main thread and does all the drawing while
        // this thread only schedules it, so ticks are about a second apart and not aligned to
        // clock seconds.
        hasToRun = true;
        new Thread(() -> {
            while (hasToRun) {
                mHandler.post(() -> {
                        // Setting updatePreferencesRequired makes this tick reload all fields from
                        // preferences; the flag is cleared right after.
                        if (SP.getBoolean("updatePreferencesRequired", false)) {
                            updatePreferences();
                            SP.edit().putBoolean("updatePreferencesRequired", false).apply();
                        }
                        // Trial check: once widget_one_day has passed and none of the three
                        // purchase flags is set, this branch stops the loop and the service, turns
                        // off conditionWidget and the weather option, cancels notification 101,
                        // and disables the ClockWidget provider. The rest of this tick still runs.
                        if ((System.currentTimeMillis()>=widget_one_day)
                                && !purchase_widget_upgrade
                                && !huge_digital_clock_subscription
                                && !purchase_all_features_upgrade) {
                            hasToRun=false;
                            stopSelf();
                            SP.edit().putBoolean("conditionWidget", false).apply();
                            SP.edit().putBoolean("showMeteoNotification", false).apply();
                            if (notificationManager!=null)
                                notificationManager.cancel(101);
                            // DONT_KILL_APP disables the widget provider without ending the app
                            // process.
                            getApplicationContext().getPackageManager().setComponentEnabledSetting(
                                    new ComponentName(getApplicationContext(), ClockWidget.class),
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP);
                        }

                        appWidgetManager = AppWidgetManager.getInstance(this);
                        widget = new ComponentName(this, ClockWidget.class);
                        views = new RemoteViews("com.pelteria.app.huge80sclock", R.layout.clock_widget);

                        Date now = new Date();

                        // custom colors
                        if (colorWidget==8) {
                            // Color 8 is the picked color. Its int is masked to RGB and stored as
                            // "#RRGGBB" in the shared CustomConstants table that the Build helpers
                            // read, dropping the alpha byte; for example, the default -1 becomes
                            // "#FFFFFF".
                            CustomConstants.colorsWidget[8] = String.format("#%06X", (0xFFFFFF & customColorWidget));
                        }
                        if (colorWidget==9) {
                            // Color 9 is typed text, with or without "#". The pattern only accepts
                            // six uppercase hex digits, so "00ff00" becomes "#00ff00", fails, and
                            // resets the color to 0 in both the field and the preferences. The
                            // default "000000" passes.
                            if (manualColorWidget.contains("#"))
                                CustomConstants.colorsWidget[9] = manualColorWidget;
                            else
                                CustomConstants.colorsWidget[9] = "#" + manualColorWidget;
                            if(!(Pattern.compile("#([0-9A-F]{6})")).matcher(CustomConstants.colorsWidget[9]).matches()){
                                colorWidget=0;
                                SP.edit().putInt("colorWidget", 0).apply();
                            }
                        }

                        // font style
                        switch (fontWidget) {
                            // Each tick picks the typeface from fontWidget. A value outside 0 to
                            // 10 keeps the previous typeface, which is null before any match, and
                            // a Paint with a null typeface draws in the default font.
                            case 0:
                                myTypeface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
                                break;
                            case 1:
                                myTypeface = Typeface.createFromAsset(getAssets(), "XanhMono-Regular.ttf");
                                break;
                            case 2:
                                myTypeface = Typeface.createFromAsset(getAssets(), "monofonto.ttf");
                                break;
                            case 3:
                                myTypeface = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
                                break;
                            case 4:
                                myTypeface = Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
                                break;
                            case 5:
                                myTypeface = Typeface.DEFAULT;
                                break;
                            case 6:
                                myTypeface = Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
                                break;
                            case 7:
                                myTypeface = Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
                                break;
                            case 8:
                                myTypeface = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
                                break;
                            case 9:
                                myTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
                                break;
                            case 10:
                                myTypeface = Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
                                break;
                        }

                        // 24 hour appwidget_text_hh
                        if (format) {
                            // In 24-hour mode the AM/PM image is hidden, and zeroH chooses padded
                            // "HH" or unpadded "H" hours.
                            views.setViewVisibility(R.id.ampmView, View.INVISIBLE);

                            // HH or H
                            if (zeroH)
                                dateHH = new SimpleDateFormat("HH", localeForNumbers);
                            else
                                dateHH = new SimpleDateFormat("H", localeForNumbers);

                        } else {
                            // 12 hour appwidget_text_hh

                            // if show ampm
                            if (showAMPMWidget) {
                                views.setViewVisibility(R.id.ampmView, View.VISIBLE);
                                // set ampm
                                SimpleDateFormat ampmFormatWidget = new SimpleDateFormat("a", locale);
                                // The AM/PM marker follows the same manual zone as the hour
                                // digits, so the marker and the hour agree.
                                if (!GMTAuto && GMTtoClock) ampmFormatWidget.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
                                String ampmTXT = ampmFormatWidget.format(now);
                                views.setImageViewBitmap(R.id.ampmView, BuildUpdate(ampmTXT, this));
                            } else {
                                views.setViewVisibility(R.id.ampmView, View.INVISIBLE);
                            }

                            // hh or h
                            if (zeroH)
                                dateHH = new SimpleDateFormat("hh", localeForNumbers);
                            else
                                dateHH = new SimpleDateFormat("h", localeForNumbers);

                        }

                        // Digit formats use localeForNumbers, while the AM/PM text and the date
                        // words use locale, so numerals and words can come from different locales.
                        dateMM = new SimpleDateFormat("mm", localeForNumbers);

                        dateSeconds = new SimpleDateFormat("ss", localeForNumbers);

                        // Only hours and minutes switch to the manual zone, and only when GMTAuto
                        // is off and GMTtoClock is on; dateSeconds keeps the formatter's default
                        // zone.
                        if (!GMTAuto && GMTtoClock){
                            dateHH.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
                            dateMM.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
                        } else {
                            dateHH.setTimeZone(TimeZone.getDefault());
                            dateMM.setTimeZone(TimeZone.getDefault());
                        }

                        // set time
                        String configuredTimeHH = dateHH.format(now);
                        String configuredTimeMM = dateMM.format(now);
                        String configuredTimeSeconds = dateSeconds.format(now);

                        //rect no square for the widget
                        if (!squareWidget && !FlipClockWidget) {

                            // set date background
                            views.setInt(R.id.dateDay, "setBackgroundColor", getResources().getColor(R.color.alpha));
                            views.setInt(R.id.amAlarm, "setBackgroundColor", getResources().getColor(R.color.alpha));

                            // hide seconds
                            views.setViewVisibility(R.id.backSeconds, View.GONE);

                            // single image with the whole time
                            views.setViewVisibility(R.id.appwidget_text_tot, View.VISIBLE);

                            views.setViewVisibility(R.id.timeRiquadriLayout, View.GONE);

                            // set background time
                            views.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background_alpha);
                            views.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background_alpha);

                            // Rectangular layout: the whole time is one image in
                            // appwidget_text_tot, and the separate hour, minute and seconds boxes
                            // in timeRiquadriLayout are hidden.
                            String formatoHH;
                            String formatoMM;
                            String formatoSS;
                            String separatore = ":";

                            if (format){
                                //24
                                if (zeroH){
                                    formatoHH = "HH";
                                    formatoMM = "mm";
                                } else {
                                    // Without zero padding, a space is added on each side of the
                                    // separator: "H " + ":" + " mm" formats 9:05 as "9 : 05".
                                    formatoHH = "H ";
                                    formatoMM = " mm";}
                            } else {
                                //12
                                if (zeroH){
                                    formatoHH = "hh";
                                    formatoMM = "mm";
                                } else {
                                    formatoHH = "h ";
                                    formatoMM = " mm";
                                }
                            }

                            if (secondiWidget){
                                formatoSS = "ss";
                            } else
                                formatoSS = "";

                            // With blinking on, the separator alternates per tick between ':' and
                            // a space, driven by controlBlink. Neither character is a pattern
                            // letter, so SimpleDateFormat keeps it as literal text.
                            if (blinkWidget){
                                if (controlBlink){
                                    separatore = ":";
                                    controlBlink=false;
                                } else {
                                    separatore = " ";
                                    controlBlink=true;
                                }
                            } else
                                separatore = ":";

                            // For example, 24-hour mode with zeroH and seconds on, at 09:05:07 on
                            // the blank phase, gives the pattern "HH mm ss" and the text "09 05
                            // 07".
                            if (secondiWidget)
                                dateTot = new SimpleDateFormat(formatoHH+separatore+formatoMM+separatore+formatoSS, localeForNumbers);
                            else
                                dateTot = new SimpleDateFormat(formatoHH+separatore+formatoMM, localeForNumbers);

                            if (!GMTAuto && GMTtoClock)
                                dateTot.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[GMT + 12]));
                            else
                                dateTot.setTimeZone(TimeZone.getDefault());

                            String orario = dateTot.format(now);
                            // This image's height comes from the actual text bounds, not from "88"
                            // as in the square digits.
                            views.setImageViewBitmap(R.id.appwidget_text_tot, BuildTimeExtendedUpdate(orario));

                        } else {
                            //square widget or flip clock

                            if (squareWidget){
                                if (!FlipClockWidget){
                                    // set date background
                                    views.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.time_background);
                                    views.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.time_background);
                                } else {
                                    // set date background
                                    views.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.flip_back);
                                    views.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.flip_back);
                                }
                            } else {
                                // set date background
                                views.setInt(R.id.dateDay, "setBackgroundResource", R.drawable.time_background_alpha);
                                views.setInt(R.id.amAlarm, "setBackgroundResource", R.drawable.time_background_alpha);
                            }

                            // The square style draws plain digit images on time_background boxes.
                            // The flip style hides those images, draws card bitmaps instead, and
                            // makes the box backgrounds transparent.
                            if (!FlipClockWidget) {
                                // set background time
                                views.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background);
                                views.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background);

                                views.setViewVisibility(R.id.appwidget_text_hh, View.VISIBLE);
                                views.setViewVisibility(R.id.appwidget_text_dot, View.VISIBLE);
                                views.setViewVisibility(R.id.appwidget_text_mm, View.VISIBLE);

                                views.setViewVisibility(R.id.appwidget_flip_hh, View.GONE);
                                views.setViewVisibility(R.id.appwidget_flip_mm, View.GONE);

                                //square
                                views.setImageViewBitmap(R.id.appwidget_text_hh, BuildUpdateHH(configuredTimeHH));
                                views.setImageViewBitmap(R.id.appwidget_text_mm, BuildUpdateHH(configuredTimeMM));
                            } else {
                                // set background time
                                views.setInt(R.id.backRight, "setBackgroundResource", R.drawable.time_background_alpha);
                                views.setInt(R.id.backLeft, "setBackgroundResource", R.drawable.time_background_alpha);

                                views.setViewVisibility(R.id.appwidget_text_hh, View.GONE);
                                views.setViewVisibility(R.id.appwidget_text_dot, View.GONE);
                                views.setViewVisibility(R.id.appwidget_text_mm, View.GONE);

                                views.setViewVisibility(R.id.appwidget_flip_hh, View.VISIBLE);
                                views.setViewVisibility(R.id.appwidget_flip_mm, View.VISIBLE);

                                //flip clock with halftop in the middle
                                views.setImageViewBitmap(R.id.appwidget_flip_hh, BuildUpdateFlipHH(configuredTimeHH, this));
                                views.setImageViewBitmap(R.id.appwidget_flip_mm, BuildUpdateFlipHH(configuredTimeMM, this));
                            }

                            // Whatever was set above, the separator dot and the single wide image
                            // end up hidden in both square and flip styles, since the later
                            // RemoteViews action wins.
                            views.setViewVisibility(R.id.appwidget_text_dot, View.GONE);
                            views.setViewVisibility(R.id.appwidget_text_tot, View.GONE);

                            views.setViewVisibility(R.id.timeRiquadriLayout, View.VISIBLE);
                            // Seconds get their own box only when secondiWidget is set; otherwise
                            // the box and both seconds images are hidden.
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

                                    //square
                                    views.setImageViewBitmap(R.id.appwidget_text_seconds, BuildUpdateSeconds(configuredTimeSeconds));
                                } else {
                                    views.setViewVisibility(R.id.appwidget_text_seconds, View.GONE);
                                    views.setViewVisibility(R.id.appwidget_flip_seconds, View.VISIBLE);

                                    //flip clock with halftop in the middle
                                    views.setImageViewBitmap(R.id.appwidget_flip_seconds, BuildUpdateFlipSeconds(configuredTimeSeconds, this));
                                }
                            } else {
                                views.setViewVisibility(R.id.backSeconds, View.GONE);
                                views.setViewVisibility(R.id.appwidget_text_seconds, View.GONE);
                                views.setViewVisibility(R.id.appwidget_flip_seconds, View.GONE);
                            }
                        }

                        //widget background
                        switch (colorBackWidget) {
                            // Background values 0 to 6 and 8 are drawables, 7 is the picked color
                            // and 9 is transparent; any other value leaves the layout's own
                            // background.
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
                            case 7: // Custom
                                // The picked color is masked to RGB and parsed again, so it is
                                // always opaque; for example, -1 gives "#FFFFFF", plain white.
                                views.setInt(R.id.widgetLayout, "setBackgroundColor", Color.parseColor(String.format("#%06X", (0xFFFFFF & customColorBackWidget))));
                                break;
                            case 8:
                                views.setInt(R.id.widgetLayout, "setBackgroundResource", R.drawable.time_background);
                                break;
                            case 9:
                                views.setInt(R.id.widgetLayout, "setBackgroundColor", getResources().getColor(R.color.alpha));
                                break;
                        }

                        // amAlarm shows only when there is an AM/PM marker (12-hour mode with
                        // showAMPMWidget) or an alarm. alarmSet here still holds the previous
                        // tick's value, or the preference value on the first tick, because it is
                        // updated further down.
                        if ((format && !alarmSet)||(!format && !showAMPMWidget && !alarmSet)){
                            views.setViewVisibility(R.id.amAlarm, View.GONE);
                        } else {
                            views.setViewVisibility(R.id.amAlarm, View.VISIBLE);
                        }

                        //show the date/day container if one of the two is enabled
                        if (dateWidget || dayWidget){
                            views.setViewVisibility(R.id.dateDay, View.VISIBLE);
                        } else {
                            views.setViewVisibility(R.id.dateDay, View.GONE);
                        }

                        // The Gregorian parts are always computed; otherDateFormatsWidget then
                        // chooses which calendar the shown text comes from.
                        if (dateWidget){

                            views.setViewVisibility(R.id.date, View.VISIBLE);

                            dateDefault = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

                            if (zeroDateWidget) {
                                customDateFormatDay = new SimpleDateFormat("dd", locale);

                                customDateFormatMonth = new SimpleDateFormat("MM", locale);

                            } else {
                                customDateFormatDay = new SimpleDateFormat("d", locale);
                                customDateFormatMonth = new SimpleDateFormat("M", locale);

                            }
                            customDateFormatYear = new SimpleDateFormat("yyyy", locale);
                            customDay = customDateFormatDay.format(now);
                            customMonth = customDateFormatMonth.format(now);
                            customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
                            customMonthExt = customDateFormatMonthExt.format(now);
                            // Capitalizes only the first letter, so "JAN" becomes "Jan".
                            customMonthExt = customMonthExt.substring(0, 1).toUpperCase() + customMonthExt.substring(1).toLowerCase();
                            customYear = customDateFormatYear.format(now);
                            // separatorDateWidget indexes CustomConstants.separators, so it must
                            // be a valid index into that array.
                            customSep = CustomConstants.separators[separatorDateWidget];

                            //use custom date patterns
                            switch (dateStyleWidget){
                                // Style 0 uses the locale's medium date for Gregorian and the
                                // fixed "MMM d, y" or "F j, Y" patterns for other calendars.
                                // Styles 1 to 5 set both the custom Gregorian string and matching
                                // patterns. A style outside 0 to 5 keeps the formatters and custom
                                // string from an earlier tick.
                                case 0:
                                    otherDateFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                                    persianDateFormat = new PersianDateFormat("F j, Y");
                                    break;
                                case 1:
                                    // For example, with zeroDateWidget set, day 5 of month 3 gives
                                    // "05" and "03", so style 1 produces "05", separator, "03",
                                    // separator, four-digit year; without padding it would be "5"
                                    // and "3".
                                    customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                                    otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                                    persianDateFormat = new PersianDateFormat("j.n.Y");
                                    break;
                                case 2:
                                    customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                                    otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                                    persianDateFormat = new PersianDateFormat("n.j.Y");
                                    break;
                                case 3:
                                    customDateFormatString = customDay + customSep + customMonthExt + customSep + customYear;
                                    otherDateFormatter = DateTimeFormatter.ofPattern("d MMM y");
                                    persianDateFormat = new PersianDateFormat("j F Y");
                                    break;
                                case 4:
                                    customDateFormatString = customMonthExt + customSep + customDay + customSep + customYear;
                                    otherDateFormatter = DateTimeFormatter.ofPattern("MMM d.y");
                                    persianDateFormat = new PersianDateFormat("F j.Y");
                                    break;
                                case 5:
                                    customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                                    otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                                    persianDateFormat = new PersianDateFormat("Y.n.j");
                                    break;
                            }

                            //calendars other than gregorian
                            HijrahDate todayHijri = HijrahDate.now(); // Hijri
                            // These now() calls use the system default zone, as the Gregorian
                            // formats above do, not the manual GMT zone used for the time digits.
                            JapaneseDate todayJapanese = JapaneseDate.now(); // Japanese
                            MinguoDate todayTaiwan = MinguoDate.now(); // Taiwanese
                            ThaiBuddhistDate todayThai = ThaiBuddhistDate.now(); // Thai
                            PersianDate today = new PersianDate(); // Persian

                            // obtain the date
                            switch (otherDateFormatsWidget){
                                // Option 0 is the Gregorian calendar, 1 to 4 format the java.time
                                // chronology dates, and 5 formats the Persian date, each with the
                                // pattern chosen by dateStyleWidget. Any other value leaves
                                // formattedDate as the last tick set it.
                                case 0:
                                    if (dateStyleWidget!=0)
                                        formattedDate = customDateFormatString;
                                    else
                                        formattedDate = dateDefault.format(now);
                                    break;
                                case 1:
                                    formattedDate = otherDateFormatter.format(todayHijri);
                                    break;
                                case 2:
                                    formattedDate = otherDateFormatter.format(todayJapanese);
                                    break;
                                case 3:
                                    formattedDate = otherDateFormatter.format(todayTaiwan);
                                    break;
                                case 4:
                                    formattedDate = otherDateFormatter.format(todayThai);
                                    break;
                                case 5:
                                    formattedDate = persianDateFormat.format(today);
                                    break;
                            }

                            // Digits are swapped through arabicNumbers only when both its
                            // isArabicNumbs check and the numeri setting are true.
                            if (new arabicNumbers().isArabicNumbs() && numeri)
                                formattedDate=new arabicNumbers().replaceArabicNumbs(formattedDate);

                            views.setImageViewBitmap(R.id.date,BuildUpdate(formattedDate, this));
                        } else {
                            views.setViewVisibility(R.id.date, View.GONE);
                        }

                        // The day name comes from the EEE or EEEE formatters built in
                        // updatePreferences and gets the same capitalization as the month.
                        if (dayWidget) {

                            views.setViewVisibility(R.id.day, View.VISIBLE);

                            String day1;

                            if (dayEstesoWidget)
                                day1 = dayTot.format(now);
                            else
                                day1 = day.format(now);

                            //initial uppercase, rest lowercase
                            day1 = day1.substring(0, 1).toUpperCase() + day1.substring(1).toLowerCase();

                            views.setImageViewBitmap(R.id.day, BuildUpdate(day1, this));
                        } else {
                            views.setViewVisibility(R.id.day, View.GONE);
                        }

                        // getNextAlarmClock returns the next alarm that any app set through
                        // setAlarmClock, or null when there is none.
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();

                        if (nextAlarmClock==null){
                            views.setViewVisibility(R.id.svegliaWidget, View.GONE);
                            views.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                        }

                        String alarmTime = "";
                        // alarmTime is computed only when the widget shows the full alarm (mode 0)
                        // or the notification shows it; otherwise it stays "", which the
                        // notification displays as alarm off.
                        if ((nextAlarmClock!=null && show_alarm_widget==0) ||
                                (nextAlarmClock!=null && showAlarmNotification)) {

                            long timeSeconds = nextAlarmClock.getTriggerTime();

                            alarmTime = customManager.buildAlarmTime(this, timeSeconds);

                            if (show_alarm_widget == 0) {
                                views.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
                                views.setImageViewBitmap(R.id.svegliaWidget, BuildUpdateImage());
                                views.setViewVisibility(R.id.svegliaTimeWidget, View.VISIBLE);
                                views.setImageViewBitmap(R.id.svegliaTimeWidget, BuildUpdate(alarmTime, this));
                            }

                            //set alarm
                            alarmSet=true;
                        } else {
                            alarmSet=false;
                        }

                        // Mode 1 shows only the icon without the time, and sets alarmSet to true
                        // even when the block above set it to false.
                        if (nextAlarmClock!=null && show_alarm_widget==1) {
                            views.setViewVisibility(R.id.svegliaWidget, View.VISIBLE);
                            views.setImageViewBitmap(R.id.svegliaWidget, BuildUpdateImage());
                            views.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                            //set alarm
                            alarmSet=true;
                        }

                        // Mode 2 hides the alarm completely and forces alarmSet to false,
                        // overriding both blocks above.
                        if (show_alarm_widget==2) {
                            views.setViewVisibility(R.id.svegliaTimeWidget, View.GONE);
                            views.setViewVisibility(R.id.svegliaWidget, View.GONE);
                            alarmSet=false;
                        }

                        //notifications - update ----------------------------------------------------------------------

                        if (notificationLayout!=null) {

                            // Runs only once createServiceNotification has built the layout, which
                            // happens in onStartCommand and in onCreate when conditionWidget is
                            // true.
                            if (showAlarmNotification) {

                                // When firstAlarmNotification is set, the notification is posted
                                // once as it stands and the flag is cleared both in memory and in
                                // preferences. Resetting alarmTimeOld to "0" makes the check below
                                // write the alarm rows on this same tick.
                                if (firstAlarmNotification){
                                    alarmTimeOld = "0";
                                    notificationManager.notify(101, notificationBuilder.build());
                                    SP.edit().putBoolean("firstAlarmNotification", false).apply();
                                    firstAlarmNotification = false;
                                }

                                // The rows are rewritten and the notification re-posted only when
                                // the alarm text changes, so notify runs once per change rather
                                // than once per second.
                                if (!alarmTime.equals(alarmTimeOld)) {

                                    notificationLayout.setViewVisibility(R.id.notification_title_alarm, View.VISIBLE);
                                    notificationLayout.setViewVisibility(R.id.notification_widget_alarm, View.VISIBLE);

                                    if (alarmTime.equals("")) {
                                        notificationLayout.setTextViewText(R.id.notification_title_alarm, getResources().getString(R.string.set_alarm_off));
                                        notificationLayout.setTextViewText(R.id.notification_widget_alarm, "");
                                    } else {
                                        notificationLayout.setTextViewText(R.id.notification_title_alarm, getResources().getString(R.string.next_alarm_widget));
                                        notificationLayout.setTextViewText(R.id.notification_widget_alarm, alarmTime);
                                    }

                                    notificationManager.notify(101, notificationBuilder.build());

                                    SP.edit().putBoolean("firstAlarmNotification", false).apply();
                                    firstAlarmNotification = false;

                                }
                                alarmTimeOld = alarmTime;
                            } else if (alarmTimeOld != null) {
                                // Alarm display in the notification was turned off. The rows are
                                // hidden once, then alarmTimeOld becomes null so this branch is
                                // skipped; when the option returns, any alarm text differs from
                                // null and the rows are refilled.
                                notificationLayout.setViewVisibility(R.id.notification_title_alarm, View.GONE);
                                notificationLayout.setViewVisibility(R.id.notification_widget_alarm, View.GONE);
                                notificationManager.notify(101, notificationBuilder.build());
                                alarmTimeOld = null;
                            }

                            // Weather is requested when both minutes and seconds read "00", that
                            // is on a tick in the first second of an hour, or when
                            // firstMeteoNotification is set.
                            if (showMeteoNotification) {

                                //do the weather once an hour, or on first initialization
                                if ((configuredTimeSeconds.equals("00") && configuredTimeMM.equals("00")) || firstMeteoNotification) {

                                    // The flag is cleared before the fetch, so a failed request is
                                    // not retried until the next hour.
                                    firstMeteoNotification = false;
                                    SP.edit().putBoolean("firstMeteoNotification", false).apply();

                                    notificationLayout.setViewVisibility(R.id.notification_image_meteo, View.VISIBLE);
                                    notificationLayout.setViewVisibility(R.id.notification_widget_meteo1, View.VISIBLE);
                                    notificationLayout.setViewVisibility(R.id.notification_widget_meteo2, View.VISIBLE);
                                    notificationLayout.setViewVisibility(R.id.widget_activated, View.GONE);

                                    // A new Handler on the main looper delays the task by 1.5 s;
                                    // the task calls removeCallbacksAndMessages on that handler
                                    // when it connects.
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> new weatherTask(locale, localeForNumbers, handler, notificationLayout, getResources().getString(R.string.Ce), getResources().getString(R.string.Fa), lastLatitude, lastLongitude, Celsius, notificationManager, notificationBuilder).execute(), 1500);

                                }

                            } else {

                                // With weather off, the weather views are swapped for the "widget
                                // activated" text once, while firstMeteoNotification is set;
                                // clearing the flag stops it from repeating.
                                if (firstMeteoNotification) {
                                    notificationLayout.setViewVisibility(R.id.notification_image_meteo, View.GONE);
                                    notificationLayout.setViewVisibility(R.id.notification_widget_meteo1, View.GONE);
                                    notificationLayout.setViewVisibility(R.id.notification_widget_meteo2, View.GONE);
                                    notificationLayout.setViewVisibility(R.id.widget_activated, View.VISIBLE);
                                    notificationLayout.setTextViewText(R.id.widget_activated, getResources().getString(R.string.widgetActivated));
                                    notificationManager.notify(101, notificationBuilder.build());
                                    firstMeteoNotification = false;
                                    SP.edit().putBoolean("firstMeteoNotification", false).apply();
                                }
                            }
                        }

                        // The tap action is added again because views is a fresh RemoteViews on
                        // this tick; without it, the updated widget would lose its tap to
                        // SettingsWidgetActivity.
                        Intent intent3 = new Intent(this, SettingsWidgetActivity.class);
                        PendingIntent pendingIntent3 = PendingIntent.getActivity(this, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        views.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent3);
                        // Updating by ComponentName replaces the layout of every placed
                        // ClockWidget instance at once.
                        appWidgetManager.updateAppWidget(widget, views);
                    }
                );

                // Checked on the loop thread after each post; once conditionWidget is false,
                // hasToRun drops and this becomes the last pass.
                if(!SP.getBoolean("conditionWidget", true)) {
                    hasToRun=false;
                    stopSelf();
                }

                try {
                    // An interrupt is only logged; the loop keeps going while hasToRun is true.
                    Thread.sleep(DateUtils.SECOND_IN_MILLIS);
                } catch(InterruptedException e) {
                    System.out.println("error startProgress widgetService "+e);
                }
            }
        }).start();
    }

    /**
     * One-shot weather fetch for the notification. It fetches in doInBackground, then parses and
     * republishes the notification in onPostExecute on the main thread.
     */
    private static class weatherTask extends AsyncTask<String, Void, String> {

        private final Locale locale;

        private final Locale localeForNumbers;
        private final Handler handlerConnect;
        private final RemoteViews notificationLayout;
        private final String Ce;
        private final String Fa;
        private final double lastLatitude;
        private final double lastLongitude;
        private final boolean Celsius;
        private final NotificationManager notificationManager;
        private final NotificationCompat.Builder notificationBuilder;

        /**
         * Being a static nested class, the task holds no reference to the service; everything it
         * needs, including the shared layout and builder, is passed in here.
         */
        public weatherTask(Locale locale, Locale localeForNumbers, Handler handlerConnect, RemoteViews notificationLayout, String Ce, String Fa, double lastLatitude, double lastLongitude, boolean Celsius, NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder) {
            super();

            this.locale = locale;
            this.localeForNumbers = localeForNumbers;
            this.handlerConnect = handlerConnect;
            this.notificationLayout = notificationLayout;
            this.Ce = Ce;
            this.Fa = Fa;
            this.lastLatitude = lastLatitude;
            this.lastLongitude = lastLongitude;
            this.Celsius = Celsius;
            this.notificationManager = notificationManager;
            this.notificationBuilder = notificationBuilder;

        }

        /**
         * Clears pending work on the given handler, opens the connection through ServerHost.url
         * and FirebasePerfUrlConnection.instrument, and reads the whole body. It returns the text,
         * or null on any IOException, which getInputStream also raises for an HTTP error status.
         * The reader and the connection are closed in every case.
         */
        private String connect(String url) {

            HttpURLConnection con = null;
            BufferedReader reader = null;
            try {
                //remove pending callbacks of the handler
                handlerConnect.removeCallbacksAndMessages(null);


                con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerHost.url(url)).openConnection());
                // Connecting and reading are each limited to 10 s, so a stalled request ends the
                // background work rather than blocking it indefinitely.
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                InputStream in = con.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder json = new StringBuilder();
                String line;
                // Lines are joined without their line breaks, which does not change the meaning of
                // a JSON body.
                while ((line = reader.readLine()) != null) {
                    json.append(line);
                }
                return json.toString();
            } catch (IOException e) {
                System.out.println("url error Widget "+e);
                return null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (con != null)
                    con.disconnect();
            }
        }

        /**
         * Reads main.temp for the temperature and weather[0].description and weather[0].icon for
         * the text and picture, then re-posts the notification. A parse error in the outer block
         * is only logged, and nothing is posted.
         */
        private void doMeteo(String json_meteo) {

            String temp;

            // An empty response is skipped; onPostExecute has already filtered out null.
            if (!json_meteo.equals("")) {

                try {

                    JSONObject mainJSON = new JSONObject(json_meteo);
                    JSONObject json_main = mainJSON.getJSONObject("main");
                    JSONArray json_weather_array = mainJSON.getJSONArray("weather");
                    JSONObject json_weather = json_weather_array.getJSONObject(0);
                    String icon = json_weather.getString("icon");
                    String json_weather_main = json_weather.getString("description");

                    // Capitalizes the description, so "light rain" becomes "Light rain".
                    String json_weather_main_first = json_weather_main.substring(0, 1).toUpperCase();
                    String json_weather_main_others = json_weather_main.substring(1).toLowerCase();

                    json_weather_main = json_weather_main_first + json_weather_main_others;

                    notificationLayout.setTextViewText(R.id.notification_widget_meteo1, json_weather_main);

                    // Icon codes come in day and night forms. Only 01, 02 and 10 get separate
                    // night pictures; the others reuse the day drawable, and an unknown code
                    // leaves the previous picture.
                    switch (icon) {
                        case "01d":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w01d);
                            break;
                        case "01n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w01n);
                            break;
                        case "02d":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w02d);
                            break;
                        case "02n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w02n);
                            break;
                        case "03d":
                        case "03n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w03d);
                            break;
                        case "04d":
                        case "04n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w04d);
                            break;
                        case "09d":
                        case "09n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w09d);
                            break;
                        case "10d":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w10d);
                            break;
                        case "10n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w10n);
                            break;
                        case "11d":
                        case "11n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w11d);
                            break;
                        case "13d":
                        case "13n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w13d);
                            break;
                        case "50d":
                        case "50n":
                            notificationLayout.setImageViewResource(
                                    R.id.notification_image_meteo, R.drawable.w50d);
                            break;
                    }

                    try {
                        // A missing temp only skips the temperature line: the inner catch keeps
                        // the description and icon, and the notification is still posted.
                        temp = json_main.getString("temp");

                        if (Celsius) {
                            // The request asks for metric units, so temp is in Celsius; Ce and Fa
                            // are format strings that receive the value as a double.
                            notificationLayout.setTextViewText(R.id.notification_widget_meteo2, String.format(localeForNumbers, Ce, Double.parseDouble(temp)));
                        } else {
                            // Fahrenheit is computed here; for example, 20 °C gives 20 × 1.8 + 32
                            // = 68.
                            notificationLayout.setTextViewText(R.id.notification_widget_meteo2, String.format(localeForNumbers, Fa, (Double.parseDouble(temp) * 1.8 + 32)));
                        }

                    } catch (JSONException e) {
                        // do nothing
                    }

                    // The same builder carries the updated layout, so building and notifying with
                    // id 101 replaces the foreground notification.
                    notificationManager.notify(101, notificationBuilder.build());

                } catch (JSONException e) {
                    System.out.println("Errore doInBackground JSONException Widget " + e);
                }

            }

        }

        /**
         * The url arguments are ignored; the result is the response body, or null when no request
         * was made or it failed.
         */
        protected String doInBackground(String... urls) {

            String response = null;

            // A 0 for either coordinate, which is the default when none was saved, means no
            // request and a null result. The float coordinates are widened to double and appended
            // as decimal text, and the language code of locale is sent as the lang parameter.
            if (lastLatitude != 0 && lastLongitude != 0) {
                //meteo for notification
                response = connect("https://api.openweathermap.org/data/2.5/weather?lat=" + lastLatitude +"&lon=" + lastLongitude + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" + locale.getLanguage());
            }

            return response;

        }

        /**
         * Runs on the main thread after doInBackground; a null result, from missing coordinates or
         * a failed request, leaves the notification unchanged.
         */
        @Override
        protected void onPostExecute(String response) {
            if (response != null) {
                doMeteo(response);
            }
        }

    }

    /**
     * Copies every setting from SP into fields, using the defaults that apply when a key is
     * missing, and rebuilds the locale-dependent formatters. It runs twice in onCreate and again
     * on any tick that finds updatePreferencesRequired set; the tick itself reads only these
     * fields.
     */
    private void updatePreferences() {

        CustomManager customManager = new CustomManager();

        locale = customManager.setLanguage(this);
        localeForNumbers = customManager.setLocaleForNumbers(this);

        dateDefault = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

        // The day-name formatters depend on locale, so they are rebuilt whenever preferences are
        // reloaded.
        day = new SimpleDateFormat("EEE", locale);
        dayTot = new SimpleDateFormat("EEEE", locale);
        showMeteoNotification = SP.getBoolean("showMeteoNotification", false);
        showAlarmNotification  = SP.getBoolean("showAlarmNotification", true);
        // The first* flags are reread too, so storing true for either one makes the next tick
        // republish that part of the notification.
        firstMeteoNotification  = SP.getBoolean("firstMeteoNotification", true);
        firstAlarmNotification  = SP.getBoolean("firstAlarmNotification", true);
        colorWidget= SP.getInt("colorWidget", 0);
        customColorWidget = SP.getInt("customColorWidget", -1);
        manualColorWidget= SP.getString("manualColorWidget", "000000");
        format = SP.getBoolean("format", true);
        zeroH = SP.getBoolean("zeroH", true);
        showAMPMWidget = SP.getBoolean("showAMPMWidget", true);
        GMT  = SP.getInt("GMT", 0);
        GMTAuto  = SP.getBoolean("GMTAuto", true);
        GMTtoClock  = SP.getBoolean("GMTtoClock", true);
        squareWidget = SP.getBoolean("squareWidget", true);
        FlipClockWidget = SP.getBoolean("FlipClockWidget", false);
        secondiWidget = SP.getBoolean("secondiWidget", false);
        blinkWidget = SP.getBoolean("blinkWidget", false);
        colorBackWidget = SP.getInt("colorBackWidget", 8);
        customColorBackWidget = SP.getInt("customColorBackWidget", -1);
        dateWidget = SP.getBoolean("dateWidget", true);
        dayWidget = SP.getBoolean("dayWidget", false);
        separatorDateWidget = SP.getInt("separatorDateWidget", 0);
        dateStyleWidget = SP.getInt("dateStyleWidget", 0);
        otherDateFormatsWidget = SP.getInt("otherDateFormatsWidget", 0);
        dayEstesoWidget = SP.getBoolean("dayEstesoWidget", false);
        show_alarm_widget = SP.getInt("show_alarm_widget", 0);
        zeroDateWidget = SP.getBoolean("zeroDateWidget", true);
        // Coordinates default to 0, which weatherTask treats as no location.
        lastLatitude= SP.getFloat("lastLatitude", 0);
        lastLongitude= SP.getFloat("lastLongitude", 0);
        Celsius= SP.getBoolean("Celsius", true);
        // The default of 0 counts as already expired by the check in startProgress.
        widget_one_day = SP.getLong("widget_one_day", 0);
        purchase_widget_upgrade = SP.getBoolean("purchase_widget_upgrade", false);
        huge_digital_clock_subscription = SP.getBoolean("huge_digital_clock_subscription", false);
        purchase_all_features_upgrade = SP.getBoolean("purchase_all_features_upgrade", false);
        // The default of 5 selects Typeface.DEFAULT in the tick's font switch.
        fontWidget = SP.getInt("fontWidget", 5);
        numeri = SP.getBoolean("numeri", false);
        // Starting value for the amAlarm decision on the first tick; later ticks recompute
        // alarmSet from the next alarm.
        alarmSet = SP.getBoolean("alarmSet", false);

    }

}
