/*
 * Sets the night mode key on mutable preferences; editNightMode calls it inside its edit block.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.storeNightMode(value: Boolean) {
    this[IFSDataSource.IS_NIGHT_MODE] = value
}
