/*
 * Runs the timer setup screen. Three carousels pick hours, minutes and seconds, a horizontal list
 * shows presets loaded through the DAO, and Play starts TimerProgressActivity. The screen has two
 * modes, shared through the fields hours/minutes/seconds, passing_model and the visibility of the
 * Setting and Save buttons. In custom mode those buttons are visible and the carousels define the
 * time. In preset mode a chosen preset fills the carousels and the buttons are hidden. onResume
 * loads presets on a disk thread, seeding five defaults on first launch, then attaches the adapter
 * and selects the first preset on the main thread. Audio options come back from
 * TimerSettingActivity through onActivityResult and are reset by Default_Data_set.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerSetupBinding;
import com.pelteria.app.huge80sclock.databinding.DailogNewPresetBinding;
import com.pelteria.app.huge80sclock.roomDB.AppExecutors;
import com.pelteria.app.huge80sclock.roomDB.ThemesDao;
import com.pelteria.app.huge80sclock.timersetup.adapter.ColorPltAdapter;
import com.pelteria.app.huge80sclock.timersetup.adapter.NumberPickAdapter;
import com.pelteria.app.huge80sclock.timersetup.adapter.Preset_Timer_Adapter;
import com.pelteria.app.huge80sclock.timersetup.listener.OnColorPltClick;
import com.pelteria.app.huge80sclock.timersetup.listener.On_Preset_Timer_Click;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.timersetup.util.Content;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The preset list holds the DAO rows plus one null placeholder at index 2 whenever there are more
 * than two rows. From index 3 onward, a list position is therefore one higher than the row's
 * position in the loaded result.
 */
public class TimerSetupActivity extends AppCompatActivity {

    ActivityTimerSetupBinding binding;

    /**
     * This is the timer that Play starts. In preset mode it is the tapped or first preset; in
     * custom mode it is a PresetData built when Play is pressed.
     */
    public PresetData passing_model = null;

    String colleteTime;

    private Snackbar snackbar;

    private Preset_Timer_Adapter timerAdapter;
    private ThemesDao dao;

    /**
     * These are two-digit carousel labels. number_list1 holds 00 to 23 for hours, and number_list2
     * holds 00 to 59 for both minutes and seconds, so an item's position always equals its numeric
     * value.
     */
    List<String> number_list1 = new ArrayList<>();
    List<String> number_list2 = new ArrayList<>();

    /**
     * These hold the current carousel selection, each with its unit letter. When all three are at
     * their zero values, no time is chosen, and the Save and Play handlers reject that state.
     */
    String hours = "00h";
    String minutes = "00m";
    String seconds = "00s";

    /**
     * This is the request code used to open TimerSettingActivity; onActivityResult only copies
     * extras when it matches.
     */
    private static final int REQUEST_UPLOADING = 108;

    /**
     * The adapter's backing list. onResume replaces it wholesale, and a save refills it in place.
     */
    private List<PresetData> dataList = new ArrayList<>();
    /**
     * The priority of the first list entry; a newly saved preset gets this value plus one.
     */
    private int priority_save = 0;
    /**
     * This is true only while TimerSettingActivity is open. The next onResume then skips the
     * preset reload, which would otherwise select the first preset over the custom time, and
     * clears the flag.
     */
    private boolean is_setting = false;
    private SharedPreferences SP;

    /**
     * Audio and display options for the next custom timer or new preset. Default_Data_set sets
     * them and onActivityResult overwrites them.
     */
    private String backgroundMusic;
    private String backgroundMusicUrl;
    private String endMusic;
    private String endMusicUrl;
    private int backgroundVolume;
    private int finishVolume;
    private boolean backgroundAnimation;
    private boolean vibration;

    /**
     * Resets the options to no background or end music, animation on and vibration off. Both
     * volumes are set to the current music stream level as a percentage of its maximum. Example:
     * stream volume 7 of a maximum 15 gives 700 / 15 = 46 with integer division.
     */
    private void Default_Data_set() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamVolumeMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int avg_volume = (streamVolumeMax * 100) / maxVolume;

        backgroundMusic = "None";
        backgroundMusicUrl = "none";
        endMusic = "None";
        endMusicUrl = "none";
        backgroundVolume = avg_volume;
        finishVolume = avg_volume;
        backgroundAnimation = true;
        vibration = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and before setContentView, so the layout
        // below is inflated with the chosen locale.
        CustomManager customManager = new CustomManager();
        customManager.setLanguage(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer_setup);
        // selectedPosition is static and outlives any one activity instance, so it is reset to the
        // first preset on every creation.
        Preset_Timer_Adapter.selectedPosition = 0;

        dao = App.getDao(this.getApplicationContext());

        binding.idRvTimerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        SP = PreferenceManager.getDefaultSharedPreferences(this);
        Utils.FirebaseEvents(this, "timer_viewed", null);

        // Builds the hour labels 00 to 23, prefixing a zero to single digits so every label has
        // two characters.
        for (int j = 0; j < 24; j++) {
            if (j < 10) {
                number_list1.add("0" + j);
            } else {
                number_list1.add("" + j);
            }

        }
        // Builds the labels 00 to 59; the minute and second carousels share this list.
        for (int k = 0; k < 60; k++) {
            if (k < 10) {
                number_list2.add("0" + k);
            } else {
                number_list2.add("" + k);
            }

        }
        // Minutes and seconds get separate adapter instances over the same number_list2.
        NumberPickAdapter mAdapter = new NumberPickAdapter(this, number_list1);
        NumberPickAdapter mAdapter1 = new NumberPickAdapter(this, number_list2);
        NumberPickAdapter mAdapter2 = new NumberPickAdapter(this, number_list2);

        binding.carouselRecyclerviewHour.setAdapter(mAdapter);
        binding.carouselRecyclerviewHour.set3DItem(true);
        binding.carouselRecyclerviewHour.setAlpha(true);
        binding.carouselRecyclerviewHour.setIsScrollingEnabled(true);

        // Any hour selection switches the screen to custom mode. The preset highlight is set to
        // -1, Setting and Save are shown, and the custom panel gets the selected border.
        binding.carouselRecyclerviewHour.setItemSelectListener(new CarouselLayoutManager.OnSelected() {
            @Override
            public void onItemSelected(int adapterPosition) {
                // Example: adapter position 5 gives "05h".
                hours = number_list1.get(adapterPosition) + "h";
                Preset_Timer_Adapter.selectedPosition = -1;
                if (timerAdapter != null) timerAdapter.notifyDataSetChanged();
                binding.idLlTimerSetting.setVisibility(View.VISIBLE);
                binding.idLlSavePreset.setVisibility(View.VISIBLE);
                binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_boder));
            }
        });

        binding.carouselRecyclerviewMin.setAdapter(mAdapter1);
        binding.carouselRecyclerviewMin.set3DItem(true);
        binding.carouselRecyclerviewMin.setAlpha(true);
        binding.carouselRecyclerviewMin.setIsScrollingEnabled(true);

        // Works the same as the hour listener, storing the value as, e.g., "45m" and entering
        // custom mode.
        binding.carouselRecyclerviewMin.setItemSelectListener(new CarouselLayoutManager.OnSelected() {
            @Override
            public void onItemSelected(int adapterPosition) {
                minutes = number_list2.get(adapterPosition) + "m";
                Preset_Timer_Adapter.selectedPosition = -1;
                if (timerAdapter != null) timerAdapter.notifyDataSetChanged();
                binding.idLlTimerSetting.setVisibility(View.VISIBLE);
                binding.idLlSavePreset.setVisibility(View.VISIBLE);
                binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_boder));
            }
        });

        binding.carouselRecyclerviewSec.setAdapter(mAdapter2);
        binding.carouselRecyclerviewSec.set3DItem(true);
        binding.carouselRecyclerviewSec.setAlpha(true);
        binding.carouselRecyclerviewSec.setIsScrollingEnabled(true);

        // Works the same as the hour listener, storing the value as, e.g., "09s" and entering
        // custom mode.
        binding.carouselRecyclerviewSec.setItemSelectListener(new CarouselLayoutManager.OnSelected() {
            @Override
            public void onItemSelected(int adapterPosition) {
                seconds = number_list2.get(adapterPosition) + "s";
                Preset_Timer_Adapter.selectedPosition = -1;
                if (timerAdapter != null) timerAdapter.notifyDataSetChanged();
                binding.idLlTimerSetting.setVisibility(View.VISIBLE);
                binding.idLlSavePreset.setVisibility(View.VISIBLE);
                binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_boder));
            }
        });
        binding.idCvCustom.setVisibility(View.VISIBLE);
        // The Custom card logs a Timer_Type_Selected event, enters custom mode and scrolls all
        // three carousels back to their first entry, 00.
        binding.idCvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                Map<String, String> allEventData = new HashMap();
                params.putString("type", "custom");
                params.putString("name", "custom");
                allEventData.put("type", "custom");
                allEventData.put("name", "custom");
                Utils.event(TimerSetupActivity.this, "Timer_Type_Selected", params, allEventData);

                Preset_Timer_Adapter.selectedPosition = -1;
                if (timerAdapter != null) timerAdapter.notifyDataSetChanged();
                binding.idLlTimerSetting.setVisibility(View.VISIBLE);
                binding.idLlSavePreset.setVisibility(View.VISIBLE);
                binding.carouselRecyclerviewHour.scrollToPosition(0);
                binding.carouselRecyclerviewMin.scrollToPosition(0);
                binding.carouselRecyclerviewSec.scrollToPosition(0);
                binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_boder));
            }
        });

        // See All logs an action event and opens PresetActivity. is_setting stays false, so
        // onResume reloads the preset list on return.
        binding.idConsForwardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                Map<String, String> allEventData = new HashMap();
                params.putString("action", "See All");
                allEventData.put("action", "See All");
                Utils.event(TimerSetupActivity.this, "Timer_screen_action_selected", params, allEventData);

                Intent intent = new Intent(TimerSetupActivity.this, PresetActivity.class);
                startActivity(intent);
            }
        });

        // The save dialog opens only when at least one of hours, minutes or seconds is non-zero.
        binding.idLlSavePreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hours.equalsIgnoreCase("00h") && minutes.equalsIgnoreCase("00m") && seconds.equalsIgnoreCase("00s")) {
                    Toast.makeText(TimerSetupActivity.this, getString(R.string.select_timer), Toast.LENGTH_SHORT).show();
                } else {
                    showSavePresetBottomSheetDialog();
                }
            }
        });

        // Opens TimerSettingActivity for a result. The current audio options travel through the
        // static PresetActivity.edit_preset_data, with empty name, time and colour. is_setting is
        // raised before launch so that returning does not reload presets over the custom time.
        binding.idLlTimerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                Map<String, String> allEventData = new HashMap();
                params.putString("action", "Timer Setting");
                allEventData.put("action", "Timer Setting");
                Utils.event(TimerSetupActivity.this, "Timer_screen_action_selected", params, allEventData);

                is_setting = true;
                PresetActivity.edit_preset_data = new PresetData("", "", "", 0, backgroundMusic, backgroundMusicUrl, endMusic, endMusicUrl, backgroundVolume, finishVolume, backgroundAnimation, vibration);
                Intent it = new Intent(TimerSetupActivity.this, TimerSettingActivity.class);
                it.putExtra("Action_act", "TimerSetupActivity");
                startActivityForResult(it, REQUEST_UPLOADING);
            }
        });

        // Play logs an event, then starts TimerProgressActivity either with a custom timer built
        // from the carousels or with the selected preset.
        binding.idLlTimerPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                Map<String, String> allEventData = new HashMap();
                params.putString("action", "Start Timer");
                allEventData.put("action", "Start Timer");
                Utils.event(TimerSetupActivity.this, "Timer_screen_action_selected", params, allEventData);

                // passing_time strips the unit letters and joins the values with colons. Example:
                // "01h", "05m", "30s" give "01:05:30".
                String hour = hours.replace("h", "") + ":";
                String minute = minutes.replace("m", "") + ":";
                String second = seconds.replace("s", "");
                String passing_time = (hour + minute + second).trim();

                // Visible Setting and Save buttons mean custom mode. Selecting a preset sets both
                // to INVISIBLE, which sends control to the preset branch below.
                if (binding.idLlSavePreset.getVisibility() == View.VISIBLE && binding.idLlTimerSetting.getVisibility() == View.VISIBLE) {
                    if (hours.equalsIgnoreCase("00h") && minutes.equalsIgnoreCase("00m") && seconds.equalsIgnoreCase("00s")) {
                        Toast.makeText(TimerSetupActivity.this, getString(R.string.select_timer), Toast.LENGTH_SHORT).show();
                    } else {
                        // Custom timers use color_4 as their card colour, written as "#" plus the
                        // ARGB value in hex.
                        String P_color = "#" + Integer.toHexString(getResources().getColor(R.color.color_4));
                        // Builds the display label. Zero hours are left out, and a leading zero is
                        // dropped from hours and minutes. Example: "00h", "05m", "30s" give "5m
                        // 30s"; "12h", "00m", "09s" give "12h 00m 09s".
                        StringBuilder sb = new StringBuilder();
                        if (!hours.equalsIgnoreCase("00h")) {
                            // This branch is only reached when the value is not 00, so removing
                            // every '0' strips just the leading one, e.g. "07h" becomes "7h".
                            if (String.valueOf(hours.charAt(0)).equalsIgnoreCase("0")) {
                                sb.append(hours.replace("" + hours.charAt(0), "") + " ");
                            } else {
                                sb.append(hours + " ");
                            }
                        }

                        if (!minutes.equalsIgnoreCase("00m")) {
                            if (String.valueOf(minutes.charAt(0)).equalsIgnoreCase("0")) {
                                sb.append(minutes.replace("" + minutes.charAt(0), "") + " ");
                            } else {
                                sb.append(minutes + " ");
                            }
                        } else {
                            // Zero minutes are kept, so the label always has at least a minutes
                            // and a seconds token, which matches the two-token case in
                            // LoadPresetsTimerData.
                            sb.append(minutes + " ");
                        }

                        sb.append(seconds + " ");
                        String last_time = sb.toString().trim();

                        // The custom timer gets the name "custom", priority 0 and the current
                        // audio options. It is only stored in Preferences, not in the database.
                        PresetData presetData = new PresetData("custom", "" + last_time, "" + P_color, 0, backgroundMusic, backgroundMusicUrl, endMusic, endMusicUrl, backgroundVolume, finishVolume, backgroundAnimation, vibration);
                        passing_model = presetData;

                        Gson gson = new Gson();
                        String jsonModel = gson.toJson(passing_model);
                        // The timer is serialised with Gson into Preferences before
                        // TimerProgressActivity starts. That activity receives only the HH:MM:SS
                        // string as the passing_time extra.
                        new Preferences(TimerSetupActivity.this).setPassing_model(jsonModel);
                        if (passing_model != null) {
                            startActivity(new Intent(TimerSetupActivity.this, TimerProgressActivity.class).putExtra("passing_time", passing_time));
                        }
                    }
                } else {
                    // Preset mode: LoadPresetsTimerData set passing_model. When it is null, Play
                    // does nothing here.
                    if (passing_model != null) {
                        String jsonModel = new Gson().toJson(passing_model);
                        new Preferences(TimerSetupActivity.this).setPassing_model(jsonModel);

                        // The database update runs on the disk executor. The activity starts on
                        // the main thread only after the update has returned.
                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The preset is written back with its priority raised by one, so
                                // each start of a preset increases its stored priority.
                                dao.updatePresetById(passing_model.getId(), passing_model.getTimerName(),
                                        passing_model.getTime(), passing_model.getCardColor(),
                                        passing_model.getPriority() + 1, passing_model.getBackgroundMusic(),
                                        passing_model.getBackgroundMusicUrl(),
                                        passing_model.getEndMusic(), passing_model.getEndMusicUrl(),
                                        passing_model.getBackgroundVolume(), passing_model.getFinishVolume(),
                                        passing_model.getBackgroundAnimation(), passing_model.isVibration());

                                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(TimerSetupActivity.this, TimerProgressActivity.class).putExtra("passing_time", passing_time));
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

        // The back icon takes the same path as the system back button, including the
        // back_button_clicked event.
        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Audio defaults are set last. A later onActivityResult overrides them, and a save resets
        // them again.
        Default_Data_set();
    }

    /**
     * Shows a bottom-anchored dialog for naming a preset and choosing its card colour, from either
     * a fixed palette or a free colour picker. It then inserts the preset and refreshes the list.
     * The local binding shadows the activity's field, so the activity's views are reached through
     * TimerSetupActivity.this.binding.
     */
    private void showSavePresetBottomSheetDialog() {

        final android.app.Dialog bottomSheetDialog = new android.app.Dialog(TimerSetupActivity.this);
        final DailogNewPresetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(TimerSetupActivity.this), R.layout.dailog_new_preset, null, false);
        bottomSheetDialog.setContentView(binding.getRoot());

        binding.crdSelectColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility 0 is View.VISIBLE. Each tap swaps between the custom picker panel and
                // the static palette and updates the icon and caption to match.
                if (binding.llCustomColor.getVisibility() == 0) {
                    binding.llCustomColor.setVisibility(View.GONE);
                    binding.rlStaticColor.setVisibility(View.VISIBLE);
                    binding.icColorImg.setImageResource(R.drawable.ic_color_plt1);
                    binding.textColorSelectName.setText(getResources().getString(R.string.Custom_Color) + "");
                } else {
                    binding.llCustomColor.setVisibility(View.VISIBLE);
                    binding.rlStaticColor.setVisibility(View.GONE);
                    binding.icColorImg.setImageResource(R.drawable.ic_color_plt2);
                    binding.textColorSelectName.setText(getResources().getString(R.string.Pastel_colors) + "");
                }
            }
        });
        // A one-element array lets the anonymous palette callback replace the colour. The default
        // stays until a palette item is tapped.
        final String[] newDefaultColor = {"#ff26282A"};
        binding.colorPlatRecycle.setLayoutManager(new LinearLayoutManager(TimerSetupActivity.this, RecyclerView.HORIZONTAL, false));
        binding.colorPlatRecycle.setAdapter(new ColorPltAdapter(TimerSetupActivity.this, new OnColorPltClick() {
            @Override
            public void onclickColor(int pos, int code) {
                // Example: colour code 0xFF336699 is stored as "#ff336699".
                newDefaultColor[0] = "#" + Integer.toHexString(code);
            }
        },0));

        // The picker starts at black, and the label is set to the matching code. After that, every
        // picker change rewrites the label, which the save step reads back.
        binding.cpvColorPickerView.setColor(getResources().getColor(R.color.black));
        binding.colorCodeTx.setText("#ff000000");
        binding.cpvColorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int i) {
                String colorCode = Integer.toHexString(i);
                binding.colorCodeTx.setText("#" + colorCode);
            }
        });

        binding.savePreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: first a time of all zeros, then an empty name after
                // trimming.
                if (hours.equalsIgnoreCase("00h") && minutes.equalsIgnoreCase("00m") && seconds.equalsIgnoreCase("00s")) {
                    Toast.makeText(TimerSetupActivity.this, getString(R.string.select_timer), Toast.LENGTH_SHORT).show();
                } else if (binding.editName.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(TimerSetupActivity.this, getString(R.string.enter_your_preset), Toast.LENGTH_SHORT).show();
                } else {
                    Bundle params = new Bundle();
                    Map<String, String> allEventData = new HashMap();
                    params.putString("action", "Save Preset");
                    allEventData.put("action", "Save Preset,");
                    Utils.event(TimerSetupActivity.this, "Timer_screen_action_selected", params, allEventData);

                    // The time label follows the same rules as in the Play handler, e.g. "00h",
                    // "25m", "00s" give "25m 00s".
                    String P_name = binding.editName.getText().toString().trim();
                    StringBuilder sb = new StringBuilder();
                    if (!hours.equalsIgnoreCase("00h")) {
                        if (String.valueOf(hours.charAt(0)).equalsIgnoreCase("0")) {
                            sb.append(hours.replace("" + hours.charAt(0), "") + " ");
                        } else {
                            sb.append(hours + " ");
                        }
                    }

                    if (!minutes.equalsIgnoreCase("00m")) {
                        if (String.valueOf(minutes.charAt(0)).equalsIgnoreCase("0")) {
                            sb.append(minutes.replace("" + minutes.charAt(0), "") + " ");
                        } else {
                            sb.append(minutes + " ");
                        }
                    } else {
                        sb.append(minutes + " ");
                    }
                    sb.append(seconds + " ");

                    String P_time = sb.toString().trim();
                    String P_color;
                    // The colour comes from whichever panel is showing: the picker's hex label or
                    // the last palette choice.
                    if (binding.llCustomColor.getVisibility() == View.VISIBLE) {
                        P_color = binding.colorCodeTx.getText().toString();
                    } else {
                        P_color = newDefaultColor[0];
                    }

                    // The new preset takes priority_save + 1, one above the current first entry,
                    // and carries the audio options chosen so far.
                    PresetData presetData = new PresetData("" + P_name, "" + P_time, "" + P_color, priority_save + 1, backgroundMusic, backgroundMusicUrl, endMusic, endMusicUrl, backgroundVolume, finishVolume, backgroundAnimation, vibration);
                    // On the disk thread the preset is inserted, every row is reloaded, and the
                    // list is rebuilt with the placeholder at index 2.
                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            dao.insertPreset(presetData);
                            List<PresetData> loaded = new ArrayList<>();
                            loaded.addAll(dao.loadAllPreset());
                            // A null entry is inserted at position 2 of the list
                            List<PresetData> items = new ArrayList<>();
                            for (int i = 0; i < loaded.size(); i++) {
                                if (i == 2) {
                                    items.add(null);
                                }
                                items.add(loaded.get(i));
                            }

                            // UI changes run on the main thread. The first entry is highlighted,
                            // preset mode is entered, and passing_model and priority_save follow
                            // the new first entry.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dataList.clear();
                                    dataList.addAll(items);
                                    Preset_Timer_Adapter.selectedPosition = 0;
                                    timerAdapter.notifyDataSetChanged();
                                    TimerSetupActivity.this.binding.idLlTimerSetting.setVisibility(View.INVISIBLE);
                                    TimerSetupActivity.this.binding.idLlSavePreset.setVisibility(View.INVISIBLE);
                                    TimerSetupActivity.this.binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_unselect_boder));
                                    // Index 0 can never be the placeholder, because null is only
                                    // added at index 2.
                                    if (dataList.size() > 0) {
                                        passing_model = dataList.get(0);
                                        priority_save = dataList.get(0).getPriority();
                                    }
                                    // With entries, See All is shown and the list has no padding.
                                    // With none, See All is hidden and the list gets 15 px of
                                    // right padding.
                                    if(dataList.size() >= 1){
                                        TimerSetupActivity.this.binding.idConsForwardBg.setVisibility(View.VISIBLE);
                                        TimerSetupActivity.this.binding.idRvTimerList.setPadding(0,0,0,0);
                                    }else {
                                        TimerSetupActivity.this.binding.idConsForwardBg.setVisibility(View.GONE);
                                        TimerSetupActivity.this.binding.idRvTimerList.setPadding(0,0,15,0);

                                    }

                                }
                            });

                            // The dialog closes only while the activity is not finishing and the
                            // dialog is still showing.
                            if (!isFinishing()) {
                                if (bottomSheetDialog.isShowing()) {
                                    bottomSheetDialog.cancel();
                                }
                            }
                        }
                    });

                    // After a fixed 500 ms, on the thread that created the Handler, this resets
                    // the audio options for the next custom timer and shows the saved snackbar.
                    // The delay does not wait for the disk task.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Default_Data_set();
                            Content.showSnacbar(TimerSetupActivity.this, "" + getResources().getString(R.string.Preset_has_been_saved), "" + getResources().getString(R.string.OK));
                        }
                    }, 500);
                }
            }
        });

        // Full width, wrap-content height, a transparent background and bottom gravity give the
        // dialog its bottom-sheet look.
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        // The dialog is shown only while the activity is alive and the dialog is not already on
        // screen.
        if (!isFinishing()) {
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }
        }
    }

    /**
     * Only a RESULT_OK for REQUEST_UPLOADING copies the extras. String extras are assigned as
     * returned. The volume extras fall back to the current music stream percentage, animation
     * falls back to on and vibration to off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPLOADING) {
                AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int streamVolumeMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int avg_volume =(streamVolumeMax*100)/maxVolume;

                backgroundMusic = data.getStringExtra("backgroundMusic_pass");
                backgroundMusicUrl = data.getStringExtra("backgroundMusicUrl_pass");
                endMusic = data.getStringExtra("endMusic_pass");
                endMusicUrl = data.getStringExtra("endMusicUrl_pass");
                backgroundVolume = data.getIntExtra("backgroundVolume_pass", avg_volume);
                finishVolume = data.getIntExtra("finishVolume_pass", avg_volume);
                backgroundAnimation = data.getBooleanExtra("backgroundAnimation_pass", true);
                vibration = data.getBooleanExtra("vibration_pass", false);
            }
        }
    }

    /**
     * Reloads presets on every resume except the one right after TimerSettingActivity. Loading and
     * list building run on the disk executor, and view changes are posted to the main thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!is_setting) {
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // The first-time flag is set before seeding, so the five default presets are
                    // inserted only once.
                    if (!new Preferences(TimerSetupActivity.this).getFirstTime()) {
                        new Preferences(TimerSetupActivity.this).putFirstTime(true);

                        // Four palette colours are converted to "#" plus hex ARGB strings for the
                        // default preset cards.
                        String color_green = "#" + Integer.toHexString(getResources().getColor(R.color.color_1));
                        String last_clr = "#" + Integer.toHexString(getResources().getColor(R.color.color_2));
                        String hiner_clr = "#" + Integer.toHexString(getResources().getColor(R.color.color_3));
                        String cur_clr = "#" + Integer.toHexString(getResources().getColor(R.color.color_4));

                        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int streamVolumeMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int avg_volume =(streamVolumeMax*100)/maxVolume;
                        String sleep = "08h 00m 00s";
                        // The defaults are Sleep 8h, Workout 30m, Focus 25m, Nap 15m and Breathe
                        // 2m. Each has priority 0, no music, animation on, vibration off and the
                        // current music volume percentage.
                        dataList.add(new PresetData(getString(R.string.sleep), sleep, "" + cur_clr, 0, "None", "none", "None", "none", avg_volume, avg_volume, true, false));
                        String workout = "30m 00s";
                        dataList.add(new PresetData(getString(R.string.workout), workout, "" + last_clr, 0, "None", "none", "None", "none", avg_volume, avg_volume, true, false));
                        String focus = "25m 00s";
                        dataList.add(new PresetData(getString(R.string.focus), focus, "" + color_green, 0, "None", "none", "None", "none", avg_volume, avg_volume, true, false));
                        String Nap = "15m 00s";
                        dataList.add(new PresetData(getString(R.string.nap), Nap, "" + hiner_clr, 0, "None", "none", "None", "none", avg_volume, avg_volume, true, false));
                        String breathe = "02m 00s";
                        dataList.add(new PresetData(getString(R.string.breathe), breathe, "" + cur_clr, 0, "None", "none", "None", "none", avg_volume, avg_volume, true, false));

                        // The defaults are inserted one by one. The list is then replaced with the
                        // rows read back from the DAO.
                        for (int i = 0; i < dataList.size(); i++) {
                            dao.insertPreset(dataList.get(i));
                        }
                        dataList.clear();
                        dataList.addAll(dao.loadAllPreset());
                    } else {
                        dataList = new ArrayList<>(dao.loadAllPreset());
                    }
                    // A null entry is inserted at position 2 of the list
                    List<PresetData> items = new ArrayList<>();
                    // Example: rows A, B, C, D become A, B, null, C, D. With two or fewer rows, no
                    // placeholder is added.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == 2) {
                            items.add(null);
                        }
                        items.add(dataList.get(i));
                    }
                    dataList.clear();
                    dataList = items;
                    // priority_save follows the first entry, so the next saved preset gets that
                    // value plus one.
                    if (dataList.size() > 0) {
                        priority_save = dataList.get(0).getPriority();
                    }

                    // The adapter is built on the disk thread but attached on the main thread
                    // below. A tap logs the preset's name and loads its time.
                    timerAdapter = new Preset_Timer_Adapter(TimerSetupActivity.this, dataList, new On_Preset_Timer_Click() {
                        @Override
                        public void onPresetsTimerClick(int pos, PresetData dataModel) {
                            Bundle params = new Bundle();
                            Map<String, String> allEventData = new HashMap();
                            params.putString("type", "preset");
                            params.putString("name", "" + dataModel.getTimerName());
                            allEventData.put("type", "preset");
                            allEventData.put("name", "" + dataModel.getTimerName());
                            Utils.event(TimerSetupActivity.this, "Timer_Type_Selected", params, allEventData);
                            // passing_model is cleared first; LoadPresetsTimerData then sets it to
                            // the tapped preset.
                            passing_model = null;
                            LoadPresetsTimerData(dataModel, pos, false);
                        }
                    });

                    // On the main thread the adapter is attached. If the list has entries, the
                    // first preset is selected; if it is empty, the screen falls back to custom
                    // mode at 00:00:00.
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            binding.idRvTimerList.setAdapter(timerAdapter);
                            if (dataList.size() == 0) {
                                binding.carouselRecyclerviewHour.scrollToPosition(0);
                                binding.carouselRecyclerviewMin.scrollToPosition(0);
                                binding.carouselRecyclerviewSec.scrollToPosition(0);
                            }
                            if (dataList.size() > 0) {
                                PresetData dataModel = dataList.get(0);
                                LoadPresetsTimerData(dataModel, 0, true);
                                if(dataList.size() >= 1){
                                    // With at least one preset, the See All control is shown and
                                    // the list's right padding removed.
                                    binding.idConsForwardBg.setVisibility(View.VISIBLE);
                                    binding.idRvTimerList.setPadding(0,0,0,0);
                                }else {
                                    binding.idConsForwardBg.setVisibility(View.GONE);
                                    binding.idRvTimerList.setPadding(0,0,15,0);

                                }
                            } else {
                                // With no presets, nothing is highlighted (-1) and custom mode is
                                // shown. See All is hidden and the list keeps 15 px of right
                                // padding.
                                Preset_Timer_Adapter.selectedPosition = -1;
                                timerAdapter.notifyDataSetChanged();
                                binding.idLlTimerSetting.setVisibility(View.VISIBLE);
                                binding.idLlSavePreset.setVisibility(View.VISIBLE);
                                binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_boder));
                                binding.idConsForwardBg.setVisibility(View.GONE);
                                binding.idRvTimerList.setPadding(0,0,15,0);
                            }
                        }
                    });
                }

                // Copies a preset's time onto the carousels by splitting its label on spaces. Two
                // tokens mean minutes and seconds, so the hour carousel goes to 00. Otherwise each
                // token is routed by its unit letter. Each number becomes a scroll position
                // directly, since positions equal values. Example: "08h 00m 00s" scrolls to 8, 0,
                // 0, and "5m 30s" scrolls to 0, 5, 30.
                private void LoadPresetsTimerData(PresetData dataModel, int pos, boolean pass_b) {
                    passing_model = dataModel;
                    String time = dataModel.getTime();
                    String[] spStr = time.split(" ");
                    for (int i = 0; i < spStr.length; i++) {
                        if (spStr.length == 2) {
                            binding.carouselRecyclerviewHour.scrollToPosition(0);
                            if (spStr[i].contains("m")) {
                                String res111 = spStr[i].toString();
                                String res_h111 = res111.replace("m", "");
                                // Example: token "25m" becomes "25", which parses to 25, so the
                                // minute carousel scrolls to its 26th item, "25".
                                int data111 = Integer.parseInt(res_h111);
                                binding.carouselRecyclerviewMin.scrollToPosition(data111);
                            }
                            if (spStr[i].contains("s")) {
                                String res111 = spStr[i].toString();
                                String res_h111 = res111.replace("s", "");
                                int data111 = Integer.parseInt(res_h111);
                                binding.carouselRecyclerviewSec.scrollToPosition(data111);
                            }
                        } else {
                            if (spStr[i].contains("h")) {
                                String res11 = spStr[i].toString();
                                String res_h1 = res11.replace("h", "");
                                int data11 = Integer.parseInt(res_h1);
                                binding.carouselRecyclerviewHour.scrollToPosition(data11);
                            }
                            if (spStr[i].contains("m")) {
                                String res111 = spStr[i].toString();
                                String res_h111 = res111.replace("m", "");
                                int data111 = Integer.parseInt(res_h111);
                                binding.carouselRecyclerviewMin.scrollToPosition(data111);
                            }
                            if (spStr[i].contains("s")) {
                                String res111 = spStr[i].toString();
                                String res_h111 = res111.replace("s", "");
                                int data111 = Integer.parseInt(res_h111);
                                binding.carouselRecyclerviewSec.scrollToPosition(data111);
                            }
                        }
                    }

                    // pass_b is true for the automatic selection from onResume, which highlights
                    // position 0 through a posted main-thread task. A tap passes false and
                    // highlights the tapped position directly. Both paths leave preset mode with
                    // Setting and Save hidden.
                    if (pass_b) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                Preset_Timer_Adapter.selectedPosition = 0;
                                timerAdapter.notifyDataSetChanged();
                                binding.idLlTimerSetting.setVisibility(View.INVISIBLE);
                                binding.idLlSavePreset.setVisibility(View.INVISIBLE);
                                binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_unselect_boder));
                            }
                        });
                    } else {
                        Preset_Timer_Adapter.selectedPosition = pos;
                        binding.idLlTimerSetting.setVisibility(View.INVISIBLE);
                        binding.idLlSavePreset.setVisibility(View.INVISIBLE);
                        binding.idLlTimerCustom.setBackground(getResources().getDrawable(R.drawable.timer_bg_unselect_boder));
                    }
                }
            });
        } else {
            // On return from TimerSettingActivity, the custom carousel values and new audio
            // options are kept, and the flag is cleared so later resumes reload presets again.
            is_setting = false;
        }
    }

    @Override
    protected void onStop() {
        // A visible snackbar is dismissed before the activity stops.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Logs a back_button_clicked event with action "Timer Setup" before the default back
        // handling finishes the screen.
        Bundle params = new Bundle();
        Map<String, String> allEventData = new HashMap();
        params.putString("action", "Timer Setup");
        allEventData.put("action", "Timer Setup");
        Utils.event(TimerSetupActivity.this, "back_button_clicked", params, allEventData);
        super.onBackPressed();
    }
}
