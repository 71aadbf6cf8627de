/*
 * Shows local-life search results in a two-column staggered grid and reports what the user has
 * scrolled into view. A presenter loads the first page and later pages, then calls back through
 * the View contract to replace the list, append to it, end paging, or swap in an empty or error
 * placeholder. Page settings come from the fragment arguments. The search view model is scoped to
 * the activity and is told each time a load finishes. The share-data view model is scoped to the
 * parent fragment and supplies cached results. Item clicks open each item's link through
 * LinkSkipActivityManager.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.RestaurantsResultLocalLifeFragmentBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ui.adapter.FullSpanTrailingLoadStateAdapter
import ca.jalvabex.common.ui.widgets.CommonBlankPlaceHolderView
import com.ca.jalvabex.android.restaurant.search.adapter.OnLocalLifeResultItemClickListener
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantResultLocalLifeAdapter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.SearchResultShareDataViewModel
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultLocalLifeContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantResultLocalLifePresenter
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendLocalLifeDrainageCardDataBean
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class RestaurantResultLocalLifeFragment :
    KTXSupportBaseFragment<RestaurantsResultLocalLifeFragmentBinding, RestaurantResultLocalLifePresenter>(),
    RestaurantsResultLocalLifeContact.View {

    companion object {
        private const val KEY_PAGE_PARAM = "keyParamModel"
        /**
         * Builds the fragment through the manager's fragment factory and stores the page model in
         * the arguments, so the pageModel delegate can read it back.
         */
        fun newInstance(manager: FragmentManager, pageModel: ResultListPageModel?): RestaurantResultLocalLifeFragment {
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantResultLocalLifeFragment::class.java.name
            )
            // The key must match the one the pageModel delegate reads, or pageModel stays null and
            // source, keyword, theme code and the cache flag all fall back to null or false.
            fragment.arguments = bundleOf(KEY_PAGE_PARAM to pageModel)
            return fragment as RestaurantResultLocalLifeFragment
        }
    }

    /**
     * Both view models are assigned in initView, and until then calls made through them are
     * skipped by the safe calls.
     */
    private var viewModel: RestaurantSearchViewModel? = null
    private var shareDataViewModel: SearchResultShareDataViewModel? = null
    private val pageModel: ResultListPageModel? by IntentParcelableProperty(KEY_PAGE_PARAM)
    private val listAdapter: RestaurantResultLocalLifeAdapter by lazy {
        // Enabling the state view lets the placeholder assigned to stateView in showEmptyView or
        // showServerError show when the list is empty.
        RestaurantResultLocalLifeAdapter().apply { isStateViewEnable = true }
    }
    private var adapterHelper: QuickAdapterHelper? = null

    /**
     * Reports only when scrolling comes to rest, so one tracking report goes out per settled
     * scroll instead of one per frame.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
        }
    }


    override fun createViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): RestaurantsResultLocalLifeFragmentBinding {
        return RestaurantsResultLocalLifeFragmentBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantResultLocalLifePresenter> {
        return IPresenter.Factory { RestaurantResultLocalLifePresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity())[RestaurantSearchViewModel::class.java]
        shareDataViewModel = ViewModelProvider(requireParentFragment())[SearchResultShareDataViewModel::class.java]
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The helper joins listAdapter and a trailing load-more footer into one ConcatAdapter,
        // which becomes the RecyclerView's adapter.
        adapterHelper =
            QuickAdapterHelper.Builder(listAdapter)
                .setTrailingLoadStateAdapter(FullSpanTrailingLoadStateAdapter().apply {
                    setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                        override fun onLoad() {
                            // Setting None first keeps the footer from asking for another page
                            // while this one loads. loadMoreEnd later sets NotLoading, which
                            // allows the next request or marks the end.
                            adapterHelper?.trailingLoadState = LoadState.None
                            supportPresenter.loadMoreLocalLifeData()
                        }

                        override fun onFailRetry() {
                        }

                    })
                })
                .build()
        listAdapter.onItemClickListener(RecommendItemClickListenerImpl())
        mViewBinding.rvResult.apply {
            adapter = adapterHelper?.adapter
            // Two vertical spans, so ordinary items alternate between a left column and a right
            // column.
            layoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL).apply {
                // With gap handling off, items are not moved between columns after layout.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Rebuilds a flat list of every BaseQuickAdapter's items in ConcatAdapter
                    // order, so the adapter position can be looked up as data. A NO_POSITION of
                    // -1, an out-of-range position or an item that is not MultiTypeItemData gives
                    // null, and no offsets are set.
                    val position = parent.getChildAdapterPosition(view)
                    val datas = arrayListOf<Any>().apply {
                        (parent.adapter as? ConcatAdapter)?.adapters?.forEach {
                            (it as? BaseQuickAdapter<*, *>)?.items?.let { it1 -> this.addAll(it1) }
                        }
                    }.getOrNull(position) as? MultiTypeItemData<*>
                    datas?.let {
                        val layoutParams =
                            view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                        // For example, full-span rows get a 10dp top margin only when they are the
                        // recommend divider. A left-column item (spanIndex 0) gets 4dp on the
                        // right and a right-column item gets 4dp on the left, leaving an 8dp
                        // gutter. Every matched item gets 10dp below.
                        when {
                            layoutParams?.isFullSpan == true -> {
                                if (it.type == ResultLocalLifeSearchUIType.RECOMMEND_DIVIDER.type) {
                                    outRect.top = 10.dp2px()
                                }
                            }
                            layoutParams?.spanIndex == 0 -> {
                                outRect.right = 4.dp2px()
                            }
                            else -> {
                                outRect.left = 4.dp2px()
                            }
                        }
                        outRect.bottom = 10.dp2px()
                    }
                }
            })
            // With no item animator, submitting or appending lists does not animate the changes.
            itemAnimator = null
            setHasFixedSize(true)
            addOnScrollListener(onScrollListener)
        }
    }


    private fun reportTrackerEvent(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as StaggeredGridLayoutManager?)?.let { manager ->
            // check first item visible position
            val firstVisiblePositions = IntArray(manager.spanCount).also {
                // Each span writes its own first visible position, and an empty span may write -1.
                manager.findFirstVisibleItemPositions(it)
            }
            // The array has spanCount entries, so the early return only happens when there are no
            // spans.
            val firstPosition = firstVisiblePositions.minOrNull() ?: return

            // check last item visible position
            val lastVisiblePositions = IntArray(manager.spanCount).also {
                manager.findLastVisibleItemPositions(it)
            }
            val lastPosition = lastVisiblePositions.maxOrNull() ?: return

            // Positions come from the concatenated adapter, and list items come first, so the
            // footer's position can exceed the data range. With 20 items and a last visible
            // position of 20 (the footer), the last index is clamped to 19 and subList(first, 20)
            // is taken.
            val itemCount = listAdapter.items.size
            // A -1 from any span means the visible range is unknown, so nothing is reported.
            if (firstPosition < 0 || lastPosition < 0 || itemCount == 0) return
            val realLastPosition = if (lastPosition >= itemCount) itemCount - 1 else lastPosition
            if (firstPosition > realLastPosition) return
            val visibleItems = listAdapter.items.subList(firstPosition, realLastPosition + 1)

            // convert tracker data entity
            supportPresenter.convertAndReportTrackerEvent(visibleItems)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cache is used only when a page model exists and its useCacheData is true.
        supportPresenter.requestLocalLifeData(pageModel?.useCacheData == true)
    }

    override fun getEntranceSource(): String? {
        return pageModel?.source
    }

    override fun getSearchKeyword(): String? {
        return pageModel?.keyword
    }

    override fun loadMoreEnd(isEnd: Boolean) {
        // isEnd true makes the footer show the end of the list, and false lets the next scroll to
        // the footer trigger onLoad again.
        adapterHelper?.trailingLoadState = LoadState.NotLoading(isEnd)
    }

    override fun refreshSearchResult(listData: List<MultiTypeItemData<*>>?) {
        // Replaces the whole list and then signals the activity-scoped view model that loading is
        // complete.
        listAdapter.submitList(listData)
        viewModel?.restaurantsListCompleteObservable(true)
    }

    /**
     * The keyword is saved to history only when the search returned results.
     */
    override fun saveHistoryKeyword(isHaveSearchResult: Boolean) {
        if (isHaveSearchResult)
            viewModel?.saveHistoryKeywordObservable()
    }

    override fun loadMoreSearchResult(listData: List<MultiTypeItemData<*>>?) {
        // Appends a further page to the list, treating a null page as empty.
        listAdapter.addAll(listData.orEmpty())
    }

    override fun showServerError() {
        // Clearing the list lets the error placeholder show. The footer is set to None so no
        // load-more fires, and completion is still signalled so observers stop waiting.
        listAdapter.submitList(null)
        listAdapter.stateView = getServiceView()
        adapterHelper?.trailingLoadState = LoadState.None
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun showEmptyView() {
        // Same sequence as showServerError, but with the no-result placeholder.
        listAdapter.submitList(null)
        listAdapter.stateView = getEmptyView()
        adapterHelper?.trailingLoadState = LoadState.None
        viewModel?.restaurantsListCompleteObservable(true)
    }

    override fun getCacheData(): SearchResultBaseInfo? {
        // Reads the cached result held by the parent-scoped share-data view model, and gives null
        // before initView runs or when nothing is cached.
        return shareDataViewModel?.searchResultCacheData?.value
    }

    override fun getThemeCode(): String? {
        return pageModel?.themeCode
    }

    /**
     * Placeholder for an empty result, placed 88dp from the top.
     */
    private fun getEmptyView() = CommonBlankPlaceHolderView.Builder(requireContext())
            .setIconType(CommonBlankPlaceHolderView.BlankPlaceIconType.TYPE_SEARCH_NO_RESULT)
            .setText(resources.getString(R.string.restaurant_search_recommend_local_life_no_result))
            .setTopMarginDp(88)
            .build()

    private fun getServiceView() = CommonBlankPlaceHolderView.Builder(requireContext())
            .setIconType(CommonBlankPlaceHolderView.BlankPlaceIconType.TYPE_NO_NETWORK)
            .setText(resources.getString(R.string.restaurant_load_fail_v2))
            .setButtonText(resources.getString(R.string.home_loadAgain))
            .setTopMarginDp(88)
            .setOnButtonClick {
                // Retrying always asks for fresh data instead of the cached result.
                supportPresenter.requestLocalLifeData(false)
                return@setOnButtonClick
            }
            .build()

    /**
     * Each item type opens its own link field; drainage cards use link, while posts and group
     * commodities use homeListLink.
     */
    inner class RecommendItemClickListenerImpl : OnLocalLifeResultItemClickListener {
        override fun onLocalLifePostClick(itemData: LocalLifePostDataBean) {
            LinkSkipActivityManager.skipActivity(requireContext(), itemData.homeListLink)
        }

        override fun onGroupCommodityClick(itemData: RecommendGroupCommodityDataBean) {
            LinkSkipActivityManager.skipActivity(requireContext(), itemData.homeListLink)
        }

        override fun onLocalLifeDrainageCardClick(itemData: RecommendLocalLifeDrainageCardDataBean) {
            LinkSkipActivityManager.skipActivity(requireContext(), itemData.link)
        }
    }
}
