/*
 * Keeps one shared Room database, dayDeal.db, for deal-of-day rows, built on first request from
 * the application context.
 */
package com.velrira.db.dealofday

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrira.data.model.DD

@Database(entities = [DD::class], version = 1)
abstract class ADDayDeal : RoomDatabase() {
    abstract fun dayDealDao(): DayDealDao
    companion object {
        private var instance: ADDayDeal? = null
        /**
         * The lock makes sure concurrent first callers share one instance.
         */
        @Synchronized
        fun getInstance(ctx: Context): ADDayDeal {
            if (instance == null) {
                // Schema changes wipe the stored deals, and main-thread queries are permitted.
                instance = Room.databaseBuilder(ctx.applicationContext,ADDayDeal::class.java, "dayDeal.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
