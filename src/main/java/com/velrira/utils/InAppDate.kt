package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Reads and writes block the calling thread until the data store is done.
var IFSDataSource.inAppDate: String
    get() = runBlocking {
        withContext(Dispatchers.Default) {
            // first() takes one current value and stops collecting, so every get reads afresh.
            IFSDataSource.dataStore.getValueFlow(IFSDataSource.IN_APP_DATE, "").first()
        }
    }
    set(value) {
        runBlocking<Unit> {
            withContext(Dispatchers.Default) {
                // edit returns once the change is stored, so the next get sees it.
                IFSDataSource.dataStore.edit { it[IFSDataSource.IN_APP_DATE] = value }
            }
        }
    }
