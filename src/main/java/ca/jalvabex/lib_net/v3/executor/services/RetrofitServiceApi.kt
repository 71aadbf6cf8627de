/*
 * Declares a Retrofit service that POSTs a multipart body to a path given at call time, with
 * per-call query parameters and headers, and emits the raw response body.
 */
package ca.jalvabex.lib_net.v3.executor.services

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RetrofitServiceApi {

    @JvmSuppressWildcards
    @POST("{path}")
    fun updateFile(
        @Path("path", encoded = true) path: String,
        @Body multipartBody: MultipartBody,
        @QueryMap query: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Observable<ResponseBody>
}
