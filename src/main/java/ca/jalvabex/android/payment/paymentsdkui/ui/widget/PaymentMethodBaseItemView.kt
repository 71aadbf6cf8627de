/*
 * Base for payment-method list rows built on a view-binding constraint layout, typed by binding V,
 * row data D and the type T of the selection result and click listener. A caller passes the
 * current selection and a listener through setViewItemClickListener; subclasses read both when
 * binding data and handling taps, and use the two icon getters to draw the check mark.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

/**
 * T 传入C端业务的 ViewModel, D b端的Bean实体 ， V b端的ViewBinding
 */
abstract class PaymentMethodBaseItemView<V : ViewBinding, D : Any, T> : PaymentKTXConstraintLayoutSupportLayout<V, D> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    protected var selPaymentMethodItemViewModel: PaymentMethodSelResult<T>? = null
    protected var viewItemClickListener: PaymentMethodViewItemClickListener<T>? = null
    fun setViewItemClickListener(paymentMethodSelResult: PaymentMethodSelResult<T>?, viewItemClickListener: PaymentMethodViewItemClickListener<T>?) {
        selPaymentMethodItemViewModel = paymentMethodSelResult
        this.viewItemClickListener = viewItemClickListener
    }

    /**
     * Read from the SDK config on each access; with no host UI provider or a null id, the built-in
     * check or uncheck drawable is used.
     */
    val paymentMethodSelectedIcon: Int
        get() = FTPaymentSDK.getPaymentConfig().hostUIConfigProvider?.getCheckPayMethodIconResId()
                ?: R.drawable.payment_ic_checked

    val paymentMethodUnSelectedIcon: Int
        get() = FTPaymentSDK.getPaymentConfig().hostUIConfigProvider?.getUnCheckPayMethodIconResId()
                ?: R.drawable.payment_ic_unchecked
}
