/*
 * Screen for the clock widget's settings: rows open dialogs or toggle checkboxes, and each choice
 * is written at once to the default SharedPreferences while the matching field and summary text
 * change with it. onCreate loads every value through updatePreferences before it binds any view or
 * listener, so the fields and SP agree for as long as the screen is open. The colour and font
 * dialogs can open a preview that previewFunction draws from those same fields and from the screen
 * width read in onResume. updateAlarm reads the system's next alarm when the screen starts, and
 * again when the alarm screen started with request code 5 returns.
 */
package com.pelteria.app.huge80sclock.widget_clock;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.PinkiePie;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.newFeature.newSettings.NewSettingActivity;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utility.FlipClock;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingsWidgetActivity extends AppCompatActivity {
    /**
     * Helper that supplies the text and number locales and the formatted alarm time. One instance
     * serves the whole activity.
     */
    private final CustomManager customManager = new CustomManager();
    /**
     * Display width in pixels, read in onResume. previewFunction scales the preview text from it.
     * The preview can only be tapped after the first onResume has run, so the value is set by
     * then.
     */
    private int width;
    private boolean alarmSet;
    private boolean secondiWidget;
    private boolean blinkWidget;
    /**
     * Index fields. The dialogs in this class only ever store these ranges: colorWidget 0–9,
     * fontWidget 0–10, colorBackWidget 0–9, dateStyleWidget 0–5, otherDateFormatsWidget 0–5,
     * separatorDateWidget 0–2, show_alarm_widget 0–2. The same numbers index the CustomConstants
     * arrays that fill the summary texts, so changing a numbering means changing those arrays too.
     */
    private int colorWidget, customColorWidget, fontWidget, colorBackWidget, customColorBackWidget, dateStyleWidget, otherDateFormatsWidget, separatorDateWidget, show_alarm_widget;
    private boolean numeri, format, zeroH, GMTAuto, GMTtoAlarm,
            dateWidget, dayWidget, dayEstesoWidget, zeroDateWidget, FlipClockWidget, squareWidget, showAMPMWidget, showMeteo, five;
    private SharedPreferences SP;
    /**
     * locale formats date text and month names. localeForNumbers formats clock digits and the
     * alarm summary, so the two can differ.
     */
    private Locale locale, localeForNumbers;
    private TextView svegliaSummary, alarmShownSummary, coloreSummary, fontSummary, coloreBackSummary;
    /**
     * Calendar dates for the date-style preview. They are captured again each time that dialog
     * opens, so the example shows the date at the moment the dialog opened.
     */
    private HijrahDate hijrahDate;
    private JapaneseDate japaneseDate;
    private MinguoDate minguoDate;
    private ThaiBuddhistDate thaiBuddhistDate;
    private PersianDate persianDate;
    private PersianDateFormat persianDateFormat;
    /**
     * Pattern used when a non-Gregorian calendar is chosen. Every style change resets it together
     * with persianDateFormat, so the two always describe the same style.
     */
    private DateTimeFormatter otherDateFormatter;
    /**
     * Cut-off time in epoch milliseconds. The preview buttons stay visible while the current time
     * has not passed it. The default 0 hides them unless a purchase flag is set.
     */
    private long preview_one_day, flip_clock_one_day;
    private boolean purchase_preview_upgrade, purchase_flip_clock_upgrade, huge_digital_clock_subscription, purchase_all_features_upgrade;
    /**
     * Hex colour text typed by the user, with or without a leading "#". The default is "000000".
     */
    private String manualColorWidget;
    private AppCompatCheckBox date_check, day_check, extendedDay_check, separator_check, square_check;
    private AdView adView;
    /**
     * Working state of the date-style dialog. It is rebuilt each time the dialog opens and then
     * changed by that dialog's separator, style and zero-padding listeners, which all share these
     * fields.
     */
    private String formattedDate;
    private String customDateFormatString, customSep, customDay, customMonth, customYear, customMonthExt;
    private SimpleDateFormat customDateFormatDay, customDateFormatMonth, customDateFormatMonthExt, customDateFormatYear;

    /**
     * Attaches to the given button a click handler that builds a dialog showing the current time
     * in the chosen widget font, colour and style. Everything is read from the fields when the
     * button is tapped, not when the handler is attached, so later changes in the same dialog show
     * up in the next preview.
     */
    private void previewFunction(Button previewButton) {
        previewButton.setOnClickListener(view -> {
            String timeLabel;
            String timeLabelH;
            // The hour pattern depends on format (24-hour) and zeroH (leading zero). For example,
            // format=false and zeroH=false gives "h:" plus "mm", so five past nine shows as
            // "9:05". With both flags true it shows as "09:05".
            if (format) {
                if (zeroH) {
                    timeLabel = "HH:";
                    timeLabelH = "HH";
                } else {
                    timeLabel = "H:";
                    timeLabelH = "H";
                }
            } else {
                if (zeroH) {
                    timeLabel = "hh:";
                    timeLabelH = "hh";
                } else {
                    timeLabel = "h:";
                    timeLabelH = "h";
                }
            }

            Date dataPreview = new Date();
            // localeForNumbers decides which digits the preview uses, the same as the alarm
            // summary.
            String timeToShow = new SimpleDateFormat(timeLabel.concat("mm"), localeForNumbers).format(dataPreview);

            // These defaults stay in place if fontWidget falls outside 0–10: the system typeface
            // at scale 1.
            float fontDimensione = 1;
            Typeface caratterePreview = Typeface.DEFAULT;

            // Each font loads its asset file and scales a per-font factor by a stored "fixFontN"
            // multiplier, which defaults to 1. For example, font 0 with no stored fix gives 1 ×
            // 0.85 = 0.85. Font 5 uses the built-in typeface and loads no asset.
            switch (fontWidget) {
                case 0:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "SFDigitalReadout-Medium.ttf");
                    fontDimensione = SP.getFloat("fixFont0", 1) * 0.85f;
                    break;
                case 1:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "XanhMono-Regular.ttf");
                    fontDimensione = SP.getFloat("fixFont1", 1) * 0.65f;
                    break;
                case 2:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "monofonto.ttf");
                    fontDimensione = SP.getFloat("fixFont2", 1) * 0.65f;
                    break;
                case 3:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "whitrabt.ttf");
                    fontDimensione = SP.getFloat("fixFont3", 1) * 0.6f;
                    break;
                case 4:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "UbuntuMono-Regular.ttf");
                    fontDimensione = SP.getFloat("fixFont4", 1) * 0.65f;
                    break;
                case 5:
                    caratterePreview = Typeface.DEFAULT;
                    fontDimensione = SP.getFloat("fixFont5", 1) * 0.6f;
                    break;
                case 6:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "B612Mono-Regular.ttf");
                    fontDimensione = SP.getFloat("fixFont6", 1) * 0.55f;
                    break;
                case 7:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "CourierPrime-Regular.ttf");
                    fontDimensione = SP.getFloat("fixFont7", 1) * 0.6f;
                    break;
                case 8:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "digital-7 (mono).ttf");
                    fontDimensione = SP.getFloat("fixFont8", 1) * 0.65f;
                    break;
                case 9:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "Roboto-Bold.ttf");
                    fontDimensione = SP.getFloat("fixFont9", 1) * 0.6f;
                    break;
                case 10:
                    caratterePreview = Typeface.createFromAsset(SettingsWidgetActivity.this.getAssets(), "RobotoMono-Medium.ttf");
                    fontDimensione = SP.getFloat("fixFont10", 1) * 0.6f;
                    break;
            }

            // The custom picker colour goes into the shared static table as hex without alpha. The
            // default customColorWidget of -1 masks to 0xFFFFFF and becomes "#FFFFFF". The write
            // happens before each preview because the static slot is not kept in sync when the
            // picker changes the colour.
            if (colorWidget == 8) {
                CustomConstants.colorsWidget[8] = String.format("#%06X", (0xFFFFFF & customColorWidget));
            }

            // Slot 9 takes the hex typed by the user, with "#" added when missing: the default
            // "000000" becomes "#000000". Text Color.parseColor cannot read shows colour 0, the
            // colour the widget itself falls back to.
            if (colorWidget == 9) {
                if (manualColorWidget.contains("#")) {
                    CustomConstants.colorsWidget[9] = manualColorWidget;
                } else {
                    CustomConstants.colorsWidget[9] = "#" + manualColorWidget;
                }
                try {
                    Color.parseColor(CustomConstants.colorsWidget[9]);
                } catch (IllegalArgumentException e) {
                    CustomConstants.colorsWidget[9] = CustomConstants.colorsWidget[0];
                }
            }

            // A new dialog is built on each tap. A touch outside it or OK closes it, and nothing
            // in it changes preferences.
            final Dialog previewDialog = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreviewTheme);
            previewDialog.setCanceledOnTouchOutside(true);
            previewDialog.setContentView(R.layout.dialog_preview);
            TextView previewTv = previewDialog.findViewById(R.id.timePreviewTextView);
            FlipClock previewTH = previewDialog.findViewById(R.id.timeFlipH);
            FlipClock previewTM = previewDialog.findViewById(R.id.timeFlipM);

            // The flip-clock setting picks the view pair to show. A plain TextView shows "H:mm".
            // Two FlipClock views show hours and minutes separately.
            if (!FlipClockWidget) {
                previewTv.setVisibility(View.VISIBLE);
                previewTH.setVisibility(View.GONE);
                previewTM.setVisibility(View.GONE);

                Objects.requireNonNull(previewTv).setText(timeToShow);
                previewTv.setTypeface(caratterePreview);
                previewTv.setTextColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
                // Pixel size is width / 2.5 × scale. For example, a 1080 px wide screen with font
                // 5 and no stored fix gives 1080 / 2.5 × 0.6 = 259.2 px.
                previewTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (width / 2.5 * fontDimensione));
                // The check waits 100 ms so that layout has counted the lines. If the time
                // wrapped, the size shrinks once to 80 %, cast to int: 259.2 becomes 207. The text
                // is not measured again after that.
                new Handler().postDelayed(() -> {
                    if (previewTv.getLineCount() > 1) {
                        previewTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (previewTv.getTextSize() * 0.8));
                    }
                }, 100);
            } else {
                previewTv.setVisibility(View.GONE);
                previewTH.setVisibility(View.VISIBLE);
                previewTM.setVisibility(View.VISIBLE);
                // Hours use timeLabelH, which has no colon, because each FlipClock shows only its
                // own digits.
                String h = new SimpleDateFormat(timeLabelH, localeForNumbers).format(dataPreview);
                String m = new SimpleDateFormat("mm", localeForNumbers).format(dataPreview);
                previewTH.setTextTime(h);
                previewTM.setTextTime(m);
                previewTH.setAlpha(1);
                previewTM.setAlpha(1);
                previewTH.setTypeface(caratterePreview);
                previewTM.setTypeface(caratterePreview);
                previewTH.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
                previewTM.setColor(Color.parseColor(CustomConstants.colorsWidget[colorWidget]));
                previewTH.setTextSize((float) (width / 2.5 * fontDimensione));
                previewTM.setTextSize((float) (width / 2.5 * fontDimensione));
                // The same digits are set again 500 ms after the dialog is built, once the flip
                // views are visible and sized.
                new Handler().postDelayed(() -> {
                    previewTH.setTextTime(h);
                    previewTM.setTextTime(m);
                }, 500);
            }

            Button ok = previewDialog.findViewById(R.id.okDialogPreview);
            ok.setOnClickListener(view1 -> previewDialog.dismiss());

            previewDialog.show();
        });
    }

    /**
     * Explains the always-on option in a dialog. OK opens the system request to ignore battery
     * optimizations for this package. Cancel only closes the dialog.
     */
    private void showDialogForBatteryOpt() {
        AlertDialog.Builder batteryOpt = new AlertDialog.Builder(this, R.style.PreferencesTheme);
        batteryOpt.setTitle(getResources().getString(R.string.enable_always_on_widget));
        batteryOpt.setView(R.layout.battery_opt_layout);
        batteryOpt.setPositiveButton(getResources().getString(R.string.dialog_OK),
                (dialog, which) -> {
                    Intent openBatt = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:" + getPackageName()));
                    startActivity(openBatt);
                });
        batteryOpt.setNegativeButton(R.string.tt_cancel, null);

        batteryOpt.show();
    }

    /**
     * Asks AlarmManager for the next alarm-clock alarm. Its trigger time becomes the "on" summary,
     * and no alarm gives the "off" text. The result is stored as "alarmSet", so code that reads SP
     * sees the same state this screen found.
     */
    private void updateAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        AlarmManager.AlarmClockInfo alarmClockInfo = am.getNextAlarmClock();
        if (alarmClockInfo != null) {
            long next = alarmClockInfo.getTriggerTime();
            // customManager formats the trigger time. String.format then inserts it into the
            // localized template using the digit locale.
            String formattedTime = customManager.buildAlarmTime(this, next);
            svegliaSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.set_alarm_on), formattedTime));
            alarmSet = true;
        } else {
            svegliaSummary.setText(getResources().getString(R.string.set_alarm_off));
            alarmSet = false;
        }
        SP.edit().putBoolean("alarmSet", alarmSet).apply();
    }

    /**
     * Loads every field from SP with its default. Some defaults: 24-hour clock with leading zero,
     * built-in font 5, background choice 8, date shown, day hidden. It must run before any code
     * that uses the index fields to look up arrays.
     */
    private void updatePreferences() {
        numeri = SP.getBoolean("numeri", false);
        format = SP.getBoolean("format", true);
        zeroH = SP.getBoolean("zeroH", true);
        GMTAuto = SP.getBoolean("GMTAuto", true);
        GMTtoAlarm = SP.getBoolean("GMTtoAlarm", true);
        alarmSet = SP.getBoolean("alarmSet", false);
        five = SP.getBoolean("five", false);
        preview_one_day = SP.getLong("preview_one_day", 0);
        flip_clock_one_day = SP.getLong("flip_clock_one_day", 0);
        purchase_preview_upgrade = SP.getBoolean("purchase_preview_upgrade", false);
        purchase_flip_clock_upgrade = SP.getBoolean("purchase_flip_clock_upgrade", false);
        huge_digital_clock_subscription = SP.getBoolean("huge_digital_clock_subscription", false);
        purchase_all_features_upgrade = SP.getBoolean("purchase_all_features_upgrade", false);
        showMeteo = SP.getBoolean("showMeteo", false);
        secondiWidget = SP.getBoolean("secondiWidget", false);
        colorWidget = SP.getInt("colorWidget", 0);
        // A -1 default has all colour bits set, which is what makes the first custom preview white
        // (see the masking in previewFunction).
        customColorWidget = SP.getInt("customColorWidget", -1);
        manualColorWidget = SP.getString("manualColorWidget", "000000");
        fontWidget = SP.getInt("fontWidget", 5);
        showAMPMWidget = SP.getBoolean("showAMPMWidget", true);
        squareWidget = SP.getBoolean("squareWidget", true);
        FlipClockWidget = SP.getBoolean("FlipClockWidget", false);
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
    }

    /**
     * Request code 5 is the one used when the alarm list is opened, so returning from it refreshes
     * the alarm summary. Other request codes are only passed to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            updateAlarm();
        }
    }

    /**
     * Builds the whole screen. It loads preferences, works out locales, binds every row and
     * checkbox to its preference key, sizes the scroll area around the ad, and finally shows the
     * alarm state. Listeners only write preferences when the user changes something, except for
     * the font reset and the weather flag reset below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // requestWindowFeature has to come before setContentView. Calling it after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SP = PreferenceManager.getDefaultSharedPreferences(this);
        updatePreferences();

        // Locales are set up before setContentView and before any dialog, because both the
        // summaries and the date formats use them.
        locale = customManager.setLanguage(this);
        localeForNumbers = customManager.setLocaleForNumbers(this);

        setContentView(R.layout.activity_settings_widget);

        int uiOptions;
        // Stable layout with sticky immersive mode. Hidden system bars reappear briefly on a swipe
        // and do not resize the layout.
        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        LinearLayout svegliaLayout = findViewById(R.id.svegliaLayout);
        LinearLayout batteryOptLayout = findViewById(R.id.batteryOptLayout);
        LinearLayout alarmShownLayout = findViewById(R.id.alarmShownLayout);
        LinearLayout coloreLayout = findViewById(R.id.coloreLayout);
        LinearLayout fontLayout = findViewById(R.id.fontLayout);
        LinearLayout coloreBackLayout = findViewById(R.id.coloreBackLayout);

        svegliaSummary = findViewById(R.id.svegliaSummary);
        alarmShownSummary = findViewById(R.id.alarmShownSummary);
        coloreSummary = findViewById(R.id.coloreSummary);
        fontSummary = findViewById(R.id.fontSummary);
        coloreBackSummary = findViewById(R.id.coloreBackSummary);
        // Summaries come from CustomConstants arrays indexed by the stored values, so an
        // out-of-range stored index would fail here when the screen opens.
        coloreSummary.setText(CustomConstants.colorsClockWidget[colorWidget]);
        fontSummary.setText(CustomConstants.fonts[fontWidget]);
        coloreBackSummary.setText(CustomConstants.colorsBackWidget[colorBackWidget]);
        alarmShownSummary.setText(CustomConstants.alarms[show_alarm_widget]);

        date_check = findViewById(R.id.date_check);
        day_check = findViewById(R.id.day_check);
        extendedDay_check = findViewById(R.id.extendedDay_check);
        AppCompatCheckBox seconds_check = findViewById(R.id.seconds_check);
        separator_check = findViewById(R.id.separator_check);
        TextView hideWidget = findViewById(R.id.hideWidget);
        AppCompatCheckBox showAMPM_check = findViewById(R.id.showAMPM_check);
        square_check = findViewById(R.id.square_check);
        AppCompatCheckBox showWeatherNotification_check = findViewById(R.id.showWeatherNotification_check);
        adView = findViewById(R.id.adView);
        ScrollView scrollView = findViewById(R.id.allSettings);

        // Opening this screen always sets "conditionWidget" to true.
        SP.edit().putBoolean("conditionWidget", true).apply();

        // The widget service is started as a foreground service only below Android 12 (API 31). On
        // newer versions nothing is started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d("KPM-1128", "i could probably check for work manager, but services are a no-no");
        } else {
            Log.d("KPM-1128", "this better not be android 12+");
            ContextCompat.startForegroundService(this, new Intent(this, WidgetService.class));
        }

        // Either subscription flag removes the ad and lets the scroll view use the full height.
        // Otherwise the scroll view gets a bottom margin so that its last rows stay above the
        // banner.
        if (SP.getBoolean("huge_digital_clock_subscription", false) || SP.getBoolean("purchase_all_features_upgrade", false)) {
            adView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            scrollView.setLayoutParams(params);
        } else {
            new AdRequest.Builder().build();
            PinkiePie.DianePie();
            adView.setVisibility(View.VISIBLE);
            float width = SP.getInt("widthScreen", 300);
            float density = Resources.getSystem().getDisplayMetrics().density;
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (width / density));
            // The gap is 4 dp converted to pixels. For example, at density 2.75 it is (int) 11.0 =
            // 11 px, added to the smart-banner height in pixels.
            int padding = (int) (4 * density);
            int adSizeH = AdSize.SMART_BANNER.getHeightInPixels(this);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, adSizeH + padding);
            scrollView.setLayoutParams(params);
        }

        batteryOptLayout.setOnClickListener(v -> showDialogForBatteryOpt());

        // Opens the system alarm list with request code 5, so onActivityResult refreshes the
        // summary. If no app handles the intent, a dialog offers the store page of a clock app
        // instead.
        svegliaLayout.setOnClickListener(v -> {
            Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            try {
                startActivityForResult(intent, 5);
            } catch (Exception e) {
                android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(SettingsWidgetActivity.this, R.style.PreferencesTheme);
                adb.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                adb.setMessage(getResources().getString(R.string.no_alarm_system));
                adb.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, which) -> {
                    // The store-scheme link is tried first. If no activity can open it, the same
                    // page is opened through its web address. Both flags keep the store screen out
                    // of history and open it as a separate document.
                    try {
                        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.deskclock"));
                        search.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(search);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock"));
                        search.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(search);
                    }
                });
                adb.setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
                adb.show();
            }
        });

        // The dialog for how the alarm appears on the widget. It preselects the stored option 0–2.
        // Each radio change is saved at once, so OK only closes the dialog and a dismiss does not
        // undo anything.
        alarmShownLayout.setOnClickListener(view -> {
            final Dialog dialog = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_alarm);
            RadioGroup rg = dialog.findViewById(R.id.radioAlarmGroup);

            RadioButton totAlarmShown = dialog.findViewById(R.id.totAlarmShown);
            RadioButton onlyIconShown = dialog.findViewById(R.id.onlyIconShown);
            RadioButton noAlarmShown = dialog.findViewById(R.id.noAlarmShown);

            switch (show_alarm_widget) {
                case 0:
                    totAlarmShown.setChecked(true);
                    break;
                case 1:
                    onlyIconShown.setChecked(true);
                    break;
                case 2:
                    noAlarmShown.setChecked(true);
                    break;
            }

            // An id that matches none of the three buttons leaves show_alarm_widget as it was, and
            // the old value is saved again.
            rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == R.id.totAlarmShown) {
                    show_alarm_widget = 0;
                } else if (checkedId == R.id.onlyIconShown) {
                    show_alarm_widget = 1;
                } else if (checkedId == R.id.noAlarmShown) {
                    show_alarm_widget = 2;
                }
                SP.edit().putInt("show_alarm_widget", show_alarm_widget).apply();
                alarmShownSummary.setText(CustomConstants.alarms[show_alarm_widget]);
            });

            Button ok = dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });

        // The clock colour dialog. Choices 0–7 are fixed colours, 8 is the picker colour and 9 is
        // hex typed by the user. Each change is saved immediately, and the preview button is shown
        // only while preview access is active.
        coloreLayout.setOnClickListener(v -> {
            final Dialog dialog = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_colors_widget);
            RadioGroup rg = dialog.findViewById(R.id.radioColorsGroup);

            RadioButton white = dialog.findViewById(R.id.white);
            RadioButton black = dialog.findViewById(R.id.black);
            RadioButton red = dialog.findViewById(R.id.red);
            RadioButton green = dialog.findViewById(R.id.green);
            RadioButton yellow = dialog.findViewById(R.id.yellow);
            RadioButton blue = dialog.findViewById(R.id.blue);
            RadioButton fuchsia = dialog.findViewById(R.id.fuchsia);
            RadioButton celeste = dialog.findViewById(R.id.lightBlue);
            RadioButton customColor = dialog.findViewById(R.id.customColor);
            RadioButton manualColor = dialog.findViewById(R.id.manualColor);

            switch (colorWidget) {
                case 0:
                    white.setChecked(true);
                    break;
                case 1:
                    black.setChecked(true);
                    break;
                case 2:
                    red.setChecked(true);
                    break;
                case 3:
                    green.setChecked(true);
                    break;
                case 4:
                    yellow.setChecked(true);
                    break;
                case 5:
                    blue.setChecked(true);
                    break;
                case 6:
                    fuchsia.setChecked(true);
                    break;
                case 7:
                    celeste.setChecked(true);
                    break;
                case 8:
                    customColor.setChecked(true);
                    break;
                case 9:
                    manualColor.setChecked(true);
                    break;
            }

            // The picker option is hidden for Persian and Arabic. If the stored choice is already
            // 8, its radio is still checked but cannot be seen.
            if (locale.getLanguage().equals("fa") || locale.getLanguage().equals("ar")) {
                customColor.setVisibility(View.GONE);
            } else {
                customColor.setVisibility(View.VISIBLE);
            }

            rg.setOnCheckedChangeListener((RadioGroup radioGroup, int checkedId) -> {
                if (checkedId == R.id.white) {
                    colorWidget = 0;
                } else if (checkedId == R.id.black) {
                    colorWidget = 1;
                } else if (checkedId == R.id.red) {
                    colorWidget = 2;
                } else if (checkedId == R.id.green) {
                    colorWidget = 3;
                } else if (checkedId == R.id.yellow) {
                    colorWidget = 4;
                } else if (checkedId == R.id.blue) {
                    colorWidget = 5;
                } else if (checkedId == R.id.fuchsia) {
                    colorWidget = 6;
                } else if (checkedId == R.id.lightBlue) {
                    colorWidget = 7;
                } else if (checkedId == R.id.customColor) {
                    // The choice is set to 8 before the picker opens. Cancel keeps the earlier
                    // custom colour while the choice stays 8. OK stores the new colour under
                    // "customColorWidget".
                    colorWidget = 8;
                    new AmbilWarnaDialog(SettingsWidgetActivity.this, customColorWidget, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onCancel(AmbilWarnaDialog dialog1) {
                        }

                        @Override
                        public void onOk(AmbilWarnaDialog dialog1, int color) {
                            SP.edit().putInt("customColorWidget", color).apply();
                            customColorWidget = color;
                        }
                    }).show();
                } else if (checkedId == R.id.manualColor) {
                    // The hex entry sub-dialog. It sets colorWidget to 9 only when its own OK is
                    // tapped.
                    final Dialog dialogManualInput = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
                    dialogManualInput.setCanceledOnTouchOutside(true);
                    dialogManualInput.setContentView(R.layout.dialog_hex_color);
                    EditText et = dialogManualInput.findViewById(R.id.customHexColorEditText);
                    // Places the cursor after any text the layout already put in the field, so
                    // typing adds to its end.
                    Selection.setSelection(et.getText(), et.getText().length());
                    Button ok = dialogManualInput.findViewById(R.id.okDialog);
                    ok.setEnabled(false);
                    et.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void afterTextChanged(Editable s) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            // OK is enabled only at exactly six characters. A leading "#" counts
                            // toward the six, and previewFunction adds one when it is missing.
                            if (s.toString().length() == 6) {
                                ok.setEnabled(true);
                            } else {
                                ok.setEnabled(false);
                            }
                        }
                    });

                    // Saves choice 9 and the typed text in the same step, so the preview and the
                    // widget read a matching pair.
                    ok.setOnClickListener(view -> {
                        colorWidget = 9;
                        SP.edit().putInt("colorWidget", colorWidget).apply();
                        SP.edit().putString("manualColorWidget", et.getText().toString()).apply();
                        manualColorWidget = et.getText().toString();
                        coloreSummary.setText(CustomConstants.colorsClockWidget[colorWidget]);
                        dialogManualInput.dismiss();
                    });

                    dialogManualInput.show();
                }
                // Runs after every branch. For the manual option, colorWidget still holds the
                // earlier choice at this point, so the earlier value is what gets saved and shown
                // until the hex OK sets 9.
                SP.edit().putInt("colorWidget", colorWidget).apply();
                coloreSummary.setText(CustomConstants.colorsClockWidget[colorWidget]);
            });
            Button ok = dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(view1 -> dialog.dismiss());

            Button previewb = dialog.findViewById(R.id.previewDialog);

            // The preview is hidden once the current time is past preview_one_day and no purchase
            // or subscription flag is set. For example, the default cut-off of 0 with no purchases
            // always hides it.
            if (System.currentTimeMillis() > preview_one_day && !purchase_preview_upgrade && !huge_digital_clock_subscription && !purchase_all_features_upgrade) {
                previewb.setVisibility(View.GONE);
            } else {
                previewb.setVisibility(View.VISIBLE);
                previewFunction(previewb);
            }

            dialog.show();
        });

        // Choosing a font is offered only when numeri is set. Otherwise the widget font is reset
        // to 5, both in SP and in the field, each time the screen opens.
        if (numeri) {
            fontLayout.setVisibility(View.VISIBLE);
        } else {
            fontLayout.setVisibility(View.GONE);
            SP.edit().putInt("fontWidget", 5).apply();
            fontWidget = 5;
        }

        // The font dialog, with choices 0–10 in the same order as the switch in previewFunction.
        // The selection is saved on each change, and the same preview gate applies as for colours.
        fontLayout.setOnClickListener(v -> {
            final Dialog dialog = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_fonts);
            RadioGroup rg = dialog.findViewById(R.id.radioFontsGroup);

            RadioButton font_default = dialog.findViewById(R.id.font_default);
            RadioButton font_web = dialog.findViewById(R.id.font_web);
            RadioButton font_thick = dialog.findViewById(R.id.font_thick);
            RadioButton font_old = dialog.findViewById(R.id.font_old);
            RadioButton font_ubuntu = dialog.findViewById(R.id.font_ubuntu);
            RadioButton font_android = dialog.findViewById(R.id.font_android);
            RadioButton font_B612Mono = dialog.findViewById(R.id.font_B612Mono);
            RadioButton font_CourierPrime = dialog.findViewById(R.id.font_CourierPrime);
            RadioButton font_segments = dialog.findViewById(R.id.font_segments);
            RadioButton font_roboto = dialog.findViewById(R.id.font_roboto);
            RadioButton font_roboto2 = dialog.findViewById(R.id.font_roboto2);
            CheckBox fontToClock = dialog.findViewById(R.id.fontToClock);
            // The option to apply the font to the main clock is hidden on this widget screen.
            fontToClock.setVisibility(View.GONE);


            switch (fontWidget) {
                case 0:
                    font_default.setChecked(true);
                    break;
                case 1:
                    font_web.setChecked(true);
                    break;
                case 2:
                    font_thick.setChecked(true);
                    break;
                case 3:
                    font_old.setChecked(true);
                    break;
                case 4:
                    font_ubuntu.setChecked(true);
                    break;
                case 5:
                    font_android.setChecked(true);
                    break;
                case 6:
                    font_B612Mono.setChecked(true);
                    break;
                case 7:
                    font_CourierPrime.setChecked(true);
                    break;
                case 8:
                    font_segments.setChecked(true);
                    break;
                case 9:
                    font_roboto.setChecked(true);
                    break;
                case 10:
                    font_roboto2.setChecked(true);
                    break;
            }

            // Each selection saves its index and updates the font summary immediately.
            rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == R.id.font_default) {
                    fontWidget = 0;
                } else if (checkedId == R.id.font_web) {
                    fontWidget = 1;
                } else if (checkedId == R.id.font_thick) {
                    fontWidget = 2;
                } else if (checkedId == R.id.font_old) {
                    fontWidget = 3;
                } else if (checkedId == R.id.font_ubuntu) {
                    fontWidget = 4;
                } else if (checkedId == R.id.font_android) {
                    fontWidget = 5;
                } else if (checkedId == R.id.font_B612Mono) {
                    fontWidget = 6;
                } else if (checkedId == R.id.font_CourierPrime) {
                    fontWidget = 7;
                } else if (checkedId == R.id.font_segments) {
                    fontWidget = 8;
                } else if (checkedId == R.id.font_roboto) {
                    fontWidget = 9;
                } else if (checkedId == R.id.font_roboto2) {
                    fontWidget = 10;
                }
                SP.edit().putInt("fontWidget", fontWidget).apply();
                fontSummary.setText(CustomConstants.fonts[fontWidget]);
            });
            Button ok = dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(view1 -> dialog.dismiss());
            Button previewb = dialog.findViewById(R.id.previewDialog);

            if (System.currentTimeMillis() > preview_one_day && !purchase_preview_upgrade && !huge_digital_clock_subscription && !purchase_all_features_upgrade) {
                previewb.setVisibility(View.GONE);
            } else {
                previewb.setVisibility(View.VISIBLE);
                previewFunction(previewb);
            }

            dialog.show();
        });

        // The widget background dialog, with indices 0–9. Choice 8 is the default loaded by
        // updatePreferences. It has no preview button.
        coloreBackLayout.setOnClickListener(v -> {
            final Dialog dialog = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_colors_widget_back);
            RadioGroup rg = dialog.findViewById(R.id.radioColorsGroup);

            RadioButton red = dialog.findViewById(R.id.red);
            RadioButton green = dialog.findViewById(R.id.green);
            RadioButton yellow = dialog.findViewById(R.id.yellow);
            RadioButton blue = dialog.findViewById(R.id.blue);
            RadioButton fuchsia = dialog.findViewById(R.id.fuchsia);
            RadioButton orange = dialog.findViewById(R.id.orange);
            RadioButton celeste = dialog.findViewById(R.id.lightBlue);
            RadioButton customColor = dialog.findViewById(R.id.customColor);
            RadioButton semitransparent = dialog.findViewById(R.id.semitransparent);
            RadioButton transparent = dialog.findViewById(R.id.transparent);

            switch (colorBackWidget) {
                case 0:
                    red.setChecked(true);
                    break;
                case 1:
                    green.setChecked(true);
                    break;
                case 2:
                    yellow.setChecked(true);
                    break;
                case 3:
                    blue.setChecked(true);
                    break;
                case 4:
                    fuchsia.setChecked(true);
                    break;
                case 5:
                    orange.setChecked(true);
                    break;
                case 6:
                    celeste.setChecked(true);
                    break;
                case 7:
                    customColor.setChecked(true);
                    break;
                case 8:
                    semitransparent.setChecked(true);
                    break;
                case 9:
                    transparent.setChecked(true);
                    break;
            }

            if (locale.getLanguage().equals("fa") || locale.getLanguage().equals("ar")) {
                customColor.setVisibility(View.GONE);
            } else {
                customColor.setVisibility(View.VISIBLE);
            }

            rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == R.id.red) {
                    colorBackWidget = 0;
                } else if (checkedId == R.id.green) {
                    colorBackWidget = 1;
                } else if (checkedId == R.id.yellow) {
                    colorBackWidget = 2;
                } else if (checkedId == R.id.blue) {
                    colorBackWidget = 3;
                } else if (checkedId == R.id.fuchsia) {
                    colorBackWidget = 4;
                } else if (checkedId == R.id.orange) {
                    colorBackWidget = 5;
                } else if (checkedId == R.id.lightBlue) {
                    colorBackWidget = 6;
                } else if (checkedId == R.id.customColor) {
                    colorBackWidget = 7;
                    // As for the clock colour, choosing the picker sets 7 at once. The colour
                    // itself is saved only when the picker's OK is tapped.
                    new AmbilWarnaDialog(SettingsWidgetActivity.this, customColorBackWidget, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }

                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            SP.edit().putInt("customColorBackWidget", color).apply();
                            customColorBackWidget = color;
                        }
                    }).show();
                } else if (checkedId == R.id.semitransparent) {
                    colorBackWidget = 8;
                } else if (checkedId == R.id.transparent) {
                    colorBackWidget = 9;
                }
                SP.edit().putInt("colorBackWidget", colorBackWidget).apply();
                coloreBackSummary.setText(CustomConstants.colorsBackWidget[colorBackWidget]);
            });
            Button ok = dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(view1 -> dialog.dismiss());

            dialog.show();
        });

        LinearLayout dateStyleLayout = findViewById(R.id.dateStyleLayout);
        TextView dateStyleSummary = findViewById(R.id.dateStyleSummary);
        dateStyleSummary.setText(CustomConstants.dateStylesWidget[dateStyleWidget]);
        // The date-style dialog. It renders an example from a single Date, rebuilding day, month
        // and year parts with the chosen separator and padding. Separator, style, padding and
        // calendar changes are each saved immediately and refresh the example.
        dateStyleLayout.setOnClickListener(v -> {
            final Dialog dialog = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_date_style);
            // A single instant feeds every example string in this dialog, so all the previews
            // shown while it stays open agree.
            Date dateDemo = new Date();
            DateFormat mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

            hijrahDate = HijrahDate.now();
            japaneseDate = JapaneseDate.now();
            minguoDate = MinguoDate.now();
            thaiBuddhistDate = ThaiBuddhistDate.now();
            persianDate = new PersianDate();

            customSep = CustomConstants.separators[separatorDateWidget];

            // The zero-padding setting picks the day and month patterns. For day 5 and month 3 it
            // gives "05" and "03" with padding, and "5" and "3" without.
            if (zeroDateWidget) {
                customDateFormatDay = new SimpleDateFormat("dd", locale);
                customDateFormatMonth = new SimpleDateFormat("MM", locale);
            } else {
                customDateFormatDay = new SimpleDateFormat("d", locale);
                customDateFormatMonth = new SimpleDateFormat("M", locale);
            }

            customDay = customDateFormatDay.format(dateDemo);
            customMonth = customDateFormatMonth.format(dateDemo);
            customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
            customMonthExt = customDateFormatMonthExt.format(dateDemo);
            // Title-cases the short month name for the styles that spell out the month. For
            // example, "mars" becomes "Mars" and "MAR" becomes "Mar".
            customMonthExt = customMonthExt.substring(0, 1).toUpperCase()
                    + customMonthExt.substring(1).toLowerCase();
            customDateFormatYear = new SimpleDateFormat("yyyy", locale);
            customYear = customDateFormatYear.format(dateDemo);

            TextView dateExampleTextView = dialog.findViewById(R.id.dateExample);
            RadioGroup rg = dialog.findViewById(R.id.dateStyleRadionGroup);

            RadioButton defaultDate = dialog.findViewById(R.id.defaultStyle);
            RadioButton ddmmyyyy = dialog.findViewById(R.id.ddmmyyyy);
            RadioButton mmddyyyy = dialog.findViewById(R.id.mmddyyyy);
            RadioButton EEEddmmyyyy = dialog.findViewById(R.id.EEEddmmyyyy);
            // The two weekday-numeric styles are hidden, and the two weekday-text styles are
            // relabelled as plain day/month-name orders. That matches the strings built for styles
            // 3 and 4, which contain no weekday.
            EEEddmmyyyy.setVisibility(View.GONE);
            RadioButton EEEmmddyyyy = dialog.findViewById(R.id.EEEmmddyyyy);
            EEEmmddyyyy.setVisibility(View.GONE);
            RadioButton EEEddmmmyyyy = dialog.findViewById(R.id.EEEddmmmyyyy);
            EEEddmmmyyyy.setText(getResources().getString(R.string.ddmmmyyyy));
            RadioButton EEEmmmddyyyy = dialog.findViewById(R.id.EEEmmmddyyyy);
            EEEmmmddyyyy.setText(getResources().getString(R.string.mmmddyyyy));
            RadioButton yyyymmdd = dialog.findViewById(R.id.yyyymmdd);

            TextView separator2 = dialog.findViewById(R.id.separator2);
            separator2.setVisibility(View.GONE);
            TextView separator1 = dialog.findViewById(R.id.separator1);
            CheckBox zeroDateCheckBox = dialog.findViewById(R.id.zeroDate);
            zeroDateCheckBox.setChecked(zeroDateWidget);
            // Style 0 uses the locale's medium date format, which ignores padding and separator,
            // so both controls are disabled and greyed out.
            if (dateStyleWidget == 0) {
                zeroDateCheckBox.setEnabled(false);
                zeroDateCheckBox.setTextColor(getResources().getColor(R.color.gray));
                separator1.setEnabled(false);
                separator1.setTextColor(getResources().getColor(R.color.gray));
            } else {
                zeroDateCheckBox.setEnabled(true);
                zeroDateCheckBox.setTextColor(getResources().getColor(R.color.colorAccent));
                separator1.setEnabled(true);
                separator1.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            CheckBox dayExtendedCheckBox = dialog.findViewById(R.id.dayExtendedDate);
            dayExtendedCheckBox.setVisibility(View.GONE);
            CheckBox monthExtendedCheckBox = dialog.findViewById(R.id.monthExtendedDate);
            monthExtendedCheckBox.setVisibility(View.GONE);
            // The label shows the current separator, and tapping it (below) steps to the next one.
            separator1.setText(String.format(getResources().getString(R.string.separatorDateWidget), CustomConstants.separators[separatorDateWidget]));
            // Tapping the separator label cycles through the available separators
            separator1.setOnClickListener(view -> {

                // Cycles 0→1→2→0. Any other stored value does not match a case and stays as it
                // was.
                switch (separatorDateWidget) {
                    case 0:
                        separatorDateWidget = 1;
                        break;
                    case 1:
                        separatorDateWidget = 2;
                        break;
                    case 2:
                        separatorDateWidget = 0;
                        break;
                }

                SP.edit().putInt("separatorDateWidget", separatorDateWidget).apply();
                separator1.setText(String.format(
                        getResources().getString(R.string.separatorDateWidget),
                        CustomConstants.separators[separatorDateWidget]));
                customSep = CustomConstants.separators[separatorDateWidget];

                // Rebuilds the string for the current style with the new separator. Style 0 keeps
                // the old string because the medium format is used for it instead.
                switch (dateStyleWidget) {
                    case 0:
                        break;
                    case 1:
                        customDateFormatString = customDay + customSep
                                + customMonth + customSep + customYear;
                        break;
                    case 2:
                        customDateFormatString = customMonth + customSep
                                + customDay + customSep + customYear;
                        break;
                    case 3:
                        customDateFormatString = customDay + customSep
                                + customMonthExt + customSep + customYear;
                        break;
                    case 4:
                        customDateFormatString = customMonthExt + customSep
                                + customDay + customSep + customYear;
                        break;
                    case 5:
                        customDateFormatString = customYear + customSep
                                + customMonth + customSep + customDay;
                        break;
                }

                if (dateStyleWidget == 0) {
                    formattedDate = mediumDateFormat.format(dateDemo);
                } else {
                    formattedDate = customDateFormatString;
                }

                // The replacement runs only when arabicNumbers reports true and numeri is set. The
                // same check follows every place in this dialog that rebuilds the example.
                if (new arabicNumbers().isArabicNumbs() && numeri) {
                    formattedDate = new arabicNumbers()
                            .replaceArabicNumbs(formattedDate);
                }

                dateExampleTextView.setText(formattedDate);
            });

            // Sets the starting radio, custom string and calendar patterns from the stored style.
            // This must happen before the example is first rendered below.
            switch (dateStyleWidget) {
                case 0:
                    defaultDate.setChecked(true);
                    otherDateFormatter = DateTimeFormatter
                            .ofPattern("MMM d, y");
                    persianDateFormat = new PersianDateFormat("F j, Y");
                    break;
                case 1:
                    ddmmyyyy.setChecked(true);
                    customDateFormatString = customDay + customSep
                            + customMonth + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                    persianDateFormat = new PersianDateFormat("j.n.Y");
                    break;
                case 2:
                    mmddyyyy.setChecked(true);
                    customDateFormatString = customMonth + customSep
                            + customDay + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                    persianDateFormat = new PersianDateFormat("n.j.Y");
                    break;
                case 3:
                    EEEddmmmyyyy.setChecked(true);
                    customDateFormatString = customDay + customSep
                            + customMonthExt + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter
                            .ofPattern("d MMM y");
                    persianDateFormat = new PersianDateFormat("j F Y");
                    break;
                case 4:
                    EEEmmmddyyyy.setChecked(true);
                    customDateFormatString = customMonthExt + customSep
                            + customDay + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter
                            .ofPattern("MMM d.y");
                    persianDateFormat = new PersianDateFormat("F j.Y");
                    break;
                case 5:
                    yyyymmdd.setChecked(true);
                    customDateFormatString = customYear + customSep
                            + customMonth + customSep + customDay;
                    otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                    persianDateFormat = new PersianDateFormat("Y.n.j");
                    break;
            }

            if (dateStyleWidget == 0) {
                formattedDate = mediumDateFormat.format(dateDemo);
            } else {
                formattedDate = customDateFormatString;
            }

            if (new arabicNumbers().isArabicNumbs() && numeri) {
                formattedDate = new arabicNumbers()
                        .replaceArabicNumbs(formattedDate);
            }

            // A non-Gregorian calendar replaces the example entirely, including any Arabic-digit
            // result above. Case 5 uses the Persian formatter instead of otherDateFormatter.
            switch (otherDateFormatsWidget) {
                case 0: /* GREGORIAN, CLASSIC VERSION */
                    break;
                case 1: /* HIJRAH (ISLAMIC) */
                    formattedDate = otherDateFormatter.format(hijrahDate);
                    break;
                case 2: /* JAPANESE */
                    formattedDate = otherDateFormatter
                            .format(japaneseDate);
                    break;
                case 3: /* MINGUO (CHINESE BASED) */
                    formattedDate = otherDateFormatter.format(minguoDate);
                    break;
                case 4: /* THAI (BUDDHIST) */
                    formattedDate = otherDateFormatter
                            .format(thaiBuddhistDate);
                    break;
                case 5:
                    formattedDate = persianDateFormat.format(persianDate);
                    break;
            }

            dateExampleTextView.setText(formattedDate);

            // A style change rebuilds the string and both calendar patterns, saves the style, and
            // re-enables or greys the padding and separator controls. It then renders the example
            // the same way as when the dialog opened.
            rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {

                if (checkedId == R.id.defaultStyle) {
                    dateStyleWidget = 0;
                    formattedDate = mediumDateFormat.format(dateDemo);
                    otherDateFormatter = DateTimeFormatter
                            .ofPattern("MMM d, y");
                    persianDateFormat = new PersianDateFormat("F j, Y");
                } else if (checkedId == R.id.ddmmyyyy) {
                    dateStyleWidget = 1;
                    customDateFormatString = customDay + customSep
                            + customMonth + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                    persianDateFormat = new PersianDateFormat("j.n.Y");
                } else if (checkedId == R.id.mmddyyyy) {
                    dateStyleWidget = 2;
                    customDateFormatString = customMonth + customSep
                            + customDay + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                    persianDateFormat = new PersianDateFormat("n.j.Y");
                } else if (checkedId == R.id.EEEddmmmyyyy) {
                    dateStyleWidget = 3;
                    customDateFormatString = customDay + customSep
                            + customMonthExt + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter
                            .ofPattern("d MMM y");
                    persianDateFormat = new PersianDateFormat("j F Y");
                } else if (checkedId == R.id.EEEmmmddyyyy) {
                    dateStyleWidget = 4;
                    customDateFormatString = customMonthExt + customSep
                            + customDay + customSep + customYear;
                    otherDateFormatter = DateTimeFormatter
                            .ofPattern("MMM d.y");
                    persianDateFormat = new PersianDateFormat("F j.Y");
                } else if (checkedId == R.id.yyyymmdd) {
                    dateStyleWidget = 5;
                    customDateFormatString = customYear + customSep
                            + customMonth + customSep + customDay;
                    otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                    persianDateFormat = new PersianDateFormat("Y.n.j");
                }

                // The style is saved before the example is drawn, so the summary and SP change
                // together even if formatting later fails.
                SP.edit().putInt("dateStyleWidget", dateStyleWidget).apply();
                if (dateStyleWidget == 0) {
                    zeroDateCheckBox.setEnabled(false);
                    zeroDateCheckBox.setTextColor(getResources().getColor(R.color.gray));
                    separator1.setEnabled(false);
                    separator1.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    zeroDateCheckBox.setEnabled(true);
                    zeroDateCheckBox.setTextColor(getResources().getColor(R.color.colorAccent));
                    separator1.setEnabled(true);
                    separator1.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                if (dateStyleWidget == 0) {
                    formattedDate = mediumDateFormat.format(dateDemo);
                } else {
                    formattedDate = customDateFormatString;
                }
                if (new arabicNumbers().isArabicNumbs() && numeri) {
                    formattedDate = new arabicNumbers()
                            .replaceArabicNumbs(formattedDate);
                }

                switch (otherDateFormatsWidget) {
                    case 0: /* GREGORIAN, CLASSIC VERSION */
                        break;
                    case 1: /* HIJRAH (ISLAMIC) */
                        formattedDate = otherDateFormatter.format(hijrahDate);
                        break;
                    case 2: /* JAPANESE */
                        formattedDate = otherDateFormatter
                                .format(japaneseDate);
                        break;
                    case 3: /* MINGUO (CHINESE BASED) */
                        formattedDate = otherDateFormatter.format(minguoDate);
                        break;
                    case 4: /* THAI (BUDDHIST) */
                        formattedDate = otherDateFormatter
                                .format(thaiBuddhistDate);
                        break;
                    case 5:
                        formattedDate = persianDateFormat.format(persianDate);
                        break;
                }

                dateExampleTextView.setText(formattedDate);
                dateStyleSummary.setText(CustomConstants.dateStylesWidget[dateStyleWidget]);
            });
            // Toggling padding rebuilds only the day and month parts. The short month and the year
            // do not depend on it, so the string for the current style is reassembled from these
            // new parts.
            zeroDateCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
                zeroDateWidget = b;
                SP.edit().putBoolean("zeroDateWidget", b).apply();
                zeroDateWidget = b;
                if (zeroDateWidget) {
                    customDateFormatDay = new SimpleDateFormat("dd", locale);
                    customDateFormatMonth = new SimpleDateFormat("MM", locale);
                } else {
                    customDateFormatDay = new SimpleDateFormat("d", locale);
                    customDateFormatMonth = new SimpleDateFormat("M", locale);
                }
                System.out.println("zeroDateWidget " + zeroDateWidget + " " + dateStyleWidget);
                customDay = customDateFormatDay.format(dateDemo);
                customMonth = customDateFormatMonth.format(dateDemo);
                switch (dateStyleWidget) {
                    case 0:
                        break;
                    case 1:
                        customDateFormatString = customDay + customSep
                                + customMonth + customSep + customYear;
                        break;
                    case 2:
                        customDateFormatString = customMonth + customSep
                                + customDay + customSep + customYear;
                        break;
                    case 3:
                        customDateFormatString = customDay + customSep
                                + customMonthExt + customSep + customYear;
                        break;
                    case 4:
                        customDateFormatString = customMonthExt + customSep
                                + customDay + customSep + customYear;
                        break;
                    case 5:
                        customDateFormatString = customYear + customSep
                                + customMonth + customSep + customDay;
                        break;
                }
                if (dateStyleWidget == 0) {
                    formattedDate = mediumDateFormat.format(dateDemo);
                } else {
                    formattedDate = customDateFormatString;
                }
                if (new arabicNumbers().isArabicNumbs() && numeri) {
                    formattedDate = new arabicNumbers()
                            .replaceArabicNumbs(formattedDate);
                }
                dateExampleTextView.setText(formattedDate);
            });

            // Padding and separator only affect Gregorian strings, so both controls are hidden
            // when another calendar is stored.
            if (otherDateFormatsWidget != 0) {
                zeroDateCheckBox.setVisibility(View.GONE);
                separator1.setVisibility(View.GONE);
            } else {
                zeroDateCheckBox.setVisibility(View.VISIBLE);
                separator1.setVisibility(View.VISIBLE);
            }

            Button ok = dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(view -> dialog.dismiss());
            // Opens the calendar chooser on top of the style dialog. Its choice is saved at once
            // and changes which controls the style dialog shows.
            Button otherDate = dialog.findViewById(R.id.otherDate);
            otherDate.setVisibility(View.VISIBLE);
            Objects.requireNonNull(otherDate).setOnClickListener(view -> {
                final Dialog dialogOtherFormat = new AppCompatDialog(SettingsWidgetActivity.this, R.style.PreferencesTheme);
                dialogOtherFormat.setCanceledOnTouchOutside(true);
                dialogOtherFormat.setContentView(R.layout.dialog_other_date_formats);
                RadioGroup rgOtherDates = dialogOtherFormat.findViewById(R.id.radioOtherDatesGroup);

                RadioButton GregorianDate = dialogOtherFormat.findViewById(R.id.gregorianDate);
                RadioButton HijrahDate = dialogOtherFormat.findViewById(R.id.HijrahDate);
                RadioButton JapaneseDate = dialogOtherFormat.findViewById(R.id.JapaneseDate);
                RadioButton MinguoDate = dialogOtherFormat.findViewById(R.id.MinguoDate);
                RadioButton ThaiBuddhistDate = dialogOtherFormat.findViewById(R.id.ThaiBuddhistDate);
                RadioButton PersianDate = dialogOtherFormat.findViewById(R.id.PersianDate);

                switch (otherDateFormatsWidget) {
                    case 0:
                        GregorianDate.setChecked(true);
                        break;
                    case 1:
                        HijrahDate.setChecked(true);
                        break;
                    case 2:
                        JapaneseDate.setChecked(true);
                        break;
                    case 3:
                        MinguoDate.setChecked(true);
                        break;
                    case 4:
                        ThaiBuddhistDate.setChecked(true);
                        break;
                    case 5:
                        PersianDate.setChecked(true);
                        break;
                }
                // Only Gregorian (0) brings back the padding and separator controls. Calendars 1–5
                // hide them.
                rgOtherDates.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    if (checkedId == R.id.gregorianDate) {
                        otherDateFormatsWidget = 0;
                        zeroDateCheckBox.setVisibility(View.VISIBLE);
                        separator1.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.HijrahDate) {
                        otherDateFormatsWidget = 1;
                        zeroDateCheckBox.setVisibility(View.GONE);
                        separator1.setVisibility(View.GONE);
                    } else if (checkedId == R.id.JapaneseDate) {
                        otherDateFormatsWidget = 2;
                        zeroDateCheckBox.setVisibility(View.GONE);
                        separator1.setVisibility(View.GONE);
                    } else if (checkedId == R.id.MinguoDate) {
                        otherDateFormatsWidget = 3;
                        zeroDateCheckBox.setVisibility(View.GONE);
                        separator1.setVisibility(View.GONE);
                    } else if (checkedId == R.id.ThaiBuddhistDate) {
                        otherDateFormatsWidget = 4;
                        zeroDateCheckBox.setVisibility(View.GONE);
                        separator1.setVisibility(View.GONE);
                    } else if (checkedId == R.id.PersianDate) {
                        otherDateFormatsWidget = 5;
                        zeroDateCheckBox.setVisibility(View.GONE);
                        separator1.setVisibility(View.GONE);
                    }
                    SP.edit().putInt("otherDateFormatsWidget", otherDateFormatsWidget).apply();
                    // The example is blanked rather than re-rendered. It reappears the next time a
                    // style or padding change redraws it, or when the dialog is opened again.
                    dateExampleTextView.setText("");
                });

                Button okDialog = dialogOtherFormat.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(clickedView -> dialogOtherFormat.dismiss());
                dialogOtherFormat.show();
            });
            dialog.show();
        });

        // Each checkbox below starts from its loaded field and writes its own key on every change.
        date_check.setChecked(dateWidget);
        date_check.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            dateWidget = isChecked;
            SP.edit().putBoolean("dateWidget", dateWidget).apply();
        });

        // When square mode is on, the separator checkbox (which controls blinkWidget) is disabled
        // but keeps its stored value.
        if (!squareWidget) {
            square_check.setChecked(false);
            separator_check.setEnabled(true);
        } else {
            square_check.setChecked(true);
            separator_check.setEnabled(false);
        }

        square_check.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                squareWidget = true;
                separator_check.setEnabled(false);
            } else {
                squareWidget = false;
                separator_check.setEnabled(true);
            }
            SP.edit().putBoolean("squareWidget", squareWidget).apply();
        });

        // The extended-day option can only be changed while the day is shown. Its stored value is
        // kept either way.
        if (!dayWidget) {
            day_check.setChecked(false);
            extendedDay_check.setEnabled(false);
        } else {
            day_check.setChecked(true);
            extendedDay_check.setEnabled(true);
        }

        day_check.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dayWidget = true;
                extendedDay_check.setEnabled(true);
            } else {
                dayWidget = false;
                extendedDay_check.setEnabled(false);
            }
            SP.edit().putBoolean("dayWidget", dayWidget).apply();
        });

        extendedDay_check.setChecked(dayEstesoWidget);
        extendedDay_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dayEstesoWidget = true;
                } else {
                    dayEstesoWidget = false;
                }
                SP.edit().putBoolean("dayEstesoWidget", dayEstesoWidget).apply();
            }
        });

        seconds_check.setChecked(secondiWidget);
        seconds_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    secondiWidget = true;
                } else {
                    secondiWidget = false;
                }
                SP.edit().putBoolean("secondiWidget", secondiWidget).apply();
            }
        });

        // separator_check holds the blinkWidget setting.
        separator_check.setChecked(blinkWidget);
        separator_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    blinkWidget = true;
                } else {
                    blinkWidget = false;
                }
                SP.edit().putBoolean("blinkWidget", blinkWidget).apply();
            }
        });

        showAMPM_check.setChecked(showAMPMWidget);
        // The AM/PM option is hidden in 24-hour mode, and its stored value is left untouched.
        if (format) {
            showAMPM_check.setVisibility(View.GONE);
        } else {
            showAMPM_check.setVisibility(View.VISIBLE);
        }
        showAMPM_check.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                showAMPMWidget = true;
            } else {
                showAMPMWidget = false;
            }
            SP.edit().putBoolean("showAMPMWidget", showAMPMWidget).apply();
        });

        // The row that opens NewSettingActivity leads to the general settings.
        hideWidget.setVisibility(View.VISIBLE);
        TextView generalSettings = findViewById(R.id.generalSettings);
        generalSettings.setOnClickListener(v -> startActivity(new Intent(SettingsWidgetActivity.this, NewSettingActivity.class)));

        AppCompatCheckBox showAlarmNotification_check = findViewById(R.id.showAlarmNotification_check);
        showAlarmNotification_check.setChecked(SP.getBoolean("showAlarmNotification", true));
        // Any change also sets "firstAlarmNotification" to true.
        showAlarmNotification_check.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("showAlarmNotification", b).apply();
            SP.edit().putBoolean("firstAlarmNotification", true).apply();
        });

        // Without the weather service the notification flag is forced off before the checkbox
        // reads it, so the box opens unchecked.
        if (!showMeteo) {
            SP.edit().putBoolean("showMeteoNotification", false).apply();
        }
        showWeatherNotification_check.setChecked(SP.getBoolean("showMeteoNotification", false));
        // Without showMeteo, checking the box is undone: the flag stays false, the box is
        // unchecked again and a notice is shown.
        showWeatherNotification_check.setOnCheckedChangeListener((compoundButton, b) -> {
            if (showMeteo) {
                SP.edit().putBoolean("showMeteoNotification", b).apply();
                SP.edit().putBoolean("firstMeteoNotification", true).apply();
            } else {
                SP.edit().putBoolean("showMeteoNotification", false).apply();
                showWeatherNotification_check.setChecked(false);
                android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(SettingsWidgetActivity.this, R.style.PreferencesTheme);
                adb.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                adb.setMessage(getResources().getString(R.string.noWeatherService));
                adb.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                adb.show();
            }
        });

        // Both notification options are shown only below Android 12, the same versions on which
        // the widget service is started in onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            showWeatherNotification_check.setVisibility(View.VISIBLE);
            showAlarmNotification_check.setVisibility(View.VISIBLE);
        } else {
            showWeatherNotification_check.setVisibility(View.GONE);
            showAlarmNotification_check.setVisibility(View.GONE);
        }

        // Runs last because it writes to svegliaSummary, which has been bound above, and it
        // records "alarmSet" from the current system state.
        updateAlarm();
    }

    /**
     * For key code 4 every activity in this task is finished, and the event still goes on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            this.finishAffinity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the current display width on each resume, so the preview size follows rotation or a
     * change in display size.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;

    }

    /**
     * Sets "updatePreferencesRequired" each time this screen stops, before the superclass call.
     * Code that reads SP can use it to see that settings may have changed.
     */
    @Override
    protected void onStop() {
        SP.edit().putBoolean("updatePreferencesRequired", true).apply();
        super.onStop();
    }

}
