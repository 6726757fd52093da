/*
 * Reads the saved notification token from DataStore on Dispatchers.Default, suspending until one
 * value is emitted.
 */
package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun readNtfToken(): String = withContext(Dispatchers.Default) {
    // Reads a single snapshot via first(); callers must read again to see token changes.
    IFSDataSource.dataStore.getValueFlow(IFSDataSource.NTF_TOKEN, "").first()
}
