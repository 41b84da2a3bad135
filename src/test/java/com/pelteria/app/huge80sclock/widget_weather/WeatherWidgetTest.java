/*
 * Checks the weather widget provider through Robolectric's widget host, with ShadowProviderUpdates
 * routing provider-wide updates to the hosted views. The tests cover what adding a widget starts
 * and stores, what a tap opens, how a size report without dimensions is handled, and that deleting
 * one of two widgets leaves conditionWeather set.
 */
package com.pelteria.app.huge80sclock.widget_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.content.SharedPreferences;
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
        // Adding the widget starts no service but leaves conditionWeather true; the false default
        // means this passes only if true was written.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("conditionWeather", false));

        // Clicks the widget's root layout in the host's copy of the views.
        shadowOf(manager).getViewFor(id).findViewById(R.id.weatherWidgetLayout).performClick();
        assertEquals(ForecastActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A host that reports no size keeps the stored width, so text sizes and graph bitmaps stay non-zero. */
    @Test
    public void optionsWithoutSizeKeepTheStoredWidth() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WeatherWidget.class, R.layout.weather_widget);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        // The stored size is seeded after the widget exists, so only the options change below can
        // alter it.
        sp.edit().putInt("weatherWidgetW", 320).putInt("weatherWidgetH", 160).apply();

        // An empty Bundle carries no width or height, and reaches the provider as an options
        // change.
        manager.updateAppWidgetOptions(id, new Bundle());

        assertEquals(320, sp.getInt("weatherWidgetW", 0));
        assertEquals(160, sp.getInt("weatherWidgetH", 0));
    }

    /** Removing one of two weather widgets leaves the other one running. */
    @Test
    public void removingOneOfTwoWidgetsKeepsTheOther() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int[] ids = shadowOf(manager).createWidgets(WeatherWidget.class, R.layout.weather_widget, 2);

        // Calls onDeleted on a new provider instance for the first id only; the host is not told
        // of a removal, so both ids stay registered.
        new WeatherWidget().onDeleted(app, new int[]{ids[0]});

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("conditionWeather", false));
    }
}
