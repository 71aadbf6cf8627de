/*
 * Shows one wallet balance entry as a labelled amount with an optional description. initData hides
 * the whole view for null data and shows it otherwise. The label colours depend on balanceType:
 * the enterprise type gets a grey label with black text, and every other value gets a teal label
 * with teal text. The two label backgrounds are built lazily on first use and then reused by later
 * rebinds of the same view.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentMethodWalletAmountViewLayoutBinding
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.paymentShapeDrawable
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

class PaymentMethodWalletAmountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentKTXConstraintLayoutSupportLayout<PaymentMethodWalletAmountViewLayoutBinding, PaymentWalletMethod.PaymentWalletAmountInfo>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Built once per view, only when an enterprise balance is first bound, with a 1dp border and
     * 4dp corners.
     */
    private val enterpriseLabelBg: GradientDrawable by lazy {
        paymentShapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.payment_color_E0E5E5))
            setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.payment_color_C4CACA))
            setCornerRadius(4f.dp2px())
        }
    }
    private val personalLabelBg: GradientDrawable by lazy {
        paymentShapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.payment_color_ECFDFD))
            setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.payment_color_A2F6F6))
            setCornerRadius(4f.dp2px())
        }
    }

    override fun createViewBinding(): PaymentMethodWalletAmountViewLayoutBinding {
        return PaymentMethodWalletAmountViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initData(data: PaymentWalletMethod.PaymentWalletAmountInfo?) {
        if (data != null) {
            // Visibility is restored here because an earlier null bind set the view to GONE;
            // without this a reused view would stay hidden.
            this.visibility = VISIBLE
            viewBinding.apply {

                // Any balanceType not equal to the enterprise type, including null, falls through
                // to the personal style.
                tvMethodWalletTitle.background = if (data.balanceType == UserWallerAmountType.ENTERPRISE_AMOUNT.type) {
                    enterpriseLabelBg
                } else {
                    personalLabelBg
                }

                // This repeats the type test from the background choice above, so the text colour
                // always matches the label style.
                tvMethodWalletTitle.setTextColor(
                    if (data.balanceType == UserWallerAmountType.ENTERPRISE_AMOUNT.type) {
                        ContextCompat.getColor(context, R.color.payment_color_000000)
                    } else {
                        ContextCompat.getColor(context, R.color.payment_color_0D8282)
                    }
                )
                tvMethodWalletTitle.text = data.balanceTitle
                tvMethodWalletAmount.text = data.balanceLabel
                // A blank remark such as " " hides the description.
                tvMethodWalletDesc.visibility =
                    if (data.additionalRemark.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                // The text is assigned even when the view is hidden, so a hidden description still
                // holds the raw remark.
                tvMethodWalletDesc.text = data.additionalRemark
            }
        } else {
            this.visibility = GONE
        }
    }

    override fun initViews() {

    }


}
