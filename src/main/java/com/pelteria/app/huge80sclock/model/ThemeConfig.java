/*
 * Holds a days value and a showTheme flag parsed by Gson.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * to handle the theme config
 */
public class ThemeConfig implements Serializable {

    @SerializedName("days")
    private String days;

    @SerializedName("showTheme")
    private Boolean showTheme;

    public String getDays() {
        return days;
    }

    public Boolean getShowTheme() {
        return showTheme;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setShowTheme(Boolean showTheme) {
        this.showTheme = showTheme;
    }
}
