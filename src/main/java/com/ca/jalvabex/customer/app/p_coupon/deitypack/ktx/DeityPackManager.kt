/*
 * Submits a coupon purchase through CouponPurchaseUsecase and, when the response carries purchase
 * data, opens the payment SDK's post-payment page for that purchase's payOrderId. The stored
 * DeityPackDelegateCallBack is read only when a result block runs, so it must be set before
 * payment finishes to receive onPaySuccessCallBack. Exceptions thrown while building or launching
 * the page are caught and passed to reward metrics.
 */
package com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.android.deliverer.metrics.DelivererRewardMetrics
import com.ca.jalvabex.domain.coupon.CouponPurchaseUsecase
import com.ca.jalvabex.domain.coupon.request.CouponPurchaseRequest

/**
 * 天将背包管理者
 * lifecycleOwner: 购买网络请求
 */
class DeityPackManager(private val context: Context, private val lifecycleOwner: LifecycleOwner) :
    DeityPackInterface {

    //回调接口
    private var listener: DeityPackDelegateCallBack? = null

    /**
     * Built on the first purchase query and bound to the lifecycleOwner given at construction.
     */
    private val couponPurchaseUsecase by lazy {
        CouponPurchaseUsecase(
            lifecycleOwner = lifecycleOwner
        )
    }

    override fun queryCouponPurchase(
        activity: Activity,
        couponPurchaseRequest: CouponPurchaseRequest
    ) {
        couponPurchaseUsecase.ktxExecute2 {
            request = couponPurchaseRequest
            // If the response or its data is null, no payment page is opened.
            onSuccess = { data ->
                data?.data?.let { purchase ->
                    try {
                        // Of the result blocks, only the two-parameter block notifies the
                        // listener; each non-null block closes the payment page itself.
                        FTPaymentSDK.with(activity)
                            .createPostPayService()
                            .showPostPaymentPage()
                            .withData(
                                PaymentPostPayRequestData(
                                    txn = purchase.payOrderId,
                                )
                            )
                            .setResultBlock(null, null, null, null, { _, closePaymentPage ->
                                listener?.onPaySuccessCallBack()
                                // The listener runs before the page closes; with no listener set,
                                // the page still closes.
                                closePaymentPage()
                            }, { _, _, closePaymentPage ->
                                closePaymentPage()
                            }) { _, _, closePaymentPage ->
                                closePaymentPage()
                            }
                            .doAction()
                    } catch (e: Exception) {
                        // 埋点
                        DelivererRewardMetrics.metricsDelivererRewardPay(e)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setDeityPackDelegateCallBack(listener: DeityPackDelegateCallBack) {
        this.listener = listener
    }
}
