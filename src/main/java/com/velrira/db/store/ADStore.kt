/*
 * Declares the Room database that holds the CM entity. A synchronized lazy getter hands out one
 * process-wide instance, built on the store.db file from the application context.
 */
package com.velrira.db.store

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrira.data.model.CM

@Database(entities = [CM::class], version = 1)
abstract class ADStore : RoomDatabase() {
    abstract fun storeDao(): StoreDao
    companion object {
        private var instance: ADStore? = null
        @Synchronized
        fun getInstance(ctx: Context): ADStore {
            if (instance == null) {
                instance = Room.databaseBuilder(ctx.applicationContext,ADStore::class.java, "store.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
