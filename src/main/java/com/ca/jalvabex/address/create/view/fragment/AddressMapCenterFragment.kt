/*
 * Shows a list of addresses found around a map center point, with a trailing load-more footer.
 * When the activity-scoped view model emits a coordinate and action pair, the fragment caches it
 * and asks the presenter for a first page. The presenter answers through
 * onQueryAddressListSuccess, onLoadMoreAddressListSuccess, loadMoreFinish or showEmptyView.
 * Tapping a row moves the selection highlight and passes the chosen model to a callback set from
 * outside, while a not-found row or the empty view's guide asks for keyword search instead.
 * Callbacks that are not set yet are simply skipped, and when the audit switch hides the map no
 * coordinates are observed at all.
 */
package com.ca.jalvabex.address.create.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailMapSearchListEmptyViewLayoutBinding
import ca.jalvabex.android.address.databinding.AddressMapCenterFragmentLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.address.create.contact.AddressMapCenterContact
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.presenter.AddressMapCenterPresenter
import com.ca.jalvabex.address.create.tracker.AddressCreateGioTracker
import com.ca.jalvabex.address.create.view.activity.AddressCreateActivity
import com.ca.jalvabex.address.create.view.activity.AddressMapLatLngAction
import com.ca.jalvabex.address.create.view.adapter.MapCenterAddressListAdapter
import com.ca.jalvabex.address.create.view.adapter.MapCenterAddressLoadMoreAdapter
import com.ca.jalvabex.address.create.viewmodel.AddressCreateViewModel
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.address.AddressSearchListItemType
import com.ca.jalvabex.model.address.AddressSearchMapCenterType
import com.ca.jalvabex.model.address.AddressSearchModel
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * 描述: 中心点地图
 **/
class AddressMapCenterFragment :
    KTXSupportBaseFragment<AddressMapCenterFragmentLayoutBinding, AddressMapCenterPresenter>(),
    AddressMapCenterContact.View {

    /**
     * Returns a new instance with an empty arguments bundle.
     */
    companion object {
        /**
         * 中心点地图
         */
        fun createFragment() = AddressMapCenterFragment().apply { arguments = bundleOf() }
    }

    /**
     * Scoped to the activity so this fragment sees the same coordinate stream as the activity; it
     * is lazy, and requireActivity throws if it is first read before the fragment is attached.
     */
    private val addressCreateViewModel: AddressCreateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressCreateViewModel::class.java)
    }

    /**
     * Assigned in initAdapter from initView; showEmptyView and loadMoreFinish write to it, so they
     * must not run before initView.
     */
    private lateinit var adapterHelper: QuickAdapterHelper

    //camera center get location address list
    internal val mapCenterAddressListAdapter by lazy {
        MapCenterAddressListAdapter().apply {
            isStateViewEnable = true
            // A not-found row opens keyword search and returns early, so the selection highlight
            // does not move onto it.
            setOnItemClickListener { adapter, v, position ->
                if (adapter.items[position].type == AddressSearchListItemType.NOT_FOUND_ITEM_TYPE.type) { //show keyword search fragment
                    showKeywordSearchFragment()
                    AddressCreateGioTracker.reportKeywordSearchGuideClick()
                    return@setOnItemClickListener
                }

                // Both the old and the new row are redrawn so the highlight moves, e.g. tapping
                // row 3 while row 0 is selected refreshes rows 0 and 3.
                val previousPosition = addressSelectedIndex
                addressSelectedIndex = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(position)

                val item = items[addressSelectedIndex]
                (item.data as? AddressSearchModel)?.apply {
                    mOnSelectedMapAddressListBlock?.invoke(this)
                }
            }
        }
    }
    private val loadMoreAdapter by lazy {
        MapCenterAddressLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Reuses the cached center point with the MORE type and passes the rows already
                // shown; without a cached point nothing is requested and nothing is reported.
                override fun onLoad() {
                    // load more to search add list
                    latLngPairCache?.let {
                        supportPresenter.getLocationAndSearchAddressList(
                            it.first, it.second, AddressSearchMapCenterType.MORE.type,
                            mapCenterAddressListAdapter.items
                        )
                        AddressCreateGioTracker.reportLoadMoreAddressClick()
                    }
                }

                override fun onFailRetry() {
                    // nothing
                }
            })
            // The next page is not fetched automatically when the list end is reached; onLoad runs
            // only when the footer asks for it.
            isAutoLoadMore = false
        }
    }
    /**
     * Set by setMapCenterPoint so load-more searches the same point as the first page.
     */
    internal var latLngPairCache: Pair<LatLngCompat, AddressMapLatLngAction>? = null
    /**
     * Receives the first normal address after a successful query, or null when the empty view is
     * shown.
     */
    private var mOnMapCenterAddressListCompleteBlock: ((AddressSearchModel?) -> Unit)? =
        null

    private var mOnSelectedMapAddressListBlock: ((AddressSearchModel) -> Unit)? = null

    private var mShowAssociationFragmentBlock: (() -> Unit)? = null

    /**
     * 获取当前选中地址
     */
    fun getCurrentSelectedAddress(): Pair<Int, AddressSearchModel>? {
        // Returns null for an empty list; otherwise the cast assumes the selected row holds an
        // AddressSearchModel.
        if (mapCenterAddressListAdapter.items.isNullOrEmpty()) return null
        return Pair(
            mapCenterAddressListAdapter.addressSelectedIndex,
            mapCenterAddressListAdapter.items[mapCenterAddressListAdapter.addressSelectedIndex].data as AddressSearchModel
        )
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddressMapCenterFragmentLayoutBinding {
        return AddressMapCenterFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<AddressMapCenterPresenter> {
        return IPresenter.Factory {
            AddressMapCenterPresenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The first four radii cover the top-left and top-right corners, so the list gets 12dp
        // rounded top corners and square bottom corners.
        viewBinding.rvAddressList.background = shapeDrawable {
            cornerRadii = floatArrayOf(
                dp2px(12f), dp2px(12f), dp2px(12f), dp2px(12f),
                0f, 0f, 0f, 0f
            )
            // The white fill is applied only while a context is available.
            context?.getCompatColor(R.color.common_color_FFFFFF)?.let {
                color = it
            }
        }
        initAdapter()
        initRecyclerView()
    }

    override fun displaySearchLoading() {
        viewBinding.lottieLoading.run {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun dismissSearchLoading() {
        viewBinding.lottieLoading.run {
            // Cancels only a running animation before hiding the view.
            if (isAnimating) cancelAnimation()
            visibility = View.GONE
        }
    }

    override fun getLocationDelegate(): AddressLocationDelegate? {
        return (activity as? AddressCreateActivity)?.mLocationDelegate
    }

    /**
     * init adapter
     */
    private fun initAdapter() {
        // Wraps the list adapter with the footer; initRecyclerView must attach
        // adapterHelper.adapter, not the list adapter, so this call has to come first.
        adapterHelper = QuickAdapterHelper.Builder(mapCenterAddressListAdapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
    }

    override fun showEmptyView(msgId: Int, isShowGuideView: Boolean) {
        context?.run {
            // Clears the rows and removes the footer so only the state view is visible.
            mapCenterAddressListAdapter.submitList(null)
            adapterHelper.trailingLoadState = LoadState.None
            val addressSearchNotFoundViewBinding =
                AddressDetailMapSearchListEmptyViewLayoutBinding.inflate(getInflater(requireContext()))
            addressSearchNotFoundViewBinding.tvAddressSearchEmptyMsg.text =
                requireContext().getString(msgId)
            addressSearchNotFoundViewBinding.addressSearchNotFoundView.apply {
                // The guide to keyword search is shown, and its impression reported, only when
                // isShowGuideView is true.
                isVisible = isShowGuideView
                onNoDoubleClickListener {
                    showKeywordSearchFragment()
                    AddressCreateGioTracker.reportKeywordSearchGuideClick()
                }
            }
            if (isShowGuideView) {
                AddressCreateGioTracker.reportKeywordSearchGuideView()
            }
            addressSearchNotFoundViewBinding.root.apply {
                // Match-parent parameters let the empty view fill the list area.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                mapCenterAddressListAdapter.stateView = this
            }
            // Tells the listener no address was found.
            mOnMapCenterAddressListCompleteBlock?.invoke(null)
        }
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // With more pages the footer stays in a not-loading state; otherwise it is removed and the
        // keyword guide impression is reported.
        if (hasNext) {
            adapterHelper.trailingLoadState = LoadState.NotLoading(true)
        } else {
            adapterHelper.trailingLoadState = LoadState.None
            AddressCreateGioTracker.reportKeywordSearchGuideView()
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvAddressList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterHelper.adapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViewModel()
    }

    private fun initViewModel() {
        // isNeedHideMap is set during construction, before initData runs, so this check sees its
        // final value.
        if (isNeedHideMap) {
            // 如果隐藏了直接返回
            return
        }
        // Each emitted coordinate pair starts a fresh center-point search.
        addressCreateViewModel.searchAddressByMapLatLngLiveData.observe(
            this@AddressMapCenterFragment
        ) {
            setMapCenterPoint(it)
        }
    }

    private val isNeedHideMap = AuditSwitchManager.instance.isHiddenMapView()

    private fun setMapCenterPoint(pair: Pair<LatLngCompat, AddressMapLatLngAction>) {
        // Cached before the request so a later load-more uses this point.
        latLngPairCache = pair
        supportPresenter.getLocationAndSearchAddressList(
            pair.first, pair.second,
            AddressSearchMapCenterType.POINTER.type
        )
    }

    override fun onQueryAddressListSuccess(addressList: List<MultiTypeItemData<*>>) {
        // Selection resets to the top row before the new list is shown.
        mapCenterAddressListAdapter.addressSelectedIndex = 0
        mapCenterAddressListAdapter.submitList(addressList)
        // The callback gets the first normal row with data, which need not be row 0, e.g. if row 0
        // is another type the callback gets row 1 while the highlight stays on row 0.
        addressList.firstOrNull {
            it.data != null && it.type == AddressSearchListItemType.NORMAL_ITEM_TYPE.type
        }?.let {
            mOnMapCenterAddressListCompleteBlock?.invoke(it.data as AddressSearchModel)
        }

        // Brings the new first page into view.
        viewBinding.rvAddressList.scrollToPosition(0)
    }

    override fun onLoadMoreAddressListSuccess(addressList: List<MultiTypeItemData<*>>) {
        // Appends the next page without touching the selected index.
        mapCenterAddressListAdapter.addAll(addressList)
    }

    private fun showKeywordSearchFragment() {
        // No keyword search is requested once the fragment is detached.
        if (context == null) {
            return
        }

        mShowAssociationFragmentBlock?.invoke()

    }

    /**
     * The setters only store the callbacks, and a later call replaces an earlier one.
     */
    fun setOnShowAssociationFragmentBlock(block: () -> Unit) {
        mShowAssociationFragmentBlock = block
    }

    fun setOnMapCenterAddressListCompleteBlock(block: (AddressSearchModel?) -> Unit) {
        mOnMapCenterAddressListCompleteBlock = block
    }

    fun setOnSelectedMapAddressListBlock(block: (AddressSearchModel) -> Unit) {
        mOnSelectedMapAddressListBlock = block
    }
}
