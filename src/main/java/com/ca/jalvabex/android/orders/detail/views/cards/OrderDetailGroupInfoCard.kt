/*
 * Shows a collapsible group card that joins an order-info sub-card and a delivery-info sub-card
 * under one title, with an optional take number that can be copied. initData decides visibility,
 * fills the title, both sub-cards and the divider, then folds the card, so every new data set
 * starts collapsed. The selected state of the toggle row means expanded; onCardFold and
 * onCardExpand set it and pass the same call to both sub-cards.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailGroupInfoCardLayoutBinding
import ca.jalvabex.android.utils.ClipboardUtil
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.jalvabex.ca.common.widgets.basic.selector.StateListText
import com.jalvabex.ca.common.widgets.basic.selector.stateListText
import jalvabex.common.android.prompt.toast.FTToast

open class OrderDetailGroupInfoCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderDetailGroupInfoCardLayoutBinding, OrderDetailGroupInfoCardData>(
    context, attrs, defStyleAttr
), OrderDetailGroupSubCardToggleChange {

    override fun createViewBinding() = OrderDetailGroupInfoCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
        orientation = VERTICAL
        setPadding(dp2px(12), 0, dp2px(12), 0)

        // Selected means expanded, so a tap folds an expanded card and expands a folded one.
        viewBinding.llCardToggle.onNoDoubleClickListener {
            if (viewBinding.llCardToggle.isSelected) {
                onCardFold()
            } else {
                onCardExpand()
            }
        }
        viewBinding.tvTakeNumCopy.onNoDoubleClickListener {
            // Copies only a non-blank takeNumberValue; if it is null or blank, nothing is copied
            // and no toast is shown.
            viewData?.orderInfo?.takeNumberValue?.takeIf { it.isNotNullOrEmptyOrBlank() }
                ?.let {
                    ClipboardUtil.copyToClipboard(
                        context, it
                    )

                    FTToast.showToast(context, R.string.order_copySuccess)
                }
        }
    }

    override fun initData(data: OrderDetailGroupInfoCardData?) {
        // The card shows when orderInfo or deliveryInfo exists; null data, or both parts null,
        // hides it.
        if (data != null && (data.orderInfo != null || data.deliveryInfo != null)) {
            visibility = VISIBLE

            displayCardTitleView(data)
            displayOrderInfoCardView(data)
            displayDeliveryInfoCardView(data)
            displayDividerView()

            // Folding last hides the divider that displayDividerView may have just shown.
            onCardFold()
        } else {
            visibility = GONE
        }
    }

    private fun displayDividerView() {
        // Reads the current visibility of the sub-cards, so it must run after they are filled; the
        // divider shows only when both sub-cards are visible.
        val isBothVisible =
            viewBinding.llOrderInfoCard.isVisible && viewBinding.llDeliveryInfoCard.isVisible

        viewBinding.dividerView.visibility = if (isBothVisible) View.VISIBLE else View.GONE
    }

    private fun displayCardTitleView(data: OrderDetailGroupInfoCardData) {
        viewBinding.tvCardTitle.text = data.title
        // A null or blank take number hides the take-number row.
        data.orderTakeNum?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.llTakeNum.isVisible = true
            viewBinding.tvTakeNum.text = it
        } ?: kotlin.run {
            viewBinding.llTakeNum.isVisible = false
        }
    }

    private fun displayOrderInfoCardView(data: OrderDetailGroupInfoCardData) {
        // Shipping type 0 is pickup.
        val orderFoldText = if (viewData?.shippingType == 0) {
            context.getString(R.string.order_detail_group_info_pickup_fold_text)
        } else {
            context.getString(R.string.order_detail_group_info_wm_fold_text)
        }

        // The selected state shows the expand string; the unselected state and the empty set,
        // which matches any state, both fall back to the fold string chosen above.
        viewBinding.tvToggleTitle.stateListText = StateListText().apply {
            addState(
                setOf(android.R.attr.state_selected),
                viewBinding.tvToggleTitle.context.getString(R.string.order_detail_group_info_expand_text)
            )
            addState(setOf(-android.R.attr.state_selected), orderFoldText)
            addState(emptySet(), orderFoldText)
        }

        viewBinding.llOrderInfoCard.updateViewWithData(
            OrderDetailCardInfoData(
                data.shippingType, data.orderInfo
            )
        )
    }

    private fun displayDeliveryInfoCardView(data: OrderDetailGroupInfoCardData) {

        viewBinding.llDeliveryInfoCard.updateViewWithData(
            OrderDetailDeliveryInfoSubCardData(
                data.shippingType, data.deliveryInfo
            )
        )
    }

    override fun onCardFold() {
        viewBinding.llCardToggle.isSelected = false
        viewBinding.llOrderInfoCard.onCardFold()
        viewBinding.llDeliveryInfoCard.onCardFold()

        viewBinding.dividerView.visibility = View.GONE
    }

    override fun onCardExpand() {
        viewBinding.llCardToggle.isSelected = true
        viewBinding.llOrderInfoCard.onCardExpand()
        viewBinding.llDeliveryInfoCard.onCardExpand()

        // Recomputes the divider instead of forcing it on, so it stays hidden when only one
        // sub-card is visible.
        displayDividerView()
    }
}
