/*
 * Requests three things from SuperCouponApiRepository (landing coupons, the indicator list and the
 * deity pack) and merges them with Observable.zip into one SuperCouponLandingViewData. Each source
 * replaces an error with a code-0 response, so one failing call does not fail the whole result.
 * The zip function then drops any part whose response is not a success. The merged response always
 * carries the success code, so callers must check the individual fields for missing parts.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.SuperCouponApiRepository
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel

import io.reactivex.Observable

class SuperCouponAndIndicatorZipUseCase(
    owner: LifecycleOwner?,
    private val repository: SuperCouponApiRepository
) : NetUseCase<Void, SuperCouponLandingViewData, ExtraData>(
    owner
) {

    override fun getObserver(request: Void?): Observable<BaseResponse2<SuperCouponLandingViewData, ExtraData>> {
        return getSuperCouponLandingDataAndIndicatorZipObservable()
    }

    private fun getSuperCouponLandingDataAndIndicatorZipObservable(): Observable<BaseResponse2<SuperCouponLandingViewData, ExtraData>> {
        val couponDataObs = getSuperCouponLandingDataObservable()

        val indicatorObs = getIndicatorObservable()

        val deityPackObs = getDeityPackObservable()

        // zip emits only after all three sources have emitted; if any of them completes without
        // emitting, nothing is produced.
        return Observable.zip(
            couponDataObs,
            indicatorObs,
            deityPackObs
        ) { couponDataResponse, indicatorDataResponse, deityPackDataResponse ->
            val superCouponLDModel =
                if (couponDataResponse.isSuccess) couponDataResponse.data else null
            // Falls back to an empty list both for a failed response and for a successful one with
            // null data.
            val indicatorList =
                if (indicatorDataResponse.isSuccess) indicatorDataResponse?.data
                    ?: listOf<SuperCouponIndicatorModel>() else listOf()
            var deityPackModel: DeityPackModel? = null
            // The pack is kept only when its packages list has at least one non-null entry;
            // otherwise deityPackData stays null.
            if (deityPackDataResponse.isSuccess
                && deityPackDataResponse?.data?.packages?.filterNotNull()?.isNotEmpty() == true
            ) {
                deityPackModel = deityPackDataResponse.data
            }
            val superCouponLandingViewData =
                SuperCouponLandingViewData(
                    indicatorData = indicatorList.toMutableList(),
                    superCouponLandingData = superCouponLDModel,
                    deityPackData = deityPackModel
                )
            // Code and data are set the same way however the three parts fared.
            return@zip BaseResponse2<SuperCouponLandingViewData, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                data = superCouponLandingViewData
            }
        }
    }

    private fun getSuperCouponLandingDataObservable(): Observable<BaseResponse2<SuperCouponLandingModel, ExtraData>> {
        return repository.querySuperCouponList()
            .onErrorReturn {
                BaseResponse2<SuperCouponLandingModel, ExtraData>().apply{
                    code = 0
                    data = null
                }
            }
            .map(SuperCouponLandingListUseCase.Companion::convertSuperCouponViewData)
    }

    private fun getIndicatorObservable(): Observable<BaseResponse2<List<SuperCouponIndicatorModel>, ExtraData>> {
        return repository.queryIndicatorData()
            .onErrorReturn {
                BaseResponse2<List<SuperCouponIndicatorModel>, ExtraData>().apply {
                    code = 0
                    // An empty list rather than null, unlike the other two fallbacks.
                    data = mutableListOf()
                }
            }
    }

    private fun getDeityPackObservable(): Observable<BaseResponse2<DeityPackModel, ExtraData>> {
        return repository.queryDeityPack()
            .onErrorReturn {
                BaseResponse2<DeityPackModel, ExtraData>().apply {
                    code = 0
                    data = null
                }
            }
    }
}
