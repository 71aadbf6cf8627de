/*
 * Shows a bottom-sheet popup explaining the card security code, tailored to the card brand it is
 * given. initView binds the popup content and adds one or two example panels chosen by brand. It
 * then fills a subtitle whose brand-specific digit text is highlighted through convertLightStr,
 * and makes the confirm button dismiss the popup. The popup cannot be dragged and closes on an
 * outside touch or the back button. Callers open it through showDialog in the companion.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentDialogStripeCardCvvExampleLayoutBinding
import ca.jalvabex.android.payment.databinding.PaymentDialogStripeCardCvvLayoutBinding
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentCardBrandIds
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class PaymentStripeCardCvvDialog(context: Context, private val cardType: String?) :
    CustomBottomDialog(context) {

    companion object {
        /**
         * Builds a new dialog on each call and shows it; nothing is kept between calls.
         */
        fun showDialog(context: Context, cardType: String?) {
            PaymentStripeCardCvvDialog(context, cardType).showDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .navigationBarColor(Color.WHITE)
    }

    override fun getLayoutId(): Int = R.layout.payment_dialog_stripe_card_cvv_layout

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The binding wraps the existing content_layout view inside the popup rather than
        // inflating a new layout.
        val binding = PaymentDialogStripeCardCvvLayoutBinding.bind(findViewById(R.id.content_layout))
        updateCardCvvExampleLayout(binding.llCardCvvDialogExampleLayout)
        updateSubTitle(binding.tvCardDateDialogSubTitle)
        binding.tvCardCvvDialogSure.onNoDoubleClickListener {
            dismissDialog()
        }
    }

    private fun updateSubTitle(subTitleView: AppCompatTextView) {
        // Amex is checked before unknown, so a type that matches both uses the Amex text; every
        // other brand uses the default text.
        val digit: String = if (PaymentCardBrandIds.isAmex(cardType)) {
            context.getString(R.string.payment_stripe_add_card_cvv_dialog_sub_title_digit_amex)
        } else if (PaymentCardBrandIds.isUnknown(cardType)) {
            context.getString(R.string.payment_stripe_add_card_cvv_dialog_sub_title_digit_unknown)
        } else {
            context.getString(R.string.payment_stripe_add_card_cvv_dialog_sub_title_digit_default)
        }
        // The chosen digit text is inserted into the subtitle template and then highlighted;
        // convertLightStr colours only its first occurrence in the formatted string.
        val dateStr =
            String.format(context.getString(R.string.payment_stripe_add_card_cvv_dialog_sub_title),
                digit)
        subTitleView.text = convertLightStr(context, dateStr, digit)
    }

    private fun updateCardCvvExampleLayout(cardExampleLayout: LinearLayoutCompat) {
        // Amex shows the Amex example, an unknown brand shows the default and Amex examples in
        // that order, and any other brand shows only the default example.
        when {
            PaymentCardBrandIds.isAmex(cardType) -> {
                cardExampleLayout.addView(addCardCvvExampleView(cvvCardExample = CvvCardExample.AMEX))
            }
            PaymentCardBrandIds.isUnknown(cardType) -> {
                cardExampleLayout.addView(addCardCvvExampleView(cvvCardExample = CvvCardExample.DEFAULT))
                cardExampleLayout.addView(addCardCvvExampleView(cvvCardExample = CvvCardExample.AMEX))
            }
            else -> {
                cardExampleLayout.addView(addCardCvvExampleView(cvvCardExample = CvvCardExample.DEFAULT))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addCardCvvExampleView(cvvCardExample: CvvCardExample): View {
        // Inflated without a parent; the caller adds the returned root to the example layout.
        val exampleBinding =
            PaymentDialogStripeCardCvvExampleLayoutBinding.inflate(context.inflater)
        exampleBinding.apply {
            tvCardCvvDialogTitle.text = context.getString(cvvCardExample.title)
            ivCardDateDialogExample.setImageResource(cvvCardExample.cvvCard)
            // The description is shown with its descLight part coloured.
            tvCardCvvDialogDesc.text =
                convertLightStr(context,
                    context.getString(cvvCardExample.desc),
                    context.getString(cvvCardExample.descLight))
            ivCardCvvDialogBrand.setImageResource(cvvCardExample.brandIcon)
            // Size the brand icon per card example
            val layoutParams = ivCardCvvDialogBrand.layoutParams
            layoutParams.width = cvvCardExample.brandIconWidth
            layoutParams.height = cvvCardExample.brandIconHeight
            // Assigning the params back makes the view request a new layout with the new width and
            // height; changing the fields alone does not.
            ivCardCvvDialogBrand.layoutParams = layoutParams
        }
        return exampleBinding.root
    }
}
