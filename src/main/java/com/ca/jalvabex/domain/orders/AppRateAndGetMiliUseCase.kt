/*
 * Queries the app rate state for a scene. When the prompt should show and supportMiLi() holds, it
 * chains an appRateGetMili call and merges both results into one AppRateGetMiliZipBean. The outer
 * response always keeps the rate query's code and message; the second call can only fill in the
 * mili part. Errors from the second call are turned into a response, so the outer result still
 * emits.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliRequest
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliZipBean
import com.ca.jalvabex.model.order.evaluate.AppRateMiliType

import io.reactivex.Observable

class AppRateAndGetMiliUseCase(
    owner: LifecycleOwner?,
    private val repository: IOrderApiRepository
) : NetUseCase<String, AppRateGetMiliZipBean, ExtraData>(owner) {

    override fun getObserver(scene: String?): Observable<BaseResponse2<AppRateGetMiliZipBean, ExtraData>> {
        return this.repository.queryAppRate(scene)
            .flatMap { it ->
                val response2 = BaseResponse2<AppRateGetMiliZipBean, ExtraData>()
                var appRateBeanData: AppRateBean? = null
                // The zip bean starts with 5, the rate data cast from the response, and no mili
                // result. Both exit paths below hand out this same instance.
                val appRateGetMiliZipBean = AppRateGetMiliZipBean(
                    5,
                    it.data as AppRateBean?,
                    null
                )
                response2.code = it.code
                response2.message = it.message
                //判断请求的结果,rate资格查询的结果
                if (it.isSuccess) {
                    it.data?.let { appRateBean: AppRateBean ->
                        if (appRateBean.alert == true && appRateBean.supportMiLi()) {
                            appRateBeanData = appRateBean
                        }
                        appRateBeanData?.let { rateBean: AppRateBean ->
                            //rate弹出的，在这里会直接返回
                            return@flatMap repository.appRateGetMili(
                                AppRateGetMiliRequest(
                                    AppRateMiliType.RATE_GET_MILI.type,
                                    5,
                                    rateBean.linkId
                                )
                            )
                                .onErrorReturn {
                                    val miliResponse =
                                        BaseResponse2<AppRateGetMiliBean, ExtraData>()
                                    miliResponse.code =
                                        ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                                    miliResponse
                                }
                                .map { mili ->
                                    if (mili.isSuccess) {
                                        appRateGetMiliZipBean.appRateGetMiliBean = mili.data
                                    }
                                    response2.data = appRateGetMiliZipBean
                                    response2
                                }
                        }
                    }
                }
                // Reached when the rate query failed, its data was null, or no mili call was
                // needed. It emits the zip bean with an empty mili part.
                response2.data = appRateGetMiliZipBean
                Observable.just(response2)
            }
    }

}
