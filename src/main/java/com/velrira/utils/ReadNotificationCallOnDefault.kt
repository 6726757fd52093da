/*
 * Runs the one-shot notification call read on the Default dispatcher and suspends the caller until
 * it returns.
 */
package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readNotificationCallOnDefault() = withContext(Dispatchers.Default) {
	readNotificationCallFirst()
}
