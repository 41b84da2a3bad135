/*
 * Each test changes a setting, either by clicking a settings page or by writing the preference
 * that page saves, then starts or brings back DigitalClockScreen and checks its views. page opens
 * a fresh settings activity on one tab. assertLocked checks that an extras row opens the unlock
 * sheet with its own skuInt. clock creates the screen once per test and afterwards stops and
 * restarts the same activity, so it reads the settings again. tick waits in real time for the
 * ticker to rewrite the minutes, and stopClock stops the screen after each test.
 */
package com.pelteria.app.huge80sclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.pelteria.app.huge80sclock.Settings.ExtraFeatureFragment;
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** What the display and extras pages set shows on the running clock (DigitalClockScreen). */
@RunWith(RobolectricTestRunner.class)
public class DigitalClockLayoutTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * JUnit makes a new instance for each test, so this starts null and the first clock() call
     * builds the screen.
     */
    private ActivityController<DigitalClockScreen> clock;

    /** A page of the tabbed settings: 0 display, 2 extras. */
    private View page(int position) {
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        ((ViewPager2) settings.findViewById(R.id.pager)).setCurrentItem(position, false);
        // 100 ms of looper time lets ViewPager2 attach the chosen page's fragment.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // ViewPager2 tags page fragments "f" plus the item id, which is the position by default.
        Fragment page = settings.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page.requireView();
    }

    /** An extras row, while nothing is bought and no trial runs, offers its unlock sheet. */
    private void assertLocked(int row, int skuInt) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network reports Wi-Fi before the settings page is built and the row is
        // clicked.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        View page = page(2);
        page.findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
        // The page's context is the settings activity that page() built.
        Fragment sheet = ((SettingsActivity_Clock) page.getContext()).getSupportFragmentManager().findFragmentByTag("ExtraFeature");
        assertEquals(skuInt, ((ExtraFeatureFragment) sheet).requireArguments().getInt("skuInt"));
    }

    /** Starts the clock, or brings it back from the settings, and waits for a tick. */
    private DigitalClockScreen clock() throws InterruptedException {
        if (clock == null) {
            // Written before the activity is built, so the first start already sees it.
            sp.edit().putBoolean("DisclaimerDialog", true).apply();
            clock = Robolectric.buildActivity(DigitalClockScreen.class).setup();
        } else {
            clock.pause().stop();
            // Real time, not looper time, lets the shared ticker wind down before the screen
            // restarts.
            Thread.sleep(100);
            // Restarting the same activity keeps earlier view references valid while the screen
            // picks up the changed preferences.
            clock.restart().start().resume();
        }
        return tick();
    }

    /** The clock's ticker is shared by all its screens: the next test's clock starts its own. */
    @After
    public void stopClock() throws InterruptedException {
        if (clock != null) {
            clock.pause().stop();
            Thread.sleep(100);
        }
    }

    private DigitalClockScreen tick() throws InterruptedException {
        TextView minute = clock.get().findViewById(R.id.timeM);
        // Emptied so the loop can tell when the ticker writes the minutes again.
        minute.setText("");
        // At most 60 rounds of 50 ms, about 3 s; if no tick comes, the method returns with the
        // minutes still empty instead of failing.
        for (int i = 0; i < 60 && minute.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return clock.get();
    }

    private static float size(DigitalClockScreen screen, int id) {
        // getTextSize is in pixels, so the size checks compare pixels with a 1 px tolerance.
        return ((TextView) screen.findViewById(id)).getTextSize();
    }

    @Test
    public void textSizesScaleClockMinutesSecondsAndDate() throws InterruptedException {
        assertLocked(R.id.sizeTextView, 9);
        // The size row is locked with skuInt 9, and opening its sheet saves no size.
        assertFalse(sp.contains("OrarioSize"));
        sp.edit().putBoolean("second", true).putBoolean("date", true).apply();
        DigitalClockScreen screen = clock();
        float hour = size(screen, R.id.timeH), second = size(screen, R.id.timeS), date = size(screen, R.id.date);
        // By default the minutes are 60% of the hour size.
        assertEquals(hour * 0.6f, size(screen, R.id.timeM), 1);

        // What the size dialog saves once unlocked.
        sp.edit().putInt("OrarioSize", 50).putInt("MinuteSize", 80).putInt("secondiSize", 40).putInt("AltroSize", 150).apply();
        screen = clock();
        // The new sizes are percentages: hours at 50% of their default, minutes at 80% of the new
        // hours instead of 60%, seconds at 40% of half their default, and the date at 150%. With a
        // 100 px default hour, that gives 50 px hours and 40 px minutes.
        assertEquals(hour / 2, size(screen, R.id.timeH), 1);
        assertEquals(hour / 2 * 0.8f, size(screen, R.id.timeM), 1);
        assertEquals(second / 2 * 0.4f, size(screen, R.id.timeS), 1);
        assertEquals(date * 1.5f, size(screen, R.id.date), 1);
    }

    @Test
    public void verticalPortraitOffPutsTheHoursBesideTheMinutes() throws InterruptedException {
        DigitalClockScreen screen = clock();
        // By default the hours and the minutes sit in different containers.
        assertNotEquals(screen.findViewById(R.id.timeM).getParent(), screen.findViewById(R.id.timeH).getParent());
        page(0).findViewById(R.id.verticalPortraitSwitch).performClick();
        screen = clock();
        assertEquals(screen.findViewById(R.id.timeM).getParent(), screen.findViewById(R.id.timeH).getParent());
        // A second click turns the switch back, and the layout returns to the default.
        page(0).findViewById(R.id.verticalPortraitSwitch).performClick();
        screen = clock();
        assertNotEquals(screen.findViewById(R.id.timeM).getParent(), screen.findViewById(R.id.timeH).getParent());
    }

    /** Where a view's digits are drawn on the screen. */
    private static Rect ink(TextView view) {
        Rect ink = new Rect();
        view.getPaint().getTextBounds(view.getText().toString(), 0, view.length(), ink);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Layout layout = view.getLayout();
        // getTextBounds measures the ink from the start of the baseline; adding the view's screen
        // position, its padding, the line's left edge and the baseline moves the ink into screen
        // coordinates.
        ink.offset(at[0] + view.getTotalPaddingLeft() + (int) layout.getLineLeft(0), at[1] + view.getTotalPaddingTop() + layout.getLineBaseline(0));
        return ink;
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void landscapeWithSecondsFitsBetweenTheTopLineAndTheEdges() throws InterruptedException {
        // The qualifiers give a 640x360 dp landscape screen at xxhdpi, which is three pixels per
        // dp.
        sp.edit().putBoolean("second", true).apply();
        DigitalClockScreen screen = clock();
        TextView hour = screen.findViewById(R.id.timeH);
        // Each tick's check shrinks the digits until they fit.
        for (float size = 0; size != hour.getTextSize(); tick()) {
            // The loop stops once a tick leaves the hour size unchanged; starting from 0 forces at
            // least one round.
            size = hour.getTextSize();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Rect hours = ink(hour), minutes = ink(screen.findViewById(R.id.timeM)), seconds = ink(screen.findViewById(R.id.timeS));
        int width = screen.getWindow().getDecorView().getWidth();
        View top = screen.findViewById(R.id.topRel);
        for (Rect digits : new Rect[]{hours, minutes, seconds}) {
            assertTrue(digits + " on the screen", digits.left >= 0 && digits.right <= width);
            // Every block of digits must lie inside the window's width and start below the bottom
            // of the top row.
            assertTrue(digits + " below the date", digits.top >= top.getBottom());
        }
        // Hours, minutes and seconds run left to right without touching.
        assertTrue(hours.right < minutes.left && minutes.right < seconds.left);
        // Centring is measured on the digits' advance, not their ink: a 1 is drawn far into its
        // cell, so the ink would move with the time shown.
        TextView second = screen.findViewById(R.id.timeS);
        int[] h = new int[2], s = new int[2];
        hour.getLocationOnScreen(h);
        second.getLocationOnScreen(s);
        float left = h[0] + hour.getTotalPaddingLeft() + hour.getLayout().getLineLeft(0);
        float right = s[0] + second.getTotalPaddingLeft() + second.getLayout().getLineRight(0);
        // The side margins must be equal within a tenth of the window width.
        assertEquals("centred", left, width - right, width / 10f);
    }

    @Test
    public void compactDropsTheDigitsFontPadding() throws InterruptedException {
        // Font padding is on by default, and the compact switch turns it off.
        assertTrue(((TextView) clock().findViewById(R.id.timeH)).getIncludeFontPadding());
        page(0).findViewById(R.id.compactSwitch).performClick();
        assertFalse(((TextView) clock().findViewById(R.id.timeH)).getIncludeFontPadding());
    }

    @Test
    public void separatorShowsInPortraitWhenTickedAndBlinks() throws InterruptedException {
        // The separator is hidden by default.
        assertEquals(View.GONE, clock().findViewById(R.id.timeDot).getVisibility());
        View page = page(0);
        page.findViewById(R.id.separatoreSwitch).performClick();
        page.findViewById(R.id.separatorPortraitcheck).performClick();
        // Turns on the separator, its portrait check and its blink.
        page.findViewById(R.id.separatorblink).performClick();
        DigitalClockScreen screen = clock();
        TextView separator = screen.findViewById(R.id.timeDot);
        assertEquals(View.VISIBLE, separator.getVisibility());
        String first = separator.getText().toString();
        tick();
        // After one tick the separator text has changed, which is how the blink shows here.
        assertNotEquals(first, separator.getText().toString());
    }

    @Test
    public void longDayNameFollowsItsBox() throws InterruptedException {
        Date now = new Date();
        // The full day name shows by default, and after the click the abbreviated name shows for
        // the same Date.
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now), ((TextView) clock().findViewById(R.id.day)).getText().toString());
        page(0).findViewById(R.id.giornoEstesoCheck).performClick();
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(now), ((TextView) clock().findViewById(R.id.day)).getText().toString());
    }

    @Test
    public void burnInProtectionMovesTheScreenALittle() throws InterruptedException {
        // Burn-in protection is locked with skuInt 1, and its preference stays off.
        assertLocked(R.id.burnSwitch, 1);
        assertFalse(sp.getBoolean("burn", false));
        // clock() restarts the same activity, so this view stays the one on screen for the later
        // check.
        View screen = clock().findViewById(R.id.allScreen);
        // With the setting off, the screen is not moved.
        assertEquals(0, Math.abs(screen.getTranslationX()) + Math.abs(screen.getTranslationY()), 0);

        sp.edit().putBoolean("burn", true).apply();
        clock();
        // One step is 10 dp in pixels, 10 px at density 1; the shift must reach one step overall
        // yet stay within one step on each axis.
        float step = 10 * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        assertTrue(Math.abs(screen.getTranslationX()) + Math.abs(screen.getTranslationY()) >= step);
        assertTrue(Math.abs(screen.getTranslationX()) <= step && Math.abs(screen.getTranslationY()) <= step);
    }

    @Test
    public void nightControlsSetTheBrightness() throws InterruptedException {
        assertLocked(R.id.NightControlLayout, 6);
        // Static: "notteLum" %.
        sp.edit().putBoolean("night", true).putInt("notteLum", 20).apply();
        DigitalClockScreen screen = clock();
        // 20 % becomes the window brightness 0.2.
        assertEquals(0.2f, screen.getWindow().getAttributes().screenBrightness, 0.001f);

        // Swipe: up over half the screen brightens by half, from there.
        sp.edit().putInt("nightControls", 1).apply();
        clock();
        View root = screen.findViewById(R.id.allScreen);
        long t = SystemClock.uptimeMillis();
        // Down at 75% of the height and up at 25% is a swipe up of half the screen, so 0.2 plus
        // 0.5 gives 0.7.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, root.getHeight() * 0.75f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, root.getHeight() * 0.25f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, root.getHeight() * 0.25f, 0));
        assertEquals(0.7f, screen.getWindow().getAttributes().screenBrightness, 0.001f);

        // Automatic: the light sensor's lux.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        sensors.addSensor(light);
        sp.edit().putInt("nightControls", 2).apply();
        clock();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{40}).build());
        // A reading of 40 lux is expected to give a brightness of 0.4.
        assertEquals(0.4f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void scheduleTurnsNightModeOnAndOff() throws InterruptedException {
        // Scheduling is locked with skuInt 7, and the switch's preference stays off.
        assertLocked(R.id.scheduleNightModeSwitch, 7);
        assertFalse(sp.getBoolean("scheduleNightMode", false));
        // Once unlocked, the switch and today's row of the weekly table: night all day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so only today's keys are written.
        sp.edit().putBoolean("scheduleNightMode", true).putString("activation_" + today, "0:0").putString("deactivation_" + today, "0:0").apply();
        DigitalClockScreen screen = clock();
        tick();
        assertTrue(sp.getBoolean("night", false));
        // Once night mode is on, the hour digits are dimmed to 35% alpha.
        assertEquals(0.35f, screen.findViewById(R.id.timeH).getAlpha(), 0.001f);

        // Night only in an hour away from now.
        boolean morning = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        // Before noon the window is 13:00 to 14:00, otherwise it is 01:00 to 02:00; either way the
        // current time lies outside it.
        sp.edit().putString("activation_" + today, morning ? "13:0" : "1:0").putString("deactivation_" + today, morning ? "14:0" : "2:0").apply();
        tick();
        tick();
        assertFalse(sp.getBoolean("night", true));
        // Night mode is off again, and the hours return to full alpha.
        assertEquals(1f, screen.findViewById(R.id.timeH).getAlpha(), 0.001f);
    }

    @Test
    public void autoCloseEndsTheClockBelowItsBatteryLevel() throws InterruptedException {
        page(0).findViewById(R.id.autoKillSwitch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okDialog).performClick();
        // Confirming the dialog saves a threshold of 5.
        assertEquals(5, sp.getInt("autoKill", 0));

        DigitalClockScreen screen = clock();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 6).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(getMainLooper()).idle();
        // A level of 6 out of 100 is 6%, above the threshold, so the screen stays open.
        assertFalse(screen.isFinishing());
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 4).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(getMainLooper()).idle();
        // 4% is below 5, so the screen finishes; a level of exactly 5 is not checked.
        assertTrue(screen.isFinishing());
    }
}
