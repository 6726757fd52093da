/*
 * Suspends until the name-email value flow emits once, then returns that value.
 */
package com.velrira.utils

import kotlinx.coroutines.flow.first

suspend fun nameEmailValue(): String {
    return IFSDataSource.dataStore.getValueFlow(IFSDataSource.NAME_EMAIL, "").first()
}
