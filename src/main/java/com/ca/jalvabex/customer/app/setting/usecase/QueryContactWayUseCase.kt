/*
 * A network use case that fetches the contact-way list for an integer id. getObserver builds the
 * getContactWay request from SettingApi through FTRetrofitClientV3. The LoadingNetUseCase base,
 * tied to the given LifecycleOwner, receives a BaseResponse2 that holds the item list plus
 * ExtraData.
 */
package com.ca.jalvabex.customer.app.setting.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.setting.api.SettingApi
import com.ca.jalvabex.customer.app.setting.model.ContactWayV2BeanItem

import io.reactivex.Observable

class QueryContactWayUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<Int, List<ContactWayV2BeanItem>, ExtraData>(owner) {

    /**
     * Builds the getContactWay call for the given contact-way id; the base class handles subscribing.
     */
    override fun getObserver(id: Int): Observable<BaseResponse2<List<ContactWayV2BeanItem>, ExtraData>> {
        // The service is looked up on every call rather than held in a field.
        return FTRetrofitClientV3.getService(SettingApi::class.java)
            .getContactWay(id)
    }


}
