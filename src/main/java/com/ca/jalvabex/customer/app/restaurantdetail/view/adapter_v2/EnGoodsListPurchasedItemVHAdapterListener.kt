/*
 * Fills goods rows whose bean carries goodsData. Each bind sets the name and its colour, an
 * optional purchased-count label, the current and struck-through prices, an optional estimated
 * price with its title, and the add-to-cart view. Where goods give no colour or price title, the
 * holder restores the defaults it captured from the layout when created, so recycled rows don't
 * keep another item's values. couldCommitOrder is fixed for the listener and goes into every
 * add-to-cart model it builds.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartEnViewModel
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemPurchasedItemLayoutEnBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnGoodsListPurchasedItemVHAdapterListener(val couldCommitOrder: Boolean) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListPurchasedItemVH> {

    /**
     * A null goodsData hides the whole row. Otherwise visibility is reset to true, because the
     * holder may have been hidden by an earlier bind.
     */
    override fun onBind(
        holder: EnGoodsListPurchasedItemVH,
        position: Int,
        item: GoodsListViewTypeBean?
    ) {
        val goodsData = item?.goodsData
        if (goodsData == null) {
            holder.itemView.isVisible = false
            return
        }
        holder.itemView.isVisible = true
        initGoodsName(
            holder, goodsData.getGoodNamesCompat(holder.itemView.context),
            goodsData.nameColor
        )
        initPurchasedNum(holder, goodsData.alreadyPurchaseGoodsNumber)
        initGoodsPrice(holder, goodsData.displayPrice, goodsData.displayDashPrice)
        initEstimatedPrice(holder, goodsData)
        initGoodsAddLayout(holder, couldCommitOrder, goodsData)
    }

    private fun initGoodsAddLayout(
        holder: EnGoodsListPurchasedItemVH,
        couldCommitOrder: Boolean,
        goodsData: GoodsDetailsBean
    ) {
        // A fresh AddCartEnViewModel pairing the goods with couldCommitOrder is built on every
        // bind. The add-to-cart view therefore gets its full state from the current item each
        // time.
        holder.viewBinding.addCartViewEn.updateViewWithData(
            AddCartEnViewModel(
                goodsData, couldCommitOrder
            )
        )
    }

    private fun initPurchasedNum(holder: EnGoodsListPurchasedItemVH, purchasedNumStr: String?) {
        // The label shows only for a non-null, non-blank string. "2" shows "2", while null or "  "
        // takes the run branch and hides it.
        purchasedNumStr?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            holder.viewBinding.goodsAlreadyPurchaseCount.isVisible = true
            holder.viewBinding.goodsAlreadyPurchaseCount.text = it
        } ?: run {
            holder.viewBinding.goodsAlreadyPurchaseCount.isVisible = false
        }
    }

    private fun initGoodsName(
        holder: EnGoodsListPurchasedItemVH,
        nameCompat: CharSequence?,
        nameColor: String?
    ) {
        holder.viewBinding.goodsName.text = nameCompat
        // Without a non-blank value the name goes back to its original colour, so a recycled
        // holder doesn't keep the previous row's. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (nameColor.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.goodsName.setTextColor(Color.parseColor(nameColor))
        } else {
            holder.viewBinding.goodsName.setTextColor(holder.defaultNameColors)
        }
    }

    private fun initGoodsPrice(holder: EnGoodsListPurchasedItemVH, price: String?, dashPrice: String?) {
        // Visibility follows the blank check. The text is assigned either way, so a hidden view
        // still holds the current value.
        holder.viewBinding.goodsDashPrice.isVisible = dashPrice.isNotNullOrEmptyOrBlank()
        holder.viewBinding.goodsDashPrice.text = dashPrice
        // The strike-through bit is OR-ed into the existing flags. Setting it on every bind leaves
        // other paint flags as they are, and repeating it changes nothing.
        holder.viewBinding.goodsDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        holder.viewBinding.goodsPrice.text = price
    }

    private fun initEstimatedPrice(
        holder: EnGoodsListPurchasedItemVH,
        goods: GoodsDetailsBean
    ) {
        // Both conditions are needed. An estimatedPrice of "$5" with isShowEstimated false hides
        // both the price and its explain view, exactly as a blank price does.
        if (goods.estimatedPrice.isNotNullOrEmptyOrBlank() && goods.isShowEstimated) {
            holder.viewBinding.tvGoodsEstimatedPrice.text = goods.estimatedPrice
            holder.viewBinding.tvGoodsEstimatedPrice.isVisible = true
            holder.viewBinding.tvGoodsEstimatedPriceExplain.apply {
                // A blank priceTitle shows the explain view's original text, still visible.
                if (goods.priceTitle.isNotNullOrEmptyOrBlank()) {
                    text = goods.priceTitle
                } else {
                    text = holder.defaultEstimatedTitle
                }
                isVisible = true
            }
        } else {
            holder.viewBinding.tvGoodsEstimatedPrice.isVisible = false
            holder.viewBinding.tvGoodsEstimatedPriceExplain.isVisible = false
        }
    }

    /**
     * The row layout is inflated with attachToRoot false, leaving attachment to the RecyclerView.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnGoodsListPurchasedItemVH {
        return EnGoodsListPurchasedItemVH(
            RestaurantGoodsListItemPurchasedItemLayoutEnBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
