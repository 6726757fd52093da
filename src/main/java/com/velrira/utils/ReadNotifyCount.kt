/*
 * Reads the saved notification count from DataStore off the caller's thread, passing 0 as the
 * fallback.
 */
package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun readNotifyCount(): Int = withContext(Dispatchers.Default) {
    // first() takes one snapshot and stops collecting, so later updates are not seen.
    IFSDataSource.dataStore.getValueFlow(IFSDataSource.NOTIFY_COUNT, 0).first()
}
