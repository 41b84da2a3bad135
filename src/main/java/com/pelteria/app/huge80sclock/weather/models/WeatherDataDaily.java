package com.pelteria.app.huge80sclock.weather.models;

import java.util.ArrayList;

/**
 * OpenWeatherMap daily forecast (/data/2.5/forecast/daily): one DailyList per day.
 */
public class WeatherDataDaily {
    ArrayList<DailyList> list;

    public ArrayList<DailyList> getList() {
        return list;
    }
}
