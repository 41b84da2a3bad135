/*
 * Builds the clock's settings screen. It first applies the language chosen in the "language"
 * preference to the resources, then inflates the layout and fills a ViewPager2 with four fragment
 * pages tied to a TabLayout. Unless both purchase flags in the default SharedPreferences are true,
 * it passes a request object to the AdView and registers a callback that stores what it receives
 * in the static rewardedAd. It then hides the AdView, or sizes a bottom margin around it,
 * depending on those same flags. Static fields such as appLocale, displayLocale, pager, density
 * and screenWidth are filled here so they can be read without an instance, and the lifecycle
 * methods count closings and release any text-to-speech engine.
 */
package com.pelteria.app.huge80sclock;

import a2.f_2;
import a2.j_2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.d_2;

import java.util.Locale;
import java.util.Objects;

import v1.FourthPageFragment;
import v1.NumberLocaleChecker;

/**
 * All fields except adView and preferences are static, so each new instance overwrites what the
 * previous one stored. They stay reachable after that activity is destroyed, and rewardedAd and
 * rewardedAdCallback keep their last values across instances.
 */
public class SettingsActivity_Clock extends    f.b_2 {
    static float       density;
    static int         screenWidth;
    static AudioManager audioManager;
    static q2.b_2                   rewardedAd;
    static ViewPager2                               pager;
    static TextToSpeech textToSpeech;
    static Locale appLocale, displayLocale;
    static q2.c_2        rewardedAdCallback;
    private AdView adView;
    private SharedPreferences preferences;
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "CommentedOutCode"})
    @Override
    protected void onCreate ( Bundle savedInstanceState ) {

        super.onCreate ( savedInstanceState );
        // Bar colours are set only from API 21, where Window gained setStatusBarColor and
        // setNavigationBarColor; older devices keep the theme's colours.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Window features must be requested before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        preferences = prefs;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();

        // Index 0 follows the device language and 1 to 14 pin a fixed language code; for example 2
        // gives "de" to both the configuration and appLocale. Any other stored value leaves conf
        // unchanged, and appLocale keeps what an earlier instance stored, or null if none did.
        switch (prefs.getInt("language", 0)) {
            case 0:
                conf.setLocale(new Locale(Locale.getDefault().getLanguage()));
                appLocale = new Locale(Locale.getDefault().getLanguage());
                break;
            case 1:
                conf.setLocale(new Locale("en"));
                appLocale = new Locale("en");
                break;
            case 2:
                conf.setLocale(new Locale("de"));
                appLocale = new Locale("de");
                break;
            case 3:
                conf.setLocale(new Locale("es"));
                appLocale = new Locale("es");
                break;
            case 4:
                conf.setLocale(new Locale("fr"));
                appLocale = new Locale("fr");
                break;
            case 5:
                conf.setLocale(new Locale("it"));
                appLocale = new Locale("it");
                break;
            case 6:
                conf.setLocale(new Locale("pt"));
                appLocale = new Locale("pt");
                break;
            case 7:
                conf.setLocale(new Locale("ru"));
                appLocale = new Locale("ru");
                break;
            case 8:
                conf.setLocale(new Locale("tr"));
                appLocale = new Locale("tr");
                break;
            case 9:
                conf.setLocale(new Locale("ja"));
                appLocale = new Locale("ja");
                break;
            case 10:
                conf.setLocale(new Locale("nl"));
                appLocale = new Locale("nl");
                break;
            case 11:
                conf.setLocale(new Locale("pl"));
                appLocale = new Locale("pl");
                break;
            case 12:
                conf.setLocale(new Locale("in"));
                appLocale = new Locale("in");
                break;
            case 13:
                conf.setLocale(new Locale("fa"));
                appLocale = new Locale("fa");
                break;
            case 14:
                conf.setLocale(new Locale("ar"));
                appLocale = new Locale("ar");
                break;
        }
        // Applied before setContentView so the layout inflates with strings for the chosen locale.
        getResources().updateConfiguration(conf, dm);

        NumberLocaleChecker numberLocaleChecker = new NumberLocaleChecker();
        // displayLocale is forced to Locale.US only when the checker is enabled and the "numeri"
        // preference, default false, is true; otherwise it is the same object as appLocale.
        if (numberLocaleChecker.isEnabled() && prefs.getBoolean("numeri", false)) {
            displayLocale = Locale.US;
        } else {
            displayLocale = appLocale;
        }
        setContentView ( R.layout.activity_settings_clock );

        adView = findViewById(R.id.adView);
        LinearLayout allSettings = findViewById ( R.id.allSettings );
        // While this flag reads true, the failure handler below only logs the error; no code in
        // this class sets it back to false.
        prefs.edit().putBoolean("justOpenedSettings", true).apply();

        // Entered unless both purchase flags are stored true; a missing key counts as false, so a
        // fresh install always takes this branch.
        if ( (!prefs.getBoolean ( "huge_digital_clock_subscription", false ) ) || (!prefs.getBoolean ( "purchase_all_features_upgrade", false )) ) {
            a2.e_2 adRequest = new a2.e_2.a_2().c();
            adView.b(adRequest);

            rewardedAdCallback = new q2.c_2() {
                @Override
                public void a(j_2 error) {
                    super.a(error);

                    // The dialog needs both the flag cleared and an activity that is not
                    // finishing, since showing a dialog over a finishing activity can fail with a
                    // bad window token; the error is printed in every case.
                    if (!preferences.getBoolean("justOpenedSettings", true) && !SettingsActivity_Clock.this.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity_Clock.this, R.style.PreferencesTheme);
                        builder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                        builder.setMessage(getResources().getString(R.string.unavailableToNow));
                        builder.setPositiveButton(getResources().getString(android.R.string.ok), null);
                        builder.show();
                    }
                    System.out.println ( "onRewardedAdFailedToLoad Settings " + error);
                }

                @Override
                public void b(q2.b_2 rewardedAd) {
                    // The superclass method receives the previous static value, and only then does
                    // the argument delivered here replace it.
                    super.b(SettingsActivity_Clock.rewardedAd);
                    SettingsActivity_Clock.rewardedAd = rewardedAd;
                }

            };

            q2.b_2.a ( SettingsActivity_Clock.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new a2.e_2.a_2().c(), rewardedAdCallback );
        }

        // LAYOUT_STABLE keeps content positioned as if the system bars were shown, so it does not
        // jump when they appear or hide.
        getWindow().getDecorView ().setSystemUiVisibility ( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
        pager = findViewById(R.id.pager);
        // Pages are added in this order, so positions 0 to 3 are the first to fourth fragments,
        // and the tab indices below follow the same order.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(s(), a());
        pagerAdapter.addPage(new FirstPageFragment());
        pagerAdapter.addPage(new SecondPageFragment());
        pagerAdapter.addPage(new ThirdPageFragment());
        pagerAdapter.addPage(new FourthPageFragment());
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        new d_2(
            tabLayout, pager, (tab, position) -> configureTab(tab, position)
        ).a();

        int[] iconResources = {
            android.R.drawable.ic_lock_idle_alarm,
            android.R.drawable.ic_menu_manage,
            android.R.drawable.btn_star_big_on,
            android.R.drawable.ic_menu_info_details
        };

        // Icons are not taken in array order: tab 0 gets the manage icon at index 1 and tab 1 the
        // alarm icon at index 0. requireNonNull throws if a tab lookup yields null.
        Objects.requireNonNull ( tabLayout.x(0) ).p(iconResources[1]);
        Objects.requireNonNull ( tabLayout.x(1) ).p(iconResources[0]);
        Objects.requireNonNull ( tabLayout.x(2) ).p(iconResources[2]);
        Objects.requireNonNull ( tabLayout.x(3) ).p(iconResources[3]);
        // Taken from the system resources, not the reconfigured activity resources. It is the
        // dp-to-px factor, e.g. 2.75 on a 440 dpi screen.
        density     = Resources.getSystem().getDisplayMetrics().density;
        RelativeLayout.LayoutParams layoutParams;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // If either purchase flag is true, the banner is hidden and the settings container
            // gets no bottom margin.
            if ( (prefs.getBoolean ( "huge_digital_clock_subscription", false ) ) || (prefs.getBoolean ( "purchase_all_features_upgrade", false )) ) {
                adView.setVisibility(View.GONE);
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int marginBottom = 0;
                layoutParams.setMargins(0, 0, 0, marginBottom);
                allSettings.setLayoutParams(layoutParams);
            } else {
                adView.setVisibility(View.VISIBLE);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                // Converts the screen width to dp: 1080 px at density 2.75 gives about 392.7,
                // truncated to 392 in the call below.
                float adWidth = widthPixels / density;
                f_2.a(this, (int) adWidth);
                // The margin is the pixel value returned by f_2.o.c plus 4 dp in pixels, i.e. 11
                // px at density 2.75, kept free below the settings container.
                int marginBottom = f_2.o.c(this) + (int) (4 * density);
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, marginBottom);
                allSettings.setLayoutParams(layoutParams);
            }
    }
    @Override
    protected void onDestroy () {

        super.onDestroy ();
        // Increments closeSettings on every destroy while hasToShowRating is true or absent.
        // onDestroy also runs when the activity is recreated, e.g. on rotation, so those count
        // too.
        if ( preferences.getBoolean ( "hasToShowRating", true ) )

            preferences.edit().putInt("closeSettings", preferences.getInt("closeSettings", 0 ) + 1 ).apply();

        // Same condition as the branch that gave adView a request in onCreate, so this call is
        // made only for an AdView that received one.
        if ( (!preferences.getBoolean ( "huge_digital_clock_subscription", false ) ) || (!preferences.getBoolean ( "purchase_all_features_upgrade", false )) )
            adView.a ();

    }

    @Override
    protected void onResume() {

        super.onResume();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Pixel width in the current orientation, refreshed on each resume so that a rotated
        // screen reports its new width.
        screenWidth = size.x;
    }

    @Override
    protected void onStop () {

        super.onStop ();

        // The field is null when nothing has assigned it. It is not cleared afterwards, so it
        // still refers to the shut-down engine.
        if ( textToSpeech != null ) {
            textToSpeech.stop ();
            textToSpeech.shutdown ();
        }
    }

    private static void configureTab(TabLayout.g_2 tab, int position) {

    }
}
