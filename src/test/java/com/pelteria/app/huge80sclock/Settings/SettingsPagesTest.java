package com.pelteria.app.huge80sclock.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.WebViewActivity;
import com.pelteria.app.huge80sclock.OtherApps.MyOtherAppsActivity;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.raltatia.sdk.domain.RaltatiaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The alarm, extras and about pages of SettingsActivity_Clock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private SettingsActivity_Clock settings;

    private View page(int position, Class<? extends Fragment> type) {
        settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        ((ViewPager2) settings.findViewById(R.id.pager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void alarmPageShowsTheNextSystemAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        long trigger = System.currentTimeMillis() + 3 * 3_600_000L;
        PendingIntent show = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).setAlarmClock(new AlarmManager.AlarmClockInfo(trigger, show), show);

        View page = page(1, SettingsFrag1.class);
        String expected = String.format(app.getString(R.string.set_alarm_on), new CustomManager().buildAlarmTime(app, trigger));
        assertEquals(expected, ((TextView) page.findViewById(R.id.svegliaSummary)).getText().toString());
        assertTrue(prefs().getBoolean("alarmSet", false));
    }

    @Test
    public void lockedExtraOpensTheUnlockSheetAndStaysLocked() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        View page = page(2, SettingsFrag3.class);
        page.findViewById(R.id.batterySwitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExtraFeatureFragment sheet = (ExtraFeatureFragment) settings.getSupportFragmentManager().findFragmentByTag("ExtraFeature");
        assertNotNull(sheet);
        View sheetView = sheet.getView();

        // No rewarded ad fills: no trial is granted.
        sheetView.findViewById(R.id.watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, prefs().getLong("battery_one_day", 0));

        // Play billing is unavailable on this machine: the purchase does not start.
        sheetView.findViewById(R.id.buy_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertEquals(String.format(settings.getString(R.string.unavailable), "Billing service unavailable on device."), message);
        sheetView.findViewById(R.id.subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs().getBoolean("purchase_battery_upgrade", false));
        assertFalse(prefs().getBoolean("battery", false));
        assertFalse(((android.widget.CompoundButton) page.findViewById(R.id.batterySwitch)).isChecked());
    }

    @Test
    public void aboutPagePrivacyFallsBackToWebViewAndOtherAppsOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        View page = page(3, SettingsFrag4.class);

        page.findViewById(R.id.privacy).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://clock-policy.example/privacy-policy", web.getStringExtra("URL"));

        page.findViewById(R.id.myOtherApps).performClick();
        assertEquals(MyOtherAppsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentSwitchesReachTheCollectionSdks() {
        Context app = RuntimeEnvironment.getApplication();
        View page = page(3, SettingsFrag4.class);

        // The first switch asks for consent once; OK starts Bravovia, and only Bravovia.
        page.findViewById(R.id.bravovia_data_collection_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_OK).performClick();
        SharedPreferences bravovia = app.getSharedPreferences("bravovia_stand_in", Context.MODE_PRIVATE);
        assertTrue(bravovia.getBoolean("started", false) && bravovia.getBoolean("consent", false));
        assertFalse(RaltatiaSdk.isDataCollectionEnabled(app));
        assertFalse(prefs().getBoolean("isRaltaTia", false));

        // With consent given, the RaltaTia switch starts it at once; off stops Bravovia.
        page.findViewById(R.id.data_collection_switch).performClick();
        assertTrue(RaltatiaSdk.isDataCollectionEnabled(app));
        assertTrue(prefs().getBoolean("isRaltaTia", false));
        page.findViewById(R.id.bravovia_data_collection_switch).performClick();
        assertFalse(bravovia.getBoolean("started", true));
        assertFalse(prefs().getBoolean("isBravovia", true));
    }

    @Test
    public void displayRowsHoldTitleAndValueAndTheFontDialogNamesEachFont() {
        View page = page(0, SettingsFrag2.class);
        // No action bar covers the tab strip.
        assertNull(settings.getSupportActionBar());
        View row = page.findViewById(R.id.fontLayout);
        TextView summary = page.findViewById(R.id.fontSummary);
        assertEquals(row, summary.getParent());
        assertTrue(summary.getText().length() > 0 && row.getHeight() > summary.getHeight());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup fonts = ShadowDialog.getLatestDialog().findViewById(R.id.radioFontsGroup);
        assertEquals(11, fonts.getChildCount());
        for (int i = 0; i < fonts.getChildCount(); i++) {
            assertTrue(((TextView) fonts.getChildAt(i)).getText().length() > 0);
        }
    }
}
