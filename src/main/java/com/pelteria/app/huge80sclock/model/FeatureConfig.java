/*
 * Holds a single showTimer flag parsed by Gson, which is null when the key is missing. The field
 * has no @Expose, so a Gson that requires that annotation skips it.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * to handle timer config
 */
public class FeatureConfig implements Serializable {

    @SerializedName("showTimer")
    private Boolean showTimer;

    public Boolean getShowTimer() {
        return showTimer;
    }

    public void setShowTimer(Boolean showTimer) {
        this.showTimer = showTimer;
    }
}
