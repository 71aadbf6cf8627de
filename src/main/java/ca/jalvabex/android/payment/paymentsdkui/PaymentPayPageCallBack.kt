/*
 * Callback that receives the AppCompatActivity hosting the payment page.
 */
package ca.jalvabex.android.payment.paymentsdkui

import androidx.appcompat.app.AppCompatActivity

/**
 * 支付页面回调
 */
interface PaymentPayPageCallBack {
    fun attachPaymentPayPage(activity: AppCompatActivity)
}
