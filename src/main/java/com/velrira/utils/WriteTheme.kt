/*
 * Saves the chosen theme id to IFSDataSource's data store off the main thread.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeTheme(value: Int?) {
    withContext(Dispatchers.Default) {
        IFSDataSource.dataStore.edit {
            // Null becomes -1, the same value readTheme returns when nothing is stored.
            it[IFSDataSource.SELECTED_THEME] = value ?: -1
        }
    }
}
