/*
 * Runs the weather widget's service path with Robolectric's widget host. Each test stores data in
 * the default shared preferences and creates a widget, whose id goes into the id field that hosted
 * reads. It then creates WeatherService and idles the main looper so the service's work reaches
 * the hosted views. The first test compares the drawn forecast with what the service stored. The
 * second only requires that a cached daily list with empty current weather runs without throwing.
 */
package com.pelteria.app.huge80sclock.widget_weather;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.widget_clock.ShadowProviderUpdates;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderUpdates.class)
public class WeatherServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by each test before hosted is called; hosted reads views of this widget only.
     */
    private int id;

    /**
     * The type parameter lets callers take a TextView or an ImageView without a cast.
     */
    private <T extends View> T hosted(int view) {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(view);
    }

    /** The service the provider starts up to API 30: with no trial or purchase it still draws the
     * replacement's forecast once, then switches the widget off. */
    @Test
    public void lockedUserGetsTheForecastOnceThenTheWidgetIsSwitchedOff() throws Exception {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        sp.edit().putFloat("lastLatitude", 41.9f).putFloat("lastLongitude", 12.5f).apply();
        id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidget.class, R.layout.weather_widget);

        // Only create is called; the test expects the work to start from there.
        Robolectric.buildService(WeatherService.class).create();
        // Waits up to 500 rounds of idling plus 20 ms for the temperature text. No assert follows
        // the loop, so a timeout shows up as the assertion below failing.
        for (int i = 0; i < 500 && this.<TextView>hosted(R.id.temp).getText().length() == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A float, as the app reads it: 5.95 shows as 5.9.
        float temp = (float) new JSONObject(sp.getString("actualWeather", "")).getJSONObject("main").getDouble("temp");
        assertEquals(String.format(Locale.US, app.getString(R.string.Ce), temp), this.<TextView>hosted(R.id.temp).getText().toString());
        // The first day column is labelled "Today".
        assertEquals("Today", this.<TextView>hosted(R.id.day_1).getText().toString());
        // Each of the seven day columns must hold an image.
        for (int column : new int[]{R.id.temp1, R.id.temp2, R.id.temp3, R.id.temp4, R.id.temp5, R.id.temp6, R.id.temp7}) {
            assertNotNull(this.<ImageView>hosted(column).getDrawable());
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, WeatherWidget.class)));
        // The true default means this passes only if false was written.
        assertFalse(sp.getBoolean("conditionWeather", true));
        // The daily forecast was saved, including its list key.
        assertTrue(sp.getString("dailyWeather", "").contains("\"list\""));
    }

    /** A cached daily forecast without current weather (the current request failed) is no crash. */
    @Test
    public void dailyForecastWithoutCurrentWeatherDoesNotCrash() throws Exception {
        StringBuilder list = new StringBuilder();
        for (int d = 0; d < 7; d++) {
            // Seven days, one day apart: d = 2 gives dt 1700000000 + 172800 = 1700172800, min 7
            // and max 17.
            list.append(d == 0 ? "" : ",").append("{\"dt\":").append(1700000000L + d * 86400L)
                    .append(",\"temp\":{\"min\":").append(5 + d).append(",\"max\":").append(15 + d)
                    .append("},\"weather\":[{\"icon\":\"01d\",\"description\":\"clear\"}]}");
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        // actualWeather is stored as an empty string, as after a failed current-weather request.
        sp.edit().putString("dailyWeather", "{\"list\":[" + list + "]}").putString("actualWeather", "").apply();
        id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidget.class, R.layout.weather_widget);

        Robolectric.buildService(WeatherService.class).create();
        // About one second of idling with no assertion afterwards: the test passes when nothing
        // thrown by the service's work reaches the test thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
