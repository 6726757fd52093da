/*
 * Stores the string under the name-email key in an edit buffer.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.MutablePreferences

fun applyNameEmail(prefs: MutablePreferences, string: String) {
    prefs[IFSDataSource.NAME_EMAIL] = string
}
