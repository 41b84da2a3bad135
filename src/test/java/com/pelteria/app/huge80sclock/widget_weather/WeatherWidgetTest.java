package com.pelteria.app.huge80sclock.widget_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.weather.ForecastActivity;
import com.pelteria.app.huge80sclock.widget_clock.ShadowProviderUpdates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderUpdates.class)
public class WeatherWidgetTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** API 35: the provider starts no service; the widget's tap opens the forecast. */
    @Test
    public void tapOpensTheForecast() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WeatherWidget.class, R.layout.weather_widget);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("conditionWeather", false));

        shadowOf(manager).getViewFor(id).findViewById(R.id.weatherWidgetLayout).performClick();
        assertEquals(ForecastActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
