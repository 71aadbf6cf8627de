/*
 * Shows one category tab of the Chinese restaurant list, with a filter bar, a paged list and empty
 * or error pages. The base fragment calls initRestaurantListView and initFilterView. The presenter
 * replies with updateRestaurantListView for a first page, appendRestaurantList for further pages,
 * and onLoadMoreEnd or loadMoreFailed for the paging state. getItemsList combines the filter bar's
 * selection with the tab's own filter item for each request. Exposure of the visible restaurants
 * is reported when scrolling stops, when the tab is selected and after a first page loads. The
 * feedback popup is closed on scroll and when the tab is left.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.ChRestaurantFilterListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.ChRestaurantListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.ChRestaurantListFragmentPresenter
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsListChBinding
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * 中文餐厅列表页中一个分类下的餐厅列表：筛选条、分页列表与空/错误页
 */
class ChRestaurantsListFragment :
    BaseRestaurantsListFragment<FragmentRestaurantsListChBinding, ChRestaurantListFragmentPresenter>(),
    ChRestaurantsListFragmentIView {

    companion object {
        /**
         * The fragment is created through the manager's FragmentFactory, and all inputs go into
         * the arguments bundle, which Android keeps when the fragment is recreated.
         */
        fun newInstance(
            manager: FragmentManager,
            link: String?,
            source: String?,
            shippingType: Int,
            itemBean: ItemsBean?,
            isShowLoading: Boolean
        ): ChRestaurantsListFragment {
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(), ChRestaurantsListFragment::class.java.name
            )
            fragment.arguments = bundleOf(
                LINK to link,
                SOURCE to source,
                SHIPPING_TYPE to shippingType,
                ITEM_BEAN to itemBean,
                IS_SHOW_LOADING to isShowLoading
            )
            return fragment as ChRestaurantsListFragment
        }
    }

    /**
     * Starts with an empty mutable list; data arrives only through setNewData and addData.
     */
    private val mListAdapter: ChRestaurantListAdapter by lazy {
        ChRestaurantListAdapter(mutableListOf())
    }

    /**
     * Every scroll state change closes the feedback popup. Exposure is reported only when the list
     * comes to rest, so there is one report per scroll.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
            RestaurantFeedbackManager.instance.dissmissPopupView()
        }
    }

    override fun createFactory(): IPresenter.Factory<ChRestaurantListFragmentPresenter> = IPresenter.Factory {
        ChRestaurantListFragmentPresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRestaurantsListChBinding =
        FragmentRestaurantsListChBinding.inflate(layoutInflater, container, false)

    /**
     * 切换到此页时上报曝光，切走时关闭反馈弹窗
     */
    fun onSelectedInViewPager(isSelected: Boolean) {
        // Before the view exists, or after it is destroyed, the list cannot be read, so a
        // selection change then is ignored.
        if (view == null) return
        if (isSelected) {
            reportTrackerEvent(getRecyclerView())
        } else {
            RestaurantFeedbackManager.instance.dissmissPopupView()
        }
    }

    /**
     * Load-more calls the presenter's loadMoreRestaurantList. The pre-load count from
     * PreLoadNumberType.RESTAURANT_NUMBER sets how near the end of the list that call is made.
     */
    override fun initRestaurantListView() {
        mListAdapter.finishInitialize()
        mListAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
        mListAdapter.setEnableLoadMore(true)
        mListAdapter.setOnLoadMoreListener({ getSupportPresenter().loadMoreRestaurantList() }, mViewBinding.restaurantsListRv)
        mViewBinding.restaurantsListRv.apply {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            addOnScrollListener(onScrollListener)
            adapter = mListAdapter
        }
    }

    override fun initFilterView(bean: ChRestaurantFilterFlowBean) {
        mViewBinding.restaurantsListFilter.apply {
            updateViewWithData(bean)
            // The filter container view from restaurantsListViewModule is attached only when the
            // module returns one.
            restaurantsListViewModule.getFilterContainerView()?.let {
                addFilterContainerView(it)
            }
            // A shortcut click and a dialog confirm reload with true, and clearing all in the
            // dialog reloads with false. The more button only opens the dialog that the filter
            // view supplies.
            setChRestaurantFilterListener(object : ChRestaurantFilterListener {
                override fun onShortcutButtonClick() {
                    getSupportPresenter().requestRestaurantsList(true)
                }

                override fun onMoreClickListener(showRestaurantFilterDialog: () -> Unit) {
                    showRestaurantFilterDialog.invoke()
                }

                override fun onDialogCleanAll() {
                    getSupportPresenter().requestRestaurantsList(false)
                }

                override fun onDialogSure() {
                    getSupportPresenter().requestRestaurantsList(true)
                }
            })
        }
    }

    override fun getFilterV4(): String? = mViewBinding.restaurantsListFilter.getFilterV4()

    override fun updateRestaurantListView(uiList: List<ZhRestaurantListUiModel>) {
        // The list scrolls to the top before its data is replaced, so a new first page starts at
        // its first item; exposure is then reported for it.
        mViewBinding.restaurantsListRv.layoutManager?.scrollToPosition(0)
        mListAdapter.setNewData(uiList)
        reportTrackerEventWhenLoadSuccess()
    }

    override fun appendRestaurantList(uiList: List<ZhRestaurantListUiModel>) {
        mListAdapter.addData(uiList)
    }

    /**
     * The list is cleared and an empty view is shown: the plain one when the filter bar is hidden
     * or has no manual selection, otherwise the search-empty one. Nothing is shown when the
     * fragment has no context.
     */
    override fun showEmptyPage() {
        mListAdapter.setNewData(mutableListOf())
        context?.let { context ->
            if (mViewBinding.restaurantsListFilter.visibility != View.VISIBLE ||
                !mViewBinding.restaurantsListFilter.isHaveManualSelectionData()) {
                mListAdapter.setEmptyView(getSupportPresenter().getEmptyLayout(context))
            } else {
                mListAdapter.setEmptyView(getSupportPresenter().getSearchEmptyLayout(context))
            }
        }
    }

    override fun showServerErrorPage() {
        mListAdapter.setNewData(mutableListOf())
        context?.let { context ->
            mListAdapter.setEmptyView(getSupportPresenter().getServerErrorLayout(context))
        }
    }

    override fun loadMoreFailed() {
        mListAdapter.loadMoreFail()
    }

    override fun onLoadMoreEnd(isNoMoreData: Boolean) {
        // true ends paging; false marks this page as done so that a further load can start.
        if (isNoMoreData) {
            mListAdapter.loadMoreEnd()
        } else {
            mListAdapter.loadMoreComplete()
        }
    }

    /**
     * 筛选条的选择（需要时）加上分类页传入的筛选项
     */
    override fun getItemsList(isHasFilter: Boolean): List<RestaurantListSelectedFilterItems> {
        // For example, with isHasFilter true, a visible bar holding two selections and a tab
        // filter bean, three items are returned with the tab's item last. listOfNotNull turns a
        // null bean id into an empty id list.
        val items: MutableList<RestaurantListSelectedFilterItems> = mutableListOf()
        if (isHasFilter && mViewBinding.restaurantsListFilter.visibility == View.VISIBLE) {
            items.addAll(mViewBinding.restaurantsListFilter.getSelectedData())
        }
        intentSelectedFilterBean?.let { bean ->
            items.add(RestaurantListSelectedFilterItems(bean.code, listOfNotNull(bean.id), bean.parameter))
        }
        return items
    }

    override fun getRecyclerView(): RecyclerView = mViewBinding.restaurantsListRv

    /**
     * 上报可见范围内的餐厅曝光
     */
    override fun reportTrackerEvent(targetView: RecyclerView) {
        (targetView.layoutManager as? LinearLayoutManager)?.run {
            // The visible range is capped at the data size. For example, first 3, last 7 and 6
            // items give end = min(8, 6) = 6, so rows 3 to 5 are checked. A first of -1 (no rows
            // laid out) or a first at or past end skips the report. Only rows whose data is a
            // MiniRestaurantItemBean are sent, and nothing is sent if there are none.
            val data = mListAdapter.getData()
            val first = findFirstVisibleItemPosition()
            val end = (findLastVisibleItemPosition() + 1).coerceAtMost(data.size)
            if (first in 0 until end) {
                data.subList(first, end).mapNotNull { it.data as? MiniRestaurantItemBean }
                    .takeIf { it.isNotEmpty() }
                    ?.let { getSupportPresenter().convertAndReportTrackerEvent(it) }
            }
        }
    }
}
