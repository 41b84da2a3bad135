package com.pelteria.app.huge80sclock.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.databinding.ForecastFragDailyBinding;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataDaily;

import java.util.ArrayList;

/**
 * Shows the daily forecast cached in App (today already dropped by ForecastActivity), one row per day.
 */
public class ForecastFragDaily extends Fragment {

    public ForecastFragDaily() {
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ForecastFragDailyBinding binding = ForecastFragDailyBinding.inflate(inflater, container, false);
        WeatherDataDaily weatherDataDaily = App.getInstance().getWeatherDataDaily();
        // With no daily data loaded the list stays empty.
        binding.weatherDailyRecyclerView.setAdapter(new WeatherDailyAdapter(weatherDataDaily != null && weatherDataDaily.getList() != null ? weatherDataDaily.getList() : new ArrayList<>()));
        return binding.getRoot();
    }
}
