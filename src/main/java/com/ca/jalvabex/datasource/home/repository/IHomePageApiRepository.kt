/*
 * Sets the contract for home page network calls, extending IRepository. HomePageApiRepository
 * implements it. Signatures take plain values, and the implementation builds the request bodies.
 */
package com.ca.jalvabex.datasource.home.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import io.reactivex.Observable

interface IHomePageApiRepository : IRepository {

    /**
     * theme must be non-null; it becomes the "theme" query parameter.
     */
    fun queryBannerAndEntrance(theme: String): Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>>

    fun getThreeGuideRedPackage(): Observable<BaseResponse2<ThreeGuideRedPackageInfo, ExtraData>>

    fun getHomePreferential(): Observable<BaseResponse2<HomeBottomActivityModel, ExtraData>>

    /**
     * id may be null and is still sent under the key "id".
     */
    fun receivePreferentialCoupons(id: String?): Observable<BaseResponse2<DiscountReminderCouponDtoModel, ExtraData>>

    /**
     * actionType is sent as the "type" field of the body.
     */
    fun reportCouponExpireAction(actionType: String): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * The implementation forwards params unchanged to a fixed absolute address.
     */
    fun reportPushClick(params: Map<String, String?>): Observable<BaseResponse2<Any, ExtraData>>

    fun vipRenewClose(): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * extraStr is wrapped under the key "jsonParams".
     */
    fun reportPushClickEvent(extraStr: String?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Both values may be null; they are sent as "authorizeStatus" and "channel".
     */
    fun authReviews(
        authorizeStatus: String?,
        channel: String?,
    ): Observable<BaseResponse2<Any, ExtraData>>

    //授权本地生活
    fun authLocalService(
        authorizeStatus: String?,
        channel: String?,
    ): Observable<BaseResponse2<Any, ExtraData>>

}
