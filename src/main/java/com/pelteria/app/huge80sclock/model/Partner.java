/*
 * Describes one provider entry that Gson reads from JSON, with an active flag, a priority and a
 * provider name.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Partner {

    /**
     * The getter is getIsActive, not isIsActive. isActive and priority are both wrappers that are
     * null when absent, so sorting by priority must handle null.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("provider")
    @Expose
    private String provider;

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getProvider() {
        return provider;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
