/*
 * Switches to the Default dispatcher, then writes the night mode flag through editNightMode.
 */
package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setNightModeOnDefault(value: Boolean) {
    withContext(Dispatchers.Default) {
        editNightMode(value)
    }
}
