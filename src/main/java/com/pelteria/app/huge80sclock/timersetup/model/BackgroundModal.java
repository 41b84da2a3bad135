/*
 * Gson-mapped holder for a base image URL, a base sound URL and a list of Music entries. Each
 * field is bound to the JSON key named in its annotation and is reached only through plain getters
 * and setters.
 */
package com.pelteria.app.huge80sclock.timersetup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackgroundModal {
    @SerializedName("baseImageUrl")
    @Expose
    private String baseImageUrl;
    @SerializedName("baseSoundUrl")
    @Expose
    private String baseSoundUrl;
    /**
     * Gson leaves this null when the JSON lacks the key, so check it before iterating.
     */
    @SerializedName("musicList")
    @Expose
    private List<Music> musicList;

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public String getBaseSoundUrl() {
        return baseSoundUrl;
    }

    public void setBaseSoundUrl(String baseSoundUrl) {
        this.baseSoundUrl = baseSoundUrl;
    }

    public List<Music> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }

}
