/*
 * Stores the boolean under the theme-changed key in an edit buffer.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.MutablePreferences

fun applyThemeSwitch(prefs: MutablePreferences, boolean: Boolean) {
    prefs[IFSDataSource.IS_THEME_CHANGED] = boolean
}
