/*
 * Exercises the display page of the new settings, opened through SettingScreens.openEntry(0, 0). A
 * checked seconds box must show the seconds on a clock built afterwards. The burn-in switch, while
 * unpaid, must spring back off and open a purchase sheet whose buy button only toasts a retry
 * message. Both tests read the default SharedPreferences that the screens write.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.newFeature.newSettings.SettingScreens.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.newFeature.newSettings.fragment.DisplayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewSettingsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void mainListOpensDisplayAndTheSecondsShowOnTheClock() {
        Fragment display = openEntry(0, 0);
        assertTrue(display instanceof DisplayFragment);
        CompoundButton seconds = display.requireView().findViewById(R.id.secondcheck);
        // Robolectric starts each test with empty preferences, so the box begins unchecked.
        assertFalse(seconds.isChecked());
        seconds.performClick();

        // The clock is built after the click, so the visibility it shows must come from the state
        // the click saved.
        DigitalClockScreen clock = Robolectric.buildActivity(DigitalClockScreen.class).setup().get();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.timeS).getVisibility());
    }

    @Test
    public void lockedBurnInStaysOffAndItsSheetBuysNothing() {
        Fragment display = openEntry(0, 0);
        CompoundButton burn = display.requireView().findViewById(R.id.burnSwitch);
        burn.performClick();
        // Idling runs pending main-looper work before the switch is checked and the sheet is
        // looked up, since the sheet may be added by a pending fragment transaction.
        shadowOf(getMainLooper()).idle();
        assertFalse(burn.isChecked());
        assertFalse(sp.getBoolean("burn", false));

        TopFeatureBottomSheet sheet = (TopFeatureBottomSheet) display.getChildFragmentManager().findFragmentByTag("TopFeature");
        sheet.requireView().findViewById(R.id.buy_now_unlimited_access).performClick();
        shadowOf(getMainLooper()).idle();
        // The buy tap must end in the try_again toast, with the upgrade flag still false.
        assertEquals(context.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(sp.getBoolean("purchase_burn_upgrade", false));
    }
}
