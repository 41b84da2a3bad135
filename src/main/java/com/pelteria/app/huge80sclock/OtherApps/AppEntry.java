package com.pelteria.app.huge80sclock.OtherApps;

/**
 * One row of the other-apps list. playId is the Play id after "com.pelteria.", as in this
 * app's own id.
 */
public class AppEntry {

    final String title;
    final int icon;
    final String description;
    final String playId;

    public AppEntry(String title, int icon, String description, String playId) {
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.playId = playId;
    }

    String getPackageName() {
        return "com.pelteria." + playId;
    }
}
