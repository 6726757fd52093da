/*
 * Writes the notification call flag to the data store in one atomic edit transaction.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit

suspend fun editNotificationCall(value: Boolean) {
	IFSDataSource.dataStore.edit {
		it.storeNotificationCall(value)
	}
}
