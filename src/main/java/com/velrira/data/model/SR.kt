/*
 * Serializable saved search with an integer id, a query and an insertDate held as a Long.
 */
package com.velrira.data.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults allow construction with no arguments; query and inD are mutable.
 */
@Keep
data class SR(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("query")
    var query: String? = null,

    @SerializedName("insertDate")
    var inD: Long? = null
) : Serializable
