/*
 * Shows a restaurant's goods-search history and recommended keywords, and passes a tapped keyword
 * to the enclosing search screen. Data comes in two ways. initData asks the presenter to load
 * history and recommendations, which come back through updateHistoryKeyword and
 * updateRecommendKeyword. New searches arrive through a LiveData on a GoodsSearchViewModel2 that
 * is shared with the parent fragment. Keyword taps write back into that shared model, and history
 * deletion goes through a confirm dialog before the presenter is asked to delete.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.observer.GoodsSearchViewModel2
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.HistoryKeywordSource
import com.ca.jalvabex.customer.databinding.GoodsSearchRecommendFragmentLayoutBinding
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import unnamed.RestaurantsListKeywordBean

class GoodsSearchRecommendV2Fragment :
    KTXSupportBaseFragment<GoodsSearchRecommendFragmentLayoutBinding, GoodsSearchRecommendV2Presenter>(),
    GoodsSearchRecommendV2IView {

    companion object {

        const val KEY_RESTAURANT_ID = "restaurantId"
    }

    private val restaurantId by IntentStringProperty(KEY_RESTAURANT_ID)

    override fun getmContext(): Context? = context

    /**
     * Fetched from the parent fragment's ViewModelProvider so that this fragment and its parent
     * share one instance, and cached in _searchViewModel. It stays null while there is no parent
     * fragment and is fetched again on the next access.
     */
    private val mViewModel: GoodsSearchViewModel2?
        get() {
            if (_searchViewModel == null && parentFragment != null) {
                _searchViewModel =
                    ViewModelProvider(parentFragment!!).get(GoodsSearchViewModel2::class.java)
            }
            return _searchViewModel
        }

    private var _searchViewModel: GoodsSearchViewModel2? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsSearchRecommendFragmentLayoutBinding {
        return GoodsSearchRecommendFragmentLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<GoodsSearchRecommendV2Presenter> {
        return IPresenter.Factory {
            GoodsSearchRecommendV2Presenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Each emission is a keyword that was just searched. It is saved to history for this
        // restaurant and shown as a tag. A null value would throw at it!!.
        mViewModel?.getUpdateHistoryViewLiveDate()?.observe(this) {
            // 更新view 数据
            supportPresenter.saveHistoryKeyword(it!!, restaurantId)
            // updateKeywordTag takes the click callback before the delete callback, the reverse of
            // the order updateView uses below.
            mViewBinding.historyKeywordView.updateKeywordTag(
                it, this@GoodsSearchRecommendV2Fragment::keywordClick,
                this@GoodsSearchRecommendV2Fragment::showDeleteHistoryDialog,
                HistoryKeywordSource.GOODS_SEARCH
            )
            mViewBinding.historyKeywordView.setHistoryTitle(getString(R.string.market_history))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryHistoryDao(restaurantId)
        supportPresenter.requestRecommendKeyword(restaurantId)
    }

    override fun updateHistoryKeyword(keywordList: List<RestaurantKeywordBean>?) {
        mViewBinding.historyKeywordView.updateView(
            keywordList, this@GoodsSearchRecommendV2Fragment::showDeleteHistoryDialog,
            this@GoodsSearchRecommendV2Fragment::keywordClick, HistoryKeywordSource.GOODS_SEARCH
        )
    }

    private fun keywordClick(restaurantsListKeywordBean: RestaurantsListKeywordBean) {
        // Setting value on the shared LiveData notifies the parent, and it must happen on the main
        // thread.
        mViewModel?.getMNotifySearchLiveData()?.value = restaurantsListKeywordBean.keyword
    }

    override fun updateRecommendKeyword(keywordList: List<RestaurantKeywordBean>?) {
        mViewBinding.recommendKeywordView.updateView(keywordList) {
            // A null bean skips the search, but the analytics event is still sent.
            it?.let { keywordClick(it) }
            AnalyticsManager.growingIOServer.event("SearchBarTargetwordClick", null)
        }
    }

    private fun showDeleteHistoryDialog() {
        // Deletion runs only from the right button; activity!! throws if the fragment is detached.
        PromptDialog.Builder()
            .hiddenTitle()
            .setContent(getString(R.string.home_search_delete_history))
            .setLeftButton(getString(R.string.dialogBtn_cancel)) { _, basePopupView ->
                basePopupView.dismiss()
            }
            .setRightButton(getString(R.string.home_search_delete)) { _, basePopupView ->
                supportPresenter.deleteHistoryDao(restaurantId)
                basePopupView.dismiss()
            }.build(activity!!)
            .showDialog()
    }

    override fun deleteHistorySuccess() {
        // Clears the shown history tags once the deletion is reported.
        mViewBinding.historyKeywordView.clearKeyword()
    }
}
