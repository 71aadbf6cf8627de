/*
 * Shows the member-center restaurant list in a RecyclerView, with a skeleton placeholder until the
 * first result, an empty page or an error page arrives. The filter tag starts from the fragment
 * arguments and is then replaced by each filter the activity-scoped view model emits, and each new
 * filter reloads the list through the presenter. Loading a list replaces the adapter data and
 * scrolls to the top, while appending adds a page after the current items. onLoadMoreEnd and
 * loadMoreFailed set the adapter's load-more state. getItemsList turns the current tag into
 * request filter items.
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
import com.ca.jalvabex.customer.app.member_v2.viewmodel.MemberRestaurantListViewModel
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.BaseRestaurantsListFragment
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantListAdapter
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RestaurantListItemDecoration
import com.ca.jalvabex.customer.databinding.MemberRestaurantListFragmentLayoutBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

/**
 * Describe:会员中心/餐厅列表
 */
class MemberRestaurantListFragment :
    BaseRestaurantsListFragment<MemberRestaurantListFragmentLayoutBinding,
            MemberRestaurantListFragmentPresenter>(), MemberRestaurantListFragmentIView {
    /**
     * Current filter tag: it chooses between the search-empty and plain empty layouts, and decides
     * whether getItemsList sends a filter.
     */
    private var filterTagId: String? = null
    /**
     * Placeholder shown from initView; the update, empty and error methods all hide it.
     */
    private var userSkeletonScreen: SkeletonScreen? = null
    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so other fragments of
     * the same activity get the same instance.
     */
    private lateinit var viewModel: MemberRestaurantListViewModel
    /**
     * Reads the "key_filter_id" entry, the same key newInstance writes into the arguments.
     */
    private val intentFilterId by IntentStringProperty("key_filter_id")

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The tag is copied from the arguments once here, and later view model emissions overwrite
        // it.
        filterTagId = intentFilterId
        viewModel =
            ViewModelProvider(requireActivity()).get(MemberRestaurantListViewModel::class.java)
        // Each emitted filter replaces the tag before the reload, so getItemsList and
        // showEmptyPage see the new value.
        viewModel.requestFilterObserver(this) {
            filterTagId = it
            supportPresenter.requestRestaurantsList(true)
        }
        initSkeletonScreen()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberRestaurantListFragmentLayoutBinding {
        return MemberRestaurantListFragmentLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<MemberRestaurantListFragmentPresenter> {
        return IPresenter.Factory { MemberRestaurantListFragmentPresenter() }
    }

    /**
     * 餐厅列表
     */
    private val restaurantAdapter by lazy { RestaurantListAdapter(null) }
    override fun initRestaurantListView() {
        viewBinding.run {
            restaurantAdapter.finishInitialize()
            restaurantAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
            restaurantAdapter.setEnableLoadMore(true)
            // Scrolling near the end calls the presenter for the next page, and the results come
            // back through appendRestaurantList and onLoadMoreEnd.
            restaurantAdapter.setOnLoadMoreListener(
                { supportPresenter.loadMoreRestaurantList() },
                restaurantsListRv
            )
            // Routes clicks through the listener below, which adds member-center tracking.
            restaurantAdapter.setOnInformationFlowClickListener(memberRestaurantInformalFlowItemClickListener)
            restaurantsListRv.layoutManager = LinearLayoutManager(context)
            restaurantsListRv.addItemDecoration(RestaurantListItemDecoration(context))
            restaurantsListRv.adapter = restaurantAdapter
        }
    }

    /**
     * Restaurant clicks run the default handling first and then report a member tracking event.
     * Goods clicks only run the default handling.
     */
    private val memberRestaurantInformalFlowItemClickListener =
        object : InformalFlowItemClickListener(this) {
            override fun onRestaurantItemClick(position: Int, data: RestaurantListItemBean?) {
                super.onRestaurantItemClick(position, data)
                MemberCenterTrackUtil.memberResListClick()
            }

            override fun onRestaurantGoodsItemClick(
                position: Int,
                restaurant: RestaurantListItemBean?,
                goods: GoodsDetailModuleBean?,
            ) {
                super.onRestaurantGoodsItemClick(position, restaurant, goods)
            }
        }

    /**
     * Binds the placeholder over skeletonView and shows it at once.
     */
    private fun initSkeletonScreen() {
        userSkeletonScreen = Skeleton.bind(viewBinding.skeletonView)
            .load(R.layout.super_coupon_landing_bottom_restaurant_list_skeleton_view)
            .show()
    }


    override fun getRecyclerView(): RecyclerView {
        return viewBinding.restaurantsListRv
    }


    /**
     * 重置分类筛选
     */
    override fun resetFilter() {
        // Sends the reset through the view model instead of clearing filterTagId here.
        viewModel.requestSetFilter("")
    }

    /**
     * 更新列表数据
     */
    override fun updateRestaurantListView(informationList: List<UIModuleBean>) {
        // The first data replaces the placeholder. Scrolling to the top makes a reloaded list
        // start at its first item rather than at the old scroll position.
        userSkeletonScreen?.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.restaurantsListRv.visibility = View.VISIBLE
        viewBinding.restaurantsListRv.layoutManager?.scrollToPosition(0)
        restaurantAdapter.setNewData(informationList)
        MemberCenterTrackUtil.memberResListView()
    }

    /**
     * Adds a page after the existing items, with no scroll and no placeholder change.
     */
    override fun appendRestaurantList(informationList: List<UIModuleBean>) {
        restaurantAdapter.addData(informationList)
    }

    /**
     * 无数据页面
     */
    override fun showEmptyPage() {
        userSkeletonScreen?.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.restaurantsListRv.visibility = View.VISIBLE
        // The data is cleared first so the adapter has no items and shows the empty view set
        // below.
        restaurantAdapter.setNewData(arrayListOf())
        // When the fragment is detached, context is null, so no empty view is set and the list
        // stays blank.
        context?.let {
            // A non-blank tag, for example "12", picks the search-empty layout; a null or
            // whitespace-only tag picks the default empty layout.
            if (filterTagId.isNotNullOrEmptyOrBlank()) {
                restaurantAdapter.setEmptyView(supportPresenter.getSearchEmptyLayout(it))
            } else {
                restaurantAdapter.setEmptyView(supportPresenter.getEmptyLayout(it))
            }
        }
    }

    override fun showServerErrorPage() {
        // 移除loading
        userSkeletonScreen?.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.restaurantsListRv.visibility = View.VISIBLE
        // The old items are cleared so the error layout is shown in place of stale results.
        restaurantAdapter.setNewData(arrayListOf())
        context?.let {
            restaurantAdapter.setEmptyView(supportPresenter.getServerErrorLayout(it))
        }
    }

    override fun loadMoreFailed() {
        restaurantAdapter.loadMoreFail()
    }

    /**
     * When isEnd is true, further load-more stops. Otherwise this page is marked complete, so the
     * next scroll can request another.
     */
    override fun onLoadMoreEnd(isEnd: Boolean) {
        if (isEnd) {
            restaurantAdapter.loadMoreEnd()
        } else {
            restaurantAdapter.loadMoreComplete()
        }
    }

    /**
     * Returns at most one item. With isHasFilter true and tag "12", the result is [("deals",
     * ["12"])]. With isHasFilter false, or a null or blank tag, the list is empty.
     */
    override fun getItemsList(isHasFilter: Boolean): List<RestaurantListSelectedFilterItems> {
        val itemsList = mutableListOf<RestaurantListSelectedFilterItems>()
        val tagList = mutableListOf<String>()
        if (isHasFilter) {
            if (filterTagId.isNotNullOrEmptyOrBlank()) {
                tagList.add(filterTagId!!)
                itemsList.add(RestaurantListSelectedFilterItems("deals", tagList))
            }
        }
        return itemsList
    }

    override fun reportTrackerEvent(recyclerView: RecyclerView) {

    }

    companion object {
        /**
         * Builds the fragment through the manager's fragment factory and attaches the filter tag
         * under the key that intentFilterId reads.
         */
        fun newInstance(manager: FragmentManager, filterTagId: String?): MemberRestaurantListFragment {
            val args = Bundle().apply {
                putString(
                    "key_filter_id",
                    filterTagId
                )
            }
            val instance =
                manager.fragmentFactory.instantiate(
                    ClassLoader.getSystemClassLoader(),
                    MemberRestaurantListFragment::class.java.name
                )
            instance.arguments = args
            // instantiate returns a plain Fragment, so the result is cast to this class.
            return instance as MemberRestaurantListFragment
        }
    }
}
