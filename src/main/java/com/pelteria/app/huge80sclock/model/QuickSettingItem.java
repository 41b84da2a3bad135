package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.SerializedName;

/**
 * One quick-settings tile. redirectedUrl is either a web address to open or a tile key such as
 * "night mode" or "torch"; icon is anything Glide can load.
 */
public class QuickSettingItem {

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("redirectedUrl")
    private String redirectedUrl;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getRedirectedUrl() {
        return redirectedUrl;
    }
}
