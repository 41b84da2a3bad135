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
    private int id;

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

        Robolectric.buildService(WeatherService.class).create();
        // The service's loop may store a newer answer after drawing: wait until the widget shows the stored one.
        for (int i = 0; i < 500 && (storedTemp(sp).isEmpty() || !storedTemp(sp).equals(this.<TextView>hosted(R.id.temp).getText().toString())); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(storedTemp(sp), this.<TextView>hosted(R.id.temp).getText().toString());
        assertEquals("Today", this.<TextView>hosted(R.id.day_1).getText().toString());
        for (int column : new int[]{R.id.temp1, R.id.temp2, R.id.temp3, R.id.temp4, R.id.temp5, R.id.temp6, R.id.temp7}) {
            assertNotNull(this.<ImageView>hosted(column).getDrawable());
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, WeatherWidget.class)));
        assertFalse(sp.getBoolean("conditionWeather", true));
        assertTrue(sp.getString("dailyWeather", "").contains("\"list\""));
    }

    private String storedTemp(SharedPreferences sp) throws Exception {
        String stored = sp.getString("actualWeather", "");
        return stored.isEmpty() ? "" : String.format(Locale.US, app.getString(R.string.Ce),
                new JSONObject(stored).getJSONObject("main").getDouble("temp"));
    }
}
