/*
 * Retrofit suspend endpoints for the user's coupons, each parsed as a JSON:API document. Most
 * calls put the locale and user id into the path. The list and wallet calls are paged by a page
 * query.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponPopupRemind
import com.talmetec.talmetec.model.coupon.WalletCouponOrigin
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponService {

    /**
     * Both available and page are sent as query values. Callers that omit sort get "expired_at".
     */
    @GET("/api/{locale}/v3/users/{user_id}/coupons")
    suspend fun couponList(
        @Path("locale") locale: String,
        @Path("user_id") userId: String,
        @Query("available") available: Boolean,
        @Query("page") page: Int,
        @Query("sort") sort: String = "expired_at",

        ): JSONAPIDocument<ArrayList<Coupon>>

    /**
     * Retrofit repeats restaurant_ids[] once per list element, so an empty list adds no restaurant
     * filter.
     */
    @GET("/api/{locale}/v3/users/{user_id}/restaurants/coupons")
    suspend fun couponInRestaurant(
        @Path("locale") locale: String,
        @Path("user_id") userId: String,
        @Query("restaurant_ids[]") restaurantIds: List<String>,

        ): JSONAPIDocument<ArrayList<Coupon>>

    /**
     * The only call here with no locale or user id in its path, so the server decides whose
     * reminder it returns.
     */
    @GET("/api/v2/coupons/popup_remind")
    suspend fun newUser188CouponRemind(): JSONAPIDocument<CouponPopupRemind>

    /**
     * The wallet: the user's coupons grouped by their restaurants, a page at a time.
     */
    @GET("/api/{locale}/v3/users/{user_id}/wallet/coupons")
    suspend fun couponWalletList(
        @Path("locale") locale: String,
        @Path("user_id") userId: String?,
        @Query("page") page: Int,
    ): JSONAPIDocument<ArrayList<WalletCouponOrigin>>
}
