/*
 * Stores, lists and clears cached category rows in the content_card table.
 */
package com.velrira.db.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrira.data.model.CM

@Dao
interface CategoryDao {
    /**
     * A row whose key already exists is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<CM>)

    /**
     * Highest id first.
     */
    @Query("SELECT * FROM content_card ORDER BY id DESC")
    fun getCategory(): List<CM>

    @Query("DELETE FROM content_card")
    fun delete()
}
