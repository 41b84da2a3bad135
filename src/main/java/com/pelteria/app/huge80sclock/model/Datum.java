/*
 * Describes one record of a JSON payload as read by Gson, with each field filled from the
 * snake_case or lowercase key in its @SerializedName. Every field is a String except two: id is an
 * Integer that stays null when missing, and screen is a primitive int that stays 0.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("add_type")
    @Expose
    private String addType;
    @SerializedName("addunit")
    @Expose
    private String addunit;
    @SerializedName("app_name")
    @Expose
    private String appName;
    /**
     * floor is kept as text, so any numeric use needs parsing with null handling.
     */
    @SerializedName("floor")
    @Expose
    private String floor;
    /**
     * As an Integer wrapper, id is null when the key is missing, so unboxing it needs a check
     * first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * As a primitive, screen keeps 0 when its key is missing or JSON null, because Gson skips a
     * null value for a primitive field; callers cannot tell 0 from absent.
     */
    @SerializedName("screen")
    @Expose
    private int screen;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Both timestamps are stored as raw strings, so any date or time arithmetic must parse them
     * first.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("utimestamp")
    @Expose
    private String utimestamp;

    public String getAddType() {
        return addType;
    }

    public String getAddunit() {
        return addunit;
    }

    public String getAppName() {
        return appName;
    }

    public String getFloor() {
        return floor;
    }

    public Integer getId() {
        return id;
    }

    public int getScreen() {
        return screen;
    }

    public String getSource() {
        return source;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUtimestamp() {
        return utimestamp;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public void setAddunit(String addunit) {
        this.addunit = addunit;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUtimestamp(String utimestamp) {
        this.utimestamp = utimestamp;
    }
}
