/*
 * Shows a paged list of restaurants tied to a super coupon, with a filter bar above it, and acts
 * as the view for SuperCouponMiniRestaurantListPresenter. The presenter sends results back through
 * updateRestaurantListView for a first page, appendRestaurantList for later pages, and
 * showEmptyPage or showServerErrorPage when there is nothing to show. A skeleton placeholder is
 * shown when the view is set up, and the first-page, empty and error paths hide it. The appbar's
 * collapsed state is kept in the filter bar's tag. That state sets the bar's styling and decides
 * whether the filter dialog opens at once or after a short delay. When a scroll settles, the
 * visible items are reported for tracking.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.IntentParcelableProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.ChRestaurantFilterListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.SuperCouponMiniRestaurantListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter.SuperCouponMiniRestaurantListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.BaseRestaurantsListFragment
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.databinding.FragmentAllianceRestaurantsListChBinding
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class SuperCouponMiniRestaurantsListFragment :
    BaseRestaurantsListFragment<FragmentAllianceRestaurantsListChBinding, SuperCouponMiniRestaurantListPresenter>(), SuperCouponMiniRestaurantsListFragmentIView {

    companion object{
        /**
         * The arguments go into the bundle under "link", "shippingType" and
         * SUPER_COUPON_INFO_MODEL. The instance is built through the manager's fragmentFactory,
         * and the cast expects that factory to return this class for the given name.
         */
        fun newInstance(manager: FragmentManager, link: String?, shippingType: Int, infoModel: SuperCouponRestaurantListInfoModel?): SuperCouponMiniRestaurantsListFragment {
            val bundle = bundleOf("link" to link, "shippingType" to shippingType, SUPER_COUPON_INFO_MODEL to infoModel)
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(), SuperCouponMiniRestaurantsListFragment::class.java.name)
            fragment.arguments = bundle
            return fragment as SuperCouponMiniRestaurantsListFragment
        }

        /**
         * Delay in milliseconds between asking the appbar to pack up and showing the filter
         * dialog.
         */
        private const val FILTER_DELAY_TIME = 200L

        /**
         * Bundle key shared by newInstance and the superCouponInfoModel delegate. If the two
         * differ, the model reads back as null.
         */
        private const val SUPER_COUPON_INFO_MODEL = "superCouponInfoModel"
    }

    /**
     * Kept so that a pending dialog post can be cancelled, both on a repeated tap and in
     * onDestroyView.
     */
    private var filterDelayRunnable: ShowFilterDialogRunnable? = null

    /**
     * Null until initSkeletonScreen runs, which is why every hide call uses a safe call.
     */
    private var userSkeletonScreen: SkeletonScreen? = null

    /**
     * Starts with an empty list. This one adapter instance is used for the first-page, appended,
     * empty and error states.
     */
    private val mListAdapter: SuperCouponMiniRestaurantListAdapter by lazy {
        SuperCouponMiniRestaurantListAdapter(mutableListOf<MiniRestaurantItemBean>())
    }

    // 传递给餐厅列表的入参
    private var superCouponInfoModel: SuperCouponRestaurantListInfoModel? by IntentParcelableProperty(SUPER_COUPON_INFO_MODEL)

    /**
     * Visible items are reported only when scrolling settles to idle. The feedback popup is
     * dismissed on every state change, including the start of a drag.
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

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The skeleton is shown after the base setup and stays until updateRestaurantListView,
        // showEmptyPage or showServerErrorPage hides it.
        initSkeletonScreen()
    }

    override fun onDestroyView() {
        // Cancels a delayed dialog post before the view goes away, so the dialog cannot be shown
        // on a torn-down view.
        viewBinding.restaurantsListFilter.removeCallbacks(filterDelayRunnable)
        filterDelayRunnable = null
        super.onDestroyView()
    }

    override fun initViewModel() {
        super.initViewModel()
        // appBar状态监听
        restaurantsListViewModule.appbarCollapsedObserver(this) {
            viewBinding.apply {
                // The flag is stored in the tag so onMoreClickListener can read it later.
                // Collapsed gets a white background with isWhiteStyle(false); expanded gets a grey
                // background with the white style.
                restaurantsListFilter.tag = it
                if (it) {
                    restaurantsListFilter.setBackgroundColor(
                        requireContext().getCompatColor(R.color.common_color_FFFFFF)
                    )
                    restaurantsListFilter.isWhiteStyle(false)
                } else {
                    restaurantsListFilter.isWhiteStyle(true)
                    restaurantsListFilter.setBackgroundColor(
                        requireContext().getCompatColor(R.color.common_color_F2F4F7)
                    )
                }
            }

        }
    }

    /**
     * Fills the filter bar from data and attaches the view module's extra container view when it
     * offers one. It then routes the bar's callbacks to the presenter.
     */
    override fun initFilterView(data: ChRestaurantFilterFlowBean?) {
        viewBinding.restaurantsListFilter.apply {
            updateViewWithData(data)
            restaurantsListViewModule.getFilterContainerView()?.let {
                addFilterContainerView(it)
            }

            isWhiteStyle(true)

            setChRestaurantFilterListener(object : ChRestaurantFilterListener {
                override fun onShortcutButtonClick() {
                    // The shortcut button and the dialog confirm request the list with true, while
                    // clear-all passes false.
                    getSupportPresenter().requestRestaurantsList(true)
                }

                override fun onMoreClickListener(showRestaurantFilterDialog: () -> Unit) {
                    // appbar未收起时先调整appbar，延迟后再弹出筛选弹窗
                    if (this@SuperCouponMiniRestaurantsListFragment.viewBinding.restaurantsListFilter.tag == true) {
                        showRestaurantFilterDialog.invoke()
                    } else {
                        restaurantsListViewModule.appbarLayoutPackUpObservable(false)
                        // Any runnable still pending from an earlier tap is removed before a new
                        // one is posted, so repeated taps while the appbar is expanded open the
                        // dialog only once. The runnable is held by this fragment instance.
                        this@SuperCouponMiniRestaurantsListFragment.viewBinding.restaurantsListFilter.removeCallbacks(filterDelayRunnable)
                        filterDelayRunnable = ShowFilterDialogRunnable(showRestaurantFilterDialog)
                        this@SuperCouponMiniRestaurantsListFragment.viewBinding.restaurantsListFilter.postDelayed(
                            filterDelayRunnable,
                            FILTER_DELAY_TIME
                        )
                    }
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

    /**
     * Hides the skeleton and scrolls to the top before replacing the data, so a new first page
     * starts at its first item. After that it reports the visible items.
     */
    override fun updateRestaurantListView(uiList: List<MiniRestaurantItemBean>) {
        userSkeletonScreen?.hide()
        mViewBinding.skeletonView.visibility = View.GONE
        mViewBinding.restaurantsListRv.visibility = View.VISIBLE
        mViewBinding.restaurantsListRv.layoutManager?.scrollToPosition(0)
        mListAdapter.setNewData(uiList)
        reportTrackerEventWhenLoadSuccess()
    }

    override fun appendRestaurantList(uiList: List<MiniRestaurantItemBean>) {
        // Appends one loaded page. The load-more state is settled separately, by onLoadMoreEnd or
        // loadMoreFailed.
        mListAdapter.addData(uiList)
    }

    /**
     * Returns an empty string when the filter bar gives null.
     */
    override fun getFilterV4(): String = mViewBinding.restaurantsListFilter.getFilterV4() ?: ""

    override fun createSuperCouponCond(): RestaurantListRequestEntity.SuperCouponCond = RestaurantListRequestEntity.SuperCouponCond(superCouponInfoModel?.superCouponType, superCouponInfoModel?.couponId)

    /**
     * Clears the list and picks an empty view. The plain empty layout is used when the filter bar
     * is hidden or has no manual selection. A visible bar with a manual selection gets the
     * search-empty layout. When context is null, the list is cleared and no empty view is set.
     */
    override fun showEmptyPage() {
        userSkeletonScreen?.hide()
        viewBinding.skeletonView.visibility = View.GONE
        mViewBinding.restaurantsListRv.visibility = View.VISIBLE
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

    /**
     * Same clearing steps as showEmptyPage, but always with the server-error layout. When the
     * fragment has no context, the empty view is skipped.
     */
    override fun showServerErrorPage() {
        userSkeletonScreen?.hide()
        viewBinding.skeletonView.visibility = View.GONE
        mViewBinding.restaurantsListRv.visibility = View.VISIBLE
        mListAdapter.setNewData(mutableListOf())
        context?.let { context ->
            mListAdapter.setEmptyView(getSupportPresenter().getServerErrorLayout(context))
        }
    }

    override fun loadMoreFailed() {
        mListAdapter.loadMoreFail()
    }

    /**
     * True marks that there are no more pages. False completes the current load so that another
     * page can be requested.
     */
    override fun onLoadMoreEnd(isEnd: Boolean) {
        if (isEnd) {
            mListAdapter.loadMoreEnd()
        } else {
            mListAdapter.loadMoreComplete()
        }
    }

    /**
     * Collects the filter bar's selections only when isHasFilter is true and the bar is visible.
     * An item from intentSelectedFilterBean is always added when present, with its id wrapped in a
     * one-element list, or an empty list when the id is null. For example, isHasFilter false with
     * an intent bean gives a one-item list.
     */
    override fun getItemsList(isHasFilter: Boolean): MutableList<RestaurantListSelectedFilterItems> {
        val listSelectedFilterItems: MutableList<RestaurantListSelectedFilterItems> = mutableListOf()
        if (isHasFilter && mViewBinding.restaurantsListFilter.visibility == View.VISIBLE) {
            listSelectedFilterItems.addAll(mViewBinding.restaurantsListFilter.getSelectedData())
        }
        intentSelectedFilterBean?.let { bean ->
            listSelectedFilterItems.add(
                RestaurantListSelectedFilterItems(bean.code, listOfNotNull(bean.id), bean.parameter)
            )
        }
        return listSelectedFilterItems
    }

    override fun createFactory(): IPresenter.Factory<SuperCouponMiniRestaurantListPresenter> = IPresenter.Factory {
        SuperCouponMiniRestaurantListPresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAllianceRestaurantsListChBinding =
        FragmentAllianceRestaurantsListChBinding.inflate(layoutInflater, container, false)

    /**
     * Reaching the end of the list calls the presenter's loadMoreRestaurantList. The preload count
     * comes from PreLoadNumberType.RESTAURANT_NUMBER. The scroll listener is added before the
     * adapter is attached.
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
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    override fun getRecyclerView(): RecyclerView = mViewBinding.restaurantsListRv

    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as LinearLayoutManager?)?.run {
            val first = findFirstVisibleItemPosition()
            val end = (findLastVisibleItemPosition() + 1).let {
                if (it > mListAdapter.getData().size) {
                    mListAdapter.getData().size
                } else {
                    it
                }
            }
            // Only the range first until end is reported; end is capped at the adapter data size,
            // so a last visible position past the data (a load-more footer, for example) is
            // clamped. With first 2 and last visible 7 over 5 items, items 2 to 4 are reported.
            // One is added to the last visible position because subList's end is exclusive.
            if (first >= 0 && end >=0 && first < end) {
                mListAdapter.getData().subList(first, end).takeIf { it.isNotEmpty() }?.let {
                    // The sublist is a view over the adapter data, and it is handed to the
                    // presenter with this fixed page name.
                    getSupportPresenter().convertAndReportTrackerEvent(it, "RESTAURANT_RECOMMEND_PAGE")
                }
            }
        }
    }

    private fun initSkeletonScreen() {
        // Binds the skeleton to skeletonView using the super coupon skeleton layout and shows it
        // immediately.
        userSkeletonScreen = Skeleton.bind(viewBinding.skeletonView)
            .load(R.layout.super_coupon_landing_bottom_restaurant_list_skeleton_view)
            .show()
    }

    /**
     * Wraps the dialog callback in a Runnable instance, so the same reference can be passed to
     * postDelayed and later to removeCallbacks.
     */
    private class ShowFilterDialogRunnable(val showRestaurantFilterDialog: () -> Unit) : Runnable {
        override fun run() {
            showRestaurantFilterDialog.invoke()
        }
    }
}
