/*
 * Fetches dine-in deals for a set of restaurants under a separate "ruth" path prefix, unwrapping a
 * JSON:API list.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DineInService {

    /**
     * The locale default calls LocaleManager each time the method is invoked, so it follows the
     * current setting.
     */
    @GET("/ruth/api/{locale}/diner/v1/deals")
    suspend fun getDineInVoucher(
        @Path("locale") locale: String = LocaleManager.getLocaleString(),
        @Query("restaurant_ids[]") restaurantIds: List<String>
    ): JSONAPIDocument<ArrayList<Deal>>
}
