/*
 * Wraps readThemeSwitchFirst for callers, such as main-thread code, that must not perform the
 * DataStore read on their own dispatcher.
 */
package com.velrira.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the read on Dispatchers.Default; the caller suspends until a value arrives.
 */
suspend fun readThemeSwitchOnDefault(): Boolean = withContext(Dispatchers.Default) {
    readThemeSwitchFirst()
}
