/*
 * Builds the pre-order call for creating an order, run through LoadingNetUseCase. When the
 * shipping and address types call for the pick-address card style, it first gets the device
 * location and writes it into the request before asking the repository; otherwise it asks the
 * repository directly. Each response is then enriched in doOnNext: the bulk code and group serial
 * of the selected time, the request coordinates on the address, and the immediate and reservation
 * time entries and texts for the selected day.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.jalvabex.ca.map.model.LatLngCompat
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PreOrderRequestUseCase(
    private val repository: ICreateOrderRepository,
    owner: LifecycleOwner
) :
    LoadingNetUseCase<PreOrderRequestModel, PreOrderEntity, ExtraData>(owner) {

    override fun getObserver(request: PreOrderRequestModel): Observable<BaseResponse2<PreOrderEntity, ExtraData>> {
        return getObserverInner(request)
    }

    /**
     * The location branch changes the caller's CreateOrderRequest in place, so the fetched
     * coordinates also reach the response address set in getPreOrderRequestObserver.
     */
    fun getObserverInner(request: PreOrderRequestModel): Observable<BaseResponse2<PreOrderEntity, ExtraData>> {
        if (isNeedGetCurrentLocation(request.request)) {
            return getCurrentLocationObservable().flatMap {
                request.request.user_lat = it.latitude
                request.request.user_lng = it.longitude
                getPreOrderRequestObserver(request)
            }
        }
        return getPreOrderRequestObserver(request)
    }

    /**
     * 是否需要先获取当前位置
     */
    private fun isNeedGetCurrentLocation(request:CreateOrderRequest):Boolean{
        return OrderAddressConstants.isDisplayPickAddressCardStyle(request.shipping_type,request.address_type)
    }

    /**
     * Subscription happens on the io scheduler, so the repository call and the enrichment run off
     * the caller's thread unless the repository's Observable switches threads itself.
     */
    private fun getPreOrderRequestObserver(request: PreOrderRequestModel):Observable<BaseResponse2<PreOrderEntity, ExtraData>>{
        return repository.requestPreOrder(
            request.request, request.rTraceId, request.gTraceId,request.shippingType,request.wechatId, request.bulkSn
        )
            .doOnNext {
                // If no time is selected at some level, batchCode and bulkSn are set to null and
                // replace whatever the response held.
                if(it.data!=null){
                    val selectTimeEntity = formatAndFindSelectedTime(it.data?.order_time?.list)
                    it.data?.batchCode =  selectTimeEntity?.bulkCode
                    it.data?.bulkSn =  selectTimeEntity?.extData?.groupSn
                }
                // These are the fetched coordinates when the location branch ran. They are 0.0/0.0
                // when permission was missing or the lookup failed.
                if (it.data?.address != null) {//获取经纬度
                    it.data?.address?.user_lat = request.request.user_lat
                    it.data?.address?.user_lng = request.request.user_lng
                }
                // Every lookup below uses safe calls, so a missing order_time leaves all of these
                // fields untouched.
                val selectedMultiEntity = it.data?.order_time?.findSelectedMultiTimeEntity()
                val selectedDayEntity = it.data?.order_time?.findSelectedDayTimeEntity(selectedMultiEntity)
                // The two predicates exclude each other. immediatelyTime uses entries with
                // isTimeSlot true, and reservationTimeEntity uses non-slot entries that are
                // selected.
                it.data?.order_time?.immediatelyTime =
                    it.data?.order_time?.findOrderTimeEntity(
                        selectedDayEntity,
                        predicate = { orderTimeEntity ->
                            orderTimeEntity.isTimeSlot
                        })

                it.data?.order_time?.reservationTimeEntity =
                    it.data?.order_time?.findOrderTimeEntity(
                        selectedDayEntity,
                        predicate = { orderTimeEntity -> !orderTimeEntity.isTimeSlot && orderTimeEntity.isSelected }
                    )
                // A null pair clears both reservation texts.
                val stringPair = it.data?.order_time?.findReservationTimeContent(
                    selectedDayEntity
                )
                it.data?.order_time?.reservationTimeLeftContent = stringPair?.first
                it.data?.order_time?.reservationTimeRightContent = stringPair?.second

            }
            .subscribeOn(Schedulers.io())
    }


    /**
     * 获取选中的时间项
     */
    private fun formatAndFindSelectedTime( list: List<OrderDeliverMultiTimeEntity?>?): OrderDeliveryTimeEntity.TimeItemEntity? {
        // Takes the first non-null selected entry at each of three levels: the multi-time entity,
        // then its day_list, then its time_list. A null or empty list, or no selection at any
        // level, yields null.
        return list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.firstOrNull {
            it.isSelected == true
        }?.let { orderTimeEntity ->
            orderTimeEntity.day_list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.firstOrNull {
                it.isSelected == true
            }?.let { itto ->
                itto.time_list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.firstOrNull {
                    it.isSelected == true
                }
            }
        }
    }


    private fun getCurrentLocationObservable():Observable<LatLngCompat>{
        val application = BaseApplication.getApplication()
        // When neither fine nor coarse permission is granted, no lookup is made and 0.0, 0.0 is
        // emitted at once.
        if (checkLocationPermission(application)) {
            return Observable.just(com.jalvabex.ca.map.model.LatLngCompat(0.0, 0.0))
        }
        // Any error becomes a 0.0, 0.0 location, so the pre-order request still goes out.
        return com.jalvabex.ca.common.location.LocationClientCompat.instance
            .getCurrentLocation(VALID_TIME, java.util.concurrent.TimeUnit.MINUTES)
            .map { com.jalvabex.ca.map.model.LatLngCompat.fromLngLat(it.location.latitude, it.location.longitude) }
            .onErrorReturn { com.jalvabex.ca.map.model.LatLngCompat.fromLngLat(0.0, 0.0) }
    }

    /**
     * 精确与粗略定位权限均未授予时返回 true
     */
    private fun checkLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
               ActivityCompat.checkSelfPermission(
                   context,
                   Manifest.permission.ACCESS_COARSE_LOCATION
               ) != PackageManager.PERMISSION_GRANTED

    }

    companion object {
        /**
         * Read as minutes by the TimeUnit argument of getCurrentLocation.
         */
        const val VALID_TIME = 3L
    }

    /**
     * Answers false to the base class's touch-outside cancel hook.
     */
    override fun isCanCanceledOnTouchOutside(): Boolean {
        return false
    }

}
