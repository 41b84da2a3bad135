/*
 * Lets the user change a stored timer preset's name, duration and card color, then either update
 * that preset or save the result as a new one in the Room database. onCreate reads the preset from
 * PresetActivity.edit_preset_data, splits its time string into the hour, minute and second fields,
 * and opens either the palette or the color picker depending on whether the stored color matches a
 * palette entry. The sound, volume, animation and vibration settings are copied into fields. They
 * are replaced when the timer setting screen returns with request code 108, and
 * Save_and_Update_data writes them with the rest. Both save buttons validate first and close the
 * screen only when validation passes.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityPresetEditBinding;
import com.pelteria.app.huge80sclock.roomDB.AppExecutors;
import com.pelteria.app.huge80sclock.roomDB.ThemesDao;
import com.pelteria.app.huge80sclock.timersetup.adapter.ColorPltAdapter;
import com.pelteria.app.huge80sclock.timersetup.listener.OnColorPltClick;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import java.util.HashMap;
import java.util.Map;

public class Preset_Edit_Activity extends AppCompatActivity {

    ActivityPresetEditBinding binding;

    /**
     * Preset being edited, taken from PresetActivity. Its id selects the row to update, and its
     * name, time and color seed the form.
     */
    public PresetData set_preset_data = null;

    /**
     * Palette colors as ARGB ints, in the same order as the adapter positions, so an index found
     * here can be passed to ColorPltAdapter as the selected position.
     */
    int[] colorcode;

    /**
     * One-element array so the anonymous palette listener can replace the chosen color. It holds
     * the hex string saved while the palette panel is visible.
     */
    final String[] newDefaultColor = {"#ff26282A"};

    private ThemesDao dao;
    /**
     * Settings carried through unchanged from the loaded preset unless the timer setting screen
     * returns new values. Priority is never edited here.
     */
    private int priority;
    private String backgroundMusic;
    private String backgroundMusicUrl;
    private String endMusic;
    private String endMusicUrl;
    private int backgroundVolume;
    private int finishVolume;
    private boolean backgroundAnimation;
    private boolean vibration;
    /**
     * Set by Save_and_Update_data. It is true only when validation passed and a write was queued,
     * which is what the save buttons check before closing.
     */
    private boolean presetSaved;

    /**
     * Static so the preset snapshot built just before launching TimerSettingActivity is reachable
     * outside this instance.
     */
    public static PresetData set_setting_passing_preset_data;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Current volume level is the fallback for missing volume extras
        if (resultCode == Activity.RESULT_OK && requestCode == 108) {
            // Converts the music stream's current level to a 0–100 scale. For example, level 7 of
            // a maximum 15 gives 700 / 15 = 46 in integer division.
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            final int myCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            int convertedVolume = (myCurrentVolume * 100) / maxVolume;

            backgroundMusic = data.getStringExtra("backgroundMusic_pass");
            backgroundMusicUrl = data.getStringExtra("backgroundMusicUrl_pass");
            endMusic = data.getStringExtra("endMusic_pass");
            endMusicUrl = data.getStringExtra("endMusicUrl_pass");
            backgroundVolume = data.getIntExtra("backgroundVolume_pass", convertedVolume);
            finishVolume = data.getIntExtra("finishVolume_pass", convertedVolume);
            // When the extras are absent, animation defaults to on and vibration to off,
            // independent of the values loaded from the preset.
            backgroundAnimation = data.getBooleanExtra("backgroundAnimation_pass", true);
            vibration = data.getBooleanExtra("vibration_pass", false);
        }
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        Map<String, String> map = new HashMap<>();
        bundle.putString("action", "Edit Timer");
        map.put("action", "Edit Timer");
        // Logs the back action before the default handling closes the screen. The save buttons and
        // the back icon also come through here.
        Utils.event(this, "back_button_clicked", bundle, map);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CustomManager().setLanguage(Preset_Edit_Activity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preset_edit);

        // Without a preset the layout is shown but no listeners are attached, so nothing on the
        // screen responds.
        set_preset_data = PresetActivity.edit_preset_data;

        if (set_preset_data == null) return;

        dao = App.getDao(getApplicationContext());

        priority = set_preset_data.getPriority();
        backgroundMusic = set_preset_data.getBackgroundMusic();
        backgroundMusicUrl = set_preset_data.getBackgroundMusicUrl();
        endMusic = set_preset_data.getEndMusic();
        endMusicUrl = set_preset_data.getEndMusicUrl();
        backgroundVolume = set_preset_data.getBackgroundVolume();
        finishVolume = set_preset_data.getFinishVolume();
        backgroundAnimation = set_preset_data.getBackgroundAnimation();
        vibration = set_preset_data.isVibration();

        // Time is stored as space-separated tokens with unit suffixes. For example, "1h 00m 30s"
        // splits into three tokens that fill the fields as "01", "00" and "30". A unit missing
        // from the string leaves its field empty.
        String[] date_time = set_preset_data.getTime().split(" ");

        for (int i = 0; i < date_time.length; i++) {
            if (date_time[i].contains("h")) binding.edtHours.setText("" + twoDigitString(Long.parseLong(date_time[i].replace("h", "").trim())));
            if (date_time[i].contains("m")) binding.edtMinutes.setText("" + twoDigitString(Long.parseLong(date_time[i].replace("m", "").trim())));
            if (date_time[i].contains("s")) binding.edtSecounds.setText("" + twoDigitString(Long.parseLong(date_time[i].replace("s", "").trim())));
        }

        binding.edtPresetname.setText("" + set_preset_data.getTimerName());

        colorcode = new int[]{getResources().getColor(R.color.color_defult), getResources().getColor(R.color.color_1), getResources().getColor(R.color.color_2),
                getResources().getColor(R.color.color_3), getResources().getColor(R.color.color_4)};

        int select_pos = 0;
        String find_card_color = "";

        // Integer.toHexString of an opaque ARGB color gives eight lowercase digits, for example
        // "#ff26282a". The comparison ignores case so stored uppercase codes still match. If
        // several entries match, the last one wins.
        for (int i = 0; i < colorcode.length; i++) {
            String clr;
            if (!(clr = "#" + Integer.toHexString(colorcode[i])).equalsIgnoreCase("")) {
                if (clr.equalsIgnoreCase("" + set_preset_data.getCardColor())) {
                    select_pos = i;
                    find_card_color = set_preset_data.getCardColor();
                }
            }
        }

        /* Card color condition setup */
        if (find_card_color.equalsIgnoreCase("")) {
            binding.llCustomColor.setVisibility(View.VISIBLE);
            binding.rlStaticColor.setVisibility(View.GONE);
            binding.icColorImg.setImageResource(R.drawable.ic_color_plt2);
            binding.textColorSelectName.setText(getResources().getString(R.string.Pastel_colors));
            binding.cpvColorPickerView.setColor(Color.parseColor("" + set_preset_data.getCardColor()));
            binding.colorCodeTx.setText("" + set_preset_data.getCardColor());
        }
        else {
            binding.llCustomColor.setVisibility(View.GONE);
            binding.rlStaticColor.setVisibility(View.VISIBLE);
            binding.icColorImg.setImageResource(R.drawable.ic_color_plt1);
            binding.textColorSelectName.setText(getResources().getString(R.string.Custom_Color));
            binding.cpvColorPickerView.setColor(getResources().getColor(R.color.black));
            binding.colorCodeTx.setText("#ff000000");
            newDefaultColor[0] = "" + set_preset_data.getCardColor();
        }
        /* Card color condition setup */

        /* click to toggle the card color detail */
        binding.crdSelectColor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (binding.llCustomColor.getVisibility() == View.VISIBLE) {
                    binding.llCustomColor.setVisibility(View.GONE);
                    binding.rlStaticColor.setVisibility(View.VISIBLE);
                    binding.icColorImg.setImageResource(R.drawable.ic_color_plt1);
                    binding.textColorSelectName.setText("" + getResources().getString(R.string.Custom_Color));
                }
                else {
                    binding.llCustomColor.setVisibility(View.VISIBLE);
                    binding.rlStaticColor.setVisibility(View.GONE);
                    binding.icColorImg.setImageResource(R.drawable.ic_color_plt2);
                    binding.textColorSelectName.setText("" + getResources().getString(R.string.Pastel_colors));
                }
            }
        });

        /* set default color plate and its selection */
        binding.colorPlatRecycle.setLayoutManager(new LinearLayoutManager(Preset_Edit_Activity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.colorPlatRecycle.setAdapter(new ColorPltAdapter(Preset_Edit_Activity.this, new OnColorPltClick() {
            // Records the tapped swatch as "#" plus its hex digits, the same format the matching
            // loop above compares against.
            @Override public void onclickColor(int pos, int color_code) { newDefaultColor[0] = "#" + Integer.toHexString(color_code); }
        }, select_pos));

        /* set listen of color_picker value change */
        binding.cpvColorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                String hexColor = Integer.toHexString(newColor);
                // The displayed code is the value saved when the picker panel is visible, so it
                // must stay in "#aarrggbb" form for Color.parseColor when the preset is reopened.
                binding.colorCodeTx.setText("#" + hexColor);
            }
        });
        /* set listen of color_picker value change */

        /* Click to save and create new preset */
        binding.saveNewPreset.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Mode 1 inserts a new row built from the form, leaving the original preset
                // untouched.
                Save_and_Update_data(1);
                if (!presetSaved) return;
                // Records for PresetActivity which kind of save happened. Only a passing
                // validation reaches here.
                PresetActivity.edit_or_save = 1;

                // The database write runs on the disk executor and is not awaited. Back is posted
                // 300 ms later once validation has passed.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        onBackPressed();
                    }
                }, 300);
            }
        });
        /* Click to save and create new preset */

        /* Click to save edit preset */
        binding.saveEditPreset.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Mode 2 overwrites the row whose id came with the loaded preset.
                Save_and_Update_data(2);
                if (!presetSaved) return;
                PresetActivity.edit_or_save = 2;

                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        onBackPressed();
                    }
                }, 300);
            }
        });
        /* Click to save edit preset */

        /* set timer value and timer setting activity open click */
        binding.llTimerSetting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Preset passed to the timer setting screen
                set_setting_passing_preset_data = new PresetData("" + set_preset_data.getTimerName(), "" + set_preset_data.getTime(), "" + set_preset_data.getCardColor(),
                        priority, "" + backgroundMusic, "" + backgroundMusicUrl, "" + endMusic, "" + endMusicUrl,
                        backgroundVolume, finishVolume, backgroundAnimation, vibration);

                Intent i = new Intent(Preset_Edit_Activity.this, TimerSettingActivity.class);
                i.putExtra("Action_act", "Preset_Edit_Activity");
                // The result comes back through onActivityResult under the same code 108, which
                // replaces the sound and vibration fields.
                startActivityForResult(i, 108);
            }
        });
        /* set timer value and timer setting activity open click */

        /* Back close of activity */
        binding.icBack.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            onBackPressed();
        } });
        /* Back close of activity */
    }

    /* Save and edit work with room database */
    private void Save_and_Update_data(final int save_or_update) {
        // Each field must hold a whole number, and an empty field counts as zero.
        // After padding, 0 becomes "00", so an all-zero time is caught below.
        presetSaved = false;
        String hours = "" + twoDigitString(parseTimeField(binding.edtHours.getText().toString().trim()));
        hours = hours + "h";

        String minutes = "" + twoDigitString(parseTimeField(binding.edtMinutes.getText().toString().trim()));
        minutes = minutes + "m";

        String seconds = "" + twoDigitString(parseTimeField(binding.edtSecounds.getText().toString().trim()));
        seconds = seconds + "s";

        // The time is checked before the name, so an empty form reports the missing time first.
        if (hours.equalsIgnoreCase("00h") && minutes.equalsIgnoreCase("00m") && seconds.equalsIgnoreCase("00s")) {
            Toast.makeText(Preset_Edit_Activity.this, "Set Time", Toast.LENGTH_SHORT).show();
        }
        else if (binding.edtPresetname.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(Preset_Edit_Activity.this, "Enter Your Preset", Toast.LENGTH_SHORT).show();
        }
        else {
            final String P_name = binding.edtPresetname.getText().toString().trim();
            presetSaved = true;

            StringBuilder sam = new StringBuilder();

            // Builds the stored time string. Zero hours are dropped, single-digit hours and
            // minutes lose their padding, and zero minutes and seconds are kept. For example, 1 h
            // 0 m 30 s gives "1h 00m 30s", and 0 h 5 m 0 s gives "5m 00s".
            if (!hours.equalsIgnoreCase("00h"))
                if (String.valueOf(hours.charAt(0)).equalsIgnoreCase("0")) sam.append(hours.replace("" + hours.charAt(0), "") + " ");
                else sam.append(hours + " ");
            if (!minutes.equalsIgnoreCase("00m"))
                if (String.valueOf(minutes.charAt(0)).equalsIgnoreCase("0")) sam.append(minutes.replace("" + minutes.charAt(0), "") + " ");
                else sam.append(minutes + " ");
            else sam.append(minutes + " ");
            sam.append(seconds + " ");

            final String P_time = sam.toString().trim();

            final String P_color;

            // Picker mode saves the text shown under the picker, and palette mode saves the last
            // palette choice or the preset's original color.
            if (binding.llCustomColor.getVisibility() == View.VISIBLE) P_color = binding.colorCodeTx.getText().toString();
            else P_color = newDefaultColor[0];

            // Values are captured as finals before leaving the UI thread, so the background task
            // does not read any views.
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override public void run() {
                    try {
                        // Priority and the sound settings come from fields, so an insert copies
                        // the edited preset's values along with the new name, time and color.
                        PresetData presetData = new PresetData("" + P_name, "" + P_time, "" + P_color,
                                priority, "" + backgroundMusic, "" + backgroundMusicUrl, "" + endMusic, "" + endMusicUrl,
                                backgroundVolume, finishVolume, backgroundAnimation, vibration);

                        if (save_or_update == 1) {
                            dao.insertPreset(presetData);

                            Bundle bundle = new Bundle();
                            Map<String, String> map = new HashMap<>();
                            bundle.putString("action", "" + P_name);
                            map.put("action", "" + P_name);
                            Utils.event(Preset_Edit_Activity.this, "New_Preset_Saved", bundle, map);
                        }
                        else {
                            /* Edit existing preset */
                            dao.updatePresetById(Integer.parseInt("" + set_preset_data.getId()), "" + presetData.getTimerName(), "" + presetData.getTime(), "" + presetData.getCardColor(),
                                    Integer.parseInt("" + presetData.getPriority()), "" + presetData.getBackgroundMusic(), "" + presetData.getBackgroundMusicUrl(), "" + presetData.getEndMusic(), "" + presetData.getEndMusicUrl(),
                                    Integer.parseInt("" + presetData.getBackgroundVolume()), Integer.parseInt("" + presetData.getFinishVolume()), Boolean.parseBoolean("" + presetData.getBackgroundAnimation()), Boolean.parseBoolean("" + presetData.isVibration()));

                            Bundle bundle = new Bundle();
                            Map<String, String> map = new HashMap<>();
                            bundle.putString("action", "" + presetData.getTimerName());
                            map.put("action", "" + presetData.getTimerName());
                            Utils.event(Preset_Edit_Activity.this, "Existing_Preset_Saved", bundle, map);
                            /* Edit existing preset */
                        }
                    } catch (Exception e) {}
                }
            });
        }
    }
    /* Save and edit work with room database */

    private long parseTimeField(String text) {
        // An empty field counts as 0. Any other text must parse as a long.
        return text.isEmpty() ? 0 : Long.parseLong(text);
    }

    /* 1 digit to 2 digit string */
    private String twoDigitString(long secNo) {
        // Pads single digits to two characters. For example, 0 gives "00", 7 gives "07", and 42 or
        // 120 are returned unchanged.
        if (secNo == 0) {
            return "00";
        }

        if (secNo / 10 == 0) {
            return "0" + secNo + "";
        }
        return String.valueOf(secNo);
    }
    /* 1 digit to 2 digit string */
}
