package com.pelteria.app.huge80sclock.weather.models;

import java.util.ArrayList;

/**
 * OpenWeatherMap One Call answer (hourly part). timezone_offset is the shift from UTC in seconds.
 */
public class WeatherDataHourly {
    int timezone_offset;
    ArrayList<Hourly> hourly;

    public int getTimezone_offset() {
        return timezone_offset;
    }

    /**
     * Returns the stored list itself; callers append the hours of other answers to it.
     */
    public ArrayList<Hourly> getHourly() {
        return hourly;
    }
}
