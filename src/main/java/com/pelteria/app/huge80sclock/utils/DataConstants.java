package com.pelteria.app.huge80sclock.utils;

/**
 * App-wide constants and shared flags. BRAVOVIA_APP_KEY is a placeholder: the real key is not in
 * the sources. ColumnCount is the number of columns of the theme grids (3 gives shorter cards).
 */
public class DataConstants {
    public static final String BRAVOVIA_APP_KEY = "YOUR_BRAVOVIA_APP_KEY";
    public static int ColumnCount = 2;
    public static boolean isFirstTime;
}
