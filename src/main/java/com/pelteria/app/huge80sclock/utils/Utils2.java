/*
 * Returns one fixed JSON text of ten tiles. Each tile has a display title, an android.resource URI
 * naming a drawable of this package, and a redirectedUrl that holds a short lowercase keyword
 * rather than a web address. No state is kept, so every instance and every call gives the same
 * text.
 */
package com.pelteria.app.huge80sclock.utils;

/**
 * Built-in quick-settings tiles, used while remote config gives none: a JSON array of
 * model.QuickSettingItem whose icons are the app's own drawables.
 */
public class Utils2 {

    public String getQuickSettingsDefaultData() {
        // The closing delimiter follows the bracket, so the string has no trailing newline, and
        // Java strips the block's common indentation. The package name and the drawable names are
        // written literally in each URI, so they must match the installed package and the drawable
        // files.
        return """
                [
                  {"title": "Night Mode", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/moon2", "redirectedUrl": "night mode"},
                  {"title": "Torch", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/torch_active_fill", "redirectedUrl": "torch"},
                  {"title": "Theme", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/wallpaper", "redirectedUrl": "theme"},
                  {"title": "Alarm", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/alarm_vector", "redirectedUrl": "alarm"},
                  {"title": "Timer", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/timer", "redirectedUrl": "timer"},
                  {"title": "Calendar", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/ic_stat_access_time", "redirectedUrl": "calendar"},
                  {"title": "Rotate", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/ic_navigation_black_24dp", "redirectedUrl": "rotate"},
                  {"title": "Clock Display", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/ic_clock_pref", "redirectedUrl": "clock display"},
                  {"title": "Screensaver", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/time_background", "redirectedUrl": "screensaver"},
                  {"title": "More Apps", "icon": "android.resource://com.pelteria.app.huge80sclock/drawable/analog", "redirectedUrl": "more apps"}
                ]""";
    }
}
