/*
 * Wraps one ApiService and forwards each suspend call to the service method of the same name, with
 * the arguments unchanged and the parsed result returned as is. It adds no caching, retry or error
 * handling, so any exception from a service call reaches the caller's coroutine directly.
 */
package com.velrira.data.api

/**
 * The only state is the service every method delegates to.
 */
class ApiHelper(private val apiService: ApiService) {

    suspend fun getCommonResponse(mode: String?) = apiService.getCommonResponse(mode)
    suspend fun getDailyDeal(limit: String?, page: String?, deviceId: String) = apiService.getDailyDeal(limit, page, deviceId)
    suspend fun getSuperDeal(limit: String?, page: String?) = apiService.getSuperDeal(limit, page)
    suspend fun getFeatured(limit: String?, page: String?) = apiService.getFeatured(limit, page)
    suspend fun getFreeBie(page: String?) = apiService.getFreeBie(page)
    suspend fun getDealOfDay(s: String?) = apiService.getDealOfDay(s)
    suspend fun search(page: String?, s: String?) = apiService.search(page, s)
    suspend fun getCatByID(mode: String?, page: String?, catId: String?) = apiService.getCatByID(mode, page, catId)
    suspend fun getStoreByID(id: String?, page: String?) = apiService.getStoreByID(id, page)
    suspend fun getFilter(map: HashMap<String, String>, page: String?) = apiService.getFilter(map, page)
    suspend fun getBanner(mode: String?) = apiService.getBanner(mode)
    suspend fun postComment(map: HashMap<String, String>) = apiService.postComment(map)
    suspend fun fetchComment(dynamicUrl: String?) = apiService.fetchComment(dynamicUrl)
    suspend fun fetchDealDetail(dynamicUrl: String?) = apiService.fetchDealDetail(dynamicUrl)
    suspend fun getDealPin() = apiService.getDealPin()
    /**
     * The full URL passes straight through, and the caller gets the raw response body rather than
     * a parsed model.
     */
    suspend fun saveToken(url: String) = apiService.saveToken(url)
}
