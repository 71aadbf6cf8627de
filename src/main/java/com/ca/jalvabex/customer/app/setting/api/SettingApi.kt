/*
 * Declares a Retrofit endpoint that fetches contact entries for a given wechatId as an RxJava
 * Observable. The response wraps a list of ContactWayV2BeanItem, which is the item type that
 * ContactWayV2Adapter displays.
 */
package com.ca.jalvabex.customer.app.setting.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.setting.model.ContactWayV2BeanItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingApi {

    /**
     * 获取微信联系方式
     */
    @GET("/api/common/getWechatContacts")
    fun getContactWay(@Query("wechatId") wechatId: Int): Observable<BaseResponse2<List<ContactWayV2BeanItem>, ExtraData>>


}
