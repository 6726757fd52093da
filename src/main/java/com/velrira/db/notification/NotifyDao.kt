/*
 * Saves notifications one at a time or in bulk to the product table, lists them, and clears them
 * all.
 */
package com.velrira.db.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrira.data.model.NH

@Dao
interface NotifyDao {
    /**
     * Both inserts use REPLACE, so saving a notification again with an existing key overwrites the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NH)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<NH>)

    /**
     * Returned with the highest id first.
     */
    @Query("SELECT * FROM product ORDER BY id DESC")
    fun getNotifications(): List<NH>

    @Query("DELETE FROM product")
    fun delete()
}
