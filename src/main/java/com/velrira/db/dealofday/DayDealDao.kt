/*
 * Writes, clears and reads deal-of-day rows in the deal table.
 */
package com.velrira.db.dealofday

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrira.data.model.DD

@Dao
interface DayDealDao {
    /**
     * Existing keys are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<DD>)

    @Query("DELETE FROM deal")
    fun delete()

    /**
     * Ordered by ascending id, the reverse of the category list.
     */
    @Query("SELECT * FROM deal ORDER BY id ASC")
    fun getDayDeal(): List<DD>
}
