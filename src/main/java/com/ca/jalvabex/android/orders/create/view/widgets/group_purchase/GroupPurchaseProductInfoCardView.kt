/*
 * Shows a white, rounded card built from a GroupPurchaseProductInfoCardViewModel, with a product
 * photo, product name, merchant name and a list of item rows. initData hides the whole card when
 * its data is null. Otherwise it fills the header through setProductInfo and rebuilds the rows
 * through setProductGroupItemsLayout. That method creates one GroupPurchaseProductInfoItemView per
 * list entry.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getRecommendDiversionRequestOptions

import com.ca.jalvabex.model.order.create.OrderCreateProductItemGroupModel

class GroupPurchaseProductInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding, GroupPurchaseProductInfoCardViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding {
        return OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding.inflate(
            getInflater(context),
            this
        )
    }

    override fun initViews() {
        orientation = VERTICAL
        viewBinding.llProductInfoCardLayout.background = shapeDrawable {
            cornerRadius = 10f.dp2px()
            color = context.getCompatColor(R.color.common_color_FFFFFF)
        }
        viewBinding.llProductItemsLayout.apply {
            // SHOW_DIVIDER_MIDDLE draws the divider only between rows, so one row shows no divider
            // and three rows show two.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable =
                context.getCompatDrawable(R.drawable.order_create_group_purchase_detail_divider)
        }
    }

    override fun initData(data: GroupPurchaseProductInfoCardViewModel?) {
        data?.also {
            visibility = View.VISIBLE
            setProductInfo(it.productPhoto, it.productName, it.merchantName)
            setProductGroupItemsLayout(it.productItems)
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun setProductInfo(productPhoto: String?, productName: String?, merchantName: String?) {
        // The photo URL and the request options from getRecommendDiversionRequestOptions are
        // passed to loadThumbnail on the photo view.
        viewBinding.ivProductPhoto.loadThumbnail(
            productPhoto,
            options = getRecommendDiversionRequestOptions()
        )
        viewBinding.tvProductName.text = productName
        viewBinding.tvMerchantName.text = merchantName
    }

    private fun setProductGroupItemsLayout(productItems: List<OrderCreateProductItemGroupModel>?) {
        // A null list hides the rows area. An empty list keeps the area visible but with no rows
        // and no dividers.
        productItems?.also { items ->
            viewBinding.llProductItemsLayout.visibility = View.VISIBLE
            // Old rows are removed first, so calling initData again replaces the list instead of
            // appending to it.
            viewBinding.llProductItemsLayout.removeAllViews()
            items.forEach { productItem ->
                val view =
                    GroupPurchaseProductInfoItemView(context)
                        .also {
                            // Each row spans the full width and fits its height to its content
                            // before it receives its item through updateViewWithData.
                            it.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                view.updateViewWithData(productItem)
                viewBinding.llProductItemsLayout.addView(view)
            }
        } ?: run {
            viewBinding.llProductItemsLayout.visibility = View.GONE
        }
    }
}
