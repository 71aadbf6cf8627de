/*
 * Shows the order search recommendation panel: history keyword tags inside a white card with
 * rounded top corners. On start it asks its presenter to query stored history, and it implements
 * OrderSearchRecommendIView to fill or clear the tag view. Tag taps and keywords pushed through an
 * activity-scoped OrderHistorySearchViewModel both go through saveKeyword, which saves through the
 * presenter and updates the tags directly. A confirm dialog guards deleting all history.
 */
package com.ca.jalvabex.customer.app.p_order.search.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.observer.OrderHistorySearchViewModel
import com.ca.jalvabex.android.orders.list.view.widgets.OrderSearchHistoryKeywordListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.track.OrderTrackUtil
import com.ca.jalvabex.customer.app.p_order.search.presenter.OrderSearchRecommendPresenter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderSearchRecommendFragmentLayoutBinding
import com.ca.jalvabex.model.order.search.OrderSearchHistoryKeywordModule

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class OrderSearchRecommendFragment :
    KTXSupportBaseFragment<OrderSearchRecommendFragmentLayoutBinding, OrderSearchRecommendPresenter>(),
    OrderSearchRecommendIView {
    /**
     * Built lazily once per fragment. The radii array holds x/y pairs for top-left, top-right,
     * bottom-right and bottom-left, so only the two top corners get a 16dp curve.
     */
    private val containerDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            // The colour is resolved from the application context, so it does not depend on the
            // fragment's own context.
            setColor(ContextCompat.getColor(FTApplication.app, R.color.common_color_FFFFFF))
            cornerRadii = floatArrayOf(
                16f.dp2px(), 16f.dp2px(),
                16f.dp2px(), 16f.dp2px(),
                0f, 0f,
                0f, 0f
            )
        }
    }

    /**
     * Scoped to the hosting activity, so other fragments in that activity share this instance.
     * First access needs the fragment attached, because requireActivity throws otherwise.
     */
    private val orderSearchViewModule by lazy {
        ViewModelProvider(requireActivity()).get(
            OrderHistorySearchViewModel::class.java
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderSearchRecommendFragmentLayoutBinding {
        return OrderSearchRecommendFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<OrderSearchRecommendPresenter> {
        return IPresenter.Factory {
            OrderSearchRecommendPresenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.root.background = containerDrawable
        initKeywordsView()
        initViewModule()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Asks the presenter for stored history; the tag view stays unfilled until
        // updateHistoryKeyword is called.
        supportPresenter.queryHistoryDao()
    }

    private fun initKeywordsView() {
        viewBinding.vRecommendHistoryKeywordView.setOrderSearchHistoryKeywordListener(object :
            OrderSearchHistoryKeywordListener {
            override fun onClickItemTag(tag: String) {
                // A tapped tag is saved again before it is pushed to the shared view model as the
                // current search keyword.
                saveKeyword(tag)
                // 更新当前搜索关键词
                orderSearchViewModule.shortcutKeywordObservable(tag)
            }

            override fun onClickDeleteIcon() {
                showDeleteHistoryDialog()
            }
        })
    }

    private fun initViewModule() {
        orderSearchViewModule.apply {
            // Observes with the fragment itself as lifecycle owner, so keywords emitted by the
            // view model are saved and shown as tags.
            saveKeywordObserver(this@OrderSearchRecommendFragment) {
                saveKeyword(it)
            }
        }
    }

    private fun saveKeyword(keyword: String) {
        // Saving is left to the presenter, while the tag view is updated at once without waiting
        // for a reload.
        supportPresenter.saveHistoryKeyword(keyword)
        // 更新历史关键字
        viewBinding.vRecommendHistoryKeywordView.updateKeywordTag(keyword)
    }

    private fun showDeleteHistoryDialog() {
        // Needs an attached activity, because build(activity!!) throws when it is null. Cancel
        // only dismisses the dialog.
        PromptDialog.Builder()
            .hiddenTitle()
            .setContent(getString(R.string.home_search_delete_history))
            .setLeftButton(getString(R.string.dialogBtn_cancel)) { _, basePopupView -> basePopupView.dismiss() }
            .setRightButton(getString(R.string.home_search_delete)) { _, basePopupView ->
                supportPresenter.deleteHistoryDao()
                basePopupView.dismiss()
                // The tracking event fires only on the delete path, after deletion is requested
                // and the dialog is closed.
                OrderTrackUtil.searchHistoricalOrdersDeleteClick()
            }
            .build(activity!!)
            .showDialog()
    }

    override fun updateHistoryKeyword(keywordsList: List<String>) {
        // The list is cast, not copied, so the module wraps the same instance the caller passed
        // in.
        OrderSearchHistoryKeywordModule(keywordsList as MutableList<String>).apply {
            viewBinding.vRecommendHistoryKeywordView.updateViewWithData(this)
        }
    }

    override fun deleteHistorySuccess() {
        // Clears only the tag view; stored history is handled through the presenter.
        viewBinding.vRecommendHistoryKeywordView.clearKeyword()
    }

    /**
     * Returns null whenever the fragment is not attached.
     */
    override fun getMContext(): Context? {
        return context
    }
}
