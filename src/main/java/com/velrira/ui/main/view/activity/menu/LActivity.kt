/*
 * Shows the login layout through view binding and closes the screen when back is pressed.
 */
package com.velrira.ui.main.view.activity.menu

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.velrira.databinding.ActivityLoginBinding
import com.velrira.ui.main.view.activity.BaseActivity

/** Login */
class LActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding

    /**
     * addCallback runs while the activity is being constructed, with this activity as lifecycle
     * owner. The callback is enabled from the start, acts only while the activity is started, and
     * is removed when the activity is destroyed.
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
        binding = ActivityLoginBinding.inflate(this.layoutInflater)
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
