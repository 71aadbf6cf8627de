package com.ca.jalvabex.customer.app.mainv2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.SearchExtConfigBean
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition
import io.reactivex.Observable

class SearchConfigExtUseCase constructor(
    owner: LifecycleOwner?
) : NetUseCase<Unit, SearchExtConfigBean, ExtraData>(
    owner
) {
    override fun getObserver(request: Unit?): Observable<BaseResponse2<SearchExtConfigBean, ExtraData>>? {
        return loadNetExtData()
    }
    /**
     * 请求接口，获取搜索扩展配置并缓存
     */
    private fun loadNetExtData(): Observable<BaseResponse2<SearchExtConfigBean, ExtraData>> {
        // The WeChat id from memory is sent as the request parameter.
        return FTRetrofitClientV3.getService(MainApiDefinition::class.java).requestSearchExtConfig(ApplicationMemory.getInstance().getWechatId())
            .doOnNext { response: BaseResponse2<SearchExtConfigBean, ExtraData>? ->
                if (response != null && response.data != null) {
                    ApplicationMemory.getInstance().setSearchExtConfigBean(
                        response.data)
                }
            }
    }
}
