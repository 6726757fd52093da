/*
 * Exposes the grid-layout flag kept in IFSDataSource's preferences store as a plain Boolean
 * property, read from its value flow and written through an edit transaction.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Reads and writes block the calling thread until the data store is done.
var IFSDataSource.isLayoutGrid: Boolean
    get() = runBlocking {
        withContext(Dispatchers.Default) {
            // first() takes a single value and cancels the flow, so the getter never keeps
            // listening; true is passed to getValueFlow as the default.
            IFSDataSource.dataStore.getValueFlow(IFSDataSource.IS_LAYOUT_GRID, true).first()
        }
    }
    set(value) {
        runBlocking<Unit> {
            withContext(Dispatchers.Default) {
                IFSDataSource.dataStore.edit { it[IFSDataSource.IS_LAYOUT_GRID] = value }
            }
        }
    }
