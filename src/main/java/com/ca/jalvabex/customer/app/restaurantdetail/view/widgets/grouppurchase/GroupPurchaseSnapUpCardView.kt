/*
 * Shows a group purchase snap-up card with a snap-up button and a sold count. Each is hidden when
 * its text is null or blank, and the whole card is hidden when it gets no data. A click on the
 * button runs the callback last stored by bindSnapUpBtnClickBlock, which is read at click time.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.RestaurantDetailGroupPurchaseSnapUpCardViewBinding

/**
 * 团购立即抢购卡片
 */
class GroupPurchaseSnapUpCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailGroupPurchaseSnapUpCardViewBinding, GroupPurchaseSnapUpCardViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Null until bindSnapUpBtnClickBlock runs, so clicks before that do nothing.
     */
    private var onSnapUpClick: (() -> Unit)? = null

    override fun createViewBinding(): RestaurantDetailGroupPurchaseSnapUpCardViewBinding {
        return RestaurantDetailGroupPurchaseSnapUpCardViewBinding.inflate(
            context.getInflater(), this, true
        )
    }

    override fun initViews() {
        viewBinding.apply {
            tvSnapUp.onNoDoubleClickListener { onSnapUpClick?.invoke() }
        }
    }

    override fun initData(data: GroupPurchaseSnapUpCardViewModel?) {
        data?.let {
            // Set back to visible because an earlier null bind may have hidden the card.
            isVisible = true
            viewBinding.tvSnapUp.apply {
                text = data.snapUpText
                // Blank button text hides only the button, and the card stays shown.
                isVisible = data.snapUpText.isNotNullOrEmptyOrBlank()
            }
            viewBinding.tvSoldCount.apply {
                text = data.soldCount
                isVisible = data.soldCount.isNotNullOrEmptyOrBlank()
            }
        } ?: kotlin.run {
            isVisible = false
        }
    }

    fun bindSnapUpBtnClickBlock(onSnapUpClick: () -> Unit) {
        this.onSnapUpClick = onSnapUpClick
    }
}
