/*
 * Shows a paged restaurant list for one link and shipping type in a RecyclerView, with a filter
 * bar above it, and hands every request to a presenter that calls back into the view methods here.
 * Arguments are packed by newInstance and read lazily through bundle property delegates. The first
 * filter and list request runs once, from onResume, while the fragment is visible and not hidden.
 * Filter changes, clear-all and the error page's retry start a new first page, and the trailing
 * load adapter asks for further pages. An activity-scoped view model carries scroll-to-top clicks
 * in and sends back-to-top visibility and list-complete signals out.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ui.marketingads.MarketingBannerVisibilityHelper
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.EnRestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.EnRestaurantsListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.EnRestaurantsListDividerItemDecoration
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.presenter.EnRestaurantListFragmentPresenter
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsListEnBinding
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import unnamed.RestaurantsListViewModel

class EnRestaurantsListFragment :
    KTXSupportBaseFragment<FragmentRestaurantsListEnBinding, EnRestaurantListFragmentPresenter>(),
    EnRestaurantsListFragmentContact.View {
    companion object {
        private const val LINK = "link"
        private const val SOURCE = "source"
        private const val SHIPPING_TYPE = "shippingType"
        private const val ITEM_BEAN = "itemBean"
        private const val IS_SHOW_LOADING = "isShowLoading"

        /**
         * Builds the fragment through the manager's fragment factory, so a custom factory set on
         * that manager is honoured, then attaches the argument bundle the property delegates read
         * from.
         */
        fun newInstance(
            manager: FragmentManager,
            link: String?,
            source: String?,
            shippingType: Int,
            filterSelectedItemBean: ItemsBean?,
            isShowLoading: Boolean
        ): EnRestaurantsListFragment {
            val bundle = bundleOf(
                LINK to link,
                SOURCE to source,
                SHIPPING_TYPE to shippingType.toString(),
                ITEM_BEAN to filterSelectedItemBean,
                IS_SHOW_LOADING to isShowLoading
            )
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                EnRestaurantsListFragment::class.java.name
            )
            fragment.arguments = bundle
            return fragment as EnRestaurantsListFragment
        }
    }

    private val mRestaurantAdapter: EnRestaurantsListAdapter = EnRestaurantsListAdapter()

    /**
     * Built in initRecyclerView; until then it is null, so the safe calls on it in the view
     * callbacks do nothing.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null

    private val intentShippingType: String? by IntentStringProperty(SHIPPING_TYPE)

    private val intentLink: String? by IntentStringProperty(LINK)

    private val intentSource: String? by IntentStringProperty(SOURCE)

    private val intentSelectedFilterBean: ItemsBean? by IntentParcelableProperty(ITEM_BEAN)

    /**
     * Assigned in initViewModel; any view callback that reaches it before initView throws, as with
     * any unset lateinit.
     */
    private lateinit var restaurantsListViewModule: RestaurantsListViewModel

    /**
     * Set once the first filter and list request has gone out, and never reset in this class, so
     * later resumes do not reload the list.
     */
    private var hasInitData = false

    private val intentIsShowLoading: Boolean? by IntentBooleanProperty(IS_SHOW_LOADING)

    override fun createFactory(): IPresenter.Factory<EnRestaurantListFragmentPresenter> {
        return IPresenter.Factory { EnRestaurantListFragmentPresenter() }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRestaurantsListEnBinding {
        return FragmentRestaurantsListEnBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The view model is obtained before the RecyclerView is wired, because the scroll listener
     * added there reports through it.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initViewModel()
        initFilterView()
        initRecyclerView()
    }

    private fun ensureFirstInit() {
        if (hasInitData) return
        // The first list request leaves out filter-bar selections (false), since the filter
        // options are still being requested. The loading indicator defaults to shown when the
        // argument is missing.
        supportPresenter.requestFilter(intentLink, intentShippingType)
        supportPresenter.requestRestaurantsList(createRestaurantsListRequest(false), intentIsShowLoading ?: true)
        hasInitData = true
    }

    /**
     * Loading is deferred to onResume so that a fragment created while hidden does not fetch.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // The banner helper always gets the same value, 3, here, in onPause and in
        // attachToRecyclerView, so showing and hiding act on the same banner item.
        if (isAdded && view != null) {
            //广告item
            MarketingBannerVisibilityHelper.setBannerItemViewVisibility(
                viewBinding.restaurantsListRv,
                3,
                true
            )

            if (isVisible && !isHidden) {
                ensureFirstInit()
            }
            reportTrackerEvent()
        }
    }

    override fun onPause() {
        super.onPause()
        MarketingBannerVisibilityHelper.setBannerItemViewVisibility(
            viewBinding.restaurantsListRv,
            3,
            false
        )
    }

    /**
     * Only re-reports the visible rows when the fragment is shown again; the first load still
     * depends on onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        reportTrackerEvent()
    }

    private fun initViewModel() {
        // Scoped to the activity, so the back-to-top button and other holders of this model share
        // one instance with this fragment.
        restaurantsListViewModule = ViewModelProvider(requireActivity()).get(RestaurantsListViewModel::class.java)
        restaurantsListViewModule.clickMoveToTopObserver(this) {
            viewBinding.restaurantsListRv.scrollToPosition(0)
        }
    }

    private fun initFilterView() {
        viewBinding.restaurantsListFilter.setOnChooseItemListener(object : RestaurantFilterWidget.OnChooseItemListener {
            override fun onItemClick(name: String?) {
            }

            // Passing true adds the filter bar's current selections to the request.
            override fun onChange(data: RestaurantFilterBean?) {
                //调用请求接口 这里不需要再请求filter接口
                supportPresenter.requestRestaurantsList(createRestaurantsListRequest(true), true)
            }

            // Reloads the filter options and requests the list without filter-bar selections. A
            // preselected item from the arguments is still sent, because getItemsList adds it
            // either way.
            override fun onClearAll() {
                supportPresenter.requestFilter(intentLink, intentShippingType)
                //调用请求接口
                supportPresenter.requestRestaurantsList(createRestaurantsListRequest(false), true)
            }
        })
    }

    private fun initRecyclerView() {
        mRestaurantAdapter.isStateViewEnable = true
        quickAdapterHelper = QuickAdapterHelper.Builder(mRestaurantAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // The footer is reset to None before the next page is requested.
                    // loadMoreFinish later moves it to NotLoading once the presenter answers.
                    quickAdapterHelper?.trailingLoadState = LoadState.None
                    supportPresenter.loadMoreRestaurantList(createRestaurantsListRequest(true))
                }

                override fun onFailRetry() {
                }
            }).build()
        // Lets the trailing adapter call onLoad before the user reaches the last row, when fewer
        // rows than this number remain below the screen.
        quickAdapterHelper?.trailingLoadStateAdapter?.preloadSize = PreLoadNumberType.RESTAURANT_NUMBER.number
        with(viewBinding) {
            restaurantsListRv.layoutManager = LinearLayoutManagerWithScrollTop(restaurantsListRv.context)
            restaurantsListRv.addItemDecoration(EnRestaurantsListDividerItemDecoration(restaurantsListRv.context))
            restaurantsListRv.adapter = quickAdapterHelper?.adapter
            restaurantsListRv.addOnScrollListener(onScrollListener)
            MarketingBannerVisibilityHelper.attachToRecyclerView(
                restaurantsListRv,
                3
            )
        }
    }

    /**
     * Each request carries the same source, link and shipping type from the arguments; only the
     * filter items change with isHasFilter.
     */
    private fun createRestaurantsListRequest(isHasFilter: Boolean): RestaurantListRequestEntity {
        return RestaurantListRequestEntity.Builder()
            .setSource(intentSource)
            .setLink(intentLink)
            .setItems(getItemsList(isHasFilter))
            .setShippingType(intentShippingType)
            .build()
    }

    /**
     * @param isHasFilter 是否带上筛选栏中已选中的条件（筛选栏可见时）
     */
    private fun getItemsList(isHasFilter: Boolean): MutableList<RestaurantListSelectedFilterItems> {
        // Filter-bar selections come first and the argument item last. For example, two bar
        // selections plus an itemBean give three entries.
        val list = mutableListOf<RestaurantListSelectedFilterItems>()
        // A hidden filter bar contributes nothing, even when isHasFilter is true.
        if (isHasFilter && mViewBinding.restaurantsListFilter.visibility == View.VISIBLE) {
            list.addAll(mViewBinding.restaurantsListFilter.selectedData)
        }
        // The argument item becomes its own entry. listOfNotNull turns a null id into an empty
        // list, so the entry is still sent with its code and parameter.
        intentSelectedFilterBean?.let {
            list.add(
                RestaurantListSelectedFilterItems(
                    it.code,
                    listOfNotNull(it.id),
                    it.parameter
                )
            )
        }
        return list
    }

    override fun initEnFilter(selectBeanList: List<RestaurantFilterBean>?) {
        viewBinding.restaurantsListFilter.bindData(selectBeanList, false)
    }

    /**
     * Clears the rows so the adapter's state view (empty icon and text) is shown. It also drops
     * the load-more footer and tells the shared view model that loading has ended.
     */
    override fun showEmptyPage() {
        mRestaurantAdapter.submitList(null)
        mRestaurantAdapter.stateView = getEmptyLayout()
        quickAdapterHelper?.trailingLoadState = LoadState.None
        restaurantsListViewModule.restaurantsListCompleteObservable(true)
    }

    /**
     * Same as the empty page, but with a layout whose button retries the request.
     */
    override fun showServerErrorPage() {
        mRestaurantAdapter.submitList(null)
        mRestaurantAdapter.stateView = getServerErrorLayout()
        quickAdapterHelper?.trailingLoadState = LoadState.None
        restaurantsListViewModule.restaurantsListCompleteObservable(true)
    }

    override fun updateRestaurantListView(dataList: MutableList<EnHomeInformationModuleBean>) {
        //重置recyclerView当前可视item位置
        viewBinding.restaurantsListRv.scrollToPosition(0)
        mRestaurantAdapter.submitList(dataList)
        // Defers tracking until the next layout pass, when the new rows have been measured and
        // their visible positions are known.
        reportTrackerEventWhenLoadSuccess()
        // The fully-displayed metric is reported only when at least one row arrived.
        if (dataList.isNotEmpty()) {
            SentryMetricsV2.reportFullyDisplayed()
        }
        restaurantsListViewModule.restaurantsListCompleteObservable(true)
    }

    /**
     * Appending leaves scroll and tracking alone. The new rows are reported when scrolling stops.
     */
    override fun appendRestaurantList(dataList: MutableList<EnHomeInformationModuleBean>) {
        mRestaurantAdapter.addAll(dataList)
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // hasNext false yields NotLoading(true), which marks the end so the footer stops asking
        // for more pages.
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    private fun getEmptyLayout(): View {
        return BlankPageView.Builder()
            .setContent(mContext.resources.getString(R.string.restaurant_search_empty_text_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .build(mContext)
    }

    private fun getServerErrorLayout(): View {
        return BlankPageView.Builder()
            .setContent(mContext.resources.getString(R.string.restaurant_load_fail_v2))
            .setIcon(R.drawable.common_server_empty_icon)
            .setSureButtonStyle(
                ContextCompat.getColor(mContext, R.color.common_color_FFFFFF),
                R.drawable.bg_13c2c2_angle_22
            )
            .isShowSureBtn(true)
            .setSureBtnContent(mContext.resources.getString(R.string.home_loadAgain)) {
                // The retry button does the same as clear-all: it reloads the filter options and
                // the unfiltered first page.
                supportPresenter.requestFilter(intentLink, intentShippingType)
                //调用请求接口
                supportPresenter.requestRestaurantsList(createRestaurantsListRequest(false), true)
            }
            .build(context)
    }

    /**
     * Runs once. It removes itself after the first layout, so later layouts do not report the same
     * rows again.
     */
    private val globalLayoutListenerImpl = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            reportTrackerEvent()
            viewBinding.restaurantsListRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Uses the total vertical scroll offset rather than dy, so the decision follows the
            // list's position, not the direction of the last scroll.
            val scrollYDistance = recyclerView.computeVerticalScrollOffset()
            //滑动到一定距离才展示返回顶部按钮
            val minHeight = 10.dp2px()
            // Once the offset passes 10 dp converted to pixels, the shared view model is told to
            // show the back-to-top button; below that, it is told to hide it.
            restaurantsListViewModule.showMoveToTopObservable(scrollYDistance > minHeight)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports only when scrolling settles, not for every intermediate frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent()
            }
        }
    }

    private fun reportTrackerEventWhenLoadSuccess() {
        viewBinding.restaurantsListRv.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListenerImpl)
    }

    /**
     * Reports the rows currently on screen, taken by adapter position from the adapter's items,
     * together with the link and source arguments.
     */
    private fun reportTrackerEvent() {
        val layoutManager = viewBinding.restaurantsListRv.layoutManager as LinearLayoutManager?
        layoutManager?.run {
            val begin = findFirstVisibleItemPosition()
            val end = findLastVisibleItemPosition() + 1
            val dataSize = mRestaurantAdapter.items
            // Clamps the end to the item count so subList never runs past the list. The end bound
            // is exclusive, so one past the last visible row is used. With 5 items and
            // first/last visible 2/7, the range becomes 2 until 5.
            val realEnd = if (end > dataSize.size) dataSize.size else end
            // Leaves early when nothing is laid out. For example, an empty list gives a first
            // position of -1 and a realEnd of 0, so subList is never called with a bad range.
            if (begin < 0 || realEnd < 0 || begin >= realEnd) return
            // subList is a view of the adapter's list, so a copy is passed to the presenter.
            val exhibitionData = mRestaurantAdapter.items.subList(begin, realEnd)
            if (exhibitionData.isNotEmpty()) {
                (supportPresenter as EnRestaurantListFragmentPresenter).convertAndReportTrackerEvent(
                    exhibitionData.toMutableList(), intentLink, intentSource
                )
            }
        }
    }
}
