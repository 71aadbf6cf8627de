/*
 * Declares Retrofit endpoints for saving an address and listing service regions. In
 * getServiceRegionsV2 each query parameter defaults to null, and Retrofit drops null query
 * parameters from the URL, so callers may filter by coordinates, by address id or not at all.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.response.app.GetServiceRegionsResponse
import com.talmetec.talmetec.api.retrofit.requestBody.AddressBody
import com.talmetec.talmetec.model.app.ServiceRegion
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.BaseAddress
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ServiceRegionApi {
    @POST("api/addresses")
    suspend fun addAddress(@Body body: AddressBody): BaseAddress

    /**
     * Takes the same AddressBody as addAddress but parses the reply as a JSON:API document
     * wrapping an Address.
     */
    @POST("api/v3/addresses")
    suspend fun addAddressV3(@Body body: AddressBody): JSONAPIDocument<Address>

    @GET("api/service_regions")
    suspend fun getServiceRegions(): GetServiceRegionsResponse?

    @GET("api/v2/service_regions")
    suspend fun getServiceRegionsV2(
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
        @Query("address_id") addressId: String? = null
    ): JSONAPIDocument<List<ServiceRegion>>
}
