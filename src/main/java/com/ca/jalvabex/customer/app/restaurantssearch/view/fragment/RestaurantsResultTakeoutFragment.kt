/*
 * Provides the shared logic for a takeout restaurant search-result list fragment; subclasses set
 * up the RecyclerView, empty views, load-more state and exposure tracking. initView runs
 * initResultRv, then initData looks up the two view models and asks the presenter first for
 * filters and then for results. The filter widget listener, the spell-check header and the
 * server-error retry button all lead back to presenter requests. State shared across these steps:
 * pageModel holds the keyword and cache flag, viewModel is scoped to the activity, and
 * shareDataViewModel is scoped to the parent fragment and holds cached results.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.SearchResultShareDataViewModel
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.ca.jalvabex.customer.app.restaurants.view.SearchRestaurantInformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SpellCheckView
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsResultTakeoutBasePresenter
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsResultTakeoutBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

abstract class RestaurantsResultTakeoutFragment<V : RestaurantsResultTakeoutContact.View, P : RestaurantsResultTakeoutBasePresenter<V>>
    : KTXSupportBaseFragment<FragmentRestaurantsResultTakeoutBinding, P>(),
    RestaurantsResultTakeoutContact.View {

    /**
     * Read through IntentParcelableProperty under KEY_PARAM_MODEL, so it stays null when nothing
     * is stored under that key. The spell-check listener writes into it, so the new keyword is
     * visible to anything that later calls getParamModel.
     */
    protected val pageModel: ResultListPageModel? by IntentParcelableProperty(KEY_PARAM_MODEL)
    /**
     * Null until initData runs, so calls made before then, such as saveHistoryKeyword, are skipped
     * by the safe calls.
     */
    protected var viewModel: RestaurantSearchViewModel? = null
    /**
     * Scoped to the parent fragment, so sibling result pages that share that parent get the same
     * instance.
     */
    protected var shareDataViewModel: SearchResultShareDataViewModel? = null

    private var keyword: String? = null
    private var controlSearchSource: String? = null
    /**
     * Set only by getHeaderView; until a subclass builds the header, showSpellCheck does nothing.
     */
    private var tvSpellCheck: SpellCheckView? = null

    companion object {
        const val KEY_PARAM_MODEL = "keyParamModel"
    }

    /**
     * Called from initView before initData, so it runs before any presenter request can deliver
     * rows.
     */
    abstract fun initResultRv()

    abstract override fun showSearchViewEmpty()

    abstract override fun loadMoreFail()

    abstract override fun loadMoreEnd(isEnd: Boolean)

    /**
     * Receives the retry page built by showServerError; the subclass decides where it is shown.
     */
    abstract fun setEmptyView(emptyView: View)

    /**
     * Called from MyScrollListener each time scrolling comes to rest.
     */
    abstract fun reportTrackerEvent(recyclerView: RecyclerView)

    /**
     * Returns null when initData has not run yet or the parent holds no cached result.
     */
    override fun getCacheData(): SearchResultBaseInfo? =
        shareDataViewModel?.searchResultCacheData?.value

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestaurantsResultTakeoutBinding {
        return FragmentRestaurantsResultTakeoutBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initResultRv()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(RestaurantSearchViewModel::class.java)
        // requireParentFragment throws if this fragment is not nested inside another fragment.
        shareDataViewModel = ViewModelProvider(requireParentFragment()).get(SearchResultShareDataViewModel::class.java)
        // The filter request is sent before the result request, and both are sent on every
        // initData call.
        supportPresenter.requestFilter()
        // The adapter is filled from cache only when useCacheData is true; with no page model
        // the cache is not used.
        supportPresenter.requestResultAndRecommendRestaurantsData(
            isShowLoading = true,
            useCacheData = pageModel?.useCacheData == true
        )
    }

    fun getRestaurantSearchViewModel(): RestaurantSearchViewModel? {
        return viewModel
    }

    protected fun getHeaderView(): View {
        // The list's parent is passed only to resolve layout params; because attachToRoot is
        // false, the caller must add the returned view itself.
        val view =
            layoutInflater.inflate(
                R.layout.header_spell_check_ch,
                mViewBinding.restaurantResultRv.parent as ViewGroup,
                false
            )
        tvSpellCheck = view.findViewById(R.id.tv_spell_check)
        return view
    }

    override fun updateRestaurantFilter(selectBeanList: List<RestaurantFilterBean>) {
        mViewBinding.restaurantResultFilter.bindData(selectBeanList, true)
    }

    override fun getSelectedItems(): MutableList<RestaurantListSelectedFilterItems> {
        return mViewBinding.restaurantResultFilter.selectedData
    }

    override fun isHaveFilter(): Boolean {
        return mViewBinding.restaurantResultFilter.isHaveManualSelectionData()
    }

    override fun saveHistoryKeyword(isHaveSearchResult: Boolean) {
        // The keyword is stored in history only when the search returned results.
        if (isHaveSearchResult) {
            viewModel?.saveHistoryKeywordObservable()
        }
    }

    override fun showServerError() {
        val emptyView = BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.restaurant_load_fail_v2))
            .setIcon(R.drawable.common_server_empty_icon)
            .setSureButtonStyle(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.common_color_333333
                ), R.drawable.widget_bg_long_btn_stroke_gray
            )
            .isShowSureBtn(true)
            .setSureBtnContent(resources.getString(R.string.home_loadAgain)) {
                // A visible filter bar means the list is in filtered mode, so the retry resends
                // the current query; otherwise it reloads both the filters and the results.
                if (mViewBinding.restaurantResultFilter.isVisible) {
                    supportPresenter.requestResultAndRecommendRestaurantsData()
                } else {
                    changeToNormalRestaurantList()
                }
            }.build(requireActivity())
        setEmptyView(emptyView)
    }

    override fun moveToTop() {
        mViewBinding.restaurantResultRv.scrollToPosition(0)
    }

    /**
     * Shows the spelling suggestion; tapping it searches again with the suggested keyword.
     * @param spellCheckVo  SpellCheckVo
     */
    override fun showSpellCheck(spellCheckVo: SpellCheckVoBean?) {

        tvSpellCheck?.initData(
            spellCheckVo,
            object : SpellCheckView.SpellCheckListener {
                override fun clickSpellCheckView() {
                    // The listener captures the value passed to this call, so a tap on a stale
                    // header still uses that suggestion.
                    spellCheckVo ?: return
                    if (spellCheckVo.keyword.isHaveValue()) {
                        // The page model is updated before the request, so the new search and
                        // getParamModel both see the suggested keyword and its source.
                        pageModel?.keyword = spellCheckVo.keyword
                        pageModel?.keywordSource = spellCheckVo.spellCheckControlSource
                        viewModel?.changeKeywordObservable(spellCheckVo.keyword)
                        supportPresenter.requestResultAndRecommendRestaurantsData()
                    }
                }
            })
    }

    /**
     * Reloads the filter options as well as the results, unlike onChange, which keeps the current
     * filters and only fetches results again.
     */
    protected fun changeToNormalRestaurantList() {
        supportPresenter.requestFilter()
        supportPresenter.requestResultAndRecommendRestaurantsData(isShowLoading = true)
    }


    override fun getParamModel(): ResultListPageModel? {
        return pageModel
    }


    /**
     * comment:RestaurantAdapter 内部默认增加了空view 点击空view的跳转事件,需要特殊处理
     */
    inner class RestaurantInformalFlowItemClickListener :
        SearchRestaurantInformalFlowItemClickListener(activity) {
        /**
         * The parent class handles the tap first, then the list is reset to the unfiltered
         * results.
         */
        override fun onEmptyResetButtonClick() {
            super.onEmptyResetButtonClick()
            changeToNormalRestaurantList()
        }
    }

    inner class FilterWidgetClickListener : RestaurantFilterWidget.OnChooseItemListener {

        override fun onClearAll() {
            changeToNormalRestaurantList()
        }

        override fun onChange(data: RestaurantFilterBean) {
            supportPresenter.requestResultAndRecommendRestaurantsData()
        }

        override fun onItemClick(name: String) {
            // Records the tapped sort or filter name as an analytics event for the search page; no
            // request is made.
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2SortFilterIconClick(name ,GioBaseEventTrackerV2.SEARCH))
        }
    }

    inner class MyScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reporting waits for the idle state, so a fling reports once rather than on every
            // intermediate state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
        }
    }
}
