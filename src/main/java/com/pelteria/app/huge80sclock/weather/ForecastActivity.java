/*
 * Shows a weather forecast screen whose data comes from OpenWeatherMap on a background task
 * started at every resume. Forecast JSON is cached in default shared preferences and reused or
 * refetched, current conditions are always fetched, and the parsed models are stored on the App
 * singleton. The task merges two past-day hourly responses with the hourly forecast into one list,
 * drops adjacent entries with equal timestamps, and saves day and hour indices to preferences.
 * onPostExecute then builds a four-tab pager whose fragments read that shared state. Back
 * navigation relaunches the clock screen with the theme data it was given or last saved.
 */
package com.pelteria.app.huge80sclock.weather;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.weather.models.Rain;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataDaily;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataHourly;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataNow;
import com.pelteria.app.huge80sclock.network.ServerHost;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ForecastActivity extends AppCompatActivity {

    /**
     * Sets the "refreshing_activity" flag and starts the clock screen without calling super, so
     * this activity is not finished here. If no theme list came with the launching intent, the
     * last selected theme is rebuilt from its saved JSON with Gson. If that is also missing, the
     * extra is put as null.
     */
    @Override
    public void onBackPressed() {
        Preferences.getInstance(ForecastActivity.this).putBoolean ("refreshing_activity", true);

        if (data==null) {
            String pojo = Preferences.getInstance(ForecastActivity.this).getLastSelectedThemesData();
            if (pojo!=null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ThemeModelClass.Lists>() {}.getType();
                data = gson.fromJson(pojo, type);
            }
        }

        Intent intent = new Intent (ForecastActivity.this, DigitalClockScreen.class);
        Bundle extras = new Bundle();
        extras.putSerializable("data", data);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Theme list received from the clock screen and handed back on back press; it stays null when
     * the intent had no extras.
     */
    ThemeModelClass.Lists data;
    /**
     * Default shared preferences, used both as the cache for raw API responses and as the store
     * for the computed hour indices.
     */
    private SharedPreferences SP;
    /**
     * Location label written by the background task: first from the current-weather response, then
     * replaced by a geocoder result when one is found.
     */
    private String displayedName;
    /**
     * Only the daily request uses this locale's language; the other requests use the device
     * default locale.
     */
    private Locale locale;
    private ProgressBar progressBar;

    /**
     * Cleared on stop and before every request; nothing in this class posts to it.
     */
    private final Handler handlerConnect = new  Handler();

    /**
     * The app language is applied before setContentView, and requestWindowFeature also has to
     * precede it. The spinner stays visible until onPostExecute hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        CustomManager customManager = new CustomManager();
        locale = customManager.setLanguage(ForecastActivity.this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forecast);


        // Allows every operation on the calling thread under StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (getIntent().getExtras() != null) {
            data = (ThemeModelClass.Lists) getIntent().getSerializableExtra("data");
        }
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new task runs on each resume, so returning to the screen fetches current weather again
        // and rebuilds the pager.
        ForecastTask forecastTask = new ForecastTask();
        forecastTask.execute();
    }

    @Override
    protected void onStop() {
        // Drops pending messages so none are delivered after the activity stops.
        handlerConnect.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Fetches and parses on a worker thread, then builds the tabs on the main thread; the String
     * result is always null and unused.
     */
    class ForecastTask extends AsyncTask<String, Void, String> {

        /**
         * Returns the whole body with its lines joined without separators and sets
         * "internetScarso" to false. On IOException it sets the flag to true and returns an empty
         * string, which callers treat as failure, leaving the cached value untouched. The
         * connection is disconnected in finally on both paths.
         */
        private String connect(final String address)  {
            StringBuilder response = null;
            HttpURLConnection conn = null;
            try {
                handlerConnect.removeCallbacksAndMessages(null);
                URL url = new URL (ServerHost.url(address));
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Ten-second limits on connecting and on each read, so a stalled network ends in
                // the IOException branch instead of blocking the task.
                conn.setConnectTimeout (10000);
                conn.setReadTimeout (10000);
                InputStream in = conn.getInputStream();

                BufferedReader reader = new BufferedReader (new InputStreamReader (in));
                response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null)
                    response.append (line);
                reader.close();
                SP.edit().putBoolean("internetScarso", false).apply();
            } catch (IOException e) {
                System.out.println ("url error connect "+e);
                SP.edit().putBoolean("internetScarso", true).apply();
                return "";
            } finally {
                if (conn != null) conn.disconnect();
            }
            return response.toString();
        }

        /**
         * Steps run in this order: reuse or refresh the cache, fetch current weather, resolve the
         * place name, attach rain, merge hourly blocks, deduplicate, compute indices, then trim
         * the daily list. Later steps read the cache strings and App models written by earlier
         * ones.
         */
        @Override
        protected String doInBackground(String... unused) {
            String actualWeather;
            // Cached forecasts are reused for four hours
            if (!(SP.getLong("updateWeatherForecast", 0) + 14400000 < System.currentTimeMillis()) && !SP.getString("pastHourlyWeather","").isEmpty() &&
                    !SP.getString("pastpastHourlyWeather","").isEmpty() && !SP.getString("forecastHourlyWeather","").isEmpty() && !SP.getString("dailyWeather","").isEmpty() &&
                    !SP.getString("actualWeather","").isEmpty()){
                // Reached when the stamp is under 14,400,000 ms old and all five cached strings
                // are non-empty. For example, after a refresh at 09:00, a run at 12:00 lands here,
                // while a run at 13:01, or one with any empty string, takes the else branch.
                System.out.println("era già aggiornato");

            }else {
                System.out.println("aggiorno meteo");
                // The stamp is written before any request, so a run whose requests fail still
                // counts as a refresh. The next run refetches early only if some cached string is
                // still empty.
                SP.edit().putLong("updateWeatherForecast", System.currentTimeMillis()).apply();
                String pastHourlyWeather;
                String pastpastHourlyWeather;
                String forecastHourlyWeather;
                String dailyWeather;

                // Unix seconds minus five, used as dt for the most recent historical day. For
                // example, 1,700,000,000,005 ms gives 1,699,999,995 s, and subtracting 86,400
                // below gives 1,699,913,595 for the day before.
                long partialTime = System.currentTimeMillis() / 1000 - 5;

                // Coordinates come from "lastLatitude" and "lastLongitude" and default to 0 when
                // never saved. The cache is overwritten only by a non-empty response.
                pastHourlyWeather = connect ("https://api.openweathermap.org/data/2.5/onecall/timemachine?lat=" + SP.getFloat("lastLatitude", 0f) + "&lon=" + SP.getFloat("lastLongitude", 0f) + "&units=metric&exclude=current,minutely,alerts&dt=" + partialTime + "&appid=YOUR_OPENWEATHERMAP_APP_ID&lang=" + Locale.getDefault().getLanguage());
                if (!pastHourlyWeather.equals("")) {
                    SP.edit().putString("pastHourlyWeather", pastHourlyWeather).apply();
                }

                partialTime -= 86400;

                pastpastHourlyWeather = connect("https://api.openweathermap.org/data/2.5/onecall/timemachine?lat=" + SP.getFloat("lastLatitude", 0f) + "&lon=" + SP.getFloat("lastLongitude", 0f) + "&units=metric&exclude=current,minutely,alerts&dt=" + partialTime + "&appid=YOUR_OPENWEATHERMAP_APP_ID&lang=" + Locale.getDefault().getLanguage());
                if (!pastpastHourlyWeather.equals("")) {
                    SP.edit().putString("pastpastHourlyWeather", pastpastHourlyWeather).apply();
                }

                // One-call forecast; its hourly array is appended after both past-day blocks.
                forecastHourlyWeather = connect ("https://api.openweathermap.org/data/2.5/onecall?lat=" + SP.getFloat("lastLatitude", 0.0f) + "&lon=" + SP.getFloat("lastLongitude", 0.0f) + "&units=metric&exclude=current,minutely&appid=YOUR_OPENWEATHERMAP_APP_ID&lang="+ Locale.getDefault().getLanguage());
                if (!forecastHourlyWeather.equals("")) {
                    SP.edit().putString("forecastHourlyWeather", forecastHourlyWeather).apply();
                }

                // Daily forecast limited to 16 entries by cnt=16.
                dailyWeather = connect ("https://api.openweathermap.org/data/2.5/forecast/daily?lat=" + SP.getFloat("lastLatitude", 0.0f) + "&lon=" + SP.getFloat("lastLongitude", 0.0f) + "&units=metric&appid=YOUR_OPENWEATHERMAP_APP_ID&cnt=16&lang="+ locale.getLanguage());
                if (!dailyWeather.equals("")) {
                    SP.edit().putString("dailyWeather", dailyWeather).apply();
                }

            }

            // Fetched on every run regardless of the cache, and stored even when empty.
            actualWeather = connect ("https://api.openweathermap.org/data/2.5/weather?lat=" + SP.getFloat("lastLatitude", 0.0f) + "&lon=" + SP.getFloat("lastLongitude", 0.0f) + "&units=metric&appid=YOUR_OPENWEATHERMAP_APP_ID&lang="+ Locale.getDefault().getLanguage());
            SP.edit().putString("actualWeather", actualWeather).apply();

            Gson gson = new Gson();

            // Gson returns null for an empty string, so a failed request stores null in App and
            // skips the name below.
            WeatherDataNow weatherDataNow = gson.fromJson(actualWeather, WeatherDataNow.class);

            App.getInstance().setWeatherDataNow(weatherDataNow);

            if (weatherDataNow!=null) {
                displayedName = weatherDataNow.getName() + ", " + weatherDataNow.getSys().getCountry();
            }

            // A geocoder match overrides the API name: locality, else sub-admin area, else admin
            // area, each followed by the country name. An IOException keeps the earlier name.
            if (Geocoder.isPresent()) {
                Geocoder geocoderAddress = new Geocoder(ForecastActivity.this);
                try {
                    List<Address> addresses = geocoderAddress.getFromLocation(SP.getFloat("lastLatitude", 0f), SP.getFloat("lastLongitude", 0f), 1);
                    if (addresses.size()!=0) {
                        if (addresses.get(0).getLocality()!=null) {
                            displayedName = addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName();
                        } else if (addresses.get(0).getSubAdminArea()!=null) {
                            displayedName = addresses.get(0).getSubAdminArea() + ", " + addresses.get(0).getCountryName();
                        } else {
                            displayedName = addresses.get(0).getAdminArea() + ", " + addresses.get(0).getCountryName();
                        }
                    }
                } catch (IOException e) {
                    System.out.println ("non va address Geocoder " + e);
                }
            }
            System.out.println("nameDisplayed ForecastActivity " + displayedName);
            // Saved only when non-empty, so a run without any name keeps the previously saved one.
            if (displayedName!=null && !displayedName.isEmpty()) {
                SP.edit().putString("displayedName", displayedName).apply();
            }

            // Rain is set from the "1h" value of the "rain" object. When the key is absent or the
            // text is not JSON, the JSONException is caught and the model keeps whatever Gson
            // parsed.
            try {
                JSONObject jRain = new JSONObject(actualWeather).getJSONObject("rain");
                Rain rain = new Rain(Float.parseFloat(jRain.getString("1h")));
                App.getInstance().getWeatherDataNow().setRain(rain);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The merged list starts with the older past day, then the recent past day, then the
            // forecast. Each hour's rain is read from the matching raw array entry and set to 0
            // when that hour has no rain object.
            WeatherDataHourly weatherDataHourly = gson.fromJson(SP.getString("pastpastHourlyWeather",""), WeatherDataHourly.class);
            App.getInstance().setWeatherDataHourly(weatherDataHourly);
            if (App.getInstance().getWeatherDataHourly()!=null) {
                for (int i = 0; i < App.getInstance().getWeatherDataHourly().getHourly().size(); i++) {
                    try {
                        JSONObject jRain = new JSONObject(SP.getString("pastpastHourlyWeather","")).getJSONArray("hourly").getJSONObject(i).getJSONObject("rain");
                        Rain rain = new Rain(Float.parseFloat(jRain.getString("1h")));
                        App.getInstance().getWeatherDataHourly().getHourly().get(i).setRain(rain);
                    } catch (JSONException e) {
                        App.getInstance().getWeatherDataHourly().getHourly().get(i).setRain(new Rain(0f));
                    }
                }

                // Marks where the next block starts, so list index i maps to raw index i -
                // dimensione. For example, with 24 older hours, i = 30 reads raw hour 6 of the
                // recent day.
                int dimensione = App.getInstance().getWeatherDataHourly().getHourly().size();

                // A block whose cached string is empty parses to null and is skipped, so the
                // following rain loop has no new entries.
                weatherDataHourly = gson.fromJson(SP.getString("pastHourlyWeather",""), WeatherDataHourly.class);
                if (weatherDataHourly!=null) {
                    App.getInstance().getWeatherDataHourly().getHourly().addAll(weatherDataHourly.getHourly());
                }

                for (int i = dimensione; i < App.getInstance().getWeatherDataHourly().getHourly().size(); i++) {
                    try {
                        JSONObject jRain = new JSONObject(SP.getString("pastHourlyWeather","")).getJSONArray("hourly").getJSONObject(i-dimensione).getJSONObject("rain");
                        Rain rain = new Rain(Float.parseFloat(jRain.getString("1h")));
                        App.getInstance().getWeatherDataHourly().getHourly().get(i).setRain(rain);
                    } catch (JSONException e) {
                        App.getInstance().getWeatherDataHourly().getHourly().get(i).setRain(new Rain(0f));
                    }
                }

                dimensione = App.getInstance().getWeatherDataHourly().getHourly().size();

                weatherDataHourly = gson.fromJson(SP.getString("forecastHourlyWeather",""), WeatherDataHourly.class);
                if (weatherDataHourly!=null) {
                    App.getInstance().getWeatherDataHourly().getHourly().addAll(weatherDataHourly.getHourly());
                }

                for (int i = dimensione; i < App.getInstance().getWeatherDataHourly().getHourly().size(); i++) {
                    try {
                        JSONObject jRain = new JSONObject(SP.getString("forecastHourlyWeather","")).getJSONArray("hourly").getJSONObject(i-dimensione).getJSONObject("rain");
                        Rain rain = new Rain(Float.parseFloat(jRain.getString("1h")));
                        App.getInstance().getWeatherDataHourly().getHourly().get(i).setRain(rain);
                    } catch (JSONException e) {
                        App.getInstance().getWeatherDataHourly().getHourly().get(i).setRain(new Rain(0f));
                    }
                }
            }

            // "D" is the day of the year and "HH" the hour. Both are formatted in GMT after adding
            // timezone_offset seconds, which yields the forecast location's local day and hour
            // rather than the device's.
            SimpleDateFormat sdfDay = new SimpleDateFormat("D", Locale.getDefault());
            SimpleDateFormat sdfHour = new SimpleDateFormat("HH", Locale.getDefault());
            sdfDay.setTimeZone(TimeZone.getTimeZone("GMT"));
            sdfHour.setTimeZone(TimeZone.getTimeZone("GMT"));
            if (App.getInstance().getWeatherDataHourly()!=null) {
                String initialDay = sdfDay.format(new Date(System.currentTimeMillis() + App.getInstance().getWeatherDataHourly().getTimezone_offset()*1000L));
                String initialHour = sdfHour.format(new Date(System.currentTimeMillis()+ App.getInstance().getWeatherDataHourly().getTimezone_offset()*1000L));
                System.out.println("initialDay " + initialDay);
                System.out.println("initialHour " + initialHour);

                // Where blocks overlap, an entry whose dt equals the previous one is removed, and
                // i-- rechecks the element shifted into place. Only adjacent duplicates are
                // caught.
                for (int i = 0; i< App.getInstance().getWeatherDataHourly().getHourly().size(); i++) {
                    if (i!=0) {
                        if (App.getInstance().getWeatherDataHourly().getHourly().get(i).getDt() ==
                                App.getInstance().getWeatherDataHourly().getHourly().get(i - 1).getDt()) {
                            System.out.println("rimosso " + i + " " + App.getInstance().getWeatherDataHourly().getHourly().get(i));
                            App.getInstance().getWeatherDataHourly().getHourly().remove(i);
                            i--;
                        }
                    }
                }

                // iToday is the first entry falling on the current local day; iYesterday and
                // iTomorrow are fixed offsets of -12 and +24 from it. For example, a match at 40
                // stores 28 and 64. With no match, values from earlier runs remain.
                for (int i = 0; i< App.getInstance().getWeatherDataHourly().getHourly().size(); i++) {
                    if (sdfDay.format(new Date((App.getInstance().getWeatherDataHourly().getHourly().get(i).getDt() + App.getInstance().getWeatherDataHourly().getTimezone_offset()) * 1000L)).equals(initialDay)) {
                        SP.edit().putInt("iToday", i).apply();
                        SP.edit().putInt("iYesterday", i-12).apply();
                        SP.edit().putInt("iTomorrow", i+24).apply();
                        break;
                    }
                }

                // Skipped when neither index has been stored, since both default to 0. Otherwise
                // iNow becomes the first entry in [iToday, iTomorrow) whose local hour equals the
                // current local hour.
                if (SP.getInt("iToday",0)<SP.getInt("iTomorrow",0)) {
                    for (int i = SP.getInt("iToday",0); i < SP.getInt("iTomorrow",0); i++) {
                        if (sdfHour.format(new Date((App.getInstance().getWeatherDataHourly().getHourly().get(i).getDt() + App.getInstance().getWeatherDataHourly().getTimezone_offset()) * 1000L)).equals(initialHour)) {
                            SP.edit().putInt("iNow", i).apply();
                            break;
                        }
                    }
                }

                // Parsed only inside the hourly branch, because the day comparison below needs
                // timezone_offset from the hourly model.
                WeatherDataDaily weatherDataDaily = gson.fromJson(SP.getString("dailyWeather",""), WeatherDataDaily.class);

                if (weatherDataDaily!=null) {
                    System.out.println("initialDay " + initialDay);
                    System.out.println("altro " + sdfDay.format(new Date((weatherDataDaily.getList().get(0).getDt()+ App.getInstance().getWeatherDataHourly().getTimezone_offset()) * 1000L)));
                    // If the first daily entry falls on today or earlier by local date, it is
                    // removed so the daily list starts after today.
                    if ((weatherDataDaily.getList().get(0).getDt()+ App.getInstance().getWeatherDataHourly().getTimezone_offset()) / 86400 <= (System.currentTimeMillis() / 1000 + App.getInstance().getWeatherDataHourly().getTimezone_offset()) / 86400) {
                        // Example with offset 3,600: first dt 1,700,000,000 and now 1,700,050,000
                        // both give local day 19,675 by integer division by 86,400, so the entry
                        // is removed.
                        weatherDataDaily.getList().remove(0);
                    }
                    App.getInstance().setWeatherDataDaily(weatherDataDaily);
                }
            }
            // onPostExecute ignores this value.
            return null;

        }

        @Override
        protected void onPostExecute(String unused) {

            // Any failure, such as no hourly data when the iTomorrow entry is looked up, is caught
            // here so the spinner still hides.
            try {

                ViewPager viewPager = findViewById(R.id.pager);
                ForecastPageAdapter adapter = new ForecastPageAdapter(getSupportFragmentManager());
                adapter.addFragment(ForecastFragNow.newInstance(), "Now");
                adapter.addFragment(new ForecastFragToday(), "Today");
                adapter.addFragment(new ForecastFragTomorrow(), "Tomorrow");
                adapter.addFragment(new ForecastFragDaily(), "Daily");
                viewPager.setAdapter(adapter);

                TabLayout tabLayout = findViewById(R.id.tab_layout);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setupWithViewPager(viewPager);

                Calendar cal = Calendar.getInstance();
                Date date = new Date((App.getInstance().getWeatherDataHourly().getHourly().get(SP.getInt("iTomorrow",0)).getDt() + App.getInstance().getWeatherDataHourly().getTimezone_offset())*1000L);
                SimpleDateFormat day = new SimpleDateFormat("d MMM", Locale.getDefault());
                day.setTimeZone(TimeZone.getTimeZone("GMT"));
                cal.setTime(date);
                cal.add(Calendar.DATE, 1);
                String tomorrow = day.format(cal.getTime());


                // Replaces the adapter's titles with localized strings; the fourth tab uses
                // R.string.sixteen.
                Objects.requireNonNull(tabLayout.getTabAt(0)).setText(getResources().getString(R.string.now));
                Objects.requireNonNull(tabLayout.getTabAt(1)).setText(getResources().getString(R.string.today));
                Objects.requireNonNull(tabLayout.getTabAt(2)).setText(tomorrow);
                Objects.requireNonNull(tabLayout.getTabAt(3)).setText(getResources().getString(R.string.sixteen));

                viewPager.setCurrentItem(0);
                // The spinner is hidden on both the success path and the failure path.
                progressBar.setVisibility(View.GONE);
            } catch (Throwable ignored) {
                System.out.println("forecast display error " + ignored);
                progressBar.setVisibility(View.GONE);
            }

        }
    }
}
