/*
 * Shows a running countdown on screen and drives it through a bound FloatingTimerService. onCreate
 * reads the chosen preset from Preferences as JSON, then downTimer does one of three things: it
 * starts the service with a total in milliseconds, reattaches to a service that is already
 * running, or replaces that service's timer. The connection callback stores the service instance
 * and runs any step that was waiting for it. The service reports state changes through
 * updateClient, and remaining time arrives by broadcast, which updateGUI splits into hours,
 * minutes and seconds. When the screen is left, display goes back to the service, and the overlay
 * permission decides whether the service keeps running.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerProgressBinding;
import com.pelteria.app.huge80sclock.timersetup.listener.Callbacks;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.timersetup.util.Content;
import com.pelteria.app.huge80sclock.timersetup.util.FloatingTimerService;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimerProgressActivity extends AppCompatActivity implements Callbacks {

    ActivityTimerProgressBinding binding;
    /**
     * Stays null until onServiceConnected runs. The click handlers and the back path call it
     * directly, so they rely on binding having completed first.
     */
    FloatingTimerService myService;
    /**
     * True while this screen is in the foreground. It is set in onCreate and onResume and cleared
     * in onPause, onStop, onDestroy, back and dialog cancel.
     */
    public static boolean TimerProgressActivity_on_off = false;
    /**
     * passing_time is the "H:M:S" text from the launching intent, or empty when that extra is
     * absent, which downTimer treats as reattaching. passing_title and passing_color come from the
     * stored preset.
     */
    String passing_time, passing_title, passing_color;
    /**
     * The same intent is reused for starting, binding and stopping, and it carries the
     * "passing_milliseconds" extra.
     */
    Intent serviceIntent;

    /**
     * Registered in onResume for the countdown action. Each tick carries "countdown" in
     * milliseconds, and the final broadcast carries "onfinish".
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            updateGUI(i);
        }
    };
    /**
     * Parsed from the JSON string kept in Preferences. When it is null, the title, colour and
     * background animation visibility are left unset.
     */
    public PresetData passing_model_get = null;
    /**
     * Set once the finish broadcast has been handled. It tells onPause that the receiver is
     * already unregistered, and it stops onUserLeaveHint from going back.
     */
    private boolean timerEnd = false;
    /**
     * Work that needs myService. onServiceConnected clears the field before it runs the work, so
     * each Runnable runs at most once.
     */
    private Runnable onBound;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TimerProgressActivity.this, R.layout.activity_timer_progress);
        overridePendingTransition(R.anim.slide_up2, R.anim.no_animation);

        serviceIntent = new Intent(this, FloatingTimerService.class);
        TimerProgressActivity_on_off = true;

        if (getIntent().hasExtra("passing_time")) {
            passing_time = getIntent().getStringExtra("passing_time");
        } else {
            passing_time = "";
        }

        Preferences preferences = new Preferences(TimerProgressActivity.this);
        String data = preferences.getPassing_model();
        Gson gson = new Gson();
        PresetData obj = gson.fromJson(data.toString(), new TypeToken<PresetData>() {
        }.getType());
        passing_model_get = obj;
        if (passing_model_get != null) {
            passing_title = passing_model_get.getTimerName();
            passing_color = passing_model_get.getCardColor();
            if(passing_model_get.getBackgroundAnimation()){
                binding.bgAnim.setVisibility(View.VISIBLE);
            }else {
                binding.bgAnim.setVisibility(View.GONE);
            }
        }

        binding.title.setText("" + passing_title);
        binding.title.setTextColor(Color.parseColor(passing_color));

        // Any exception from downTimer is caught and ignored here, such as a NumberFormatException
        // from a time part that is not a number, or an index error from a string with fewer than
        // three parts.
        try {
            downTimer();
        } catch (Exception e) {
        }

        // Restart and discard start hidden. Animation_PAUSE shows them, and Animation_RESUME hides
        // them again when its slide ends.
        binding.idLlrestart.setVisibility(View.GONE);
        binding.idLlDiscard.setVisibility(View.GONE);
        binding.idLlTimerPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's current label stands for the state. A label of PAUSE means the
                // timer is running, so a tap pauses it and relabels the button RESUME. The
                // comparison ignores case.
                if (binding.txtPlayPause.getText().toString().equalsIgnoreCase("" + getResources().getString(R.string.PAUSE))) {

                    binding.txtPlayPause.setText("" + getResources().getString(R.string.RESUME));
                    binding.imgPlayPause.setImageResource(R.drawable.ic_resume);
                    myService.pause_timer();
                    Animation_PAUSE();
                } else {
                    binding.txtPlayPause.setText("" + getResources().getString(R.string.PAUSE));
                    binding.imgPlayPause.setImageResource(R.drawable.ic_pause);
                    myService.resume_timer();
                    Animation_RESUME();
                }
            }
        });

        binding.idLlrestartClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restart only acts while both panels are visible, which is the paused state.
                // During a resume slide they stay VISIBLE until the animation ends, so a tap in
                // that window still counts.
                if (binding.idLlDiscard.getVisibility() == View.VISIBLE && binding.idLlrestart.getVisibility() == View.VISIBLE) {
                    myService.restart_timer();
                    binding.txtPlayPause.setText("" + getResources().getString(R.string.PAUSE));
                    binding.imgPlayPause.setImageResource(R.drawable.ic_pause);
                    Animation_RESUME();

                }
            }
        });

        binding.idLlDiscardClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.idLlDiscard.getVisibility() == View.VISIBLE && binding.idLlrestart.getVisibility() == View.VISIBLE) {
                    // The service is stopped first, and then discard_timer(true) is called on the
                    // instance still held in myService, before the screen closes.
                    stopService(new Intent(TimerProgressActivity.this, FloatingTimerService.class));
                    myService.discard_timer(true);
                    finish();
                }
            }
        });


        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the overlay permission check and the hand-off to
                // the service apply to the icon too.
                onBackPressed();
            }
        });

    }

    /**
     * Picks one of three paths. If the service is not running, it starts it with the parsed total.
     * If it is running and no time was passed, it rebinds and restores the paused display. If it
     * is running and a time was passed, it rebinds and then replaces the current timer.
     */
    private void downTimer() {
        if (!my_number_service()) {


            String time = passing_time;
            // The time string must split into at least three parts on ":". Only the first three
            // are read.
            String[] strting_time = time.split(":");
            // Each product is computed as an int before being widened to long, so hours stay exact
            // only up to 596. For example, "01:30:05" gives 3600000 + 1800000 + 5000 = 5405000 ms.
            long outputs1 = (Integer.parseInt(strting_time[0]) * 60 * 60 * 1000);
            long outputs2 = (Integer.parseInt(strting_time[1]) * 60 * 1000);
            long outputs3 = Integer.parseInt(strting_time[2]) * 1000;

            long i_milliseconds = outputs1 + outputs2 + outputs3;

            Preferences preferences = new Preferences(TimerProgressActivity.this);
            // The total is both saved in Preferences and passed to the service as the
            // "passing_milliseconds" extra.
            preferences.putsave_milliseconds(i_milliseconds);
            serviceIntent.putExtra("passing_milliseconds", i_milliseconds);
            // The service is started as well as bound, so its life does not depend on this
            // binding. onBound stays null on this path, so connecting only stores myService and
            // registers this activity as client.
            startForegroundService(serviceIntent);
            bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);

        } else if (passing_time.equalsIgnoreCase("")) {

            bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
            // Binding completes asynchronously, so onServiceConnected runs this once it has set
            // myService.
            onBound = new Runnable() {
                public void run() {
                    // design_show_hide is called with false here, and with true in onBackPressed
                    // and onDestroy when the screen is left.
                    myService.design_show_hide(false);


                    // When the service reports paused, the digits are filled from its stored
                    // values instead of waiting for a broadcast. The button flips to RESUME only
                    // if it still reads PAUSE, so the pause slide is not replayed.
                    if (myService.countDown_isPaused()) {
                        binding.txtHour.setText("" + myService.countDown_isPaused_toGetHour());
                        binding.txtMinutes.setText("" + myService.countDown_isPaused_toGetMinutes());
                        binding.txtSecound.setText("" + myService.countDown_isPaused_toGetSeconds());


                        if (binding.txtPlayPause.getText().toString().equalsIgnoreCase("" + getResources().getString(R.string.PAUSE))) {
                            binding.txtPlayPause.setText("" + getResources().getString(R.string.RESUME));
                            binding.imgPlayPause.setImageResource(R.drawable.ic_resume);
                            Animation_PAUSE();
                        }
                    }

                }
            };
        } else {
            bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);

            onBound = new Runnable() {
                public void run() {
                    // The running timer is closed and discarded with false, unlike the discard
                    // button, which passes true. The service is then started again with the new
                    // total and bound again.
                    myService.close_timer();
                    myService.discard_timer(false);
                    String time = passing_time;
                    String[] strting_time = time.split(":");
                    long outputs1 = (Integer.parseInt(strting_time[0]) * 60 * 60 * 1000);
                    long outputs2 = (Integer.parseInt(strting_time[1]) * 60 * 1000);
                    long outputs3 = Integer.parseInt(strting_time[2]) * 1000;

                    long i_milliseconds = outputs1 + outputs2 + outputs3;
                    Preferences preferences = new Preferences(TimerProgressActivity.this);
                    preferences.putsave_milliseconds(i_milliseconds);
                    serviceIntent.putExtra("passing_milliseconds", i_milliseconds);

                    startForegroundService(serviceIntent);
                    // onBound was already cleared before this Runnable ran, so a later connection
                    // callback cannot repeat this block.
                    bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
                }
            };
        }

    }

    @SuppressLint("SimpleDateFormat")
    private String hmsTimeFormatter(long milliSeconds) {
        Date df = new Date(milliSeconds);
        return new SimpleDateFormat("HH:mm:ss").format(df);
    }

    /**
     * Both panels are made visible before sliding, and the end listeners keep them visible, which
     * is the state the restart and discard clicks check for.
     */
    private void Animation_PAUSE() {
        binding.idLlrestart.setVisibility(View.VISIBLE);
        binding.idLlDiscard.setVisibility(View.VISIBLE);

        Animation anim_01 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
        binding.idLlrestart.startAnimation(anim_01);
        anim_01.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.idLlrestart.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        Animation anim_02 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
        binding.idLlDiscard.startAnimation(anim_02);
        anim_02.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.idLlDiscard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * The panels are shown so the slide-in can play, then set to GONE when each slide ends, after
     * which restart and discard ignore taps.
     */
    private void Animation_RESUME() {
        binding.idLlrestart.setVisibility(View.VISIBLE);
        binding.idLlDiscard.setVisibility(View.VISIBLE);

        Animation anim_01 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        binding.idLlrestart.startAnimation(anim_01);
        anim_01.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.idLlrestart.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation anim_02 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        binding.idLlDiscard.startAnimation(anim_02);
        anim_02.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.idLlDiscard.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Called by the service once registerClient has run. The "pause" and "resume" branches update
     * the button and panels without calling back into the service. Unrecognised strings are
     * ignored.
     */
    @Override
    public void updateClient(String data) {

        if (data.equalsIgnoreCase("pause")) {
            binding.txtPlayPause.setText("" + getResources().getString(R.string.RESUME));
            binding.imgPlayPause.setImageResource(R.drawable.ic_resume);
            Animation_PAUSE();
        } else if (data.equalsIgnoreCase("resume")) {
            binding.txtPlayPause.setText("" + getResources().getString(R.string.PAUSE));
            binding.imgPlayPause.setImageResource(R.drawable.ic_pause);
            Animation_RESUME();
        } else if (data.equalsIgnoreCase("close")) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
            finish();
        } else if (data.equalsIgnoreCase("bg_music_not_loaded")) {
            // The missing-music snackbar is shown only when NetworkUtils reports no network.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Content.showSnacbar(this, "" + getResources().getString(R.string.background_music_is_not_loaded), "" + getResources().getString(R.string.OK));
            }
        }
    }

    private void updateGUI(Intent intent) {
        // Broadcasts without extras are ignored.
        if (intent.getExtras() != null) {
            boolean finished = intent.getBooleanExtra("onfinish", false);
            if (finished) {
                // Unregistered here, and timerEnd is set below, so that onPause skips a second
                // unregisterReceiver, which would throw IllegalArgumentException.
                unregisterReceiver(br);
                Bundle params = new Bundle();
                Map<String, String> params1 = new HashMap<String, String>();
                params.putString("action", "Finish Timer");
                params1.put("action", "Finish Timer");
                // Utils.event receives the same action both as a Bundle and as a Map.
                Utils.event(this, "Timer_screen_action_selected", params, params1);
                timerEnd = true;
                startActivity(new Intent(TimerProgressActivity.this, TimerCompletionActivity.class));
                finish();
            } else {
                long millisUntilFinished = intent.getLongExtra("countdown", 0);


                // Worked example: 5405000 ms gives second = 5405 % 60 = 5, minute = 90 % 60 = 30,
                // hour = 1. The display shows "01", "30", "05". Hours wrap at 24, so 25 hours
                // shows as "01".
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                long hour = (millisUntilFinished / (1000 * 60 * 60)) % 24;

                binding.txtHour.setText("" + twoDigitString(hour));
                binding.txtMinutes.setText("" + twoDigitString(minute));
                binding.txtSecound.setText("" + twoDigitString(second));
            }
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", and 10 or more is returned unchanged.
     */
    private String twoDigitString(long number) {
        if (number == 0) {
            return "00";
        }
        if (number / 10 == 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast gives direct access to the service instance through
            // LocalBinder.getServiceInstance.
            FloatingTimerService.LocalBinder binder = (FloatingTimerService.LocalBinder) service;
            myService = binder.getServiceInstance();
            myService.registerClient(TimerProgressActivity.this);
            // downTimer's reattach or replace step waits for this connection.
            Runnable bound = onBound;
            onBound = null;
            if (bound != null) {
                bound.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    };

    /**
     * Uses luminance weights 0.299, 0.587 and 0.114. White gives darkness 0 and returns false,
     * black gives 1 and returns true, and exactly 0.5 counts as dark.
     */
    public boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return !(darkness < 0.5);
    }

    // Returns true while FloatingTimerService is running
    public boolean my_number_service() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Matches on the service's fully qualified class name across the list ActivityManager
        // returns.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingTimerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 matches the request code used in showFlotingPermissionDialog. Once permission is
        // granted, onBackPressed now passes its check and hands the timer to the service. A
        // refusal is only logged, and the screen stays open.
        if (requestCode == 1234) {
            if (Settings.canDrawOverlays(this)) {
                Bundle params = new Bundle();
                Map<String, String> params1 = new HashMap<String, String>();
                params.putString("action", "granted");
                params1.put("action", "granted");
                Utils.event(this, "Floating_Icon_Permission", params, params1);

                onBackPressed();
            } else {
                Bundle params = new Bundle();
                Map<String, String> params1 = new HashMap<String, String>();
                params.putString("action", "not granted");
                params1.put("action", "not granted");
                Utils.event(this, "Floating_Icon_Permission", params, params1);
            }
        }
    }


    private void showFlotingPermissionDialog() {

        // Shown when back is pressed without overlay permission.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PreferencesTheme);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.Please_give_Display_Ove_The_App_Permission));
        // Dismissing the dialog without a button runs neither handler, so the screen and the timer
        // stay as they were.
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (di, i) -> {
            di.dismiss();

            // Checked again because the permission could have been granted between showing the
            // dialog and the tap.
            if (!Settings.canDrawOverlays(TimerProgressActivity.this)) {
                Intent intentPermission = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intentPermission, 1234);
            }


        });
        builder.setNegativeButton(getResources().getString(R.string.dialog_Cancle), (di, i) -> {
            di.dismiss();
            TimerProgressActivity_on_off = false;
            // Without the permission, the timer is stopped and discarded rather than kept running
            // after this screen closes.
            if (!Settings.canDrawOverlays(TimerProgressActivity.this)) {
                stopService(new Intent(TimerProgressActivity.this, FloatingTimerService.class));
                myService.discard_timer(true);
                finish();
            }
        });

        builder.show();
    }


    @Override
    public void onBackPressed() {
        // Leaving needs overlay permission. Without it the dialog is shown instead, and the screen
        // stays open.
        if (!Settings.canDrawOverlays(this)) {
            showFlotingPermissionDialog();
        } else {
            TimerProgressActivity_on_off = false;
            Bundle params = new Bundle();
            Map<String, String> params1 = new HashMap<String, String>();
            params.putString("action", "Timer Progress");
            params1.put("action", "Timer Progress");
            Utils.event(this, "back_button_clicked", params, params1);
            super.onBackPressed();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
            // Only when the service is running does it redraw its view, show it, and receive the
            // digits currently on screen, so its display continues from here.
            if (my_number_service()) {
                myService.draw_design();
                myService.design_show_hide(true);
                myService.set_time_text(binding.txtHour.getText().toString(), binding.txtMinutes.getText().toString(),binding.txtSecound.getText().toString());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        TimerProgressActivity_on_off = true;

        // From API 33, registerReceiver takes an export flag. This receiver is registered as
        // exported on those versions.
        if (Build.VERSION.SDK_INT >= 33) {  //Android API 33 (TIRAMISU)
            registerReceiver(br, new IntentFilter("com.pelteria.app.huge80sclock.countdown_br"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(br, new IntentFilter("com.pelteria.app.huge80sclock.countdown_br"));
        }
    }

    @Override
    protected void onPause() {
        // Registered again in onResume. The finish broadcast has unregistered it already, and
        // while paused the service itself opens the completion screen.
        if (!timerEnd) {
            unregisterReceiver(br);
        }
        TimerProgressActivity_on_off = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Without overlay permission the service is stopped along with the screen. With it, a
        // running service is told to show its view again.
        TimerProgressActivity_on_off = false;

        if (!Settings.canDrawOverlays(TimerProgressActivity.this)) {
            stopService(new Intent(TimerProgressActivity.this, FloatingTimerService.class));
        } else {
            if (my_number_service()) {
                myService.design_show_hide(true);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        TimerProgressActivity_on_off = false;
        super.onStop();

    }

    @Override
    protected void onUserLeaveHint() {
        // When the timer has not finished and App's isAppOpenShow flag is set, leaving the app
        // takes the same back path, including the permission check and the hand-off to the
        // service.
        if (!timerEnd) {
            if (App.getInstance().isAppOpenShow) {
                onBackPressed();
            }
        }
    }
}
