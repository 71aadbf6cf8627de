/*
 * Shows the delivery search-result feed inside a parent fragment and renders whatever the
 * presenter reports back through the View callbacks. It reads a ResultListPageModel from its
 * arguments and asks EnRestaurantsResultWMPresenter for filters and results. initView sets up the
 * view models, the filter bar and the RecyclerView before initData sends the first request, so the
 * adapter and helper exist when callbacks arrive. The list joins three adapters through
 * QuickAdapterHelper: an optional spell-check header, the result adapter and a trailing load-more
 * footer. Empty and error pages are shown as the adapter's state view, and scroll stops and filter
 * taps feed analytics reporting.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.EnRestaurantsListDividerItemDecoration
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.SearchResultShareDataViewModel
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.EnRestaurantsResultWMContact
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsResultAdapter
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsResultListener
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsResultType
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.presenter.EnRestaurantsResultWMPresenter
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets.EnRestaurantsSearchHeaderAdapter
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SpellCheckView
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.databinding.RestaurantsResultEnFragmentLayoutBinding
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import org.json.JSONObject

/**
 * 餐厅搜索结果页-【外卖】数据信息流
 */
class EnRestaurantsResultWMFragment :
    KTXSupportBaseFragment<RestaurantsResultEnFragmentLayoutBinding, EnRestaurantsResultWMPresenter>(),
    EnRestaurantsResultWMContact.View {

    companion object {
        const val KEY_PARAM_MODEL = "keyParamModel"
        /**
         * Creates the fragment through the manager's fragment factory and stores the page model
         * under KEY_PARAM_MODEL, which is the key the pageModel property reads back.
         */
        fun newInstance(manager: FragmentManager, pageModel: ResultListPageModel?): EnRestaurantsResultWMFragment{
            val bundle = bundleOf(KEY_PARAM_MODEL to pageModel)
            return manager.fragmentFactory.instantiate(ClassLoader.getSystemClassLoader(),
                EnRestaurantsResultWMFragment::class.java.name
            ).apply {
                arguments = bundle
            } as EnRestaurantsResultWMFragment
        }
    }

    /**
     * Null until initRecyclerView runs, and every use goes through a safe call, so load-state
     * updates made before then do nothing.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null
    /**
     * Scoped to the hosting activity by initViewModel, so keyword changes, history saves and
     * completion signals reach the activity-level search screen.
     */
    var viewModel: RestaurantSearchViewModel? = null
    private var shareDataViewModel: SearchResultShareDataViewModel? = null
    /**
     * Holds only the feed items, and reportTrackerEvent measures header offsets against this exact
     * instance inside the helper's adapter list.
     */
    private val mRestaurantAdapter = EnRestaurantsResultAdapter()

    /**
     * Built lazily on the first showSpellCheck, when mContext is available, and then reused, so
     * the header adapter always wraps the same view.
     */
    private val spellCheckView: SpellCheckView by lazy { SpellCheckView(mContext) }
    private val spellCheckHeaderAdapter: EnRestaurantsSearchHeaderAdapter by lazy {
        EnRestaurantsSearchHeaderAdapter(spellCheckView)
    }

    /**
     * Read from the fragment arguments; showSpellCheck overwrites keyword and keywordSource on
     * this object, so later refreshes and load-more requests use the corrected keyword.
     */
    internal val pageModel: ResultListPageModel? by IntentParcelableProperty(KEY_PARAM_MODEL)

    //每次手指触摸屏幕后，可按需求检测一次曝光
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reporting only when the list comes to rest gives one exposure report per gesture
            // instead of one per scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
        }
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RestaurantsResultEnFragmentLayoutBinding {
        return RestaurantsResultEnFragmentLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<EnRestaurantsResultWMPresenter> {
        return IPresenter.Factory { EnRestaurantsResultWMPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initFilterView()
        initRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With useCacheData true this passes (false, true), so cached data is used without a
        // loading view; with false it passes (true, false); with a null model both are false.
        refreshRestaurantsList(pageModel?.useCacheData == false, pageModel?.useCacheData ?: false)
    }

    private fun initViewModel(){
        viewModel = ViewModelProvider(requireActivity()).get(RestaurantSearchViewModel::class.java)
        // requireParentFragment throws when the fragment is not hosted as a child, so the cache
        // view model is always shared with the parent fragment.
        shareDataViewModel = ViewModelProvider(requireParentFragment()).get(
            SearchResultShareDataViewModel::class.java)
    }

    /**
     * A null isShowLoading is treated as true; this requests the filter options and the results
     * together, unlike filter-change paths that request results only.
     */
    private fun refreshRestaurantsList(isShowLoading: Boolean? = true, useCacheData: Boolean = false){
        supportPresenter.requestFilter(pageModel)
        supportPresenter.requestResultAndRecommendRestaurantsData(pageModel, true, isShowLoading = isShowLoading ?: true, useCacheData = useCacheData)
    }

    private fun initFilterView() {
        viewBinding.restaurantResultFilter.setOnChooseItemListener(FilterWidgetClickListener())
    }

    private fun initRecyclerView() {
        quickAdapterHelper = QuickAdapterHelper.Builder(mRestaurantAdapter).setTrailingLoadStateAdapter(object :
            TrailingLoadStateAdapter.OnTrailingListener{
            override fun onLoad() {
                // Setting the footer state to None before the request hides the load-more footer
                // until loadMoreFinish sets a new state.
                quickAdapterHelper?.trailingLoadState = LoadState.None
                supportPresenter.loadMoreRestaurantList(pageModel)
            }

            override fun onFailRetry() {
            }
        }).build()

        mRestaurantAdapter.setEnRestaurantsResultListener(IEnRestaurantsResultListener())
        // Needed so the stateView assigned in showEmptyPage and showServerErrorPage is drawn when
        // the list has no items.
        mRestaurantAdapter.isStateViewEnable = true
        // The load-more callback fires once the user scrolls within this many items of the end,
        // not only at the last row.
        quickAdapterHelper?.trailingLoadStateAdapter?.preloadSize = PreLoadNumberType.RESTAURANT_NUMBER.number
        viewBinding.restaurantResultRv.run {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            addItemDecoration(
                EnRestaurantsListDividerItemDecoration(
                    context
                )
            )
            // The RecyclerView gets the helper's combined adapter, so its positions include header
            // rows, which reportTrackerEvent has to subtract.
            adapter = quickAdapterHelper?.adapter
            addOnScrollListener(onScrollListener)
        }
    }

    //保存历史搜索词
    private fun saveHistoryKeyword(informationList: List<EnHomeInformationModuleBean>) {
        // A SEARCH_EMPTY item means the keyword found nothing, so history is saved only for lists
        // that have no such item.
        val list =
            informationList.firstOrNull { it.type == EnRestaurantsResultType.SEARCH_EMPTY.type }
        if (list == null) {// 没有搜索无结果的条目时才保存
            viewModel?.saveHistoryKeywordObservable()
        }
    }

    private fun moveToTop(){
        // Scrolling to the top before submitting stops a fresh result list from opening at the
        // previous scroll offset.
        mViewBinding.restaurantResultRv.scrollToPosition(0)
    }

    /**
     * Used for empty results when the user has manual filters; its button runs a full refresh with
     * the defaults, showing loading and ignoring cache.
     */
    private fun getSearchEmptyLayout(): View {
        val view = BlankPageView.Builder().setContent(
            mContext.resources.getString(R.string.restaurant_filter_reset_v2)
        )
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(mContext, R.color.common_color_333333),
                R.drawable.widget_bg_long_btn_stroke_gray
            )
            .setSureBtnContent(
                mContext.resources.getString(R.string.ch_screen_reset)
            ) {
                //重置后重新加载数据
                refreshRestaurantsList()
            }.build(context)
        return view
    }

    private fun getEmptyLayout(): View {
        val view = BlankPageView.Builder().setContent(
            mContext.resources.getString(R.string.restaurant_search_empty_text_v2)
        )
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .build(context)
        return view
    }

    private fun getServerErrorView(): View {
        return BlankPageView.Builder()
            .setContent(resources.getString(R.string.restaurant_load_fail_v2))
            .setIcon(R.drawable.common_server_empty_icon)
            .setSureButtonStyle(
                ContextCompat.getColor(requireActivity(), R.color.common_color_333333),
                R.drawable.widget_bg_long_btn_stroke_gray
            )
            .isShowSureBtn(true)
            .setSureBtnContent(resources.getString(R.string.home_loadAgain)){//如果被筛选掩盖了，请求筛选
                // While the filter bar is visible, a retry requests results only and keeps the
                // current filter options; otherwise it reloads filters and results.
                if (mViewBinding.restaurantResultFilter.isVisible) {
                    supportPresenter.requestResultAndRecommendRestaurantsData(
                        pageModel,
                        isEmptyFilter = false
                    )
                } else {//点击重新加载数据
                    refreshRestaurantsList()
                }
            }.build(context)
    }

    //只更新筛选
    override fun updateRestaurantFilter(selectBeanList: List<RestaurantFilterBean>?) {
        // Only rebinds the filter bar, and the list items are left unchanged.
        mViewBinding.restaurantResultFilter.bindData(selectBeanList, false)
    }

    override fun refreshSearchResult(informationList: List<EnHomeInformationModuleBean>) {
        // The history keyword is checked against the new list before it replaces the adapter
        // contents, and only then is the activity told that loading finished.
        saveHistoryKeyword(informationList)
        moveToTop()
        mRestaurantAdapter.submitList(informationList)
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun loadMoreSearchResult(informationList: List<EnHomeInformationModuleBean>) {
        // Appends a page to the current items; the footer state is set separately by
        // loadMoreFinish.
        mRestaurantAdapter.addAll(informationList)
    }

    override fun showSpellCheck(spellCheckVo: SpellCheckVoBean?) {
        // The listener captures this call's spellCheckVo, so a click always applies the suggestion
        // shown at the time, and blank keywords are ignored.
        spellCheckView.initData(spellCheckVo, object : SpellCheckView.SpellCheckListener {
            override fun clickSpellCheckView() {
                spellCheckVo?.let { spellCheckVoBean ->
                    if (spellCheckVoBean.keyword.isHaveValue()){
                        // The keyword is changed on the shared page model before the request, so
                        // the presenter builds the query with the corrected term.
                        pageModel?.keyword = spellCheckVoBean.keyword
                        pageModel?.keywordSource = spellCheckVoBean.spellCheckControlSource
                        //通知首页的搜索模块更新当前的keyword
                        viewModel?.changeKeywordObservable(spellCheckVoBean.keyword)
                        //刷新列表
                        supportPresenter.requestResultAndRecommendRestaurantsData(
                            pageModel,
                            isEmptyFilter = false
                        )
                    }
                }
            }
        })
        // initData decides the view's visibility, and the header adapter is placed before the
        // results or taken out to match it.
        if (spellCheckView.isVisible){
            quickAdapterHelper?.addBeforeAdapter(spellCheckHeaderAdapter)
        }else{
            quickAdapterHelper?.removeAdapter(spellCheckHeaderAdapter)
        }
    }

    /**
     * 显示空结果页
     */
    override fun showEmptyPage() {
        // Clearing the items lets the state view appear; the layout with the reset button is
        // chosen only when the filter bar is visible and has a manual selection.
        mRestaurantAdapter.submitList(null)
            mRestaurantAdapter.stateView = (
                if (mViewBinding.restaurantResultFilter.isVisible &&
                    mViewBinding.restaurantResultFilter.isHaveManualSelectionData()
                ) {
                    getSearchEmptyLayout()
                } else getEmptyLayout()
            )
        // Hiding the footer keeps an empty or error page from showing a load-more row or calling
        // onLoad.
        quickAdapterHelper?.trailingLoadState = LoadState.None
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun showServerErrorPage() {
        mRestaurantAdapter.submitList(null)
        mRestaurantAdapter.stateView = getServerErrorView()
        quickAdapterHelper?.trailingLoadState = LoadState.None
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // For example, hasNext false gives NotLoading(true), which marks the end and stops further
        // onLoad calls; hasNext true leaves loading open.
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    /**
     * The presenter reads the current filter selection through these callbacks to build its
     * requests.
     */
    override fun getSelectedItems(): List<RestaurantListSelectedFilterItems> {
        return mViewBinding.restaurantResultFilter.getSelectedData()
    }

    override fun isHaveFilter(): Boolean {
        return mViewBinding.restaurantResultFilter.isHaveManualSelectionData()
    }

    override fun getCacheData(): SearchResultBaseInfo? {
        // Returns the current value held by the parent-scoped view model, or null if initViewModel
        // has not run or nothing is stored yet.
        return shareDataViewModel?.searchResultCacheData?.value
    }

    inner class FilterWidgetClickListener : RestaurantFilterWidget.OnChooseItemListener {
        override fun onClearAll() {
            // Clearing all filters reloads both the filter options and the results.
            refreshRestaurantsList()
        }

        override fun onChange(data: RestaurantFilterBean) {
            // A changed filter requests results only, so the filter options already bound stay in
            // place.
            supportPresenter.requestResultAndRecommendRestaurantsData(pageModel, isEmptyFilter = false)
        }

        override fun onItemClick(name: String) {
            // Sends a GrowingIO event with the tapped sort or filter name and the search page
            // name.
            AnalyticsManager.getGrowingIOServer().event("V2SortFilterIconClick",
                JSONObject().apply {
                    put("sortFilter", name)
                    put("pageName", GioBaseEventTrackerV2.SEARCH)
                })
        }

    }
    /**
     * 埋点上报
     */
    private fun reportTrackerEvent(recyclerView: RecyclerView){
        // With one spell-check header row and visible positions 0 to 5, headerCount is 1,
        // startIndex is max(-1, 0) = 0 and lastIndex is 5, so result items 0 to 4 are reported.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        linearLayoutManager?.apply {
            //查找当前可见的条目
            val headerCount = quickAdapterHelper?.adapter?.adapters
                ?.takeWhile { it !== mRestaurantAdapter }?.sumOf { it.itemCount } ?: 0
            var startIndex = maxOf(findFirstVisibleItemPosition() - headerCount, 0)
            // The +1 makes lastIndex exclusive for subList; a visible footer pushes it past the
            // item count, which the next check trims to size.
            var lastIndex = findLastVisibleItemPosition() - headerCount + 1
            val maxIndex = mRestaurantAdapter.items.size
            //索引不越界
            if (lastIndex > maxIndex) lastIndex = maxIndex
            // When nothing is visible, findLastVisibleItemPosition returns -1, so lastIndex ends
            // at zero or below and no report is made.
            if (startIndex < 0 || lastIndex < 0) return@apply
            //起始索引不大于结束索引
            if (startIndex > lastIndex) return@apply
            val subList = mRestaurantAdapter.items.subList(startIndex, lastIndex)
            if (subList.isNotEmpty()){
                // The visible slice is copied into a new mutable list before it goes to the
                // presenter, instead of passing a view of the adapter items.
                supportPresenter.convertAndReportTrackerEvent(subList.toMutableList(), pageModel)
            }
        }
    }

    inner class IEnRestaurantsResultListener : EnRestaurantsResultListener {
        /**
         * A reset button drawn inside the result list triggers the same full refresh as clearing
         * all filters.
         */
        override fun onResetFilterButtonClick() {
            refreshRestaurantsList()
        }
    }
}
