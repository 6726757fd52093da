/*
 * Gson-mapped product record with title, image URL, discount and original prices, discount
 * percentage, brand and a date.
 */
package com.velrira.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Prices and the percentage stay strings, so arithmetic needs parsing; date is the only var, so
 * callers can restamp it.
 */
data class NH(
    @SerializedName("nid") val nid: Long,
    @SerializedName("ID") val id: String,
    @SerializedName("TITLE") val title: String?,
    @SerializedName("ImageURL") val imageUrl: String?,
    @SerializedName("DISCOUNT_PRICE") val discountPrice: String?,
    @SerializedName("DISCOUNT_PERCENTAGE") val discountPercentage: String?,
    @SerializedName("ORIGNAL_PRICE") val originalPrice: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("date") var date: Long,
) : Serializable
