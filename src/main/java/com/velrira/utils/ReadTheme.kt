package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

suspend fun readTheme(): Int {
    // Only the first emitted value is read, so later theme changes are not observed.
    return withContext(Dispatchers.Default) {
        // -1 when no theme has been stored yet
        IFSDataSource.dataStore.getValueFlow(IFSDataSource.SELECTED_THEME, -1).first()
    }
}
