/*
 * Vertical card hosting a RecyclerView of group-purchase products. Plus and minus clicks become
 * GrouponProductsRequest objects that go to the listener set through setProductSelectListener.
 * updateViewWithData stores each incoming model under its shipping type and shows or hides the
 * card. Later, toRequest(shippingType, request) reads that cache to add the products already taken
 * to the order request. The card never changes counts itself; it reports the wanted count and
 * waits for new data.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.order.create.GroupPurchaseCombinedProductModel
import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseCombinedOrderModel
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest

const val REQUEST_KEY_ADD_CART_PRODUCT = "request_key_add_cart_product"

/**
 * 订单确认页 团购组合商品卡片：可加减的团购商品；每种配送方式的数据分开缓存
 */
open class OrderCreateGroupPurchaseCombinedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), IOrderRequestCreator {

    /**
     * Both callbacks receive the count the product should have after the change, not the size of
     * the step.
     */
    interface OnProductSelectListener {
        fun onProductAdd(request: GrouponProductsRequest)

        fun onProductReduce(request: GrouponProductsRequest)
    }

    /**
     * Group purchase data of each shipping type, as last received.
     */
    protected val mDataCache = hashMapOf<Int, OrderCreateGroupPurchaseCombinedOrderModel?>()

    /**
     * Holds the last model passed in, including null, whereas the cache below keeps one entry per
     * shipping type.
     */
    var viewData: OrderCreateGroupPurchaseCombinedCardModel? = null
        private set

    private var productSelectListener: OnProductSelectListener? = null

    private val goodsAdapter = OrderCreateGroupPurchaseCombinedGoodsListAdapter()

    init {
        orientation = VERTICAL
        val padding = 12.dp2px()
        setPadding(padding, padding, padding, padding)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so the list measures to its full content inside an
            // outer scrolling parent.
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        goodsAdapter.setProductAdapterSelectListener(object : OrderCreateGroupPurchaseCombinedGoodsListAdapter.OnItemSelectListener {
            override fun onProduceItemClick(data: GroupPurchaseCombinedProductModel, position: Int) {
            }

            override fun onProductAdd(data: GroupPurchaseCombinedProductModel) {
                // A product at count 2 produces a request for 3; nothing is sent if either id is
                // missing.
                toRequest(data, data.countCompat + 1)?.let { productSelectListener?.onProductAdd(it) }
            }

            override fun onProductReduce(data: GroupPurchaseCombinedProductModel) {
                // A product at count 0 gives -1, which toRequest clamps to 0.
                toRequest(data, data.countCompat - 1)?.let { productSelectListener?.onProductReduce(it) }
            }
        })
        initViews()
    }

    /**
     * Only a product with both ids can be sent; the count is the one wanted after the change.
     */
    private fun toRequest(data: GroupPurchaseCombinedProductModel, count: Int): GrouponProductsRequest? {
        if (!data.groupMerchantId.isNotNullOrEmptyOrBlank() || !data.productId.isNotNullOrEmptyOrBlank()) return null
        return GrouponProductsRequest(data.groupMerchantId!!, data.productId!!, count.coerceAtLeast(0))
    }

    open fun initViews() {
    }

    /**
     * The products already taken (count above 0) of that shipping type go with every request.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // A hidden card adds nothing, leaving whatever grouponProducts value the request already
        // has.
        if (visibility != View.VISIBLE) return
        // With counts 2, 0 and 1, only two entries are sent. A shipping type that was never cached
        // passes null instead of an empty list.
        request.setGrouponProducts(mDataCache[shippingType]?.productList?.filter { it.countCompat > 0 }?.mapNotNull { toRequest(it, it.countCompat) })
    }

    fun setProductSelectListener(listener: OnProductSelectListener?) {
        productSelectListener = listener
    }

    /**
     * No products hides the card.
     */
    fun updateViewWithData(data: OrderCreateGroupPurchaseCombinedCardModel?) {
        viewData = data
        // Null data hides the card but leaves every cached shipping type untouched.
        if (data == null) {
            visibility = View.GONE
            return
        }
        // The cache is written before the empty check, so an empty product list still replaces
        // that shipping type's earlier entry.
        mDataCache[data.shippingType] = data.data
        val products = data.data?.productList
        if (products.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        goodsAdapter.submitList(products)
    }
}
