/*
 * Reads one preference key from a DataStore as a flow, substituting the default when the key is
 * missing.
 */
package com.velrira.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal fun <T> DataStore<Preferences>.getValueFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
    return data.catch {e ->
        if (e is IOException) {
            // On an IOException, empty preferences are emitted so the default appears instead of
            // the flow ending.
            emit(emptyPreferences())
        } else {
            throw e
        }
    }.map { preferences ->
        preferences[key] ?: defaultValue!!
    }
}
