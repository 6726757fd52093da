/*
 * Declares the Retrofit endpoints that fetch deal, banner and common lists, post comments and call
 * arbitrary URLs. Most GETs target the base path with a fixed i query value, and either fix mode
 * in the path string or take it as a parameter. Retrofit appends each @Query argument after those
 * values. Lists are decoded into ArrayLists of models, while the @Url methods return a String or a
 * raw ResponseBody.
 */
package com.velrira.data.api

import com.velrira.data.model.BM
import com.velrira.data.model.CM
import com.velrira.data.model.DD
import com.velrira.data.model.FC
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    @GET("?i=YOUR_API_KEY")
    suspend fun getCommonResponse(@Query("mode") mode: String?): ArrayList<CM>

    @GET("?i=YOUR_API_KEY&mode=dailydeals")
    suspend fun getDailyDeal(@Query("limit") limit: String?, @Query("page") page: String?, @Query("device_id") deviceId: String): ArrayList<DD>

    @GET("?i=YOUR_API_KEY&mode=superdeals")
    suspend fun getSuperDeal(@Query("limit") limit: String?, @Query("page") page: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY&mode=featured")
    suspend fun getFeatured(@Query("limit") limit: String?, @Query("page") page: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY&mode=freebies")
    suspend fun getFreeBie(@Query("page") page: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY")
    suspend fun getDealOfDay(@Query("mode") s: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY&mode=search")
    suspend fun search(@Query("page") page: String?, @Query("keyword") s: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY")
    suspend fun getCatByID(@Query("mode") mode: String?, @Query("page") page: String?, @Query("id") catId: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY&mode=store")
    suspend fun getStoreByID(@Query("id") id: String?, @Query("page") page: String?): ArrayList<DD>

    /**
     * This relative path resolves under the base URL, and each map entry becomes its own query
     * parameter alongside page.
     */
    @GET("apis/filters?i=YOUR_API_KEY")
    suspend fun getFilter(@QueryMap map: HashMap<String, String>, @Query("page") page: String?): ArrayList<DD>

    @GET("?i=YOUR_API_KEY")
    suspend fun getBanner(@Query("mode") mode: String?): ArrayList<BM>

    /**
     * Each map entry is sent as one form field in a URL-encoded POST body, and the reply is parsed
     * into FC.
     */
    @FormUrlEncoded
    @POST("apis/comment")
    suspend fun postComment(@FieldMap map: HashMap<String, String>): FC

    @GET
    suspend fun fetchComment(@Url dynamicUrl: String?): String

    @GET
    suspend fun fetchDealDetail(@Url dynamicUrl: String?): String

    @GET("?i=YOUR_API_KEY&mode=pindeals")
    suspend fun getDealPin(): ArrayList<DD>

    @GET
    suspend fun saveToken(@Url url: String): ResponseBody
}
