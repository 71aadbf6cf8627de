package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.android.restaurant.detail.view.adapter.RestaurantIdentityTagsAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 商户详情里的身份标签（隐私包装、评分星星、人均和分类、宣传标签），一行排不下时换行。
 */
class RestaurantIdentityTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val tagsAdapter = RestaurantIdentityTagsAdapter()
    private var listener: RestaurantIdentityTagsListener? = null

    init {
        layoutManager = FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        adapter = tagsAdapter
        // Only a publicize tag reports a click; the other kinds are display only.
        tagsAdapter.setOnItemClickListener { _, _, position ->
            val item = tagsAdapter.items.getOrNull(position) ?: return@setOnItemClickListener
            if (item.type == IdentityTagsType.PUBLICIZE.type) {
                listener?.onClickPublicizeTag(item.publicizeTagBean)
            }
        }
    }

    fun updateViewWithData(identityTagsModules: RestaurantIdentityTagsModule?) {
        val tags = identityTagsModules?.tags.orEmpty()
        visibility = if (tags.isEmpty()) GONE else VISIBLE
        tagsAdapter.submitList(tags)
    }

    fun setRestaurantIdentityTagsListener(listener: RestaurantIdentityTagsListener?) {
        this.listener = listener
    }

    /**
     * Rewrites the per-capita and category text of the tag already shown (it changes with the
     * shipping type); nothing is added when that tag is not in the list.
     */
    fun updatePreCapitaAndCategoryTag(tag: String?) {
        val index = tagsAdapter.items.indexOfFirst { it.type == IdentityTagsType.PER_CAPITA_AND_CATEGORY.type }
        if (index < 0) return
        tagsAdapter.items[index].preCapitaAndCategoryTag = tag
        tagsAdapter.notifyItemChanged(index)
    }
}
