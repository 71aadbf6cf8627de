/*
 * Loads the filter options and the first list page for one day together and merges them into a
 * single GroupDeliveryDetailBean. Both requests run as separate observables joined by
 * Observable.zip, so the result waits until both have answered. Each request turns its own error
 * into an empty result, which means the merged response never fails because of them and always
 * carries the success code. GroupDeliveryInfoUseCase reuses getFilterListZipObservable to fill a
 * bean that already holds calendar data.
 */
package com.ca.jalvabex.customer.app.groupdelivery.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryDetailBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryListRequest
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryOrderListBean
import io.reactivex.Observable

/**
 * 获取 group delivery Filter Data + list
 */
class GroupDeliveryFilterDataZipUserCase(owner: LifecycleOwner) :
    LoadingNetUseCase<GroupDeliveryListRequest, GroupDeliveryDetailBean, ExtraData>(owner) {

    /**
     * Used when this class runs on its own: it starts from an empty detail bean, so only
     * filterInfo and groupDeliveryList end up set.
     */
    override fun getObserver(request: GroupDeliveryListRequest?): Observable<BaseResponse2<GroupDeliveryDetailBean, ExtraData>> {
        return getFilterListZipObservable(request, GroupDeliveryDetailBean())
    }

    /**
     * The detailBean passed in is changed in place and returned as the data. If it is null, the
     * data is null but the code still reports success.
     */
    fun getFilterListZipObservable(
        request: GroupDeliveryListRequest?,
        detailBean: GroupDeliveryDetailBean?
    ): Observable<BaseResponse2<GroupDeliveryDetailBean, ExtraData>> {
        val filterObservable = getFilterObservable(request)
        val listObservable = getListObservable(request)
        return Observable.zip(
            filterObservable, listObservable
        ) { filterBean, listData ->
            return@zip BaseResponse2<GroupDeliveryDetailBean, ExtraData>().apply {
                // The codes of the two inner responses are never checked. A server-side failure
                // code is therefore replaced by the success code, as long as both observables
                // emitted.
                this.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                detailBean?.filterInfo = filterBean.data
                detailBean?.groupDeliveryList = listData.data
                this.data = detailBean
            }
        }
    }

    private fun getFilterObservable(request: GroupDeliveryListRequest?): Observable<BaseResponse2<GroupDeliveryFilterBean, ExtraData>> {
        return FTRetrofitClientV3.getService(GroupDeliveryApi::class.java).getGroupDeliveryFilterInfo(
            request?.dayKey, request?.sn
        ).onErrorReturn {
            // 异常情况返回一个空数据
            return@onErrorReturn BaseResponse2<GroupDeliveryFilterBean, ExtraData>().apply {
                // If the filter request fails, the result is an object built with two empty lists,
                // so the view gets no options rather than an error.
                data = GroupDeliveryFilterBean(ArrayList(), ArrayList())
            }
        }
    }

    private fun getListObservable(request: GroupDeliveryListRequest?): Observable<BaseResponse2<GroupDeliveryOrderListBean, ExtraData>> {
        return FTRetrofitClientV3.getService(GroupDeliveryApi::class.java).getGroupDeliveryList(
            request?.dayKey, request?.categoryKey, request?.mealTimeKey, request?.page, request?.sn
        ).onErrorReturn {
            // 异常情况返回一个空数据
            return@onErrorReturn BaseResponse2<GroupDeliveryOrderListBean, ExtraData>().apply {
                // If the list request fails, the result is an empty list with 0, which makes a
                // failed page look the same as a day with no orders.
                data = GroupDeliveryOrderListBean(ArrayList(), 0)
            }
        }
    }


}
