/*
 * Fetches the payment method list after first looking up the device location, and rewrites the
 * response before it reaches the caller. The location callback is wrapped in an Observable that
 * always emits one bean and then completes, so the request goes out whether or not the lookup
 * succeeds. If any checked "JALVABEX_CASH" method needs supplementary payment, the supplementary
 * button text and pay info replace the normal ones and every method's checked or disabled state is
 * adjusted. Group title rows are then inserted ahead of each new group.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.bean.PaymentLocationBean
import ca.jalvabex.android.payment.model.request.pay.PaymentPostPayListBody
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList
import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.android.payment.net.utils.ContextUtils
import ca.jalvabex.android.payment.util.LocationUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 获取支付列表数据的use case，请求前先尝试获取定位，定位成功时带上经纬度
 */
class PaymentSelPayListUseCase(owner: LifecycleOwner, context: Context?) :
    PaymentLoadingNetUseCase<PaymentPostPayListBody, PaymentMethodList, ExtraData>(
        owner,
        context
    ) {

    private var locationUtils: LocationUtils = LocationUtils(ContextUtils.getContext())
    /**
     * Emits exactly one bean. On success it carries result code 0 with lat and lng; on failure it
     * carries code 1 with no coordinates. No error is ever signalled downstream.
     */
    private fun getLocationObservable(): Observable<PaymentLocationBean> {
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

    override fun getObserver(request: PaymentPostPayListBody): Observable<BaseResponse2<PaymentMethodList, ExtraData>> {
        // observeOn moves the flatMap, and with it the HTTP call, onto the io scheduler, whatever
        // thread the location callback fired on.
        return getLocationObservable()
            .observeOn(Schedulers.io())
            .flatMap {
                // With code 1 the request is sent without location params.
                if (it.locationResult == 0) {
                    request.setLocationParam(it.lat, it.lng)
                }
                httpServer.getPaymentList(request)
                    .map { res ->
                        res.apply {
                            // A null data body is passed through unconverted.
                            data?.let {
                                data = convertPaymentMethodList(it)
                            }
                        }
                    }
            }
    }

    private fun convertPaymentMethodList(paymentMethodList: PaymentMethodList): PaymentMethodList {
        // Decided once from the server list, before any title rows are added.
        var needSupplementary = checkNeedSupplementary(paymentMethodList)

        //需要补充支付时，取supplementary数据
        if (needSupplementary) {
            paymentMethodList.buttonContent = paymentMethodList.supplementaryButtonContent
            paymentMethodList.payInfo = paymentMethodList.supplementaryPayInfo
        }

        val list = paymentMethodList.gatewayMethods
        list?.let {
            // Null entries are dropped, and each item's viewType is set from its itemType.
            val newList = list.filterNotNull()
                .mapTo(mutableListOf()) {
                    it.viewType = it.itemType
                    it
                }
            val dst = mutableListOf<PaymentMethodInfo>()
            // A title row is added only when an item has group info, a group id different from the
            // last titled group, and a non-empty title. For example, ids A, A, B give [titleA, A1,
            // A2, titleB, B1], while A, B, A gives three titles. An empty title leaves lastGroupId
            // unchanged, so later items of that group are checked again.
            var lastGroupId = ""
            newList.forEach {
                if (needSupplementary) {
                    updateMethodStatus(it)
                }
                if (it.paymentMethodGroupInfo != null && lastGroupId != it.paymentGroupId) {
                    if (!it.paymentGroupTitle.isNullOrEmpty()) {
                        lastGroupId = it.paymentGroupId
                        dst.add(PaymentMethodInfo.createTitlePaymentMethodInfo(it.paymentGroupTitle))
                    }
                }
                dst.add(it)
            }
            // Replaces the server list with the filtered list plus its title rows.
            paymentMethodList.gatewayMethods = dst
        }
        return paymentMethodList
    }

    // 支付方式中，只要有选中且需要补充的余额支付，即需要补充支付
    private fun checkNeedSupplementary(paymentMethodList: PaymentMethodList): Boolean {
        return paymentMethodList.gatewayMethods?.any {
            // A null gatewayMethods list gives null, and the == true check turns that into false.
            it != null && it.isChecked && checkNeedSupplementary(it)
        } == true
    }

    //余额支付且需要补充支付
    private fun checkNeedSupplementary(payMethod: PaymentMethodInfo): Boolean {
        return "JALVABEX_CASH" == payMethod.bindType && payMethod.needSupplementary()
    }

    /**
     * 更新余额支付支付方式相关状态数据
     */
    private fun updateMethodStatus(paymentMethodInfo: PaymentMethodInfo) {
        //需要补充支付
        if ("JALVABEX_CASH" == paymentMethodInfo.bindType) {
            // Every cash entry is forced checked, not only the one that triggered supplementary
            // mode.
            paymentMethodInfo.isChecked = true
        } else {
            // Flagged methods get the wallet supplementary disable reason. All others are
            // explicitly re-enabled, which overwrites any isDisable value sent by the server.
            if (paymentMethodInfo.isWalletSupplementaryDisable) {
                paymentMethodInfo.isDisable = true
                paymentMethodInfo.disableReason =
                    paymentMethodInfo.walletSupplementaryDisableReason
            } else {
                paymentMethodInfo.isDisable = false
            }
        }
    }
}
