/*
 * Shared helpers for the app's screens, all held in a companion object so they are called without
 * an instance. They cover timestamps and date text, a 500 ms single-click guard, network-aware
 * error text, custom toasts, analytics events, and fragment and bottom-sheet navigation. State is
 * kept in companion fields: one progress dialog and one API error dialog at a time, plus the click
 * counter and its reset task. Each show call first dismisses the dialog already held in the same
 * field, and the matching dismiss or query method reads that field.
 */
package com.velrira.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.velrira.R
import com.velrira.ui.main.view.dialog.APIErrorDialog
import com.velrira.utils.callBack.OnRetry

import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class Utils {

    companion object {

        /**
         * The single progress dialog shared by both alertDialog overloads and alertDialogDismiss;
         * it is nulled whenever it is dismissed through them.
         */
        var alertDialog: AlertDialog? = null
        /**
         * Clicks counted since the last reset; isSingleClick treats only the first one as
         * accepted.
         */
        var clickCount = 0
        /**
         * Created lazily once and reused, so every reset posted by isSingleClick runs the same
         * Runnable that sets clickCount back to 0.
         */
        var clickReset: Runnable? = null


        /**
         * Error dialog last shown by showErrorAftRes; dismissAPIErrorD and isOpenErrorDialog read
         * it.
         */
        private var apiErrorDialog: APIErrorDialog? = null

        /**
         * Rotates the current epoch-millisecond string, e.g. "1234567890123" becomes "23" +
         * "345678901" + "12" = "2334567890112". If the substring steps throw, the catch returns
         * the unrotated string.
         */
        fun getTimeStamp(): String? {
            var timestamp: String? = null
            try {
                timestamp = Calendar.getInstance().timeInMillis.toString()
                // Moves the last two digits to the front and the first two digits to the end
                val lq = timestamp.substring(timestamp.length - 2)
                val mid = timestamp.substring(2, timestamp.length - 2)
                val iq = timestamp.substring(0, 2)
                timestamp = lq + mid + iq
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return timestamp
        }

        /**
         * Reparses dateStr from the input pattern into the output pattern, both in the default
         * locale. Returns null when dateStr does not match input, since the ParseException is
         * caught before str is set.
         */
        fun parseDate(dateStr: String, input: String, output: String): String? {
            val inputFormat = SimpleDateFormat(input)
            val outputFormat = SimpleDateFormat(output)
            var date: Date? = null
            var str: String? = null
            try {
                date = inputFormat.parse(dateStr)
                str = outputFormat.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return str
        }

        /**
         * Formats epoch milliseconds with the given pattern in the default time zone and locale.
         */
        fun convertLongToDate(dateTime: Long, format: String): String? {
            val outputFormat = SimpleDateFormat(format)
            try {
                return outputFormat.format(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }


        /**
         * Returns true only for the first call in a window. That call schedules clickCount back to
         * 0 after 500 ms. Calls before the reset raise the count past 1 and return false, so rapid
         * double taps run an action once.
         */
        fun isSingleClick(): Boolean {
            clickCount++
            if (clickReset == null) {
                clickReset = Runnable { clickCount = 0 }
            }

            return if (clickCount == 1) {
                val handler = Handler()
                handler.postDelayed(clickReset!!, 500) // 500 ms delay
                true
            } else {
                false
            }
        }


        /**
         * Maps a failure message to user text: "No Internet" when msg is exactly "NO_INTERNET" or
         * no active connected network is found, otherwise msg unchanged.
         */
        fun showErrorBefRes(context: Context, msg: String?): String? {
            try {
                if ((!TextUtils.isEmpty(msg) && msg == "NO_INTERNET") || !isNetworkConnected(context)) {
                    return "No Internet"
                } else
                    return msg
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Starts as true, so if the connectivity lookup throws, the device is reported as
         * connected. It reports false only when there is no active network or that network is not
         * connected.
         */
        private fun isNetworkConnected(context: Context): Boolean {
            var isNetworkConnected = true
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if ((connectivityManager.activeNetworkInfo != null) && connectivityManager.activeNetworkInfo!!.isConnected) return isNetworkConnected
                isNetworkConnected = false
            } catch (e: Exception) {
            }
            return isNetworkConnected
        }


        /**
         * Shows msg in the same top-aligned custom toast as showToast; exceptionMessage is not
         * shown. context must be an Activity, because the cast is outside any try.
         */
        fun showExceptionMessage(context: Context, msg: String, exceptionMessage: String?) {
            if ((context as Activity).isDestroyed || context.isFinishing) return
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.custom_toast, null)

            val textView: TextView =layout.findViewById<TextView>(R.id.tv_message)
            textView.text = msg
            toast.view = layout
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }

        /**
         * Inflates R.layout.custom_toast, puts msg in tv_message and shows it at the top of the
         * screen for the short duration. Returns silently if the Activity is finishing or
         * destroyed.
         */
        fun showToast(context: Context, msg: String) {
            if ((context as Activity).isDestroyed || context.isFinishing) return
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.custom_toast, null)

            val textView: TextView =layout.findViewById<TextView>(R.id.tv_message)
            textView.text = msg
            toast.view = layout
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }

        /**
         * Logs an analytics event named key with value under "item_name". Returns before logging
         * on a null or empty key. The application context must be an IFSApplication, and a failure
         * here is not caught.
         */
        fun callFirebase(context: Context, key: String?, value: String?) {
            if (TextUtils.isEmpty(key)) return
            val mFirebaseAnalytics: FirebaseAnalytics =
                (context.applicationContext as IFSApplication).getFirebaseAnalytics()
            val params = Bundle()
            params.putString("item_name", value)
            mFirebaseAnalytics.logEvent(key!!, params)
        }

        /**
         * Like callFirebase, but the bundle stores value under a key equal to value itself, and
         * any exception is printed instead of thrown.
         */
        fun callEvents(context: Context, key: String?, value: String?) {
            try {
                if (TextUtils.isEmpty(key)) return
                val mFirebaseAnalytics: FirebaseAnalytics =
                    (context.applicationContext as IFSApplication).getFirebaseAnalytics()
                val params = Bundle()
                params.putString(value, value)
                mFirebaseAnalytics.logEvent(key!!, params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Replaces any API error dialog still showing with a new APIErrorDialog built from these
         * arguments and keeps it in apiErrorDialog. Failures in either the dismiss step or the
         * show step are printed and not rethrown.
         */
        fun showErrorAftRes(
            activity: FragmentActivity,
            topMsg: String?,
            msg: String?,
            btnRight: String?,
            btnLeft: String?,
            action: String?,
            image: Int?,
            onRetry: OnRetry?, apiType: Int?
        ) {
            try {
                dismissAPIErrorD(activity as? Activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try
            {
                apiErrorDialog = APIErrorDialog(activity as Activity, topMsg, msg, btnLeft, btnRight, action, image, onRetry, apiType)

                if (apiErrorDialog != null) apiErrorDialog!!.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * In both branches a showing dialog is dismissed and the field cleared, whatever the
         * Activity's state. A dialog that is held but not showing keeps its reference.
         */
        private fun dismissAPIErrorD(activity: Activity?) {
            try
            {
                if (activity != null && !activity.isDestroyed && !activity.isFinishing
                    && apiErrorDialog != null && apiErrorDialog?.isShowing!!
                ) {
                    apiErrorDialog?.dismiss()
                    apiErrorDialog = null
                } else if (apiErrorDialog != null && apiErrorDialog?.isShowing!!) {
                    apiErrorDialog?.dismiss()
                    apiErrorDialog = null
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        /**
         * True only while the dialog stored by showErrorAftRes exists and is on screen.
         */
        fun isOpenErrorDialog(): Boolean {
            if (apiErrorDialog != null && apiErrorDialog!!.isShowing()) {
                return true
            }
            return false
        }


        /**
         * SHOW_IMPLICIT requests the keyboard for view only as an implicit request, which the
         * input method may decline.
         */
        fun showKeyPad(activity: FragmentActivity, view: View) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Does not close the keyboard: it sets the window so the layout is not resized or panned
         * when the keyboard appears.
         */
        fun hideKeyPadFr(activity: Activity?) {
            try {
                if (activity?.window != null)
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Hides the soft keyboard
         */
        fun hideSoftKeyboard(activity: FragmentActivity?) {
            // Hides the keyboard using the window token of the currently focused view; with no
            // focused view nothing is hidden.
            try {
                if (activity == null) return
                val view = activity.currentFocus
                if (view != null) {
                    ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(view.getWindowToken(), 0)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows a progress dialog built from R.layout.progress_dialog_n, cancelable per isCan. A
         * showing dialog is dismissed first only while the Activity is alive, yet the field is
         * overwritten either way.
         */
        fun alertDialog(context: Context, isCan: Boolean) {
            try {
                if (alertDialog != null && alertDialog!!.isShowing() && !(context as Activity).isFinishing() &&
                    !context.isDestroyed()
                ) {
                    if (alertDialog != null) {
                        alertDialog!!.dismiss()
                        alertDialog = null
                    }
                }
                val alertDialogBuilder = AlertDialog.Builder(context)
                alertDialogBuilder.setCancelable(isCan)
                alertDialogBuilder.setView(R.layout.progress_dialog_n)
                alertDialog = alertDialogBuilder.create()
                if (alertDialog != null) alertDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same flow as the two-argument overload, but uses R.layout.progress_dialog. The
         * tv_message lookup runs after show(), and the text is set only for a non-empty msg when
         * the view is found; otherwise the layout's own text stays.
         */
        fun alertDialog(context: Context, isCan: Boolean, msg: String?) {
            try {
                if (alertDialog != null && alertDialog!!.isShowing() && !(context as Activity).isFinishing() &&
                    !context.isDestroyed()
                ) {
                    if (alertDialog != null) {
                        alertDialog!!.dismiss()
                        alertDialog = null
                    }
                }
                val alertDialogBuilder = AlertDialog.Builder(context)
                alertDialogBuilder.setCancelable(isCan)
                alertDialogBuilder.setView(R.layout.progress_dialog)
                alertDialog = alertDialogBuilder.create()
                if (alertDialog != null) alertDialog!!.show()
                val dialog =  alertDialog?.findViewById<TextView>(R.id.tv_message)
                if (!TextUtils.isEmpty(msg) && dialog != null) dialog.text = msg
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Dismisses and clears the shared progress dialog if it is showing; otherwise it leaves
         * the field as it is.
         */
        fun alertDialogDismiss() {
            try {
                if (alertDialog != null && alertDialog!!.isShowing()) {
                    if (alertDialog != null) {
                        alertDialog!!.dismiss()
                        alertDialog = null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds a two-layer window background. The first layer has no color set. The white second
         * layer is inset from the top by the full display height, so white shows only below the
         * display area, where the navigation bar is. Below API 23 the inset is skipped and the
         * white layer fills the window.
         */
        fun setWhiteNavigationBar(dialog: Dialog) {
            try {
                val window = dialog.window
                if (window != null) {
                    val dm = DisplayMetrics()
                    window.windowManager.defaultDisplay.getMetrics(dm)
                    val background = GradientDrawable()
                    val backgroundInsetBottom = GradientDrawable()
                    backgroundInsetBottom.shape = GradientDrawable.RECTANGLE
                    backgroundInsetBottom.setColor(Color.WHITE)
                    val layers = arrayOf<Drawable>(background, backgroundInsetBottom)
                    val windowBackground = LayerDrawable(layers)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) windowBackground.setLayerInsetTop(
                        1,
                        dm.heightPixels
                    )
                    window.setBackgroundDrawable(windowBackground)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Attaches bundle as arguments and applies CustomBottomSheetDialogTheme before show(),
         * then returns the same sheet instance so the caller can dismiss it later.
         */
        fun showBottomSheet(context: FragmentActivity, sheet: BottomSheetDialogFragment,  bundle: Bundle, tag: String): BottomSheetDialogFragment {
            sheet.arguments = bundle
            sheet.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            sheet.show(context.supportFragmentManager, tag)
            return sheet
        }


        /**
         * Reads the Settings.Secure.ANDROID_ID value for this device and app signing key.
         */
        fun getDeviceId(context: Context): String
        {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * Returns true when either time is missing or when at least 12 hours (43200000 ms)
         * separate them. Both values must be in milliseconds, and a negative difference returns
         * false.
         */
        fun get12HRDiff(currentDate: Long?, oldDate: Long?): Boolean {
            if (currentDate == null || oldDate == null) return true
            val timeDifference = currentDate - oldDate
            // 12 hours in milliseconds
            return timeDifference >= 43200000L
        }


        /**
         * Uses whole minutes and checks the largest unit first: months of 30 days (43200 min),
         * days (1440), hours (60), minutes. For example, 90 min gives 90/1440 = 0 and 90/60 = 1,
         * so "1 Hr ago", while 3000 min gives 3000/1440 = 2, so "2 Days ago". Under a minute it
         * reports seconds, e.g. 45000 ms gives "45 Sec ago". An exception yields "".
         */
        fun getDateDifference(
            date: Date, currentDate: Date,
        ): String {
            return try {
                val diffInMillisec = currentDate.time - date.time
                val diffInMin = diffInMillisec / (60 * 1000)
                if (diffInMin / 43200 > 0) "${diffInMin / 43200} Mo. ago"
                else if (diffInMin / 1440 > 0) "${if (diffInMin / 1440 < 2) "${diffInMin / 1440} Day ago" else "${diffInMin / 1440} Days ago"}"
                else if (diffInMin / 60 > 0) "${if (diffInMin / 60 < 2) "${diffInMin / 60} Hr ago" else "${diffInMin / 60} Hrs ago"}"
                else if (diffInMin > 0) "${if (diffInMin < 2) "${diffInMin} Min ago" else "${diffInMin} Mins ago"}"
                else if ((TimeUnit.MILLISECONDS.toSeconds(currentDate.time - date.time)).toString().length >= 3) "${(TimeUnit.MILLISECONDS.toSeconds(currentDate.time - date.time)).toString()
                    .substring(0, 2)} Sec ago" else "${(TimeUnit.MILLISECONDS.toSeconds(currentDate.time - date.time))} Sec ago"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Reads an asset using a buffer sized by available() and a single read call, decodes it as
         * UTF-8, and returns "" on an IOException.
         */
        fun loadJSONFromAsset(activity: Activity, fileName: String): String {
            var mResponse: String
            try {
                val `is`: InputStream = activity.assets.open(fileName)
                val size: Int = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                mResponse = String(buffer, Charsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return ""
            }
            return mResponse
        }

        /**
         * Replaces the container layoutId with fragment, using the enter, exit, pop-enter and
         * pop-exit slide animations in that order. The back-stack entry is named label, so back
         * reverses it. commitAllowingStateLoss lets this run after the state has been saved,
         * though the change can then be lost on restore.
         */
        fun callFragmentWData(fragment: Fragment, activity: FragmentActivity, layoutId: Int, label: String, bundle: Bundle) {
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top,
                    R.anim.slide_out_bottom
                )
                .replace(layoutId, fragment).addToBackStack(label).commitAllowingStateLoss()
        }

        /**
         * Same replace and back-stack steps as callFragmentWData, but uses the given parent
         * fragment's childFragmentManager and no animations.
         */
        fun callChildFragment(fragment: Fragment, activity: Fragment, layoutId: Int, label: String, bundle: Bundle) {
            fragment.arguments = bundle
            activity.childFragmentManager.beginTransaction().replace(layoutId, fragment).addToBackStack(label)
                .commitAllowingStateLoss()
        }

        /**
         * Both true and null return a vertical GridLayoutManager with spanCount columns; only
         * false gives a plain vertical list. This works because GridLayoutManager extends
         * LinearLayoutManager. Because spanCount comes first, callers must name the later
         * arguments to use its default of 2.
         */
        fun dynamicLayoutManager(spanCount: Int = 2, isGridLayout: Boolean?, context: Context) : LinearLayoutManager {
            return if (isGridLayout == true) GridLayoutManager(context,spanCount,RecyclerView.VERTICAL,false)
            else if (isGridLayout == false) LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            else GridLayoutManager(context,spanCount,RecyclerView.VERTICAL,false)
        }


    }

}
