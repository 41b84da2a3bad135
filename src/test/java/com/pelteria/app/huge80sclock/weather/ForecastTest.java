/*
 * Drives the forecast screen under Robolectric against the weather server named by the
 * huge80sclock.server system property, and checks what it shows and what it stores. Each test
 * seeds the position and options in the default shared preferences. It then starts
 * ForecastActivity, either from the clock screen or directly, and uses loaded to wait until the
 * pager has an adapter. Pages are reached through page, which switches tab and idles the main
 * looper before taking the fragment's view. Expected values are computed from the actualWeather
 * JSON the activity stores, so the assertions follow whatever the server returned.
 */
package com.pelteria.app.huge80sclock.weather;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ForecastTest {
    /**
     * Shared by the test and the app: each test writes its inputs here before starting an
     * activity, and reads the app's outputs back from here.
     */
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());

    /**
     * Polls until done holds, running queued main-looper tasks between tries. It makes up to 500
     * tries with a 20 ms sleep each, about 10 seconds plus task time. The final assert turns a
     * timeout into a test failure rather than a hang.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ForecastActivity loaded(Intent intent) throws InterruptedException {
        // Takes the activity through create, start and resume with the given intent, then waits
        // for the pager adapter, which the test treats as the sign that loading has finished.
        ForecastActivity forecast = Robolectric.buildActivity(ForecastActivity.class, intent).setup().get();
        waitFor(() -> ((ViewPager) forecast.findViewById(R.id.pager)).getAdapter() != null);
        return forecast;
    }

    private static View page(ForecastActivity forecast, int position) {
        ViewPager pager = forecast.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        // Runs the tasks the page change posts, so the fragment at that position exists and has a
        // view; requireView throws if it has none.
        shadowOf(getMainLooper()).idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherAreaOpensTheForecastFilledForTheStoredPosition() throws Exception {
        // Stored coordinates that the forecast uses for its request; the address expected below
        // depends on them.
        sp.edit().putFloat("lastLatitude", 41.9f).putFloat("lastLongitude", 12.5f).apply();
        DigitalClockScreen clock = Robolectric.buildActivity(DigitalClockScreen.class).setup().get();
        // Tapping the weather area only records the start of ForecastActivity;
        // getNextStartedActivity passes that intent to loaded, which launches it for real.
        clock.findViewById(R.id.layoutWeather).performClick();
        ForecastActivity forecast = loaded(shadowOf(clock).getNextStartedActivity());

        assertEquals(View.GONE, forecast.findViewById(R.id.progress).getVisibility());
        TabLayout tabs = forecast.findViewById(R.id.tab_layout);
        // Four tabs, the last one titled with the sixteen string.
        assertEquals(4, tabs.getTabCount());
        assertEquals(forecast.getString(R.string.sixteen), tabs.getTabAt(3).getText().toString());
        // Reads the current weather the activity stored, so the expected temperature is formatted
        // with Ce from the same number the screen used.
        JSONObject now = new JSONObject(sp.getString("actualWeather", ""));
        View nowPage = page(forecast, 0);
        assertEquals("Rome, IT", text(nowPage, R.id.address));
        assertEquals(String.format(Locale.US, forecast.getString(R.string.Ce), (float) now.getJSONObject("main").getDouble("temp")), text(nowPage, R.id.tempDialog));
        RecyclerView hours = page(forecast, 1).findViewById(R.id.temperature_recyclerView);
        // The hourly page must hold at least a full day of entries, and the daily page exactly 15.
        assertTrue(hours.getAdapter().getItemCount() >= 24);
        RecyclerView days = page(forecast, 3).findViewById(R.id.weatherDaily_recyclerView);
        assertEquals(15, days.getAdapter().getItemCount());
    }

    /** With the 24-hour clock chosen, a day's detail gives sunrise and sunset with no AM/PM. */
    @Test
    public void dayDetailGivesSunriseAndSunsetInTheChosenClock() throws Exception {
        // Setting format to true selects the 24-hour clock.
        sp.edit().putFloat("lastLatitude", 41.9f).putFloat("lastLongitude", 12.5f).putBoolean("format", true).apply();
        ForecastActivity forecast = loaded(new Intent(ApplicationProvider.getApplicationContext(), ForecastActivity.class));
        RecyclerView days = page(forecast, 3).findViewById(R.id.weatherDaily_recyclerView);
        // The daily list binds its rows only after layout, so the test waits for the holder of row
        // 0 before tapping it.
        waitFor(() -> days.findViewHolderForAdapterPosition(0) != null);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // One or two digits, a colon and two digits: "6:42" and "18:05" pass, "6:42 AM" fails.
        assertTrue(text(detail.findViewById(android.R.id.content), R.id.sunrise).matches("\\d{1,2}:\\d{2}"));
        assertTrue(text(detail.findViewById(android.R.id.content), R.id.sunset).matches("\\d{1,2}:\\d{2}"));
    }

    @Test
    public void unitsChosenOnTheNowTabConvertTheForecast() throws Exception {
        sp.edit().putFloat("lastLatitude", 35.68f).putFloat("lastLongitude", 139.65f).apply();
        ForecastActivity forecast = loaded(new Intent(ApplicationProvider.getApplicationContext(), ForecastActivity.class));
        // Opens the weather settings dialog from the now tab.
        page(forecast, 0).findViewById(R.id.settingsWeather).performClick();
        // Advances the looper clock by 400 ms so tasks posted with a delay up to that time run
        // before the latest dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog settings = ShadowDialog.getLatestDialog();
        // Each row click switches one unit. OK then restarts the forecast, which the test picks up
        // as the next started activity.
        settings.findViewById(R.id.temperatureLayout).performClick();
        settings.findViewById(R.id.windSpeedLayout).performClick();
        settings.findViewById(R.id.okDialogMeteo).performClick();

        ForecastActivity again = loaded(shadowOf(forecast).getNextStartedActivity());
        JSONObject now = new JSONObject(sp.getString("actualWeather", ""));
        View nowPage = page(again, 0);
        // Celsius to Fahrenheit: a stored 20.0 gives 20 × 1.8 + 32 = 68.0, formatted with Fa.
        assertEquals(String.format(Locale.US, again.getString(R.string.Fa), (float) now.getJSONObject("main").getDouble("temp") * 1.8 + 32), text(nowPage, R.id.tempDialog));
        // Wind speed times 3.6 and then 0.621371: a stored 10.0 gives 36 × 0.621371 ≈ 22.37,
        // formatted with mph.
        assertEquals(String.format(Locale.US, again.getString(R.string.mph), (float) now.getJSONObject("wind").getDouble("speed") * 3.6 * 0.621371), text(nowPage, R.id.wind));
    }

    @Test
    public void automaticPositionWithoutPlayServicesKeepsTheStoredCoordinates() throws Exception {
        // Starts from a custom position so that the switch to automatic can be observed.
        sp.edit().putFloat("lastLatitude", 41.9f).putFloat("lastLongitude", 12.5f).putBoolean("autoPosition", false).apply();
        ForecastActivity forecast = loaded(new Intent(ApplicationProvider.getApplicationContext(), ForecastActivity.class));
        page(forecast, 0).findViewById(R.id.settingsWeather).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog settings = ShadowDialog.getLatestDialog();
        // Opens the position dialog on top of the settings dialog. ShadowDialog then returns the
        // position dialog, while settings still refers to the first dialog, whose summary is
        // checked below.
        settings.findViewById(R.id.setWeatherPositionLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.automaticPosition).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(sp.getBoolean("autoPosition", false));
        assertEquals(forecast.getString(R.string.automatic), text(settings.findViewById(android.R.id.content), R.id.setWeatherPositionSummary));
        // Exact comparisons: the coordinates must still be the floats written above, not a new
        // fix.
        assertEquals(41.9f, sp.getFloat("lastLatitude", 0), 0);
        assertEquals(12.5f, sp.getFloat("lastLongitude", 0), 0);
    }

    @Test
    public void unreachableServerIsFlaggedAndLeavesTheTabsEmpty() throws Exception {
        sp.edit().putFloat("lastLatitude", 41.9f).putFloat("lastLongitude", 12.5f).apply();
        // The previous value is kept so the finally block can put it back for later tests in the
        // same JVM.
        String server = System.getProperty("huge80sclock.server");
        System.setProperty("huge80sclock.server", "http://127.0.0.1:1");
        try {
            ForecastActivity forecast = loaded(new Intent(ApplicationProvider.getApplicationContext(), ForecastActivity.class));
            // The failed request sets internetScarso and stores actualWeather as an empty string;
            // the null default makes a missing key fail the check.
            assertTrue(sp.getBoolean("internetScarso", false));
            assertEquals("", sp.getString("actualWeather", null));
            // With nothing fetched, the daily list has no items.
            assertEquals(0, ((RecyclerView) page(forecast, 3).findViewById(R.id.weatherDaily_recyclerView)).getAdapter().getItemCount());
        } finally {
            System.setProperty("huge80sclock.server", server);
        }
    }
}
