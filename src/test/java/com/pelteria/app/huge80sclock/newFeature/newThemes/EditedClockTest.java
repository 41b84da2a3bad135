/*
 * Edits an own theme and then uses it. A clock is created and saved through
 * CreatedClockTest.makeClock, and the older own theme is opened in the maker from its more menu.
 * The test changes that theme's background, and the edited theme is then picked to start the
 * clock. myThemes rebuilds the theme screen from the intent started last, so it must follow a step
 * that started that screen.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static com.pelteria.app.huge80sclock.newFeature.newThemes.CreatedClockTest.makeClock;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.backgroundColor;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.categories;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.nextStarted;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.pick;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.row;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.theme;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditedClockTest {
    private static NewThemeActivity myThemes(int count) throws Exception {
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class, nextStarted()).setup().get();
        RecyclerView mine = row(categories(screen, 5), 0).findViewById(R.id.themes_rv);
        // Polls until the own-themes list holds count items, since the list may fill after setup.
        waitFor(() -> mine.getAdapter().getItemCount() == count);
        return screen;
    }

    @Test
    public void ownThemeIsEditedThenPickedForTheClock() throws Exception {
        makeClock(Robolectric.buildActivity(NewThemeActivity.class).setup().get()).findViewById(R.id.save_exit).performClick();
        NewThemeActivity screen = myThemes(2);
        // The older own theme (from the saved settings) has the edit menu.
        theme(categories(screen, 5), 0, 1).findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        CreateClockActivity editor = Robolectric.buildActivity(CreateClockActivity.class, nextStarted()).setup().get();
        // Position 6 of the background list is the choice the checks below expect to read back as
        // #2D90A7.
        pick(editor, R.id.background, R.id.background_rv, 6);
        editor.findViewById(R.id.save_exit).performClick();

        // Still two own themes after saving the edit, so the edit replaced the older theme instead
        // of adding a third.
        RecyclerView list = categories(myThemes(2), 5);
        assertEquals(Color.parseColor("#2D90A7"), backgroundColor(theme(list, 0, 1).findViewById(R.id.theme_image)));
        // Tapping the edited theme's image must start the clock with the new background.
        theme(list, 0, 1).findViewById(R.id.theme_image).performClick();
        DigitalClockScreen shown = Robolectric.buildActivity(DigitalClockScreen.class, nextStarted()).setup().get();
        assertEquals(Color.parseColor("#2D90A7"), backgroundColor(shown.findViewById(R.id.mainRel)));
    }
}
