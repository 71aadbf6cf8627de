/*
 * Shows one balance line, a title label and an amount, styled by balance type. The enterprise type
 * gets the enterprise background with white text; every other type gets the personal background
 * and the other text color. Both rounded backgrounds are built lazily, once per view, and reused
 * on every rebind. A null item hides the view.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentManageWalletAmountViewBinding
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.paymentShapeDrawable
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

/**
 * 个人余额和企业子钱包余额展示
 *
 */
class PaymentManageWalletAmountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentKTXConstraintLayoutSupportLayout<PaymentManageWalletAmountViewBinding,
        PaymentWalletMethod.PaymentWalletAmountInfo>(context, attrs, defStyleAttr) {

    // 企业子钱包标题背景
    private val enterpriseLabelBg by lazy {
        paymentShapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.payment_color_1B1D1D))
            setCornerRadius(4f.dp2px())
        }
    }

    // 个人钱包标题背景
    private val personalLabelBg by lazy {
        paymentShapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.payment_color_FFFFFF))
            setCornerRadius(4f.dp2px())
        }
    }

    override fun createViewBinding(): PaymentManageWalletAmountViewBinding {
        return PaymentManageWalletAmountViewBinding.inflate(LayoutInflater.from(context), this)
    }



    override fun initViews() {

    }

    /**
     * The check compares against UserWallerAmountType.ENTERPRISE_AMOUNT.type, so an unknown or
     * null balanceType gets the personal styling.
     */
    override fun initData(data: PaymentWalletMethod.PaymentWalletAmountInfo?) {
        data?.also {
            isVisible = true
            with(viewBinding) {
                tvManageWalletTitle.background =
                    if (it.balanceType == UserWallerAmountType.ENTERPRISE_AMOUNT.type) {
                        enterpriseLabelBg
                    } else {
                        personalLabelBg
                    }
                // The text color follows the same branch as the background; the enterprise text
                // uses the same color resource as the personal background.
                tvManageWalletTitle.setTextColor(
                    if (it.balanceType == UserWallerAmountType.ENTERPRISE_AMOUNT.type) {
                        ContextCompat.getColor(context, R.color.payment_color_FFFFFF)
                    } else {
                        ContextCompat.getColor(context, R.color.payment_color_13C2C2)
                    }
                )
                tvManageWalletTitle.text = it.balanceTitle
                tvManageWalletAmount.text = it.balanceLabel
            }
        } ?: kotlin.run {
            // isGone sets the view to GONE, so a null item takes no space in the parent row list.
            isGone = true
        }
    }
}
