/*
 * Checks that the theme screen lists the same five categories, in order, in three states. The
 * states are: with the configured server, with the "huge80sclock.server" system property pointed
 * at an address that refuses connections, and with no active network. Each pass builds a fresh
 * NewThemeActivity and waits for five rows before reading titles, so the later passes can only
 * succeed with the categories kept from earlier loads.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.categories;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.row;
import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServedThemesTest {
    /**
     * Expected category titles in list order; titles is compared against it with List.equals, so
     * both order and count matter.
     */
    private static final List<String> SERVED = Arrays.asList("MyTheme", "Retro 80s", "Neon", "Minimal", "Gradient");

    /**
     * Each call to title scrolls to its row and waits for the holder, so a list shorter than five
     * fails inside waitFor rather than here.
     */
    private static List<String> titles(RecyclerView list) throws InterruptedException {
        return Arrays.asList(title(list, 0), title(list, 1), title(list, 2), title(list, 3), title(list, 4));
    }

    @Test
    public void listShowsTheServedThemesAndKeepsThemOffline() throws Exception {
        RecyclerView list = categories(Robolectric.buildActivity(NewThemeActivity.class).setup().get(), 5);
        assertEquals(SERVED, titles(list));
        // Row 1 is the "Retro 80s" category, and its nested themes_rv holds that category's own
        // themes.
        RecyclerView retro = row(list, 1).findViewById(R.id.themes_rv);
        assertEquals(5, retro.getAdapter().getItemCount());

        // A server that cannot be reached leaves the kept themes in place and shows them.
        String server = System.getProperty("huge80sclock.server");
        // Port 1 on the loopback address normally has no listener, so the load fails quickly
        // instead of waiting on a remote host.
        System.setProperty("huge80sclock.server", "http://127.0.0.1:1");
        try {
            assertEquals(SERVED, titles(categories(Robolectric.buildActivity(NewThemeActivity.class).setup().get(), 5)));
        } finally {
            // Restoring in finally keeps later tests on the configured server even when the
            // assertion above fails.
            System.setProperty("huge80sclock.server", server);
        }

        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // Clearing the active network info makes the shadowed ConnectivityManager report no
        // connection, which the next line confirms through the app's own NetworkUtils check before
        // the screen is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable(ApplicationProvider.getApplicationContext()));
        RecyclerView offline = categories(Robolectric.buildActivity(NewThemeActivity.class).setup().get(), 5);
        assertEquals(SERVED, titles(offline));
    }
}
