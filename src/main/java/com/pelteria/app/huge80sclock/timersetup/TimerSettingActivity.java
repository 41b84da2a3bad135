/*
 * Lets the user edit one preset's background and finish sounds, their volumes, the background
 * animation and the finish vibration, then hands the values back to the calling screen as result
 * extras. onCreate takes the preset from one of two static fields, chosen by the "Action_act"
 * extra, fills the toggles, labels and seek bars from it and wires their listeners. The two sound
 * rows open picker screens under request codes 110 and 120, and onActivityResult writes each
 * picked name and URL back. Save_Settings reads the current widget state into an Intent and
 * finishes with RESULT_OK, while back and finishing clear the edit screen's static handoff field.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerSettingBinding;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.OnPaidEventListener;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.HashMap;
import java.util.Map;

public class TimerSettingActivity extends AppCompatActivity {

    ActivityTimerSettingBinding binding;
    /**
     * Preset being edited, read in onCreate from a static field of the calling screen; when it is
     * null the screen is left unfilled.
     */
    public PresetData set_preset_data = null;
    Preferences preferences;
    /**
     * Names and URLs of the chosen sounds, seeded from the preset and replaced by picker results;
     * on save only the URLs are read from here, and the names are read from the labels.
     */
    String backgroundMusic_name = "", backgroundMusic_url = "", endMusic_name = "", endMusic_url = "";
    /**
     * Native ad template, looked up at the end of onCreate before resumeNativeAd uses it.
     */
    private TemplateView adView;

    /**
     * Packs the current screen state into result extras and closes the screen. Volumes are parsed
     * back from the percentage labels that the seek-bar listeners write, so the label "45%"
     * becomes 45 once the sign is stripped and the text trimmed.
     */
    private void Save_Settings() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("backgroundMusic_pass","" + binding.txtBgMusic.getText().toString());
        returnIntent.putExtra("backgroundMusicUrl_pass","" + backgroundMusic_url);
        returnIntent.putExtra("endMusic_pass","" + binding.txtFinishMusic.getText().toString());
        returnIntent.putExtra("endMusicUrl_pass","" + endMusic_url);
        returnIntent.putExtra("backgroundVolume_pass",  Integer.parseInt("" + binding.txtBgMusicPercentage.getText().toString().replace("%", "").trim()));
        returnIntent.putExtra("finishVolume_pass",  Integer.parseInt("" + binding.txtFinishMusicPercentage.getText().toString().replace("%", "").trim()));
        // The checkboxes are inverted: checked means off, so each saved flag is the negation of
        // isChecked, which matches how onCreate sets the boxes.
        if(binding.checkboxBgAnimation.isChecked())
        {
            returnIntent.putExtra("backgroundAnimation_pass", false);
        }
        else
        {
            returnIntent.putExtra("backgroundAnimation_pass", true);
        }
        if(binding.checkboxFinishVibration.isChecked())
        {
            returnIntent.putExtra("vibration_pass", false);
        }
        else
        {
            returnIntent.putExtra("vibration_pass", true);
        }
        // The caller receives these extras only with RESULT_OK, and finish() closes the screen so
        // the result is delivered.
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Returns at once when preferences say ads are skipped. Otherwise it builds a native-ad loader
     * whose callback attaches a paid-event listener and shows the ad in adView. Both adView and
     * preferences must already be assigned.
     */
    private void resumeNativeAd() {
        if (preferences.shouldSkipAd()) {
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(this, preferences.getNativeAdUnit())
                .forNativeAd(nativeAd -> {
                    // The ad value comes in micros, so dividing by 1E6 gives currency units:
                    // 1500000 micros becomes 1.5, reported to Singular as AdMob revenue.
                    OnPaidEventListener listener = adValue -> Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1E6));
                    nativeAd.setOnPaidEventListener(listener);
                    adView.setVisibility(View.VISIBLE);
                    adView.setNativeAd(nativeAd);
                }).build();

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 110 comes from the background-sound row and 120 from the finish-sound row. A result
        // that is not OK, or any other code, leaves the state unchanged. The picked name is also
        // written to the label because Save_Settings reads the name from there.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            backgroundMusic_name = data.getStringExtra("backgroundMusic_pass_name");
            backgroundMusic_url = data.getStringExtra("backgroundMusic_pass_url");
            binding.txtBgMusic.setText("" + backgroundMusic_name);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 120)
        {
            endMusic_name= data.getStringExtra("endMusic_pass_name");
            endMusic_url= data.getStringExtra("endMusic_pass_url");
            binding.txtFinishMusic.setText("" + endMusic_name);
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back action, then clears the edit screen's static handoff before the default
        // back handling closes this screen.
        Bundle bundle1 = new Bundle();
        Map<String, String> params = new HashMap<>();
        bundle1.putString("action", "Timer Setting");
        params.put("action", "Timer Setting");
        Utils.event(TimerSettingActivity.this, "back_button_clicked", bundle1, params);
        Preset_Edit_Activity.set_setting_passing_preset_data = null;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CustomManager().setLanguage(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer_setting);

        // The caller must pass "Action_act". The value "Preset_Edit_Activity", in any letter case,
        // selects that screen's handoff field, and any other value selects PresetActivity's.
        if (getIntent().getStringExtra("Action_act").toString().equalsIgnoreCase("Preset_Edit_Activity")) {
            set_preset_data = Preset_Edit_Activity.set_setting_passing_preset_data;
        }
        else
        {
            set_preset_data = PresetActivity.edit_preset_data;
        }

        // With no preset nothing below runs: no widget is filled, no listener is set and no ad is
        // requested.
        if (set_preset_data == null)
        {
            return;
        }

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // A false animation flag shows as a checked box labelled off, and true shows as an
        // unchecked box labelled on.
        if (!set_preset_data.getBackgroundAnimation()) {
            binding.checkboxBgAnimation.setChecked(true);
            binding.txtBgAnimation.setText("" + getResources().getString(R.string.off));
        } else {
            binding.checkboxBgAnimation.setChecked(false);
            binding.txtBgAnimation.setText("" + getResources().getString(R.string.on));
        }

        binding.checkboxBgAnimation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means off here as well; the label follows the box and each change is
                // logged with the new value.
                if (isChecked) {
                    binding.txtBgAnimation.setText("" + getResources().getString(R.string.off));
                    Bundle bundle1 = new Bundle();
                    Map<String, String> params = new HashMap<>();
                    bundle1.putString("value", "off");
                    params.put("value", "off");
                    Utils.event(TimerSettingActivity.this, "Animation_Selected", bundle1, params);

                }else {
                    binding.txtBgAnimation.setText("" + getResources().getString(R.string.on));
                    Bundle bundle1 = new Bundle();
                    Map<String, String> params = new HashMap<>();
                    bundle1.putString("value", "on");
                    params.put("value", "on");
                    Utils.event(TimerSettingActivity.this, "Animation_Selected", bundle1, params);
                }
            }
        });

        // Vibration uses the same inverted rule: a false flag gives a checked box labelled off.
        if (!set_preset_data.isVibration()) {
            binding.checkboxFinishVibration.setChecked(true);
            binding.txtFinishVibration.setText("" + getResources().getString(R.string.off));
        } else {
            binding.checkboxFinishVibration.setChecked(false);
            binding.txtFinishVibration.setText("" + getResources().getString(R.string.on));
        }

        binding.checkboxFinishVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.txtFinishVibration.setText("" + getResources().getString(R.string.off));
                    Bundle bundle1 = new Bundle();
                    Map<String, String> params = new HashMap<>();
                    bundle1.putString("value", "off");
                    params.put("value", "off");
                    Utils.event(TimerSettingActivity.this, "Vibration_Selected", bundle1, params);
                }else {
                    binding.txtFinishVibration.setText("" + getResources().getString(R.string.on));
                    Bundle bundle1 = new Bundle();
                    Map<String, String> params = new HashMap<>();
                    bundle1.putString("value", "on");
                    params.put("value", "on");
                    Utils.event(TimerSettingActivity.this, "Vibration_Selected", bundle1, params);
                }
            }
        });

        // Prefixing with "" turns a null preset value into the text "null" rather than leaving the
        // field null.
        backgroundMusic_name = "" + set_preset_data.getBackgroundMusic();
        backgroundMusic_url = "" + set_preset_data.getBackgroundMusicUrl();
        endMusic_name = "" + set_preset_data.getEndMusic();
        endMusic_url = "" + set_preset_data.getEndMusicUrl();

        binding.txtBgMusic.setText("" + backgroundMusic_name);
        binding.txtFinishMusic.setText("" + endMusic_name);

        // The bar runs from 0 to 100, and its label shows the progress plus a percent sign. That
        // label text is what Save_Settings parses back into the saved volume.
        binding.seekbarBgMusic.setMax(100);
        binding.txtBgMusic.setText("" + set_preset_data.getBackgroundMusic());
        binding.txtBgMusicPercentage.setText(set_preset_data.getBackgroundVolume() + "%");
        binding.seekbarBgMusic.setProgress(set_preset_data.getBackgroundVolume());
        binding.seekbarBgMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeping this label in step with the bar is the only path by which the bar's
                // value reaches the saved result.
                binding.txtBgMusicPercentage.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same scheme for the finish volume: the range is 0 to 100 and the label is the saved
        // source.
        binding.seekbarFinishMusic.setMax(100);
        binding.txtFinishMusic.setText("" + set_preset_data.getEndMusic());
        binding.txtFinishMusicPercentage.setText(set_preset_data.getFinishVolume()+"%");
        binding.seekbarFinishMusic.setProgress(set_preset_data.getFinishVolume());
        binding.seekbarFinishMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.txtFinishMusicPercentage.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.finishSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                Map<String, String> params = new HashMap<>();
                bundle1.putString("action", "Finish Sound");
                params.put("action", "Finish Sound");
                Utils.event(TimerSettingActivity.this, "Timer_screen_action_selected", bundle1, params);
                // Passes the current label text as pass_music_name; the picker's answer returns
                // under request code 120.
                Intent in = new Intent(TimerSettingActivity.this, FinishSoundActivity.class);
                in.putExtra("pass_music_name", "" + binding.txtFinishMusic.getText().toString());
                startActivityForResult(in, 120);
            }
        });

        binding.backgroundSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Background-sound picker; its result comes back under request code 110, and
                // unlike the finish row this tap is not logged.
                Intent in = new Intent(TimerSettingActivity.this, BackgroundSoundActivity.class);
                in.putExtra("pass_music_name", "" + binding.txtBgMusic.getText().toString());
                startActivityForResult(in, 110);
            }
        });

        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The save button and its card both save the same way.
        binding.SettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Save_Settings();

            }
        });

        binding.SettingSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Save_Settings();

            }
        });

        // Both are assigned before resumeNativeAd runs, because it reads each of them.
        adView = findViewById(R.id.adView);
        preferences = Preferences.getInstance(this);
        resumeNativeAd();

    }

    @Override
    protected void onDestroy() {
        // Also cleared here so the handoff does not outlive this screen if it finishes other than
        // by back; a rotation keeps it for the recreated screen.
        if (isFinishing()) {
            Preset_Edit_Activity.set_setting_passing_preset_data = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
