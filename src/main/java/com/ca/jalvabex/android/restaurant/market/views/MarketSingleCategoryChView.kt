/*
 * A horizontal strip of subcategories for the current market category, with a "more" control that
 * hands the whole list to the listener. It tracks the current category and subcategory ids:
 * initData sets both from the module, and updateSelectedSubCategory changes the subcategory on tap
 * or when called from outside. Selection is stored in each item's isSelect flag, so changing it
 * means rewriting the flags and rebinding the strip.
 */
package com.ca.jalvabex.android.restaurant.market.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.restaurant.databinding.MarketSingleCategoryChViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.restaurant.market.dapater.MarketSingleCategoryChAdapter
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

/**
 * 超市分类页 当前分类的子分类横条；点击"更多"展开全部子分类
 */
class MarketSingleCategoryChView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MarketSingleCategoryChViewLayoutBinding, MarketSingleCategoryChModule>(
    context, attrs, defStyleAttr
) {
    private var listener: MarketSingleCategoryChListener? = null
    // initViews runs inside the base constructor, before this class's initializers: the adapter is made there
    private lateinit var categoryAdapter: MarketSingleCategoryChAdapter

    /**
     * Changed only by initData; null when no module is given.
     */
    var currentCategoryId: String? = null
        private set
    /**
     * Null when no item is marked selected, or after selecting a null id.
     */
    var currentSubCategoryId: String? = null
        private set

    override fun createViewBinding(): MarketSingleCategoryChViewLayoutBinding {
        return MarketSingleCategoryChViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        categoryAdapter = MarketSingleCategoryChAdapter()
        viewBinding.rvMarketCategoryChView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // The strip's selection is updated before the listener runs, so the listener sees
            // currentSubCategoryId already set to the tapped item's id.
            updateSelectedSubCategory(item.id)
            listener?.onSubCategoryItemClick(item)
        }
        viewBinding.vMarketCategoryMore.onNoDoubleClickListener {
            // Passes the adapter's current items, including their updated isSelect flags.
            listener?.onMoreCategoryClick(categoryAdapter.items)
        }
    }

    override fun initData(data: MarketSingleCategoryChModule?) {
        currentCategoryId = data?.categoryId
        val subCategoryList = data?.subCategoryList.orEmpty()
        // The first item reporting isSelected() wins. If none does, the id is null.
        currentSubCategoryId = subCategoryList.firstOrNull { it.isSelected() }?.id
        visibility = if (subCategoryList.isEmpty()) View.GONE else View.VISIBLE
        // The "more" group shows only when there are subcategories, matching the view's own
        // visibility.
        viewBinding.gpMarketCategoryMore.isVisible = subCategoryList.isNotEmpty()
        categoryAdapter.submitList(subCategoryList)
        // Each new list starts the strip scrolled back to its first item.
        viewBinding.rvMarketCategoryChView.scrollToPosition(0)
    }

    fun updateSelectedSubCategory(subCategoryId: String?) {
        currentSubCategoryId = subCategoryId
        val items = categoryAdapter.items
        // Every flag is rewritten. For ids [a, b, c], calling with "b" gives [false, true, false].
        // An id that matches no item leaves every flag false.
        items.forEach { it.isSelect = it.id == subCategoryId }
        // A full rebind is used because any row's selection may have changed.
        categoryAdapter.notifyDataSetChanged()
        val position = items.indexOfFirst { it.id == subCategoryId }
        // Scrolls only when the id is found; an unknown id changes the flags but not the scroll
        // position.
        if (position >= 0) {
            viewBinding.rvMarketCategoryChView.smoothScrollToPosition(position)
        }
    }

    fun setMarketSingleCategoryChListener(listener: MarketSingleCategoryChListener) {
        this.listener = listener
    }
}
