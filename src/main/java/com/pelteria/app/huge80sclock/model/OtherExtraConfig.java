/*
 * Holds extra flags and settings that Gson reads from snake_case keys: three interstitial toggles,
 * a top flag, a count and a timer ad unit string.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherExtraConfig {

    /**
     * Read from the key show_top_nudge, not show_top_banner; the field name can change freely, but
     * the key must match the payload.
     */
    @SerializedName("show_top_nudge")
    @Expose
    private Boolean showTopBanner;

    /**
     * The three interstitial flags are Boolean wrappers that stay null when absent, so use
     * Boolean.TRUE.equals or check for null before unboxing.
     */
    @SerializedName("setting_interstitial")
    @Expose
    private Boolean settingInterstitial;

    @SerializedName("theme_interstitial")
    @Expose
    private Boolean themeInterstitial;

    @SerializedName("premium_interstitial")
    @Expose
    private Boolean premiumInterstitial;

    /**
     * As a primitive int, this keeps 0 rather than null when its key is missing.
     */
    @SerializedName("show_premium_count")
    @Expose
    private int showPremiumCount;

    /**
     * The field name starts with a capital T while its accessors are getTimerAdUnit and
     * setTimerAdUnit; Gson matches it only through the key timer_ad_unit.
     */
    @SerializedName("timer_ad_unit")
    @Expose
    private String TimerAdUnit;


    public Boolean getPremiumInterstitial() {
        return premiumInterstitial;
    }

    public Boolean getSettingInterstitial() {
        return settingInterstitial;
    }

    public int getShowPremiumCount() {
        return showPremiumCount;
    }

    public Boolean getShowTopBanner() {
        return showTopBanner;
    }

    public Boolean getThemeInterstitial() {
        return themeInterstitial;
    }

    public String getTimerAdUnit() {
        return TimerAdUnit;
    }

    public void setPremiumInterstitial(Boolean premiumInterstitial) {
        this.premiumInterstitial = premiumInterstitial;
    }

    public void setSettingInterstitial(Boolean settingInterstitial) {
        this.settingInterstitial = settingInterstitial;
    }

    public void setShowPremiumCount(int showPremiumCount) {
        this.showPremiumCount = showPremiumCount;
    }

    public void setShowTopBanner(Boolean showTopBanner) {
        this.showTopBanner = showTopBanner;
    }

    public void setThemeInterstitial(Boolean themeInterstitial) {
        this.themeInterstitial = themeInterstitial;
    }

    public void setTimerAdUnit(String timerAdUnit) {
        TimerAdUnit = timerAdUnit;
    }
}
