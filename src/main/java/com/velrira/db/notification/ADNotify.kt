/*
 * Provides one Room database, notify.db, holding notification rows, created once from the
 * application context.
 */
package com.velrira.db.notification

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrira.data.model.NH

@Database(entities = [NH::class], version = 1)
abstract class ADNotify : RoomDatabase() {
    abstract fun notifyDao(): NotifyDao
    companion object {
        private var instance: ADNotify? = null
        /**
         * Synchronized, so the null check and the build happen as a single step.
         */
        @Synchronized
        fun getInstance(ctx: Context): ADNotify {
            if (instance == null) {
                // No migrations: a version bump clears the stored notifications, and main-thread
                // access is allowed.
                instance = Room.databaseBuilder(ctx.applicationContext,ADNotify::class.java, "notify.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
