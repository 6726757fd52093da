/*
 * Sets the app-wide AppCompat night mode on or off and reports whether a given context's
 * configuration is currently in night mode.
 */
package com.velrira.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {

    /**
     * Delegates to apply, so it also returns the same context.
     */
    fun onAttach(context: Context, isEnabled: Boolean) = apply(context, isEnabled)
    fun apply(context: Context, enabled: Boolean): Context {

        val mode = if (enabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO

        // Any exception from setting the mode is printed and swallowed, so the caller still gets
        // the context back.
        try{
            AppCompatDelegate.setDefaultNightMode(mode)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
        return context
    }

    fun isEnabled(context: Context): Boolean {
        // Only the night bits of uiMode are compared, so an undefined night setting reads as
        // false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
