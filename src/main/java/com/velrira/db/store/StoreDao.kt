/*
 * Declares the content_card operations: a bulk insert that replaces rows on conflict, reading
 * every card, finding one card by its t text, and deleting every card.
 */
package com.velrira.db.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrira.data.model.CM

@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<CM>)

    @Query("SELECT * FROM content_card")
    fun getStore(): List<CM>

    @Query("SELECT * FROM content_card WHERE t = :name")
    fun getStoreByName(name: String): CM?

    @Query("DELETE FROM content_card")
    fun delete()
}
