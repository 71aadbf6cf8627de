/*
 * Loads the payment methods offered before paying. One device location lookup runs first, and on
 * success its coordinates are added to the request. The method list is then fetched on an IO
 * thread, and its gateway methods are reshaped for display, with a title row inserted where a new
 * payment group begins. A failed location lookup does not stop the fetch; the request simply goes
 * out without coordinates.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.bean.PaymentLocationBean
import ca.jalvabex.android.payment.model.request.pay.PaymentPrePayListBody
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.payment.model.response.pay.PaymentPreMethodList
import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.android.payment.net.utils.ContextUtils
import ca.jalvabex.android.payment.util.LocationUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 *
 * 查询支付方式UseCase
 * 获取location位置
 *
 */
internal class PaymentSelMethodUseCase(owner: LifecycleOwner, context: Context?) : PaymentLoadingNetUseCase<PaymentPrePayListBody, PaymentPreMethodList, ExtraData>(owner, context) {
    /**
     * Built from the ContextUtils context, not from the context passed to the constructor.
     */
    private var locationUtils = LocationUtils(ContextUtils.getContext())

    /**
     * Wraps the callback lookup in an Observable that emits exactly one bean and then completes,
     * whether the lookup succeeds or fails; result 0 marks success with coordinates, and 1 marks
     * failure.
     */
    private fun getLocationObservable(): Observable<PaymentLocationBean> {
        return Observable.create { emitter ->
            locationUtils.getCurrentLocation(object : LocationUtils.LocationCompletedListener() {

                override fun onLocationSuccess(lat: Double, lng: Double) {
                    super.onLocationSuccess(lat, lng)
                    val locationBean = PaymentLocationBean(0)
                    locationBean.setLat(lat)
                    locationBean.setLng(lng)
                    emitter.onNext(locationBean)
                    emitter.onComplete()
                }

                override fun onLocationFailed() {
                    super.onLocationFailed()
                    val locationBean = PaymentLocationBean(1)
                    emitter.onNext(locationBean)
                    emitter.onComplete()
                }

            })
        }

    }


    override fun getObserver(request: PaymentPrePayListBody): Observable<BaseResponse2<PaymentPreMethodList, ExtraData>> {
        return getLocationObservable()
                .observeOn(Schedulers.io())
                .flatMap {
                    // Coordinates are set on the caller's request object itself, so they stay on
                    // it after this call.
                    if (it.getLocationResult() == 0) {
                        request.setLocationParam(it.getLat(), it.getLng())
                    }
                    getHttpServer().getPaymentMethodData(request).map { paymentMethodListResult ->
                        if (paymentMethodListResult.data != null) {
                            val paymentMethodList = paymentMethodListResult.data
                            // A null data payload is passed through untouched; otherwise the list
                            // is reshaped in place and put back.
                            paymentMethodListResult.data = convertPaymentMethodList(paymentMethodList)
                        }
                        paymentMethodListResult
                    }
                }
    }

    /**
     * Example: gateway methods A(group g1, title Cards), B(g1) and C(g2, title Wallets) become
     * [Cards title, A, B, Wallets title, C]. Null entries are dropped, and a null gateway list
     * leaves the object unchanged.
     */
    private fun convertPaymentMethodList(paymentMethodList:PaymentPreMethodList):PaymentPreMethodList {
        // 处理gate way method
        paymentMethodList.getGatewayMethods()?.let {
           val gateMethodList = ArrayList<PaymentMethodInfo>()
            // Starts empty, so the first method with a group id and a title gets a header. It
            // changes only when a header is added, so ungrouped methods between groups do not
            // reset it.
            var groupId: String? = ""
            it.filterNotNull()
                .map {
                    it.setViewType(it.itemType)
                    it
                }
                .forEach {
                    if (it.getPaymentMethodGroupInfo() != null &&
                        it.getPaymentGroupId() != groupId &&
                        !it.getPaymentGroupTitle().isNullOrEmpty()){
                        groupId = it.getPaymentGroupId()
                        gateMethodList.add(PaymentMethodInfo.createTitlePaymentMethodInfo(it.getPaymentGroupTitle()))
                    }
                    gateMethodList.add(it)
            }
            paymentMethodList.setGatewayMethods(gateMethodList)
        }
        return paymentMethodList
    }

}
