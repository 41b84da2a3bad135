/*
 * Shows a localized list of other apps. onCreate tints the window, then rewrites the resource
 * configuration's locale from the stored "language" choice. It then sets the title and layout,
 * fills the static apps list with AppEntry items, and binds that list to the ListView through
 * AppListAdapter. The order matters: the locale is applied before any text or layout is loaded,
 * and the list view can only be found after setContentView.
 */
package com.pelteria.app.huge80sclock.OtherApps;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pelteria.app.huge80sclock.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Lists other apps. Resources are resolved in the language chosen in preferences.
 */
public class MyOtherAppsActivity extends AppCompatActivity {

    /**
     * Rebuilt from scratch on every onCreate.
     */
    static ArrayList<AppEntry> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity needs super.onCreate first to install its delegate, which the action
        // bar lookup below depends on.
        super.onCreate(savedInstanceState);

        // setNavigationBarColor exists only from API 21.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The one-argument Resources.getColor returns the resource color without applying any
            // theme.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setTitleColor(getResources().getColor(R.color.colorAccent));


        // The "language" key is read from the default preferences file, and a missing key gives 0,
        // so the device language is used until a choice is saved.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        DisplayMetrics dm;
        Configuration conf;
        dm = getResources().getDisplayMetrics();
        conf = getResources().getConfiguration();
        // 0 follows the device language and 1 to 14 pick a fixed language. Any other stored value
        // leaves the configuration locale unchanged.
        switch (prefs.getInt("language", 0)) {
            case 0:
                // Only the language part of the device locale is kept. For example, pt_BR becomes
                // "pt", so the generic Portuguese resources are chosen rather than
                // Brazilian-specific ones.
                conf.setLocale(new Locale(Locale.getDefault().getLanguage()));
                break;
            case 1:
                conf.setLocale(new Locale("en"));
                break;
            case 2:
                conf.setLocale(new Locale("de"));
                break;
            case 3:
                conf.setLocale(new Locale("es"));
                break;
            case 4:
                conf.setLocale(new Locale("fr"));
                break;
            case 5:
                conf.setLocale(new Locale("it"));
                break;
            case 6:
                conf.setLocale(new Locale("pt"));
                break;
            case 7:
                conf.setLocale(new Locale("ru"));
                break;
            case 8:
                conf.setLocale(new Locale("tr"));
                break;
            case 9:
                conf.setLocale(new Locale("ja"));
                break;
            case 10:
                conf.setLocale(new Locale("nl"));
                break;
            case 11:
                conf.setLocale(new Locale("pl"));
                break;
            case 12:
                // "in" is the legacy Java language code for Indonesian. Locale maps "id" to it as
                // well.
                conf.setLocale(new Locale("in"));
                break;
            case 13:
                conf.setLocale(new Locale("fa"));
                break;
            case 14:
                conf.setLocale(new Locale("ar"));
                break;
        }
        // Runs before setContentView and every getText or getString below, so the title, layout
        // and entries resolve in the chosen language.
        getResources().updateConfiguration(conf, dm);


        // The title is read through getResources after updateConfiguration, so it uses the chosen
        // language.
        ActionBar actionBar = this.getSupportActionBar();
        // Throws NullPointerException if the activity has no support action bar.
        Objects.requireNonNull(actionBar).setTitle(this.getResources().getText(R.string.myOtherApps));


        // The layout is inflated after the locale change, so any text it references resolves in
        // that language.
        setContentView(R.layout.activity_myotherapps);

        // A new list replaces the static one on each onCreate, so a recreated activity rebuilds
        // its entries in the current language. Any reader of the static field sees the most
        // recently built list.
        apps = new ArrayList<>();
        // Each entry takes a title, an icon drawable, a description and an identifier string. The
        // list order follows the order of these add calls, giving 12 entries on API 23 and above
        // and 9 below.
        apps.add(new AppEntry(getResources().getString(R.string.analogTitle),  R.drawable.analog, getResources().getString(R.string.analogDesc), "hugeanalogclock"));
        // These three entries are listed only on API 23 and above.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            apps.add(new AppEntry(getResources().getString(R.string.LockTitle), R.drawable.lockicon, getResources().getString(R.string.LockDesc), "app.hugelockscreenclock"));
            apps.add(new AppEntry(getResources().getString(R.string.meteoTitle), R.drawable.meteo, getResources().getString(R.string.meteDesc), "app.hugedigitalmeteowidget"));
            apps.add(new AppEntry(getResources().getString(R.string.tachyTitle), R.drawable.tachy, getResources().getString(R.string.tachyDesc), "app.digispeedometer"));
        }
        apps.add(new AppEntry(getResources().getString(R.string.timerTitle), R.drawable.timer, getResources().getString(R.string.timerDesc), "hugetimerandstopwatch"));
        apps.add(new AppEntry(getResources().getString(R.string.formularioTitle), R.drawable.formulario, getResources().getString(R.string.formularioDesc), "app.formulario"));
        apps.add(new AppEntry(getResources().getString(R.string.formularioProTitle), R.drawable.formulario_pro, getResources().getString(R.string.formularioProDesc), "app.formulariopro"));
        apps.add(new AppEntry(getResources().getString(R.string.PuzzleKTitle), R.drawable.puzzlek, getResources().getString(R.string.PuzzleKDesc), "app.misterkthetile"));
        apps.add(new AppEntry(getResources().getString(R.string.kkTitle), R.drawable.kk, getResources().getString(R.string.kkDesc), "app.plus2k48"));
        apps.add(new AppEntry(getResources().getString(R.string.teamsTitle), R.drawable.team, getResources().getString(R.string.teamsDesc), "app.TeamMaker"));
        apps.add(new AppEntry(getResources().getString(R.string.VibrationTitle), R.drawable.vib, getResources().getString(R.string.VibrationDesc), "app.vibratebutton"));
        apps.add(new AppEntry(getResources().getString(R.string.UselessTitle), R.drawable.useless, getResources().getString(R.string.UselessDesc), "app.ultimateuselessbutton"));
        // This entry's description uses the resource R.string.TalkingDesk, whose name differs from
        // the "Desc" pattern of the others.
        apps.add(new AppEntry(getResources().getString(R.string.TalkingTitle), R.drawable.talk, getResources().getString(R.string.TalkingDesk), "talkingbutton"));


        // findViewById returns null if activity_myotherapps has no view with id listApp, and
        // setAdapter would then throw.
        ListView appList = findViewById(R.id.listApp);
        // The adapter receives this activity as its context, so any resources it reads carry the
        // updated locale.
        AppListAdapter appListAdapter = new AppListAdapter(this, apps);
        appList.setAdapter(appListAdapter);

    }
}
