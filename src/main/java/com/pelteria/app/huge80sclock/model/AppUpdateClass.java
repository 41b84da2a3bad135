/*
 * Holds an app-update configuration that Gson reads from JSON, split into four nested sections:
 * forced update, soft update, migrate and other settings. Gson fills each private field from the
 * JSON key named in its @SerializedName, so renaming a Java field leaves parsing unchanged, but
 * changing a key string breaks it. A section missing from the payload leaves its getter returning
 * null. Wrapper Boolean fields inside the sections can also be null, so callers must check them
 * before unboxing. The class only carries data and does no validation or comparison itself.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * to handle the app update class
 */
public class AppUpdateClass implements Serializable {

    /**
     * Each of the four sections below stays null when its key is absent, because Gson only sets
     * fields whose keys it finds in the JSON.
     */
    @SerializedName("forceUpdateConfig")
    @Expose
    private ForceUpdateConfig forceUpdateConfig;
    @SerializedName("migrate")
    @Expose
    private Migrate migrate;
    @SerializedName("otherConfig")
    @Expose
    private OtherConfig otherConfig;
    @SerializedName("softUpdateConfig")
    @Expose
    private SoftUpdateConfig softUpdateConfig;

    public ForceUpdateConfig getForceUpdateConfig() {
        return forceUpdateConfig;
    }

    public Migrate getMigrate() {
        return migrate;
    }

    public OtherConfig getOtherConfig() {
        return otherConfig;
    }

    public SoftUpdateConfig getSoftUpdateConfig() {
        return softUpdateConfig;
    }

    public void setForceUpdateConfig(ForceUpdateConfig forceUpdateConfig) {
        this.forceUpdateConfig = forceUpdateConfig;
    }

    public void setMigrate(Migrate migrate) {
        this.migrate = migrate;
    }

    public void setOtherConfig(OtherConfig otherConfig) {
        this.otherConfig = otherConfig;
    }

    public void setSoftUpdateConfig(SoftUpdateConfig softUpdateConfig) {
        this.softUpdateConfig = softUpdateConfig;
    }

    /**
     * Its only field is read from the JSON key showThemes, which is plural, although the field and
     * its accessors use the singular showTheme.
     */
    public static class OtherConfig {

        @SerializedName("showThemes")
        @Expose
        private Boolean showTheme;

        public Boolean getShowTheme() {
            return showTheme;
        }

        public void setShowTheme(Boolean showTheme) {
            this.showTheme = showTheme;
        }
    }

    /**
     * Every value here arrives as a String, including minAppVersionSupported and liveAppMinSdk, so
     * any numeric comparison must first parse them and handle null or non-numeric text.
     */
    public static class ForceUpdateConfig {

        @SerializedName("cta")
        @Expose
        private String cta;

        @SerializedName("liveAppMinSdk")
        @Expose
        private String liveAppMinSdk;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("minAppVersionSupported")
        @Expose
        private String minAppVersionSupported;

        @SerializedName("title")
        @Expose
        private String title;

        public String getCta() {
            return cta;
        }

        public String getLiveAppMinSdk() {
            return liveAppMinSdk;
        }

        public String getMessage() {
            return message;
        }

        public String getMinAppVersionSupported() {
            return minAppVersionSupported;
        }

        public String getTitle() {
            return title;
        }

        public void setCta(String cta) {
            this.cta = cta;
        }

        public void setLiveAppMinSdk(String liveAppMinSdk) {
            this.liveAppMinSdk = liveAppMinSdk;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMinAppVersionSupported(String minAppVersionSupported) {
            this.minAppVersionSupported = minAppVersionSupported;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Carries only liveAppVersion, which is also kept as raw text, so the caller must parse it
     * before comparing it with another version.
     */
    public static class SoftUpdateConfig {

        @SerializedName("liveAppVersion")
        @Expose
        private String liveAppVersion;

        public String getLiveAppVersion() {
            return liveAppVersion;
        }

        public void setLiveAppVersion(String liveAppVersion) {
            this.liveAppVersion = liveAppVersion;
        }
    }

    /**
     * Groups a package name, title, message, cta text and an enabled flag. enabled is a Boolean
     * wrapper, so an absent key yields null rather than false, and unboxing it directly would then
     * throw a NullPointerException.
     */
    public static class Migrate {

        @SerializedName("appPackageName")
        @Expose
        private String appPackageName;
        @SerializedName("cta")
        @Expose
        private String cta;
        @SerializedName("enabled")
        @Expose
        private Boolean enabled;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("title")
        @Expose
        private String title;

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getCta() {
            return cta;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setCta(String cta) {
            this.cta = cta;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
