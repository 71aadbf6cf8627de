/*
 * Shows a restaurant list limited by a super coupon, with a filter bar, a skeleton placeholder and
 * paged loading. The presenter does the requests and calls back into this fragment through the
 * view interface. updateRestaurantListView replaces the rows, appendRestaurantList adds a page,
 * and showEmptyPage or showServerErrorPage clears the rows and sets an empty view. All of these
 * except appendRestaurantList hide the skeleton. Filter bar actions start new list or filter
 * requests. The coupon info from the arguments becomes the SuperCouponCond of each request, and
 * each time scrolling stops the visible rows are reported for tracking.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.IntentParcelableProperty

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterViewListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter.SuperCouponRestaurantListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.BaseRestaurantsListFragment
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantListAdapter
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RestaurantListItemDecoration
import com.ca.jalvabex.customer.databinding.FragmentAllianceRestaurantsListEnBinding
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class SuperCouponRestaurantListFragment :
    BaseRestaurantsListFragment<FragmentAllianceRestaurantsListEnBinding, SuperCouponRestaurantListPresenter>(),
    SuperCouponRestaurantListFragmentIView {

    /**
     * Holds the delayed dialog post so that a later tap and onDestroyView can remove it with the
     * same Runnable instance.
     */
    private var filterDelayRunnable: ShowFilterDialogRunnable? = null
    /**
     * Created empty. Its contents change only through setNewData, addData and setEmptyView in the
     * presenter callbacks below.
     */
    private val mRestaurantAdapter: RestaurantListAdapter = RestaurantListAdapter(null)
    /**
     * Set in initSkeletonScreen. Every path that shows a result or an error page hides it again.
     */
    private var userSkeletonScreen: SkeletonScreen? = null

    /**
     * Read through IntentParcelableProperty under SUPER_COUPON_INFO_MODEL, the same key that
     * newInstance uses for the parcelable in the arguments bundle. It is null when no model was
     * passed.
     */
    private var superCouponInfoModel: SuperCouponRestaurantListInfoModel? by IntentParcelableProperty(SUPER_COUPON_INFO_MODEL)

    override fun createFactory(): IPresenter.Factory<SuperCouponRestaurantListPresenter> {
        return IPresenter.Factory { SuperCouponRestaurantListPresenter() }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAllianceRestaurantsListEnBinding {
        return FragmentAllianceRestaurantsListEnBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The placeholder is shown before any data arrives and stays until a result, empty or
        // error callback hides it.
        initSkeletonScreen()
        viewBinding.restaurantsListFilter.setSimpleRestaurantFilterViewListener(object :
            SimpleRestaurantFilterViewListener {
            // Clearing all filters always reloads the list with false. The filter options are
            // fetched again only when requestFilter is true.
            override fun onClearAll(requestFilter: Boolean) {
                supportPresenter.requestRestaurantsList(false)
                if (requestFilter) {
                    supportPresenter.requestFilter()
                }
            }

            // Any filter change reloads the list, passing true to the presenter.
            override fun onChange() {
                supportPresenter.requestRestaurantsList(true)
            }

            override fun onMoreClick(showRestaurantFilterDialog: () -> Unit) {
                // When the filter bar's tag is true, the dialog opens at once and the app bar is
                // left alone. Any other tag, including null, takes the delayed path below.
                if (viewBinding.restaurantsListFilter.tag == true) {
                    showRestaurantFilterDialog()
                    return
                }
                restaurantsListViewModule.appbarLayoutPackUpObservable(false)
                // Posting after FILTER_DELAY_TIME (200 ms) gives the app bar time to expand before
                // the dialog shows.
                // Drops any dialog post still pending from an earlier tap, so at most one delayed
                // dialog fires after repeated taps.
                viewBinding.restaurantsListFilter.removeCallbacks(filterDelayRunnable)
                filterDelayRunnable = ShowFilterDialogRunnable(showRestaurantFilterDialog)
                viewBinding.restaurantsListFilter.postDelayed(
                    filterDelayRunnable, FILTER_DELAY_TIME
                )
            }

        })
    }

    override fun onDestroyView() {
        // Removes a dialog post that is still pending, so it cannot run after the view is
        // destroyed.
        viewBinding.restaurantsListFilter.removeCallbacks(filterDelayRunnable)
        super.onDestroyView()
    }

    override fun initChFilter(data: ChRestaurantFilterFlowBean?) {
        viewBinding.restaurantsListFilter.apply {
            // Nothing is bound if the view module has no filter container. Null data also returns,
            // on the next lines, before binding.
            val container = restaurantsListViewModule.getFilterContainerView() ?: return
            // Forces the non-white style before binding. The safe call leaves null data alone, and
            // the elvis on the next line then returns.
            data?.isWhiteStyle = false
            bindChData(data ?: return, container)
        }
    }

    override fun initEnFilter(selectBeanList: List<RestaurantFilterBean>?) {
        // A null list binds as empty. The padding is recalculated afterwards because it depends on
        // whether the filter view is shown.
        viewBinding.restaurantsListFilter.bindEnData(selectBeanList.orEmpty())
        updateRestaurantListTopPadding()
    }

    override fun initViewModel() {
        super.initViewModel()
    }

    override fun updateRestaurantListView(informationList: List<UIModuleBean>) {
        userSkeletonScreen?.hide()
        mViewBinding.skeletonView.visibility = View.GONE
        mViewBinding.restaurantsListRv.visibility = View.VISIBLE
        // Scrolls to the top before the data is replaced, so a fresh result always starts at the
        // first row. Load-more results go through appendRestaurantList and keep their position.
        mViewBinding.restaurantsListRv.layoutManager?.scrollToPosition(0)
        mRestaurantAdapter.setNewData(informationList)
        reportTrackerEventWhenLoadSuccess()
    }

    override fun appendRestaurantList(informationList: List<UIModuleBean>) {
        // Adds the page after the existing rows. Unlike setNewData, it keeps the scroll position
        // and earlier pages.
        mRestaurantAdapter.addData(informationList!!)
    }

    /**
     * With no info model, both fields are null, and a condition holding two nulls is still sent.
     */
    override fun createSuperCouponCond(): RestaurantListRequestEntity.SuperCouponCond {
        return RestaurantListRequestEntity.SuperCouponCond(
            superCouponInfoModel?.superCouponType, superCouponInfoModel?.couponId
        )
    }

    override fun showEmptyPage() {
        userSkeletonScreen?.hide()
        mViewBinding.skeletonView.visibility = View.GONE
        mViewBinding.restaurantsListRv.visibility = View.VISIBLE
        mRestaurantAdapter.setNewData(mutableListOf())
        // The empty view is set only while a context is available. Without one, the list is
        // cleared and shows nothing.
        context?.let {
            // The search-empty layout is used only when the filter bar is visible and has manual
            // selections. An empty result with no selection, or with the bar hidden, gets the
            // plain empty layout.
            if (mViewBinding.restaurantsListFilter.visibility == View.VISIBLE && mViewBinding.restaurantsListFilter.isHaveManualSelectionData()) {
                mRestaurantAdapter.setEmptyView(
                    supportPresenter.getSearchEmptyLayout(it)
                )
            } else {
                mRestaurantAdapter.setEmptyView(
                    supportPresenter.getEmptyLayout(it)
                )
            }
        }
    }

    override fun showServerErrorPage() {
        userSkeletonScreen?.hide()
        mViewBinding.skeletonView.visibility = View.GONE
        mViewBinding.restaurantsListRv.visibility = View.VISIBLE
        // Clears the old rows first, so stale restaurants are not left showing alongside the error
        // layout.
        this.mRestaurantAdapter.setNewData(mutableListOf())
        context?.let {
            mRestaurantAdapter.setEmptyView(
                supportPresenter.getServerErrorLayout(it)
            )
        }
    }

    override fun loadMoreFailed() {
        mRestaurantAdapter.loadMoreFail()
    }

    /**
     * True marks the last page, so load-more stops. False only completes the current load, so a
     * later scroll can ask for the next page.
     */
    override fun onLoadMoreEnd(isEnd: Boolean) {
        if (isEnd) {
            mRestaurantAdapter.loadMoreEnd()
        } else {
            mRestaurantAdapter.loadMoreComplete()
        }
    }

    /**
     * Filter bar selections are included only when isHasFilter is true and the bar is visible.
     * intentSelectedFilterBean is added whenever it is present, even when isHasFilter is false. In
     * that case the result is a single item, with its id wrapped by listOfNotNull into a list of
     * zero or one elements.
     */
    override fun getItemsList(isHasFilter: Boolean): List<RestaurantListSelectedFilterItems> {
        val items = mutableListOf<RestaurantListSelectedFilterItems>()
        if (isHasFilter && mViewBinding.restaurantsListFilter.visibility == View.VISIBLE) {
            items.addAll(mViewBinding.restaurantsListFilter.getSelectedData())
        }
        intentSelectedFilterBean?.let {
            items.add(
                RestaurantListSelectedFilterItems(
                    it.code, listOfNotNull(it.id), it.parameter
                )
            )
        }
        return items
    }

    override fun initRestaurantListView() {
        val nonNullBinding = mViewBinding
        mRestaurantAdapter.finishInitialize()
        mRestaurantAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
        mRestaurantAdapter.setEnableLoadMore(true)
        // Load-more requests go to the presenter. Their results come back through
        // appendRestaurantList, then onLoadMoreEnd or loadMoreFailed.
        mRestaurantAdapter.setOnLoadMoreListener({
            supportPresenter.loadMoreRestaurantList()
        }, nonNullBinding.restaurantsListRv)
        // Routes row clicks through AllianceInformalFlowItemClickListener, which adds super coupon
        // tracking to the shared click handling.
        mRestaurantAdapter.setOnInformationFlowClickListener(
            allianceRestaurantInformalFlowItemClickListener
        )
        // 创建一个基本的LinearLayoutManager
        val linearLayoutManager = LinearLayoutManager(context)

        // 设置LinearLayoutManager给RecyclerView
        nonNullBinding.restaurantsListRv.layoutManager = linearLayoutManager
        nonNullBinding.restaurantsListRv.addItemDecoration(
            SuperCouponRestaurantListItemDecoration(
                requireContext()
            )
        )
        nonNullBinding.restaurantsListRv.adapter = mRestaurantAdapter

        // Adds the listener that reports the visible rows each time scrolling comes to rest.
        nonNullBinding.restaurantsListRv.addOnScrollListener(onScrollListener)
    }

    private fun updateRestaurantListTopPadding() {
        // A hidden filter view gives the list a top margin of no_filter_padding_top, and a shown
        // filter view gives a margin of 0.
        val topPadding = if (!viewBinding.restaurantsListFilter.isShowFilterView()) {
            mContext.resources.getDimensionPixelSize(R.dimen.no_filter_padding_top)
        } else {
            0
        }
        (viewBinding.restaurantsListRv.layoutParams as? ConstraintLayout.LayoutParams)?.also {
            it.topMargin = topPadding
            viewBinding.restaurantsListRv.layoutParams = it
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Reporting only on SCROLL_STATE_IDLE gives one report per finished scroll, not
                // one per scrolled frame.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    reportTrackerEvent(recyclerView)
                }
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return mViewBinding.restaurantsListRv
    }

    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        // Returns without reporting when the RecyclerView has no layout manager.
        val lm: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        // Adding 1 turns the inclusive last position into the exclusive end that subList needs,
        // and the end is then clamped to the data size. For example, with first 2, last 5 and 5
        // rows of data, the end becomes 6 and is clamped to 5, so rows 2 to 4 are reported.
        var lastVisibleItemPosition = lm.findLastVisibleItemPosition() + 1
        if (lastVisibleItemPosition > mRestaurantAdapter.data.size) {
            lastVisibleItemPosition = mRestaurantAdapter.data.size
        }
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and this check then
        // skips the report.
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && firstVisibleItemPosition < lastVisibleItemPosition) {
            val data: MutableList<UIModuleBean> = mRestaurantAdapter.data.subList(
                firstVisibleItemPosition, lastVisibleItemPosition
            )
            if (data.isNotEmpty()) {
                supportPresenter.convertAndReportTrackerEvent(
                    data, "RESTAURANT_RECOMMEND_PAGE"
                )
            }

        }
    }

    private fun initSkeletonScreen() {
        // Binds to skeletonView and shows the skeleton at once. The returned screen is kept so
        // that the result callbacks can hide it.
        userSkeletonScreen =
            Skeleton.bind(viewBinding.skeletonView).load(R.layout.super_coupon_landing_bottom_restaurant_list_skeleton_view)
                .show()
    }

    /**
     * Wraps the dialog lambda in its own Runnable object, which postDelayed and removeCallbacks
     * both take by identity.
     */
    inner class ShowFilterDialogRunnable(private val showRestaurantFilterDialog: () -> Unit) :
        Runnable {
        override fun run() {
            showRestaurantFilterDialog.invoke()
        }

    }

    inner class SuperCouponRestaurantListItemDecoration(context: Context) :
        RestaurantListItemDecoration(context) {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    /**
     * Built with this fragment when the fragment is constructed, and given to the adapter in
     * initRestaurantListView.
     */
    private val allianceRestaurantInformalFlowItemClickListener: InformalFlowItemClickListener =
        AllianceInformalFlowItemClickListener(this)

    companion object {
        const val FILTER_DELAY_TIME = 200L
        private const val SUPER_COUPON_INFO_MODEL = "superCouponInfoModel"
        fun newInstance(
            manager: FragmentManager,
            link: String?,
            shippingType: Int,
            infoModel: SuperCouponRestaurantListInfoModel?
        ): SuperCouponRestaurantListFragment {
            // Stores infoModel under SUPER_COUPON_INFO_MODEL so that the superCouponInfoModel
            // delegate can read it back. A null infoModel is stored as null.
            val arguments = bundleOf(
                "link" to link,
                "shippingType" to shippingType,
                SUPER_COUPON_INFO_MODEL to infoModel
            )
            // Creates the fragment through the manager's fragmentFactory, then attaches the bundle
            // before returning it. The cast is needed because instantiate returns a plain
            // Fragment.
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                SuperCouponRestaurantListFragment::class.java.name
            ).apply {
                this.arguments = arguments
            } as SuperCouponRestaurantListFragment
        }
    }
}
