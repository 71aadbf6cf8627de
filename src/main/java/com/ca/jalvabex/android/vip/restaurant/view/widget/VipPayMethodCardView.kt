/*
 * Shows one payment method as a bordered card and reports taps on it. createViewBinding attaches
 * the layout to this view. initViews gives the inner layout a 1dp stroke with 6dp corners and
 * routes its clicks to the block stored by setPayMethodClickBlock. initData fills in the name,
 * icon and discount, or hides the whole card when there is no data or no payMethod.
 * setPayMethodClickable switches only the inner layout's clickability, so the card can stay on
 * screen while taps are ignored.
 */
package com.ca.jalvabex.android.vip.restaurant.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDialogFragmentPayMethodLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

/**
 * 会员选择支付方式view cardView
 */
class VipPayMethodCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<VipDialogFragmentPayMethodLayoutBinding, PayMethodCardData>(
    context, attrs, defStyleAttr
) {

    /**
     * The listener in initViews reads this field at click time, so a block set after initViews
     * still takes effect, and a tap before any block is set does nothing.
     */
    private var mPayMethodClickBlock: (() -> Unit)? = null

    fun setPayMethodClickBlock(block: (() -> Unit)) {
        mPayMethodClickBlock = block
    }

    override fun createViewBinding(): VipDialogFragmentPayMethodLayoutBinding {
        // The layout is inflated with this view as its parent, so its children end up inside this
        // LinearLayout, which initViews then sets to vertical.
        return VipDialogFragmentPayMethodLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        viewBinding.clPayMethodLayout.apply {
            background = shapeDrawable {
                setStroke(
                    dp2px(1),
                    ContextCompat.getColor(context, R.color.common_color_D6D6D6)
                )
                setCornerRadius(dp2px(6.0F))
            }
            // Clicks go to the inner clPayMethodLayout, not the card itself, which is why
            // setPayMethodClickable changes that same view.
            onNoDoubleClickListener {
                mPayMethodClickBlock?.invoke()
            }
        }

    }

    fun setPayMethodClickable(clickable: Boolean) {
        // This changes only whether taps reach the stored block; visibility and content stay as
        // initData left them.
        viewBinding.clPayMethodLayout.isClickable = clickable
    }

    override fun initData(data: PayMethodCardData?) {
        // Null data hides the card instead of leaving stale text from an earlier call.
        if (null == data) {
            visibility = GONE
            return
        }

        // The card is shown only when a payMethod is present; the early return skips the hide at
        // the end.
        data.payMethod?.let { payMethodDetailItem ->
            visibility = View.VISIBLE
            viewBinding.tvPayMethodName.text = payMethodDetailItem.name
            viewBinding.ivPayMethodIcon.loadThumbnail(payMethodDetailItem.icon)

            viewBinding.tvPayMethodDesc.apply {
                // The text is set even when the discount is blank, and the visibility below
                // decides whether it shows, so a blank discount takes no space.
                text = payMethodDetailItem.discount.getFTHtmlFormatValue()
                visibility =
                    if (payMethodDetailItem.discount.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
            }
            return
        }
        // Reached only when data exists but payMethod is null, and treated the same as null data.
        visibility = GONE
    }
}
