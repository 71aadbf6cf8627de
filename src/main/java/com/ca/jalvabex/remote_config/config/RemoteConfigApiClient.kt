/*
 * Fetches the remote configuration with one blocking HTTP call. Retrofit is built once, on first
 * use, from the base URL and OkHttp setup that RemoteConfigManager supplies, and JSON is converted
 * with the shared gson instance and its custom RemoteConfiguration deserializer.
 */
package com.ca.jalvabex.remote_config.config

import com.ca.jalvabex.remote_config.api.RemoteConfigApiService
import com.ca.jalvabex.remote_config.manager.RemoteConfigManager
import com.ca.jalvabex.remote_config.model.ResultData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RemoteConfigApiClient {
    /**
     * Built on the first call only, so later changes to RemoteConfigManager.baseUrl or its client
     * setup do not reach an existing instance.
     */
    private val retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(RemoteConfigManager.baseUrl)
            .client(RemoteConfigManager.configOkHttpClientBuilder(OkHttpClient.Builder()).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Runs on the calling thread; a failed call or any exception gives null, and Retrofit's body()
     * is also null for a non-2xx response.
     */
    fun loadRemoteConfig():ResultData? {
        return try {
            retrofit.create(RemoteConfigApiService::class.java)
                .syncRemoteConfig()
                .execute()
                .body()
        }catch (e : Exception){
            null
        }
    }
}
