/*
 * Implements ICommonApiRepository by turning each call's arguments into a parameter map, or
 * passing them straight through, and handing them to a lazily built CommonApiService. The
 * service's RxJava Observable is returned unchanged, so subscription and threading stay with the
 * caller. The tab bar methods are the exception: they read and write HomeTabBarCacheUtilV2 instead
 * of the network. That lets a caller show the cached list from getLocalHomeTabBarListData, fetch
 * getTabBarConfig, and store the result with setHomeTabBarListData. The class holds no state
 * beyond the service instance.
 */
package com.ca.jalvabex.datasource.common.repository

import ca.jalvabex.common.cache.HomeTabBarCacheUtilV2
import ca.jalvabex.common.entity.TabBarBean
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.common.CommonApiService
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.model.common.JalvabexOrderAppLinkParseModel
import com.ca.jalvabex.model.common.HomeSecondFloorAdvertsModel
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import io.reactivex.Observable

/**
 * 通用的api接口仓库
 */
class CommonApiRepository : ICommonApiRepository {

    /**
     * Built on first access by the client's adapter factory and reused for every later call;
     * Kotlin's default lazy mode synchronizes that first creation across threads.
     */
    private val apiService: CommonApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, CommonApiService::class.java)
    }

    override fun getHomeSecondFloor(id: String?): Observable<BaseResponse2<HomeSecondFloorAdvertsModel,ExtraData>> {
        val params = mutableMapOf<String, String?>()
        // The argument is sent under the key viewId, and a null id still puts that key in the map
        // with a null value.
        params["viewId"] = id
        return apiService.getHomeSecondFloor(params)
    }

    override fun deviceUpload(encrypt: String): Observable<BaseResponse2<Any,ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["encrypt"] = encrypt
        return apiService.deviceUpload(params)
    }

    override fun deviceUnregisteredUpload(encrypt: String): Observable<BaseResponse2<Any, ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["encrypt"] = encrypt
        return apiService.deviceUnregisteredUpload(params)
    }


    override fun reportBizFriends(encrypt: String): Observable<BaseResponse2<Any,ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["encrypt"] = encrypt
        return apiService.reportBizFriends(params)
    }

    override fun getLocalHomeTabBarListData(): Observable<List<TabBarBean>> {
        // This is a cold Observable, so the cache is read again on each subscription; it emits one
        // list and then completes, with no network request.
        return Observable.create { observableEmitter ->
            val local =
                HomeTabBarCacheUtilV2.getInstance().localHomeTabBarListData
            observableEmitter.onNext(local)
            observableEmitter.onComplete()
        }
    }

    override fun setHomeTabBarListData(tabBarList: List<TabBarBean>?) {
        // Replaces the cached list that getLocalHomeTabBarListData emits on its next subscription;
        // a null list is handed to the cache as is.
        HomeTabBarCacheUtilV2.getInstance().setHomeTabBarListData(tabBarList)
    }

    override fun getTabBarConfig(): Observable<BaseResponse2<List<TabBarBean>, ExtraData>> {
        return apiService.getTabBarConfig()
    }

    override fun queryMartingAdsBanner(bannerType: String): Observable<BaseResponse2<MarketingAdsBannerDataModel,ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["bannerType"] = bannerType
        return apiService.queryMartingAdsBanner(params)
    }

    override fun queryMartingAdsBanner(
        bannerType: String,
        filterItems: List<RestaurantListSelectedFilterItems>?,
        link: String?
    ): Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> {
        // The map is typed Any? because items holds a list rather than a string; for example,
        // banner type B, two filter items and a null link give three keys, one holding the
        // two-item list.
        val params = mutableMapOf<String, Any?>()
        params["bannerType"] = bannerType
        params["items"] = filterItems
        params["link"] = link
        return apiService.queryMartingAdsBanner(params)
    }

    override fun requestReceiveOrderTask(taskOrderId: String?, sourceId: String?): Observable<BaseResponse2<Any,ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["taskOrderId"] = taskOrderId
        params["sourceId"] = sourceId
        return apiService.requestReceiveOrderTask(params)
    }

    override fun requestRefreshOrderTask(
        taskOrderId: String?,
        canReceiveTaskOrderId: String?,
        sn: String?,
        sourceId: String?
    ): Observable<BaseResponse2<OrderTaskStatusBean,ExtraData>> {
        // Unlike most methods here, the four values go to the service as separate arguments rather
        // than as one map.
        return apiService.requestRefreshOrderTask(taskOrderId, canReceiveTaskOrderId, sn, sourceId)
    }

    override fun closeOrderTask(sourceId: String?): Observable<BaseResponse2<Any,ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["sourceId"] = sourceId
        return apiService.closeOrderTask(params)
    }

    override fun queryLoadingAdsInfo(wechatId: String?, adsType: String?): Observable<BaseResponse2<List<String>,ExtraData>>  {
       return apiService.queryLoadingAdsInfo(wechatId,adsType)
    }

    override fun reportGrafanaMetric(
        name: String?,
        type: String,
        deviceType: String?,
        source: String?
    ): Observable<BaseResponse2<Any,ExtraData>>  {
       // The full address is built here from the tracker base in BuildConfigDelegate and handed to
       // the service together with the body.
       val url = "${BuildConfigDelegate.TRACKER_URL}/api/trait/gather/public/upload/metric/data"
       val params = mutableMapOf<String, Any?>()
       params["name"] = name
       params["type"] = type
       // Tags are nested: name N, type T, deviceType D and source S give the body {name: N, type:
       // T, tags: {deviceType: D, source: S}}.
       params["tags"] = mapOf("deviceType" to deviceType, "source" to source)
       return apiService.reportGrafanaMetric(url,params)
    }

    override fun reportSearchCommand(commandName: String?): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.reportSearchCommand(commandName)
    }

    override fun screenshotEvent(orderSn: String?, type: String?, source: String?): Observable<BaseResponse2<Any, ExtraData>> {
        val params = mutableMapOf<String, String?>()
        params["orderSn"] = orderSn
        params["type"] = type
        params["source"] = source
        return apiService.screenshotEvent(params)
    }

    override fun querySeoRedirectInfo(jalvabexOrderUrl: String): Observable<BaseResponse2<JalvabexOrderAppLinkParseModel, ExtraData>> {
        val params = mutableMapOf<String, String?>()
        // The whole link is sent under the key url, and the resolved result comes back as
        // JalvabexOrderAppLinkParseModel.
        params["url"] = jalvabexOrderUrl
        return apiService.querySeoRedirectInfo(params)
    }

}
