/*
 * Follows a new user through the clock's quick-settings sheet: tapping the screen opens the sheet,
 * its watch-ad button unlocks nothing, and its upgrade link opens the premium plans screen. A
 * Wi-Fi network is faked first, and the Preferences singleton is read after each step to check
 * that the user never becomes pro. The intent that the upgrade link starts is then fed back into
 * Robolectric to build the plans screen and press its purchase button.
 */
package com.pelteria.app.huge80sclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.pelteria.app.huge80sclock.activity.NewUXUpsellPremiumMoreActivity;
import com.pelteria.app.huge80sclock.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The premium row of the clock's quick-settings sheet, for a new user. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettingsPremiumTest {
    @Test
    public void upgradeOpensThePlansAndWatchAdGrantsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network is given a Wi-Fi transport, so the ad path has a network to try.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // The same Preferences instance is read after each step to check pro and freemium state.
        Preferences preferences = Preferences.getInstance(app);

        DigitalClockScreen clock = Robolectric.buildActivity(DigitalClockScreen.class).setup().get();
        clock.findViewById(R.id.allScreen).performClick();
        // The quick-settings sheet is taken as the most recently shown dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // No freemium window was ever given: the expired nudge shows, with no time left.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_nudge_new_ux_expired).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_nudge_new_ux_not_expired).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_till_freemium_expires).getVisibility());

        // No rewarded ad loads: the helper answers with no reward, and nothing is unlocked.
        sheet.findViewById(R.id.watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means no reward message was shown.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(preferences.isProUser());
        assertTrue(preferences.hasFreemiumExpired());
        // getNextStartedActivity consumes the queue, so the check below sees only the intent the
        // upgrade link starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        sheet.findViewById(R.id.tv_upgrade_now).performClick();
        Intent plans = shadowOf(app).getNextStartedActivity();
        assertEquals(NewUXUpsellPremiumMoreActivity.class.getName(), plans.getComponent().getClassName());
        // FROM_CLOCK_SCREEN tells the plans screen it was opened from the clock.
        assertTrue(plans.getBooleanExtra("FROM_CLOCK_SCREEN", false));
        // The sheet is dismissed as the plans screen is started.
        assertFalse(sheet.isShowing());

        // The plans screen opens; with no store, a purchase there stays unpaid.
        NewUXUpsellPremiumMoreActivity screen = Robolectric.buildActivity(NewUXUpsellPremiumMoreActivity.class, plans).setup().get();
        screen.findViewById(R.id.btn_CTA).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.isProUser());
    }
}
