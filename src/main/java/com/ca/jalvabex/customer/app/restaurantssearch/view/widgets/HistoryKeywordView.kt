/*
 * Shows a panel of search-history tags. updateView copies a list in and shows or hides the panel,
 * updateKeywordTag moves a just-searched keyword to the front, and clearKeyword empties the panel
 * and hides it. Each refresh rebuilds the tag adapter through initKeywordAdapter, which rewires
 * the delete button and tag taps. For restaurant search it also wires a fold arrow that switches
 * between one and three minimum lines, while goods search hides the arrow and uses two lines. Tag
 * positions reported by the flow layout index the view's own keywordList, which is turned into a
 * RestaurantsListKeywordBean for the item listener.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.flowlayout.MaterialFlowLayout
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.SearchKeywordTagAdapter
import com.ca.jalvabex.customer.databinding.LayoutHistoryKeywordBinding

import unnamed.RestaurantsListKeywordBean

class HistoryKeywordView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0
) : KTXCustomView<LayoutHistoryKeywordBinding>(context, attrs,defStyleAttr){
    companion object {
        const val GOODS_LINES = 2
        const val RESTAURANT_LINES = 3
    }

    /**
     * View-owned copy that the adapter displays and the tap callback indexes by position.
     */
    private var keywordList: MutableList<RestaurantKeywordBean> = mutableListOf()

    override fun initView() {

    }

    override fun createViewBinding(): LayoutHistoryKeywordBinding {
        return LayoutHistoryKeywordBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateView(keywordList: List<RestaurantKeywordBean>?, deleteClickListener: (() -> Unit)?,
                   itemClickListener: ((RestaurantsListKeywordBean)->Unit)?,
                   historyKeywordSource: HistoryKeywordSource
    ) {
        // Null or empty input only hides the panel; the previously held list is kept.
        if (keywordList.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            // Copies the list so the in-place edits made by updateKeywordTag never touch the
            // caller's list.
            this.keywordList = keywordList.toMutableList()
            visibility = View.VISIBLE
            initKeywordAdapter(itemClickListener, deleteClickListener, historyKeywordSource)
        }
    }

    fun setHistoryTitle(title: String) {
        mViewBinding.searchRecommendTitleHistory.text = title
    }

    fun clearKeyword() {
        // The adapter is not rebuilt here, so a later updateKeywordTag starts from a list holding
        // only the new keyword.
        keywordList.clear()
        visibility = View.GONE
    }

    /**
     * 更新搜索历史标签
     */
    fun updateKeywordTag(keyword: String?, itemClickListener: ((RestaurantsListKeywordBean)->Unit)?,
                         deleteClickListener: (() -> Unit)?, historyKeywordSource: HistoryKeywordSource) {
        // Removes the first entry with the same name, so a repeated search moves to the front
        // instead of duplicating: with [a, b, c], searching "b" gives [b, a, c].
        val iterator = keywordList.iterator()
        while (iterator.hasNext()) {
            if (keyword == iterator.next()?.name) {
                iterator.remove()
                break
            }
        }
        visibility = View.VISIBLE
        // Tagged "HISTORY"; the list is not capped here, so it grows with each new keyword.
        keywordList.add(0, RestaurantKeywordBean(keyword, "HISTORY"))
        initKeywordAdapter(itemClickListener, deleteClickListener, historyKeywordSource)
    }

    private fun initKeywordAdapter(itemClickListener: ((RestaurantsListKeywordBean)->Unit)?,
                                   deleteClickListener: (() -> Unit)?,
                                   historyKeywordSource: HistoryKeywordSource) {
        if (keywordList.isEmpty()) return
        mViewBinding.run {
            recommendDeleteIv.onNoDoubleClickListener {
                deleteClickListener?.invoke()
            }
            // A new adapter is built on every refresh over the same list instance.
            historyKeywordTag.setTagFlowAdapter(SearchKeywordTagAdapter(context, keywordList), 0)
            if (historyKeywordSource == HistoryKeywordSource.GOODS_SEARCH) {
                // 商品搜索时不使用折叠下拉
                viewBinding.historyArrowRl.visibility = View.GONE
                // Goods search shows at least two lines and has no toggle.
                historyKeywordTag.minLines = GOODS_LINES
            } else {
                // Each arrow tap flips the selected state, and selected means unfolded to three
                // lines.
                historyArrowRl.onNoDoubleClickListener {
                    unfoldArrowIv.isSelected = !unfoldArrowIv.isSelected
                    historyKeywordTag.minLines = if (unfoldArrowIv.isSelected) RESTAURANT_LINES else 1
                }
                // Reapplies the arrow's current state after the adapter is rebuilt, so an unfolded
                // panel stays unfolded.
                historyKeywordTag.setMinLines(if (unfoldArrowIv.isSelected) RESTAURANT_LINES else 1, false)
                historyKeywordTag.setOnInvalidateFlowLayoutListener2(object : MaterialFlowLayout.OnInvalidateFlowLayoutListener2 {
                    override fun onInvalidated(lines: Int, hasGoneView: Boolean) {
                        // The arrow shows when tags are hidden or the tags wrap past one line. For
                        // one line with nothing hidden it turns INVISIBLE, which keeps its space
                        // in the layout.
                        if (hasGoneView) {
                            historyArrowRl.visibility = View.VISIBLE
                        } else {
                            historyArrowRl.visibility = if (lines > 1) View.VISIBLE else View.INVISIBLE
                        }
                    }
                })
            }

            mViewBinding.historyKeywordTag.setOnTagSelectedChangeListener(object : MaterialTagFlowLayout.OnTagSelectedChangeListener {
                override fun onSelectedChanged(parent: MaterialTagFlowLayout?, view: View?, position: Int) {
                    // Guards against stale positions after the list changes.
                    if (CollectionUtils.checkPositionInCollection(keywordList, position)) {
                        keywordList[position]?.also {
                            // Copies only the name and controlSearchSource into the bean handed to
                            // the listener.
                            itemClickListener?.invoke(RestaurantsListKeywordBean(it.name, it.controlSearchSource))
                        }
                    }
                }
                override fun onSelectedError(parent: MaterialTagFlowLayout?, view: View?, position: Int) {
                }
            })
        }
    }

}
