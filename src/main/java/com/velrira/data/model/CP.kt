/*
 * Maps the JSON keys CODE, NAME and LINK into a Serializable record.
 */
package com.velrira.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are mutable and default to null, so CP() builds an empty instance.
 */
data class CP(
    @SerializedName("CODE")
    var c: String? = null,
    @SerializedName("NAME")
    var n: String? = null,
    @SerializedName("LINK")
    var l: String? = null,
) : Serializable
