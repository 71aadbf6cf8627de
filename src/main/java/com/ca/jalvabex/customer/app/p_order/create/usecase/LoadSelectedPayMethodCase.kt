/*
 * Loads the currently selected payment method through a callback-based repository call and
 * delivers it to an Observer as SelectedPayMethodData. create wraps loadSelectedPayMethod in
 * Observable.create, turning its success and error callbacks into onNext events, and forwards each
 * event to the supplied observer. convertData maps the payment library's PaymentMethodResult into
 * a PayDataBean with optional discount and selected-item parts.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.common.base.usecase.RxUseCase

import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDiscountBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayItemBean

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @Description: 加载已选支付方式
 */
class LoadSelectedPayMethodCase constructor(
    owner: LifecycleOwner,
    private val repository: ICreateOrderRepository
) : RxUseCase<String, SelectedPayMethodData, Observer<SelectedPayMethodData>>(owner) {
    override fun create(
        request: String?,
        observer: Observer<SelectedPayMethodData>?
    ): Disposable {
        return Observable.create<SelectedPayMethodData> {
            // An already disposed subscription completes at once without calling the repository.
            if (it.isDisposed) {
                it.onComplete()
                return@create
            }
            // Neither callback calls onComplete or onError. A repository error arrives as an item
            // with data = null, and the emitter only completes in the disposed branch above.
            repository.loadSelectedPayMethod(request,
                showLoading = true,
                error = { _, _ ->
                    it.onNext(SelectedPayMethodData(data = null))
                },
                success = { result, discount, payMethod ->
                    it.onNext(SelectedPayMethodData(discount, payMethod, convertData(result)))
                })
        }.subscribe({
            // The observer is nullable; with null, the load still runs but results are dropped.
            observer?.onNext(it)
        }, {
            observer?.onError(it)
        }, {
            observer?.onComplete()
        })
    }
    private fun convertData(result: PaymentMethodResult?): PayDataBean? {
        // Returns null when the result is null or has neither part. Otherwise each part that is
        // present is filled and a missing one stays null. For example, discount set and selected
        // null gives a filled payDiscountBean and a null payItemBean.
        if (result?.discount != null || result?.selected != null) {
            val payDataBean = PayDataBean()
            val discount = result.discount
            payDataBean.payDiscountBean = if (discount != null) {
                PayDiscountBean().apply {
                    this.discountDes = discount.label
                    this.discountIconUrl = discount.icons
                    this.discountDesColor = discount.labelColor
                    this.discountDesBgColor = discount.labelBgColor
                }
            } else null
            val selected = result.selected
            payDataBean.payItemBean = if (selected != null) {
                // bizNo and displayName go to the constructor; the icon is set afterwards.
                PayItemBean(selected.bizNo, selected.displayName).apply {
                    this.iconUrl = selected.icon
                }
            } else null
            return payDataBean
        } else {
            return null
        }
    }
}
