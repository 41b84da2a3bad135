package com.pelteria.app.huge80sclock;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.weather.ForecastTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);

    /** Settings → world clock (overlay allowed) → the typed place → the positionstack results. */
    private AlertDialog typePlace(String place) {
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        shadowOf(getMainLooper()).idle();
        settings.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.clockWorld).performClick();
        Dialog worldClock = ShadowDialog.getLatestDialog();
        ((EditText) worldClock.findViewById(R.id.positionGMTEditText)).setText(place);
        worldClock.findViewById(R.id.okDialogClockWorld).performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void worldClockPlaceShowsThatZonesTime() throws Exception {
        AlertDialog results = typePlace("São Paulo");
        results.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        while (!WorldClockService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(TimeZone.getTimeZone("America/Sao_Paulo").getOffset(System.currentTimeMillis()) / 1000, sp.getInt("lastGmtOffsetSec", 0));

        WorldClockService service = Robolectric.buildService(WorldClockService.class, started).create().get();
        View clock = ReflectionHelpers.getField(service, "mFloatingWidgetView");
        TextView time = clock.findViewById(R.id.floatingTimeBig);
        waitFor(() -> time.getText().length() > 0);
        SimpleDateFormat saoPaulo = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        saoPaulo.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        String shown = time.getText().toString();
        assertTrue(shown, shown.equals(saoPaulo.format(new Date())) || shown.equals(saoPaulo.format(new Date(System.currentTimeMillis() - 2000))));
        assertEquals("São Paulo, São Paulo, Brazil", ((TextView) clock.findViewById(R.id.addressWorldClock)).getText().toString());
        sp.edit().putBoolean("WorldClockServiceEnabled", false).apply();
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void unknownPlaceLeavesTheWorldClockAsItWas() {
        sp.edit().putBoolean("WorldClockServiceEnabled", true).putString("addressWorldClock", "Tokyo, Tokyo, Japan")
                .putFloat("lastLatWorldClock", 35.6762f).putInt("lastGmtOffsetSec", 32400).apply();
        AlertDialog results = typePlace("Atlantis");
        assertEquals(0, results.getListView().getCount());
        results.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(app.getString(R.string.positionNotFound),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            assertNotEquals(WorldClockService.class.getName(), started.getComponent().getClassName());
        }
        assertEquals("Tokyo, Tokyo, Japan", sp.getString("addressWorldClock", ""));
        assertEquals(35.6762f, sp.getFloat("lastLatWorldClock", 0), 0);
        assertEquals(32400, sp.getInt("lastGmtOffsetSec", 0));
    }
}
