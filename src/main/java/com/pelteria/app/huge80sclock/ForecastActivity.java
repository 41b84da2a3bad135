/*
 * Shows a weather screen for the last stored coordinates. On every resume a background WeatherTask
 * downloads current weather and a 16-day daily forecast from OpenWeatherMap, and stores each
 * non-empty response in SharedPreferences. It also downloads two past-hourly histories and an
 * hourly forecast, but only when the six-hour block or the day has changed. onPostExecute then
 * parses the stored strings, current weather first and then the hourly and daily series, into
 * static fields and arrays. After parsing it builds a four-tab ViewPager. If any hourly cache is
 * empty, it shows a blocking dialog that closes the activity instead.
 */
package com.pelteria.app.huge80sclock;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import v1.NumberLocaleChecker;

/**
 * The activity holds only the preferences, progress bar, parsed JSON objects and handler per
 * instance. All weather values live in static package-visible fields that survive between
 * instances.
 */
public class ForecastActivity extends AppCompatActivity {
    /**
     * Stores the coordinates, the cached raw responses, the refresh triggers and the index markers
     * (finalI, iToday, iYesterday, iTomorrow) computed while parsing.
     */
    private SharedPreferences preferences;
    private ProgressBar progressBar;

    /**
     * These are set by parseCurrentWeather. If a later response fails to parse, they keep the
     * objects from the previous successful parse.
     */
    private JSONObject forecastJson;
    private JSONObject mainJson;
    private JSONObject sysJson;
    private JSONObject windJson;
    /**
     * Current-weather values, kept as the strings found in the JSON. A key missing from a response
     * leaves the previous value in place.
     */
    static String weatherIcon, weatherDescription;
    static long sunrise, sunset;
    static String temperature, feelsLike, pressure;
    static String humidity, cloudiness, visibility;
    static String windSpeed, windDegree, rainfall;
    static String address;
    /**
     * These are parallel hourly arrays with 200 slots, indexed along one timeline: the older past
     * day, then the recent past, then 48 forecast hours. Because they are static, slots not
     * rewritten by a parse keep the values of an earlier one.
     */
    static final long[] hourlyTimes = new long[200];
    static final String[] hourlyTemps = new String[200];
    static final String[] hourlyFeelsLike = new String[200];
    static final String[] hourlyPressures = new String[200];
    static final String[] hourlyHumidities = new String[200];
    static final String[] hourlyClouds = new String[200];
    static final String[] hourlyVisibilities = new String[200];
    static final String[] hourlyDescriptions = new String[200];
    static final String[] hourlyIcons = new String[200];
    static final String[] hourlyWindSpeeds = new String[200];
    static final String[] hourlyWindDegrees = new String[200];
    static final String[] hourlyPops = new String[200];
    static final String[] hourlyUvIndexes = new String[200];
    static final String[] hourlyRain = new String[200];

    /**
     * Parallel daily arrays; slot i holds element i of the "list" array in the daily response.
     */
    static final long[] dailyTimes = new long[16];
    static final long[] dailySunrises = new long[16];
    static final long[] dailySunsets = new long[16];
    static final String[] dailyMinTemps = new String[16];
    static final String[] dailyMaxTemps = new String[16];
    static final String[] dailyMornTemps = new String[16];
    static final String[] dailyDayTemps = new String[16];
    static final String[] dailyEveTemps = new String[16];
    static final String[] dailyNightTemps = new String[16];
    static final String[] dailyPressures = new String[16];
    static final String[] dailyHumidities = new String[16];
    static final String[] dailyDescriptions = new String[16];
    static final String[] dailyIcons = new String[16];
    static final String[] dailyWindSpeeds = new String[16];
    static final String[] dailyWindDegrees = new String[16];
    static final String[] dailyPops = new String[16];
    static final String[] dailyClouds = new String[16];
    static final String[] dailyRain = new String[16];
    static final String[] dailyUvIndexes = new String[16];
    /**
     * Pixel density of the system display, set in onCreate.
     */
    static float screenDensity;
    /**
     * appLocale follows the language preference. displayLocale is either Locale.US or appLocale,
     * as chosen in onCreate.
     */
    static Locale appLocale;
    static Locale displayLocale;
    /**
     * Created anew in each onResume. It is cleared in onStop and before each download.
     */
    private Handler handler;

            /**
             * Fills the hourly and daily arrays from four raw JSON strings. It also stores the
             * markers other screens use to find yesterday, today and tomorrow, and the triggers
             * that decide when hourly data is fetched again. Every field is read in its own try,
             * so a missing key skips only that slot.
             */
            @SuppressLint("UseCompatLoadingForDrawables")
            private void parseForecasts(String hourlyForecastData, String pastHourlyData, String pastPastHourlyData, String dailyData) {
                Locale locale = Locale.getDefault();
                // Only the day of the month is formatted; the scan for today compares these
                // strings and nothing else.
                SimpleDateFormat dayFormat = new SimpleDateFormat("d", locale);
                // All four strings must be non-empty. If the daily cache was never stored, the
                // whole parse is skipped and every array keeps its earlier contents.
                if (!hourlyForecastData.equals("") && !pastHourlyData.equals("") && !pastPastHourlyData.equals("") && !dailyData.equals("")) {
                    // Older history first, then the recent history, then the forecast
                    JSONObject pastPastJson = null;
                    int pastPastCount;
                    try {
                        pastPastJson = new JSONObject(pastPastHourlyData);
                        pastPastCount = pastPastJson.getJSONArray("hourly").length();
                    } catch (JSONException e) {
                        System.out.println("problema forecast " + e);
                        // A count of 0 skips the loop and makes the later offsets start at slot 0.
                        pastPastCount = 0;
                    }
                    // Older-day entries keep their own index, filling slots 0 to pastPastCount-1.
                    for (int i = 0; i < pastPastCount; i++) {
                        JSONObject weather = null;
                        JSONObject hour = null;
                        try {
                            // An entry without a weather array is still used for its numeric
                            // fields; weather stays null for it.
                            JSONObject entry = pastPastJson.getJSONArray("hourly").getJSONObject(i);
                            try {
                                weather = entry.getJSONArray("weather").getJSONObject(0);
                                hour = entry;
                            } catch (JSONException ignored) {
                                hour = entry;
                            }
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyTimes[i] = hour.getLong("dt");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyTemps[i] = hour.getString("temp");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyFeelsLike[i] = hour.getString("feels_like");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyPressures[i] = hour.getString("pressure");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyHumidities[i] = hour.getString("humidity");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyClouds[i] = hour.getString("clouds");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyVisibilities[i] = hour.getString("visibility");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyWindSpeeds[i] = hour.getString("wind_speed");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyWindDegrees[i] = hour.getString("wind_deg");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyDescriptions[i] = weather.getString("description");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyIcons[i] = weather.getString("icon");
                        } catch (JSONException ignored) {
                        }
                        // History entries carry no precipitation probability or UV index, so "0"
                        // is stored for every one.
                        hourlyPops[i] = "0";
                        hourlyUvIndexes[i] = "0";
                        try {
                            // Rain is the 1h value of the rain object. An hour without rain gets
                            // "0" rather than keeping an old value.
                            hourlyRain[i] = hour.getJSONObject("rain").getString("1h");
                        } catch (JSONException ignored) {
                            hourlyRain[i] = "0";
                        }
                    }
                    JSONObject pastJson = null;
                    int pastCount;
                    try {
                        pastJson = new JSONObject(pastHourlyData);
                        pastCount = pastJson.getJSONArray("hourly").length();
                    } catch (JSONException e) {
                        System.out.println("problema forecast " + e);
                        pastCount = 0;
                    }
                    // The loop stops at pastCount-1, so the last entry of the recent history is
                    // not copied. For example, with 10 entries, i runs from 0 to 8.
                    for (int i = 0; i < pastCount - 1; i++) {
                        JSONObject weather = null;
                        JSONObject hour = null;
                        try {
                            JSONObject entry = pastJson.getJSONArray("hourly").getJSONObject(i);
                            try {
                                weather = entry.getJSONArray("weather").getJSONObject(0);
                                hour = entry;
                            } catch (JSONException e) {
                                hour = entry;
                                System.out.println("problema forecast " + e);
                            }
                        } catch (JSONException e) {
                            System.out.println("problema forecast " + e);
                        }
                        // Recent history follows the older day. With pastPastCount 24 and
                        // pastCount 10, it fills slots 24 to 32.
                        int index = i + pastPastCount;
                        try {
                            hourlyTimes[index] = hour.getLong("dt");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyTemps[index] = hour.getString("temp");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyFeelsLike[index] = hour.getString("feels_like");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyPressures[index] = hour.getString("pressure");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyHumidities[index] = hour.getString("humidity");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyClouds[index] = hour.getString("clouds");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyVisibilities[index] = hour.getString("visibility");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyWindSpeeds[index] = hour.getString("wind_speed");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyWindDegrees[index] = hour.getString("wind_deg");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyDescriptions[index] = weather.getString("description");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyIcons[index] = weather.getString("icon");
                        } catch (JSONException ignored) {
                        }
                        hourlyPops[index] = "0";
                        hourlyUvIndexes[index] = "0";
                        try {
                            hourlyRain[index] = hour.getJSONObject("rain").getString("1h");
                        } catch (JSONException ignored) {
                            hourlyRain[index] = "0";
                        }
                    }
                    JSONObject hourlyJson = null;
                    long firstDayTime = 0;
                    int forecastCount = 0;
                    try {
                        hourlyJson = new JSONObject(hourlyForecastData);
                        forecastCount = hourlyJson.getJSONArray("hourly").length();
                        // firstDayTime is the dt of the first daily element in the hourly-forecast
                        // response. It later sets the hourlyForecast day marker.
                        firstDayTime = hourlyJson.getJSONArray("daily").getJSONObject(0).getLong("dt");
                    } catch (JSONException e) {
                        System.out.println("problema forecast " + e);
                    }
                    // Exactly the first 48 hourly entries are read, whatever forecastCount is.
                    for (int i = 0; i < 48; i++) {
                        JSONObject weather = null;
                        JSONObject hour = null;
                        try {
                            JSONObject entry = hourlyJson.getJSONArray("hourly").getJSONObject(i);
                            try {
                                weather = entry.getJSONArray("weather").getJSONObject(0);
                                hour = entry;
                            } catch (JSONException e) {
                                hour = entry;
                                System.out.println("problema forecast " + e);
                            }
                        } catch (JSONException e) {
                            System.out.println("problema forecast " + e);
                        }
                        // Forecast hours start right after the last recent-history slot. With
                        // pastPastCount 24 and pastCount 10, i=0 goes to slot 33 and i=47 to slot
                        // 80.
                        int index = i + pastCount + pastPastCount - 1;
                        try {
                            hourlyTimes[index] = hour.getLong("dt");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyTemps[index] = hour.getString("temp");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyFeelsLike[index] = hour.getString("feels_like");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyPressures[index] = hour.getString("pressure");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyHumidities[index] = hour.getString("humidity");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyClouds[index] = hour.getString("clouds");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyVisibilities[index] = hour.getString("visibility");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyWindSpeeds[index] = hour.getString("wind_speed");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyWindDegrees[index] = hour.getString("wind_deg");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyDescriptions[index] = weather.getString("description");
                        } catch (JSONException ignored) {
                        }
                        try {
                            hourlyIcons[index] = weather.getString("icon");
                        } catch (JSONException ignored) {
                        }
                        // Forecast entries do carry pop and uvi; a missing one becomes "0".
                        try {
                            hourlyPops[index] = hour.getString("pop");
                        } catch (JSONException e) {
                            hourlyPops[index] = "0";
                        }
                        try {
                            hourlyUvIndexes[index] = hour.getString("uvi");
                        } catch (JSONException e) {
                            hourlyUvIndexes[index] = "0";
                        }
                        try {
                            hourlyRain[index] = hour.getJSONObject("rain").getString("1h");
                        } catch (JSONException ignored) {
                            hourlyRain[index] = "0";
                        }
                    }
                    // finalI is forecastCount + pastCount + pastPastCount - 2. With 48, 10 and 24
                    // this is 80, the last slot the forecast loop filled in the example above.
                    preferences.edit().putInt("finalI", forecastCount + pastCount + pastPastCount - 2).apply();
                    // Today's day of the month; the scan below looks for the first slot whose time
                    // formats to the same string.
                    String today = dayFormat.format(Calendar.getInstance().getTime());
                    int todayIndex = 0;
                    // The scan walks the slots in order and stops at the first match. iYesterday
                    // is 12 slots earlier and iTomorrow 24 slots later; a match at 30 stores 18
                    // and 54. If no slot matches by 200, none of the three keys is written and
                    // their old values stay.
                    while (true) {
                        if (todayIndex >= hourlyTimes.length) {
                            break;
                        } else if (dayFormat.format(new Date(hourlyTimes[todayIndex] * 1000)).equals(today)) {
                            preferences.edit().putInt("iToday", todayIndex).apply();
                            preferences.edit().putInt("iYesterday", todayIndex - 12).apply();
                            preferences.edit().putInt("iTomorrow", todayIndex + 24).apply();
                            break;
                        } else {
                            todayIndex++;
                        }
                    }
                    // The day of the year of the first forecast day, stored as hourlyForecast.
                    // doInBackground compares it with today's day of the year to decide whether to
                    // fetch hourly data again.
                    int dayOfYear = Integer.parseInt(new SimpleDateFormat("D", Locale.getDefault()).format(new Date(1000 * firstDayTime)));
                    String hourText = new SimpleDateFormat("HH", Locale.getDefault()).format(new Date());
                    preferences.edit().putInt("hourlyForecast", dayOfYear).apply();
                    // An hour divided by 6 gives a block from 0 to 3; 14:00 gives 2. It is stored
                    // so that hourly data is fetched at most once per six-hour block.
                    int dayPart = Integer.parseInt(hourText) / 6;
                    preferences.edit().putInt("onlyHourTrigger", dayPart).apply();
                    JSONObject dailyJson = null;
                    try {
                        // A daily response that fails to parse leaves dailyJson null, and the loop
                        // condition below then stops at once.
                        dailyJson = new JSONObject(dailyData);
                    } catch (JSONException ignored) {
                    }
                    // The 16 daily slots match cnt=16 in the daily request. A day missing from the
                    // list, or a response that does not parse, leaves its slots unchanged; a day
                    // without rain or UV index gets "0".
                    for (int i = 0; dailyJson != null && i < 16; i++) {
                        JSONObject day = null;
                        JSONObject temps = null;
                        try {
                            // When the list has fewer elements than i, getJSONObject throws, day
                            // stays null and the slot is skipped.
                            day = dailyJson.getJSONArray("list").getJSONObject(i);
                        } catch (JSONException ignored) {
                        }
                        if (day == null) {
                            continue;
                        }
                        try {
                            // temps or weather stays null when its key is missing. Only the fields
                            // read from it are then affected.
                            temps = day.getJSONObject("temp");
                        } catch (JSONException ignored) {
                        }
                        JSONObject weather;
                        try {
                            weather = day.getJSONArray("weather").getJSONObject(0);
                        } catch (JSONException ignored) {
                            weather = null;
                        }
                        try {
                            dailyTimes[i] = day.getLong("dt");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailySunrises[i] = day.getLong("sunrise");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailySunsets[i] = day.getLong("sunset");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyMinTemps[i] = temps.getString("min");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyMaxTemps[i] = temps.getString("max");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyMornTemps[i] = temps.getString("morn");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyDayTemps[i] = temps.getString("day");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyEveTemps[i] = temps.getString("eve");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyNightTemps[i] = temps.getString("night");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyPressures[i] = day.getString("pressure");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyHumidities[i] = day.getString("humidity");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyDescriptions[i] = weather.getString("description");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyIcons[i] = weather.getString("icon");
                        } catch (JSONException ignored) {
                        }
                        try {
                            // In the daily response, wind speed and direction sit directly on the
                            // day object under speed and deg.
                            dailyWindSpeeds[i] = day.getString("speed");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyWindDegrees[i] = day.getString("deg");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyPops[i] = day.getString("pop");
                        } catch (JSONException ignored) {
                        }
                        try {
                            dailyClouds[i] = day.getString("clouds");
                        } catch (JSONException ignored) {
                        }
                        try {
                            // Rain and UV index fall back to "0". Every other missing daily field
                            // keeps the value from an earlier parse.
                            dailyRain[i] = day.getString("rain");
                        } catch (JSONException ignored) {
                            dailyRain[i] = "0";
                        }
                        try {
                            dailyUvIndexes[i] = day.getString("uvi");
                        } catch (JSONException e) {
                            dailyUvIndexes[i] = "0";
                        }
                    }
                } else {
                    // Reached when any of the four inputs is empty; nothing is parsed.
                    System.out.println("non avevo dati forecast Main");
                }
            }

            /**
             * Reads the current-weather response into the static current-weather fields and the
             * parsed JSON fields. It also resolves a place name into address and stores it in
             * preferences. An empty string only prints it.
             */
            private void parseCurrentWeather(String data) {
                if (!data.equals("")) {
                    try {
                        // If this throws, the remaining lines of the try are skipped. The icon,
                        // description and updatedAt keep their previous values, and forecastJson
                        // keeps its previous object.
                        forecastJson = new JSONObject(data);
                        mainJson = forecastJson.getJSONObject("main");
                        sysJson = forecastJson.getJSONObject("sys");
                        windJson = forecastJson.getJSONObject("wind");
                        JSONObject weather = forecastJson.getJSONArray("weather").getJSONObject(0);
                        weatherIcon = weather.getString("icon");
                        weatherDescription = weather.getString("description");
                        long updatedAt = forecastJson.getLong("dt");
                        // dt is the observation time in Unix seconds, stored as updatedAt.
                        preferences.edit().putLong("updatedAt", updatedAt).apply();
                    } catch (JSONException e) {
                        System.out.println("Errore doInBackground JSONException " + e);
                    }
                    // A separate try lets sunrise and sunset still be read when the block above
                    // failed after sys was parsed.
                    try {
                        sunrise = sysJson.getLong("sunrise");
                        sunset = sysJson.getLong("sunset");
                    } catch (JSONException e) {
                        System.out.println("Errore sunrise sunset JSONException " + e);
                    }
                    // A reverse geocode of the stored coordinates asks for one result; the
                    // coordinates default to 0 when none are stored.
                    if (Geocoder.isPresent()) {
                        Geocoder geocoder = new Geocoder(this);
                        try {
                            float latitude = preferences.getFloat("lastLatitude", (float) 0);
                            List<Address> fromLocation = geocoder.getFromLocation(latitude, preferences.getFloat("lastLongitude", (float) 0), 1);
                            // With no geocoder result, the city name and country code from the
                            // weather response are used.
                            if (fromLocation.size() == 0) {
                                preferences.edit().putString("address", "").apply();
                                address = forecastJson.getString("name") + ", " + sysJson.getString("country");
                                preferences.edit().putString("address", address).apply();
                            } else if ((fromLocation.get(0)).getLocality() != null) {
                                address = (fromLocation.get(0)).getLocality() + ", " + (fromLocation.get(0)).getCountryName();
                                preferences.edit().putString("address", address).apply();
                            } else if ((fromLocation.get(0)).getSubAdminArea() != null) {
                                address = (fromLocation.get(0)).getSubAdminArea() + ", " + (fromLocation.get(0)).getCountryName();
                                preferences.edit().putString("address", address).apply();
                            } else {
                                address = (fromLocation.get(0)).getAdminArea() + ", " + (fromLocation.get(0)).getCountryName();
                                preferences.edit().putString("address", address).apply();
                            }
                        } catch (IOException | JSONException e) {
                            try {
                                address = forecastJson.getString("name") + ", " + sysJson.getString("country");
                                preferences.edit().putString("address", address).apply();
                            } catch (JSONException ignored) {
                                System.out.println("non va address JSON Geocoder " + e);
                            }
                            System.out.println("non va address Geocoder " + e);
                        }
                    } else {
                        // Without a Geocoder, the name and country from the response are the only
                        // source.
                        try {
                            address = forecastJson.getString("name") + ", " + sysJson.getString("country");
                            preferences.edit().putString("address", address).apply();
                        } catch (JSONException e) {
                            System.out.println("non va address JSON no Geocoder " + e);
                        }
                    }
                    // Each value has its own try, so one missing key does not stop the rest.
                    try {
                        temperature = mainJson.getString("temp");
                    } catch (JSONException ignored) {
                    }
                    try {
                        feelsLike = mainJson.getString("feels_like");
                    } catch (JSONException ignored) {
                    }
                    try {
                        humidity = mainJson.getString("humidity");
                    } catch (JSONException ignored) {
                    }
                    try {
                        pressure = mainJson.getString("pressure");
                    } catch (JSONException ignored) {
                    }
                    try {
                        cloudiness = forecastJson.getJSONObject("clouds").getString("all");
                    } catch (JSONException ignored) {
                    }
                    try {
                        visibility = forecastJson.getString("visibility");
                    } catch (JSONException ignored) {
                    }
                    try {
                        windSpeed = windJson.getString("speed");
                    } catch (JSONException ignored) {
                    }
                    try {
                        windDegree = windJson.getString("deg");
                    } catch (JSONException ignored) {
                    }
                    try {
                        // There is no "0" fallback here, unlike the hourly rain. An hour without a
                        // rain object keeps the previous rainfall.
                        rainfall = forecastJson.getJSONObject("rain").getString("1h");
                    } catch (JSONException ignored) {
                    }
                    // Returning here keeps the print below for empty input only.
                    return;
                }
                System.out.println("actualWeather2 " + data);
            }

            /**
             * Applies the chosen language to the resources and sets the two static locales. It
             * inflates the layout with the progress bar shown; data loading starts in onResume.
             */
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            protected void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                Configuration configuration = getResources().getConfiguration();
                preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                // Index 0 uses the device language and 1 to 14 each pick a fixed language. Any
                // other value leaves the configuration and appLocale as they were.
                switch (preferences.getInt("language", 0)) {
                    case 0:
                        configuration.setLocale(new Locale(Locale.getDefault().getLanguage()));
                        appLocale = new Locale(Locale.getDefault().getLanguage());
                        break;
                    case 1:
                        configuration.setLocale(new Locale("en"));
                        appLocale = new Locale("en");
                        break;
                    case 2:
                        configuration.setLocale(new Locale("de"));
                        appLocale = new Locale("de");
                        break;
                    case 3:
                        configuration.setLocale(new Locale("es"));
                        appLocale = new Locale("es");
                        break;
                    case 4:
                        configuration.setLocale(new Locale("fr"));
                        appLocale = new Locale("fr");
                        break;
                    case 5:
                        configuration.setLocale(new Locale("it"));
                        appLocale = new Locale("it");
                        break;
                    case 6:
                        configuration.setLocale(new Locale("pt"));
                        appLocale = new Locale("pt");
                        break;
                    case 7:
                        configuration.setLocale(new Locale("ru"));
                        appLocale = new Locale("ru");
                        break;
                    case 8:
                        configuration.setLocale(new Locale("tr"));
                        appLocale = new Locale("tr");
                        break;
                    case 9:
                        configuration.setLocale(new Locale("ja"));
                        appLocale = new Locale("ja");
                        break;
                    case 10:
                        configuration.setLocale(new Locale("nl"));
                        appLocale = new Locale("nl");
                        break;
                    case 11:
                        configuration.setLocale(new Locale("pl"));
                        appLocale = new Locale("pl");
                        break;
                    case 12:
                        configuration.setLocale(new Locale("in"));
                        appLocale = new Locale("in");
                        break;
                    case 13:
                        configuration.setLocale(new Locale("fa"));
                        appLocale = new Locale("fa");
                        break;
                    case 14:
                        configuration.setLocale(new Locale("ar"));
                        appLocale = new Locale("ar");
                        break;
                }
                // The locale is applied before setContentView, so the layout's strings resolve in
                // the chosen language.
                getResources().updateConfiguration(configuration, displayMetrics);
                // Locale.US is used for displayed values only when the checker is enabled and the
                // numeri preference is on; otherwise appLocale is used.
                if (new NumberLocaleChecker().isEnabled() && preferences.getBoolean("numeri", false)) {
                    displayLocale = Locale.US;
                } else {
                    displayLocale = appLocale;
                }

                // Window features must be requested before setContentView.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.activity_forecast);
                // Lifts all thread checks. Among other things, this lets the geocoder lookup in
                // parseCurrentWeather run from onPostExecute on the main thread.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // Taken from the system resources, not from the activity's updated configuration.
                screenDensity = Resources.getSystem().getDisplayMetrics().density;
                preferences.edit().putBoolean("forceUpdateWeatherMain", true).apply();
                progressBar = findViewById(R.id.progress);
                // The bar stays visible until onPostExecute succeeds. On failure it stays while
                // the dialog is shown.
                progressBar.setVisibility(View.VISIBLE);

            }

            /**
             * Each return to the screen makes a new handler and starts a new download and parse.
             */
            @Override
            protected void onResume() {
                super.onResume();
                handler = new Handler();
                new WeatherTask().execute();
            }

            @Override
            protected void onStop() {
                super.onStop();
                // Drops any pending callbacks when the activity is no longer visible.
                handler.removeCallbacksAndMessages(null);
            }

            /**
             * A non-static inner task, so it reads the activity's preferences, handler and
             * appLocale directly. Its only output is the cached strings in preferences.
             */
            @SuppressLint("StaticFieldLeak")
            class WeatherTask extends AsyncTask<String, Void, String> {
                WeatherTask() {
                }

                /**
                 * Downloads the body of an HTTPS GET as one string. It returns "" on any
                 * IOException and records the outcome in internetScarso.
                 */
                private String fetchUrl(String urlString) {
                    try {
                        handler.removeCallbacksAndMessages(null);
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(urlString).openConnection();
                        // Connect and read each time out after 10 seconds, so a stalled server
                        // ends as an IOException and an empty result.
                        httpsURLConnection.setConnectTimeout(10000);
                        httpsURLConnection.setReadTimeout(10000);
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder stringBuilder = new StringBuilder();
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            // readLine drops line breaks, so lines are joined with no separator;
                            // JSON is unaffected.
                            stringBuilder.append(line);
                        }
                        bufferedReader.close();
                        httpsURLConnection.disconnect();
                        // The parameter variable is reused to carry the body back to the caller.
                        urlString = stringBuilder.toString();
                        preferences.edit().putBoolean("internetScarso", false).apply();
                    } catch (IOException e) {
                        System.out.println("url error connect " + e);
                        urlString = "";
                        // internetScarso is true after a failed download and false after a
                        // successful one; callers see the failure only as "".
                        preferences.edit().putBoolean("internetScarso", true).apply();
                    }
                    return urlString;
                }

                /**
                 * Fetches and caches up to five responses. Each is saved only when non-empty, so a
                 * failed download leaves the earlier cached copy for onPostExecute.
                 */
                @SuppressLint("MissingPermission")
                @Override
                protected String doInBackground(String... params) {
                    // Current weather is requested in the device language.
                    String currentWeather = fetchUrl("https://api.openweathermap.org/data/2.5/weather?lat=" +
                            preferences.getFloat("lastLatitude", (float) 0) +
                            "&lon=" +
                            preferences.getFloat("lastLongitude", (float) 0) +
                            "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY" +
                            "&lang=" +
                            Locale.getDefault().getLanguage());
                    if (!currentWeather.equals("")) {
                        preferences.edit().putString("actualWeatherForecast", currentWeather).apply();
                    }
                    // The daily request asks for 16 days in the app's chosen language.
                    String dailyWeather = fetchUrl("https://api.openweathermap.org/data/2.5/forecast/daily?lat=" +
                            preferences.getFloat("lastLatitude", (float) 0) +
                            "&lon=" +
                            preferences.getFloat("lastLongitude", (float) 0) +
                            "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&cnt=16" +
                            "&lang=" +
                            appLocale.getLanguage());
                    if (!dailyWeather.equals("")) {
                        preferences.edit().putString("dailyWeather", dailyWeather).apply();
                    }
                    Calendar instance = Calendar.getInstance();
                    String hourText = new SimpleDateFormat("HH", Locale.getDefault()).format(new Date());
                    // The current hour's six-hour block, computed the same way as in
                    // parseForecasts.
                    int dayPart = Integer.parseInt(hourText) / 6;
                    // Hourly data is fetched again unless the stored day part and the stored day are today's
                    if (dayPart - preferences.getInt("onlyHourTrigger", 4) != 0 || preferences.getInt("hourlyForecast", 0) != instance.get(6)) {
                        // The current time in Unix seconds, minus 5 seconds, is used as the
                        // timestamp for the recent-history request.
                        long now = (System.currentTimeMillis() / 1000) - 5;
                        String pastHourly = fetchUrl("https://api.openweathermap.org/data/2.5/onecall/timemachine?lat=" +
                                preferences.getFloat("lastLatitude", (float) 0) +
                                "&lon=" +
                                preferences.getFloat("lastLongitude", (float) 0) +
                                "&units=metric" +
                                "&exclude=current,minutely,alerts" +
                                "&dt=" +
                                now +
                                "&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" +
                                Locale.getDefault().getLanguage());
                        if (!pastHourly.equals("")) {
                            preferences.edit().putString("pastHourlyWeather", pastHourly).apply();
                        }
                        // 86400 seconds is one day, so this requests the history of the day
                        // before.
                        long dayBefore = now - 86400;
                        String pastPastHourly = fetchUrl("https://api.openweathermap.org/data/2.5/onecall/timemachine?lat=" +
                                preferences.getFloat("lastLatitude", (float) 0) +
                                "&lon=" +
                                preferences.getFloat("lastLongitude", (float) 0) +
                                "&units=metric" +
                                "&exclude=current,minutely,alerts" +
                                "&dt=" +
                                dayBefore +
                                "&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" +
                                Locale.getDefault().getLanguage());
                        if (!pastPastHourly.equals("")) {
                            preferences.edit().putString("pastpastHourlyWeather", pastPastHourly).apply();
                        }
                        // Only current and minutely are excluded, so the response keeps both the
                        // hourly array and the daily array that parseForecasts reads.
                        String hourlyForecast = fetchUrl("https://api.openweathermap.org/data/2.5/onecall?lat=" +
                                preferences.getFloat("lastLatitude", (float) 0) +
                                "&lon=" +
                                preferences.getFloat("lastLongitude", (float) 0) +
                                "&units=metric" +
                                "&exclude=current,minutely&appid=YOUR_OPENWEATHERMAP_API_KEY" +
                                "&lang=" +
                                Locale.getDefault().getLanguage());
                        if (!hourlyForecast.equals("")) {
                            preferences.edit().putString("forecastHourlyWeather", hourlyForecast).apply();
                        }
                    }
                    // The result is unused; onPostExecute works from the cached preferences.
                    return null;
                }

                /**
                 * Runs on the main thread and decides between the no-data dialog and parsing plus
                 * building the tabs.
                 */
                @Override
                protected void onPostExecute(String result) {
                    // All three hourly caches must exist, from this run or an earlier one, and the
                    // activity must not be finishing.
                    if (Objects.equals(preferences.getString("forecastHourlyWeather", ""), "") || Objects.equals(preferences.getString("pastHourlyWeather", ""), "") || Objects.equals(preferences.getString("pastpastHourlyWeather", ""), "") || isFinishing()) {
                        // Resetting both triggers to their defaults makes the next doInBackground
                        // fetch hourly data again.
                        preferences.edit().putInt("hourlyForecast", 0).apply();
                        preferences.edit().putInt("onlyHourTrigger", 4).apply();
                        if (!isFinishing()) {
                            // The dialog cannot be dismissed without its button, and OK closes the
                            // activity.
                            new AlertDialog.Builder(ForecastActivity.this, R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.noData)).setCancelable(false).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onAlertOk(dialogInterface, i)).create().show();
                        }
                    } else {
                        ForecastActivity forecastActivity = ForecastActivity.this;
                        // Parsing reads the cached strings, so data from an earlier run is shown
                        // when today's downloads failed. Current weather is parsed before the
                        // forecasts.
                        forecastActivity.parseCurrentWeather(Objects.requireNonNull(forecastActivity.preferences.getString("actualWeatherForecast", "")));
                        ForecastActivity activity = ForecastActivity.this;
                        activity.parseForecasts(Objects.requireNonNull(activity.preferences.getString("forecastHourlyWeather", "")), activity.preferences.getString("pastHourlyWeather", ""), activity.preferences.getString("pastpastHourlyWeather", ""), activity.preferences.getString("dailyWeather", ""));
                        ViewPager viewPager = findViewById(R.id.pager);
                        // The fragments are added in the order of tab indexes 0 to 3, which the
                        // title lines below rely on. Parsing has already filled the static fields
                        // before any fragment is created.
                        ForecastPagerAdapter forecastPagerAdapter = new ForecastPagerAdapter(getSupportFragmentManager());
                        forecastPagerAdapter.addFragment(new NowFragment(), "Now");
                        forecastPagerAdapter.addFragment(new TodayFragment(), "Today");
                        forecastPagerAdapter.addFragment(new TomorrowFragment(), "Tomorrow");
                        forecastPagerAdapter.addFragment(new DailyFragment(), "Daily");
                        viewPager.setAdapter(forecastPagerAdapter);
                        TabLayout tabLayout = findViewById(R.id.tab_layout);
                        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                        tabLayout.setupWithViewPager(viewPager);
                        // Builds tomorrow's date as "d MMM" in the default locale for the third
                        // tab's title.
                        Calendar instance = Calendar.getInstance();
                        Date currentTime = new Date();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
                        instance.setTime(currentTime);
                        instance.add(Calendar.DATE, 1);
                        String tomorrow1 = dateFormat.format(instance.getTime());
                        // These titles replace the fixed English titles passed to addFragment.
                        Objects.requireNonNull(tabLayout.getTabAt(0)).setText(getResources().getString(R.string.now));
                        Objects.requireNonNull(tabLayout.getTabAt(1)).setText(getResources().getString(R.string.today));
                        Objects.requireNonNull(tabLayout.getTabAt(2)).setText(tomorrow1);
                        Objects.requireNonNull(tabLayout.getTabAt(3)).setText(getResources().getString(R.string.sixteen));
                        viewPager.setCurrentItem(0);
                        // Hidden only once the tabs are in place.
                        progressBar.setVisibility(View.GONE);
                    }
                }

                /**
                 * Closes the activity from the no-data dialog's OK button.
                 */
                private void onAlertOk(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }
        }
