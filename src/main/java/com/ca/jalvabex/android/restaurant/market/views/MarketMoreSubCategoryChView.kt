/*
 * An expanded grid of every subcategory, three per row, that hides itself once a choice is made or
 * the user collapses it. initData shows the panel only when it gets a non-empty list. Tapping an
 * item hides the panel and then passes the item to the listener. The collapse text and the arrow
 * only hide the panel. Visibility starts as GONE in initViews, so the panel takes no space until
 * data arrives.
 */
package com.ca.jalvabex.android.restaurant.market.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.restaurant.databinding.MarketMoreSubCategoryChViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.restaurant.market.dapater.MarketSingleCategoryChAdapter
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

/**
 * 超市分类页 展开的全部子分类面板；选中或收起后隐藏
 */
class MarketMoreSubCategoryChView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MarketMoreSubCategoryChViewLayoutBinding, List<SubMarketRestCategoryItem>>(
    context, attrs, defStyleAttr
) {
    private var listener: MarketMoreSubCategoryChListener? = null
    // initViews runs inside the base constructor, before this class's initializers: the adapter is made there
    private lateinit var subCategoryAdapter: MarketSingleCategoryChAdapter

    override fun createViewBinding(): MarketMoreSubCategoryChViewLayoutBinding {
        return MarketMoreSubCategoryChViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Unlike the strip in MarketSingleCategoryChView, this adapter is built with true.
        subCategoryAdapter = MarketSingleCategoryChAdapter(true)
        // Hidden from the start; only initData with a non-empty list shows it.
        visibility = View.GONE
        viewBinding.rvMoreSubCategoryList.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = subCategoryAdapter
        }
        subCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Every item tap closes the panel first, then the listener gets the tapped item. A
            // null item closes nothing.
            visibility = View.GONE
            listener?.onSubCategoryItemClick(item)
        }
        viewBinding.tvMoreSubCategoryPackUp.onNoDoubleClickListener { visibility = View.GONE }
        viewBinding.ivMoreSubCategoryArrow.onNoDoubleClickListener { visibility = View.GONE }
    }

    override fun initData(data: List<SubMarketRestCategoryItem>?) {
        // A null or empty list hides the panel and does not touch the adapter, which keeps the
        // items it had before.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        subCategoryAdapter.submitList(data)
        // Shown only after the new list is submitted.
        visibility = View.VISIBLE
    }

    fun setMarketMoreSubCategoryChListener(listener: MarketMoreSubCategoryChListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Number of columns in the grid.
         */
        private const val SPAN_COUNT = 3
    }
}
