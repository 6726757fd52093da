/*
 * Reads the night mode flag once by taking the flow's first emission, with false passed as the
 * default.
 */
package com.velrira.utils

import kotlinx.coroutines.flow.first

suspend fun readNightModeFirst() =
    IFSDataSource.dataStore.getValueFlow(IFSDataSource.IS_NIGHT_MODE, false).first()
