/*
 * Fetches the voucher package prompt for an order being prepared, optionally filling in the user's
 * current coordinates first. getObserverInner asks OrderAddressConstants whether the request's
 * shipping and address types use the pick-address card style. Only in that case does it resolve
 * the location and write it into the request before calling the repository. Missing permission or
 * a failed lookup both give (0, 0). In both branches the repository call is subscribed on the io
 * scheduler.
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

import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.map.model.LatLngCompat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * @Description: 订单代金券提示
 */
class GetOrderVoucherPromptUseCase constructor(
    private val repository: ICreateOrderRepository,
    owner: LifecycleOwner
) : LoadingNetUseCase<PreOrderRequestModel, PreOrderVoucherPackagePromptEntity, ExtraData>(owner) {
    override fun getObserver(request: PreOrderRequestModel): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> {
        return getObserverInner(request)
    }
    private fun getObserverInner(request: PreOrderRequestModel): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> {
        return if (isNeedGetCurrentLocation(request.request)) {
            getCurrentLocationObservable().flatMap {
                // This mutates the CreateOrderRequest in place, so the caller's object keeps these
                // coordinates after the call; without permission they become 0.0.
                request.request.user_lat = it.latitude
                request.request.user_lng = it.longitude
                getPreOrderRequestObserver(request)
            }
        } else {
            // Otherwise user_lat and user_lng are sent with whatever values the request already
            // holds.
            getPreOrderRequestObserver(request)
        }
    }
    // true when neither fine nor coarse location permission is granted
    private fun checkLocationPermission(context: Context): Boolean {
        // True only if both fine and coarse location are denied.
        return (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                )
    }
    private fun getCurrentLocationObservable(): Observable<LatLngCompat> {
        return if (checkLocationPermission(BaseApplication.getApplication())) {
            // A zero coordinate is used when no location permission is granted; no lookup is made.
            Observable.just(LatLngCompat(0.0, 0.0))
        } else {
            LocationClientCompat.instance
                .getCurrentLocation(3, TimeUnit.MINUTES)
                .map { r ->
                    LatLngCompat.fromLngLat(r.location.latitude, r.location.longitude)
                }.onErrorReturn {
                    // Lookup errors become a zero coordinate so the prompt request is still sent.
                    LatLngCompat.fromLngLat(0.0, 0.0)
                }
        }
    }
    private fun isNeedGetCurrentLocation(request: CreateOrderRequest): Boolean {
        return OrderAddressConstants.isDisplayPickAddressCardStyle(
            request.shipping_type,
            request.address_type
        )
    }
    /**
     * Used by both branches of getObserverInner; it forwards the model's fields unchanged.
     */
    private fun getPreOrderRequestObserver(request: PreOrderRequestModel): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> {
        return repository.getOrderVoucherPromptInfo(
            request.request,
            request.rTraceId,
            request.gTraceId,
            request.shippingType,
            request.wechatId,
            request.bulkSn
        ).    subscribeOn(Schedulers.io())
    }
}
