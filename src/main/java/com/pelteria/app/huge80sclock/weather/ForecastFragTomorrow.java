/*
 * Builds the hourly forecast view for the next day, using the same hourly data and the same layout
 * as the current-day view. onCreateView copies up to 25 hours, starting at the stored "iTomorrow"
 * index, into four HourlyWeather lists, each shown by its own WeatherHourlyAdapter and
 * RecyclerView. It also writes "maxHoursTomorrow" to the default SharedPreferences, so that key
 * holds the result from the latest time this view was built. Titles follow the "Celsius" and
 * "units" preferences. No scroll is applied, so each list opens at its first entry.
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

public class ForecastFragTomorrow extends Fragment {
    final int TYPE_TEMP = 0;
    final int TYPE_RAIN = 1;
    final int TYPE_HUMIDITY = 2;
    final int TYPE_WIND = 3;

    public ForecastFragTomorrow() {
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.forecast_frag_today, container, false);
        WeatherDataHourly weatherDataHourly = App.getInstance().getWeatherDataHourly();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(v.getContext());
        // Lifts all StrictMode thread checks for the calling thread; the policy stays in force
        // after this method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ArrayList<HourlyWeather> temperatureList = new ArrayList<>();
        ArrayList<HourlyWeather> rainList = new ArrayList<>();
        ArrayList<HourlyWeather> humidityList = new ArrayList<>();
        ArrayList<HourlyWeather> windList = new ArrayList<>();

        // The hourly data is not checked for null. A null value throws inside this block and is
        // caught, leaving all four lists empty and "maxHoursTomorrow" unwritten. A later exception
        // stops the filling but keeps the entries already added.
        try {
            // At most 25 hourly entries from the start of tomorrow, bounded by the available data
            int maxHours = Math.min(prefs.getInt("iTomorrow", 0) + 24 + 1, weatherDataHourly.getHourly().size());
            // Stores the last offset from iTomorrow, not the entry count. With iTomorrow 20 and 48
            // hours of data, maxHours is 45, indexes 20 to 44 give 25 entries, and 24 is stored.
            // With 40 hours of data, maxHours is 40, 20 entries are built, and 19 is stored.
            prefs.edit().putInt("maxHoursTomorrow", maxHours - prefs.getInt("iTomorrow",0) - 1).apply();
            // apply updates the in-memory preferences at once, so this prints the value just put
            // rather than the default 24.
            System.out.println("maxHoursTomorrow " + prefs.getInt("maxHoursTomorrow",24));
            // The upper bound is exclusive and already capped at the list size, so the window
            // cannot run past the data.
            for (int i = prefs.getInt("iTomorrow", 0); i < maxHours; i++) {
                // Each item holds its type tag, the hour's value, the first weather icon
                // (temperature and rain only), the wind direction (wind only, 0f otherwise) and dt
                // plus timezone_offset as its time.
                temperatureList.add(new HourlyWeather(TYPE_TEMP, weatherDataHourly.getHourly().get(i).getTemp(), weatherDataHourly.getHourly().get(i).getWeather().get(0).getIcon(), 0f,weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                rainList.add(new HourlyWeather(TYPE_RAIN, weatherDataHourly.getHourly().get(i).getRain().getH1(), weatherDataHourly.getHourly().get(i).getWeather().get(0).getIcon(), 0f, weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                humidityList.add(new HourlyWeather(TYPE_HUMIDITY, weatherDataHourly.getHourly().get(i).getHumidity(), null, 0f, weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
                windList.add(new HourlyWeather(TYPE_WIND, weatherDataHourly.getHourly().get(i).getWind_speed(), null, weatherDataHourly.getHourly().get(i).getWind_deg(), weatherDataHourly.getHourly().get(i).getDt()+weatherDataHourly.getTimezone_offset()));
            }
        } catch (Exception ignored) {
        }
        TextView temperatureTitle = v.findViewById(R.id.temperatureTitle);
        if (prefs.getBoolean("Celsius", true)) {
            temperatureTitle.setText(v.getResources().getString(R.string.temperature) + " - " + v.getResources().getString(R.string.Celsius));
        } else {
            temperatureTitle.setText(v.getResources().getString(R.string.temperature) + " - " + v.getResources().getString(R.string.Fahrenheit));
        }
        RecyclerView temperatureRecycler = v.findViewById(R.id.temperature_recyclerView);
        temperatureRecycler.setAdapter(new WeatherHourlyAdapter(temperatureList));

        TextView rainTitle = v.findViewById(R.id.rainTitle);
        // Only units 1 labels rain with the inch string; any other value uses mm.
        if (prefs.getInt("units", 0) == 1) {
            rainTitle.setText(v.getResources().getString(R.string.rain_line) + " - " + v.getResources().getString(R.string.inch));
        } else {
            rainTitle.setText(v.getResources().getString(R.string.rain_line) + " - " + v.getResources().getString(R.string.mm));
        }
        RecyclerView rainRecycler = v.findViewById(R.id.rain_recyclerView);
        rainRecycler.setAdapter(new WeatherHourlyAdapter(rainList));

        TextView humidityTitle = v.findViewById(R.id.humidityTitle);
        humidityTitle.setText(v.getResources().getString(R.string.humidity_Line));

        RecyclerView humidityRecycler = v.findViewById(R.id.humidity_recyclerView);
        humidityRecycler.setAdapter(new WeatherHourlyAdapter(humidityList));

        TextView windTitle = v.findViewById(R.id.windTitle);
        // For a units value outside 0 to 2 no branch runs, and the wind title keeps the layout's
        // own text.
        if (prefs.getInt("units", 0) == 0) {
            windTitle.setText(v.getResources().getString(R.string.wind_Line) + " - " + v.getResources().getString(R.string.kmPerh));
        } else if (prefs.getInt("units", 0) == 1) {
            windTitle.setText(v.getResources().getString(R.string.wind_Line) + " - " + v.getResources().getString(R.string.mPerh));
        } else if (prefs.getInt("units", 0) == 2) {
            windTitle.setText(v.getResources().getString(R.string.wind_Line) + " - " + v.getResources().getString(R.string.mpers));
        }
        RecyclerView windRecycler = v.findViewById(R.id.wind_recyclerView);
        windRecycler.setAdapter(new WeatherHourlyAdapter(windList));

        return v;
    }
}
