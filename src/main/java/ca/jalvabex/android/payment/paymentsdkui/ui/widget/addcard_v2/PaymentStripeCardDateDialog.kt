/*
 * Shows a bottom-sheet popup explaining the card expiry date, configured like the security code
 * dialog: it cannot be dragged and closes on an outside touch or the back button. initView binds
 * the popup content and sets a description whose hint part is coloured through convertLightStr.
 * The confirm button closes the popup and is guarded against double taps.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color

import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentDialogStripeCardDateLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog

import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class PaymentStripeCardDateDialog(context: Context) : CustomBottomDialog(context) {
    companion object {
        fun showDialog(context: Context) {
            PaymentStripeCardDateDialog(context).showDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .navigationBarColor(Color.WHITE)
    }

    override fun getLayoutId(): Int = R.layout.payment_dialog_stripe_card_date_layout

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val binding = PaymentDialogStripeCardDateLayoutBinding.bind(findViewById(R.id.content_layout))
        // If the hint text does not occur in the description, the description is shown without any
        // colour.
        binding.tvCardDateDialogDesc.text =
            convertLightStr(context,
                context.getString(R.string.payment_stripe_add_card_date_dialog_desc),
                context.getString(R.string.payment_stripe_add_card_date_dialog_desc_hint))
        binding.tvCardDateDialogSure.onNoDoubleClickListener {
            dismissDialog()
        }
    }
}
