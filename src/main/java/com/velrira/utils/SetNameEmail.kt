/*
 * Saves the name-email string, switching to the default dispatcher first.
 */
package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setNameEmail(string: String) {
    withContext(Dispatchers.Default) {
        setNameEmailStored(string)
    }
}
