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
     * The delegate yields one store per process for this file name. Renaming the file would start
     * from an empty store and re-run the migration.
     */
    private val Context._dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sampingan_data_store",
        produceMigrations = ::sharedPreferencesMigration
    )

    /**
     * Must run before any property below is read or written, because until then the lateinit store
     * is unset and access throws.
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
     * Each name is the on-disk key and must keep its type. A renamed key loses its stored value,
     * and a type change breaks reads of existing data.
     */
    private val SELECTED_THEME = intPreferencesKey(name = "selected_theme")
    private val IS_THEME_CHANGED = booleanPreferencesKey(name = "IS_THEME_CHANGED")
    private val NTF_TOKEN = stringPreferencesKey(name = "ntf_token")
    private val NAME_EMAIL = stringPreferencesKey(name = "name_email")
    private val NOTIFY_COUNT = intPreferencesKey(name = "notification_count")
    private val IN_APP_DATE = stringPreferencesKey(name = "inApp_date")
    private val IS_PIN_DEAL = booleanPreferencesKey(name = "IS_PIN_DEAL")
    private val IS_LAYOUT_GRID = booleanPreferencesKey(name = "IS_LAYOUT_GRID")
    private val DEAL_PIN = stringPreferencesKey(name = "deal_pin")
    private val IS_NIGHT_MODE = booleanPreferencesKey(name = "IS_NIGHT_MODE")
    private val IS_NOTIFICATION_CALL = booleanPreferencesKey(name = "IS_NOTIFICATION_CALL")
    private val IS_NOTIFICATION_ENABLE = booleanPreferencesKey(name = "IS_NOTIFICATION_ENABLE")

    /**
     * Never returns null. A missing value reads as -1, and a null assignment is stored as -1, so
     * the two cannot be told apart.
     */
    var theme: Int?
        get() = runBlocking { dataStore.data.first()[SELECTED_THEME] ?: -1 }
        set(value) {
            // Blocks the calling thread until the write has been persisted.
            runBlocking {
                // edit applies the change atomically and suspends until it is on disk.
                dataStore.edit { preferences ->
                    preferences[SELECTED_THEME] = value ?: -1
                }
            }
        }

    var isThemeSwitch: Boolean
        get() = runBlocking { getValueFlow(dataStore, IS_THEME_CHANGED, false).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IS_THEME_CHANGED] = value
                }
            }
        }

    var ntfToken: String
        get() = runBlocking { getValueFlow(dataStore, NTF_TOKEN).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[NTF_TOKEN] = value
                }
            }
        }

    var nameEmail: String
        get() = runBlocking { getValueFlow(dataStore, NAME_EMAIL,"").first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[NAME_EMAIL] = value
                }
            }
        }

    var notifyCount: Int
        get() = runBlocking { getValueFlow(dataStore, NOTIFY_COUNT).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[NOTIFY_COUNT] = value
                }
            }
        }

    var inAppDate: String
        get() = runBlocking { getValueFlow(dataStore, IN_APP_DATE).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IN_APP_DATE] = value
                }
            }
        }

    var isPinDeal: Boolean
        get() = runBlocking { getValueFlow(dataStore, IS_PIN_DEAL).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IS_PIN_DEAL] = value
                }
            }
        }

    var isLayoutGrid: Boolean
        get() = runBlocking { getValueFlow(dataStore, IS_LAYOUT_GRID).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IS_LAYOUT_GRID] = value
                }
            }
        }

    var dealPin : String
        get() = runBlocking {
            // Moves the read onto the Default pool, but runBlocking still holds the caller until
            // it finishes.
            withContext(Dispatchers.Default) {
                getValueFlow(dataStore, DEAL_PIN, "").first()
            }
        }
        set(value) {
            runBlocking {
                withContext(Dispatchers.Default) {
                    dataStore.edit { it[DEAL_PIN] = value }
                }
            }
        }

    var isNightMode: Boolean
        get() = runBlocking { getValueFlow(dataStore, IS_NIGHT_MODE, false).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IS_NIGHT_MODE] = value
                }
            }
        }

    var isNotificationCall: Boolean
        get() = runBlocking { getValueFlow(dataStore, IS_NOTIFICATION_CALL, false).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IS_NOTIFICATION_CALL] = value
                }
            }
        }

    var isNotificationEnable: Boolean
        get() = runBlocking { getValueFlow(dataStore, IS_NOTIFICATION_ENABLE, false).first() }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[IS_NOTIFICATION_ENABLE] = value
                }
            }
        }

    /**
     * Set only by init. It is reassigned on every call, but always to the same per-process store.
     */
    private lateinit var dataStore: DataStore<Preferences>

}
