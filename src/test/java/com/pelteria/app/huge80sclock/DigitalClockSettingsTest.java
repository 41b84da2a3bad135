/*
 * Robolectric tests that write settings into the default SharedPreferences, build
 * DigitalClockScreen through an ActivityController, and then poll until the clock's views show
 * what those settings ask for. clock() stores the controller that stopClock later uses to pause
 * and stop the screen, so every test calls clock() first. tickUntil alternates real sleeps with
 * main-looper idles, so a background thread has time to post UI work and that work then runs
 * before the checks. The battery test also goes through SettingsActivity_Clock and its
 * ExtraFeatureFragment sheet, then cycles the same clock to see the bought row.
 */
package com.pelteria.app.huge80sclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pelteria.app.huge80sclock.Settings.ExtraFeatureFragment;
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** The clock shows what the settings set: weather, battery level, alarm line, talking clock. */
@RunWith(RobolectricTestRunner.class)
public class DigitalClockSettingsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Tests write settings here before clock() builds the screen, so the values already exist when
     * its lifecycle runs; apply() updates the in-memory map at once.
     */
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set only by clock(); if a test never called clock(), stopClock would throw
     * NullPointerException.
     */
    private ActivityController<DigitalClockScreen> controller;

    /**
     * setup() takes the activity through create, start and resume, so the screen is live when it
     * is returned.
     */
    private DigitalClockScreen clock() {
        controller = Robolectric.buildActivity(DigitalClockScreen.class).setup();
        return controller.get();
    }

    /** The clock's ticker is one static thread: it ends with this test's clock. */
    @After
    public void stopClock() throws InterruptedException {
        controller.pause().stop();
        // The real 100 ms sleep gives that thread time to end before the next test builds a new
        // screen.
        Thread.sleep(100);
    }

    /** Lets the clock's ticker thread run until done holds (or about five seconds). */
    private static void tickUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds × 50 ms ≈ 5 s and checks the condition first, so a condition
        // that already holds costs no sleep; a timeout does not fail here, the caller's assert
        // does.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling the paused main looper runs whatever the ticker posted during the sleep.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String text(DigitalClockScreen clock, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) clock.findViewById(id)).getText().toString();
    }

    @Test
    public void storedPlaceShowsItsTemperatureAndIcon() throws Exception {
        // Weather is switched on with autoPosition off and a stored latitude/longitude pair, so
        // the screen has a fixed place to look up.
        sp.edit().putBoolean("showMeteo", true).putBoolean("autoPosition", false).putFloat("lastLatitude", 59.91f).putFloat("lastLongitude", 10.75f).apply();
        DigitalClockScreen clock = clock();
        // Waits until the temperature view has any text at all, which is the sign that a weather
        // reply was shown.
        tickUntil(() -> text(clock, R.id.temp).length() > 0);

        // The expected values are read back from the JSON the screen stored under "actualWeather",
        // so the test holds for whatever reply arrived; a missing key gives "" and JSONObject
        // throws JSONException.
        JSONObject now = new JSONObject(sp.getString("actualWeather", ""));
        // The temperature double is narrowed to float and run through the R.string.Ce pattern in
        // Locale.US, so that the decimal separator matches.
        assertEquals(String.format(Locale.US, clock.getString(R.string.Ce), (float) now.getJSONObject("main").getDouble("temp")), text(clock, R.id.temp));
        ImageView icon = clock.findViewById(R.id.statusWeatherIcon);
        // getCreatedFromResId gives the resource id the drawable was loaded from; its entry name
        // is what gets checked.
        String name = clock.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Only the first two characters of the icon code count: for example, icon "04d" expects a
        // resource whose name begins with "tw04".
        assertTrue(name, name.startsWith("tw" + now.getJSONArray("weather").getJSONObject(0).getString("icon").substring(0, 2)));
    }

    @Test
    public void batteryLevelShowsOnlyOnceItsRowIsBought() throws Exception {
        // The row was switched on during a trial that has ended.
        sp.edit().putBoolean("battery", true).apply();
        // The sticky broadcast gives level 42 on scale 100, which the clock can read whenever it
        // registers.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        clock();
        shadowOf(getMainLooper()).idle();
        // With the row unpaid, the battery layout stays GONE even though "battery" is true.
        assertEquals(View.GONE, controller.get().findViewById(R.id.battery_layout).getVisibility());

        // The locked row opens its unlock sheet, and Play reports the purchase made there.
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        ((ViewPager2) settings.findViewById(R.id.pager)).setCurrentItem(2, false);
        // setCurrentItem(2, false) jumps to the page without animation; 100 ms of looper time lets
        // ViewPager2 attach that page's fragment.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clicking the locked switch shows the sheet that is looked up by the "ExtraFeature" tag
        // below.
        settings.findViewById(R.id.batterySwitch).performClick();
        shadowOf(getMainLooper()).idle();
        ExtraFeatureFragment sheet = (ExtraFeatureFragment) settings.getSupportFragmentManager().findFragmentByTag("ExtraFeature");
        // Response code 0 is BillingClient's OK; the Purchase is built from JSON carrying the
        // battery product id, with an empty signature.
        sheet.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(
                new Purchase("{\"productId\":\"purchase_battery_upgrade\",\"purchaseToken\":\"t\",\"acknowledged\":false}", "")));

        // The stop–restart cycle drives the clock through onRestart, onStart and onResume, so it
        // picks up the purchase without being rebuilt.
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.battery_layout).getVisibility());
        // 42 of 100 is shown as "42%".
        assertEquals("42%", text(controller.get(), R.id.batteryPercentage));
    }

    @Test
    public void alarmLineFollowsTheAlarmOptions() throws Exception {
        // The alarm is three hours ahead (3 × 3,600,000 ms), so it is the next alarm clock the
        // AlarmManager reports.
        long trigger = System.currentTimeMillis() + 3 * 3_600_000L;
        // The same immutable PendingIntent serves as both the show intent and the operation.
        PendingIntent show = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).setAlarmClock(new AlarmManager.AlarmClockInfo(trigger, show), show);
        // "format" true gives 24-hour text, and alarmOffset -10 moves the shown time ten minutes
        // earlier than the trigger.
        sp.edit().putBoolean("format", true).putBoolean("firstrun", false).putBoolean("five", true).putInt("alarmOffset", -10).apply();
        DigitalClockScreen clock = clock();
        tickUntil(() -> text(clock, R.id.alarmSetShow).length() > 0);
        // For example, a trigger at 15:30 expects "15:20", formatted as HH:mm in Locale.US.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.US).format(new Date(trigger - 10 * 60_000L)), text(clock, R.id.alarmSetShow));

        // Only the icon.
        sp.edit().putInt("show_alarm", 1).apply();
        // The preference changes while the screen runs, so this waits for a tick to apply it
        // rather than rebuilding the clock.
        tickUntil(() -> clock.findViewById(R.id.alarmSetShow).getVisibility() == View.GONE);
        assertEquals(View.GONE, clock.findViewById(R.id.alarmSetShow).getVisibility());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.alarmImage).getVisibility());
    }

    @Test
    public void noAlarmShowsItsIconWhenAsked() throws Exception {
        // No alarm is set in this test, so only showWithNoAlarm decides what the alarm line shows.
        sp.edit().putBoolean("showWithNoAlarm", true).apply();
        DigitalClockScreen clock = clock();
        tickUntil(() -> text(clock, R.id.alarmSetShow).length() > 0);
        // With no next alarm, the line shows the R.string.set_alarm_off text instead of a time.
        assertEquals(clock.getString(R.string.set_alarm_off), text(clock, R.id.alarmSetShow));
        assertEquals(View.VISIBLE, clock.findViewById(R.id.alarmImage).getVisibility());
    }

    @Test
    public void talkingClockSpeaksAtItsInterval() throws Exception {
        sp.edit().putBoolean("firstrun", false).putBoolean("format", true).putBoolean("talkback", true).putInt("minTalk", 5).apply();
        DigitalClockScreen clock = clock();
        tickUntil(() -> text(clock, R.id.timeH).length() > 0);
        // Right after start, before any interval has passed, no TextToSpeech has been created.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // The shadow clock moves ahead by the full 5-minute minTalk interval.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        tickUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test reports SUCCESS itself through the captured init listener, and only then reads
        // what was spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        SimpleDateFormat spoken = new SimpleDateFormat("H:mm", Locale.getDefault());
        String said = shadowOf(tts).getLastSpokenText();
        // The current minute or the previous one is accepted, so a minute rollover between
        // speaking and checking does not fail the test; "H:mm" gives, for example, "9:05".
        assertTrue(said, said.equals(spoken.format(new Date())) || said.equals(spoken.format(new Date(System.currentTimeMillis() - 60_000L))));
    }

    /** With a fixed offset for the clock, AM/PM follows the offset, as the digits do. */
    @Test
    public void fixedGmtOffsetMovesAmPmWithTheDigits() throws Exception {
        // The device default is kept here and restored in finally, so later tests in the same JVM
        // see the original zone.
        TimeZone device = TimeZone.getDefault();
        // With GMT as the default zone, the clock's own offset is the only thing shifting the
        // hour.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        try {
            // -12 picks "GMT+12:00", twelve hours on, so AM/PM is always the other one.
            sp.edit().putBoolean("firstrun", false).putBoolean("format", false)
                    .putBoolean("GMTAuto", false).putBoolean("GMTtoClock", true).putInt("GMT", -12).apply();
            DigitalClockScreen clock = clock();
            tickUntil(() -> text(clock, R.id.ampmView).length() > 0);
            SimpleDateFormat ampm = new SimpleDateFormat("a", Locale.getDefault());
            // The expected AM/PM marker is worked out independently, in the GMT+12:00 zone that
            // the offset selects.
            ampm.setTimeZone(TimeZone.getTimeZone("GMT+12:00"));
            assertEquals(ampm.format(new Date()), text(clock, R.id.ampmView));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
