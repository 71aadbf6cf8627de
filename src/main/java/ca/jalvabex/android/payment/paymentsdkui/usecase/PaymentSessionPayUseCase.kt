/*
 * Submits a session payment after trying to read the device location. Latitude and longitude are
 * copied into the request only when the lookup reports result code 0. The location listener is
 * bridged into an Observable that emits one bean and completes on both success and failure, so the
 * pay call always proceeds. observeOn moves the flatMap and paySession onto the io scheduler, and
 * the server response is returned unchanged.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.bean.PaymentLocationBean
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody
import ca.jalvabex.android.payment.model.response.pay.PaymentPayData
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.android.payment.net.utils.ContextUtils
import ca.jalvabex.android.payment.util.LocationUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PaymentSessionPayUseCase(owner: LifecycleOwner) :
    PaymentNetUseCase<PaymentPayBody, PaymentPayData, ExtraData>(owner) {

    var locationUtils: LocationUtils = LocationUtils(ContextUtils.getContext())
    private fun getLocationObservable(): Observable<PaymentLocationBean> {
        // Failure emits code 1 instead of an error, so a failed lookup does not abort the payment.
        return Observable.create<PaymentLocationBean> { emitter ->
            locationUtils.getCurrentLocation(object : LocationUtils.LocationCompletedListener() {
                override fun onLocationSuccess(lat: Double, lng: Double) {
                    super.onLocationSuccess(lat, lng)
                    emitter.onNext(
                        PaymentLocationBean(0).apply {
                            this.lat = lat
                            this.lng = lng
                        }
                    )
                    emitter.onComplete()
                }

                override fun onLocationFailed() {
                    super.onLocationFailed()
                    emitter.onNext(
                        PaymentLocationBean(1)
                    )
                    emitter.onComplete()
                }
            })
        }
    }

    override fun getObserver(request: PaymentPayBody): Observable<BaseResponse2<PaymentPayData, ExtraData>> {
        return getLocationObservable()
            .observeOn(Schedulers.io())
            .flatMap {
                // The body is mutated in place, so the same request object keeps the coordinates
                // afterwards.
                if (it.locationResult == 0) {
                    request.locationLat = it.lat
                    request.locationLng = it.lng
                }
                return@flatMap httpServer.paySession(request)
            }
    }

}
