/*
 * Exposes four repository requests to the UI as LiveData streams of Resource states. Each builder
 * runs its block on the IO dispatcher. It emits a loading state first, then either a success
 * holding the repository result or an error built from the caught exception. Every call creates a
 * new LiveData, and its request starts only once that LiveData is observed.
 */
package com.velrira.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velrira.data.model.DD
import com.velrira.data.model.FC
import com.velrira.data.repository.MainRepository
import com.velrira.utils.Resource
import kotlinx.coroutines.Dispatchers

class DetailViewModel(private val mainRepository: MainRepository) : ViewModel() {

    fun getSimilarDeal(map: HashMap<String, String>): LiveData<Resource<ArrayList<DD>>> {
        // The block is cancelled if the LiveData has no active observer for 60 * 1000 = 60000 ms,
        // that is 60 seconds.
        return liveData(Dispatchers.IO, timeoutInMs = 60 * 1000) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.getFilter(map, null)))
            } catch (exception: Exception) {
                // exception.message can be null, so the exception itself is also passed for
                // observers that need the cause.
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }
    }

    fun postComment(map: HashMap<String, String>): LiveData<Resource<FC>> {
        return liveData(Dispatchers.IO, timeoutInMs = 60 * 1000) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.postComment(map)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }
    }

    fun fetchComment(url: String): LiveData<Resource<String>> {
        return liveData(Dispatchers.IO, timeoutInMs = 60 * 1000) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.fetchComment(url)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }
    }


    /**
     * The nullable url goes to the repository without any check here.
     */
    fun fetchDealDetail(url: String?): LiveData<Resource<String>> {
        return liveData(Dispatchers.IO, timeoutInMs = 60 * 1000) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.fetchDealDetail(url)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message, exception))
            }
        }
    }

}
