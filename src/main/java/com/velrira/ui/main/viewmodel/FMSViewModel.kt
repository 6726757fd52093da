/*
 * Calls apiHelper.saveToken with a URL in viewModelScope and exposes the raw response body through
 * the read-only response. Failures are only printed, so observers receive nothing for them.
 */
package com.velrira.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrira.data.api.ApiHelper
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class FMSViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _response = MutableLiveData<ResponseBody>()
    val response: LiveData<ResponseBody>
        get() = _response

    fun sendNotification(url: String) {
        viewModelScope.launch {
            try {
                val response = apiHelper.saveToken(url)
                // postValue delivers on the main thread, and observers see only the last of
                // several quick posts.
                _response.postValue(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
