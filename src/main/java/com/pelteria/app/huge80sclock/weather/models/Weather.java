package com.pelteria.app.huge80sclock.weather.models;

/**
 * One "weather" entry of an OpenWeatherMap answer: icon code such as "10d" and its description.
 */
public class Weather {
    String description;
    String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
