/*
 * Maps a JSON item's UID, ID, TITLE and thumb keys into a Serializable record.
 */
package com.velrira.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * uid is a non-nullable Int, while id, t and img may be null.
 */
data class CM(
    @SerializedName("UID")
    val uid: Int,
    @SerializedName("ID")
    val id: Int?,
    @SerializedName("TITLE")
    val t: String?,
    @SerializedName("thumb")
    val img: String?
): Serializable
