/*
 * Performs its set-up steps in a fixed order and calls the inherited onCreate last, so startup
 * finds the handler, ANDROID_ID, Firebase and the bind answer already in place.
 */
package com.velrira.utils

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric (the host) runs this in place of IFSApplication and does what Android does before
 * Application.onCreate: the device has an ANDROID_ID, firebase-common's FirebaseInitProvider
 * initialises Firebase, the sessions service that Crashlytics binds to answers the bind, and an
 * uncaught exception is logged by the runtime's default handler (without one, Crashlytics ends
 * the whole test JVM with System.exit). Each test is a new process, so the static single-click
 * counter starts at 0 as it does in one.
 */
class TestIFSApplication : IFSApplication() {
    override fun onCreate() {
        Utils.clickCount = 0
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("FATAL EXCEPTION: ${thread.name}"); e.printStackTrace() }
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        FirebaseApp.initializeApp(this)
        @Suppress("UNCHECKED_CAST")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val component = ComponentName(this, sessions)
        // Creates the service under Robolectric and keeps the binder its onBind returns for that
        // component.
        val binder = Robolectric.buildService(sessions).create().get().onBind(Intent().setComponent(component))
        // Registers that binder, so a bindService to the component is answered with it.
        shadowOf(this).setComponentNameAndServiceForBindService(component, binder)
        super.onCreate()
    }
}
