/*
 * Tip row for the add-card form. A click anywhere on its root, filtered by
 * onNoDoubleClickListener, opens the security tip popup with its arrow aimed at the help icon
 * rather than at the row. It takes no data, so initData does nothing.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardSecurityTipBinding
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

internal class PaymentStripeCardSecurityTipView : PaymentKTXConstraintLayoutSupportLayout<PaymentViewStripeCardSecurityTipBinding, Unit> {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun createViewBinding(): PaymentViewStripeCardSecurityTipBinding {
        return PaymentViewStripeCardSecurityTipBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // The listener is on the whole row, while the anchor is only ivSecurityHelp.
        viewBinding.root.onNoDoubleClickListener {
            PaymentStripeCardSecurityTipPopup.show(
                anchor = viewBinding.ivSecurityHelp
            )
        }
    }

    override fun initData(data: Unit?) {
        // No-op
    }
}
