/*
 * Adds, lists and removes favourite deals, and looks up or deletes single deals by their postId
 * rather than their id.
 */
package com.velrira.db.fav

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrira.data.model.DD

@Dao
interface FavouriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<DD>)

    @Query("DELETE FROM deal")
    fun delete()

    @Query("SELECT * FROM deal ORDER BY id ASC")
    fun getFavDeals(): List<DD>

    /**
     * Returns null when no row has this postId, so a non-null result means the deal is marked as a
     * favourite.
     */
    @Query("SELECT * FROM deal WHERE postId = :id")
    fun isFavDeal(id: Long): DD?

    @Query("SELECT * FROM deal WHERE postId = :id")
    fun getDeal(id: Long): DD?

    @Query("DELETE FROM deal WHERE postId = :id")
    fun deleteById(id: Long)
}
