/*
 * Declares a Retrofit GET that fetches the remote configuration as ResultData; both query
 * parameters default to the constants PROPERTIES_NAME and PROPERTIES_DATA_ID, so callers may pass
 * none.
 */
package com.ca.jalvabex.remote_config.api

import com.ca.jalvabex.remote_config.PROPERTIES_DATA_ID
import com.ca.jalvabex.remote_config.PROPERTIES_NAME
import com.ca.jalvabex.remote_config.model.ResultData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RemoteConfigApiService {

    @GET("/api/common/hotConfig")
    fun syncRemoteConfig(@Query("propertyName") propertyName: String = PROPERTIES_NAME, @Query("dataId") dataId: String = PROPERTIES_DATA_ID): Call<ResultData>

}
