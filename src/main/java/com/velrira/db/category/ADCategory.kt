/*
 * Holds a single, lazily built Room database file for category rows. It is created from the
 * application context, so it does not keep an activity alive.
 */
package com.velrira.db.category

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrira.data.model.CM

@Database(entities = [CM::class], version = 1)
abstract class ADCategory : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    companion object {
        private var instance: ADCategory? = null
        /**
         * Synchronized so that two first calls at the same time cannot each build a database.
         */
        @Synchronized
        fun getInstance(ctx: Context): ADCategory {
            if (instance == null) {
                // A version change drops and recreates the tables instead of migrating them, and
                // queries are allowed on the main thread.
                instance = Room.databaseBuilder(ctx.applicationContext,ADCategory::class.java, "category.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
