/*
 * Shows market categories as a horizontal list of icon-and-name cells that does not take part in
 * nested scrolling, and reports taps on a category. The caller passes data through bindData, which
 * hands the filtered list to an inner adapter. The caller also registers a
 * MarketHomeCategoryHorizontalItemClickListener. The adapter's click callback looks up the tapped
 * item and forwards it to that listener. The height of each cell's name row is set from the cached
 * language when the cell is created.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MarketHomeCategoryHorizontialViewLayoutBinding
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class MarketHomeCategoryHorizontalView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    private val categoryAdapter = MarketHomeCategoryHorizontalAdapter()
    /**
     * Set after construction; taps that arrive while it is null are dropped.
     */
    private var listener: MarketHomeCategoryHorizontalItemClickListener? = null
    init {
        initListView()
    }

    private fun initListView() {
        layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // Turned off so this list does not join nested scrolling with an enclosing scrolling
        // parent.
        isNestedScrollingEnabled = false
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < adapter.items.size) {
                val item = adapter.items[position]
                listener?.onItemClick(item)
            }
        }
        adapter = categoryAdapter
    }



    fun bindData(categoryList: List<MarketRestCategoryItem>?) {
        // Null entries are dropped. A null or empty result leaves the items already shown in place
        // rather than clearing them.
        categoryList?.filterNotNull()?.apply {
            if (isNotEmpty()){
                // apply with an empty block returns the filtered list itself, so that list is what
                // gets submitted.
                categoryAdapter.submitList(apply { })
            }
        }
    }

    fun setMarketHomeCategoryHorizontalItemClickListener(listener: MarketHomeCategoryHorizontalItemClickListener) {
        this.listener = listener
    }

    inner class MarketHomeCategoryHorizontalAdapter:BaseQuickAdapter<MarketRestCategoryItem,MarketHomeCategoryHorizontalAdapter.ViewHolder>(){
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            item: MarketRestCategoryItem?
        ) {
            // The icon uses the same placeholder while loading and on failure. A null item leaves
            // the recycled cell showing its previous content.
            item?.apply {
                (holder.viewBinding.ivCategoryHorizontalPhoto as ImageLoadView).load(icon,
                    R.drawable.ui_placeholder_market_category,
                    R.drawable.ui_placeholder_market_category)
                holder.viewBinding.tvCategoryHorizontalName.text = name
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val bind = MarketHomeCategoryHorizontialViewLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
            val tvCategoryHorizontalName = bind.tvCategoryHorizontalName
            tvCategoryHorizontalName.ellipsize = TextUtils.TruncateAt.END
            // Chinese gets one line in a 16dp-tall box. Other languages get two lines in 32dp,
            // i.e. 16dp per line. Longer text is cut off at the end with an ellipsis.
            if (InternationalLanguageManager.instance
                    .isCachedChineseLanguage(FTApplication.getApp())
            ) {
                tvCategoryHorizontalName.maxLines = 1
                tvCategoryHorizontalName.layoutParams.height = dp2px(16)
            } else {
                tvCategoryHorizontalName.maxLines = 2
                tvCategoryHorizontalName.layoutParams.height = dp2px(32)
            }
            // Applies the changed layoutParams height, which was edited in place.
            tvCategoryHorizontalName.requestLayout()
            return ViewHolder(bind)
        }

        inner class ViewHolder(viewBinding: MarketHomeCategoryHorizontialViewLayoutBinding) :
            FTQuickViewHolderCompat<MarketHomeCategoryHorizontialViewLayoutBinding>(viewBinding) {
        }
    }

    /**
     * True only once a bindData call with at least one non-null item has reached the adapter.
     */
    fun isHaveCategoryData():Boolean{
        return categoryAdapter.itemCount>0
    }

}
