/*
 * Checks text against Android's built-in email pattern; matches() requires the whole string to fit
 * it.
 */
package com.velrira.utils

import android.util.Patterns

object Validation {

    fun isValidMail(text: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
}
