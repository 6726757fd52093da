/*
 * Runs the settings screen. It reads stored preferences from IFSDataSource to set the theme
 * checkboxes and three switches. Each user change is written back to IFSDataSource and logged with
 * Utils.callEvents. Clicks on the theme rows and checkboxes go through onClick to changeTheme,
 * which checks exactly one box and calls switchTheme. The theme panel opens and closes with a
 * one-second height animation, and its arrow icon rotates when the animation ends. Every method
 * reads binding, so setUpUI must run only after onCreate has inflated it.
 */
package com.velrira.ui.main.view.activity.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.velrira.R
import com.velrira.databinding.ActivityAppSettingsBinding
import com.velrira.ui.main.view.activity.BaseActivity
import com.velrira.utils.IFSDataSource
import com.velrira.utils.Utils

/** AppSettings */
class ASActivity : BaseActivity(), View.OnClickListener {
	/**
	 * Assigned in onCreate before setUpUI; touching it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var binding: ActivityAppSettingsBinding

	/**
	 * Registered with this activity as lifecycle owner, so it follows the activity's lifecycle.
	 * Both the system back gesture and the header back arrow reach it, because onClick sends
	 * ivBack through the same dispatcher.
	 */
	val onBackPress = onBackPressedDispatcher.addCallback(
		this,
		object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				try {
					finish()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityAppSettingsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setUpUI()
	}

	private fun setUpUI() {
		binding.header.ivBack.setOnClickListener(this)
		binding.header.tvHeader.text = resources.getString(R.string.settings)
		setClickListeners()
		val theme = IFSDataSource.theme
		// A null or -1 theme means nothing is stored, so no box is checked and no event is sent. A
		// value matching none of the three styles is also skipped. When a theme is stored,
		// CHANGE_APP_THEME is logged on every opening of the screen, not only on a change.
		if (theme != null && theme != -1) {
			if (theme == R.style.AppTheme_Orange) {
				binding.cbCyn.isChecked = false
				binding.cbYellow.isChecked = false
				binding.cbOrange.isChecked = true
				Utils.callEvents(this, "CHANGE_APP_THEME", "CHANGE_APP_THEME")
			} else if (theme == R.style.AppTheme_Cyan) {
				binding.cbOrange.isChecked = false
				binding.cbYellow.isChecked = false
				binding.cbCyn.isChecked = true
				Utils.callEvents(this, "CHANGE_APP_THEME", "CHANGE_APP_THEME")
			} else if (theme == R.style.AppTheme_Yellow) {
				binding.cbOrange.isChecked = false
				binding.cbCyn.isChecked = false
				binding.cbYellow.isChecked = true
				Utils.callEvents(this, "CHANGE_APP_THEME", "CHANGE_APP_THEME")
			}
		}
		// The stored state is applied before the listener is attached, so loading it does not
		// write back or log an event.
		binding.customSwitch.isChecked = IFSDataSource.isPinDeal
		binding.customSwitch.setOnCheckedChangeListener { _, isChecked ->
			IFSDataSource.isPinDeal = isChecked
			when {
				isChecked -> Utils.callEvents(
					this,
					"PIN_DEAL_ENABLE",
					"PIN_DEAL_ENABLE"
				)
				else -> Utils.callEvents(
					this,
					"PIN_DEAL_DISABLE",
					"PIN_DEAL_DISABLE"
				)
			}
		}
		binding.csNightMode.isChecked = IFSDataSource.isNightMode
		binding.csNightMode.setOnCheckedChangeListener { _, isChecked ->
			IFSDataSource.isNightMode = isChecked
			// Night mode is saved before switchTheme runs. The !! throws NullPointerException if
			// no theme has been stored yet.
			switchTheme(IFSDataSource.theme!!)
			if (isChecked) {
				Utils.callEvents(
					this,
					"NIGHT_MODE_ON",
					"NIGHT_MODE_ON"
				)
			} else {
				Utils.callEvents(
					this,
					"NIGHT_MODE_OFF",
					"NIGHT_MODE_OFF"
				)
			}
		}
		val notificationEnable = IFSDataSource.isNotificationEnable
		binding.csNotification.isChecked = notificationEnable
		// checkIcon also logs an event, so simply opening the screen records NOTIFICATION_ENABLE
		// or NOTIFICATION_DISABLE.
		checkIcon(notificationEnable)
		binding.csNotification.setOnCheckedChangeListener { _, isChecked ->
			checkIcon(isChecked)
			IFSDataSource.isNotificationEnable = isChecked
		}
	}

	private fun checkIcon(isEnabled: Boolean) {
		if (isEnabled) {
			binding.ivNotification.setImageResource(R.drawable.ic_notification)
			Utils.callEvents(
				this,
				"NOTIFICATION_ENABLE",
				"NOTIFICATION_ENABLE"
			)
		} else {
			binding.ivNotification.setImageResource(R.drawable.ic_disable_notifications)
			Utils.callEvents(
				this,
				"NOTIFICATION_DISABLE",
				"NOTIFICATION_DISABLE"
			)
		}
	}

	private fun setClickListeners() {
		binding.rlThemeSetting.setOnClickListener(this)
		binding.llCyn.setOnClickListener(this)
		binding.llOrange.setOnClickListener(this)
		binding.llYellow.setOnClickListener(this)
		binding.cbCyn.setOnClickListener(this)
		binding.cbOrange.setOnClickListener(this)
		binding.cbYellow.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		// Ids not listed here are ignored.
		when (v!!.id) {
			R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
			R.id.rl_theme_setting -> {
				if (Utils.isSingleClick()) {
					viewThemes()
				}
			}
			R.id.llCyn, R.id.cbCyn -> {
				if (Utils.isSingleClick()) {
					changeTheme(R.style.AppTheme_Cyan, 1)
				}
			}
			R.id.llOrange, R.id.cbOrange -> {
				if (Utils.isSingleClick()) {
					changeTheme(R.style.AppTheme_Orange, 2)
				}
			}
			R.id.llYellow, R.id.cbYellow -> {
				if (Utils.isSingleClick()) {
					changeTheme(R.style.AppTheme_Yellow, 3)
				}
			}
		}
	}

	/**
	 * checked maps 1 to cyan, 2 to orange and 3 to yellow. Any other number leaves the boxes
	 * untouched, but switchTheme still runs. A CheckBox toggles itself before onClick fires, so
	 * tapping an already checked box would uncheck it; setting isChecked to true here checks it
	 * again. Exceptions are printed, not rethrown.
	 */
	private fun changeTheme(theme: Int, checked: Int) {
		try {
			when (checked) {
				1 -> {
					binding.cbCyn.isChecked = true
					binding.cbYellow.isChecked = false
					binding.cbOrange.isChecked = false
				}
				2 -> {
					binding.cbCyn.isChecked = false
					binding.cbYellow.isChecked = false
					binding.cbOrange.isChecked = true
				}
				3 -> {
					binding.cbCyn.isChecked = false
					binding.cbOrange.isChecked = false
					binding.cbYellow.isChecked = true
				}
			}
			switchTheme(theme)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun viewThemes() {
		// Visibility alone picks the direction. collapse ends at GONE and expand starts at
		// VISIBLE, so the two alternate.
		if (binding.rlThem.visibility != View.VISIBLE) {
			expand(binding.rlThem, binding.ivArrowTheme)
		} else {
			collapse(binding.rlThem, binding.ivArrowTheme)
		}
	}

	// animation for collapsing view
	private fun collapse(v: View, iv: ImageView) {
		// Measured at the parent's exact width with unspecified height to get the panel's full
		// content height. The collapse then runs from that height to 0, not from the panel's
		// current height.
		v.measure(
			View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		)
		val animator =
			ValueAnimator.ofInt(
				v.measuredHeight,
				0
			)
		animator.addUpdateListener { animation ->
			val layoutParams = v.layoutParams
			layoutParams.height =
				animation.animatedValue as Int
			v.requestLayout()
		}

		// set Animation for 1s
		animator.duration = 1000
		animator.interpolator = DecelerateInterpolator()
		animator.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {
				// GONE at the end makes the next viewThemes call expand; rotation 0 turns the
				// arrow back.
				v.visibility = View.GONE
				iv.rotation = 0F
			}

			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}
		})
		animator.start()
	}

	/** animation for expanding view */
	private fun expand(v: View, iv: ImageView) {
		v.measure(
			View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		)
		val targetHeight = v.measuredHeight
		// Setting height 0 before making the panel visible stops it from flashing at full size
		// before the first frame.
		v.layoutParams.height = 0
		v.visibility = View.VISIBLE
		// only the animated fraction is used, so both values are the target height
		val valueAnimator =
			ValueAnimator.ofInt(targetHeight, targetHeight)
		valueAnimator.interpolator = AccelerateInterpolator()
		valueAnimator.duration = 1000 // Set duration of value animator to expand or collapse the view.
		// Add animator update listener to value animator
		valueAnimator.addUpdateListener { animation ->
			v.layoutParams.height =
				(targetHeight * animation.animatedFraction).toInt()
			v.requestLayout()
		}
		valueAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				// WRAP_CONTENT lets the opened panel follow later changes in its content's size;
				// 180 degrees turns the arrow over.
				v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
				iv.rotation = 180F
			}
		})
		valueAnimator.start()
	}
}
