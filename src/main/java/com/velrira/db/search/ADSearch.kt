/*
 * Supplies one Room database, search.db, for saved search records, built the first time it is
 * needed.
 */
package com.velrira.db.search

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrira.data.model.SR

@Database(entities = [SR::class], version = 1)
abstract class ADSearch : RoomDatabase() {
    abstract fun searchDao(): SearchDao
    companion object {
        private var instance: ADSearch? = null
        /**
         * The lock stops two threads from building separate instances.
         */
        @Synchronized
        fun getInstance(ctx: Context): ADSearch {
            if (instance == null) {
                // Destructive fallback discards the search history when the version changes, and
                // main-thread queries are allowed.
                instance = Room.databaseBuilder(ctx.applicationContext,ADSearch::class.java, "search.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
