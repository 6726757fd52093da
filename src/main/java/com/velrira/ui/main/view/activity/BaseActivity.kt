/*
 * The shared base for the app's activities: it applies the theme and night mode stored in
 * IFSDataSource, and it turns on edge-to-edge display when a subclass asks for it.
 */
package com.velrira.ui.main.view.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.velrira.utils.IFSDataSource

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and night mode are set before super.onCreate so the first inflation already uses
        // them. A null theme or -1 keeps the theme the activity already has.
        val theme = IFSDataSource.theme
        if (theme != null && theme != -1) {
            setTheme(theme)
        }
        AppCompatDelegate.setDefaultNightMode(
            if (IFSDataSource.isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        if (shouldEnableEdgeToEdge()) {
            enableEdgeToEdge()
        }
    }

    open fun shouldEnableEdgeToEdge(): Boolean {
        return false
    }

    /**
     * The stored theme is picked up by the onCreate of the recreated activity.
     */
    fun switchTheme(theme: Int) {
        IFSDataSource.theme = theme
        recreate()
    }
}
