/*
 * Renders one product group of a group purchase order: the group name, an optional FREE tag, and
 * one inflated child row per product item showing its name, count and unit price. initViews sets
 * the padding and a grey oval point marker once. initData then fills the bound layout from the
 * group model. Each helper hides its own part when the data for it is null, blank or empty, and a
 * null model hides the whole view.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.create.OrderCreateProductItem
import com.ca.jalvabex.model.order.create.OrderCreateProductItemGroupModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class GroupPurchaseProductInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding,
            OrderCreateProductItemGroupModel>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding =
        OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )

    /**
     * Maps the raw group type value to its tag label; GIFT is the only type listed, and it is
     * shown as FREE.
     */
    private enum class ProductType(val type: String, val displayName: String) {
        FREE(type = "GIFT", displayName = "FREE"),
    }

    override fun initViews() {
        // 8 dp of padding above and below separates stacked group rows.
        setPadding(0, dp2px(8), 0, dp2px(8))

        viewBinding.vInfoPointTag.background =
            shapeDrawable {
                shape = GradientDrawable.OVAL
                color =
                    context.getCompatColor(R.color.common_color_CCCCCC)
            }
    }

    /**
     * Visibility is set in both branches, so passing null after a model hides a view that was
     * shown before.
     */
    override fun initData(data: OrderCreateProductItemGroupModel?) {
        if (data != null) {
            visibility = View.VISIBLE

            viewBinding.tvProductGroupName.text = data.groupName

            setProductTypeTag(type = data.type)

            setProductItems(productItems = data.items)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Shows the tag only when the type equals GIFT exactly; null, blank or any other value, such
     * as "gift" in lower case, hides it.
     */
    private fun setProductTypeTag(type: String?) {
        val productType =
            type?.let {
                return@let if (it.isNotNullOrEmptyOrBlank() && it == ProductType.FREE.type) type else null
            }

        if (productType != null) {
            viewBinding.tvProductItemTag.apply {
                visibility = View.VISIBLE
                text = ProductType.FREE.displayName
            }
        } else {
            viewBinding.tvProductItemTag.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * A null or empty item list hides the container; otherwise one inflated row is appended per
     * item, in list order.
     */
    private fun setProductItems(productItems: List<OrderCreateProductItem>?) {
        viewBinding.llProductItemLayout.apply {
            val items =
                productItems?.let {
                    return@let if (it.isEmpty()) null else productItems
                }

            if (items != null) {
                visibility = View.VISIBLE

                items.forEach { productItem ->
                    this.addView(createProductItemView(data = productItem))
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Inflates the item row with no parent, so the container supplies its layout params when the
     * row is added; each text field is hidden when its value is null or blank.
     */
    private fun createProductItemView(data: OrderCreateProductItem) =
        View.inflate(
            context, R.layout.order_create_group_purchase_product_info_item_view_layout,
            null
        ).apply {

            findViewById<AppCompatTextView>(R.id.tv_product_item_name).apply {
                text = data.itemName
                visibility = if (data.itemName.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }

            findViewById<AppCompatTextView>(R.id.tv_product_item_count).apply {
                // The count is substituted into the localized count string, but its visibility
                // depends on the raw count, not on the formatted text.
                text =
                    String.format(
                        context.getString(R.string.order_create_group_purchase_product_item_count),
                        data.count
                    )
                visibility = if (data.count.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }

            findViewById<AppCompatTextView>(R.id.tv_product_item_price).apply {
                text = data.unitPrice
                visibility =
                    if (data.unitPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }
        }
}
