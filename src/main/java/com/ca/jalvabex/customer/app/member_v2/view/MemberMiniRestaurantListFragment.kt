/*
 * Shows a paged restaurant list for one filter tag. A presenter does the loading and calls back
 * into the view methods here. The tag starts from the "key_filter_id" argument and is later
 * replaced through the activity's shared view model; getItemsList exposes it as a filter list. A
 * skeleton covers the list until the first list, empty page or error arrives, and each of these
 * hides it through showListView. Paging is driven by the adapter and settled through
 * loadMoreFailed and onLoadMoreEnd.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.android.vip.common.MemberCenterTrackUtil
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.member_v2.view.adapter.MemberMiniRestaurantListAdapter
import com.ca.jalvabex.customer.app.member_v2.viewmodel.MemberRestaurantListViewModel
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.BaseRestaurantsListFragment
import com.ca.jalvabex.customer.databinding.MemberMiniRestaurantListFragmentLayoutBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

/**
 * 会员中心/餐厅列表 (mini restaurant items, the Chinese home's list form).
 */
class MemberMiniRestaurantListFragment :
    BaseRestaurantsListFragment<MemberMiniRestaurantListFragmentLayoutBinding,
            MemberMiniRestaurantListFragmentPresenter>(), MemberMiniRestaurantListFragmentIView {
    /**
     * The current tag, read by getItemsList and showEmptyPage; it must be updated before a reload
     * is requested.
     */
    private var filterTagId: String? = null
    private var userSkeletonScreen: SkeletonScreen? = null
    private lateinit var viewModel: MemberRestaurantListViewModel
    /**
     * Uses the same key that newInstance writes into the arguments.
     */
    private val intentFilterId by IntentStringProperty("key_filter_id")

    /**
     * Created on first use and kept for the fragment's life; every list update goes to this one
     * adapter.
     */
    private val restaurantAdapter by lazy { MemberMiniRestaurantListAdapter(mutableListOf()) }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Copied once at set-up; later changes come only from the view model observer.
        filterTagId = intentFilterId
        // Shared with the activity, whose filter bar sets the tag; each new tag reloads page one.
        viewModel = ViewModelProvider(requireActivity()).get(MemberRestaurantListViewModel::class.java)
        viewModel.requestFilterObserver(this) {
            filterTagId = it
            // The tag is assigned first so the reload's filter already uses the new value.
            supportPresenter.requestRestaurantsList(true)
        }
        // Shown straight away; it stays until a result path calls showListView.
        userSkeletonScreen = Skeleton.bind(viewBinding.skeletonView)
            .load(R.layout.super_coupon_landing_bottom_restaurant_list_skeleton_view)
            .show()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MemberMiniRestaurantListFragmentLayoutBinding {
        return MemberMiniRestaurantListFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<MemberMiniRestaurantListFragmentPresenter> {
        return IPresenter.Factory { MemberMiniRestaurantListFragmentPresenter() }
    }

    override fun initRestaurantListView() {
        viewBinding.run {
            // The preload count comes from the shared restaurant setting, so load-more fires that
            // many items before the end.
            restaurantAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
            restaurantAdapter.setEnableLoadMore(true)
            // Load-more is bound to this RecyclerView and asks the presenter for the next page.
            restaurantAdapter.setOnLoadMoreListener({ supportPresenter.loadMoreRestaurantList() }, restaurantsListRv)
            restaurantsListRv.layoutManager = LinearLayoutManager(context)
            restaurantsListRv.adapter = restaurantAdapter
        }
    }

    override fun getRecyclerView(): RecyclerView = viewBinding.restaurantsListRv

    override fun resetFilter() {
        // Goes through the shared view model rather than setting filterTagId directly.
        viewModel.requestSetFilter("")
    }

    override fun updateRestaurantListView(uiList: List<MiniRestaurantItemBean>) {
        showListView()
        // Scrolls to the top before the new first page replaces the old list.
        viewBinding.restaurantsListRv.layoutManager?.scrollToPosition(0)
        restaurantAdapter.setNewData(uiList.toMutableList())
        // Tracked on every first-page update, but not for appended pages.
        MemberCenterTrackUtil.memberResListView()
    }

    /**
     * Appends to the current items; the paging state is set separately through onLoadMoreEnd or
     * loadMoreFailed.
     */
    override fun appendRestaurantList(uiList: List<MiniRestaurantItemBean>) {
        restaurantAdapter.addData(uiList)
    }

    override fun showEmptyPage() {
        showListView()
        // Rows are cleared first so only the empty view shows.
        restaurantAdapter.setNewData(mutableListOf())
        context?.let {
            // With a tag set, the search-style empty layout is used; otherwise the plain one.
            // Nothing is set when the fragment has no context.
            if (filterTagId.isNotNullOrEmptyOrBlank()) {
                restaurantAdapter.setEmptyView(supportPresenter.getSearchEmptyLayout(it))
            } else {
                restaurantAdapter.setEmptyView(supportPresenter.getEmptyLayout(it))
            }
        }
    }

    override fun showServerErrorPage() {
        showListView()
        restaurantAdapter.setNewData(mutableListOf())
        context?.let {
            restaurantAdapter.setEmptyView(supportPresenter.getServerErrorLayout(it))
        }
    }

    /**
     * Every result path calls this, so the skeleton never stays over a result.
     */
    private fun showListView() {
        userSkeletonScreen?.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.restaurantsListRv.visibility = View.VISIBLE
    }

    override fun loadMoreFailed() {
        restaurantAdapter.loadMoreFail()
    }

    /**
     * True ends paging; false marks this page as done so another can load.
     */
    override fun onLoadMoreEnd(isEnd: Boolean) {
        if (isEnd) {
            restaurantAdapter.loadMoreEnd()
        } else {
            restaurantAdapter.loadMoreComplete()
        }
    }

    /**
     * At most one "deals" group holding the current tag.
     */
    override fun getItemsList(isHasFilter: Boolean): List<RestaurantListSelectedFilterItems> {
        // Copied to a local so the check and the !! read the same value.
        val tagId = filterTagId
        return if (isHasFilter && tagId.isNotNullOrEmptyOrBlank()) {
            // For example, tag "12" gives one "deals" group holding ["12"]. A tag failing
            // isNotNullOrEmptyOrBlank, or isHasFilter false, gives an empty list.
            listOf(RestaurantListSelectedFilterItems("deals", mutableListOf(tagId!!)))
        } else {
            emptyList()
        }
    }

    override fun reportTrackerEvent(targetView: RecyclerView) {
    }

    companion object {
        fun newInstance(manager: FragmentManager, filterTagId: String?): MemberMiniRestaurantListFragment {
            // Created through the manager's FragmentFactory, so a custom factory set on it takes
            // part; the arguments then carry the tag for intentFilterId.
            val instance = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                MemberMiniRestaurantListFragment::class.java.name
            )
            instance.arguments = Bundle().apply { putString("key_filter_id", filterTagId) }
            // The cast holds when the factory returns the named class.
            return instance as MemberMiniRestaurantListFragment
        }
    }
}
