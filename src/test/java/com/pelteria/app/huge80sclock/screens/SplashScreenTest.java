/*
 * Runs the older SplashScreen activity and reads which activity it starts, once on a first run and
 * once with the language flag already set. splashRoutesTo polls in real time until the "country"
 * preference is filled, then advances the paused looper six seconds before reading the next
 * started intent. The first test expects the language screen and a stored country, and the second
 * expects the clock with its theme.
 */
package com.pelteria.app.huge80sclock.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.newFeature.SelectLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Starts the older start screen and waits out its app-open ad timer (no ad fills). */
    private Intent splashRoutesTo() throws InterruptedException {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Up to 50 rounds of 100 ms real sleep, each followed by draining the main looper, give
        // the country about five seconds to arrive; the loop ends early once the value is
        // non-empty.
        for (int i = 0; i < 50 && prefs.getString("country", "").isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This is looper time, not real time, so the six seconds pass at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunChoosesTheLanguageAndStoresTheIpCountry() throws InterruptedException {
        Intent next = splashRoutesTo();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes the assertion fail as well when the extra is missing.
        assertFalse(next.getBooleanExtra("fromSetting", true));
        // The replacement server places 127.0.0.1 in New York.
        assertEquals("US", prefs.getString("country", ""));
    }

    @Test
    public void laterRunReachesTheClockWithTheTheme() throws InterruptedException {
        // Only this flag differs from the first-run test, and it changes the route from the
        // language screen to the clock.
        prefs.edit().putBoolean("isNewLanguageShow", true).apply();
        Intent next = splashRoutesTo();
        assertEquals(DigitalClockScreen.class.getName(), next.getComponent().getClassName());
        // The extra is cast to ThemeModelClass.Lists, and its font color is compared as the string
        // it carries.
        assertEquals("#FF0200", ((ThemeModelClass.Lists) next.getSerializableExtra("data")).getFont().getColor());
    }
}
