/*
 * Keeps favourite deals in their own favourite.db file. It uses the same DD entity as the day-deal
 * database, but its deal table is separate, so clearing one leaves the other intact.
 */
package com.velrira.db.fav

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velrira.data.model.DD

@Database(entities = [DD::class], version = 1)
@TypeConverters(CPConvertor::class, LBLConvertor::class)
abstract class ADFavourite : RoomDatabase() {
    abstract fun favDao(): FavouriteDao
    companion object {
        private var instance: ADFavourite? = null
        @Synchronized
        fun getInstance(ctx: Context): ADFavourite {
            if (instance == null) {
                // Destructive migration means favourites are lost when the version changes.
                instance = Room.databaseBuilder(ctx.applicationContext,ADFavourite::class.java, "favourite.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
