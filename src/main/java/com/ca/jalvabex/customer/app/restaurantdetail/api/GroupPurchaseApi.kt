/*
 * Declares the Retrofit calls for group-purchase data: a GET of a restaurant's dine-in detail by
 * id and a POST that submits a CheckGroupPurchaseRequest for checkout checking. Both return RxJava
 * Observables of BaseResponse2, and the checkout result is typed as Any.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckGroupPurchaseRequest
import com.ca.jalvabex.model.restaurant.detail.GroupPurchaseEntry

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GroupPurchaseApi {
    @GET(GROUP_PURCHASE_INFO_LIST)
    fun queryGroupPurchaseInfoList(@Query("id") rId: String?): Observable<BaseResponse2<GroupPurchaseEntry, ExtraData>>

    @POST(GROUP_PURCHASE_CHECK_PRODUCT)
    fun checkGroupPurchaseProduct(@Body request: CheckGroupPurchaseRequest?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * The paths are resolved against the Retrofit base URL and are private to this interface.
     */
    companion object {
        private const val GROUP_PURCHASE_INFO_LIST = "/api/search/restaurants/dineIn/detail"
        private const val GROUP_PURCHASE_CHECK_PRODUCT = "/api/lifeservice/public/group/order/checkout"
    }
}
