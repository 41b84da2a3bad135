/*
 * Builds the alarm section of the settings screen: it inflates the layout, binds summary rows to
 * values in the default SharedPreferences, and opens small dialogs that write those values back.
 * updateAlarm is the shared refresh step; it reads the system's next alarm, writes the alarm
 * summary and stores the "alarmSet" flag and creator package that the alarm-issue dialog reads
 * later. It runs at the end of onCreateView, when the fragment's menu becomes visible, after
 * returning from the clock app and after the offset dialog is confirmed. SP and alarmSummary are
 * assigned in onCreateView, so every path into updateAlarm depends on the view having been created
 * first.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.TryRoom_2;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.beldero.adhelper.core.NativeAdvancedModelHelper;
import com.beldero.adhelper.utils.NativeAdsSize;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import kotlin.Unit;

@SuppressLint("InflateParams")
public class SettingsFrag1 extends Fragment {

    private IronSourceBannerLayout bannerAdView;
    private Boolean isIronSourceFirstAdLoaded = true;
    private FrameLayout adView;
    /**
     * Builds the alarm time text for summaries and supplies the Locale used when formatting the
     * offset number.
     */
    private final CustomManager customManager = new CustomManager();
    private AudioManager audioManager;

    /**
     * Default shared preferences, assigned in onCreateView; holds show_alarm, showWithNoAlarm,
     * five, alarmOffset, alarmSet and bugAlarmCreatorPackage.
     */
    private SharedPreferences SP;
    private TextView fiveSummary, alarmSummary, alarmShownSummary;
    private Preferences preferences;

    private void loadNativeAd() {
        NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(requireActivity());
        nativeAdvancedModelHelper.loadNativeAdvancedAd(NativeAdsSize.Big, 1, adView, ad -> Unit.INSTANCE);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Only refreshes once the view exists, because updateAlarm writes to alarmSummary and SP,
        // which are set up in onCreateView; this re-reads the next alarm each time the page
        // becomes visible again.
        if (visible && getView() != null) {
            updateAlarm();
        }
    }


    /**
     * From Lollipop on, asks AlarmManager for the next AlarmClockInfo; when one exists it saves
     * its creator package, formats its trigger time into R.string.set_alarm_on and sets "alarmSet"
     * true, otherwise it shows R.string.set_alarm_off and sets "alarmSet" false. Below Lollipop it
     * uses the text CustomManager builds for time 0 and leaves "alarmSet" untouched.
     */
    private void updateAlarm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlarmManager alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
            AlarmManager.AlarmClockInfo alarmClockInfo = alarmManager.getNextAlarmClock();

            if (alarmClockInfo != null) {
                // The alarm's show intent may be absent, in which case reading its creator package
                // throws; the catch then overwrites the stored package with an empty string so the
                // issue dialog shows nothing for it.
                try {
                    SP.edit().putString("bugAlarmCreatorPackage", alarmManager.getNextAlarmClock().getShowIntent().getCreatorPackage()).apply();
                } catch (NullPointerException e) {
                    System.out.println("gestita NullPointerException " + e);
                    SP.edit().putString("bugAlarmCreatorPackage", "").apply();
                }

                long time = alarmClockInfo.getTriggerTime();
                String nextAlarm = customManager.buildAlarmTime(getContext(), time);
                alarmSummary.setText(String.format(getResources().getString(R.string.set_alarm_on), nextAlarm));
                SP.edit().putBoolean("alarmSet", true).apply();
            } else {
                alarmSummary.setText(getResources().getString(R.string.set_alarm_off));
                SP.edit().putBoolean("alarmSet", false).apply();
            }
        } else {
            String alarmSMS = customManager.buildAlarmTime(getContext(), 0);
            // An empty result means there is no alarm text, so the summary is cleared instead of
            // formatting an empty time into the "on" string.
            if (alarmSMS.isEmpty()) {
                alarmSummary.setText("");
            } else {
                alarmSummary.setText(String.format(getResources().getString(R.string.set_alarm_on), alarmSMS));
            }
        }
    }

    @SuppressLint({"SetTextI18n", "SourceLockedOrientationActivity"})
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater, ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        // The launcher is registered while the view is created, before the fragment starts, as the
        // Activity Result API requires; its callback re-runs updateAlarm when the user comes back
        // from the clock app, so an alarm set there shows at once.
        Intent newAlarmIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> updateAlarm());

        View view = inflater.inflate(R.layout.activity_settings_frag_1, container, false);

        audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ScrollView scrollSettings = view.findViewById(R.id.scrollSettings);
        // Each time the window gains or loses focus, the scroll view's layout params are reset to
        // fill its parent 250 ms later, posted through a Handler on the current thread's looper.
        Utils.addWindowFocusListener(scrollSettings, hasFocus -> new Handler().postDelayed(() -> scrollSettings.setLayoutParams(mainParams), 250));

        // SP must be assigned here, before updateAlarm and the listeners below run, because all of
        // them read or write it.
        SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferences = Preferences.getInstance(requireActivity());

        adView = view.findViewById(R.id.ad_view);
        LinearLayout svegliaLayout = view.findViewById(R.id.svegliaLayout);
        LinearLayout alarmShownLayout = view.findViewById(R.id.alarmShownLayout);
        LinearLayout fiveLayout = view.findViewById(R.id.fiveLayout);
        alarmSummary = view.findViewById(R.id.svegliaSummary);
        TextView volume = view.findViewById(R.id.volume);
        alarmShownSummary = view.findViewById(R.id.alarmShownSummary);

        fiveSummary = view.findViewById(R.id.fiveSummary);

        AppCompatCheckBox noAlarm = view.findViewById(R.id.showWithNoAlarm);

        // show_alarm is an index into CustomConstants.alarms, whose entries go to setText(int) as
        // string resource ids; the dialog below writes only 0, 1 or 2, and the default 0 picks the
        // first entry.
        int[] alarm = CustomConstants.alarms;
        int valori = SP.getInt("show_alarm", 0);
        alarmShownSummary.setText(alarm[valori]);

        //MOLTO IMPORTANTE! avviso a firebase di che impostazione si tratta
        Bundle params = new Bundle();
        params.putString("section", "Alarm");
        Utils.FirebaseEvents(requireActivity(), "settings_screen", params);

        svegliaLayout.setOnClickListener(v -> {
            try {
                // launch throws when no installed app handles ACTION_SHOW_ALARMS; the catch then
                // offers to open the Google clock app's Play Store page.
                activityResultLauncher.launch(newAlarmIntent);
            } catch (Exception e) {
                System.out.println("non c'è un'app per l'allarme " + e);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                builder.setMessage(getResources().getString(R.string.no_alarm_system));
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK),
                        (dialog, which) -> {
                            // The market: URI needs the Play Store app; without it
                            // ActivityNotFoundException is thrown and the same page is opened by
                            // its web URL, with the same flags so it opens as a separate task that
                            // is not kept in history.
                            try {
                                // se esiste google play lo fa vedere da li
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "market://details?id=com.google.android.deskclock"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                // altrimenti apre la pagina dello store sul web
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.google.android.deskclock"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            }
                        });
                builder.setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });

        if (!preferences.shouldSkipAd()) {
            TryRoom_2.DianePie();
        }

        // mostra il controllo di sistema del volume della sveglia
        volume.setOnClickListener(v -> {
            // Writing back the current alarm volume leaves the level unchanged, while flag 1
            // (AudioManager.FLAG_SHOW_UI) makes the system draw its volume slider for the alarm
            // stream.
            int volumeSveglia = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volumeSveglia, 1);
        });

        alarmShownLayout.setOnClickListener(v -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_alarm);
            RadioGroup mRadioGroup = dialog.findViewById(R.id.radioAlarmGroup);
            RadioButton totAlarmShown = dialog.findViewById(R.id.totAlarmShown);
            RadioButton onlyIconShown = dialog.findViewById(R.id.onlyIconShown);
            RadioButton noAlarmShown = dialog.findViewById(R.id.noAlarmShown);

            // The radio button matching the saved value is checked before the change listener is
            // attached, so opening the dialog writes nothing; any stored value other than 0, 1 or
            // 2 leaves none checked.
            int mAlarmValue = SP.getInt("show_alarm", 0);
            switch (mAlarmValue) {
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

            // Each selection is saved at once and the summary is refreshed from the saved value,
            // so the OK button only closes the dialog and closing by a tap outside keeps the
            // choice as well.
            mRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                if (checkedId == R.id.totAlarmShown) {
                    SP.edit().putInt("show_alarm", 0).apply();
                } else if (checkedId == R.id.onlyIconShown) {
                    SP.edit().putInt("show_alarm", 1).apply();
                } else if (checkedId == R.id.noAlarmShown) {
                    SP.edit().putInt("show_alarm", 2).apply();
                }
                int[] alarm1 = CustomConstants.alarms;
                int valori1 = SP.getInt("show_alarm", 0);
                alarmShownSummary.setText(alarm1[valori1]);
            });
            final Button ok = (Button) dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(v1 -> dialog.dismiss());
            dialog.show();
        });

        // mostra l'orologio anche quando non c'è una sveglia impostata
        noAlarm.setChecked(SP.getBoolean("showWithNoAlarm", false));

        // Each toggle is saved immediately, with no confirm step.
        noAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> SP.edit().putBoolean("showWithNoAlarm", isChecked).apply());

        // "five" marks a nonzero alarm offset; when it is set the summary shows alarmOffset
        // (default 5) formatted with CustomManager's locale, otherwise the summary is hidden.
        if (!SP.getBoolean("five", false)) {
            fiveSummary.setVisibility(View.GONE);
        } else {
            fiveSummary.setVisibility(View.VISIBLE);
            fiveSummary.setText(String.format(customManager.setLocaleForNumbers(view.getContext()), getResources().getString(R.string.alarmOffset), SP.getInt("alarmOffset", 5)));
        }

        fiveLayout.setOnClickListener(view1 -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_alarm_offset);
            NumberPicker alarmOffsetPicker = dialog.findViewById(R.id.alarmOffsetPicker);
            // Blocking descendant focus keeps the picker's text field from taking focus and
            // opening the keyboard, so values change only by scrolling.
            alarmOffsetPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The picker works on 0..120 while the labels show the value minus 60, covering
            // offsets from -60 to 60 minutes with a trailing space in each label; a stored offset
            // of 5 sets the picker to 65, labelled "5 ".
            alarmOffsetPicker.setMinValue(0);
            alarmOffsetPicker.setMaxValue(120);
            alarmOffsetPicker.setWrapSelectorWheel(false);
            String[] range = new String[121];
            for (int i = 0; i < 121; i++) {
                range[i] = String.valueOf(i - 60) + " ";
            }
            alarmOffsetPicker.setDisplayedValues(range);
            alarmOffsetPicker.setValue(SP.getInt("alarmOffset", 5) + 60);
            final Button ok = (Button) dialog.findViewById(R.id.okDialog);
            ok.setOnClickListener(v -> {
                // Converts back from picker position: position 50 stores -10; position 60 stores
                // 0, which clears "five" and hides the summary.
                SP.edit().putInt("alarmOffset", alarmOffsetPicker.getValue() - 60).apply();
                if (alarmOffsetPicker.getValue() != 60) {
                    SP.edit().putBoolean("five", true).apply();
                    fiveSummary.setVisibility(View.VISIBLE);
                    fiveSummary.setText(String.format(customManager.setLocaleForNumbers(view.getContext()),
                            getResources().getString(R.string.alarmOffset), SP.getInt("alarmOffset", 5)));
                } else {
                    SP.edit().putBoolean("five", false).apply();
                    fiveSummary.setVisibility(View.GONE);
                }
                // Refreshes the alarm summary after the offset change, then closes the dialog.
                updateAlarm();
                dialog.dismiss();
            });
            dialog.show();
        });


        TextView bug = view.findViewById(R.id.bugAlarm);
        bug.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bug.setVisibility(View.GONE);
        } else {
            bug.setVisibility(View.GONE);

            // The issue dialog reads the "alarmSet" flag and creator package that updateAlarm
            // stored; with an alarm set it shows the package name and a tap on it opens that app,
            // otherwise it shows the "off" text and hides both explanation lines.
            bug.setOnClickListener(v -> {
                final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_alarm_bug);
                TextView nameOfApp = dialog.findViewById(R.id.app_that_sets_alarm);
                TextView bugAlarmText = dialog.findViewById(R.id.bugAlarmText);
                TextView bugAlarmSolve = dialog.findViewById(R.id.bugAlarmSolve);

                if (SP.getBoolean("alarmSet", false)) {

                    nameOfApp.setText(SP.getString("bugAlarmCreatorPackage", ""));

                    bugAlarmSolve.setVisibility(View.VISIBLE);
                    bugAlarmText.setVisibility(View.VISIBLE);

                    nameOfApp.setOnClickListener(clickedView -> {

                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity, which covers the empty name stored when the show intent was
                        // absent.
                        Intent launchIntent = view.getContext().getPackageManager().getLaunchIntentForPackage(Objects.requireNonNull(SP.getString("bugAlarmCreatorPackage", "")));
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                    });
                } else {
                    nameOfApp.setText(getResources().getString(R.string.set_alarm_off));
                    bugAlarmSolve.setVisibility(View.GONE);
                    bugAlarmText.setVisibility(View.GONE);
                }
                final Button ok = (Button) dialog.findViewById(R.id.okDialog);
                ok.setOnClickListener(clickedView -> dialog.dismiss());
                dialog.show();
            });
        }
        // Runs once every view is bound, so the alarm summary and the stored flags match the
        // current next alarm as soon as the page is built.
        updateAlarm();

        return view;
    }
}
