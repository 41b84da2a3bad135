/*
 * Mutable holder for one display item: an int viewType, a float value, an icon string, a float
 * windDirection and a long time. The constructor or the setters fill these fields without checks.
 */
package com.pelteria.app.huge80sclock.weather.models;

public class HourlyWeather {
     /**
      * viewType is stored as given; nothing in this class ties it to which of the other fields are
      * filled.
      */
     int viewType;
     float value;
    String icon;
    float windDirection;
     long time;


    public HourlyWeather(int viewType, float value, String icon, float windDirection, long time) {
        this.viewType = viewType;
        this.value = value;
        this.icon = icon;
        this.windDirection = windDirection;
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }

    public int getViewType() {
        return viewType;
    }

    public float getWindDirection() {
        return windDirection;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setWindDirection(float windDirection) {
        this.windDirection = windDirection;
    }

    @Override
    public String toString() {
        // Starts with a newline so that a printed list shows one item per line.
        return "\n" + "HourlyWeather{" +
                "viewType = " + viewType +
                ", value = " + value +
                ", icon = " + icon +
                ", windDirection = " + windDirection +
                ", time = " + time +
                '}';
    }
}
