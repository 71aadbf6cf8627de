/*
 * Shows a compact receipt summary with thumbnails of the first few goods, a total quantity label
 * and the total price. initData rebuilds the thumbnail row, sums the goods counts and sets the
 * price, so it can be called again with new data. The card also acts as a
 * ProductReceiptCardExpandStatus: it hides itself on expand and shows itself again on collapse.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailSingleProductImageLayoutBinding
import ca.jalvabex.android.order.databinding.OrderDetailSingleProductInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderDetailGoodsItemModel
import com.ca.jalvabex.model.order.detail.OrderDetailReceiptInfoModel

import kotlin.math.min

class OrderDetailSingleProductInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderDetailSingleProductInfoCardLayoutBinding, OrderDetailReceiptInfoModel>(
    context,
    attrs,
    defStyleAttr
), ProductReceiptCardExpandStatus {

    companion object {
        /**
         * This caps how many thumbnails are added to the row. It is also the quantity at which the
         * count label appears.
         */
        private const val MAX_PRODUCT_COUNT = 3
    }

    /**
     * This single 40dp by 40dp params instance is assigned to every thumbnail view that is
     * created.
     */
    private val goodsImageLayoutParams = LinearLayoutCompat.LayoutParams(dp2px(40), dp2px(40))

    override fun initViews() {
        setPadding(dp2px(12), 0, dp2px(12), 0)
        // The count label gets a background with 6dp rounded corners in the F5F5F5 color resource.
        viewBinding.tvProductCount.background = shapeDrawable {
            cornerRadius = dp2px(6f)
            color = ContextCompat.getColor(viewBinding.tvProductCount.context, R.color.common_color_F5F5F5)
        }
        // The divider is drawn only between children, and it is 4dp wide, which spaces the
        // thumbnails apart.
        viewBinding.llProductList.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        viewBinding.llProductList.dividerDrawable = shapeDrawable {
            setSize(dp2px(4), LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        }
    }

    override fun createViewBinding() =
        OrderDetailSingleProductInfoCardLayoutBinding.inflate(context.getInflater(), this)


    /**
     * The total adds up each item's goodsCount and treats null as 0. For example, counts 2, null
     * and 3 give 5. Null data gives 0, which hides the count label and leaves the price empty.
     */
    override fun initData(data: OrderDetailReceiptInfoModel?) {
        initProductListInfo(data?.goods)
        var productCountNum = 0
        data?.goods?.forEach {
            productCountNum += (it.goodsCount ?: 0)
        }
        initProductCountInfo(productCountNum)
        initOrderTotalPriceInfo(data?.totalPrice)
    }

    private fun initProductListInfo(productList: List<OrderDetailGoodsItemModel>?) {
        // Old thumbnails are removed first, so repeated initData calls do not stack views.
        viewBinding.llProductList.removeAllViews()
        val productCount = productList?.size ?: 0
        // With five products, subList(0, 3) shows the first three. With an empty or null list,
        // nothing is added.
        val maxShowCount = min(productCount, MAX_PRODUCT_COUNT)
        productList?.subList(0, maxShowCount)?.forEach {
            viewBinding.llProductList.addView(createProductItemView(it))
        }
    }


    private fun createProductItemView(goodsItem: OrderDetailGoodsItemModel): View {
        // The view is inflated without a parent, so it stays detached until addView attaches it to
        // the row.
        val goodsImageLayout = OrderDetailSingleProductImageLayoutBinding.inflate(context.getInflater(), null, false).root
        //1、赋值布局参数
        goodsImageLayout.layoutParams = goodsImageLayoutParams
        //2、设置图片
        goodsImageLayout.loadThumbnail(
            goodsItem.goodsPhoto,
            error = R.drawable.common_icon_default,
            placeHolder = R.drawable.common_icon_default
        )
        return goodsImageLayout
    }

    private fun initProductCountInfo(productCount: Int) {
        viewBinding.tvProductCount.text =
            viewBinding.tvProductCount.context.getString(R.string.order_detail_product_count, productCount)
        // The label shows the summed quantity, not the number of products listed. For example, one
        // product with goodsCount 3 still makes the label visible.
        viewBinding.tvProductCount.visibility =
            if (productCount >= MAX_PRODUCT_COUNT) View.VISIBLE else View.GONE
    }

    private fun initOrderTotalPriceInfo(totalPrice: String?) {
        // A null price shows as empty text.
        viewBinding.tvTotalPrice.text = totalPrice ?: ""
    }

    /**
     * Expanding hides this summary. Collapsing brings it back.
     */
    override fun onExpand() {
        visibility = View.GONE
    }

    override fun onCollapse() {
        visibility = View.VISIBLE
    }


}
