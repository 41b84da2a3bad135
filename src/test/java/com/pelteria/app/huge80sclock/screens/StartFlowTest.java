/*
 * Covers the newer SplashActivity routing and the first screens the user meets. Each test starts
 * from empty shared preferences. splashRoutesTo starts SplashActivity, drains the main looper once
 * and takes the next started intent. The flags "isNewLanguageShow" and "IS_CLOCK_SETUP_COMPLETE"
 * choose between onboarding, clock setup and the clock. Other tests build DigitalClockScreen from
 * an intent to check the shown time and a background passed under "data". They also check that the
 * start screens lay out their tapped controls at a nonzero size with the expected words.
 */
package com.pelteria.app.huge80sclock.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.activity.ClockSetupActivity;
import com.pelteria.app.huge80sclock.activity.NewUXUpsellPremiumActivity;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.newFeature.onBoarding.OnBoardingActivity;
import com.pelteria.app.huge80sclock.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The same SharedPreferences the app's Preferences singleton hands out, so writes here are
     * what the screens read.
     */
    private final SharedPreferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication()).getPreferences();

    @Before
    public void clearPreferences() {
        // Preferences is a process-wide singleton: the runs of this class share it.
        prefs.edit().clear().commit();
    }

    private Intent splashRoutesTo() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A single idle runs only what is already posted; this path is checked with no real-time
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunReachesOnboarding() {
        assertEquals(OnBoardingActivity.class.getName(), splashRoutesTo().getComponent().getClassName());
        // The first pass through SplashActivity stores the language flag as true.
        assertTrue(prefs.getBoolean("isNewLanguageShow", false));
    }

    @Test
    public void clockSetupNotDoneReachesClockSetup() {
        prefs.edit().putBoolean("isNewLanguageShow", true).apply();
        // The language flag is set but IS_CLOCK_SETUP_COMPLETE is absent after the clear, so
        // routing stops at clock setup.
        assertEquals(ClockSetupActivity.class.getName(), splashRoutesTo().getComponent().getClassName());
    }

    @Test
    public void setUpRunReachesTheClockShowingTheTime() throws InterruptedException {
        // Both flags are set, which is the route that reaches the clock with a theme under "data".
        prefs.edit().putBoolean("isNewLanguageShow", true).putBoolean("IS_CLOCK_SETUP_COMPLETE", true).apply();
        Intent next = splashRoutesTo();
        assertEquals(DigitalClockScreen.class.getName(), next.getComponent().getClassName());
        ThemeModelClass.Lists theme = (ThemeModelClass.Lists) next.getSerializableExtra("data");
        assertEquals("#FF0200", theme.getFont().getColor());

        ActivityController<DigitalClockScreen> clock = Robolectric.buildActivity(DigitalClockScreen.class, next).setup();
        TextView hour = clock.get().findViewById(R.id.timeH);
        TextView minute = clock.get().findViewById(R.id.timeM);
        // Polls up to 50 rounds of 100 ms real time until the hour view has text, since the time
        // is filled in after setup.
        for (int i = 0; i < 50 && hour.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Date now = new Date();
        // The hour uses the "H" pattern, so nine in the morning is expected as "9" with no leading
        // zero, while the "mm" minutes keep two digits, such as "05".
        assertEquals(new SimpleDateFormat("H", Locale.US).format(now), hour.getText().toString());
        assertEquals(new SimpleDateFormat("mm", Locale.US).format(now), minute.getText().toString());
        // Driving the activity through pause, stop and destroy lets it release what it started
        // before the next test runs in the same process.
        clock.pause().stop().destroy();
    }

    @Test
    public void themePassedUnderDataIsApplied() {
        // Only the font and background colors are set; every other part of the theme is left
        // unset.
        ThemeModelClass.Lists theme = new ThemeModelClass.Lists();
        ThemeModelClass.Font font = new ThemeModelClass.Font();
        font.setColor("#00FF00");
        ThemeModelClass.Background background = new ThemeModelClass.Background();
        background.setColor("#0000FF");
        theme.setFont(font);
        theme.setBackground(background);
        ActivityController<DigitalClockScreen> clock = Robolectric.buildActivity(DigitalClockScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), DigitalClockScreen.class).putExtra("data", theme)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // "#0000FF" parses to Color.BLUE (0xFF0000FF), which the ColorDrawable on mainRel must
        // report.
        assertEquals(Color.BLUE, ((ColorDrawable) clock.get().findViewById(R.id.mainRel).getBackground()).getColor());
        clock.pause().stop().destroy();
    }

    /**
     * A control the user taps must have been measured at a nonzero size. A null word skips the
     * text check, which also avoids casting views that are not TextViews.
     */
    private static void assertShown(View view, String word) {
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        if (word != null) assertEquals(word, ((TextView) view).getText().toString());
    }

    @Test
    public void startScreensShowTheControlsTheUserTaps() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(onboarding.findViewById(R.id.tvSkip), "Skip");
        assertShown(onboarding.findViewById(R.id.onboardingViewPager), null);

        NewUXUpsellPremiumActivity upsell = Robolectric.buildActivity(NewUXUpsellPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView close = upsell.findViewById(R.id.ic_close);
        assertShown(close, null);
        // The close icon must carry an image, not only a size.
        assertTrue(close.getDrawable() != null);
        assertShown(upsell.findViewById(R.id.cl_lifetime_plan), null);
        assertShown(upsell.findViewById(R.id.btn_buy_now), null);

        ClockSetupActivity setup = Robolectric.buildActivity(ClockSetupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View getStarted = setup.findViewById(R.id.cv_get_started);
        assertShown(getStarted, null);
        assertShown(getStarted.findViewById(R.id.tv_get_started), "Get started");

        ActivityController<DigitalClockScreen> clock = Robolectric.buildActivity(DigitalClockScreen.class).setup();
        // Back on the clock opens a dialog rather than leaving, and its Yes and No buttons are
        // read from the latest dialog Robolectric recorded.
        clock.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.txtYes), "Yes");
        assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.txtNo), "No");
        clock.pause().stop().destroy();
    }
}
