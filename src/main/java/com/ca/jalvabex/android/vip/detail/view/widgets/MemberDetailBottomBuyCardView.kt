/*
 * Shows one purchase button on the member detail page. The card inflates its own binding and sets
 * its own background. initData fills the labels from a MemberDetailPayButtonInfo. A tap anywhere
 * on the card runs the block that the host registered.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailBottomBuyCardViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.domain.formatRedPackageAmount
import com.ca.jalvabex.model.vip.MemberDetailPayButtonInfo

class MemberDetailBottomBuyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipDetailBottomBuyCardViewBinding, MemberDetailPayButtonInfo>(
    context, attrs, defStyleAttr
) {
    /**
     * Stays null until setOnPayButtonClickBlock is called, so taps before then do nothing.
     */
    private var mPayButtonClickBlock: (() -> Unit)? = null

    fun setOnPayButtonClickBlock(block: () -> Unit) {
        mPayButtonClickBlock = block
    }

    override fun createViewBinding(): VipDetailBottomBuyCardViewBinding {
        return VipDetailBottomBuyCardViewBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.member_detail_pay_button_right_shape)
        // The listener sits on the whole card rather than a child view. The ?. call means a tap
        // with no registered block is ignored.
        onNoDoubleClickListener { mPayButtonClickBlock?.invoke() }
    }

    override fun initData(data: MemberDetailPayButtonInfo?) {
        with(viewBinding) {
            this.tvPayButtonUnit.text = data?.unit
            this.tvPayButtonName.text = data?.name
            // Unlike the other fields, the price is not set as given but passed through
            // formatRedPackageAmount first.
            this.tvPayButtonPrice.text = data?.price.formatRedPackageAmount()
            this.tvPayButtonTitle.text = data?.title
            this.tvPayButtonDashPrice.text = data?.dashPrice
            // The crossed-out price is hidden when it is null, empty or blank (for example "  ").
            // GONE removes it from the layout instead of leaving a gap.
            this.tvPayButtonDashPrice.visibility =
                if (data?.dashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
    }


}
