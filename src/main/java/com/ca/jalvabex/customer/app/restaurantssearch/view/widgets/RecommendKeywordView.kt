/*
 * Shows recommended search keywords as tags in a flow layout, with a refresh control that cycles
 * them in batches. updateView stores the non-null keywords and wires up the tags. A tag tap looks
 * up the keyword at the tapped position in keywordList and hands a RestaurantsListKeywordBean to
 * the caller. A refresh tap rotates keywordList from the flow layout's onDisplayCount and rebuilds
 * the adapter. The tap handler reads the field at tap time, so it follows the rotated order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.SearchKeywordTagAdapter
import com.ca.jalvabex.customer.databinding.LayoutRecommendKeywordBinding

import unnamed.RestaurantsListKeywordBean

/**
 *
 *搜索推荐词 tag
 **/
open class RecommendKeywordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXCustomView<LayoutRecommendKeywordBinding>(context, attrs, defStyleAttr) {

    /**
     * Holds the current tag order. changeBatch replaces it with a rotated copy and the tap handler
     * indexes into it, so it must match the order the adapter shows.
     */
    private var keywordList: List<RestaurantKeywordBean?>? = null

    override fun createViewBinding(): LayoutRecommendKeywordBinding {
        // Inflated with attachToParent set to true, so the layout is added to this view directly.
        return LayoutRecommendKeywordBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Nothing is set up here; all wiring happens in updateView once data arrives.
     */
    override fun initView() {

    }

    fun updateView(
        keywordList: List<RestaurantKeywordBean?>?,
        itemClickListener: ((RestaurantsListKeywordBean?) -> Unit)?
    ) {
        if (keywordList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            // An empty or null list only hides the view and keeps the previous keywords. Null
            // entries are dropped, as SearchKeywordTagAdapter drops them, so a tapped position
            // maps onto the keyword its tag shows.
            this.keywordList = keywordList.filterNotNull()
            visibility = VISIBLE
            initKeywordTag(itemClickListener)
        }
    }

    private fun initKeywordTag(itemClickListener: ((RestaurantsListKeywordBean?) -> Unit)?) {
        keywordList?.let { list ->
            if (list.isNotEmpty()) {
                mViewBinding.recommendKeywordTag
                    .setTagFlowAdapter(SearchKeywordTagAdapter(context, list), 0)
                mViewBinding.recommendKeywordTag
                    .setOnTagSelectedChangeListener(object : MaterialTagFlowLayout.OnTagSelectedChangeListener {
                        override fun onSelectedChanged(
                            parent: MaterialTagFlowLayout,
                            view: View,
                            position: Int
                        ) {
                            // The bounds check rejects positions outside the current list. Only
                            // name, controlSearchSource and appLink are passed on.
                            val checkIn = CollectionUtils.checkPositionInCollection(keywordList, position)
                            if (checkIn) {
                                val bean = keywordList!![position]
                                bean?.let {
                                    itemClickListener?.invoke(
                                        RestaurantsListKeywordBean(
                                            it.name, it.controlSearchSource, it.appLink
                                        )
                                    )
                                }
                            }
                        }

                        override fun onSelectedError(
                            parent: MaterialTagFlowLayout,
                            view: View,
                            position: Int
                        ) {
                        }
                    })
                setRefreshShowAndHide()
                mViewBinding.searchRefreshCl.onNoDoubleClickListener {
                    // The flow layout's onDisplayCount is the rotation point for the next batch,
                    // and the analytics event is recorded after the rotation.
                    changeBatch(mViewBinding.recommendKeywordTag.onDisplayCount)
                    GioBaseEventTracker.searchRecommondChangeClick()
                }
            }
        }
    }

    open fun setRefreshShowAndHide() {
        // Shows the refresh control only while the flow layout's invalidate callback reports true
        // and hides it otherwise. The method is open, so subclasses can replace this rule.
        mViewBinding.recommendKeywordTag
            .setOnInvalidateFlowLayoutListener2 { _, result ->
                mViewBinding.searchRefreshCl.visibility = if (result) VISIBLE else GONE
            }
    }

    /**
     * 改变 批次显示，进行逻辑换批处理
     */
    private fun changeBatch(startIndex: Int) {
        val list = keywordList
        list?.let {
            // Rotates at startIndex: keywords [a, b, c, d, e] with startIndex 3 become [d, e, a,
            // b, c]. A startIndex of 0 keeps the order, and one at or beyond the size leaves both
            // the list and the adapter untouched.
            if (it.size > startIndex) {
                keywordList = it.subList(startIndex, it.size).toMutableList().apply {
                    this.addAll(it.subList(0, startIndex))
                }
                // A fresh adapter is built because keywordList now refers to a new list, not the
                // one the old adapter was given.
                val adapter = SearchKeywordTagAdapter(context, keywordList!!)
                mViewBinding.recommendKeywordTag.setTagFlowAdapter(adapter, 0)
            }
        }
    }
}
