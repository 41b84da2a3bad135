package com.pelteria.app.huge80sclock.newFeature.newSettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.pelteria.app.huge80sclock.R;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Shared steps of the new settings tests: opening the screen and an entry of its main list. */
final class SettingScreens {
    private SettingScreens() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static NavHostFragment host(NewSettingActivity screen) {
        return (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
    }

    /** Opens the settings and taps child of group in the main list; returns the page shown. */
    static Fragment openEntry(int group, int child) {
        NewSettingActivity screen = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.expandable_lv);
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(getMainLooper()).idle();
        return host(screen).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
