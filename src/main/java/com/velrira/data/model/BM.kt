/*
 * Holds one record that Gson reads from JSON with upper-case keys such as TITLE, LINK, PRICE and
 * STORE, mapping each key onto a short-named field.
 */
package com.velrira.data.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and MRP and PRICE stay as text, so they must be parsed before any
 * arithmetic.
 */
@Keep
data class BM(
    @SerializedName("ID") val id: Int?,
    @SerializedName("TITLE") val t: String?,
    @SerializedName("LINK") val l: String?,
    @SerializedName("CREATED") val c: String?,
    @SerializedName("BANNER_IMAGE") val bi: String?,
    @SerializedName("DESCRIPTION") val d: String?,
    @SerializedName("TYPE") val ty: String?,
    @SerializedName("MRP") val mrp: String?,
    @SerializedName("PRICE") val pr: String?,
    @SerializedName("STORE") val s: String?,
    @SerializedName("MODIFIED") val mod: String?
)
