/*
 * Runs a filter query through the repository and passes each loading, success or error state to
 * the screen that supplied the context. getFilter builds a liveData stream and observes it
 * forever. It hands every emitted Resource to response, always tagged with the FEATURED screen
 * type. response acts only when the context is a DBActivity or an AIActivity: loaderError toggles
 * the loader and afterResponse delivers the list. Any other context receives nothing.
 */
package com.velrira.ui.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velrira.R
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.utils.Resource
import com.velrira.utils.Status
import com.velrira.utils.Utils
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers

class FilterViewModel(private val mainRepository: MainRepository) : ViewModel() {


    fun getFilter(
        map: HashMap<String, String>,

        page: String?, context: Context

    ) {
        // observeForever needs no lifecycle owner, so the stream starts at once, whatever state
        // the activity is in.
        getFilterObserver(map, page).observeForever {
            if (it != null) {
                response(it, context, "FEATURED")
            }
        }
    }

    private fun getFilterObserver(
        map: HashMap<String, String>,
        page: String?
    ): LiveData<Resource<ArrayList<DD>>> {
        // The block runs on the IO dispatcher and, per the liveData builder, is cancelled after
        // 60000 ms without active observers.
        return liveData(Dispatchers.IO, timeoutInMs = 60000) {
            // Loading is emitted first so the screen shows its loader; after it, exactly one
            // success or error follows.
            emit(Resource.loading(data = null))
            try {


                emit(
                    Resource.success(
                        mainRepository.getFilter(
                            map,
                            page
                        )
                    )
                )
            } catch (exception: Exception) {
                // A repository exception becomes an ERROR Resource carrying its message instead of
                // escaping the coroutine.
                emit(Resource.error(data = null, message = exception.message, throwable = exception))
            }
        }
    }

    private fun response(it: Resource<ArrayList<DD>>, context: Context, screenType: String) {
        when (it.status) {

            Status.SUCCESS -> {
                if (context is DBActivity) {
                    context.loaderError(false, null, screenType)
                } else if (context is AIActivity) {
                    context.loaderError(false, null)
                }
                // The loader is cleared before delivery, so null data hides the loader without
                // calling afterResponse. An exception from afterResponse is shown with the generic
                // something_went_wrong text.
                try {
                    val listTemp = it.data
                    if (listTemp != null) {
                        if (context is DBActivity) {
                            context.afterResponse(listTemp, screenType)
                        } else if (context is AIActivity) {
                            context.afterResponse(listTemp)
                        }
                    }

                } catch (e: Exception) {
                    Utils.showExceptionMessage(
                        context,
                        context.resources.getString(R.string.something_went_wrong),
                        e.message
                    )
                }

            }
            Status.ERROR -> {
                if (context is DBActivity) {
                    context.loaderError(false, it.message, screenType)
                } else if (context is AIActivity) {
                    context.loaderError(false, it.message)
                }
            }
            Status.LOADING -> {
                if (context is DBActivity) {
                    context.loaderError(true, null, screenType)
                } else if (context is AIActivity) {
                    context.loaderError(true, null)
                }

            }
        }
    }
}
