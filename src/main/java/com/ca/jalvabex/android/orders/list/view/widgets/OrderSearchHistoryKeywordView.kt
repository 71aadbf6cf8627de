/*
 * Shows the order search history as a flow of tappable keyword tags with a delete button. initData
 * renders the keyword list of the bound OrderSearchHistoryKeywordModule and hides the whole view
 * when that list is missing or empty. clearKeyword and updateKeywordTag edit that same list in
 * place and then re-render it through updateViewWithData. Taps are reported to an
 * OrderSearchHistoryKeywordListener, which stays null and silent until
 * setOrderSearchHistoryKeywordListener is called.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderSearchRecommendKeywordViewLayoutBinding
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.search.OrderSearchHistoryKeywordModule
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderSearchHistoryKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderSearchRecommendKeywordViewLayoutBinding, OrderSearchHistoryKeywordModule>(
        context,
        attrs,
        defStyleAttr
    ) {

    private var listener: OrderSearchHistoryKeywordListener? = null

    override fun createViewBinding(): OrderSearchRecommendKeywordViewLayoutBinding {
        return OrderSearchRecommendKeywordViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        viewBinding.ivOrderRecommendDelete.onNoDoubleClickListener {
            listener?.onClickDeleteIcon()
        }
    }

    override fun initData(data: OrderSearchHistoryKeywordModule?) {
        // Null data or an empty list falls through to hide the view. Otherwise a fresh adapter is
        // built over the module's own list, not over a copy.
        data?.takeIf { it.keywordsList.isNotEmpty() }?.also { module ->
            // 设置订单搜索>关键字
            isVisible = true
            viewBinding.vOrderRecommendKeywordTag.run {
                setTagFlowAdapter(
                    OrderSearchHistoryKeywordTagAdapter(context, module.keywordsList),
                    0
                )

                setOnTagSelectedChangeListener(object :
                    MaterialTagFlowLayout.OnTagSelectedChangeListener {
                    override fun onSelectedChanged(
                        parent: MaterialTagFlowLayout?,
                        view: View?,
                        position: Int
                    ) {
                        // Guards against a position outside the list, because the list can change
                        // after the adapter was created.
                        if (position in 0 until module.keywordsList.size) {
                            listener?.onClickItemTag(module.keywordsList[position])
                        }
                    }

                    override fun onSelectedError(
                        parent: MaterialTagFlowLayout?,
                        view: View?,
                        position: Int
                    ) {
                    }

                })
            }
            // Returns early so that the hide below runs only for missing or empty data.
            return
        }
        isVisible = false
    }

    /**
     * Empties the list in place and re-renders with the same object. An empty list is the case in
     * which initData hides the view.
     */
    fun clearKeyword() {
        viewData?.also { data ->
            data.keywordsList.clear()
        }
        updateViewWithData(viewData)
    }

    /**
     * Moves the keyword to the front, adding it if it is absent. For example, ["a","b","c"] with
     * "b" becomes ["b","a","c"], and with "d" it becomes ["d","a","b","c"]. The list has no size
     * limit here, and it is left untouched when viewData is null.
     */
    fun updateKeywordTag(keyword: String) {
        viewData?.also { data ->
            run breaking@{
                data.keywordsList.forEachIndexed { index, word ->
                    if (keyword == word) {
                        data.keywordsList.removeAt(index)
                        // Stops at the first match, so iteration never continues over the list
                        // after removeAt has changed it. Any later duplicates stay in the list.
                        return@breaking
                    }
                }
            }
            data.keywordsList.add(0, keyword)
        }
        updateViewWithData(viewData)
    }

    fun setOrderSearchHistoryKeywordListener(listener: OrderSearchHistoryKeywordListener) {
        this.listener = listener
    }

    /**
     * Holds the caller's MutableList itself, not a copy, so edits made by the view show up here on
     * the next bind.
     */
    internal class OrderSearchHistoryKeywordTagAdapter(
        val context: Context,
        private val keywordsList: MutableList<String>
    ) : MaterialTagFlowLayout.TagFlowAdapter() {
        override fun onCreateView(
            context: Context?,
            flowLayout: MaterialTagFlowLayout?,
            index: Int
        ): View {
            // Inflates from the context passed at construction rather than the one given by the
            // layout, and with no parent.
            return LayoutInflater.from(this.context)
                .inflate(R.layout.order_search_recommend_keyword_item_layout, null)
        }

        override fun onBindView(view: View, position: Int) {
            if (position in 0 until keywordsList.size) {
                view.findViewById<AppCompatTextView>(R.id.tv_order_recommend_keyword).run {
                    // Blank or empty keywords keep their slot, but their text view is hidden.
                    if (keywordsList[position].isNotNullOrEmptyOrBlank()) {
                        text = keywordsList[position]
                        isVisible = true
                        background = shapeDrawable {
                            color = view.context.getCompatColor(R.color.common_color_F5F5F5)
                            cornerRadius = dp2px(13f)
                        }
                    } else {
                        isVisible = false
                    }
                }
            }
        }

        override fun getCount(): Int {
            return keywordsList.size
        }
    }
}
