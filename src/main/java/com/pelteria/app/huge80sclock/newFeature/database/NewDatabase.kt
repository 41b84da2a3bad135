/*
 * Room database that stores Data and Theme entities in a single database file and is reached
 * through a lazily built singleton for the whole process. getInstance uses double-checked locking:
 * it reads the volatile field without the lock, and only when the field is empty does it take LOCK
 * and check again before building, so concurrent first calls create one instance. On a version
 * change with no migration, Room drops and recreates the tables, which erases any saved themes.
 */
package com.pelteria.app.huge80sclock.newFeature.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Data
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.roomDB.Converter

@Database(
    entities = [Data::class, Theme::class], version = 10, exportSchema = false)
@TypeConverters(Converter::class)
abstract class NewDatabase : RoomDatabase() {
    //Reference of NewThemeDao class.
    abstract fun themesDao(): NewThemeDao

    //Database Companion Object Variable declarations.
    companion object {
        private const val LOG_TAG = "NewDatabase"
        private val LOCK = Any()
        private const val DATABASE_NAME = "ThemeNew"
        @Volatile
        private var sInstance: NewDatabase? = null

        //Creating an instance of NewDatabase class, With context as its
        //Constructor parameter.
        fun getInstance(context: Context): NewDatabase? {
            if (sInstance == null) {
                synchronized(LOCK) {
                    if (sInstance == null) {
                    Log.d(LOG_TAG, "Creating new database instance")
                    // The application context keeps the singleton from holding onto an Activity,
                    // and addTypeConverter supplies the Converter instance named in
                    // @TypeConverters.
                    sInstance = Room.databaseBuilder(
                        context.applicationContext,
                        NewDatabase::class.java, DATABASE_NAME
                    )
                        .addTypeConverter(Converter())
                        .fallbackToDestructiveMigration()
                        .build()
                    }
                }
            }
            Log.d(LOG_TAG, "Getting the database instance")
            return sInstance
        }
    }
}
