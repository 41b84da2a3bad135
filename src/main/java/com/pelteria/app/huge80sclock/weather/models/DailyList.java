/*
 * No constructor or setter fills these fields, so they are set by reflection from JSON keys of the
 * same names, feels_like included, and the getters only read them. A number missing from the JSON
 * stays 0, and a missing object or array (weather, temp, feels_like) stays null.
 */
package com.pelteria.app.huge80sclock.weather.models;

import java.util.ArrayList;

/**
 * One day of the daily forecast. Times are Unix seconds, UTC; rain is the day's volume in mm and
 * stays 0 when the JSON has none.
 */
public class DailyList {
    long dt, sunrise, sunset;
    int pressure, humidity, clouds;
    /**
     * rain is a bare number here, unlike the Rain object that the current weather model uses.
     */
    float speed, deg, pop, rain;
    ArrayList<Weather> weather;
    Temp temp;
    FeelsLike feels_like;

    public long getDt() {
        return dt;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    public int getPressure() {
        return pressure;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getClouds() {
        return clouds;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDeg() {
        return deg;
    }

    public float getPop() {
        return pop;
    }

    public float getRain() {
        return rain;
    }

    public ArrayList<Weather> getWeather() {
        return weather;
    }

    public Temp getTemp() {
        return temp;
    }

    public FeelsLike getFeels_like() {
        return feels_like;
    }

    /**
     * Mirrors the nested temp object; only min and max are read from it.
     */
    public static class Temp {
        float min, max;

        public float getMin() {
            return min;
        }

        public float getMax() {
            return max;
        }
    }

    public static class FeelsLike {
        float morn, day, eve, night;

        public float getMorn() {
            return morn;
        }

        public float getDay() {
            return day;
        }

        public float getEve() {
            return eve;
        }

        public float getNight() {
            return night;
        }
    }
}
