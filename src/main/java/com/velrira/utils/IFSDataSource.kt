package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object IFSDataSource {
    // Reads and writes block the caller while the data store work runs on the default dispatcher.
    var isNotificationEnable: Boolean
        get() = runBlocking {
            withContext(Dispatchers.Default) {
                // first() takes a single emission and cancels the flow, so each read returns a
                // snapshot and does not follow later changes.
                dataStore.getValueFlow(IS_NOTIFICATION_ENABLE, true).first()
            }
        }
        set(value) = runBlocking {
            withContext(Dispatchers.Default) {
                // edit suspends until the change is persisted, so a read after the setter returns
                // sees the new value.
                dataStore.edit {
                    it[IS_NOTIFICATION_ENABLE] = value
                }
            }
        }

    var isPinDeal: Boolean
        get() = runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.getValueFlow(IS_PIN_DEAL, true).first()
            }
        }
        set(value) = runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.edit {
                    it[IS_PIN_DEAL] = value
                }
            }
        }
}
