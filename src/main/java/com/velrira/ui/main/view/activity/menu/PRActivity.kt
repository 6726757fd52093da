/*
 * Inflates its view binding, sets it as the content view and registers a back callback that
 * finishes the activity. setUpUI has an empty body, and onClick's when block has no branches, so
 * they add no behaviour.
 */
package com.velrira.ui.main.view.activity.menu

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.velrira.databinding.ActivityProfileBinding
import com.velrira.ui.main.view.activity.BaseActivity

class PRActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityProfileBinding

    /**
     * The callback is enabled from construction, so it takes system back presses, closes the
     * screen and prints any exception thrown by finish.
     */
    private val onBackPress = onBackPressedDispatcher.addCallback(this,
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
        binding = ActivityProfileBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

    private fun setUpUI() {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
    }
}
