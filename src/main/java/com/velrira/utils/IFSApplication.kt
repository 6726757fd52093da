/*
 * Sets up process-wide state when the app starts. onCreate sets each name in
 * Constants.ONE_TIME_API_LIST to false in the shared apiCallKey map, initializes IFSDataSource
 * with this context, and forces light mode. It then turns on Firebase messaging auto-init,
 * Crashlytics collection and Analytics collection, using the device id from Utils as the analytics
 * user id.
 */
package com.velrira.utils

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

open class IFSApplication : Application() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * Mutable and shared across the process through the companion; entries persist until the
         * process ends.
         */
        var apiCallKey = HashMap<String, Boolean>()
    }

    override fun onCreate() {
        super.onCreate()

        resetOneTimeApiValue()

        IFSDataSource.init(this)
        // start in light mode by default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        FirebaseMessaging.getInstance().apply {
            isAutoInitEnabled = true
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // make sure the Crashlytics instance is created
        Firebase.crashlytics
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setUserId(Utils.getDeviceId(this@IFSApplication))
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns
     * firebaseAnalytics.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    private fun resetOneTimeApiValue() {
        try {
            for (item in Constants.ONE_TIME_API_LIST)
                apiCallKey[item] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
