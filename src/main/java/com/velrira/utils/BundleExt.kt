/*
 * Reads typed Serializable and Parcelable values from a Bundle, picking the getter that suits the
 * running Android version. It also parses Gson JSON into a reified generic type. Callers get null
 * when the key is absent, whichever branch runs.
 */
package com.velrira.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

inline fun <reified T : Serializable> serializable(bundle: Bundle, item: String): T? {
    // API 33 added the typed getter; older versions use the deprecated untyped getter and an
    // unchecked cast.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(item, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getSerializable(item) as T?
    }
}

//use below method to read parcelable objects.
inline fun <reified T : Parcelable> parcelable(bundle: Bundle, item: String): T? {
    // This follows the same split as serializable. From API 33 the class-checked getter is used;
    // before that, the deprecated untyped getter is cast to T.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(item, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable(item) as T?
    }
}

/**
 * An anonymous TypeToken subclass keeps the full generic type, such as List<String>, which
 * T::class alone would erase.
 */
inline fun <reified T> Gson.fromJson(json: String) =
    fromJson<T>(json, object : TypeToken<T>() {}.type)
