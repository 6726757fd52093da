/*
 * Carries the message text from responseData; it is null when the key is absent.
 */
package com.velrira.data.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FCD(
    @SerializedName("message") val m: String?
) : Serializable
