/*
 * Wraps repository calls in LiveData streams of Resource values that go from loading to either
 * success or error, running on the IO dispatcher and staying alive 60 seconds after their last
 * observer leaves. getCommonResponse returns its stream for the caller to observe. The category
 * and store lookups observe their own streams and pass each emitted Resource to one shared
 * handler. That handler drives an AIActivity's loader and gives it any successful list, and it
 * ignores other Context types.
 */
package com.velrira.ui.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velrira.R
import com.velrira.data.model.CM
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.utils.Resource
import com.velrira.utils.Status
import com.velrira.utils.Utils
import kotlinx.coroutines.Dispatchers

class CategoryViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * The block starts when the first observer becomes active. Loading is emitted before the
     * fetch, and any exception becomes an error Resource carrying the exception's message.
     */
    fun getCommonResponse(mode: String?): LiveData<Resource<ArrayList<CM>>> = liveData(Dispatchers.IO, timeoutInMs = 60000) {
            emit(Resource.loading(data = null))
            try {
                val response = mainRepository.getCommonResponse(mode)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }

    fun getCatByID(mode: String?, page: String?, catId: String?, context: Context) {

        // observeForever has no lifecycle owner, so this observer is not removed here. Each call
        // starts a separate fetch with its own observer.
        getCatByIDObserver(mode, page, catId).observeForever {it?.let {
            response(it, context)
        } }
    }

    private fun getCatByIDObserver(mode: String?, page: String?, catId: String?): LiveData<Resource<ArrayList<DD>>> =
        liveData(Dispatchers.IO, timeoutInMs = 60000) {
            emit(Resource.loading(data = null))
            try {
                val fetchResponse = mainRepository.getCatByID(mode, page, catId)
                emit(Resource.success(data = fetchResponse))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }

    fun getStoreByID(id: String?, page: String?, context: Context) {

        // Store results go through the same handler as category results, so both reach the same
        // AIActivity callbacks.
        getStoreByIDObserver( id, page).observeForever {it?.let {
            response(it, context)
        } }
    }

    private fun getStoreByIDObserver(id: String?, page: String?): LiveData<Resource<ArrayList<DD>>> =
        liveData(Dispatchers.IO, timeoutInMs = 60000) {
            emit(Resource.loading(data = null))
            try {
                val fetchResponse = mainRepository.getStoreByID(id, page)
                emit(Resource.success(data = fetchResponse))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }
    private fun response(resource: Resource<ArrayList<DD>>, context: Context) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (context is AIActivity) {
                    context.loaderError(false, null)
                }
                // A success with null data only hides the loader.
                resource.data?.let { list ->
                    try {
                        if (context is AIActivity) {
                            context.afterResponse(list)
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown by afterResponse are caught and shown with a generic
                        // localized message plus the exception's own message.
                        val msg = context.resources.getString(R.string.something_went_wrong)
                        Utils.showExceptionMessage(context, msg, e.message)
                    }
                }
            }
            Status.ERROR -> {
                if (context is AIActivity) {
                    // Hides the loader and passes the error message for display.
                    context.loaderError(false, resource.message)
                }
            }
            Status.LOADING -> {
                if (context is AIActivity) {
                    context.loaderError(true, null)
                }
            }
        }
    }
}
