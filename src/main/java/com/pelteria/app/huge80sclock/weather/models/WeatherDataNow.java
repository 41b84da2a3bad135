package com.pelteria.app.huge80sclock.weather.models;

import java.util.ArrayList;

/**
 * OpenWeatherMap current weather (/data/2.5/weather). timezone is the shift from UTC in seconds;
 * rain is absent from the JSON when it does not rain, and then stays 0 (the now tab reads it unchecked).
 */
public class WeatherDataNow {
    String name;
    int timezone;
    int visibility;
    Clouds clouds;
    Rain rain = new Rain(0f);
    ArrayList<Weather> weather;
    Sys sys;
    Main main;
    Wind wind;

    public String getName() {
        return name;
    }

    public int getTimezone() {
        return timezone;
    }

    public int getVisibility() {
        return visibility;
    }

    public Clouds getClouds() {
        return clouds;
    }

    public Rain getRain() {
        return rain;
    }

    public void setRain(Rain rain) {
        this.rain = rain;
    }

    public ArrayList<Weather> getWeather() {
        return weather;
    }

    public Sys getSys() {
        return sys;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    /**
     * sunrise and sunset are Unix times in seconds, UTC.
     */
    public static class Sys {
        String country;
        long sunrise, sunset;

        public String getCountry() {
            return country;
        }

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }
    }

    public static class Main {
        float temp, feels_like;
        int pressure, humidity;

        public float getTemp() {
            return temp;
        }

        public float getFeels_like() {
            return feels_like;
        }

        public int getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        float speed, deg;

        public float getSpeed() {
            return speed;
        }

        public float getDeg() {
            return deg;
        }
    }
}
