/*
 * Gson-mapped response envelope carrying message, status, token and an untyped resultObj list.
 */
package com.velrira.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * resultObj elements are untyped, so callers must cast each one.
 */
data class GR(
    @SerializedName("message")
    val m: String?,

    @SerializedName("status")
    val s: String?,

    @SerializedName("token")
    val t: String?,

    @SerializedName("resultObj")
    val r: List<Any?>?
) : Serializable
