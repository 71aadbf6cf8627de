/*
 * Implements IHomePageApiRepository by forwarding each call to HomePageApiService. Before
 * forwarding, it turns plain arguments into the key-value body maps the service expects. The
 * service is built lazily from the shared FTRetrofitClientV3 client and adapter factory on first
 * use, and then reused. Responses are not touched here, so callers get the service's Observable as
 * is.
 */
package com.ca.jalvabex.datasource.home.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.home.HomePageApiService
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import io.reactivex.Observable

class HomePageApiRepository : IHomePageApiRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the service
     * only once.
     */
    private val apiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient, HomePageApiService::class.java
        )
    }

    override fun queryBannerAndEntrance(theme: String): Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>> =
        apiService.queryBannerAndEntrance(theme)

    override fun getThreeGuideRedPackage(): Observable<BaseResponse2<ThreeGuideRedPackageInfo, ExtraData>> =
        apiService.getThreeGuideRedPackage()

    override fun getHomePreferential(): Observable<BaseResponse2<HomeBottomActivityModel, ExtraData>> =
        apiService.getHomePreferential()


    /**
     * A null id is still put into the map under the key "id", not left out.
     */
    override fun receivePreferentialCoupons(id: String?): Observable<BaseResponse2<DiscountReminderCouponDtoModel, ExtraData>> =
        apiService.receivePreferentialCoupons(mutableMapOf("id" to id))

    /**
     * The body has a single key, "type", holding actionType.
     */
    override fun reportCouponExpireAction(actionType: String): Observable<BaseResponse2<Any, ExtraData>> =
        apiService.reportCouponExpireAction(
            mutableMapOf(
                "type" to actionType,
            )
        )


    override fun reportPushClick(params: Map<String, String?>):
            Observable<BaseResponse2<Any, ExtraData>> =
        apiService.reportPushClick(
            "https://marketing.app.example/api/sms/webhooks/push/jump/callback",
            params
        )

    override fun vipRenewClose(): Observable<BaseResponse2<Any, ExtraData>> =
        apiService.vipRenewClose()

    /**
     * extraStr is sent as a plain string under "jsonParams" and is not parsed or checked here.
     */
    override fun reportPushClickEvent(extraStr: String?):
            Observable<BaseResponse2<Any, ExtraData>> =
        apiService.reportPushClickEvent(
            mutableMapOf("jsonParams" to extraStr)
        )

    //授权评论
    override fun authReviews(
        authorizeStatus: String?,
        channel: String?,
    ): Observable<BaseResponse2<Any, ExtraData>> =
        apiService.authReviews(
            mutableMapOf(
                "authorizeStatus" to authorizeStatus,
                "channel" to channel,
            )
        )

    //授权本地生活
    override fun authLocalService(
        authorizeStatus: String?,
        channel: String?,
    ): Observable<BaseResponse2<Any, ExtraData>> =
        apiService.authLocalService(
            mutableMapOf(
                "authorizeStatus" to authorizeStatus,
                "channel" to channel,
            )
        )

}
