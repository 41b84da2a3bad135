/*
 * Plain data holder for one preset timer: display name, time text, card color, priority,
 * background and end sounds with their URLs and volumes, and animation and vibration flags. The
 * constructor sets every field except id, which stays 0 until setId is called.
 */
package com.pelteria.app.huge80sclock.timersetup.model;

public class PresetData {
    private int id;
    private String timerName;
    /**
     * The preset adapter splits this on spaces and shows the last word apart from the rest, e.g.
     * "01 30 45" shows "45" separately.
     */
    private String time;
    /**
     * Passed straight to Color.parseColor by the adapter, so it must be a string that method
     * accepts or binding throws.
     */
    private String cardColor;
    /**
     * Only stored and returned here; no ordering is applied in this class.
     */
    private int priority;
    /**
     * Each sound is kept as a name plus a separate URL field; nothing here keeps the pair
     * consistent.
     */
    private String backgroundMusic;
    private String backgroundMusicUrl;
    private String endMusic;
    private String endMusicUrl;
    /**
     * Volumes are stored as given, with no range check.
     */
    private int backgroundVolume;
    private int finishVolume;
    private boolean backgroundAnimation;
    private boolean vibration;

    public PresetData(String timerName, String time, String cardColor, int priority, String backgroundMusic, String backgroundMusicUrl, String endMusic, String endMusicUrl, int backgroundVolume, int finishVolume, boolean backgroundAnimation, boolean vibration) {
        this.timerName = timerName;
        this.time = time;
        this.cardColor = cardColor;
        this.priority = priority;
        this.backgroundMusic = backgroundMusic;
        this.backgroundMusicUrl = backgroundMusicUrl;
        this.endMusic = endMusic;
        this.endMusicUrl = endMusicUrl;
        this.backgroundVolume = backgroundVolume;
        this.finishVolume = finishVolume;
        this.backgroundAnimation = backgroundAnimation;
        this.vibration = vibration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCardColor() {
        return cardColor;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getBackgroundMusic() {
        return backgroundMusic;
    }

    public void setBackgroundMusic(String backgroundMusic) {
        this.backgroundMusic = backgroundMusic;
    }

    public String getBackgroundMusicUrl() {
        return backgroundMusicUrl;
    }

    public void setBackgroundMusicUrl(String backgroundMusicUrl) {
        this.backgroundMusicUrl = backgroundMusicUrl;
    }

    public String getEndMusic() {
        return endMusic;
    }

    public void setEndMusic(String endMusic) {
        this.endMusic = endMusic;
    }

    public String getEndMusicUrl() {
        return endMusicUrl;
    }

    public void setEndMusicUrl(String endMusicUrl) {
        this.endMusicUrl = endMusicUrl;
    }

    public int getBackgroundVolume() {
        return backgroundVolume;
    }

    public void setBackgroundVolume(int backgroundVolume) {
        this.backgroundVolume = backgroundVolume;
    }

    public int getFinishVolume() {
        return finishVolume;
    }

    public void setFinishVolume(int finishVolume) {
        this.finishVolume = finishVolume;
    }

    public boolean getBackgroundAnimation() {
        return backgroundAnimation;
    }

    public void setBackgroundAnimation(boolean backgroundAnimation) {
        this.backgroundAnimation = backgroundAnimation;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }
}
