package ca.jalvabex.android.payment.paymentsdkui.model

/**
 * A null icon id means the provider supplies no icon.
 */
abstract class PaymentHostUIConfigProvider {
    /**
     * 支持的 支付渠道选中图标 drawable
     * pay method checked icon
     */
    open fun getCheckPayMethodIconResId(): Int?{
        return null
    }

    /**
     * 支持的 支付渠道默认图标 drawable
     * pay method unChecked icon
     */
    open fun getUnCheckPayMethodIconResId(): Int? {
        return null
    }
}
