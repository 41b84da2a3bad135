/*
 * Builds the clock's settings screen. At start-up each row reads its value from the default
 * SharedPreferences and shows it as a switch, checkbox or summary text; tapping the row flips or
 * replaces that value. Boolean rows toggle a key and update their widget in the same click. The
 * color, font and orientation rows open a themed radio dialog whose listener writes the chosen
 * index, and the summary text is looked up by that index. The alarm row hands off to the system
 * alarm app and re-reads the next alarm when that app returns with request code 5, while a bottom
 * banner ad reshapes the scrolling list's margins once it loads.
 */
package com.pelteria.app.huge80sclock;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Keeps the summary texts and toggles as fields because click listeners rewrite them after a
 * preference changes. All of them are looked up in onCreate, so none may be used before
 * setContentView has run there.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Default preferences for the application. Assigned in onCreate before refreshAlarmSummary or
     * any listener reads it, so every method here depends on onCreate having run first.
     */
    private SharedPreferences sharedPrefs;
    /**
     * Fields rather than locals because listeners set them again later; e.g. colorSummary is reset
     * from colorNames whenever the color radio selection changes.
     */
    private TextView alarmSummary, colorSummary, orientationSummary, fontSummary, nightSummary, formatSummary,
            zeroSummary, separatorSummary, numbersSummary;
    /**
     * Set only programmatically, to mirror the stored boolean. The click listeners are attached to
     * the enclosing layouts, not to these switches; each listener flips the preference and then
     * calls setChecked.
     */
    private Switch zeroSwitch, separatorSwitch, nightSwitch, formatSwitch, numbersSwitch;
    /**
     * Checkbox mirrors of boolean keys. statusCheckBox is the one whose checked state is the
     * inverse of its stored 'status' flag.
     */
    private CheckBox dateCheckBox, dayCheckBox, secondCheckBox, prefCheckBox, statusCheckBox, fiveCheckBox;

    /**
     * The int stored under 'color' indexes this array: 0 red through 6 light blue, and 7 the
     * custom color chosen with the color wheel. The order must match the switch blocks in the
     * color dialog, or the summary would name a different color than the one saved.
     */
    private final static int[] colorNames = new int[]{
            R.string.red,
            R.string.green,
            R.string.yellow,
            R.string.blue,
            R.string.fuchsia,
            R.string.white,
            R.string.lightBlue,
            R.string.customColor
    };
    /**
     * Indexed by the int stored under 'font' (0 to 5). The order must match the radio mapping in
     * the font dialog and the fixFont key suffixes that dialog writes.
     */
    private final static int[] fontNames = new int[]{
            R.string.font_default,
            R.string.font_web,
            R.string.font_thick,
            R.string.font_old,
            R.string.font_ubuntu,
            R.string.font_android
    };
    /**
     * Indexed by 'orPref': 0 portrait, 1 landscape, 2 automatic. Index 2 is also the default used
     * when the key is absent.
     */
    private final static int[] orientationNames = new int[]{
            R.string.portrait,
            R.string.landscape,
            R.string.automatic
    };

    /**
     * The preview formats are created once with the device locale, so the locale in force when the
     * activity was built is the one used. With the 13:00 preview time this pattern gives '01:00
     * PM' in an English locale.
     */
    private final SimpleDateFormat twelveHourFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    /**
     * 24-hour with a padded hour: 13:00 shows '13:00' and 8:30 shows '08:30'.
     */
    private final SimpleDateFormat twentyFourHourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * 12-hour without padding, used when 'zeroH' is false: 13:00 gives '1:00 PM' in an English
     * locale.
     */
    private final SimpleDateFormat shortTwelveHourFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    /**
     * 24-hour without padding: the 8:30 preview shows '8:30', which is how the zero row shows the
     * effect of dropping the leading zero.
     */
    private final SimpleDateFormat shortTwentyFourHourFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
    /**
     * Set to 13:00 in onCreate so the 24-hour and 12-hour previews differ visibly. Only hour and
     * minute are overwritten; the date stays today.
     */
    private final Calendar formatPreviewCalendar = Calendar.getInstance();
    /**
     * Set to 08:30 in onCreate. The hour has a single digit, so the leading-zero setting changes
     * the preview text.
     */
    private final Calendar zeroPreviewCalendar = Calendar.getInstance();
    /**
     * Assigned near the end of onCreate and released in onDestroy.
     */
    private AdView mAdView;

    /**
     * Shows the next system alarm in the alarm row and records in 'alarmSet' whether one exists.
     * Called once from onCreate and again from onActivityResult after the alarm app returns.
     */
    private void refreshAlarmSummary() {
        // API 21 and later expose the next alarm as an AlarmClockInfo with an epoch-millisecond
        // trigger time. Older releases only publish a preformatted string in system settings.
        if (Build.VERSION.SDK_INT >= 21) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Null when no alarm clock is scheduled, which selects the 'off' summary below.
            AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();
            if (nextAlarmClock != null) {
                long triggerTime = nextAlarmClock.getTriggerTime();
                Date date = new Date(triggerTime);
                String myFormat;
                // Follows the app's own 'format' key rather than the system 12/24-hour setting;
                // true (the default) means 24-hour. For example, a trigger at 07:05 shows as
                // '07:05' under the default.
                if (sharedPrefs.getBoolean("format", true))
                    myFormat = "HH:mm";
                else
                    myFormat = "hh:mm:a";
                // The formatter is built on each call because its pattern depends on the current
                // preference value.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                String dateString = sdf.format(date);

                // set_alarm_on is a format string, and the formatted time fills its placeholder.
                alarmSummary.setText(String.format(getResources().getString(R.string.set_alarm_on), dateString));
                // apply() writes to disk asynchronously, but later reads through sharedPrefs see
                // the new value at once.
                sharedPrefs.edit().putBoolean("alarmSet", true).apply();
            } else {
                alarmSummary.setText(getResources().getString(R.string.set_alarm_off));
                sharedPrefs.edit().putBoolean("alarmSet", false).apply();
            }
        } else {
            // Legacy path: the alarm app stored this string already formatted, so the 'format'
            // preference has no effect on it.
            String next_alarm = Settings.System.getString(this.getApplicationContext().getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
            System.out.println("qui 4.4 " + next_alarm);
            // A missing value and an empty value both count as no alarm. Here the summary is
            // cleared, instead of showing the 'off' text used on newer releases.
            if (next_alarm == null || next_alarm.equals("")) {
                sharedPrefs.edit().putBoolean("alarmSet", false).apply();
                alarmSummary.setText("");
            } else {
                sharedPrefs.edit().putBoolean("alarmSet", true).apply();
                alarmSummary.setText(String.format(getResources().getString(R.string.set_alarm_on), next_alarm));
            }
        }
    }

    /**
     * Receives the return from the alarm app launched by the alarm row. The result code and data
     * are ignored, and only request code 5 triggers a refresh, since the user may have added or
     * removed alarms there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            refreshAlarmSummary();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setNavigationBarColor exists only from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setTitleColor(getResources().getColor(R.color.colorAccent));

        // requireNonNull turns a null result from getSupportActionBar() into an immediate NullPointerException here.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getText(R.string.settingsTitle));

        // The content view must be set before any findViewById below; otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_settings);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Must be assigned before refreshAlarmSummary and before the initial-state reads further
        // down, all of which read through this field.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Declared final so the anonymous volume listener can capture it.
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // These row containers receive the taps. Each listener attached below toggles or edits the
        // preference tied to its row.
        LinearLayout svegliaLayout = (LinearLayout) findViewById(R.id.svegliaLayout);
        RelativeLayout numeriLayout = (RelativeLayout) findViewById(R.id.numeriLayout);
        LinearLayout coloreLayout = (LinearLayout) findViewById(R.id.coloreLayout);
        LinearLayout fontLayout = (LinearLayout) findViewById(R.id.fontLayout);
        LinearLayout orientazioneLayout = (LinearLayout) findViewById(R.id.orientazioneLayout);
        RelativeLayout notteLayout = (RelativeLayout) findViewById(R.id.notteLayout);
        LinearLayout dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
        LinearLayout giornoLayout = (LinearLayout) findViewById(R.id.giornoLayout);
        LinearLayout secondLayout = (LinearLayout) findViewById(R.id.secondLayout);
        RelativeLayout formatoLayout = (RelativeLayout) findViewById(R.id.formatoLayout);
        RelativeLayout separatoreLayout = (RelativeLayout) findViewById(R.id.separatoreLayout);
        LinearLayout statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
        RelativeLayout zeroLayout = (RelativeLayout) findViewById(R.id.zeroLayout);
        LinearLayout prefLayout = (LinearLayout) findViewById(R.id.prefLayout);
        LinearLayout fiveLayout = (LinearLayout) findViewById(R.id.fiveLayout);

        TextView titleSveglia = (TextView) findViewById(R.id.titleSveglia);
        TextView sveglia = (TextView) findViewById(R.id.sveglia);
        alarmSummary = (TextView) findViewById(R.id.svegliaSummary);
        TextView volume = (TextView) findViewById(R.id.volume);

        TextView titlePref = (TextView) findViewById(R.id.titlePref);
        TextView numeri = (TextView) findViewById(R.id.numeri);
        numbersSummary = (TextView) findViewById(R.id.numeriSummary);
        TextView color = (TextView) findViewById(R.id.colore);
        colorSummary = (TextView) findViewById(R.id.coloreSummary);
        fontSummary = (TextView) findViewById(R.id.fontSummary);
        TextView fontTitle = (TextView) findViewById(R.id.font);
        TextView orientationTitle = (TextView) findViewById(R.id.orientazione);
        orientationSummary = (TextView) findViewById(R.id.orientazioneSummary);
        TextView titleVisualization = (TextView) findViewById(R.id.titleVisualization);
        TextView notte = (TextView) findViewById(R.id.notte);
        nightSummary = (TextView) findViewById(R.id.notteSummary);
        nightSwitch = (Switch) findViewById(R.id.notteSwitch);
        TextView datatitle = (TextView) findViewById(R.id.data);
        dateCheckBox = (CheckBox) findViewById(R.id.datacheck);
        secondCheckBox = (CheckBox) findViewById(R.id.secondcheck);
        TextView giornotitle = (TextView) findViewById(R.id.giorno);
        dayCheckBox = (CheckBox) findViewById(R.id.giornocheck);
        TextView secondtitle = (TextView) findViewById(R.id.second);
        TextView formato = (TextView) findViewById(R.id.formato);
        formatSummary = (TextView) findViewById(R.id.formatoSummary);
        formatSwitch = (Switch) findViewById(R.id.formatoSwitch);
        numbersSwitch = (Switch) findViewById(R.id.numeriSwitch);
        TextView separatore = (TextView) findViewById(R.id.separatore);
        separatorSummary = (TextView) findViewById(R.id.separatoreSummary);
        zeroSummary = (TextView) findViewById(R.id.zeroSummary);
        separatorSwitch = (Switch) findViewById(R.id.separatoreSwitch);
        TextView status = (TextView) findViewById(R.id.status);
        TextView zero = (TextView) findViewById(R.id.zero);
        statusCheckBox = (CheckBox) findViewById(R.id.statuscheck);
        zeroSwitch = (Switch) findViewById(R.id.zeroSwitch);
        fiveCheckBox = (CheckBox) findViewById(R.id.fivecheck);
        TextView five = (TextView) findViewById(R.id.five);
        TextView pref = (TextView) findViewById(R.id.pref);
        prefCheckBox = (CheckBox) findViewById(R.id.prefcheck);

        TextView titleOther = (TextView) findViewById(R.id.titleOther);
        TextView daydream = (TextView) findViewById(R.id.daydream);
        TextView privacy = (TextView) findViewById(R.id.privacy);
        TextView cookie = (TextView) findViewById(R.id.cookie);
        TextView proVersion = (TextView) findViewById(R.id.proVersion);
        TextView credits = (TextView) findViewById(R.id.credits);

        // Every label is assigned from string resources in code, so the text set here replaces
        // whatever the layout declares.
        titleSveglia.setText(getResources().getText(R.string.alarmCategory));
        titlePref.setText(getResources().getText(R.string.clockCategory));
        titleOther.setText(getResources().getText(R.string.otherCategory));
        sveglia.setText(getResources().getText(R.string.set_alarm));
        volume.setText(getResources().getText(R.string.alarm_volume));

        color.setText(getResources().getText(R.string.clock_color));
        // Stored indices go straight into the name arrays. A value outside 0..7 for color, 0..5
        // for font or 0..2 for orientation would throw ArrayIndexOutOfBoundsException here during
        // onCreate.
        int choice = sharedPrefs.getInt("color", 0);
        colorSummary.setText(colorNames[choice]);
        fontTitle.setText(getResources().getText(R.string.clock_font));
        choice = sharedPrefs.getInt("font", 0);
        fontSummary.setText(fontNames[choice]);
        zero.setText(getResources().getText(R.string.zero));
        orientationTitle.setText(getResources().getText(R.string.orientation));
        // orPref defaults to 2 (automatic), unlike color and font, which default to 0. The
        // orientation dialog reads the same default.
        choice = sharedPrefs.getInt("orPref", 2);
        orientationSummary.setText(orientationNames[choice]);
        titleVisualization.setText(getResources().getText(R.string.visualizationCategory));
        numeri.setText(getResources().getText(R.string.numeri));
        notte.setText(getResources().getText(R.string.night_vision));

        // Each boolean row uses a per-key default that must match its click listener: 'night'
        // false, 'date' and 'day' true. If the defaults differed, the row would show one state on
        // a fresh install and toggle from the other.
        if (sharedPrefs.getBoolean("night", false)) {
            nightSwitch.setChecked(true);
            nightSummary.setText(getResources().getText(R.string.night_summary_activated));
        } else {
            nightSwitch.setChecked(false);
            nightSummary.setText(getResources().getText(R.string.night_summary_deactivated));
        }
        secondtitle.setText(getResources().getText(R.string.clock_second));
        // 'second' defaults to false, the same default its row listener reads.
        if (sharedPrefs.getBoolean("second", false)) {
            secondCheckBox.setChecked(true);
        } else {
            secondCheckBox.setChecked(false);
        }
        datatitle.setText(getResources().getText(R.string.show_date));
        if (sharedPrefs.getBoolean("date", true)) dateCheckBox.setChecked(true);
        else dateCheckBox.setChecked(false);
        giornotitle.setText(getResources().getText(R.string.show_day));
        if (sharedPrefs.getBoolean("day", true)) dayCheckBox.setChecked(true);
        else dayCheckBox.setChecked(false);

        separatore.setText(getResources().getText(R.string.separator));
        // 'blink' drives both the switch and the summary wording, so both are set from the same
        // branch.
        if (sharedPrefs.getBoolean("blink", false)) {
            separatorSwitch.setChecked(true);
            separatorSummary.setText(getResources().getText(R.string.separator_blinking));
        } else {
            separatorSwitch.setChecked(false);
            separatorSummary.setText(getResources().getText(R.string.separator_not_blinking));
        }
        pref.setText(getResources().getText(R.string.hidepref));

        // 'pref' defaults to true, so this checkbox starts checked on a fresh install.
        if (sharedPrefs.getBoolean("pref", true)) prefCheckBox.setChecked(true);
        else prefCheckBox.setChecked(false);
        formato.setText(getResources().getText(R.string.clock_format));
        status.setText(getResources().getText(R.string.hidestatus));
        five.setText(getResources().getText(R.string.five));

        daydream.setText(getResources().getText(R.string.daydream));
        privacy.setText(getResources().getText(R.string.privacy));
        cookie.setText(getResources().getText(R.string.cookie));
        proVersion.setText(getResources().getText(R.string.proVersion));
        credits.setText(getResources().getText(R.string.creditsText));

        // LinkMovementMethod makes the links embedded in the credits string respond to taps;
        // without it they render but do nothing. The next line colors them with the accent color.
        credits.setMovementMethod(LinkMovementMethod.getInstance());
        credits.setLinkTextColor(getResources().getColor(R.color.colorAccent));

        // First fill of the alarm summary. It needs alarmSummary and sharedPrefs, both assigned
        // above.
        refreshAlarmSummary();

        svegliaLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;
                // ACTION_SHOW_ALARMS opens the alarm list from KitKat on; older releases only get
                // the set-alarm screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                } else {
                    intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                }
                // resolveActivity checks that some app handles the intent before launching. A
                // device without an alarm app gets a toast instead of an
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Request code 5 is the value onActivityResult matches before it refreshes the
                    // summary on return.
                    startActivityForResult(intent, 5);
                } else {
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.no_alarm_system), Toast.LENGTH_SHORT).show();
                }
            }
        });

        volume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int showUI = 1; // 1 = SHOW VOLUME UI
                // Setting the alarm stream to its current level leaves the volume unchanged. With
                // the show-UI flag, though, it brings up the system volume panel so the user can
                // adjust it there.
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, showUI);
            }
        });

        coloreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new dialog is built from the layout on every tap. It closes through its OK
                // text or a tap outside; choices are saved as they are made, so both ways keep
                // them.
                final AppCompatDialog dialog = new AppCompatDialog(SettingsActivity.this, R.style.PreferencesTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_colors);
                RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radioColorsGroup);
                RadioButton red = (RadioButton) dialog.findViewById(R.id.red);
                RadioButton green = (RadioButton) dialog.findViewById(R.id.green);
                RadioButton yellow = (RadioButton) dialog.findViewById(R.id.yellow);
                RadioButton blue = (RadioButton) dialog.findViewById(R.id.blue);
                RadioButton fuchsia = (RadioButton) dialog.findViewById(R.id.fuchsia);
                RadioButton white = (RadioButton) dialog.findViewById(R.id.white);
                RadioButton lightBlue = (RadioButton) dialog.findViewById(R.id.lightBlue);
                RadioButton customColor = (RadioButton) dialog.findViewById(R.id.customColor);

                // Pre-selects the saved color. A value outside 0..7 leaves every button unchecked.
                int readColor = sharedPrefs.getInt("color", 0);

                switch (readColor) {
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
                        white.setChecked(true);
                        break;
                    case 6:
                        lightBlue.setChecked(true);
                        break;
                    case 7:
                        customColor.setChecked(true);
                        break;
                }

                // The listener is attached only after the pre-selection above. Restoring the saved
                // choice therefore neither writes it again nor pops up the color wheel when the
                // saved index is 7.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // These local constants mirror the colorNames order; the value written is
                        // the array index the summary uses.
                        final int RED = 0;
                        final int GREEN = 1;
                        final int YELLOW = 2;
                        final int BLUE = 3;
                        final int FUCHSIA = 4;
                        final int WHITE = 5;
                        final int LIGHTBLUE = 6;
                        final int CUSTOM = 7;

                        switch (checkedId) {
                            case R.id.red:
                                sharedPrefs.edit().putInt("color", RED).apply();
                                break;
                            case R.id.green:
                                sharedPrefs.edit().putInt("color", GREEN).apply();
                                break;
                            case R.id.yellow:
                                sharedPrefs.edit().putInt("color", YELLOW).apply();
                                break;
                            case R.id.blue:
                                sharedPrefs.edit().putInt("color", BLUE).apply();
                                break;
                            case R.id.fuchsia:
                                sharedPrefs.edit().putInt("color", FUCHSIA).apply();
                                break;
                            case R.id.white:
                                sharedPrefs.edit().putInt("color", WHITE).apply();
                                break;
                            case R.id.lightBlue:
                                sharedPrefs.edit().putInt("color", LIGHTBLUE).apply();
                                break;
                            // The index is saved as custom before the picker opens. Cancelling the
                            // picker therefore keeps index 7 together with whatever 'customColor'
                            // held before.
                            case R.id.customColor:
                                sharedPrefs.edit().putInt("color", CUSTOM).apply();
                                // The picker starts from the last custom color, or from Color.RED
                                // when none has been stored.
                                AmbilWarnaDialog dialog = new AmbilWarnaDialog(SettingsActivity.this,
                                        sharedPrefs.getInt("customColor", Color.RED),
                                        new AmbilWarnaDialog.OnAmbilWarnaListener() {
                                            @Override
                                            public void onCancel(AmbilWarnaDialog dialog) {
                                            }

                                            @Override
                                            public void onOk(AmbilWarnaDialog dialog, int color) {
                                                // Only OK stores the picked ARGB int; onCancel
                                                // leaves 'customColor' untouched.
                                                sharedPrefs.edit().putInt("customColor", color).apply();
                                            }
                                        });
                                // The picker opens on top of the radio dialog, which stays open
                                // until its own OK is tapped.
                                dialog.show();
                                break;
                        }
                        // The summary is re-read from preferences rather than derived from
                        // checkedId. An id not matched above therefore leaves the summary showing
                        // the stored choice.
                        colorSummary.setText(colorNames[sharedPrefs.getInt("color", 0)]);
                    }
                });

                // OK only dismisses, because every change was already saved by the listener as it
                // happened.
                TextView ok = (TextView) dialog.findViewById(R.id.okColor);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        fontLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern as the color dialog: build, pre-select the saved font, attach the
                // listener, and let OK dismiss.
                final AppCompatDialog dialog = new AppCompatDialog(SettingsActivity.this, R.style.PreferencesTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_fonts);
                RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radioFontsGroup);
                RadioButton font_default = (RadioButton) dialog.findViewById(R.id.font_default);
                RadioButton font_web = (RadioButton) dialog.findViewById(R.id.font_web);
                RadioButton font_thick = (RadioButton) dialog.findViewById(R.id.font_thick);
                RadioButton font_old = (RadioButton) dialog.findViewById(R.id.font_old);
                RadioButton font_ubuntu = (RadioButton) dialog.findViewById(R.id.font_ubuntu);
                RadioButton font_android = (RadioButton) dialog.findViewById(R.id.font_android);

                // The saved font index 0..5 selects which button starts checked; any other value
                // leaves all unchecked.
                int readFont = sharedPrefs.getInt("font", 0);

                switch (readFont) {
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
                }

                // Attached after pre-selection, so reopening the dialog does not reset the fixFont
                // value of the font already chosen.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        final int DEFAULT = 0;
                        final int WEB = 1;
                        final int THIN = 2;
                        final int OLD = 3;
                        final int UBUNTU = 4;
                        final int ANDROID = 5;

                        // Each choice writes its index and sets the float key whose suffix equals
                        // that index back to 1.0f. Choosing the fourth button, for example, stores
                        // font 3 and fixFont3 = 1.0f. The fixFont values of the other fonts stay
                        // as they were.
                        switch (checkedId) {
                            case R.id.font_default:
                                sharedPrefs.edit().putInt("font", DEFAULT).apply();
                                sharedPrefs.edit().putFloat("fixFont0", 1.0f).apply();
                                break;
                            case R.id.font_web:
                                sharedPrefs.edit().putInt("font", WEB).apply();
                                sharedPrefs.edit().putFloat("fixFont1", 1.0f).apply();
                                break;
                            case R.id.font_thick:
                                sharedPrefs.edit().putInt("font", THIN).apply();
                                sharedPrefs.edit().putFloat("fixFont2", 1.0f).apply();
                                break;
                            case R.id.font_old:
                                sharedPrefs.edit().putInt("font", OLD).apply();
                                sharedPrefs.edit().putFloat("fixFont3", 1.0f).apply();
                                break;
                            case R.id.font_ubuntu:
                                sharedPrefs.edit().putInt("font", UBUNTU).apply();
                                sharedPrefs.edit().putFloat("fixFont4", 1.0f).apply();
                                break;
                            case R.id.font_android:
                                sharedPrefs.edit().putInt("font", ANDROID).apply();
                                sharedPrefs.edit().putFloat("fixFont5", 1.0f).apply();
                                break;
                        }
                        // Re-read from preferences, like the color summary, so it always names the
                        // stored index.
                        fontSummary.setText(fontNames[sharedPrefs.getInt("font", 0)]);
                    }
                });

                TextView ok = (TextView) dialog.findViewById(R.id.okFont);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        orientazioneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The orientation dialog follows the same build, pre-select, listen and dismiss
                // sequence as the other two.
                final AppCompatDialog dialog = new AppCompatDialog(SettingsActivity.this, R.style.PreferencesTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_orientation);
                RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radioOrientationGroup);
                RadioButton portrait = (RadioButton) dialog.findViewById(R.id.portrait);
                RadioButton landscape = (RadioButton) dialog.findViewById(R.id.landscape);
                RadioButton auto = (RadioButton) dialog.findViewById(R.id.automatic);

                // Default 2 matches the one used for the orientation summary in onCreate.
                int readOr = sharedPrefs.getInt("orPref", 2);

                switch (readOr) {
                    case 0:
                        sharedPrefs.edit().putInt("orPref", 0).apply();
                        portrait.setChecked(true);
                        break;
                    case 1:
                        landscape.setChecked(true);
                        break;
                    case 2:
                        auto.setChecked(true);
                        break;
                }

                // Writes the index as soon as a button is selected; the summary then follows from
                // the stored value.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        final int PORTRAIT = 0;
                        final int LANDSCAPE = 1;
                        final int AUTO = 2;

                        switch (checkedId) {
                            case R.id.portrait:
                                sharedPrefs.edit().putInt("orPref", PORTRAIT).apply();
                                break;
                            case R.id.landscape:
                                sharedPrefs.edit().putInt("orPref", LANDSCAPE).apply();
                                break;
                            case R.id.automatic:
                                sharedPrefs.edit().putInt("orPref", AUTO).apply();
                                break;
                        }
                        orientationSummary.setText(orientationNames[sharedPrefs.getInt("orPref", 2)]);

                    }
                });

                TextView ok = (TextView) dialog.findViewById(R.id.okOrientation);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // The digits option is only offered when the locale does not use Western digits
        if (NumberFormat.getInstance().format(88L).equals("88")) {
            // NumberFormat formats 88 as '88' only when the locale uses ASCII digits. In that case
            // both choices would look identical, so the row is hidden.
            numeriLayout.setVisibility(View.GONE);
        } else {
            numeriLayout.setVisibility(View.VISIBLE);

            // One instant is captured when the activity is created. The initial preview and every
            // later toggle format this same Date, so the preview time does not advance.
            final Date numbers = new Date();
            String myFormat;
            SimpleDateFormat sdf;

            // 'numeri' true forces Locale.US, which gives Western digits; false uses the device
            // locale's digits. The pattern is HH:mm in both branches, so only the shape of the
            // digits differs.
            if (sharedPrefs.getBoolean("numeri", false)) {
                numbersSwitch.setChecked(true);
                myFormat = "HH:mm";
                sdf = new SimpleDateFormat(myFormat, Locale.US);
            } else {
                numbersSwitch.setChecked(false);
                myFormat = "HH:mm";
                sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
            }
            String date = sdf.format(numbers);
            numbersSummary.setText(date);

            // Each tap flips the key first, then shows the same captured time in the newly
            // selected digits.
            numeriLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String myFormat;
                    SimpleDateFormat sdf;

                    if (sharedPrefs.getBoolean("numeri", false)) {
                        sharedPrefs.edit().putBoolean("numeri", false).apply();
                        numbersSwitch.setChecked(false);
                        myFormat = "HH:mm";
                        sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                    } else {
                        sharedPrefs.edit().putBoolean("numeri", true).apply();
                        numbersSwitch.setChecked(true);
                        myFormat = "HH:mm";
                        sdf = new SimpleDateFormat(myFormat, Locale.US);
                    }
                    String date = sdf.format(numbers);
                    numbersSummary.setText(date);
                }
            });

        }

        // Toggles night mode on every tap. The explanatory dialog is an addition and does not hold
        // back the change.
        notteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog appears only when night mode is about to be turned on and the user
                // has not ticked its don't-show-again box. Turning night mode off never shows it.
                if (!sharedPrefs.getBoolean("notteDialog", false)) {
                    if (!sharedPrefs.getBoolean("night", false)) {

                        // A plain Dialog, themed like the others and built fresh on each
                        // qualifying tap.
                        final Dialog dialog = new Dialog(SettingsActivity.this, R.style.PreferencesTheme);
                        dialog.setContentView(R.layout.dialog_notte);
                        TextView title = (TextView) dialog.findViewById(R.id.titleNotteDialog);
                        TextView message = (TextView) dialog.findViewById(R.id.messageNotteDialog);
                        CheckBox check = (CheckBox) dialog.findViewById(R.id.notteCheckBox);
                        title.setText(getResources().getString(R.string.titleNotteDialog));
                        message.setText(getResources().getString(R.string.messageNotteDialog));
                        check.setText(getResources().getString(R.string.textCheckBox));
                        // Ticking stores 'notteDialog' immediately, so the choice holds even if
                        // the dialog is closed with Back instead of OK. Unticking before closing
                        // clears it again.
                        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {
                                    sharedPrefs.edit().putBoolean("notteDialog", true).apply();
                                } else {
                                    sharedPrefs.edit().putBoolean("notteDialog", false).apply();
                                }
                            }
                        });

                        TextView ok = (TextView) dialog.findViewById(R.id.okNotteDialog);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
                // Runs right after dialog.show(), which does not block, so the preference has
                // already changed while the dialog is on screen.
                if (sharedPrefs.getBoolean("night", false)) {
                    sharedPrefs.edit().putBoolean("night", false).apply();
                    nightSwitch.setChecked(false);
                    nightSummary.setText(getResources().getText(R.string.night_summary_deactivated));
                } else {
                    sharedPrefs.edit().putBoolean("night", true).apply();
                    nightSwitch.setChecked(true);
                    nightSummary.setText(getResources().getText(R.string.night_summary_activated));
                }
            }
        });

        secondLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // b holds the new value so the checkbox is set once, after either branch.
                boolean b;
                if (sharedPrefs.getBoolean("second", false)) {
                    sharedPrefs.edit().putBoolean("second", false).apply();
                    b = false;
                } else {
                    sharedPrefs.edit().putBoolean("second", true).apply();
                    b = true;
                }
                secondCheckBox.setChecked(b);
            }
        });

        // Toggles 'date' with the same default (true) used in onCreate, keeping the first tap
        // consistent with the checkbox's initial state.
        dataLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean b;
                if (sharedPrefs.getBoolean("date", true)) {
                    sharedPrefs.edit().putBoolean("date", false).apply();
                    b = false;
                } else {
                    sharedPrefs.edit().putBoolean("date", true).apply();
                    b = true;
                }
                dateCheckBox.setChecked(b);
            }
        });

        // Same toggle for 'day', also defaulting to true.
        giornoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean b;
                if (sharedPrefs.getBoolean("day", true)) {
                    sharedPrefs.edit().putBoolean("day", false).apply();
                    b = false;
                } else {
                    sharedPrefs.edit().putBoolean("day", true).apply();
                    b = true;
                }
                dayCheckBox.setChecked(b);
            }
        });

        // 13:00 is used because it reads differently in 24-hour form ('13:00') and 12-hour form
        // ('01:00 PM' or '1:00 PM').
        formatPreviewCalendar.set(Calendar.HOUR_OF_DAY, 13);
        formatPreviewCalendar.set(Calendar.MINUTE, 0);

        // The 12-hour preview also depends on 'zeroH', so the two settings give three texts:
        // 13:00, 01:00 PM and 1:00 PM.
        if (sharedPrefs.getBoolean("format", true)) {
            formatSummary.setText(twentyFourHourFormat.format(formatPreviewCalendar.getTime()));
            formatSwitch.setChecked(true);
        } else {
            if (sharedPrefs.getBoolean("zeroH", true)) {
                formatSummary.setText(twelveHourFormat.format(formatPreviewCalendar.getTime()));
            } else {
                formatSummary.setText(shortTwelveHourFormat.format(formatPreviewCalendar.getTime()));
            }
            formatSwitch.setChecked(false);
        }

        // Switching to 12-hour chooses the padded or unpadded preview from 'zeroH'. Switching back
        // to 24-hour always shows '13:00', because 13 already has two digits.
        formatoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sharedPrefs.getBoolean("format", true)) {
                    sharedPrefs.edit().putBoolean("format", false).apply();
                    if (sharedPrefs.getBoolean("zeroH", true)) {
                        formatSummary.setText(twelveHourFormat.format(formatPreviewCalendar.getTime()));
                    } else {
                        formatSummary.setText(shortTwelveHourFormat.format(formatPreviewCalendar.getTime()));
                    }
                    formatSwitch.setChecked(false);
                } else {
                    sharedPrefs.edit().putBoolean("format", true).apply();
                    formatSummary.setText(twentyFourHourFormat.format(formatPreviewCalendar.getTime()));
                    formatSwitch.setChecked(true);
                }
            }
        });

        // 08:30 has a single-digit hour, which makes the padding choice visible as '08:30' or
        // '8:30'.
        zeroPreviewCalendar.set(Calendar.HOUR_OF_DAY, 8);
        zeroPreviewCalendar.set(Calendar.MINUTE, 30);

        // The zero row always previews in 24-hour form, whatever 'format' holds.
        if (sharedPrefs.getBoolean("zeroH", true)) {
            zeroSwitch.setChecked(true);
            zeroSummary.setText(twentyFourHourFormat.format(zeroPreviewCalendar.getTime()));
        } else {
            zeroSwitch.setChecked(false);
            zeroSummary.setText(shortTwentyFourHourFormat.format(zeroPreviewCalendar.getTime()));
        }

        // Changing the padding also refreshes the format row, because its 12-hour preview depends
        // on 'zeroH'. In 24-hour mode that row stays '13:00' either way.
        zeroLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (sharedPrefs.getBoolean("zeroH", true)) {
                    sharedPrefs.edit().putBoolean("zeroH", false).apply();
                    zeroSwitch.setChecked(false);
                    zeroSummary.setText(shortTwentyFourHourFormat.format(zeroPreviewCalendar.getTime()));
                    if (!sharedPrefs.getBoolean("format", true)) {
                        formatSummary.setText(shortTwelveHourFormat.format(formatPreviewCalendar.getTime()));
                    } else {
                        formatSummary.setText(twentyFourHourFormat.format(formatPreviewCalendar.getTime()));
                    }

                } else {
                    sharedPrefs.edit().putBoolean("zeroH", true).apply();
                    zeroSwitch.setChecked(true);
                    zeroSummary.setText(twentyFourHourFormat.format(zeroPreviewCalendar.getTime()));
                    if (!sharedPrefs.getBoolean("format", true)) {
                        formatSummary.setText(twelveHourFormat.format(formatPreviewCalendar.getTime()));
                    } else {
                        formatSummary.setText(twentyFourHourFormat.format(formatPreviewCalendar.getTime()));
                    }
                }
            }
        });

        // The checkbox shows the inverse of 'status': it is checked while the stored flag is false
        // (the default) and unchecked once the flag is true.
        if (sharedPrefs.getBoolean("status", false)) statusCheckBox.setChecked(false);
        else statusCheckBox.setChecked(true);

        statusLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toggle keeps the same inversion: storing false checks the box, and storing
                // true unchecks it.
                if (sharedPrefs.getBoolean("status", false)) {
                    sharedPrefs.edit().putBoolean("status", false).apply();
                    statusCheckBox.setChecked(true);
                } else {
                    sharedPrefs.edit().putBoolean("status", true).apply();
                    statusCheckBox.setChecked(false);
                }
            }
        });

        separatoreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 'blink' also selects the summary wording, so the key, the switch and the text
                // are updated together.
                if (sharedPrefs.getBoolean("blink", false)) {
                    sharedPrefs.edit().putBoolean("blink", false).apply();
                    separatorSwitch.setChecked(false);
                    separatorSummary.setText(getResources().getText(R.string.separator_not_blinking));
                } else {
                    sharedPrefs.edit().putBoolean("blink", true).apply();
                    separatorSwitch.setChecked(true);
                    separatorSummary.setText(getResources().getText(R.string.separator_blinking));
                }
            }
        });

        // Toggles 'pref' with default true, matching the initial checkbox state set in onCreate.
        prefLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean b;
                if (sharedPrefs.getBoolean("pref", true)) {
                    sharedPrefs.edit().putBoolean("pref", false).apply();
                    b = false;
                } else {
                    sharedPrefs.edit().putBoolean("pref", true).apply();
                    b = true;
                }
                prefCheckBox.setChecked(b);
            }
        });

        // 'five' defaults to false here and in its row listener.
        if (sharedPrefs.getBoolean("five", false)) fiveCheckBox.setChecked(true);
        else fiveCheckBox.setChecked(false);

        fiveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean b;
                if (sharedPrefs.getBoolean("five", false)) {
                    sharedPrefs.edit().putBoolean("five", false).apply();
                    b = false;
                } else {
                    sharedPrefs.edit().putBoolean("five", true).apply();
                    b = true;
                }
                fiveCheckBox.setChecked(b);
            }
        });

        // Opens the system screensaver settings. A warning is shown first unless the user has
        // suppressed it through the warning's checkbox.
        daydream.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!sharedPrefs.getBoolean("daydreamDialog", false)) {

                    final Dialog dialog = new Dialog(SettingsActivity.this, R.style.PreferencesTheme);
                    // Reuses the night-mode dialog layout, with the platform's generic alert title
                    // and a different message.
                    dialog.setContentView(R.layout.dialog_notte);
                    TextView title = (TextView) dialog.findViewById(R.id.titleNotteDialog);
                    TextView message = (TextView) dialog.findViewById(R.id.messageNotteDialog);
                    CheckBox check = (CheckBox) dialog.findViewById(R.id.notteCheckBox);
                    title.setText(getResources().getString(android.R.string.dialog_alert_title));
                    message.setText(getResources().getString(R.string.warningDayDream));
                    check.setText(getResources().getString(R.string.textCheckBox));
                    // Stores 'daydreamDialog' on each change of the tick. Once it is true, later
                    // taps skip the warning and open settings directly.
                    check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                sharedPrefs.edit().putBoolean("daydreamDialog", true).apply();
                            } else {
                                sharedPrefs.edit().putBoolean("daydreamDialog", false).apply();
                            }
                        }
                    });

                    TextView ok = (TextView) dialog.findViewById(R.id.okNotteDialog);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before launching, so it is gone when the
                            // user comes back.
                            dialog.dismiss();
                            Intent intent;
                            // ACTION_DREAM_SETTINGS exists from API 18; earlier releases fall back
                            // to the display settings screen.
                            if (Build.VERSION.SDK_INT >= 18) {
                                intent = new Intent(Settings.ACTION_DREAM_SETTINGS);
                            } else {
                                intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                            }
                            // startActivity throws ActivityNotFoundException when nothing handles
                            // the intent. The catch shows an alert with an explanation instead of
                            // letting the exception end the activity.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingsActivity.this);
                                alertDialogBuilder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                alertDialogBuilder.setMessage(getResources().getString(R.string.noDayDream));
                                alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                                alertDialogBuilder.show();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // Warning suppressed: same launch and the same fallback alert as the OK
                    // handler above, without the dialog.
                    Intent intent;
                    if (Build.VERSION.SDK_INT >= 18) {
                        intent = new Intent(Settings.ACTION_DREAM_SETTINGS);
                    } else {
                        intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                    }
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingsActivity.this);
                        alertDialogBuilder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                        alertDialogBuilder.setMessage(getResources().getString(R.string.noDayDream));
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                        alertDialogBuilder.show();
                    }
                }
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the privacy policy page in whichever app handles web links.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.iubenda.com/privacy-policy/00000000"));
                startActivity(i);

            }
        });

        cookie.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the cookie policy page the same way.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.iubenda.com/privacy-policy/00000000/cookie-policy"));
                startActivity(i);

            }
        });

        proVersion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                try {
                    // First tries the store app's own URI scheme. If no app handles it, the catch
                    // retries with the web address of the same store listing.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.pelteria.app.huge80sclockPro"));
                    i.addFlags(0x48080000);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.pelteria.app.huge80sclockPro"));
                    i.addFlags(0x48080000);
                    startActivity(i);
                }
            }
        });

        // Height in pixels of a banner on this screen. It serves as the initial bottom margin, so
        // the list is not covered by the banner area before an ad loads.
        int mBottomMarginSmall = (int) (AdSize.SMART_BANNER.getHeightInPixels(this));

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // System display density converts dp to pixels. At a density of 2.0, for example, 24, 64
        // and 32 dp become 48, 128 and 64 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        final ScrollView scrollSettings = (ScrollView) findViewById(R.id.scrollSettings);
        // The bottom margin reserves the banner height until onAdLoaded replaces it.
        params.setMargins((int) (24 * scale), (int) (64 * scale), (int) (32 * scale), mBottomMarginSmall);
        scrollSettings.setLayoutParams(params);

        /* ADMOB */

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Must be assigned here for onDestroy, which calls destroy on this field.
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        // The callbacks only print their events, except onAdLoaded, which also rearranges the
        // list's layout.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
                System.out.println("tutto ok ad aperto");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // After a failure the bottom margin keeps the reserved banner height, so the list
                // layout stays unchanged.
                System.out.println("errore ad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                System.out.println("tutto ok ad caricato");
                // Once an ad is loaded, the list is placed above the ad view by the ABOVE rule.
                // Because that rule keeps the list clear of the banner, the reserved margin
                // shrinks to a flat 8 px, which is not scaled by density.
                params.setMargins((int) (24 * scale), (int) (64 * scale), (int) (32 * scale), 8);
                params.addRule(RelativeLayout.ABOVE, R.id.adView);
                scrollSettings.setLayoutParams(params);
            }
        });
    }

    /**
     * Releases the banner's resources together with the activity. This relies on mAdView having
     * been assigned at the end of onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdView.destroy();
    }
}
