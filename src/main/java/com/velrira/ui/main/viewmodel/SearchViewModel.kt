/*
 * Wraps a repository search in a LiveData stream that starts once the caller observes it. The
 * stream emits loading, then the results as success or the caught exception as error.
 */
package com.velrira.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.utils.Resource
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers

class SearchViewModel(private val mainRepository: MainRepository) : ViewModel() {


    fun search(
        page: String?,
        s: String?,

        ): LiveData<Resource<ArrayList<DD>>> {
        // The block runs on the IO dispatcher and is cancelled after 60000 ms without active
        // observers.
        return liveData(Dispatchers.IO, timeoutInMs = 60000) {
            emit(Resource.loading(data = null))
            try {


                emit(Resource.success(mainRepository.search(page, s)
                ))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, throwable = exception))
            }
        }


    }
}
