/*
 * Shows the search landing content, which has three parts: search history, recommended keywords
 * and a ranking list. A presenter fills each part through the view contract callbacks. initData
 * asks the presenter for history, for recommended keywords for the scene and code arguments, and
 * for the ranking list. It then binds to an activity-scoped RestaurantSearchViewModel. Keyword
 * taps in history and recommendations become a RestaurantSearchKeywordBean pushed to that shared
 * view model. Deleting history goes through a confirm dialog to the presenter, and
 * deleteHistorySuccess later clears the view.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentStringProperty

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsRecommendContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsRecommendPresenter
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.HistoryKeywordSource
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsRecommendBinding

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

import unnamed.RestaurantsListKeywordBean

class RestaurantsRecommendFragment :
    KTXSupportBaseFragment<FragmentRestaurantsRecommendBinding, RestaurantsRecommendPresenter>(),
    RestaurantsRecommendContact.View {

    /**
     * Both properties use the same key constants that newInstance puts into the arguments bundle.
     * Either may be null, and both are passed unchanged to requestRecommendKeyword.
     */
    private val scene: String? by IntentStringProperty(KEY_SCENE)
    private val code: String? by IntentStringProperty(KEY_CODE)

    /**
     * Assigned only in initViewModel. It must be set before keywordClick runs, because that method
     * reads it without a check.
     */
    lateinit var viewModel: RestaurantSearchViewModel

    companion object {
        private const val KEY_SCENE = "key_scene"
        private const val KEY_CODE = "key_code"
        /**
         * Builds the fragment through the manager's FragmentFactory and attaches scene and code as
         * arguments. Null values are stored in the bundle as they are.
         */
        fun newInstance(manager: FragmentManager, scene: String?, code: String?): RestaurantsRecommendFragment {
            val bundle = bundleOf(KEY_SCENE to scene, KEY_CODE to code)
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantsRecommendFragment::class.java.name
            ).also {
                it.arguments = bundle
            } as RestaurantsRecommendFragment
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestaurantsRecommendBinding {
        return FragmentRestaurantsRecommendBinding.inflate(layoutInflater, container, false)
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The three requests are sent before the view model is bound. Their results come back
        // through updateHistoryKeyword, updateRecommendKeyword and initRankingListView.
        supportPresenter.queryHistoryDao()
        supportPresenter.requestRecommendKeyword(scene, code)
        supportPresenter.requestRankingList()

        initViewModel()
    }


    private fun initViewModel() {
        // Scoped to the hosting activity, so every fragment of that activity that asks for this
        // class gets the same instance. requireActivity throws if the fragment is detached.
        viewModel =
            ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(RestaurantSearchViewModel::class.java)
        // A second path that refreshes history from the shared view model's observer. Here
        // updateKeywordTag takes the item-click callback first and the delete callback second.
        viewModel.updateHistoryViewObserver(this) {
            mViewBinding.historyKeywordView.updateKeywordTag(it, { item ->
                keywordClick(item)
            }, {
                showDeleteHistoryDialog()
            }, HistoryKeywordSource.GOODS_SEARCH)
        }
    }

    /**
     * Presenter callback with stored history. updateView takes the delete callback before the
     * click callback, which is the reverse of updateKeywordTag.
     */
    override fun updateHistoryKeyword(keywordList: List<RestaurantKeywordBean>?) {
        mViewBinding.historyKeywordView.updateView(keywordList, {
            showDeleteHistoryDialog()
        }, {
            keywordClick(it)
        }, HistoryKeywordSource.GOODS_SEARCH)
    }

    /**
     * Copies keyword, controlSearchSource and appLink into a RestaurantSearchKeywordBean and emits
     * it through the shared view model. The search itself is left to observers of
     * keywordClickObservable.
     */
    private fun keywordClick(restaurantsListKeywordBean: RestaurantsListKeywordBean) {
        viewModel.keywordClickObservable(
            RestaurantSearchKeywordBean(
                keyword = restaurantsListKeywordBean.keyword,
                controlSearchSource = restaurantsListKeywordBean.controlSearchSource,
                appLink = restaurantsListKeywordBean.appLink
            )
        )
    }

    override fun updateRecommendKeyword(keywordList: List<RestaurantKeywordBean>?) {
        mViewBinding.recommendKeywordView.updateView(keywordList) {
            // Null items from the recommendation view are dropped, so only non-null beans reach
            // keywordClick.
            it?.let { bean -> keywordClick(bean) }
        }
    }


    override fun initRankingListView(rankingList: List<RankingListBean>?) {
        mViewBinding.searchRecommendRv.updateView(rankingList) {
            // The callback only reports a ranking-list view event and does not change the list.
            GioBaseEventTracker.searchTopListView()
        }
    }

    private fun showDeleteHistoryDialog() {
        // Cancel only dismisses the dialog. Delete asks the presenter to remove history and then
        // dismisses. The view is cleared later in deleteHistorySuccess, not here. activity!!
        // throws if the fragment is detached.
        val confirmDialog = PromptDialog.Builder().hiddenTitle()
            .setContent(getString(R.string.home_search_delete_history))
            .setLeftButton(getString(R.string.dialogBtn_cancel)) { t, basePopupView ->
                basePopupView.dismiss()
            }
            .setRightButton(getString(R.string.home_search_delete)) { t, basePopupView ->
                supportPresenter.deleteHistoryDao()
                basePopupView.dismiss()
            }.build(activity!!)
        confirmDialog.showDialog()
    }


    /**
     * Reached after the presenter's deleteHistoryDao succeeds. It empties the history tags shown
     * on screen.
     */
    override fun deleteHistorySuccess() {
        mViewBinding.historyKeywordView.clearKeyword()
    }


    override fun createFactory(): IPresenter.Factory<RestaurantsRecommendPresenter> {
        return IPresenter.Factory {
            RestaurantsRecommendPresenter()
        }
    }

}
