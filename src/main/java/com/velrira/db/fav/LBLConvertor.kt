/*
 * Converts LBL values to and from JSON text with Gson, so Room can store them in a single column.
 */
package com.velrira.db.fav

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.velrira.data.model.LBL

class LBLConvertor {
    @TypeConverter
    fun lblToString(lbl: LBL?): String? = Gson().toJson(lbl)

    /**
     * Gson maps a null string to null.
     */
    @TypeConverter
    fun stringToLBL(string: String?): LBL? = Gson().fromJson(string, LBL::class.java)
}
