/*
 * Lets Room keep a CP value in a text column by turning it into JSON with Gson and back again.
 */
package com.velrira.db.fav

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.velrira.data.model.CP

class CPConvertor {
    @TypeConverter
    fun cpToString(cp: CP?): String? = Gson().toJson(cp)

    /**
     * A null column gives back null.
     */
    @TypeConverter
    fun stringToCP(string: String?): CP? = Gson().fromJson(string, CP::class.java)
}
