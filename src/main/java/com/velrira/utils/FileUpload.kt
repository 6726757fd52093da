/*
 * Launches other apps: a viewer for a URL, and a chooser for sharing plain text. Failures, such as
 * no installed app being able to handle the intent, are caught and only printed.
 */
package com.velrira.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object FileUpload {

    fun goBrowse(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareContent(activity: Activity, text: String, subject: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // createChooser shows the app picker every time instead of going to a remembered
            // default app.
            activity.startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
