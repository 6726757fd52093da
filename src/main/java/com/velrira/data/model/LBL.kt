/*
 * Serializable label text with foreground and background colours, read from upper-case JSON keys.
 */
package com.velrira.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Null defaults give it a no-argument constructor.
 */
data class LBL(
    @SerializedName("TEXT") var t: String? = null,
    @SerializedName("FORECOLOR") var fc: String? = null,
    @SerializedName("BACKCOLOR") var bc: String? = null
) : Serializable
