/*
 * A vertical LinearLayout built in code: a title TextView above a horizontal RecyclerView of
 * goods, fed by one ExchangePurchaseGoodsListAdapter. updateViewWithData keeps the last wrapper in
 * viewData and records its model under the shipping type in mDataCache. It shows the card only
 * when there are goods. Subclasses hook in through initViews, which runs at the end of init, after
 * both child views are added.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.model.order.create.OrderCreateExchangePurchaseModel

/**
 * 订单确认页 换购卡片：标题和可加减的换购商品；每种配送方式的换购数据分开缓存
 */
open class OrderCreateExchangePurchaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Exchange purchase data of each shipping type, as last received.
     */
    protected val mDataCache = hashMapOf<Int, OrderCreateExchangePurchaseModel?>()

    /**
     * Set before any check, so it holds even a null or empty offer that hid the card.
     */
    var viewData: OrderCreateExchangePurchaseCardData? = null
        private set

    private val titleView = TextView(context)

    private val goodsAdapter = ExchangePurchaseGoodsListAdapter()

    init {
        orientation = VERTICAL
        // 12 dp converted to pixels and used on all four sides.
        val padding = 12.dp2px()
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Nested scrolling is turned off so the horizontal list does not take part in the
            // page's nested scrolling.
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Called while this base class is being constructed, so a subclass override runs before
        // the subclass's own property initializers.
        initViews()
    }

    open fun initViews() {
    }

    fun setGoodsSelectListener(listener: ExchangePurchaseGoodsListAdapter.OnGoodsSelectListener) {
        goodsAdapter.setGoodsSelectListener(listener)
    }

    /**
     * No offer, or an offer without goods, hides the card.
     */
    fun updateViewWithData(data: OrderCreateExchangePurchaseCardData?) {
        viewData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        // Stored even when the model is null or has no goods. For example, shipping type 2 with an
        // empty goods list stores its model and then hides the card.
        mDataCache[data.shippingType] = data.data
        val goods = data.data?.goodsList
        if (goods.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        titleView.text = data.data?.title
        // Title and goods are updated only on the visible path, so a hidden card keeps its
        // previous title and goods.
        goodsAdapter.submitList(goods)
    }
}
