/*
 * Checks that a premium theme on the new theme screen stays locked. Tapping it shows the purchase
 * sheet, and tapping the sheet's ad and buy buttons starts no activity and writes nothing under
 * showIDS. After the sheet is dismissed, a second tap brings it back. sheet idles the main looper
 * first, because the sheet can be found by its tag only once pending work has run.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.categories;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.theme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumThemeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static DialogFragment sheet(NewThemeActivity screen) {
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PurchaseThemeBottomSheetDialogFragment");
    }

    @Test
    public void premiumThemeStaysLockedAndShowsItsPurchaseSheet() throws Exception {
        NewThemeActivity screen = Robolectric.buildActivity(NewThemeActivity.class).setup().get();
        RecyclerView list = categories(screen, 5);
        // The second theme of "Neon" is premium; nothing is bought and no ad fills.
        View locked = theme(list, 2, 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.premiumImg).getVisibility());
        locked.findViewById(R.id.theme_image).performClick();
        View purchase = sheet(screen).requireView();
        purchase.findViewById(R.id.watch_ad).performClick();
        purchase.findViewById(R.id.buy_now).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // showIDS must still be unwritten after both buttons have been tapped.
        assertEquals("", Preferences.getInstance(app).getPreferences().getString("showIDS", ""));

        // Dismissed so that the second tap has to show a new sheet rather than find the old one.
        sheet(screen).dismiss();
        theme(list, 2, 1).findViewById(R.id.theme_image).performClick();
        sheet(screen).requireView();
        // The second tap again starts nothing, so the theme is still locked.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
