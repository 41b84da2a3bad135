/*
 * Mutable holder for one record of readings: a long dt, float and int values, a list of Weather
 * entries and a Rain object. The constructor fills every field at once, and each field then has a
 * matching getter and setter with no checks or conversion. Nothing here checks ranges or nulls, so
 * weather and rain hold whatever the caller passed.
 */
package com.pelteria.app.huge80sclock.weather.models;

import java.util.ArrayList;

public class Hourly {
    /**
     * dt is kept as a long and passed through unchanged; this class converts no units.
     */
    long dt;
    float temp, feels_like;
    int pressure, humidity;
    float dew_point, uvi, pop;
    int clouds;
    float  visibility, wind_speed, wind_deg, wind_gust;
    ArrayList<Weather> weather;
    Rain rain;

    /**
     * The parameters follow the order in which the fields are declared. Swapping two floats still
     * compiles without warning, so callers must keep to this order.
     */
    public Hourly(long dt, float temp, float feels_like, int pressure, int humidity, float dew_point, float uvi, float pop, int clouds, float visibility, float wind_speed, float wind_deg, float wind_gust, ArrayList<Weather> weather, Rain rain) {
        this.dt = dt;
        this.temp = temp;
        this.feels_like = feels_like;
        this.pressure = pressure;
        this.humidity = humidity;
        this.dew_point = dew_point;
        this.uvi = uvi;
        this.pop = pop;
        this.clouds = clouds;
        this.visibility = visibility;
        this.wind_speed = wind_speed;
        this.wind_deg = wind_deg;
        this.wind_gust = wind_gust;
        this.weather = weather;
        this.rain = rain;
    }

    public int getClouds() {
        return clouds;
    }

    public float getDew_point() {
        return dew_point;
    }

    public long getDt() {
        return dt;
    }

    public float getFeels_like() {
        return feels_like;
    }

    public int getHumidity() {
        return humidity;
    }

    public float getPop() {
        return pop;
    }

    public int getPressure() {
        return pressure;
    }

    public Rain getRain() {
        return rain;
    }

    public float getTemp() {
        return temp;
    }

    public float getUvi() {
        return uvi;
    }

    public float getVisibility() {
        return visibility;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in toString.
     */
    public ArrayList<Weather> getWeather() {
        return weather;
    }

    public float getWind_deg() {
        return wind_deg;
    }

    public float getWind_gust() {
        return wind_gust;
    }

    public float getWind_speed() {
        return wind_speed;
    }

    public void setClouds(int clouds) {
        this.clouds = clouds;
    }

    public void setDew_point(float dew_point) {
        this.dew_point = dew_point;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setFeels_like(float feels_like) {
        this.feels_like = feels_like;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setPop(float pop) {
        this.pop = pop;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setRain(Rain rain) {
        this.rain = rain;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public void setUvi(float uvi) {
        this.uvi = uvi;
    }

    public void setVisibility(float visibility) {
        this.visibility = visibility;
    }

    public void setWeather(ArrayList<Weather> weather) {
        this.weather = weather;
    }

    public void setWind_deg(float wind_deg) {
        this.wind_deg = wind_deg;
    }

    public void setWind_gust(float wind_gust) {
        this.wind_gust = wind_gust;
    }

    public void setWind_speed(float wind_speed) {
        this.wind_speed = wind_speed;
    }

    @Override
    public String toString() {
        // Unlike the other fields, weather is printed as its size plus only its first element, so
        // this needs a non-null, non-empty list or the call throws. pop is not printed, and rain
        // prints through its own toString, or as null.
        return "\n" + "Hourly{" +
                "dt = " + dt +
                ", temp = " + temp +
                ", feels_like = " + feels_like +
                ", pressure = " + pressure +
                ", humidity = " + humidity +
                ", dew_point = " + dew_point +
                ", uvi = " + uvi +
                ", clouds = " + clouds +
                ", visibility = " + visibility +
                ", wind_speed = " + wind_speed +
                ", wind_deg = " + wind_deg +
                ", wind_gust = " + wind_gust +
                ", weather = " + weather.size() + " " + weather.get(0) +
                ", rain = " + rain +
                '}';
    }
}
