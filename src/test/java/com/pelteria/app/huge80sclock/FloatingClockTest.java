/*
 * Checks that the floating overlay clock cannot be started from either locked settings row when
 * the unlock sheet's ad yields nothing, and how a running FloatingClockService behaves. The two
 * locked-row tests reach the same "floating" control, one through SettingsActivity_Clock's extras
 * page and one through NewSettingActivity's navigation page, then open the unlock sheet and press
 * its ad button. assertNoClockStarted then drains the application's started-service queue and
 * checks the "floatingIsRunning" preference. The service test creates the service directly, reads
 * its private views by reflection, waits for the time text to tick, and drives touch events on the
 * overlay until the service stops itself and is destroyed.
 */
package com.pelteria.app.huge80sclock;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.weather.ForecastTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.pelteria.app.huge80sclock.Settings.ExtraFeatureFragment;
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;
import com.pelteria.app.huge80sclock.newFeature.newSettings.NewSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FloatingClockTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void overlayAllowed() {
        // Overlay permission is granted before each test, so only the feature lock can keep the
        // clock from starting.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void assertNoClockStarted() {
        // Every queued started-service intent is consumed, and the loop fails on the first one
        // aimed at FloatingClockService.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            assertNotEquals(FloatingClockService.class.getName(), started.getComponent().getClassName());
        }
        // The running flag must still be false, so nothing marked the clock as started.
        assertFalse(sp.getBoolean("floatingIsRunning", false));
    }

    /** Extras page → floating clock row → unlock sheet → watch ad (none fills). */
    @Test
    public void lockedSettingsRowOffersTheSheetWhoseAdStartsNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network is given a Wi-Fi transport, so connectivity checks find a network
        // before an ad is tried.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        ((ViewPager2) settings.findViewById(R.id.pager)).setCurrentItem(2, false);
        // After setCurrentItem(2, false), idling lets the pager attach the extras page.
        shadowOf(getMainLooper()).idle();

        // "f2" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 2.
        settings.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.floating).performClick();
        shadowOf(getMainLooper()).idle();
        ExtraFeatureFragment sheet = (ExtraFeatureFragment) settings.getSupportFragmentManager().findFragmentByTag("ExtraFeature");
        // The sheet is opened for skuInt 2, which selects the floating clock feature.
        assertEquals(2, sheet.requireArguments().getInt("skuInt"));
        sheet.requireView().findViewById(R.id.watch_ad).performClick();
        shadowOf(getMainLooper()).idle();

        // floating_one_day staying 0 means no one-day unlock was recorded.
        assertEquals(0, sp.getLong("floating_one_day", 0));
        assertNoClockStarted();
    }

    /** New settings → accessibility → floating clock → unlock sheet → watch ad, then back to the screen. */
    @Test
    public void lockedNewSettingsRowStartsNothingOnResume() {
        ActivityController<NewSettingActivity> controller = Robolectric.buildActivity(NewSettingActivity.class).setup();
        ExpandableListView list = controller.get().findViewById(R.id.expandable_lv);
        // Group 1 is expanded first, because getFlatListPosition maps the packed child (1, 1) to a
        // flat row only while that group is open.
        list.expandGroup(1);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0);
        shadowOf(getMainLooper()).idle();
        // The primary navigation fragment is the destination page the click just navigated to.
        Fragment page = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();

        page.requireView().findViewById(R.id.floating).performClick();
        shadowOf(getMainLooper()).idle();
        // This sheet lives in the page's child fragment manager under "TopFeature", not in the
        // activity's manager.
        Fragment sheet = page.getChildFragmentManager().findFragmentByTag("TopFeature");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.watch_ad_access).performClick();
        shadowOf(getMainLooper()).idle();
        // Pausing and resuming checks that coming back to the screen after the ad still starts no
        // clock.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();

        assertEquals(0, sp.getLong("floating_one_day", 0));
        assertNoClockStarted();
    }

    /** The service as SettingsFrag3 starts it: the overlay clock ticks; a tap on the remove target does not stop it, a long press dropped there does. */
    @Test
    public void startedClockTicksAndStopsOnTheRemoveTarget() throws Exception {
        // The running flag is set the way the starting page would set it; destroy later clears it.
        sp.edit().putBoolean("floatingIsRunning", true).apply();
        // Only onCreate runs here; no start command is sent.
        ServiceController<FloatingClockService> controller = Robolectric.buildService(FloatingClockService.class).create();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The private overlay view is read by reflection so the test can touch and check it.
        View clock = ReflectionHelpers.getField(controller.get(), "mFloatingWidgetView");
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(clock));

        TextView time = clock.findViewById(R.id.floatingTimeBig);
        // Waiting first for any text and then for a change means the checked value comes from a
        // later tick, not the first fill.
        waitFor(() -> time.getText().length() > 0);
        String first = time.getText().toString();
        waitFor(() -> !time.getText().toString().equals(first));
        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        String shown = time.getText().toString();
        // "hh:mm:ss a" gives, for example, "03:07:45 PM"; the current second or the one before is
        // accepted to allow for a second boundary.
        assertTrue(shown, shown.equals(format.format(new Date())) || shown.equals(format.format(new Date(System.currentTimeMillis() - 1000))));

        Point screen = new Point();
        // Bottom centre, (screen.x / 2, screen.y - 1), is used as the drop point on the remove
        // target.
        wm.getDefaultDisplay().getSize(screen);
        View container = clock.findViewById(R.id.root_container);
        // A plain tap released on the remove target leaves the clock running.
        long tap = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, screen.x / 2f, screen.y - 1, 0));
        // DOWN and UP 100 ms apart at the same spot make a tap, which must not stop the service.
        container.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 100, MotionEvent.ACTION_UP, screen.x / 2f, screen.y - 1, 0));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        long down = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 120, 0));
        // The press at (20, 120) is held for 700 ms of looper time, past the long-press delay, so
        // the remove target becomes visible.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        View remove = ReflectionHelpers.getField(controller.get(), "removeFloatingWidgetView");
        assertEquals(View.VISIBLE, remove.getVisibility());
        // The finger is released on the remove target 800 ms after the press, which makes the
        // service stop itself.
        container.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, screen.x / 2f, screen.y - 1, 0));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        // destroy() must take the overlay out of the window manager and reset the running flag.
        controller.destroy();
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(clock));
        assertFalse(sp.getBoolean("floatingIsRunning", true));
    }
}
