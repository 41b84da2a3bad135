/*
 * Drives the theme list through its "see all" path. It opens the theme screen, waits for five
 * categories and taps the see-all control of the third. It then builds the activity that tap
 * launched from the recorded intent and checks its title and its five themes. A tap on the second
 * theme must open the purchase sheet, and a tap on the first must start the clock screen with a
 * theme under "data".
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.categories;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.nextStarted;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.newFeature.newThemes.seeAllTheme.SeeAllThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeeAllThemesTest {
    @Test
    public void seeAllListsTheCategoryWithItsPreviewFreeAndTheRestLocked() throws Exception {
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class).setup().get();
        // Position 2 is the third category, which the title check below expects to be "Neon".
        // nextStarted reads the intent the click recorded, since Robolectric does not start the
        // activity itself.
        row(categories(screen, 5), 2).findViewById(R.id.see_all).performClick();
        SeeAllThemeActivity all = Robolectric.buildActivity(SeeAllThemeActivity.class, nextStarted()).setup().get();
        assertEquals("Neon", ((TextView) all.findViewById(R.id.title)).getText().toString());
        RecyclerView themes = all.findViewById(R.id.themes_recycler);
        // The count of 5 is the number of themes in this one category, read from the adapter, not
        // from laid-out rows.
        assertEquals(5, themes.getAdapter().getItemCount());

        row(themes, 1).findViewById(R.id.theme_image).performClick();
        // The sheet is found by its fragment tag; waitFor fails the test if it has not appeared
        // within its polling limit.
        ThemeScreens.waitFor(() -> all.getSupportFragmentManager().findFragmentByTag("PurchaseThemeBottomSheetDialogFragment") != null);
        // The category's preview theme is free to use.
        row(themes, 0).findViewById(R.id.theme_image).performClick();
        Intent clock = nextStarted();
        assertEquals(DigitalClockScreen.class.getName(), clock.getComponent().getClassName());
        assertNotNull(clock.getSerializableExtra("data"));
    }
}
