/*
 * Tests the theme screen's clock maker end to end. makeClock opens it from the first row of the
 * theme categories and picks a font, colour and background by list position. The tests then save
 * the clock, rebuild the next screen from the intent the save started, and check the stored
 * background and digit colour on the theme list and on the clock. Screens pass nothing to each
 * other but intents and stored settings.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.backgroundColor;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.categories;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.nextStarted;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.pick;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.row;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.theme;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatedClockTest {
    /** From the theme screen's "create your clock": font 8, colour #527BFF, background #0C0032. */
    static CreateClockActivity makeClock(NewThemeActivity screen) throws Exception {
        row(categories(screen, 5), 0).findViewById(R.id.create_your_clock).performClick();
        // Robolectric records started activities without launching them, so the maker is built by
        // hand from the recorded intent.
        CreateClockActivity maker = Robolectric.buildActivity(CreateClockActivity.class, nextStarted()).setup().get();
        // Idles so the maker's lists are bound before the picks below tap into them.
        shadowOf(getMainLooper()).idle();
        pick(maker, R.id.font_style, R.id.font_style_rv, 8);
        pick(maker, R.id.font_color, R.id.font_color_rv, 5);
        pick(maker, R.id.background, R.id.background_rv, 3);
        // The maker is returned unsaved, and each caller chooses save_exit or save_use.
        return maker;
    }

    /** The maker shows its preview and its three choice lists, each under a titled tab, and its save buttons. */
    @Test
    public void makerShowsItsPreviewAndThreeLists() throws Exception {
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class).setup().get();
        row(categories(screen, 5), 0).findViewById(R.id.create_your_clock).performClick();
        CreateClockActivity maker = Robolectric.buildActivity(CreateClockActivity.class, nextStarted()).setup().get();
        for (int list : new int[]{R.id.font_style_rv, R.id.font_color_rv, R.id.background_rv}) {
            // A positive height shows that the first row was laid out, not merely bound.
            assertTrue(row(maker.findViewById(list), 0).getHeight() > 0);
        }
        assertTrue(maker.findViewById(R.id.theme_image).getHeight() > 0);
        for (int id : new int[]{R.id.font_style, R.id.font_color, R.id.background, R.id.save_exit, R.id.save_use}) {
            assertTrue(((TextView) maker.findViewById(id)).getText().length() > 0);
        }
    }

    @Test
    public void createdClockIsSavedAndUsed() throws Exception {
        CreateClockActivity maker = makeClock(Robolectric.buildActivity(NewThemeActivity.class).setup().get());
        maker.findViewById(R.id.save_exit).performClick();
        Intent back = nextStarted();
        assertEquals(NewThemeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(maker.isFinishing());

        // The theme screen is rebuilt from the intent save_exit started, so whatever it shows must
        // come from that intent or from stored settings.
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class, back).setup().get();
        RecyclerView mine = row(categories(screen, 5), 0).findViewById(R.id.themes_rv);
        // Polled because the list may fill after setup returns; the new clock is then at position
        // 0, which is checked below.
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals(Color.parseColor("#0C0032"), backgroundColor(theme(categories(screen, 5), 0, 0).findViewById(R.id.theme_image)));

        // Reuses the same theme screen for a second clock, this time leaving through save_use,
        // which must start the clock activity.
        makeClock(screen).findViewById(R.id.save_use).performClick();
        Intent clock = nextStarted();
        assertEquals(DigitalClockScreen.class.getName(), clock.getComponent().getClassName());
        DigitalClockScreen shown = Robolectric.buildActivity(DigitalClockScreen.class, clock).setup().get();
        // The clock's background must match the maker's background choice, #0C0032.
        assertEquals(Color.parseColor("#0C0032"), backgroundColor(shown.findViewById(R.id.mainRel)));
        // The clock's ticker styles the digits.
        TextView hour = shown.findViewById(R.id.timeH);
        // Polled rather than asserted at once, because the colour arrives with a later tick and
        // not during setup.
        waitFor(() -> hour.getCurrentTextColor() == Color.parseColor("#527BFF"));
    }

    /** A manual background colour stored with its '#' seeds "My themes" with that colour. */
    @Test
    public void manualBackgroundColourSeedsMyThemes() throws Exception {
        // apply() updates the in-memory preferences at once, so the theme screen built on the next
        // line sees both values.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putInt("colorBack", 2).putString("manualColorBack", "#0C0032").apply();
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class).setup().get();
        // No clock is created in this test, so the first own theme can only take its colour from
        // the stored setting.
        assertEquals(Color.parseColor("#0C0032"), backgroundColor(theme(categories(screen, 5), 0, 0).findViewById(R.id.theme_image)));
    }
}
