/*
 * Shows a goods-discount row with a title and an amount, plus a detail list of charges that the
 * user can fold open beneath it. initData hides the whole view unless data is present and both
 * title and amount are non-blank, then hands data.next to initDiscountList. Tapping the header
 * flips its selected state and shows or hides the detail list. The header is clickable and the
 * expand arrow is shown only when that list has entries. Every fresh bind starts collapsed, and
 * onCollapse from ProductReceiptCardExpandStatus collapses it too.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailGoodsDiscountViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.detail.views.cards.ProductReceiptCardExpandStatus
import com.ca.jalvabex.model.order.detail.OrderDetailGoodsDiscountModel
import com.ca.jalvabex.model.order.detail.OrderDetailNormalChargeModel

class OrderDetailGoodsDiscountListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderDetailGoodsDiscountViewLayoutBinding, OrderDetailGoodsDiscountModel>(
    context, attrs, defStyleAttr
), ProductReceiptCardExpandStatus {

    private var orderDetailGoodsDiscountAdapter: OrderDetailGoodsDiscountAdapter? = null

    override fun createViewBinding(): OrderDetailGoodsDiscountViewLayoutBinding {
        return OrderDetailGoodsDiscountViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = VERTICAL
        // Only horizontal padding of 12dp is applied; vertical padding stays 0.
        setPadding(dp2px(12), 0, dp2px(12), 0)

        viewBinding.clMainLayout.onNoDoubleClickListener {
            // The state is flipped before the branch, so the branch reads the new value: a
            // collapsed header (false) becomes true and expands.
            viewBinding.clMainLayout.isSelected = !viewBinding.clMainLayout.isSelected
            if (viewBinding.clMainLayout.isSelected) {
                onExpandStatus()
            } else {
                onCollapseStatus()
            }
        }

        orderDetailGoodsDiscountAdapter = OrderDetailGoodsDiscountAdapter()

        viewBinding.goodsDiscountDetail.apply {
            setPadding(dp2px(8), dp2px(12), dp2px(8), dp2px(12))
            background = shapeDrawable {
                cornerRadius = dp2px(10f)
                color = context.getCompatColor(R.color.common_color_FBFBFB)
            }
            showDividers = SHOW_DIVIDER_MIDDLE
            // The divider has a size but no color, so it only adds space: with
            // SHOW_DIVIDER_MIDDLE, adjacent entries sit 12dp apart and no gap appears before the
            // first entry or after the last.
            dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(12))
            }
            adapter = orderDetailGoodsDiscountAdapter
        }
    }

    /**
     * Both title and amount must be non-null and non-blank; for example, a blank amount hides the
     * entire row even if title and list are present.
     */
    override fun initData(data: OrderDetailGoodsDiscountModel?) {
        if (data != null
            && data.title.isNotNullOrEmptyOrBlank()
            && data.amount.isNotNullOrEmptyOrBlank()
        ) {
            visibility = View.VISIBLE
            viewBinding.tvTitle.text = data.title
            viewBinding.tvAmount.text = data.amount

            initDiscountList(data.next)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * A null or empty list removes the expand behaviour by turning off clickability, which is set
     * here after the click listener was attached in initViews.
     */
    private fun initDiscountList(list: List<OrderDetailNormalChargeModel>?) {
        if (list.isNullOrEmpty()) {
            viewBinding.goodsDiscountDetail.visibility = View.GONE

            viewBinding.clMainLayout.isClickable = false
            viewBinding.ivExpand.visibility = View.GONE
        } else {
            orderDetailGoodsDiscountAdapter?.setData(list)

            viewBinding.clMainLayout.isClickable = true
            viewBinding.ivExpand.visibility = View.VISIBLE
            // Rebinding always resets to collapsed, even if the user had expanded the previous
            // data.
            onCollapseStatus()
        }
    }

    private fun onExpandStatus() {
        viewBinding.clMainLayout.isSelected = true
        viewBinding.goodsDiscountDetail.visibility = View.VISIBLE
    }

    private fun onCollapseStatus() {
        viewBinding.clMainLayout.isSelected = false
        viewBinding.goodsDiscountDetail.visibility = View.GONE
    }

    /**
     * Called through ProductReceiptCardExpandStatus so a containing card can fold this list from
     * outside.
     */
    override fun onCollapse() {
        onCollapseStatus()
    }

    override fun onExpand() {
    }

}
