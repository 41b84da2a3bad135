/*
 * Follows the path from the clock to a free theme and back. Tapping allScreen opens a
 * quick-settings dialog, and its tile at position 2 starts the theme screen. Tapping a free theme
 * must then finish that screen and start a clock whose background and digit colour are the
 * theme's.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.categories;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.nextStarted;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.row;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.theme;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeThemeTest {
    @Test
    public void freeThemePickedShowsOnTheClock() throws Exception {
        // The clock's quick settings: the third tile is "Theme".
        ActivityController<DigitalClockScreen> hub = Robolectric.buildActivity(DigitalClockScreen.class).setup();
        // Tapping allScreen is what brings up the quick-settings dialog read on the next line.
        hub.get().findViewById(R.id.allScreen).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.quick_setting__rv), 2).performClick();
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class, nextStarted()).setup().get();
        // Pauses and stops the first clock as it would be behind the theme screen, so only the
        // clock built later is in the foreground.
        hub.pause().stop();
        // "Sunset Grid" of "Retro 80s": font FF2A6D on 1A0933.
        theme(categories(screen, 5), 1, 0).findViewById(R.id.theme_image).performClick();
        Intent clock = nextStarted();
        assertEquals(DigitalClockScreen.class.getName(), clock.getComponent().getClassName());
        // The theme screen finishes itself rather than staying under the new clock.
        assertTrue(screen.isFinishing());

        DigitalClockScreen shown = Robolectric.buildActivity(DigitalClockScreen.class, clock).setup().get();
        // The background is cast to ColorDrawable, so the theme must set a plain colour and not an
        // image.
        assertEquals(Color.parseColor("#1A0933"), ((ColorDrawable) shown.findViewById(R.id.mainRel).getBackground()).getColor());
        // The clock's ticker styles the digits.
        TextView hour = shown.findViewById(R.id.timeH);
        waitFor(() -> hour.getCurrentTextColor() == Color.parseColor("#FF2A6D"));
    }
}
