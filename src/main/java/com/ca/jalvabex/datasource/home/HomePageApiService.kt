/*
 * Declares the Retrofit endpoints for home page data: a banner and entrance query by theme, a
 * floating-popup offer query, coupon claiming, the three-order red packet info, and several report
 * and authorize posts. Each method returns an RxJava Observable of BaseResponse2 that wraps a
 * model type and ExtraData. Most paths are fixed constants that start with "/", so Retrofit
 * resolves them from the host root of the client's base URL and drops any path the base URL has.
 * reportPushClick is the exception: it takes its full address at call time.
 */
package com.ca.jalvabex.datasource.home

import ca.jalvabex.common.net.annotation.KeepUrlAnnotation
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

private const val URL_FRONT_PAGE = "/api/search/frontPage"

private const val URL_FLOAT_POPUPS = "/api/smart/marketing/app/floatPopups/V2"

private const val URL_REPORT_COUPON_EXPIRE = "/api/couponservice/public/expire/component/index/close"

private const val URL_REPORT_PUSH_CLICK_EVENT = "/api/common/public/unauth/user/event/clickPushReport"

private const val URL_GET_COUPON = "/api/smart/marketing/app/floatPopups/getCoupon"

private const val VIP_RENEW_CLOSE = "/api/membership/public/user_status/trigger/renew/close"


//授权评论
private const val URL_ACTIVITY_POPUP_AUTH_REVIEWS =
    "/api/merchant-reviews/public/user/interaction/authorize"

//授权本地生活
private const val URL_ACTIVITY_POPUP_AUTH_LOCAL_SERVICE =
    "/api/localservice/public/unauth/advertisement/authorize"

//注册三单返红包
private const val URL_THREE_GUIDE_RED_PACKAGE =
    "/api/smart/marketing/app/public/register/inviteOrder"

/**
 * Callers only get an implementation built from this interface by the Retrofit client, as
 * HomePageApiRepository does.
 */
interface HomePageApiService {

    /**
     * Sends theme as the "theme" query parameter and takes a non-null String.
     */
    @GET(URL_FRONT_PAGE)
    fun queryBannerAndEntrance(@Query("theme") theme: String):
            Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>>

    /**
     * 获取三单返红包信息
     */
    @POST(URL_THREE_GUIDE_RED_PACKAGE)
    fun getThreeGuideRedPackage():
            Observable<BaseResponse2<ThreeGuideRedPackageInfo, ExtraData>>

    /**
     * Takes no parameters, so the server alone decides which popup offers come back.
     */
    @GET(URL_FLOAT_POPUPS)
    fun getHomePreferential(): Observable<BaseResponse2<HomeBottomActivityModel, ExtraData>>


    /**
     * The map is the whole request body; its values may be null, and the repository fills only the
     * "id" key.
     */
    @POST(URL_GET_COUPON)
    fun receivePreferentialCoupons(@Body params: MutableMap<String, String?>):
            Observable<BaseResponse2<DiscountReminderCouponDtoModel, ExtraData>>

    /**
     * Unlike the other report bodies, this map takes only non-null values.
     */
    @POST(URL_REPORT_COUPON_EXPIRE)
    fun reportCouponExpireAction(@Body params: MutableMap<String, String>):
            Observable<BaseResponse2<Any, ExtraData>>

    @POST(URL_REPORT_PUSH_CLICK_EVENT)
    fun reportPushClickEvent(@Body params: MutableMap<String, String?>):
            Observable<BaseResponse2<Any, ExtraData>>

    @KeepUrlAnnotation
    @POST
    fun reportPushClick(@Url url: String, @Body params: Map<String, String?>):
            Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Closing the renewal prompt is sent as a GET with no body or query.
     */
    @GET(VIP_RENEW_CLOSE)
    fun vipRenewClose(): Observable<BaseResponse2<Any, ExtraData>>

    //授权评论
    @POST(URL_ACTIVITY_POPUP_AUTH_REVIEWS)
    fun authReviews(@Body params: MutableMap<String, String?>):
            Observable<BaseResponse2<Any, ExtraData>>

    //授权本地生活
    @POST(URL_ACTIVITY_POPUP_AUTH_LOCAL_SERVICE)
    fun authLocalService(@Body params: MutableMap<String, String?>):
            Observable<BaseResponse2<Any, ExtraData>>

}
