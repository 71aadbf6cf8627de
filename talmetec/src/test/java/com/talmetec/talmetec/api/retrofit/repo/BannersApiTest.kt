/*
 * Checks the URLs BannersApi requests and that the JSON:API answers decode to Banner. An OkHttp
 * interceptor answers every call inside the process and records each URL. It returns a single
 * banner resource for paths containing "pickup" and a one-element list otherwise. Retrofit decodes
 * through JSONAPIConverterFactory, and the test compares the recorded URLs in call order.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import com.talmetec.talmetec.model.delivery.Banner
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class BannersApiTest {
    private val urls = mutableListOf<String>()
    /**
     * No request leaves the process, because the interceptor builds every response itself.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        urls += chain.request().url.toString()
        // The response shape follows the path, so getPickUpBanners yields one Banner while
        // getBanners yields a list.
        val body = if (chain.request().url.encodedPath.contains("pickup")) {
            """{"data":{"type":"banner","id":"2","attributes":{"name":"Pickup"}}}"""
        } else {
            """{"data":[{"type":"banner","id":"1","attributes":{"name":"Lunch"}}]}"""
        }
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/vnd.api+json".toMediaType())).build()
    }.build()
    /**
     * The localhost base URL is only a prefix for the recorded URLs; nothing listens there.
     */
    private val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .addConverterFactory(JSONAPIConverterFactory(
            ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false), Banner::class.java))
        .build().create(BannersApi::class.java)

    @Test
    fun bannersAreAskedByQueryAndPickupBannersByLocale() = runBlocking {
        assertEquals("Lunch", api.getBanners("delivery").get()!![0].name)
        assertEquals("Pickup", api.getPickUpBanners("zh").get()!!.name)
        // getBanners sends its argument as the query parameter of api/v2/banners, while
        // getPickUpBanners puts the locale into the path.
        assertEquals(listOf("http://localhost/api/v2/banners?query=delivery", "http://localhost/api/zh/pickup/v2/banners"), urls)
    }
}
