package ca.jalvabex.lib_net.v3.executor.services

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RetrofitServiceApi {

    /**
     * Keeps generic parameter types free of wildcards in the JVM signature.
     */
    @JvmSuppressWildcards
    @POST("{path}")
    fun updateFile(
        @Path("path") path: String,
        @Body multipartBody: @JvmSuppressWildcards List<MultipartBody>,
        @QueryMap query: Map<String, String>,
        @HeaderMap header: Map<String, String>
    )
}
