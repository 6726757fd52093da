/*
 * Builds Retrofit clients against BuildIdentifier.baseURL and exposes two ApiService instances,
 * each from a separate build with its own OkHttpClient. When the velrira.api.url system property
 * is set, an interceptor sends every request to that property's scheme, host and port while
 * keeping the request's path and query.
 */
package com.velrira.data.api

import com.velrira.utils.BuildIdentifier
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitBuilder {

    /**
     * The property is read once, when the object initializes, and a value that is not a valid URL
     * makes toHttpUrl throw at that point.
     */
    private val apiUrl = System.getProperty("velrira.api.url")?.toHttpUrl()

    private fun getRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
        apiUrl?.let { api ->
            client.addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return Retrofit.Builder()
            .baseUrl(BuildIdentifier.baseURL + "/")
            .client(client.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: ApiService = getRetrofit().create(ApiService::class.java)
    val apiServiceP: ApiService = getRetrofit().create(ApiService::class.java)
}
