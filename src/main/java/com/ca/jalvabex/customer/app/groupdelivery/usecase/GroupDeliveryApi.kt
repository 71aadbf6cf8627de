/*
 * Retrofit service for the three group-delivery endpoints, each returning an RxJava Observable of
 * BaseResponse2. The calendar is fetched by `sn` alone. The filter options are fetched by a date
 * key and `sn`. The list is fetched by day, category and meal-time keys, a page number and `sn`.
 * The use cases in this package obtain it through FTRetrofitClientV3.getService.
 */
package com.ca.jalvabex.customer.app.groupdelivery.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryDetailBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryOrderListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every query parameter is nullable. Retrofit leaves a parameter out of the URL when its value is
 * null, so an unset key sends no filter rather than an empty one. The filter call names its
 * parameter dateKey while the list uses dayKey, but callers pass the same day value to both.
 */
interface GroupDeliveryApi {

    /**
     * 获取日历
     */
    @GET("/api/search/bulk_deliveries/v3/calendar")
    fun getGroupDeliveryCalendar(
        @Query("sn") sn: String?
    ): Observable<BaseResponse2<GroupDeliveryDetailBean, ExtraData>>

    /**
     * 获取 Filter 所有信息
     */
    @GET("/api/search/bulk_deliveries/v3/screeningItems")
    fun getGroupDeliveryFilterInfo(
        @Query("dateKey") dateKey: String?,
        @Query("sn") sn: String?,
    ): Observable<BaseResponse2<GroupDeliveryFilterBean, ExtraData>>

    /**
     * 获取 group delivery list
     */
    @GET("/api/search/bulk_deliveries/v3/list")
    fun getGroupDeliveryList(
        @Query("dayKey") dayKey: String?,
        @Query("categoryKey") categoryKey: String?,
        @Query("mealTimeKey") mealTimeKey: String?,
        @Query("page") page: Int?,
        @Query("sn") sn: String?,
    ): Observable<BaseResponse2<GroupDeliveryOrderListBean, ExtraData>>

}
