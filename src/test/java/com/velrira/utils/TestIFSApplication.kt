package com.velrira.utils

import android.provider.Settings
import com.google.firebase.FirebaseApp

/**
 * Robolectric (the host) runs this in place of IFSApplication. On a device firebase-common's
 * FirebaseInitProvider initialises Firebase before Application.onCreate; Robolectric runs no
 * content provider first, so the host does that one step here, and gives the device its
 * ANDROID_ID as a device has one.
 */
class TestIFSApplication : IFSApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
