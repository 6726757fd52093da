/*
 * Passes each remote data request straight to the ApiHelper it was given and returns the helper's
 * result unchanged, with no caching, mapping or error handling of its own. Every method is a
 * suspend function, so callers must invoke it from a coroutine.
 */
package com.velrira.data.repository

import com.velrira.data.api.ApiHelper

class MainRepository(private val apiHelper: ApiHelper) {

    suspend fun getCommonResponse(mode:String?) = apiHelper.getCommonResponse(mode)
    /**
     * Of all the requests, only the daily-deal call takes a non-null device id alongside its
     * optional limit and page.
     */
    suspend fun getDailyDeal(limit : String?, page : String?,deviceId:String) = apiHelper.getDailyDeal(limit,page,deviceId)
    suspend fun getSuperDeal(limit : String?, page : String?) = apiHelper.getSuperDeal(limit,page)
    suspend fun getFeatured(limit : String?, page : String?) = apiHelper.getFeatured(limit,page)
    suspend fun getFreeBie(page: String?) = apiHelper.getFreeBie(page)
    suspend fun getDealOfDay(s: String?) = apiHelper.getDealOfDay(s)
    suspend fun search(page : String?, s : String?) = apiHelper.search(page,s)
    suspend fun getCatByID(mode:String?, page: String?, catId: String?) = apiHelper.getCatByID(mode,page,catId)
    suspend fun getStoreByID(id: String?, page: String?) = apiHelper.getStoreByID(id,page)
    /**
     * The filter map is handed on as given, so every entry the caller puts in reaches the helper.
     */
    suspend fun getFilter(map: HashMap<String, String>,page: String?) = apiHelper.getFilter(map,page)
    suspend fun getBanner(mode: String?) = apiHelper.getBanner(mode)
    suspend fun postComment(map: HashMap<String, String>) = apiHelper.postComment(map)
    suspend fun fetchComment(dynamicUrl: String) = apiHelper.fetchComment(dynamicUrl)
    suspend fun fetchDealDetail(dynamicUrl: String?) = apiHelper.fetchDealDetail(dynamicUrl)
    suspend fun getDealPin() = apiHelper.getDealPin()
}
