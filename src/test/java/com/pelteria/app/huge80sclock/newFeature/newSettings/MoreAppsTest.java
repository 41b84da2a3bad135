/*
 * Checks the more-apps page of the new settings. The shared firstApp opens it through
 * SettingScreens.openEntry, waits for its adapter and reads the first title. One test uses the
 * configured server, and the other points the huge80sclock.server property at an endpoint where
 * nothing answers, so the built-in list must be shown.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.newFeature.newSettings.SettingScreens.openEntry;
import static com.pelteria.app.huge80sclock.newFeature.newSettings.SettingScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /** Opens more apps from the main list and returns the first app's title. */
    private static String firstApp() throws InterruptedException {
        RecyclerView list = openEntry(1, 3).requireView().findViewById(R.id.rvMoreApps);
        // The adapter may be set only after loading finishes, so waitFor idles and sleeps up to
        // 250 times, 20 ms each, before asserting.
        waitFor(() -> list.getAdapter() != null);
        // Both the served list and the built-in list are expected to hold five apps.
        assertEquals(5, list.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_app_title)).getText().toString();
    }

    @Test
    public void moreAppsListsTheServedApps() throws Exception {
        assertEquals("Pixel Alarm", firstApp());
    }

    @Test
    public void moreAppsFallsBackToTheBuiltInListWhenTheServerIsDown() throws Exception {
        String served = System.getProperty("huge80sclock.server");
        System.setProperty("huge80sclock.server", "http://127.0.0.1:9");
        try {
            assertEquals("Age Calculator", firstApp());
        } finally {
            // Restores the property so that later tests in the same JVM reach the configured
            // server again.
            System.setProperty("huge80sclock.server", served);
        }
    }
}
