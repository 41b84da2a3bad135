/*
 * Opens SettingsActivity_Clock from the clock's settings button, changes controls on the
 * SettingsFrag2 page or in the dialogs it opens, then returns to the same clock and checks its
 * time and date views. openSettings stores the clock controller that backToClock later cycles, so
 * each test calls openSettings first. backToClock blanks the hour view and polls until a tick
 * refills it, so the checks read views the resumed clock has updated.
 */
package com.pelteria.app.huge80sclock.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import saman.zamani.persiandate.PersianDate;

/** The display page (SettingsFrag2) writes its settings; the clock shows them on return. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDisplayTest {

    /**
     * Set by openSettings and reused by backToClock, so both act on the same clock instance.
     */
    private ActivityController<DigitalClockScreen> clock;

    /** Opens the settings from the clock's settings button, as the app does. */
    private SettingsActivity_Clock openSettings() {
        clock = Robolectric.buildActivity(DigitalClockScreen.class).setup();
        clock.get().findViewById(R.id.pref2).performClick();
        // 500 ms of looper time lets the click's work run, including any delayed activity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(clock.get()).getNextStartedActivity();
        assertEquals(SettingsActivity_Clock.class.getName(), next.getComponent().getClassName());
        // The settings activity is built from the intent the clock started, so it gets the same
        // extras.
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static View page(SettingsActivity_Clock settings, Class<? extends Fragment> type) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first fragment of the requested type; no match throws
            // AssertionError naming the type.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Back to the clock: it resumes and ticks once. */
    private DigitalClockScreen backToClock(SettingsActivity_Clock settings) throws InterruptedException {
        settings.finish();
        // The clock goes through stop and restart so its start and resume code runs again after
        // the settings changed.
        clock.pause().stop().restart().start().resume();
        TextView hour = clock.get().findViewById(R.id.timeH);
        // Blanking the hour makes the loop wait for a fresh tick instead of passing on stale text.
        hour.setText("");
        // At most 40 rounds × 50 ms ≈ 2 s; a timeout leaves the check to the test's asserts.
        for (int i = 0; i < 40 && hour.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return clock.get();
    }

    @Test
    public void twentyFourHourSecondsAndNightShowOnTheClock() throws InterruptedException {
        SettingsActivity_Clock settings = openSettings();
        // The first run took the 12-hour format of the (en-US) system.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("format", true));
        View page = page(settings, SettingsFrag2.class);
        // These three clicks switch to 24-hour time, turn seconds on and turn night mode on.
        page.findViewById(R.id.formatoSwitch).performClick();
        page.findViewById(R.id.secondcheck).performClick();
        page.findViewById(R.id.notteSwitch).performClick();

        DigitalClockScreen screen = backToClock(settings);
        // In 24-hour mode the AM/PM view is INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ampmView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.timeS).getVisibility());
        // Night mode dims the hour digits to alpha 0.35, compared within 0.001.
        assertEquals(0.35f, screen.findViewById(R.id.timeH).getAlpha(), 0.001f);
    }

    @Test
    public void persianCalendarShowsAsTheDate() throws InterruptedException {
        SettingsActivity_Clock settings = openSettings();
        page(settings, SettingsFrag2.class).findViewById(R.id.dateStyleLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.otherDate).performClick();
        // Each click opens the next dialog, so each step reads the latest dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.PersianDate).performClick();

        DigitalClockScreen screen = backToClock(settings);
        String date = ((TextView) screen.findViewById(R.id.date)).getText().toString();
        // The date must contain the current Persian year as PersianDate computes it.
        assertTrue(date, date.contains(String.valueOf(new PersianDate().getShYear())));
    }

    @Test
    public void hexColourColoursTheDigits() throws InterruptedException {
        SettingsActivity_Clock settings = openSettings();
        page(settings, SettingsFrag2.class).findViewById(R.id.coloreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.manualColor).performClick();
        android.app.Dialog hex = ShadowDialog.getLatestDialog();
        ((TextView) hex.findViewById(R.id.customHexColorEditText)).setText("12AB34");
        hex.findViewById(R.id.okDialog).performClick();
        // "color" stores the index 8, not the colour value itself.
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(settings).getInt("color", 0));

        DigitalClockScreen screen = backToClock(settings);
        // The six hex digits become an opaque colour: alpha FF is added in front, giving
        // 0xFF12AB34.
        assertEquals(0xFF12AB34, ((TextView) screen.findViewById(R.id.timeH)).getCurrentTextColor());
    }
}
