/*
 * Commits the theme-switch flag in one data store edit via applyThemeSwitch.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit

suspend fun setThemeSwitchStored(boolean: Boolean) {
    IFSDataSource.dataStore.edit {
        applyThemeSwitch(it, boolean)
    }
}
