/*
 * Holds a country filter that Gson reads from JSON: a flag under the key default and a list of
 * strings under overrideCountries.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * to handle the country filter
 */
public class CountryConfigModal {

    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("overrideCountries")
    @Expose
    private List<String> overrideCountries;

    public Boolean getDefault() {
        return _default;
    }

    public List<String> getOverrideCountries() {
        return overrideCountries;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setOverrideCountries(List<String> overrideCountries) {
        this.overrideCountries = overrideCountries;
    }
}
