/*
 * Runs the timer countdown with Robolectric playing the system's part for FloatingTimerService.
 * startProgress builds the service, registers its binder for the bind intent, starts
 * TimerProgressActivity and delivers the service start the activity requested. Time moves only
 * through idleFor on the paused main looper, so the tests check exact second values after exact
 * looper durations. The tests cover a run to the completion screen, a completion screen with no
 * stored preset, pause and resume, and receiver registration across pauses. They also cover a late
 * bind on a reopened screen and a discard after a pause. startProgress sets the service and
 * screenController fields, which later checks read.
 */
package com.pelteria.app.huge80sclock.timersetup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.timersetup.util.FloatingTimerService;
import com.pelteria.app.huge80sclock.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TimerRunTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private ServiceController<FloatingTimerService> service;
    private ActivityController<TimerProgressActivity> screenController;

    /**
     * Unlike the theme tests' helper, idle() runs only tasks already due and does not move the
     * looper clock, so delayed messages stay pending; 250 rounds of 20 ms give about five seconds
     * of real time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the progress screen and plays the system's part: it starts and binds the service. */
    private TimerProgressActivity startProgress(Intent intent) {
        service = Robolectric.buildService(FloatingTimerService.class).create();
        Intent bind = new Intent(app, FloatingTimerService.class);
        // Robolectric does not bind by itself: this maps the bind intent to the service's own
        // binder, so the activity's bindService connects to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, FloatingTimerService.class), service.get().onBind(bind));
        screenController = Robolectric.buildActivity(TimerProgressActivity.class, intent).setup();
        TimerProgressActivity screen = screenController.get();
        // The intent read here is the service start the activity asked for during setup.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingTimerService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 deliver that intent to onStartCommand, as the system would after
        // startService.
        service.withIntent(started).startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private TimerProgressActivity startTenSeconds() {
        // The progress screen reads its preset from the Preferences passing model, so a ten-second
        // preset named "Tea" is stored there as JSON first.
        new Preferences(app).setPassing_model(new Gson().toJson(new PresetData("Tea", "00m 10s", "#ff26282a", 0,
                "None", "none", "None", "none", 50, 50, true, false)));
        return startProgress(new Intent(app, TimerProgressActivity.class).putExtra("passing_time", "00:00:10"));
    }

    @Test
    public void threeSecondTimerRunsToTheCompletionScreen() throws Exception {
        TimerSetupActivity setup = Robolectric.buildActivity(TimerSetupActivity.class).setup().get();
        waitFor(() -> setup.binding.idRvTimerList.getAdapter() != null);
        setup.binding.idCvCustom.performClick();
        // Position 3 of the seconds carousel makes a three-second timer, "00:00:03".
        setup.binding.carouselRecyclerviewSec.scrollToPosition(3);
        setup.binding.idLlTimerPlay.performClick();
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals("00:00:03", progress.getStringExtra("passing_time"));

        TimerProgressActivity screen = startProgress(progress);
        assertEquals("03", screen.binding.txtSecound.getText().toString());
        // Two seconds of looper time take 3 down to "01"; three more pass the end, which starts
        // the completion screen, finishes this one and makes the service stop itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("01", screen.binding.txtSecound.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(TimerCompletionActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        TimerCompletionActivity completion = Robolectric.buildActivity(TimerCompletionActivity.class, done).setup().get();
        // The completion text is the seconds as two digits with a space on each side, followed by
        // the Seconds string.
        assertEquals(" 03 " + app.getString(com.pelteria.app.huge80sclock.R.string.Seconds),
                ((android.widget.TextView) completion.findViewById(com.pelteria.app.huge80sclock.R.id.timer)).getText().toString());
    }

    /** With no preset stored, the completion screen still opens, with no name. */
    @Test
    public void completionScreenOpensWithoutAStoredPreset() {
        TimerCompletionActivity completion = Robolectric.buildActivity(TimerCompletionActivity.class,
                new Intent(app, TimerCompletionActivity.class)).setup().get();
        // With no preset stored, the name shows as an empty string.
        assertEquals("", ((android.widget.TextView) completion.findViewById(com.pelteria.app.huge80sclock.R.id.timer_name)).getText().toString());
    }

    @Test
    public void pauseHoldsTheCountdownAndResumeGoesOn() {
        TimerProgressActivity screen = startTenSeconds();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ten seconds less two of looper time shows "08".
        assertEquals("08", screen.binding.txtSecound.getText().toString());

        screen.binding.idLlTimerPlayPause.performClick();
        assertTrue(service.get().countDown_isPaused());
        assertEquals(View.VISIBLE, screen.binding.idLlDiscard.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // While paused, three more seconds of looper time leave the display at "08".
        assertEquals("08", screen.binding.txtSecound.getText().toString());

        screen.binding.idLlTimerPlayPause.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.get().countDown_isPaused());
        assertEquals("06", screen.binding.txtSecound.getText().toString());
    }

    /** Each resume holds one countdown receiver, a pause releases it, and the end still shows. */
    @Test
    public void pausedScreenReleasesItsReceiverAndTheEndStillShows() {
        TimerProgressActivity screen = startTenSeconds();
        // The tick intent is limited to the app's package, so the receiver count covers only
        // receivers registered for ACTION_COUNTDOWN in this app.
        Intent tick = new Intent(FloatingTimerService.ACTION_COUNTDOWN).setPackage(app.getPackageName());
        screenController.pause().resume().pause().resume();
        assertEquals(1, shadowOf(app).getReceiversForIntent(tick).size());
        screenController.pause();
        assertEquals(0, shadowOf(app).getReceiversForIntent(tick).size());

        // Eleven seconds of looper time, one more than the timer's ten, pass while the screen is
        // paused.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(screen.isFinishing());
        assertEquals(TimerCompletionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reopened on a paused timer, the screen waits for the service however slowly it binds. */
    @Test
    public void reopenedScreenWaitsForASlowBindAndShowsThePausedTime() {
        TimerProgressActivity first = startTenSeconds();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        first.binding.idLlTimerPlayPause.performClick();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FloatingTimerService.class);
        // With the service listed as running and declared unbindable, the new screen's bind does
        // not connect by itself, so it stays waiting until the test connects it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        shadowOf(app).declareComponentUnbindable(running.service);

        TimerProgressActivity again = Robolectric.buildActivity(TimerProgressActivity.class,
                new Intent(app, TimerProgressActivity.class)).setup().get();
        // A second of looper time passes before the connection arrives, which is the slow bind
        // under test.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The connection is made by hand through the screen's own mConnection with the service's
        // binder.
        again.mConnection.onServiceConnected(running.service, service.get().onBind(new Intent()));
        // The time held at the pause, "08", and the RESUME label show once the late connection is
        // made.
        assertEquals("08", again.binding.txtSecound.getText().toString());
        assertEquals(app.getString(R.string.RESUME), again.binding.txtPlayPause.getText().toString());
    }

    @Test
    public void discardAfterPauseEndsTheTimerWithoutCompletion() {
        TimerProgressActivity screen = startTenSeconds();
        screen.binding.idLlTimerPlayPause.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Discard is tapped only after the pause has shown the discard controls.
        screen.binding.idLlDiscardClick.performClick();

        assertTrue(screen.isFinishing());
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Fifteen seconds of looper time pass well beyond the ten-second timer, yet no completion
        // screen is started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
