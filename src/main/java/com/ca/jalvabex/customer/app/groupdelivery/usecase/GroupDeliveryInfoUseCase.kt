/*
 * Builds the full first screen in sequence: it fetches the calendar for a store `sn`, takes the
 * day the calendar marks as selected, and then loads the filters and the list for that day. The
 * calendar call has no onErrorReturn, so a calendar failure ends the stream with an error.
 * Failures in the filter or list requests only produce empty data.
 */
package com.ca.jalvabex.customer.app.groupdelivery.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryDetailBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryListRequest
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryRequest
import io.reactivex.Observable

/**
 * 获取 group delivery Filter Data + list + calendar
 */
class GroupDeliveryInfoUseCase(owner: LifecycleOwner) :
    NetUseCase<GroupDeliveryRequest, GroupDeliveryDetailBean, ExtraData>(owner) {

    /**
     * This instance is used only to build the zipped observable, and it shares the same lifecycle
     * owner.
     */
    val filterZipUseCase = GroupDeliveryFilterDataZipUserCase(owner)

    override fun getObserver(request: GroupDeliveryRequest?): Observable<BaseResponse2<GroupDeliveryDetailBean, ExtraData>> {
        // The list request sets only dayKey and sn, leaving categoryKey, mealTimeKey and page
        // unset, and Retrofit omits those from the query.
        return getCalendarObservable(request?.sn).flatMap {
            val listRequest = GroupDeliveryListRequest().apply {
                this.dayKey = it.data?.getCalendarSelectedKey()
                this.sn = request?.sn
            }
            // The calendar's own bean (`it.data`) is filled in, so the calendar, the filters and
            // the list come back as one object.
            filterZipUseCase.getFilterListZipObservable(listRequest, it.data)
        }
    }

    private fun getCalendarObservable(sn: String?): Observable<BaseResponse2<GroupDeliveryDetailBean, ExtraData>> {
        return FTRetrofitClientV3.getService(GroupDeliveryApi::class.java).getGroupDeliveryCalendar(sn)
    }

}
