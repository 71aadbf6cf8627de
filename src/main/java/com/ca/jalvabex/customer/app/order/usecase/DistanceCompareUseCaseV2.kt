/*
 * Resolves the device's current position and sends it, together with the request's address and
 * merchant ids, to the order distance-compare endpoint. getObserver runs
 * getCurrentLocationObserver, builds a request-body map from its result and then calls
 * getDistanceCompareObserver, all on the io scheduler. Both stages replace failures with fallback
 * values, so trouble getting a location yields 0.0, 0.0 and a failed call yields a response
 * carrying the success status code rather than an error.
 */
package com.ca.jalvabex.customer.app.order.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase2
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.android.widgets.selectcountry.service.SimpleOptional
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.api.OrderApi
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareRequest
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.manager.MapBoxManager
import com.jalvabex.ca.map.model.LatLngCompat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DistanceCompareUseCaseV2(owner: LifecycleOwner) :
    NetUseCase2<OrderDistanceCompareRequest, OrderDistanceCompareResponse, ExtraData>(owner) {

    /**
     * request may be null; addressId and merchantId then go into the body as null values, while
     * latitude and longitude are still sent.
     */
    override fun getObserver(request: OrderDistanceCompareRequest?): Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>> {
        //定位
        return getCurrentLocationObserver()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // it.get() needs no presence check because every path in
                // getCurrentLocationObserver wraps a LatLngCompat with SimpleOptional.of.
                mapOf(
                    "latitude" to (it.get().latitude),
                    "longitude" to (it.get().longitude),
                    "addressId" to request?.addressId,
                    "merchantId" to request?.merchantId
                )
            }.flatMap {
                getDistanceCompareObserver(it)
            }
    }

    private fun getCurrentLocationObserver(): Observable<SimpleOptional<LatLngCompat>> {
        // Turns the MapBoxManager callback into a stream with one item; each callback emits one
        // value and then completes.
        return Observable.create { emitter ->

            MapBoxManager.getMyLocation(object : MapBoxManager.MapBoxLocationCompletedListener() {
                override fun onLocationSuccess(lat: Double, lng: Double) {
                    super.onLocationSuccess(lat, lng)
                    emitter.onNext(SimpleOptional.of(LatLngCompat(lat, lng)))
                    emitter.onComplete()
                }

                override fun onLocationFailed() {
                    super.onLocationFailed()
                    emitter.onNext(SimpleOptional.of(LatLngCompat(0.0, 0.0)))
                    emitter.onComplete()
                }
            })
        }.timeout(5, TimeUnit.SECONDS)
            .onErrorReturn { return@onErrorReturn SimpleOptional.of(LatLngCompat(0.0, 0.0)) }
    }

    private fun getDistanceCompareObserver(requestBody: Map<String, Any?>): Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>> {
        return FTRetrofitClientV3.getService(OrderApi::class.java).distanceCompare(requestBody).onErrorReturn {
            // Only code is assigned on this substitute response, so a failed call reaches
            // subscribers as a success code with no data set here.
            BaseResponse2<OrderDistanceCompareResponse, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            }
        }
    }

}
