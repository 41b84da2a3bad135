/*
 * Builds the hourly forecast view for the current day. onCreateView reads the hourly data held by
 * the App singleton and copies a window of hours, bounded by the stored "iToday" and "iTomorrow"
 * indexes, into four HourlyWeather lists: temperature, rain, humidity and wind. Each list gets its
 * own WeatherHourlyAdapter and RecyclerView. The default SharedPreferences also choose each
 * section title and give the "iNow" index that every list scrolls to. These index keys are only
 * read here, so they must be stored beforehand; when missing they default to 0.
 */
package com.pelteria.app.huge80sclock.weather;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.weather.models.HourlyWeather;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataHourly;

import java.util.ArrayList;

public class ForecastFragToday extends Fragment {
    /**
     * Series tags, passed as the first HourlyWeather argument so each item carries which kind of
     * value it holds.
     */
    final int TYPE_TEMP = 0;
    final int TYPE_RAIN = 1;
    final int TYPE_HUMIDITY = 2;
    final int TYPE_WIND = 3;

    public ForecastFragToday() {
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.forecast_frag_today, container, false);
        WeatherDataHourly weatherDataHourly = App.getInstance().getWeatherDataHourly();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(v.getContext());
        // Lifts all StrictMode thread checks for the calling thread; the policy stays in force on
        // that thread after this method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ArrayList<HourlyWeather> temperatureList = new ArrayList<>();
        ArrayList<HourlyWeather> rainList = new ArrayList<>();
        ArrayList<HourlyWeather> humidityList = new ArrayList<>();
        ArrayList<HourlyWeather> windList = new ArrayList<>();
        // With no hourly data the four lists stay empty and only the titles are filled.
        if (weatherDataHourly != null) {
            // Any exception, for instance an index past the end of the hourly list, ends the loop
            // quietly and keeps the entries already added, so the lists can be shorter than the
            // window, and unequal if it fails partway through an hour. Example: iToday 3 and
            // iTomorrow 20 give indexes 3 to 26, 24 entries per list.
            try {
                // From the first hour of today up to six hours past the start of tomorrow
                for (int i = prefs.getInt("iToday", 0); i <= prefs.getInt("iTomorrow", 0) + 6; i++) {
                    // Each item's time is dt plus the data's timezone_offset. Temperature and rain
                    // items carry the icon of the hour's first weather entry; humidity and wind
                    // pass null.
                    temperatureList.add(new HourlyWeather(TYPE_TEMP, weatherDataHourly.getHourly().get(i).getTemp(), weatherDataHourly.getHourly().get(i).getWeather().get(0).getIcon(), 0f,weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                    rainList.add(new HourlyWeather(TYPE_RAIN, weatherDataHourly.getHourly().get(i).getRain().getH1(), weatherDataHourly.getHourly().get(i).getWeather().get(0).getIcon(), 0f, weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                    humidityList.add(new HourlyWeather(TYPE_HUMIDITY, weatherDataHourly.getHourly().get(i).getHumidity(), null, 0f, weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                    // Wind is the only series that fills the fourth argument, with getWind_deg;
                    // the others pass 0f.
                    windList.add(new HourlyWeather(TYPE_WIND, weatherDataHourly.getHourly().get(i).getWind_speed(), null, weatherDataHourly.getHourly().get(i).getWind_deg(), weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                }
            } catch (Exception ignored) {
            }
        }

        TextView temperatureTitle = v.findViewById(R.id.temperatureTitle);
        // Celsius is used when the key has never been stored.
        if (prefs.getBoolean("Celsius", true)) {
            temperatureTitle.setText(v.getResources().getString(R.string.temperature) + " - " + v.getResources().getString(R.string.Celsius));
        } else {
            temperatureTitle.setText(v.getResources().getString(R.string.temperature) + " - " + v.getResources().getString(R.string.Fahrenheit));
        }
        RecyclerView temperatureRecycler = v.findViewById(R.id.temperature_recyclerView);
        temperatureRecycler.setAdapter(new WeatherHourlyAdapter(temperatureList));
        // The position is relative to the first listed hour: iNow 10 and iToday 3 scroll to item
        // 7, the entry for index 10.
        temperatureRecycler.scrollToPosition(prefs.getInt("iNow", 0) - prefs.getInt("iToday", 0));

        TextView rainTitle = v.findViewById(R.id.rainTitle);
        // Only units 1 labels rain with the inch string; any other value uses mm.
        if (prefs.getInt("units", 0) == 1) {
            rainTitle.setText(v.getResources().getString(R.string.rain_line) + " - " + v.getResources().getString(R.string.inch));
        } else {
            rainTitle.setText(v.getResources().getString(R.string.rain_line) + " - " + v.getResources().getString(R.string.mm));
        }
        RecyclerView rainRecycler = v.findViewById(R.id.rain_recyclerView);
        rainRecycler.setAdapter(new WeatherHourlyAdapter(rainList));
        rainRecycler.scrollToPosition(prefs.getInt("iNow", 0) - prefs.getInt("iToday", 0));


        TextView humidityTitle = v.findViewById(R.id.humidityTitle);
        humidityTitle.setText(v.getResources().getString(R.string.humidity_Line));

        RecyclerView humidityRecycler = v.findViewById(R.id.humidity_recyclerView);
        humidityRecycler.setAdapter(new WeatherHourlyAdapter(humidityList));
        humidityRecycler.scrollToPosition(prefs.getInt("iNow", 0) - prefs.getInt("iToday", 0));


        TextView windTitle = v.findViewById(R.id.windTitle);
        // For a units value outside 0 to 2 no branch runs, and the title keeps the layout's own
        // text.
        if (prefs.getInt("units", 0) == 0) {
            windTitle.setText(v.getResources().getString(R.string.wind_Line) + " - " + v.getResources().getString(R.string.kmPerh));
        } else if (prefs.getInt("units", 0) == 1) {
            windTitle.setText(v.getResources().getString(R.string.wind_Line) + " - " + v.getResources().getString(R.string.mPerh));
        } else if (prefs.getInt("units", 0) == 2) {
            windTitle.setText(v.getResources().getString(R.string.wind_Line) + " - " + v.getResources().getString(R.string.mpers));
        }
        RecyclerView windRecycler = v.findViewById(R.id.wind_recyclerView);
        windRecycler.setAdapter(new WeatherHourlyAdapter(windList));
        windRecycler.scrollToPosition(prefs.getInt("iNow", 0) - prefs.getInt("iToday", 0));


        return v;
    }
}
