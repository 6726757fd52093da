/*
 * Wraps a JSON object whose data array Gson turns into COM entries.
 */
package com.velrira.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data stays null when the key is absent.
 */
data class COMR(
    @SerializedName("data")
    val data: List<COM>? = null
): Serializable
