/*
 * A card with a title and a non-scrolling vertical list of recommended goods. updateViewWithData
 * turns the backend goods into view-type beans flagged as recommended. Each call builds a new
 * RecommendGoodsAdapter, sets its could-commit flag, finishes its initialization, attaches the
 * listener and installs it on the list, replacing the previous adapter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.base.view.KTXCustomView

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.databinding.RestaurantDetailRecommendGoodsLayoutBinding

class RecommendGoodsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<RestaurantDetailRecommendGoodsLayoutBinding>(context, attrs, defStyleAttr) {

    private var mGoodsAdapter = RecommendGoodsAdapter(mutableListOf<GoodsListViewTypeBean>())

    override fun createViewBinding(): RestaurantDetailRecommendGoodsLayoutBinding {
        // Inflates with attachToRoot true, so the layout becomes this view's child.
        return RestaurantDetailRecommendGoodsLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(context)
        mViewBinding.goodsListView.layoutManager = layoutManager
        mViewBinding.goodsListView.setHasFixedSize(true)
        // Turns off nested scrolling so the list does not scroll on its own inside a scrolling
        // parent.
        mViewBinding.goodsListView.isNestedScrollingEnabled = false
        mViewBinding.goodsListView.addItemDecoration(GoodsItemDecoration())
    }

    fun updateViewWithData(
        data: MiniShopCartBean.RecommendGoodsBean,
        couldCommit: Boolean,
        listener: OnGoodsViewClickListener?
    ) {
        mViewBinding.recommendTitle.text = data.title
        // 后台数据转换成对应的ViewType
        val newData = mutableListOf<GoodsListViewTypeBean>()
        // A null goods list leaves newData empty, so the card shows only the title.
        data.goods?.forEach {
            // Marks the backend object itself before it is wrapped.
            it?.isRecommendGoods = true
            // The factory result is asserted non-null, so a null return throws here; the empty
            // string is the third argument.
            val goodsListViewTypeBean =
                GoodsListViewTypeBean.createAlreadyPurchaseGoodsItemBean(
                    it,
                    it.categoryId,
                    ""
                )!!
            newData.add(goodsListViewTypeBean)
        }
        // A new adapter is needed because the could-commit flag only reaches the provider during
        // initialization.
        mGoodsAdapter = RecommendGoodsAdapter(newData)
        // The could-commit flag is passed on only when the provider is registered, so it is set
        // before finishInitialize. The listener is read through the wrapper at click time, so its
        // order does not matter.
        mGoodsAdapter.setCouldCommitOrder(couldCommit)
        mGoodsAdapter.finishInitialize()
        mGoodsAdapter.setOnGoodsViewClickListener(listener)
        mViewBinding.goodsListView.adapter = mGoodsAdapter
    }
}
