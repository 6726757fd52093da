/*
 * Carries one entry's name, content and date from JSON as nullable strings, and is Serializable
 * for Java serialization.
 */
package com.velrira.data.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class COM(
    @SerializedName("name")
    val n: String?,
    @SerializedName("content")
    val c: String?,
    @SerializedName("date")
    val d: String?,
): Serializable
