package com.pelteria.app.huge80sclock.roomDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Database of the Themes and Preset tables. It has no @Database annotation: its Room
 * implementation, AppDatabase_Impl (loaded by Room.databaseBuilder), is written out like
 * ThemesDao_Impl, so that ThemesDao_Impl stays its only DAO implementation.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "Themes";
    private static AppDatabase sInstance;

    public static AppDatabase getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                        .addTypeConverter(new Converter())
                        .build();
            }
            return sInstance;
        }
    }

    public abstract ThemesDao themesDao();
}
