/*
 * Submits an after-sale request. On a successful response with data, it prunes the returned
 * model's tip list before subscribers receive it. The pruning runs in doOnNext, so it changes the
 * same data object that goes downstream rather than a copy.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.aftersale.AfterSaleApplyModel
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest

import io.reactivex.Observable

/**
 * 提交售后
 *
 * 整理出售后类型的数据,复用组件前先配置数据
 */
class AfterSalesSubmitV2UseCase(
    owner: LifecycleOwner?,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<AfterSalesSubmitRequest, AfterSaleApplyModel, ExtraData>(owner) {

    override fun getObserver(request: AfterSalesSubmitRequest): Observable<BaseResponse2<AfterSaleApplyModel, ExtraData>> {
        return this.repository.submitAfterSales(request)
            .doOnNext {
                // 过滤出售后数据
                if (it != null && it.isSuccess && it.data != null) {
                    // Failed responses and null data skip the pruning and pass through untouched.
                    filterAfterSaleApplyModel(it.data)
                }
            }
    }


    private fun filterAfterSaleApplyModel(data: AfterSaleApplyModel) {
        if (data.isShowJudgeInfoForm()) {
            // This runs only when isShowJudgeInfoForm() is true, and chooseTipsList must then be
            // non-null, or !! throws. Entries survive only with exactly two options: a list of 3
            // options is removed, and so is a null list.
            data.chooseTipsList!!.removeAll { model ->
                model.optionList == null || model.optionList.size != 2
            }
        }
    }
}
