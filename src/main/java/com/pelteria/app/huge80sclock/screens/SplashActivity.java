/*
 * Picks the screen that follows the splash, starts it, and finishes itself so the splash does not
 * stay on the back stack. onCreate sets up the preferences wrapper and its SharedPreferences, and
 * launchNextScreen relies on both. The checks run in a fixed order: onboarding flag, then
 * setup-complete flag, then saved theme JSON.
 */
package com.pelteria.app.huge80sclock.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.activity.ClockSetupActivity;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.newFeature.onBoarding.OnBoardingActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;
import com.telriro.premiumhelper.util.p_2;

import kotlin.Unit;

import com.pelteria.app.huge80sclock.utils.Preferences;

public class SplashActivity extends PHSplashActivity {
    private SharedPreferences preferences;
    private Preferences dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = Preferences.getInstance(this).getPreferences();
        dataStore = Preferences.getInstance(this);
    }

    @Override
    protected void x(p_2<Unit> result) {
        // Any result value passed in is ignored; routing runs the same way every time.
        launchNextScreen();
    }

    // Routes to onboarding, clock setup, or the clock screen with the saved (or default) theme.
    private void launchNextScreen() {
        if (!dataStore.getBoolean("isNewLanguageShow")) {
            // The flag is stored as true before onboarding starts, so onboarding opens only while
            // the flag still reads false, and later launches go on to the next check.
            preferences.edit().putBoolean("isNewLanguageShow", true).apply();
            startActivity(new Intent(SplashActivity.this, OnBoardingActivity.class).putExtra("fromSetting", false));
            finish();
        } else if (!preferences.getBoolean("IS_CLOCK_SETUP_COMPLETE", false)) {
            startActivity(new Intent(SplashActivity.this, ClockSetupActivity.class));
            finish();
        } else {
            String jsonString = dataStore.getLastSelectedThemesData();
            // A null string means no theme has been saved, so the else branch builds a default
            // theme.
            if (jsonString != null) {
                Gson gson = new Gson();
                ThemeModelClass.Lists lists = gson.fromJson(jsonString, new TypeToken<ThemeModelClass.Lists>() {
                }.getType());

                Intent screen1FragmentActivity = new Intent(SplashActivity.this, DigitalClockScreen.class);
                Bundle bundle = new Bundle();
                // Both branches pass the theme as a Serializable under the same "data" key.
                bundle.putSerializable("data", lists);
                screen1FragmentActivity.putExtras(bundle);
                startActivity(screen1FragmentActivity);
                finish();
            } else {
                // The default theme uses id 0, category "Custom", font color #FF0200 and
                // background #000000.
                ThemeModelClass.Lists data = new ThemeModelClass.Lists();
                ThemeModelClass.Background background = new ThemeModelClass.Background();
                ThemeModelClass.Category category = new ThemeModelClass.Category();
                ThemeModelClass.Font font = new ThemeModelClass.Font();

                category.setType("Custom");
                font.setFamily("Poppins#FF0200");
                font.setColor("#FF0200");
                background.setColor("#000000");

                data.setId(0);
                data.setBackground(background);
                data.setCategory(category);
                data.setFont(font);


                Intent screen1FragmentActivity = new Intent(SplashActivity.this, DigitalClockScreen.class);

                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", data);
                screen1FragmentActivity.putExtras(bundle1);
                startActivity(screen1FragmentActivity);
                finish();
            }
        }
    }
}
