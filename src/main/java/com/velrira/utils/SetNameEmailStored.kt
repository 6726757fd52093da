/*
 * Commits the name-email string in one data store edit via applyNameEmail.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit

suspend fun setNameEmailStored(string: String) {
    IFSDataSource.dataStore.edit {
        applyNameEmail(it, string)
    }
}
