/*
 * Checks the older themes screen. After a connectivity broadcast it loads the served themes, and a
 * premium theme on the first page must show its lock and open a purchase fragment instead of
 * starting any activity.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.row;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.themes.ThemesScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyThemesTest {
    @Test
    public void olderThemeListShowsTheServedPageAndLocksPremium() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ThemesScreen screen = Robolectric.buildActivity(ThemesScreen.class).setup().get();
        // The screen loads on the connectivity broadcast the system sends it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", "up"));
        RecyclerView list = screen.findViewById(R.id.themes_recycler);
        // The custom item, then the served themes, six a page.
        waitFor(() -> list.getAdapter().getItemCount() >= 7);

        // Position 6 is the last theme of the first page, which the test expects to be premium.
        View locked = row(list, 6);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.premiumImg).getVisibility());
        locked.findViewById(R.id.theme_image).performClick();
        // The purchase fragment may be added after the click returns, so its tag is polled.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("PurchaseFragment") != null);
        // Null here means the tap opened nothing beyond the purchase fragment.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
