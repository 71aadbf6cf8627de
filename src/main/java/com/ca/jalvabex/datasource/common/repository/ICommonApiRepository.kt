/*
 * Declares the contract that CommonApiRepository fulfils. It covers remote calls for home page
 * content, device and event reporting, marketing banners, order tasks and link resolution, each
 * returning an RxJava Observable of BaseResponse2 with ExtraData. It also covers a local read and
 * write of the cached tab bar list. Callers depend on this interface rather than on the network
 * service, so the request keys and map layouts stay inside the implementation.
 */
package com.ca.jalvabex.datasource.common.repository

import ca.jalvabex.common.entity.TabBarBean
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.common.JalvabexOrderAppLinkParseModel
import com.ca.jalvabex.model.common.HomeSecondFloorAdvertsModel
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import io.reactivex.Observable
import retrofit2.http.Query

interface ICommonApiRepository {

    /**
     * 获取首页二楼数据
     */
    fun getHomeSecondFloor(@Query("id") id: String?): Observable<BaseResponse2<HomeSecondFloorAdvertsModel, ExtraData>>


    /**
     * 上报设备加密信息
     */
    fun deviceUpload(encrypt: String): Observable<BaseResponse2<Any, ExtraData>>



    /**
     * 上报未登录设备加密信息
     */
    fun deviceUnregisteredUpload(encrypt: String): Observable<BaseResponse2<Any, ExtraData>>


    fun reportBizFriends(encrypt: String): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Emits the cached tab bar list without a network request; setHomeTabBarListData replaces what
     * this emits.
     */
    fun getLocalHomeTabBarListData(): Observable<List<TabBarBean>>

    fun setHomeTabBarListData(tabBarList: List<TabBarBean>?)



    fun getTabBarConfig(): Observable<BaseResponse2<List<TabBarBean>, ExtraData>>

    fun queryMartingAdsBanner(bannerType: String): Observable<BaseResponse2<MarketingAdsBannerDataModel,ExtraData>>

    /**
     * This overload sends the selected restaurant filters and a link along with the banner type;
     * both overloads return the same banner model.
     */
    fun queryMartingAdsBanner(bannerType: String,filterItems: List<RestaurantListSelectedFilterItems>?,link: String?): Observable<BaseResponse2<MarketingAdsBannerDataModel,ExtraData>>

    fun requestReceiveOrderTask(taskOrderId: String?, sourceId: String?): Observable<BaseResponse2<Any, ExtraData>>

    fun requestRefreshOrderTask(taskOrderId: String?, canReceiveTaskOrderId: String?, sn: String?, sourceId: String?): Observable<BaseResponse2<OrderTaskStatusBean, ExtraData>>

    fun closeOrderTask(sourceId: String?): Observable<BaseResponse2<Any, ExtraData>>


    fun queryLoadingAdsInfo(wechatId:String?,adsType:String?): Observable<BaseResponse2<List<String>, ExtraData>>

    /**
     * Only type is non-null; deviceType and source travel as nested tags rather than as top-level
     * fields.
     */
    fun reportGrafanaMetric(name: String?, type: String,deviceType: String?,source: String?): Observable<BaseResponse2<Any, ExtraData>>

    fun reportSearchCommand(commandName: String?): Observable<BaseResponse2<Any, ExtraData>>

    fun screenshotEvent(orderSn: String?, type: String?,source: String?): Observable<BaseResponse2<Any, ExtraData>>

    fun querySeoRedirectInfo(jalvabexOrderUrl: String): Observable<BaseResponse2<JalvabexOrderAppLinkParseModel, ExtraData>>
}
