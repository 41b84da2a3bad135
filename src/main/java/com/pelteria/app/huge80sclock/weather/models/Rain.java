package com.pelteria.app.huge80sclock.weather.models;

import com.google.gson.annotations.SerializedName;

/**
 * Rain volume of the last hour in mm, from the "rain" object's "1h" key.
 */
public class Rain {
    @SerializedName("1h")
    float h1;

    public Rain(float h1) {
        this.h1 = h1;
    }

    public float getH1() {
        return h1;
    }
}
