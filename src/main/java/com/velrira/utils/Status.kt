/*
 * Three request states, each serialized to JSON under its own name.
 */
package com.velrira.utils

import com.google.gson.annotations.SerializedName

enum class Status{
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("ERROR")
    ERROR,
    @SerializedName("LOADING")
    LOADING
}
