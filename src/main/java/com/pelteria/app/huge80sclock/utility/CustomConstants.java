/*
 * Holds the fixed lookup tables behind the app's settings. Most are arrays of string resource ids
 * that label each choice, and the rest are matching tables of zone offsets, separators and hex
 * colours. Code stores the position a user picked as an int preference and indexes these arrays
 * with it, so the order of the entries gives each stored number its meaning. The screen density is
 * read once, when the class is first loaded.
 */
package com.pelteria.app.huge80sclock.utility;

import android.content.res.Resources;

import com.pelteria.app.huge80sclock.R;

public class CustomConstants {
    /**
     * Twenty-five zone ids run from GMT+12:00 at position 0 to GMT-12:00 at position 24, with
     * GMT+0:00 at 12. CustomManager picks the entry at the "GMT" preference plus 12, so a stored 0
     * selects GMT+0:00 and a stored 3 selects position 15, which is GMT-3:00. The stored value
     * must lie between -12 and 12.
     */
    public static final String displayedNP[]={
            "GMT+12:00",
            "GMT+11:00",
            "GMT+10:00",
            "GMT+9:00",
            "GMT+8:00",
            "GMT+7:00",
            "GMT+6:00",
            "GMT+5:00",
            "GMT+4:00",
            "GMT+3:00",
            "GMT+2:00",
            "GMT+1:00",
            "GMT+0:00",
            "GMT-1:00",
            "GMT-2:00",
            "GMT-3:00",
            "GMT-4:00",
            "GMT-5:00",
            "GMT-6:00",
            "GMT-7:00",
            "GMT-8:00",
            "GMT-9:00",
            "GMT-10:00",
            "GMT-11:00",
            "GMT-12:00",
    };

    public static int[] alarms = {
            R.string.totAlarmShown,
            R.string.onlyIconShown,
            R.string.noAlarmShown,
    };

    /**
     * Indexed by the "separatorDate" preference, whose default 1 is the dot; it goes between day,
     * month and year.
     */
    public static final String[] separators = {"/", ".", " ", "-"};

    /**
     * Indexed by the "separatorDate2" preference, whose default 3 is two spaces; it goes after the
     * weekday name.
     */
    public static final String[] separators2 = {" / ", " . ", ", ", "  "," "," - "};

    //Fun consts
    public static final String[] colors={
        "#FF0000",
        "#00FF00",
        "#FFFF00",
        "#0000FF",
        "#FF00FF",
        "#FFFFFF",
        "#00BCD4",
        "#FF0000",
        "#FF0000",
        "#FF0000",
    };

    /**
     * These ten labels line up position by position with the ten hex values in colors. The first
     * seven name the colour at the same index, while the custom, manual and random positions hold
     * #FF0000 there.
     */
    public static final int[] colori = {
            R.string.red,
            R.string.green,
            R.string.yellow,
            R.string.blue,
            R.string.fuchsia,
            R.string.white,
            R.string.lightBlue,
            R.string.customColor,
            R.string.manualColor,
            R.string.randomColor
    };

    public static final int[] colorsBackground = {
            R.string.blackColor,
            R.string.customColor,
            R.string.manualColor,
            R.string.gallery
    };

    public static final int[] fonts = {
        R.string.font_default,
        R.string.font_web,
        R.string.font_thick,
        R.string.font_old,
        R.string.font_ubuntu,
        R.string.font_android,
        R.string.font_B612Mono,
        R.string.font_CourierPrime,
        R.string.font_segments,
        R.string.font_roboto,
        R.string.font_roboto2,
    };

    public static final int[] orientazioni = {
            R.string.portrait,
            R.string.landscape,
            R.string.automatic
    };

    /**
     * Positions 0 to 7 match the cases of the "dateStyle" switch in CustomManager.dateStyle.
     * Position 0 yields the locale's default format, but only while no other calendar is chosen.
     */
    public static final int[] dateStyles = {
            R.string.font_default,
            R.string.ddmmyyyy,
            R.string.mmddyyyy,
            R.string.EEEddmmyyyy,
            R.string.EEEmmddyyyy,
            R.string.yyyymmdd,
            R.string.EEEddmmmyyyy,
            R.string.EEEmmmddyyyy
    };

    /**
     * Positions 0 to 14 match the cases of CustomManager.setLanguage, where 0 follows the device
     * and each other position maps to one language code.
     */
    public static final int[] languages = {
            R.string.automatic,
            R.string.eng,
            R.string.ger,
            R.string.esp,
            R.string.fra,
            R.string.ita,
            R.string.por,
            R.string.rus,
            R.string.tur,
            R.string.jap,
            R.string.nld,
            R.string.pol,
            R.string.ind,
            R.string.fas,
            R.string.ara,
    };

    public static final int[] nightControls = {
            R.string.nightControlStatic,
            R.string.nightControlSwipe,
            R.string.nightControlAutomatic
    };

    public static final int[] pressureUnits = {
            R.string.pressureUnitMBar,
            R.string.pressureUnitAtm,
            R.string.pressureUnitPa,
            R.string.pressureUnitMmHg,
            R.string.pressureUnitInHg
    };

    //Widget-Related Constants
    public static final int[] colorsClockWidget= {
            R.string.white,
            R.string.black,
            R.string.red,
            R.string.green,
            R.string.yellow,
            R.string.blue,
            R.string.fuchsia,
            R.string.lightBlue,
            R.string.customColor,
            R.string.manualColor,
    };

    public static final int[] colorsBackWidget = {
        R.string.red,
        R.string.green,
        R.string.yellow,
        R.string.blue,
        R.string.fuchsia,
        R.string.orange,
        R.string.lightBlue,
        R.string.customColor,
        R.string.semitransparent,
        R.string.transparent,
    };

    public static final int[] dateStylesWidget = {
            R.string.font_default,
            R.string.ddmmyyyy,
            R.string.mmddyyyy,
            R.string.ddmmmyyyy,
            R.string.mmmddyyyy,
            R.string.yyyymmdd,
    };

    /**
     * Hex values line up with colorsClockWidget position by position, and the custom and manual
     * positions hold white.
     */
    public static final String[] colorsWidget ={
            "#FFFFFF",
            "#000000",
            "#FF0000",
            "#00FF00",
            "#FFFF00",
            "#0000FF",
            "#FF00FF",
            "#00BCD4",
            "#FFFFFF",
            "#FFFFFF",
    };

    //Screen density variable
    public static final float dp = Resources.getSystem().getDisplayMetrics().density;
}
