/*
 * Lists stored notifications newest first and lets the user clear them. setUpUI sets the count in
 * IFSDataSource to zero, reads every row through the ADNotify DAO, sorts the rows by date
 * descending and hands them to a NotificationAdapter. When there are more than 50 rows, both the
 * screen and storage are cut down to the newest 50. The header back icon goes through the back
 * dispatcher to the callback that finishes the activity, and the clear text deletes all rows and
 * shows the empty-state view.
 */
package com.velrira.ui.main.view.activity.menu

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrira.R
import com.velrira.data.model.NH
import com.velrira.databinding.ActivityNotificationBinding
import com.velrira.db.notification.ADNotify
import com.velrira.ui.main.view.activity.BaseActivity
import com.velrira.ui.main.view.adapter.NotificationAdapter
import com.velrira.utils.IFSDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NHActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityNotificationBinding

    /**
     * The callback is enabled from construction, so a system back press and the header icon, which
     * onClick forwards to the dispatcher, both end in finish().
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
        binding = ActivityNotificationBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

    private fun setUpUI() {
        binding.header.ivBack.setOnClickListener(this@NHActivity)
        binding.header.tvRight.setOnClickListener(this@NHActivity)
        binding.header.tvHeader.text = resources.getString(R.string.notification)
        binding.header.tvRight.text = resources.getString(R.string.clear)
        IFSDataSource.notifyCount = 0

        val notifyDao = ADNotify.getInstance(this@NHActivity).notifyDao()
        if (!notifyDao.getNotifications().isNullOrEmpty()) {
            val list = ArrayList<NH>()
            // Sorting descending by date puts the latest notification at index 0, so subList(0,50)
            // below takes the newest 50.
            notifyDao.getNotifications()?.let { list.addAll(it.sortedByDescending { data -> data.date }) }
            binding.tvNoData.visibility = View.GONE
            binding.rvNotify.visibility = View.VISIBLE
            val manager = LinearLayoutManager(this)
            val adapter = NotificationAdapter(ArrayList(), this@NHActivity)
            binding.rvNotify.apply {
                isNestedScrollingEnabled = true
                layoutManager = manager
                this.adapter = adapter
            }

            if(list.size <= 50) {
                adapter.refresh(list)
            } else {
                // Keep only the 50 newest notifications and replace the stored ones with them
                val newList = ArrayList<NH>()
                newList.addAll(list.subList(0,50))
                adapter.refresh(newList)
                // Example: with 73 stored rows, rows 0 to 49 are shown. The delete runs on the IO
                // dispatcher, and the insert of those 50 is launched on the main thread only after
                // the delete returns.
                GlobalScope.launch(Dispatchers.IO) {
                    notifyDao.delete()
                    launch(Dispatchers.Main) { notifyDao.insert(newList) }
                }
            }

        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvNotify.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view throws on the non-null assertion, and ids other than ivBack and tvRight are
        // ignored.
        when (v!!.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
            R.id.tvRight -> clearNotification()
        }
    }

    private fun clearNotification() {
        try {
            val notifyDao = ADNotify.getInstance(this@NHActivity).notifyDao()
            // With no stored rows the click does nothing. Otherwise every row is deleted and the
            // list is hidden, though the adapter still holds its rows.
            if (!notifyDao.getNotifications().isNullOrEmpty()) {
                notifyDao.delete()
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvNotify.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
