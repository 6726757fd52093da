/*
 * Saves the notification count under NOTIFY_COUNT, the key readNotifyCount reads, with the write
 * done on Dispatchers.Default.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun writeNotifyCount(value: Int): Unit = withContext(Dispatchers.Default) {
    // edit is atomic and returns after persisting; the count is overwritten, not incremented.
    IFSDataSource.dataStore.edit { preferences ->
        preferences[IFSDataSource.NOTIFY_COUNT] = value
    }
}
