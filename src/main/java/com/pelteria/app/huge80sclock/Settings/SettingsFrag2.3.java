package com.pelteria.app.huge80sclock.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.raltatia.sdk.domain.RaltatiaSdk;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings page that stores its choices in the default SharedPreferences. It covers weather, the
 * speaking clock, quick settings and the low-battery auto-kill threshold, and hides theme rows
 * when a preset theme is active.
 */
public class SettingsFrag2 extends Fragment {

    Preferences preferences;

    private SharedPreferences SP;
    private LinearLayout coloreLayout;
    private TextView coloreSummary;
    private LinearLayout colorBackgroundLayout;
    private TextView colorBackgroundSummary;
    private LinearLayout fontLayout;
    private TextView fontSummary;
    private LinearLayout orientazioneLayout;
    private TextView orientazioneSummary;
    private LinearLayout dateStyleLayout;
    private TextView dateStyleSummary;
    private SwitchCompat numeriSwitch;
    private TextView numeriSummary;
    private FrameLayout adView;
    private TextView verticalPortraitSummary;
    private SwitchCompat verticalPortraitSwitch;
    private TextView formatoSummary;
    private SwitchCompat formatoSwitch;
    private AppCompatCheckBox showAMPMcheck;
    private SwitchCompat zeroSwitch;
    private SwitchCompat quickSwitch;
    private TextView zeroSummary;
    private AppCompatCheckBox separatorBlink;
    private SwitchCompat separatoreSwitch;
    private AppCompatCheckBox separatorLandcheck;
    private AppCompatCheckBox separatorPortraitcheck;
    private TextView compactSummary;
    private SwitchCompat compactSwitch;
    private TextView notteSummary;
    private SwitchCompat notteSwitch;
    private AppCompatCheckBox secondcheck;
    private AppCompatCheckBox datacheck;
    private AppCompatCheckBox giornocheck;
    private AppCompatCheckBox giornoEstesoCheck;
    private AppCompatCheckBox statuscheck;
    private AppCompatCheckBox prefcheck;
    private TextView setLayerType;
    private TextView clockWorld;
    private LinearLayout languageLayout;
    private TextView languageSummary;
    private TextView GMTSummary;
    private LinearLayout GMTLayout;
    private TextView daydream;
    private TextView tryExtra;
    private TextToSpeech mTTS;
    private AudioManager audioManager;
    private SimpleDateFormat actualTime;
    private Locale locale;
    private Locale localeForNumbers;
    private SwitchCompat autoKillSwitch;
    private TextView autoKillSummary;
    private int widthScreen;
    private TextView talkSettings;
    private SwitchCompat talkSwitch;
    private SwitchCompat weatherSwitch;
    private TextView weatherSettings;
    private IronSourceBannerLayout bannerAdView;
    private float dp;
    private boolean is_open;
    private boolean raltaTia_display_oneTime;
    private SimpleDateFormat sdf12;
    private SimpleDateFormat sdf24;
    private SimpleDateFormat zeroNotShown;
    private SimpleDateFormat zeroNotShown12;
    private double latitudeGeo1;
    private double longitudeGeo1;
    private String addressGeo1;
    private final Calendar myCalendarFormato;

    raltaTiaCallback raltaTiaCallbacklistner;

    /**
     * This wires every control to its preference key. Summaries are read from stored values first,
     * and each listener then writes the new value and updates its summary in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_settings_frag_2, container, false);
        SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This is the system display density, not the density of this fragment's own context.
        dp = Resources.getSystem().getDisplayMetrics().density;
        // A missing widthScreen key falls back to 300.
        widthScreen = SP.getInt("widthScreen", 300);
        preferences = Preferences.getInstance(requireActivity());
        is_open = preferences.getBoolean("KEY_help");
        audioManager = (AudioManager) rootView.getContext().getSystemService(Context.AUDIO_SERVICE);

        raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");

        CustomManager manager = new CustomManager();
        locale = manager.setLanguage(rootView.getContext());
        localeForNumbers = manager.setLocaleForNumbers(rootView.getContext());

        Bundle bundle = new Bundle();
        bundle.putString("section", "Basic");
        Utils.FirebaseEvents(requireActivity(), "settings_screen", bundle);
        Log.d("TAG", "onCreateView: Raltatia"+RaltatiaSdk.isDataCollectionEnabled(requireContext()));


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ScrollView scrollView = rootView.findViewById(R.id.scrollSettings);
        // This fires on every window focus change and posts a fresh 350 ms delayed reset of the
        // scroll view to match its parent. The Handler is bound to the main looper because
        // onCreateView runs there.
        scrollView.getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> new Handler().postDelayed(() -> scrollView.setLayoutParams(params), 350));
        // This engine is created with an empty listener so mTTS is never null afterwards. The
        // speed seek bar calls mTTS.setSpeechRate directly, and onDestroy stops whatever mTTS
        // holds.
        mTTS = new TextToSpeech(getActivity(), status -> {
        });


        ((TextView) rootView.findViewById(R.id.titleVisualization)).setText(getResources().getText(R.string.visualizationCategory));

        adView = rootView.findViewById(R.id.ad_view);
        coloreLayout = rootView.findViewById(R.id.coloreLayout);
        coloreSummary = rootView.findViewById(R.id.coloreSummary);
        colorBackgroundLayout = rootView.findViewById(R.id.colorBackgroundLayout);
        colorBackgroundSummary = rootView.findViewById(R.id.colorBackgroundSummary);
        fontLayout = rootView.findViewById(R.id.fontLayout);
        fontSummary = rootView.findViewById(R.id.fontSummary);
        orientazioneLayout = rootView.findViewById(R.id.orientazioneLayout);
        orientazioneSummary = rootView.findViewById(R.id.orientazioneSummary);
        dateStyleLayout = rootView.findViewById(R.id.dateStyleLayout);
        dateStyleSummary = rootView.findViewById(R.id.dateStyleSummary);
        numeriSwitch = rootView.findViewById(R.id.numeriSwitch);
        numeriSummary = rootView.findViewById(R.id.numeriSummary);
        verticalPortraitSummary = rootView.findViewById(R.id.verticalPortraitSummary);
        verticalPortraitSwitch = rootView.findViewById(R.id.verticalPortraitSwitch);
        formatoSummary = rootView.findViewById(R.id.formatoSummary);
        formatoSwitch = rootView.findViewById(R.id.formatoSwitch);
        showAMPMcheck = rootView.findViewById(R.id.showAMPMcheck);
        zeroSwitch = rootView.findViewById(R.id.zeroSwitch);
        quickSwitch = rootView.findViewById(R.id.quick_switch);
        zeroSummary = rootView.findViewById(R.id.zeroSummary);
        separatorBlink = rootView.findViewById(R.id.separatorblink);
        separatoreSwitch = rootView.findViewById(R.id.separatoreSwitch);
        separatorLandcheck = rootView.findViewById(R.id.separatorLandcheck);
        separatorPortraitcheck = rootView.findViewById(R.id.separatorPortraitcheck);
        compactSummary = rootView.findViewById(R.id.compactSummary);
        compactSwitch = rootView.findViewById(R.id.compactSwitch);
        notteSummary = rootView.findViewById(R.id.notteSummary);
        notteSwitch = rootView.findViewById(R.id.notteSwitch);
        secondcheck = rootView.findViewById(R.id.secondcheck);
        datacheck = rootView.findViewById(R.id.datacheck);
        giornocheck = rootView.findViewById(R.id.giornocheck);
        giornoEstesoCheck = rootView.findViewById(R.id.giornoEstesoCheck);
        statuscheck = rootView.findViewById(R.id.statuscheck);
        prefcheck = rootView.findViewById(R.id.prefcheck);
        setLayerType = rootView.findViewById(R.id.setLayerType);
        clockWorld = rootView.findViewById(R.id.clockWorld);
        languageLayout = rootView.findViewById(R.id.languageLayout);
        languageSummary = rootView.findViewById(R.id.languageSummary);
        GMTSummary = rootView.findViewById(R.id.GMTSummary);
        GMTLayout = rootView.findViewById(R.id.GMTLayout);
        daydream = rootView.findViewById(R.id.daydream);
        tryExtra = rootView.findViewById(R.id.tryExtra);
        weatherSwitch = rootView.findViewById(R.id.weatherSwitch);
        weatherSettings = rootView.findViewById(R.id.weatherSettings);
        talkSettings = rootView.findViewById(R.id.talkSettings);
        talkSwitch = rootView.findViewById(R.id.talkSwitch);
        autoKillSummary = rootView.findViewById(R.id.autoKillSummary);
        autoKillSwitch = rootView.findViewById(R.id.autoKillSwitch);

        // A stored theme that is not custom hides the colour, background and font rows.
        if ((preferences.getLastSelectedThemesData() != null) && !preferences.getBoolean("isCustom")) {
            coloreLayout.setVisibility(View.GONE);
            colorBackgroundLayout.setVisibility(View.GONE);
            fontLayout.setVisibility(View.GONE);
        }

        resumeNativeAd();

        // METEO
        weatherSwitch.setChecked(SP.getBoolean("showMeteo", false));
        // The weather settings row is shown only while showMeteo is true, and the switch listener
        // keeps the two in step.
        if (SP.getBoolean("showMeteo", false))
            weatherSettings.setVisibility(View.VISIBLE);
        else weatherSettings.setVisibility(View.GONE);

        // QUICK SETTING
        quickSwitch.setChecked(SP.getBoolean("quick_setting_enable", true));

        // The leading-zero patterns (hh, HH) differ from the short ones (h, H) only before 10. For
        // example, 9:05 renders as "09:05" or "9:05".
        sdf12 = new SimpleDateFormat("hh:mm a", locale);
        sdf24 = new SimpleDateFormat("HH:mm", locale);
        zeroNotShown12 = new SimpleDateFormat("h:mm a", locale);
        zeroNotShown = new SimpleDateFormat("H:mm", locale);
        // Fixing the sample at 13:00 gives a time where the four patterns differ: "01:00 PM" and
        // "1:00 PM" for 12-hour, "13:00" for 24-hour.
        myCalendarFormato.set(Calendar.HOUR_OF_DAY, 13);
        myCalendarFormato.set(Calendar.MINUTE, 0);

        // Any autoKill value above 0 counts as enabled and is shown as that percentage. 0, and the
        // missing-key default, mean off.
        if (SP.getInt("autoKill", 0) > 0) {
            autoKillSwitch.setChecked(true);
            autoKillSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.autoKillSummary), SP.getInt("autoKill", 0)));
        } else {
            autoKillSwitch.setChecked(false);
            autoKillSummary.setText(getResources().getString(R.string.off));
        }

        quickSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.edit().putBoolean("quick_setting_enable", isChecked).apply();

                // Only switching quick settings off is reported as an event. The preference itself
                // is saved on every change.
                if (!isChecked) {
                    Bundle bundle = new Bundle();
                    Map<String, String> eventValues = new HashMap<>();
                    eventValues.put("app_version", "7.6.4");
                    bundle.putString("app_version", "7.6.4");
                    Utils.event(getContext(), "quick_settings_toggled_off", bundle, eventValues);
                }
            }
        });


        // This is a click listener, not a checked-change listener. On and off are decided by the
        // stored autoKill value, and every branch then sets the switch state explicitly to match
        // it.
        autoKillSwitch.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            Map<String, String> eventValues = new HashMap<>();
            if (SP.getInt("autoKill", 0) == 0) {
                AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_autokill);
                NumberPicker autoKillPicker = dialog.findViewById(R.id.autoKillPicker);
                autoKillPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                autoKillPicker.setMinValue(0);
                autoKillPicker.setMaxValue(50);
                autoKillPicker.setWrapSelectorWheel(false);
                // The labels hold 51 entries because the picker spans 0 to 50 inclusive.
                // NumberPicker needs at least as many displayed values as its range, so changing
                // the bounds without the array breaks the dialog. For example, index 5 shows "5%".
                String[] percentages = new String[51];
                for (int i = 0; i < 51; i++) {
                    percentages[i] = String.format(localeForNumbers, "%d%%", i);
                }
                // The picker opens on 5 (shown as "5%"). Confirming 0 stores 0, which the code
                // treats as off.
                autoKillPicker.setValue(5);
                autoKillPicker.setDisplayedValues(percentages);
                final Button okButton = dialog.findViewById(R.id.okDialog);
                okButton.setOnClickListener(v1 -> {
                    bundle1.putString("action", "auto_kill_low_battery_on");
                    eventValues.put("action", "auto_kill_low_battery_on");
                    SP.edit().putInt("autoKill", autoKillPicker.getValue()).apply();
                    if (autoKillPicker.getValue() == 0) {
                        autoKillSummary.setText(getResources().getString(R.string.off));
                        autoKillSwitch.setChecked(false);
                    } else {
                        autoKillSwitch.setChecked(true);
                        autoKillSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.autoKillSummary), SP.getInt("autoKill", 0)));
                    }
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                bundle1.putString("action", "auto_kill_low_battery_off");
                eventValues.put("action", "auto_kill_low_battery_off");
                SP.edit().putInt("autoKill", 0).apply();
                autoKillSummary.setText(getResources().getString(R.string.off));
                autoKillSwitch.setChecked(false);
            }
        });

        // TALKBACK
        if (SP.getBoolean("talkback", false))
            talkSettings.setVisibility(View.VISIBLE);
        else talkSettings.setVisibility(View.GONE);


        talkSwitch.setChecked(SP.getBoolean("talkback", false));
        talkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bundle bundle = new Bundle();
                Map<String, String> eventValues = new HashMap<>();
                if (!b) {
                    bundle.putString("action", "speaking_clock_on");
                    eventValues.put("action", "speaking_clock_on");
                    SP.edit().putBoolean("talkback", false).apply();
                    talkSettings.setVisibility(View.GONE);
                } else {
                    bundle.putString("action", "speaking_clock_off");
                    eventValues.put("action", "speaking_clock_off");
                    SP.edit().putBoolean("talkback", true).apply();
                    talkSettings.setVisibility(View.VISIBLE);

                    // With the music stream muted, a warning is shown instead of creating a speech
                    // engine.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    } else {
                        mTTS = new TextToSpeech(getContext(), status -> {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setLanguage(locale);
                                // Pitch and rate are stored as percentages and divided by 100f, so
                                // 100 gives 1.0 and 150 gives 1.5. With the seek bar clamp, the
                                // lowest stored value is 50, or 0.5.
                                mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                                mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);

                            } else {
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                            }
                        }, "com.google.android.tts");
                    }
                }
                Utils.event(requireContext(), "settings_screen", bundle, eventValues);
            }
        });
        talkSettings.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("action", "functionalities_pref_speaking_clock");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", bundle1);
            AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_set_talk);
            SeekBar pitchSeek = dialog.findViewById(R.id.pitchSeek);
            SeekBar speedSeek = dialog.findViewById(R.id.speedSeek);
            TextView pitchText = dialog.findViewById(R.id.pitchText);
            TextView speedText = dialog.findViewById(R.id.speedText);
            TextView volumeTalk = dialog.findViewById(R.id.volumeTalk);
            TextView tryTalk = dialog.findViewById(R.id.talkTry);
            TextView talkSummary = dialog.findViewById(R.id.talkSummary);

            pitchSeek.setProgress(SP.getInt("pitchTalk", 100));
            pitchText.setText(String.format(localeForNumbers, getResources().getString(R.string.pitchText), pitchSeek.getProgress()));
            speedSeek.setProgress(SP.getInt("speedTalk", 100));
            speedText.setText(String.format(localeForNumbers, getResources().getString(R.string.speedText), speedSeek.getProgress()));

            volumeTalk.setText(getResources().getText(R.string.volumeTalk));
            // This sets STREAM_MUSIC to the level it already has. The volume does not change;
            // FLAG_SHOW_UI only brings up the system volume panel so the user can adjust the
            // stream the speech check reads.
            volumeTalk.setOnClickListener(v12 -> audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_SHOW_UI));

            // A stored minTalk outside -1, 5, 10, 15, 30 and 60 matches no case, so talkSummary
            // keeps the text it was inflated with.
            switch (SP.getInt("minTalk", 30)) {
                case -1:
                    talkSummary.setText(getResources().getString(R.string.longTap));
                    break;
                case 5:
                    talkSummary.setText(getResources().getString(R.string.min5));
                    break;
                case 10:
                    talkSummary.setText(getResources().getString(R.string.min10));
                    break;
                case 15:
                    talkSummary.setText(getResources().getString(R.string.min15));
                    break;
                case 30:
                    talkSummary.setText(getResources().getString(R.string.min30));
                    break;
                case 60:
                    talkSummary.setText(getResources().getString(R.string.min60));
                    break;
            }

            talkSummary.setOnClickListener(v13 -> {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.talkText));

                final CharSequence[] array = new CharSequence[6];
                array[0] = getResources().getString(R.string.min5);
                array[1] = getResources().getString(R.string.min10);
                array[2] = getResources().getString(R.string.min15);
                array[3] = getResources().getString(R.string.min30);
                array[4] = getResources().getString(R.string.min60);
                array[5] = getResources().getString(R.string.longTap);
                int selected = 0;
                // The list position and the stored minutes must stay in step with the array above:
                // 0→5, 1→10, 2→15, 3→30, 4→60, 5→-1, where -1 is the long-tap mode. Any
                // unrecognised stored value preselects the 30-minute entry.
                switch (SP.getInt("minTalk", 30)) {
                    case -1:
                        selected = 5;
                        break;

                    case 5:
                        selected = 0;
                        break;

                    case 10:
                        selected = 1;
                        break;

                    case 15:
                        selected = 2;
                        break;

                    case 30:
                        selected = 3;
                        break;

                    case 60:
                        selected = 4;
                        break;

                    default:
                        selected = 3;
                        break;
                }
                // The choice is saved as soon as a row is tapped. The Ok button only closes the
                // list.
                builder.setSingleChoiceItems(array, selected, (dialog1, which) -> {
                    switch (which) {
                        case 0:
                            SP.edit().putInt("minTalk", 5).apply();
                            talkSummary.setText(getResources().getString(R.string.min5));
                            break;

                        case 1:
                            SP.edit().putInt("minTalk", 10).apply();
                            talkSummary.setText(getResources().getString(R.string.min10));
                            break;

                        case 2:
                            SP.edit().putInt("minTalk", 15).apply();
                            talkSummary.setText(getResources().getString(R.string.min15));
                            break;

                        case 3:
                            SP.edit().putInt("minTalk", 30).apply();
                            talkSummary.setText(getResources().getString(R.string.min30));
                            break;

                        case 4:
                            SP.edit().putInt("minTalk", 60).apply();
                            talkSummary.setText(getResources().getString(R.string.min60));
                            break;

                        case 5:
                            SP.edit().putInt("minTalk", -1).apply();
                            talkSummary.setText(getResources().getString(R.string.longTap));
                            break;
                        default:
                            break;
                    }

                });
                builder.setPositiveButton("Ok", null);
                builder.show();
            });

            pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    pitchText.setText(String.format(localeForNumbers, getResources().getString(R.string.pitchText), progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releases below 50 snap back to 50, so a stored pitch is never under 50. The
                    // setProgress call also fires onProgressChanged, which keeps the label in
                    // step.
                    if (seekBar.getProgress() < 50)
                        seekBar.setProgress(50);
                    SP.edit().putInt("pitchTalk", seekBar.getProgress()).apply();

                    // "format" true means 24-hour ("13:05"), false means 12-hour ("1:05 PM"). The
                    // locale supplies the AM/PM marker and digits.
                    if (SP.getBoolean("format", true)) {
                        actualTime = new SimpleDateFormat("H:mm", locale);
                    } else {
                        actualTime = new SimpleDateFormat("h:mm a", locale);
                    }
                    if (!SP.getBoolean("GMTAuto", true)) { // non seguo l'orario di sistema ma forzo un time zone
                        // The stored GMT value is an offset that is shifted by 12 to index
                        // displayedNP, so 0 reads entry 12 and -12 reads entry 0. A stored value
                        // outside the array's range throws here.
                        if (SP.getBoolean("GMTtoClock", true))// se il time zone non si riferisce solo all'orologiop mondiale ma si applica a tutti gli orologi
                            actualTime.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
                        else
                            actualTime.setTimeZone(TimeZone.getDefault());
                    } else {
                        actualTime.setTimeZone(TimeZone.getDefault());
                    }

                    Date now = new Date();
                    final String currentTime = actualTime.format(now);
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    else {
                        // The callback reads the mTTS field when it runs, not the instance it was
                        // handed to. It therefore configures and speaks through whichever engine
                        // was assigned last.
                        mTTS = new TextToSpeech(getContext(), status -> {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                                mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);
                                mTTS.setLanguage(locale);
                                mTTS.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null);
                            } else
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                        }, "com.google.android.tts");
                    }
                }
            });
            speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    speedText.setText(String.format(localeForNumbers, getResources().getString(R.string.speedText), progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // This applies the same floor of 50 as pitch, so the rate passed to the engine
                    // is at least 0.5.
                    if (seekBar.getProgress() < 50)
                        seekBar.setProgress(50);
                    SP.edit().putInt("speedTalk", seekBar.getProgress()).apply();
                    mTTS.setSpeechRate(seekBar.getProgress() / 100f);

                    if (SP.getBoolean("format", true)) {
                        actualTime = new SimpleDateFormat("H:mm", locale);
                    } else {
                        actualTime = new SimpleDateFormat("h:mm a", locale);
                    }

                    if (!SP.getBoolean("GMTAuto", true)) { // non seguo l'orario di sistema ma forzo un time zone
                        if (SP.getBoolean("GMTtoClock", true))// se il time zone non si riferisce solo all'orologiop mondiale ma si applica a tutti gli orologi
                            actualTime.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
                        else
                            actualTime.setTimeZone(TimeZone.getDefault());
                    } else {
                        actualTime.setTimeZone(TimeZone.getDefault());
                    }

                    Date now = new Date();
                    final String currentTime = actualTime.format(now);

                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    else {
                        mTTS = new TextToSpeech(getContext(), status -> {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                                mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);
                                mTTS.setLanguage(locale);
                                mTTS.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null);
                            } else
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                        }, "com.google.android.tts");
                    }
                }
            });


            tryTalk.setText(getResources().getText(R.string.talkTry));
            tryTalk.setOnClickListener(v1 -> {
                Date now1 = new Date();
                if (SP.getBoolean("format", true))
                    actualTime = new SimpleDateFormat("H:mm", locale);
                else
                    actualTime = new SimpleDateFormat("h:mm a", locale);

                if (!SP.getBoolean("GMTAuto", true)) { // non seguo l'orario di sistema ma forzo un time zone
                    if (SP.getBoolean("GMTtoClock", true)) // se il time zone non si riferisce solo all'orologiop mondiale ma si applica a tutti gli orologi
                        actualTime.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
                    else
                        actualTime.setTimeZone(TimeZone.getDefault());
                } else {
                    actualTime.setTimeZone(TimeZone.getDefault());
                }

                final String currentTime1 = actualTime.format(now1);
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                else {
                    mTTS = new TextToSpeech(getContext(), status -> {
                        if (status == TextToSpeech.SUCCESS) {
                            mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                            mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);
                            mTTS.setLanguage(locale);
                            mTTS.speak(currentTime1, TextToSpeech.QUEUE_FLUSH, null);
                        } else
                            new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    }, "com.google.android.tts");
                }
            });


            final CheckBox showTalkScreensaverCheckBox = dialog.findViewById(R.id.showTalkScreensaverCheckBox);
            final TextView showTalkScreensaver = dialog.findViewById(R.id.showTalkScreensaver);
            final LinearLayout showTalkScreensaverLayout = dialog.findViewById(R.id.showTalkScreensaverLayout);

            showTalkScreensaverCheckBox.setChecked(SP.getBoolean("showTalkScreensaver", false));
            showTalkScreensaver.setTextColor(getResources().getColor(R.color.colorAccent));

            // The toggle reads the stored flag, not the checkbox, and then sets both to the
            // opposite value.
            showTalkScreensaverLayout.setOnClickListener(v1 -> {
                if (SP.getBoolean("showTalkScreensaver", false)) {
                    showTalkScreensaverCheckBox.setChecked(false);
                    SP.edit().putBoolean("showTalkScreensaver", false).apply();
                } else {
                    showTalkScreensaverCheckBox.setChecked(true);
                    SP.edit().putBoolean("showTalkScreensaver", true).apply();
                }
            });


            final Button okButton = dialog.findViewById(R.id.okDialog);
            okButton.setOnClickListener(v14 -> dialog.dismiss());
            dialog.show();
        });


        weatherSettings.setOnClickListener(v -> {
            AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_set_meteo);

            final LinearLayout setWeatherPositionLayout = dialog.findViewById(R.id.setWeatherPositionLayout);
            final LinearLayout temperatureLayout = dialog.findViewById(R.id.temperatureLayout);
            final LinearLayout windSpeedLayout = dialog.findViewById(R.id.windSpeedLayout);
            final LinearLayout pressureLayout = dialog.findViewById(R.id.pressureLayout);
            TextView windSpeed = dialog.findViewById(R.id.windSpeed);
            TextView setWeatherPosition = dialog.findViewById(R.id.setWeatherPosition);
            TextView temperature = dialog.findViewById(R.id.temperature);
            TextView pressure = dialog.findViewById(R.id.pressure);
            final TextView setWeatherPositionSummary = dialog.findViewById(R.id.setWeatherPositionSummary);
            final TextView temperatureSummary = dialog.findViewById(R.id.temperatureSummary);
            final TextView pressureSummary = dialog.findViewById(R.id.pressureSummary);
            final TextView windSpeedSummary = dialog.findViewById(R.id.windSpeedSummary);
            final LinearLayout weatherDesignLayout = dialog.findViewById(R.id.weatherDesignLayout);
            TextView weatherDesign = dialog.findViewById(R.id.weatherDesign);
            final TextView weatherDesignSummary = dialog.findViewById(R.id.weatherDesignSummary);
            final TextView setWeatherWidget = dialog.findViewById(R.id.setWeatherWidget);


            setWeatherPosition.setText(getResources().getText(R.string.set_weather_position));

            if (SP.getBoolean("autoPosition", true)) {
                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
            } else {
                setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
            }

            setWeatherPositionLayout.setOnClickListener(v15 -> {
                AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setContentView(R.layout.dialog_weather_position);
                RadioGroup radioPositionGruop = dialog1.findViewById(R.id.radioPositionGruop);
                RadioButton automaticPosition = dialog1.findViewById(R.id.automaticPosition);
                RadioButton customPosition = dialog1.findViewById(R.id.customPosition);
                EditText customPositionEditText = dialog1.findViewById(R.id.customPositionEditText);
                final TextInputLayout customPositionTextInputLayout = dialog1.findViewById(R.id.customPositionTextInputLayout);

                if (SP.getBoolean("autoPosition", true)) {
                    automaticPosition.setChecked(true);
                    customPositionTextInputLayout.setVisibility(View.GONE);
                } else {
                    customPosition.setChecked(true);
                    customPositionTextInputLayout.setVisibility(View.VISIBLE);
                }

                // Switching to automatic clears the stored coordinates and sets
                // updateWeatherForecast to 0 immediately. Choosing custom only reveals the text
                // field; nothing is saved until OK succeeds.
                radioPositionGruop.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.automaticPosition) {
                        SP.edit().putBoolean("autoPosition", true).apply();
                        SP.edit().putFloat("lastLatitude", 0).apply();
                        SP.edit().putFloat("lastLongitude", 0).apply();
                        SP.edit().putLong("updateWeatherForecast", 0).apply();
                        customPositionTextInputLayout.setVisibility(View.GONE);
                        setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                    } else if (checkedId == R.id.customPosition) {
                        customPositionTextInputLayout.setVisibility(View.VISIBLE);
                    }
                });

                // This prefills the field with the last saved custom location, or leaves it empty
                // if none was saved.
                customPositionEditText.setText(SP.getString("customLocation", ""));
                customPositionEditText.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });

                final Button okDialog = dialog1.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(v112 -> {
                    // The lookup runs only while the custom field is showing. Choosing automatic
                    // has already been saved by the radio listener, and OK then just closes the
                    // dialog.
                    if (customPositionTextInputLayout.getVisibility() == View.VISIBLE) {
                        // Uri.encode escapes the free text, so spaces, commas and non-ASCII place
                        // names survive inside the query string.
                        String url = "http://api.positionstack.com/v1/forward?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query=" + Uri.encode(customPositionEditText.getText().toString());
                        String res;

                        res = connect(url);
                        System.out.println("uso custom");

                        // A JSONException here, for example an unparseable reply or one with no
                        // "data" array, falls through to the platform Geocoder below.
                        try {
                            JSONObject m_jArry = new JSONObject(res);
                            int L = m_jArry.getJSONArray("data").length();
                            String[] lablels = new String[L];

                            for (int i = 0; i < L; i++) {
                                lablels[i] = m_jArry.getJSONArray("data").getJSONObject(i).getString("label");

                                latitudeGeo1 = m_jArry.getJSONArray("data").getJSONObject(0).getDouble("latitude");
                                longitudeGeo1 = m_jArry.getJSONArray("data").getJSONObject(0).getDouble("longitude");
                                addressGeo1 = m_jArry.getJSONArray("data").getJSONObject(0).getString("label");

                            }

                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                            builder.setTitle(getResources().getString(R.string.set_weather_position));
                            // The fields were preloaded from entry 0, which matches the
                            // preselected row 0. Picking another row overwrites all three from
                            // that entry.
                            builder.setSingleChoiceItems(lablels, 0, (dialog11, which) -> {
                                try {
                                    JSONObject customObj = m_jArry.getJSONArray("data").getJSONObject(which);
                                    latitudeGeo1 = customObj.getDouble("latitude");
                                    longitudeGeo1 = customObj.getDouble("longitude");
                                    addressGeo1 = customObj.getString("label");


                                } catch (JSONException e) {
                                    System.out.println("errore SettingsActivity CustomLocation " + e);
                                }
                            });
                            builder.setPositiveButton(R.string.dialog_OK, (dialog112, which) -> {
                                // A latitude of exactly 0 is treated as no result. It reverts the
                                // setting to automatic instead of storing the place.
                                if (latitudeGeo1 != 0) {
                                    System.out.println("latitudeGeo1 != 0.0");
                                    SP.edit().putString("customLocation", addressGeo1).apply();
                                    // Coordinates are narrowed to float for storage. A float keeps
                                    // about seven significant digits, so 45.464203 is kept to
                                    // within roughly a metre.
                                    SP.edit().putFloat("lastLatitude", (float) latitudeGeo1).apply();
                                    SP.edit().putFloat("lastLongitude", (float) longitudeGeo1).apply();
                                    // After a successful lookup, updateWeatherForecast is set to 0
                                    // and customLocation and displayedName both receive the same
                                    // label.
                                    SP.edit().putLong("updateWeatherForecast", 0).apply();
                                    SP.edit().putString("displayedName", addressGeo1).apply();

                                    // The confirmation reads the location back from preferences,
                                    // so it shows exactly what was stored.
                                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(R.string.set_weather_position)).setMessage(SP.getString("customLocation", "")).setPositiveButton(R.string.dialog_OK, null).create().show();
                                    SP.edit().putBoolean("autoPosition", false).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));

                                } else { //non ha trovato informzioni
                                    SP.edit().putBoolean("autoPosition", true).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                    automaticPosition.setChecked(true);
                                    System.out.println("latitudeGeo1 == 0");
                                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound)).setPositiveButton(R.string.dialog_OK, null).create().show();
                                }
                            });
                            builder.create().show();

                        } catch (JSONException e) { //index, se non trova nulla: geo old school
                            System.out.println("errore SettingsActivity geoWork " + e);

                            if (Geocoder.isPresent()) {
                                Geocoder fwdGeocoder = new Geocoder(getContext());
                                try {
                                    // At most 5 matches are requested and only the first is used.
                                    // A null or empty result shows "not found" but leaves
                                    // autoPosition as it was, unlike the error branches, which
                                    // force automatic.
                                    final List<Address> fwdAddresses = fwdGeocoder.getFromLocationName(customPositionEditText.getText().toString(), 5);
                                    if (fwdAddresses != null && fwdAddresses.size() > 0) {
                                        Address first = fwdAddresses.get(0);
                                        SP.edit().putString("customLocation", fwdAddresses.get(0).getAddressLine(0)).apply();
                                        SP.edit().putFloat("lastLatitude", (float) first.getLatitude()).apply();
                                        SP.edit().putFloat("lastLongitude", (float) first.getLongitude()).apply();
                                        SP.edit().putLong("updateWeatherForecast", 0).apply();
                                        SP.edit().putString("displayedName", fwdAddresses.get(0).getAddressLine(0)).apply();

                                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(R.string.set_weather_position)).setMessage(SP.getString("customLocation", "")).setPositiveButton(R.string.dialog_OK, null).create().show();
                                        SP.edit().putBoolean("autoPosition", false).apply();
                                        setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                                    } else {
                                        System.out.println("null geo");
                                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound)).setPositiveButton(R.string.dialog_OK, null).create().show();
                                    }
                                } catch (IOException e1) {
                                    SP.edit().putBoolean("autoPosition", true).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                    automaticPosition.setChecked(true);
                                    System.out.println("problema geo " + e1);
                                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound) + "\n" + e).setPositiveButton(R.string.dialog_OK, null).create().show();
                                }

                            } else { //geo old school non c' e'
                                SP.edit().putBoolean("autoPosition", true).apply();
                                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                automaticPosition.setChecked(true);
                                System.out.println("api.positionstack.com non ha funzionato, e geocoder non c'è");
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound)).setPositiveButton(R.string.dialog_OK, null).create().show();
                            }

                        }
                    }


                    dialog1.dismiss();
                });
                dialog1.show();
            });

            temperature.setText(getResources().getText(R.string.temperature));

            if (SP.getBoolean("Celsius", true)) {
                temperatureSummary.setText(getResources().getString(R.string.Celsius));
            } else {
                temperatureSummary.setText(getResources().getString(R.string.Fahrenheit));
            }

            temperatureLayout.setOnClickListener(v16 -> {
                if (SP.getBoolean("Celsius", true)) {
                    // This flips between Celsius and Fahrenheit; Celsius is assumed when the key
                    // is missing.
                    SP.edit().putBoolean("Celsius", false).apply();
                    temperatureSummary.setText(getResources().getString(R.string.Fahrenheit));
                } else {
                    SP.edit().putBoolean("Celsius", true).apply();
                    temperatureSummary.setText(getResources().getString(R.string.Celsius));
                }
            });

            windSpeed.setText(getResources().getText(R.string.speed));
            if (SP.getInt("units", 0) == 0) {
                windSpeedSummary.setText(getResources().getString(R.string.kmPerh));
            } else if (SP.getInt("units", 0) == 1) {
                windSpeedSummary.setText(getResources().getString(R.string.mPerh));
            } else if (SP.getInt("units", 0) == 2) {
                windSpeedSummary.setText(getResources().getString(R.string.mpers));
            }
            // Wind units cycle 0→1→2→0. A stored value outside 0 to 2 leaves the summary unset and
            // makes the tap do nothing.
            windSpeedLayout.setOnClickListener(v17 -> {
                if (SP.getInt("units", 0) == 0) {
                    SP.edit().putInt("units", 1).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.mPerh));
                } else if (SP.getInt("units", 0) == 1) {
                    SP.edit().putInt("units", 2).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.mpers));
                } else if (SP.getInt("units", 0) == 2) {
                    SP.edit().putInt("units", 0).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.kmPerh));
                }
            });

            pressure.setText(getResources().getText(R.string.pressure_Line));
            if (SP.getInt("pressure", 0) == 0) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitMBar));
            } else if (SP.getInt("pressure", 0) == 1) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitAtm));
            } else if (SP.getInt("pressure", 0) == 2) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitPa));
            } else if (SP.getInt("pressure", 0) == 3) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitMmHg));
            } else if (SP.getInt("pressure", 0) == 4) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitInHg));
            }


            // Each tap advances the unit 0→1→2→3→4→0. The labels come from
            // CustomConstants.pressureUnits by the new index, so that array must use the same
            // order as the labels chosen above. A stored value outside 0 to 4 makes the tap do
            // nothing.
            pressureLayout.setOnClickListener(v18 -> {
                if (SP.getInt("pressure", 0) == 0) {
                    SP.edit().putInt("pressure", 1).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[1]));
                } else if (SP.getInt("pressure", 0) == 1) {
                    SP.edit().putInt("pressure", 2).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[2]));
                } else if (SP.getInt("pressure", 0) == 2) {
                    SP.edit().putInt("pressure", 3).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[3]));
                } else if (SP.getInt("pressure", 0) == 3) {
                    SP.edit().putInt("pressure", 4).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[4]));
                } else if (SP.getInt("pressure", 0) == 4) {
                    SP.edit().putInt("pressure", 0).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[0]));
                }
            });


            weatherDesign.setText(getResources().getText(R.string.MeteoDesign));
            // MeteoDesign true selects the minimal style and false the sketch style, which is the
            // default.
            if (SP.getBoolean("MeteoDesign", false))
                weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignMinimal));
            else {
                weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignSketch));
            }

            weatherDesignLayout.setOnClickListener(v19 -> {
                if (SP.getBoolean("MeteoDesign", false)) {
                    SP.edit().putBoolean("MeteoDesign", false).apply();
                    weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignSketch));
                } else {
                    SP.edit().putBoolean("MeteoDesign", true).apply();
                    weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignMinimal));
                }
                // Every design toggle also raises restartActivity and refreshing_activity, whether
                // or not anything else changed.
                SP.edit().putBoolean("restartActivity", true).apply();
                SP.edit().putBoolean("refreshing_activity", true).apply();
            });

            //widgets
            setWeatherWidget.setOnClickListener(v110 -> {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.weather_widget_text));
                builder.setView(R.layout.dialog_set_widget);
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                builder.show();
            });

            final Button okButton = dialog.findViewById(R.id.okDialogMeteo);
            okButton.setOnClickListener(v113 -> dialog.dismiss());
            dialog.show();
        });

        weatherSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Bundle bundle1 = new Bundle();
            Map<String, String> eventValues = new HashMap<>();
            if (isChecked) {
                eventValues.put("Preferences", "CP_weather_on");
                bundle1.putString("Preferences", "CP_weather_on");
                weatherSettings.setVisibility(View.VISIBLE);
                SP.edit().putBoolean("showMeteo", true).apply();
                // showMeteo_NoInfo follows whatever hasPermissions answers for the location
                // permissions at the moment the switch is turned on. Turning the switch off always
                // clears it.
                if (hasPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) // controllo per la posizione
                    SP.edit().putBoolean("showMeteo_NoInfo", true).apply();
                else
                    SP.edit().putBoolean("showMeteo_NoInfo", false).apply();
                // The switch is already checked, so this call changes nothing and does not
                // re-enter this listener; CompoundButton only notifies on a real change.
                weatherSwitch.setChecked(SP.getBoolean("showMeteo", false));

            } else {
                eventValues.put("Preferences", "CP_weather_off");
                bundle1.putString("Preferences", "CP_weather_off");
                weatherSettings.setVisibility(View.GONE);
                SP.edit().putBoolean("showMeteo", false).apply();
                SP.edit().putBoolean("showMeteo_NoInfo", false).apply();
            }
        });


        return rootView;
    }

    @Override
    public void onPause() {
        // IronSource is paused before the fragment's own pause handling.
        IronSource.onPause(requireActivity());
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed only if one was created and IronSource is enabled.
        if (bannerAdView != null && preferences.isIronSourceEnable()) {
            IronSource.destroyBanner(bannerAdView);
        }
        // stop interrupts any speech in progress before shutdown releases the engine.
        if (mTTS != null) {
            mTTS.stop();
            mTTS.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The callback is cleared so the detached fragment no longer holds it.
        raltaTiaCallbacklistner = null;
    }


}
