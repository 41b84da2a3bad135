/*
 * Shows the screen that appears when a timer ends. It reads the last preset, stored as JSON in
 * Preferences, plays that preset's end sound at a volume taken from its percentage, and vibrates
 * if the preset asks for it. It then shows the timer's duration and, after a two-second delay,
 * animates the result views in. Finish stops the sound and swaps in a rating panel, and each
 * rating is logged through Utils.event; restart hands the preset back to TimerProgressActivity.
 * The player field is shared by the click handlers and the lifecycle callbacks, which stop it in
 * onStop and release it in onDestroy.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerCompletionBinding;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class TimerCompletionActivity extends AppCompatActivity {

    private ActivityTimerCompletionBinding binding;
    private Animation fadeIn, slideUp;
    private ReviewManager manager;
    private ReviewInfo reviewInfo;
    private String userReview;

    /**
     * Preset decoded in onCreate. It stays null if the stored JSON decodes to null, in which case
     * sound, vibration and the timer name are skipped. Restart serializes it back to Preferences.
     */
    public PresetData passing_model_get = null;

    /**
     * Created only when the preset's end music is not "none" and MediaPlayer.create succeeds, so
     * every use checks for null first.
     */
    private MediaPlayer player = null;

    /**
     * Left empty so the back button does nothing; the screen is left only through restart, skip or
     * a rating.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CustomManager().setLanguage(TimerCompletionActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer_completion);

        // Retrieving the stored preset model
        String passing_model = new Preferences(TimerCompletionActivity.this).getPassing_model();
        passing_model_get = new Gson().fromJson(passing_model.toString(), new TypeToken<PresetData>() {
        }.getType());
        if (passing_model_get != null) {
            if (!passing_model_get.getEndMusicUrl().equalsIgnoreCase("none")) {

                if (player != null) {
                    if (player.isPlaying()) {
                        player.release();
                    }
                }
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int percent = passing_model_get.getFinishVolume(); // volume percentage you want
                // Integer arithmetic truncates: a 50 percent setting with a max of 15 gives 750 /
                // 100 = 7. Flags 0 set the volume without showing the system volume UI.
                int volume = percent * maxVolume / 100;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

                Uri uri = Uri.parse("" + passing_model_get.getEndMusicUrl());
                // MediaPlayer.create returns null when the URI cannot be played, hence the null
                // check before start.
                player = MediaPlayer.create(getApplicationContext(), uri);
                if (player != null) player.start();

            }

            if (passing_model_get.isVibration()) {
                // Get instance of Vibrator from current Context
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                // Vibrate for 4000 milliseconds
                v.vibrate(VibrationEffect.createOneShot(4000, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }

        // Default used when no preset was decoded, so the parsing below still runs and yields
        // empty display text.
        String time = "00h 00m 00s"; // 00h 00m 01s

        if (passing_model_get != null) {
            time = passing_model_get.getTime(); // 00h 00m 01s
        }

        // Tokens are separated by single spaces, and each token is classified by which of the
        // letters h, m or s it contains.
        String[] parts = time.split(" ");

        String hour = "00h", min = "00m", sec = "00s";

        StringBuilder Text = new StringBuilder();
        // Trace for "01h 05m 00s": hour becomes "01h" and min "05m", so Text is " 01 <hours> 05
        // <min>". Zero parts are left out of the display text, and Text starts with a space. Any
        // unit that never appears keeps its "00" default.
        for (int j = 0; j < parts.length; j++) {
            if (parts[j].contains("h")) {
                hour = parts[j];
                if (!hour.equalsIgnoreCase("00h")) {
                    Text.append(" " + hour.replace("h", "") + " " + getString(R.string.hours));
                }
            }
            if (parts[j].contains("m")) {
                min = parts[j];
                if (!min.equalsIgnoreCase("00m")) {
                    Text.append(" " + min.replace("m", "") + " " + getString(R.string.min));
                }
            }
            if (parts[j].contains("s")) {
                sec = parts[j];
                if (!sec.equalsIgnoreCase("00s")) {
                    Text.append(" " + sec.replace("s", "") + " " + getString(R.string.Seconds));
                }
            }
        }

        // Strips the unit letters and joins the parts with colons, so the example above becomes
        // "01:05:00". It goes to TimerProgressActivity as the "passing_time" extra.
        String P_time = (hour.replace("h", "") + ":" + min.replace("m", "") + ":" + sec.replace("s", "")).trim();


        binding.timerName.setText("" + (passing_model_get != null ? passing_model_get.getTimerName() : ""));
        binding.timer.setText("" + Text.toString());

        // RestartButton
        binding.restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the preset JSON back to Preferences before opening the progress screen,
                // then finish closes this one.
                String conferredModel_IntoJson = new Gson().toJson(passing_model_get);
                new Preferences(TimerCompletionActivity.this).setPassing_model(conferredModel_IntoJson);
                startActivity(new Intent(TimerCompletionActivity.this, TimerProgressActivity.class).putExtra("passing_time", P_time));
                finish();
            }
        });

        // Requested up front so it is ready when a rating is tapped. On failure reviewInfo stays
        // null, and reviewApp then does nothing.
        manager = ReviewManagerFactory.create(TimerCompletionActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            } else {
                Log.d("TAG", "reviewApp: " + task.getException().getLocalizedMessage());
            }
        });

        // Different Animation's
        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        // After 2000 ms the hidden group is made visible. Each of the two Animation instances is
        // shared by several views: slideUp by the header views, fadeIn by the rest.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.doneAnim.startAnimation(slideUp);
                binding.timesUp.startAnimation(slideUp);
                binding.group.setVisibility(View.VISIBLE);
                binding.timerName.startAnimation(fadeIn);
                binding.timer.startAnimation(fadeIn);
                binding.finishSession.startAnimation(fadeIn);
                binding.finishTxt.startAnimation(fadeIn);
                binding.finish.startAnimation(fadeIn);
                binding.restart.startAnimation(fadeIn);
                binding.restartTxt.startAnimation(fadeIn);

            }
        }, 2000);


        // Recolors the rating outlines, swaps the times-up layout for the rating layout, and stops
        // the sound if it is playing. The player is only stopped here; it is released in
        // onDestroy.
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeStrokeColor();

                binding.timesUpLayout.setVisibility(View.GONE);
                binding.experienceLayout.setVisibility(View.VISIBLE);

                if (player != null) {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                }

            }
        });

        // Logs the skip, then returns to the setup screen with flags that clear the activities
        // above it.
        binding.skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                feedbackTrack("feedback skip");
                startActivity(new Intent(TimerCompletionActivity.this, TimerSetupActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });

        // Good and great lead to the in-app review. When reviewInfo was not obtained, only the
        // feedback event is logged and the rating panel stays shown.
        binding.goodLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackTrack("good");
                reviewApp();
            }
        });

        binding.greatLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackTrack("great");
                reviewApp();
            }
        });

        // Awful, bad and okay skip the review and go straight to the thanks panel.
        binding.awfulLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackTrack("awful");
                showThanksFeedback();
            }
        });

        binding.badLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackTrack("bad");
                showThanksFeedback();
            }
        });

        binding.okayLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackTrack("okay");
                showThanksFeedback();
            }
        });

    }

    /**
     * Gives each rating button's background a 4-pixel stroke in its own color.
     */
    private void changeStrokeColor() {

        GradientDrawable awful = (GradientDrawable) binding.awfulAnim.getBackground();
        GradientDrawable bad = (GradientDrawable) binding.badAnim.getBackground();
        GradientDrawable okay = (GradientDrawable) binding.okayAnim.getBackground();
        GradientDrawable good = (GradientDrawable) binding.goodAnim.getBackground();
        GradientDrawable great = (GradientDrawable) binding.greatAnim.getBackground();

        // mutate gives each drawable its own state, so setStroke does not change other views that
        // share the same background resource.
        awful.mutate();
        bad.mutate();
        okay.mutate();
        good.mutate();
        great.mutate();

        awful.setStroke(4, Color.parseColor("#F986BB"));
        bad.setStroke(4, Color.parseColor("#8BC5DD"));
        okay.setStroke(4, Color.parseColor("#F2DD84"));
        good.setStroke(4, Color.parseColor("#C6F653"));
        great.setStroke(4, Color.parseColor("#89FF83"));

    }

    /**
     * Puts the same value in both the Bundle and the map, and logs it under the event name
     * "user_Feedback".
     */
    private void feedbackTrack(String feedback) {
        Bundle bundle = new Bundle();
        Map<String, String> eventParams = new HashMap<>();

        bundle.putString("feedback", feedback);
        eventParams.put("feedback", feedback);

        Utils.event(TimerCompletionActivity.this, "user_Feedback", bundle, eventParams);
    }

    /**
     * Runs only when the review request from onCreate succeeded. It logs a "viewed" event and then
     * launches the Play review flow.
     */
    private void reviewApp() {
        if (reviewInfo != null) {

            Bundle bundle = new Bundle();
            Map<String, String> eventParams = new HashMap<>();

            bundle.putString("viewed", "8.0.4");
            eventParams.put("viewed", "8.0.4");

            Utils.event(TimerCompletionActivity.this, "In_App_Review_viewed", bundle, eventParams);

            Task<Void> flow = manager.launchReviewFlow(TimerCompletionActivity.this, reviewInfo);
            // A Task complete listener runs on success and on failure alike, so the
            // "Review_submitted" event and the thanks panel follow either outcome.
            flow.addOnCompleteListener(task -> {

                Bundle bundleSubmit = new Bundle();
                Map<String, String> eventParamsSubmit = new HashMap<>();

                bundleSubmit.putString("submitted", "8.0.4");
                eventParamsSubmit.put("submitted", "8.0.4");

                Utils.event(TimerCompletionActivity.this, "Review_submitted", bundleSubmit, eventParamsSubmit);

                showThanksFeedback();
            });
            // Only logs the error; the complete listener above still moves the screen on.
            flow.addOnFailureListener(e -> Log.d("TAG", "reviewApp: " + e.getLocalizedMessage()));
        }
    }

    /**
     * Swaps the rating panel for the thanks panel, then after 1500 ms returns to the setup screen
     * and clears the activities above it.
     */
    private void showThanksFeedback() {
        binding.experienceLayout.setVisibility(View.GONE);
        binding.thanksLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(TimerCompletionActivity.this, TimerSetupActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // The player is released whether or not it is still playing.
        if (player != null) {
            player.release();
            // Set to null so that the null checks in onResume and onStop skip the released player.
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            if (!player.isPlaying()) {
                player.stop();
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops a playing sound when the screen is no longer visible; the player object is kept
        // until onDestroy.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
        super.onStop();
    }
}
