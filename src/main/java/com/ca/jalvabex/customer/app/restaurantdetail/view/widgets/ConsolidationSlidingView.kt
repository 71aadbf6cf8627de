/*
 * Shows the consolidation goods of a cart in one of three ways. A null or empty list hides the
 * view, exactly one goods gets a fixed single-item row, and two or more get a horizontal list. The
 * single row's add button and the list items both report to AddGoodsListener.onGoodAddClick.
 * Pulling past the list's end calls seeAll. Every click block reads addGoodsListener at the moment
 * of the tap, so the listener can be set before or after data is bound.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.ConsolidationGoodsAdapter
import com.ca.jalvabex.customer.databinding.RestaurantDetailConsolidationSlidingViewLayoutBinding

/**
 * 购物车里凑单商品条：一件商品时整行展示，多件时横向滑动列表，滑到底跳转全部凑单商品。
 */
class ConsolidationSlidingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailConsolidationSlidingViewLayoutBinding, List<GoodsDetailsBean>>(
    context,
    attrs,
    defStyleAttr
) {

    private var addGoodsListener: AddGoodsListener? = null
    // Set in initViews, which the base class calls from its constructor, before this class's own
    // property initializers run.
    private lateinit var goodsAdapter: ConsolidationGoodsAdapter

    fun setAddGoodsListener(listener: AddGoodsListener?) {
        addGoodsListener = listener
    }

    override fun createViewBinding(): RestaurantDetailConsolidationSlidingViewLayoutBinding {
        return RestaurantDetailConsolidationSlidingViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Only the single-item row's name is capped, at two lines with a trailing ellipsis.
        viewBinding.goodName.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        goodsAdapter = ConsolidationGoodsAdapter()
        // List items go to the same onGoodAddClick as the single row's add button; a null listener
        // makes the tap do nothing.
        goodsAdapter.goodsItemClickBlock = { addGoodsListener?.onGoodAddClick(it) }
        viewBinding.rvGoodsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With nested scrolling off, the list does not pass its scroll events to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
            // Pulling past the last goods item opens the page with every consolidation goods item.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(ConsolidationGoodsListLoadMoreFooter(context))
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    // Left empty because refresh is disabled above; only the footer pull is used.
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {
                    }

                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // Ends the load-more state at once, then hands over to the listener; no
                        // further items are ever loaded into this list.
                        ssr?.finished(true)
                        addGoodsListener?.seeAll()
                    }
                })
        }
    }

    override fun initData(data: List<GoodsDetailsBean>?) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // For example, one goods shows the single row's layout, photo, name, price and add button
        // and hides the list. Three goods hide those five views and show the list.
        val single = data.size == 1
        viewBinding.rvGoodsList.visibility = if (single) View.GONE else View.VISIBLE
        listOf(viewBinding.singleGoodLayout, viewBinding.goodPhoto, viewBinding.goodName, viewBinding.goodPrice, viewBinding.ivBtnAdd)
            .forEach { it.visibility = if (single) View.VISIBLE else View.GONE }
        if (single) {
            val goods = data[0]
            viewBinding.goodPhoto.loadThumbnail(goods.photo, options = getDefaultGoodsImageRequestOptions())
            viewBinding.goodName.text = goods.name
            viewBinding.goodPrice.text = goods.getSpannablePrice(12, 18)
            // The click handler is replaced on every single-item bind and captures that goods, so
            // a tap adds the goods currently shown.
            viewBinding.ivBtnAdd.onNoDoubleClickListener { addGoodsListener?.onGoodAddClick(goods) }
        } else {
            // The adapter is fed only in the multi-item case, so after a switch to one goods it
            // keeps the previous list while hidden.
            goodsAdapter.submitList(data)
        }
    }
}
