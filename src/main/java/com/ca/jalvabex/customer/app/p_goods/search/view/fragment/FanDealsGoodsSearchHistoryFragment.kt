/*
 * Shows up to ten past search keywords as tappable tags and keeps their order in step with new
 * searches. initData asks the presenter to load the history, and the presenter hands the result
 * back through updateHistoryKeyword, which trims it and rebuilds the tag adapter. Tapping a tag
 * sends that keyword to a ViewModel shared at activity scope. Keywords that the ViewModel pushes
 * back are moved to the front of tagsList and redrawn. viewModel is lateinit and is set in
 * initView, so the tag listener and observer rely on initView having run.
 */
package com.ca.jalvabex.customer.app.p_goods.search.view.fragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.search.FanDealsGoodsSearchHistoryContact
import com.ca.jalvabex.customer.app.p_goods.search.observer.FanDealsGoodsSearchViewModel
import com.ca.jalvabex.customer.app.p_goods.search.presenter.FanDealsGoodsSearchHistoryPresenter
import com.ca.jalvabex.customer.databinding.FanDealsFragmentGoodsSearchHistoryLayoutBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * 商品搜索历史界面，显示最多十个历史关键字
 */
class FanDealsGoodsSearchHistoryFragment :
    KTXSupportBaseFragment<FanDealsFragmentGoodsSearchHistoryLayoutBinding, FanDealsGoodsSearchHistoryPresenter>(),
    FanDealsGoodsSearchHistoryContact.View {

    private lateinit var viewModel: FanDealsGoodsSearchViewModel

    /**
     * Both the tag-click handler and the current adapter index into this list, so it must match
     * what the adapter shows.
     */
    private var tagsList: MutableList<String> = ArrayList()
    companion object {
        /** 最多显示十个关键字 */
        const val MAX_SHOW_NUMBER = 10
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FanDealsFragmentGoodsSearchHistoryLayoutBinding =
        FanDealsFragmentGoodsSearchHistoryLayoutBinding.inflate(layoutInflater, container, false)

    override fun createFactory(): IPresenter.Factory<FanDealsGoodsSearchHistoryPresenter>? =
        IPresenter.Factory { FanDealsGoodsSearchHistoryPresenter() }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        initHistoryKeywordView()
        initViewModule()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loaded keywords are not returned here; they arrive later through
        // updateHistoryKeyword.
        supportPresenter.queryHistoryDao(requireContext())
    }

    /**
     * 初始化关键字布局view
     */
    private fun initHistoryKeywordView() {
        viewBinding.mlHistoryKeywordTag.setOnTagSelectedChangeListener(object :
            MaterialTagFlowLayout.OnTagSelectedChangeListener {
            override fun onSelectedError(
                flowLayout: MaterialTagFlowLayout,
                tagView: View,
                position: Int
            ) {

            }

            override fun onSelectedChanged(
                flowLayout: MaterialTagFlowLayout,
                tagView: View,
                position: Int
            ) {
                // A tap is forwarded only when checkPosition accepts the index for the list
                // currently held.
                if (tagsList.checkPosition(position)) {
                    viewModel.clickHistoryKeyWordObservable(tagsList[position])
                }
            }
        })
    }

    /**
     * 更新历史关键字view
     */
    override fun updateHistoryKeyword(tagsList: MutableList<String>) {
        // An empty list changes nothing, so earlier tags and the title's visibility stay as they
        // were.
        if (tagsList.isNotEmpty()) {
            this.tagsList = tagsList
            if (tagsList.size > MAX_SHOW_NUMBER) {
                // subList returns a view backed by the incoming list, so later inserts into
                // tagsList also change that list. For example, 12 keywords leave indexes 0–9 on
                // screen.
                this.tagsList = this.tagsList.subList(0, MAX_SHOW_NUMBER)
            }
            viewBinding.tvSearchHistoryTitle.visibility = View.VISIBLE
            // A new adapter is built on every update, so the layout always shows the latest
            // trimmed list.
            viewBinding.mlHistoryKeywordTag.setTagFlowAdapter(
                SearchKeywordTagAdapter(
                    requireContext(),
                    this.tagsList
                ),
                0
            )
        }
    }


    /**
     * 更新关键字布局
     */
    private fun updateKeywordTagView(keyword: String) {
        // Only the first equal entry is removed, so a repeated search moves the keyword instead of
        // duplicating it. For example, [a,b,c] with "b" becomes [b,a,c], and "d" gives [d,a,b,c].
        val iterator = tagsList.iterator()
        while (iterator.hasNext()) {
            if (keyword == iterator.next()) {
                iterator.remove()
                break
            }
        }
        tagsList.add(0, keyword)
        // Going back through updateHistoryKeyword trims the list again once it is longer than ten
        // and refreshes the tags.
        updateHistoryKeyword(tagsList)
    }

    /**
     * 初始化viewModule
     */
    private fun initViewModule() {
        // Scoping to requireActivity() lets this fragment share one ViewModel instance with others
        // in the same activity, which carries clicks out and new keywords in.
        viewModel = ViewModelProvider(requireActivity()).get(FanDealsGoodsSearchViewModel::class.java)
        viewModel.updateHistoryKeyWordViewObserver(this) {
            updateKeywordTagView(it)
        }
    }


    private class SearchKeywordTagAdapter(context: Context, keywordsList: List<String>) :
        MaterialTagFlowLayout.TagFlowAdapter() {
        val context: Context = context
        private val keywordsList: List<String> = keywordsList

        override fun getCount(): Int {
            return keywordsList.size
        }

        override fun onCreateView(
            context: Context?,
            flowLayout: MaterialTagFlowLayout?,
            position: Int
        ): View {
            // Inflates with the adapter's own context and no parent, ignoring the context
            // argument.
            return LayoutInflater.from(this.context)
                .inflate(R.layout.fan_deals_history_keyword_tag_item, null)
        }

        override fun onBindView(view: View, position: Int) {
            val tagView: AppCompatTextView =
                view.findViewById(R.id.tv_fan_deals_history_keyword)
            tagView.apply {
                text = keywordsList[position]
                // Each bind builds a fresh rounded-rectangle background with 13dp corners in the
                // light grey tag color.
                background = shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    color = ContextCompat.getColor(this@SearchKeywordTagAdapter.context, R.color.common_color_F4F4F4)
                    cornerRadius = 13f.dp2px()
                }
            }
        }
    }
}
