/*
 * Builds the app's view models for a ViewModelProvider, giving each one a MainRepository that
 * wraps the ApiHelper the factory holds.
 */
package com.velrira.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velrira.data.api.ApiHelper
import com.velrira.data.repository.MainRepository
import com.velrira.ui.main.viewmodel.CategoryViewModel
import com.velrira.ui.main.viewmodel.DashBoardViewModel
import com.velrira.ui.main.viewmodel.DetailViewModel
import com.velrira.ui.main.viewmodel.FilterViewModel
import com.velrira.ui.main.viewmodel.SearchViewModel

class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every create call makes a new repository, so each view model gets its own MainRepository
        // over the same ApiHelper.
        val repository = MainRepository(apiHelper)
        // Matching is on the exact class, so a subclass of a listed view model throws
        // IllegalArgumentException. The cast to T holds because each branch returns an instance of
        // the class it matched.
        return when (modelClass) {
            DashBoardViewModel::class.java -> DashBoardViewModel(repository)
            CategoryViewModel::class.java -> CategoryViewModel(repository)
            FilterViewModel::class.java -> FilterViewModel(repository)
            DetailViewModel::class.java -> DetailViewModel(repository)
            SearchViewModel::class.java -> SearchViewModel(repository)
            else -> throw IllegalArgumentException("Unknown class name")
        } as T
    }
}
