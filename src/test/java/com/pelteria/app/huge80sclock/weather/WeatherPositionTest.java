/*
 * Checks the custom weather position flow in the clock settings. typePlace walks from the settings
 * activity to the position dialog, submits a typed place and returns whichever dialog comes up
 * next. One test reads the result list, confirms it and checks the position saved to shared
 * preferences. The other test makes the search server unreachable and the Geocoder absent, then
 * checks the not-found message and the fallback state left in preferences.
 */
package com.pelteria.app.huge80sclock.weather;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;

@RunWith(RobolectricTestRunner.class)
public class WeatherPositionTest {
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());

    /** Settings → weather on → weather settings → position: the typed place, sent to positionstack. */
    private Dialog typePlace(String place) {
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The first page's fragment, tagged f0; the looper was idled just before so that it has a
        // view.
        android.view.View page = settings.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        // Turns weather on, then opens its settings dialog.
        page.findViewById(R.id.weatherSwitch).performClick();
        page.findViewById(R.id.weatherSettings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.setWeatherPositionLayout).performClick();
        Dialog position = ShadowDialog.getLatestDialog();
        position.findViewById(R.id.customPosition).performClick();
        ((EditText) position.findViewById(R.id.customPositionEditText)).setText(place);
        // OK runs the search, and idling lets its result reach the main thread, so the returned
        // dialog is either the result list or the error message.
        position.findViewById(R.id.okDialog).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedPlaceSetsTheWeatherPosition() {
        AlertDialog results = (AlertDialog) typePlace("New York");
        // The first entry must be the formatted name for "New York".
        assertEquals("New York, New York, United States", results.getListView().getAdapter().getItem(0));
        results.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // The 1e-4 tolerance allows for the coordinates being stored as floats.
        assertEquals(40.7128f, sp.getFloat("lastLatitude", 0), 1e-4);
        assertEquals(-74.006f, sp.getFloat("lastLongitude", 0), 1e-4);
        assertEquals("New York, New York, United States", sp.getString("customLocation", ""));
        assertFalse(sp.getBoolean("autoPosition", true));
        // The -1 default shows the key was written, and written as 0.
        assertEquals(0L, sp.getLong("updateWeatherForecast", -1));
    }

    @Test
    public void unreachableGeocodingWithoutGeocoderFallsBackToAutomaticPosition() {
        sp.edit().putFloat("lastLatitude", 41.9f).putFloat("lastLongitude", 12.5f).putString("customLocation", "Rome").putBoolean("autoPosition", false).apply();
        String server = System.getProperty("huge80sclock.server");
        // With the server unreachable and no Geocoder, there is no way to resolve the place.
        System.setProperty("huge80sclock.server", "http://127.0.0.1:1");
        ShadowGeocoder.setIsPresent(false);
        try {
            Dialog notFound = typePlace("Paris");
            assertEquals(notFound.getContext().getString(R.string.positionNotFound),
                    ((TextView) notFound.findViewById(android.R.id.message)).getText().toString());
        } finally {
            System.setProperty("huge80sclock.server", server);
        }
        // After the failure, internetScarso is set and autoPosition is switched on. Latitude is
        // written as 0, and the -1 default shows it was written. customLocation still holds the
        // earlier "Rome".
        assertTrue(sp.getBoolean("internetScarso", false));
        assertTrue(sp.getBoolean("autoPosition", false));
        assertEquals(0f, sp.getFloat("lastLatitude", -1), 0);
        assertEquals("Rome", sp.getString("customLocation", ""));
    }
}
