/*
 * Sets the notification call key on mutable preferences; editNotificationCall calls it inside its
 * edit block.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.storeNotificationCall(value: Boolean) {
	this[IFSDataSource.IS_NOTIFICATION_CALL] = value
}
