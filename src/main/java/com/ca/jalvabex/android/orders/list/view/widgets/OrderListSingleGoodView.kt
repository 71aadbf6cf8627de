/*
 * Renders one purchased goods item in the order list: photo, optional quantity badge, name, unit
 * price and a formatted total, or hides itself when given no data. The name is highlighted with a
 * search keyword stored by updateKeyword, so that call has to come before initData. Changing the
 * keyword alone does not redraw the current text.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListSingleGoodViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.highlight
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.model.order.list.OrderListSingleGoodModule

class OrderListSingleGoodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderListSingleGoodViewLayoutBinding, OrderListSingleGoodModule>(
    context, attrs,
    defStyleAttr
) {

    /**
     * Null or blank means the name is shown without highlighting.
     */
    private var keyword: String? = null

    override fun createViewBinding(): OrderListSingleGoodViewLayoutBinding {
        return OrderListSingleGoodViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.tvOrderListSingleGoodNumber.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
            shape = GradientDrawable.RECTANGLE
            // Corner radii go in pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the top-right and bottom-left corners are rounded, by 6dp each.
            cornerRadii = floatArrayOf(
                0f,
                0f,
                6f.dp2px(),
                6f.dp2px(),
                0f,
                0f,
                6f.dp2px(),
                6f.dp2px()
            )
        }
    }

    override fun initData(data: OrderListSingleGoodModule?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.ivOrderListSingleGoodPhoto.loadThumbnail(data.goodBean?.photo, options = getDefaultGoodsImageRequestOptions())

            // A null, empty or blank count hides the badge instead of showing empty text.
            if (data.goodBean?.count?.isNotNullOrEmptyOrBlank() == true) {
                viewBinding.tvOrderListSingleGoodNumber.visibility = View.VISIBLE
                viewBinding.tvOrderListSingleGoodNumber.text = data.goodBean?.count
            } else {
                viewBinding.tvOrderListSingleGoodNumber.visibility = View.GONE
            }
            if (keyword?.isNotNullOrEmptyOrBlank() == true) {
                // Matches of the keyword inside the name are coloured with common_color_13C2C2
                // through the highlight extension.
                viewBinding.tvOrderListSingleGoodName.text = data.goodBean?.name.highlight(
                    keyword,
                    ContextCompat.getColor(context, R.color.common_color_13C2C2)
                )
            } else {
                viewBinding.tvOrderListSingleGoodName.text = data.goodBean?.name
            }
            // The unit goes directly before the price with no separator; for example unit $ and
            // price 12.50 give $12.50.
            viewBinding.tvOrderListSingleGoodPrice.text = "${data.unit}${data.price}"
            // The total is converted with toInt2 and inserted into the order_search_total format
            // string.
            viewBinding.tvOrderListSingleGoodTotal.text = String.format(
                context.getString(R.string.order_search_total),
                data.total.toInt2()
            )
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Only stores the keyword; the shown name changes on the next initData call.
     */
    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
