/*
 * Saves the notification token under NTF_TOKEN, the key readNtfToken reads back, with the write
 * done on Dispatchers.Default.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun writeNtfToken(value: String): Unit = withContext(Dispatchers.Default) {
    // edit is atomic and returns only after DataStore has persisted the new token.
    IFSDataSource.dataStore.edit { preferences ->
        preferences[IFSDataSource.NTF_TOKEN] = value
    }
}
