/*
 * Defines two distinct int error codes, 100 and 101, and an enum naming the two update modes.
 */
package com.pelteria.app.huge80sclock.in_app_update_utils;

public class Constants {

    public static final int UPDATE_ERROR_START_APP_UPDATE_FLEXIBLE = 100;
    public static final int UPDATE_ERROR_START_APP_UPDATE_IMMEDIATE = 101;


    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
