/*
 * Fetches the pre-order voucher package prompt for an order, and may first write the user's
 * current coordinates onto the order entity. getObserver asks OrderAddressConstants whether the
 * shipping type and address type call for the pick-address card style. Only in that case does it
 * read a location and store it in entity.user_lat and user_lng before calling the API. The
 * location read falls back to 0.0, 0.0 when permission is missing or the lookup fails, so the
 * voucher request is still sent.
 */
package com.ca.jalvabex.customer.app.order.usecase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.api.OrderApi
import com.ca.jalvabex.customer.app.order.usecase.request.RequestOrderRequest
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.map.model.LatLngCompat

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class RequestPreOrderVoucherPromptUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<RequestOrderRequest, PreOrderVoucherPackagePromptEntity, ExtraData>(owner) {

    override fun getObserver(request: RequestOrderRequest): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> {

        val deliveryType = request.shippingType
        val deliveryManual = request.entity?.address_type
        return if (isNeedGetCurrentLocation(deliveryType, deliveryManual)) {
            // The entity is changed in place before the request observer is built; when entity is
            // null the coordinates are dropped and the request is sent anyway.
            getCurrentLocationObservable().flatMap {
                request.entity?.let { entity ->
                    entity.user_lat = it.latitude
                    entity.user_lng = it.longitude
                }
                getPreOrderRequestObserver(request)
            }
        } else {
            getPreOrderRequestObserver(request)
        }
    }

    private fun getPreOrderRequestObserver(request: RequestOrderRequest):
            Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> {
        // bulkSn is null when the request has no entity; the trace ids, shipping type and wechatId
        // are taken straight from the request.
        return FTRetrofitClientV3.getService(OrderApi::class.java).requestPreOrderVoucherPackageInfo(
            request.requestBody,
            request.getrTraceId(),
            request.getgTraceId(),
            request.shippingType,
            request.wechatId,
            request.entity?.bulkSn
        )
    }

    /**
     * 判断App是否缺少定位权限
     */
    private fun checkLocationPermission(context: Context): Boolean {
        // Returns true only when neither fine nor coarse location is granted; holding either one
        // counts as having access.
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取定位服务信息
     */
    private fun getCurrentLocationObservable(): Observable<LatLngCompat> {
        val context = BaseApplication.getApplication()
        return if (checkLocationPermission(context)) {
            // Without permission no lookup is attempted, and 0.0, 0.0 is emitted at once so the
            // flatMap in getObserver still proceeds.
            Observable.just(LatLngCompat(0.0, 0.0))
        } else {
            // Any error from the location client, including one tied to the 3 minutes passed here,
            // is replaced by 0.0, 0.0 further down.
            LocationClientCompat.instance.getCurrentLocation(3, TimeUnit.MINUTES)
                .map {
                    LatLngCompat.fromLngLat(
                        it.location.latitude,
                        it.location.longitude
                    )
                }.onErrorReturn { LatLngCompat.fromLngLat(0.0, 0.0) }
        }
    }

    /**
     * 根据配送方式和用户地址信息，来判断是否需要取定位地址
     */
    private fun isNeedGetCurrentLocation(
        shippingType: Int?,
        addressType: String?,
    ): Boolean {
        // The decision rests only on isDisplayPickAddressCardStyle; when it returns false,
        // getObserver sends the voucher request without a location lookup.
        val isDisplayCard =
            OrderAddressConstants.isDisplayPickAddressCardStyle(shippingType, addressType)
        return isDisplayCard
    }
}
