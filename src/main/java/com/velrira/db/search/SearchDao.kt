/*
 * Keeps a history of search queries in search_record, which callers can list, check for a given
 * text, remove by text, or clear.
 */
package com.velrira.db.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrira.data.model.SR

@Dao
interface SearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sr: SR)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<SR>)

    @Query("SELECT * FROM search_record ORDER BY id DESC")
    fun getSearchItems(): List<SR>

    /**
     * Matches the exact query text, and an empty list means no saved record has it.
     */
    @Query("SELECT * FROM search_record WHERE query == :query")
    fun getQueryFound(query: String): List<SR>

    /**
     * Removes every row with this text, so any duplicates go together.
     */
    @Query("DELETE FROM search_record WHERE query == :query")
    fun deleteByQuery(query: String)

    @Query("DELETE FROM search_record")
    fun delete()
}
