/*
 * Stores app settings in a Preferences DataStore and exposes each one as a plain property on a
 * singleton. init must run once with a Context before any property is used, because every accessor
 * goes through the lateinit dataStore field. Getters read one snapshot of a key and setters run an
 * edit. Both wrap the suspending calls in runBlocking so callers stay synchronous.
 */
package com.velrira.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object IFSDataSource {
    /**
     * The delegate yields one DataStore per process for this file name, whichever Context it is
     * read from. The migration list runs before the first read or write completes.
     */
    private val Context._dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sampingan_data_store",
        produceMigrations = ::sharedPreferencesMigration
    )

    /**
     * Must come before any property access, otherwise the lateinit field throws. Calling it again
     * reassigns the same cached instance.
     */
    fun init(context: Context) {
        dataStore = context._dataStore
    }

    // Carries values over from the legacy SharedPreferences file.
    private fun sharedPreferencesMigration(context: Context) =
        listOf(
            SharedPreferencesMigration(
                context,
                "OCPreferences"
            )
        )

    /**
     * Key names are the stored identity of each value, so renaming one leaves its old value
     * unreachable. A value migrated from the legacy file is only picked up when the name and type
     * match the old entry.
     */
    internal val SELECTED_THEME = intPreferencesKey(name = "selected_theme")
    internal val IS_THEME_CHANGED = booleanPreferencesKey(name = "IS_THEME_CHANGED")
    internal val NTF_TOKEN = stringPreferencesKey(name = "ntf_token")
    internal val NAME_EMAIL = stringPreferencesKey(name = "name_email")
    internal val NOTIFY_COUNT = intPreferencesKey(name = "notification_count")
    internal val IN_APP_DATE = stringPreferencesKey(name = "inApp_date")
    internal val IS_PIN_DEAL = booleanPreferencesKey(name = "IS_PIN_DEAL")
    internal val IS_LAYOUT_GRID = booleanPreferencesKey(name = "IS_LAYOUT_GRID")
    internal val DEAL_PIN = stringPreferencesKey(name = "deal_pin")
    internal val IS_NIGHT_MODE = booleanPreferencesKey(name = "IS_NIGHT_MODE")
    internal val IS_NOTIFICATION_CALL = booleanPreferencesKey(name = "IS_NOTIFICATION_CALL")
    internal val IS_NOTIFICATION_ENABLE = booleanPreferencesKey(name = "IS_NOTIFICATION_ENABLE")

    var theme: Int?
        get() = runBlocking { readTheme() }
        set(value) {
            // The assignment returns only after writeTheme has finished, because runBlocking waits
            // for it.
            runBlocking {
                writeTheme(value)
            }
        }

    var isThemeSwitch: Boolean
        get() = runBlocking { readThemeSwitchOnDefault() }
        set(value) {
            runBlocking {
                setThemeSwitch(value)
            }
        }

    var ntfToken: String
        get() = runBlocking { readNtfToken() }
        set(value) {
            runBlocking {
                writeNtfToken(value)
            }
        }

    var nameEmail: String
        get() = runBlocking { nameEmailRead() }
        set(value) {
            runBlocking {
                setNameEmail(value)
            }
        }

    var notifyCount: Int
        get() = runBlocking { readNotifyCount() }
        set(value) {
            runBlocking {
                writeNotifyCount(value)
            }
        }

    var dealPin : String
        get() = runBlocking {
            withContext(Dispatchers.Default) {
                // first() takes the snapshot current at the time of the call and stops collecting,
                // so the getter never sees later changes.
                dataStore.getValueFlow(DEAL_PIN, "").first()
            }
        }
        set(value) {
            runBlocking {
                withContext(Dispatchers.Default) {
                    // edit suspends until the new value is persisted, so the setter returns only
                    // after the change is stored. A failed write surfaces as an exception thrown
                    // from runBlocking to the caller.
                    dataStore.edit { it[DEAL_PIN] = value }
                }
            }
        }

    var isNightMode: Boolean
        get() = runBlocking { readNightModeOnDefault() }
        set(value) {
            runBlocking {
                setNightModeOnDefault(value)
            }
        }

    var isNotificationCall: Boolean
        get() = runBlocking { readNotificationCallOnDefault() }
        set(value) {
            runBlocking {
                setNotificationCallOnDefault(value)
            }
        }

    // Reads and writes block the caller while the data store work runs on the default dispatcher.
    var isNotificationEnable: Boolean
        get() = runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.getValueFlow(IS_NOTIFICATION_ENABLE, true).first()
            }
        }
        set(value) = runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.edit {
                    it[IS_NOTIFICATION_ENABLE] = value
                }
            }
        }

    var isPinDeal: Boolean
        get() = runBlocking {
            withContext(Dispatchers.Default) {
                // Read the same way as dealPin, taking a single snapshot for IS_PIN_DEAL.
                dataStore.getValueFlow(IS_PIN_DEAL, true).first()
            }
        }
        set(value) = runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.edit {
                    it[IS_PIN_DEAL] = value
                }
            }
        }

    /**
     * Set only by init. It is internal, so code in this module can use it with the keys above
     * directly, for flows or grouped edits that do not block.
     */
    internal lateinit var dataStore: DataStore<Preferences>

}
