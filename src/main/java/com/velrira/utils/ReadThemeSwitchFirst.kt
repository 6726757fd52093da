/*
 * Reads the theme-changed flag once, on whatever dispatcher the caller is already using.
 */
package com.velrira.utils

import kotlinx.coroutines.flow.first

suspend fun readThemeSwitchFirst(): Boolean {
    // first() takes one snapshot and stops collecting; false is the fallback passed.
    return IFSDataSource.dataStore.getValueFlow(IFSDataSource.IS_THEME_CHANGED, false).first()
}
