/*
 * Declares the Retrofit endpoints used by the main screen: search and hot configuration, tab links
 * and the tab bar, version check, account reminders and the cart red-dot count. Every method
 * returns an RxJava Observable of BaseResponse2, which pairs the typed payload with ExtraData, so
 * callers subscribe and unwrap the payload themselves. Nothing is sent until subscription.
 */
package com.ca.jalvabex.customer.app.mainv2.api;

import ca.jalvabex.android.net.extension.annotations.Domain;
import ca.jalvabex.common.entity.HotConfigBean;
import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.entity.SearchExtConfigBean;
import ca.jalvabex.common.entity.TabBarBean;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.model.CheckVersionModel;
import com.ca.jalvabex.customer.app.mainv2.model.GetRedPointBean;
import com.ca.jalvabex.customer.app.mainv2.model.TabLinkBean;
import com.ca.jalvabex.model.common.UserAccountRemindBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainApiDefinition {

    /**
     * A compile-time constant so it can be used inside the GET annotation below. The leading slash
     * makes Retrofit resolve it from the host root, whereas paths without one, such as
     * api/search/hotConfig, resolve against the base URL's path.
     */
    String SEARCH_CONFIG_API = "/api/search/config/v3Get";

    @Deprecated
    @GET("api/search/hotConfig")
    Observable<BaseResponse2<HotConfigBean, ExtraData>> requestAppStartConfigData(@Query("dataId") String type);

    /**
     * Retrofit omits a query parameter whose argument is null, so either value may be left out of
     * the request.
     */
    @GET("/api/common/hotConfig")
    Observable<BaseResponse2<HotConfigBean, ExtraData>> requestHotConfig(
            @Query("propertyName") String propertyName,
            @Query("dataId") String type);

    @GET(SEARCH_CONFIG_API)
    Observable<BaseResponse2<SearchConfigBeanV2, ExtraData>> requestSearchConfigV3(@QueryMap Map<String, Object> map);

    @Domain(domainKey = "default")
    @GET("/api/search/config/extConfig")
    Observable<BaseResponse2<SearchExtConfigBean, ExtraData>> requestSearchExtConfig(@Query("wechatId") int wechatId);

    @GET("api/search/config/tab/link")
    Observable<BaseResponse2<TabLinkBean, ExtraData>> requestTabLink(@Query("tabType") String tabType);

    @POST("/api/common/version/v3/check")
    Observable<BaseResponse2<CheckVersionModel, ExtraData>> versionCheck(@Body Map<String, String> map);

    @POST("/api/search/public/user/remind")
    Observable<BaseResponse2<UserAccountRemindBean, ExtraData>> getAccountCount();

    @POST("/api/shoppingcart/homeRedHot")
    Observable<BaseResponse2<GetRedPointBean, ExtraData>> getRedPoint();

    @GET("api/search/config/tab")
    Observable<BaseResponse2<List<TabBarBean>, ExtraData>> getTabBarConfig();
}
