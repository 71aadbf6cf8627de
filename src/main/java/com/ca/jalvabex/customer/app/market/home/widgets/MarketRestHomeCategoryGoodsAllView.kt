/*
 * Stacks one MarketHomeCategoryGoodsItemView per category vertically. bindData appends the item
 * views. The update methods pass the order-state and cart-count changes to every child of that
 * type. Each item copies the listener when it is created, so
 * setOnMarketRestHomeCategoryGoodsListener must be called before bindData.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEach
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener

class MarketRestHomeCategoryGoodsAllView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Given to each item view when it is built; setting it later does not reach items that already
     * exist.
     */
    private var listener: OnMarketRestHomeCategoryGoodsListener? = null

    init {
        orientation = LinearLayoutCompat.VERTICAL
    }

    /**
     * Appends views to any children already present, because it does not remove existing ones.
     */
    fun bindData(categoryList: List<MarketCategoryGoodsBean>?) {
        // A null list, an empty list or a list of only nulls hides the view. Nulls are dropped
        // before indexing, so [null, A] gives A index 0 and no top margin.
        categoryList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.apply {
            visibility = View.VISIBLE
            forEachIndexed { index, marketCategoryGoodsBean ->
                addGoodsCategoryView(marketCategoryGoodsBean, index)
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    fun setOnMarketRestHomeCategoryGoodsListener(listener: OnMarketRestHomeCategoryGoodsListener) {
        this.listener = listener
    }

    private fun addGoodsCategoryView(categoryData: MarketCategoryGoodsBean, position: Int) {
        val itemView =
            MarketHomeCategoryGoodsItemView(context)
        itemView.setOnMarketRestHomeCategoryGoodsListener(listener)
        itemView.updateViewWithData(MarketHomeCategoryGoodsItemModel(categoryData, position))

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The first item sits flush at the top, and each later item gets an 8dp gap above it.
        if (position != 0) {
            params.topMargin = 8.dp2px()
        }
        addView(itemView, params)
    }

    fun updateCouldCommitOrderState(couldCommitOrder: Boolean) {
        // Children of any other type are skipped.
        forEach {
            if (it is MarketHomeCategoryGoodsItemView) {
                it.updateCouldCommitOrderState(couldCommitOrder)
            }
        }
    }

    fun updateGoodsAddCount(miniShopCartBean: MiniShopCartBean?) {
        forEach {
            if (it is MarketHomeCategoryGoodsItemView) {
                it.updateGoodsAddCount(miniShopCartBean)
            }
        }
    }

    /**
     * Adapts OnGoodsViewClickListener to the category listener. An item click passes only the
     * data, an add passes everything, and an attributes click keeps the data and location.
     */
    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(view: View, data: GoodsDetailsBean, position: Int, location: IntArray) {
            listener?.onGoodsClicked(data)
        }

        override fun onGoodsAddClick(view: View, data: GoodsDetailsBean, position: Int, location: IntArray) {
            listener?.onAddGoods(view, data, position, location)
        }

        override fun onGoodsAttributesClick(view: View, data: GoodsDetailsBean, position: Int, location: IntArray) {
            listener?.onGoodsAttributesClicked(data, location)
        }

    }
}
