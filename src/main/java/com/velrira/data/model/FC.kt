/*
 * Wraps a response: numeric status code, status text and nested responseData, each null when
 * missing.
 */
package com.velrira.data.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FC(
    @SerializedName("statusCode") val sc: Int?,
    @SerializedName("status") val s: String?,
    @SerializedName("responseData") val data: FCD?
) : Serializable
