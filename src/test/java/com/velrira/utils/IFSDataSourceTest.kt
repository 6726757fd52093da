/*
 * Checks that every IFSDataSource preference reads its default from an empty DataStore and then
 * returns each value written to it. The store is cleared before the defaults are read and again at
 * the end, so the values written here do not reach other tests that use the same store.
 */
package com.velrira.utils

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IFSDataSourceTest {
    @Test
    fun keepsWhatIsWrittenWithDefaults() {
        IFSDataSource.init(RuntimeEnvironment.getApplication())
        // Clearing first makes the reads below see defaults, not values left by an earlier run.
        runBlocking { IFSDataSource.dataStore.edit { it.clear() } }

        // Defaults are -1 for theme, empty strings, 0 for the count, and true only for isPinDeal,
        // isLayoutGrid and isNotificationEnable.
        assertEquals(-1, IFSDataSource.theme)
        assertFalse(IFSDataSource.isThemeSwitch)
        assertEquals("", IFSDataSource.ntfToken)
        assertEquals("", IFSDataSource.nameEmail)
        assertEquals(0, IFSDataSource.notifyCount)
        assertEquals("", IFSDataSource.inAppDate)
        assertTrue(IFSDataSource.isPinDeal)
        assertTrue(IFSDataSource.isLayoutGrid)
        assertEquals("", IFSDataSource.dealPin)
        assertFalse(IFSDataSource.isNightMode)
        assertFalse(IFSDataSource.isNotificationCall)
        assertTrue(IFSDataSource.isNotificationEnable)

        // Each written value differs from its default, so a setter that stores nothing fails the
        // read-back below.
        IFSDataSource.theme = 7
        IFSDataSource.isThemeSwitch = true
        IFSDataSource.ntfToken = "tok"
        IFSDataSource.nameEmail = "Ann,ann@example.com"
        IFSDataSource.notifyCount = 3
        IFSDataSource.inAppDate = "1700000000000"
        IFSDataSource.isPinDeal = false
        IFSDataSource.isLayoutGrid = false
        IFSDataSource.dealPin = "[{\"ID\":1}]"
        IFSDataSource.isNightMode = true
        IFSDataSource.isNotificationCall = true
        IFSDataSource.isNotificationEnable = false

        // The read-back must match exactly, so text containing commas or JSON comes back verbatim.
        assertEquals(7, IFSDataSource.theme)
        assertTrue(IFSDataSource.isThemeSwitch)
        assertEquals("tok", IFSDataSource.ntfToken)
        assertEquals("Ann,ann@example.com", IFSDataSource.nameEmail)
        assertEquals(3, IFSDataSource.notifyCount)
        assertEquals("1700000000000", IFSDataSource.inAppDate)
        assertFalse(IFSDataSource.isPinDeal)
        assertFalse(IFSDataSource.isLayoutGrid)
        assertEquals("[{\"ID\":1}]", IFSDataSource.dealPin)
        assertTrue(IFSDataSource.isNightMode)
        assertTrue(IFSDataSource.isNotificationCall)
        assertFalse(IFSDataSource.isNotificationEnable)
        runBlocking { IFSDataSource.dataStore.edit { it.clear() } }
    }
}
