/*
 * Shows a landing page's goods list as a paged RecyclerView with an optional filter bar above it.
 * initView wires the activity-scoped view model, the list and the filter bar. initData restores
 * the filters and starts the first query through the presenter, which reads its parameters from
 * createRequestGoodsListParams and reports back through loadGoodsDataComplete or
 * loadMoreGoodsDataComplete. The sessionId field carries paging state between these calls: it is
 * cleared on every reload, replaced by each response and sent with the next request. Item taps
 * need a logged-in user and open the detail page, and filter dialogs wait for the app bar to
 * collapse.
 */
package com.ca.jalvabex.customer.app.p_goods.group.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableArrayListProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.isViewVisibleOnScreen
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsTrackUtils
import com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailActivity
import com.ca.jalvabex.customer.app.p_goods.group.adapter.LandingFanDealsGoodsAdapter
import com.ca.jalvabex.customer.app.p_goods.group.adapter.LandingFanDealsGoodsListClickCallback
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.group.observer.LandingFanDealsViewModel
import com.ca.jalvabex.customer.app.p_goods.group.presenter.LandingFanDealsGoodsListPresenter
import com.ca.jalvabex.customer.app.p_goods.group.usecase.FanDealsGoodsRequestSource
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsFilterItemRequest
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingGroupGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.FanDealsGoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsListLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

//Fan Deals落地页 商品列表
class LandingFanDealsGoodsListFragment : KTXSupportBaseFragment<LandingFanDealsGoodsListLayoutBinding,
        LandingFanDealsGoodsListPresenter>(),
    LandingFanDealsGoodsIView {

    /**
     * Obtained in initViewModel from the host activity's ViewModelProvider, so other fragments in
     * the same activity share it; initView sets it first because the filter and login callbacks
     * call it.
     */
    lateinit var viewModel: LandingFanDealsViewModel

    /**
     * Created on first access, which is initRecyclerView, and kept for the fragment's lifetime so
     * reloads and load-more pages reuse the same adapter.
     */
    private val goodsAdapter: LandingFanDealsGoodsAdapter by lazy {
        LandingFanDealsGoodsAdapter()
    }

    //当组件来回绘制的时候，需要先将之前的延迟事件进行移除
    private val filterDelayRunnable = ShowFilterDialogRunnable()

    //点击跳转进来的商品Id
    private var clickGoodsId: String? by IntentStringProperty("clickGoodsId")

    //筛选数据
    private var filterList: ArrayList<FanDealsGoodsFilterBean>? by IntentParcelableArrayListProperty("categoryFilterList")

    //是否有分类入参
    private var categoryFilterType: String? by IntentStringProperty("categoryFilterType")

    //session Id 用于分页使用
    private var sessionId: String = ""

    //标记Appbar状态
    private var appbarState: AppBarStateChangeListener.State? = null

    /**
     * These argument keys must equal the string keys given to the Intent property delegates above,
     * or newInstance would write values those delegates never read.
     */
    companion object {
        private const val CATEGORY_FILTER_LIST = "categoryFilterList"
        private const val CLICK_GOODS_ID = "clickGoodsId"
        private const val CATEGORY_FILTER_TYPE = "categoryFilterType"
        private const val SAVE_INSTANCE_DATA = "saveInstanceData"
        /**
         * Milliseconds the filter dialog waits while the app bar is still collapsing.
         */
        private const val FILTER_DELAY_TIME: Long = 200

        /**
         * Builds the arguments bundle and creates the fragment through the manager's
         * FragmentFactory; any argument left null is stored as null, and the delegates then read
         * it back as null.
         */
        fun newInstance(
            manager: FragmentManager,
            categoryFilterType: String? = null,
            filterList: List<FanDealsGoodsFilterBean>? = null,
            clickGoodsId: String? = null
        ): LandingFanDealsGoodsListFragment {
            val bundle = bundleOf(
                CATEGORY_FILTER_LIST to filterList,
                CLICK_GOODS_ID to clickGoodsId,
                CATEGORY_FILTER_TYPE to categoryFilterType,
            )
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                LandingFanDealsGoodsListFragment::class.java.name
            ).apply {
                arguments = bundle
            } as LandingFanDealsGoodsListFragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LandingFanDealsGoodsListLayoutBinding {
        // Inflates from the fragment's own layoutInflater and does not attach the view to the
        // container.
        return LandingFanDealsGoodsListLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<LandingFanDealsGoodsListPresenter> {
        // Gives the base class a factory that builds a fresh presenter whenever it asks for one.
        return IPresenter.Factory { LandingFanDealsGoodsListPresenter() }
    }

    /**
     * Order matters: the view model must exist before the filter and login callbacks can use it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initRecyclerView()
        initFilterView()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(LandingFanDealsViewModel::class.java)
        // Keeps the latest app bar state so the filter click handler can decide whether to delay
        // its dialog; it stays null until the first state arrives.
        viewModel.appBarStatusObserver(this) { state ->
            appbarState = state
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val saveInstanceData =
            savedInstanceState?.getParcelable<LandingFanSaveInstanceModel>(SAVE_INSTANCE_DATA)
        // On recreation the saved filter list replaces the one read from the arguments, so the
        // filter bar is rebuilt from the saved list.
        saveInstanceData?.run {
            this@LandingFanDealsGoodsListFragment.filterList = this.filterList as ArrayList<FanDealsGoodsFilterBean>
        }
        // Shows or hides the filter bar first, because the first query reads the selected filters
        // from it.
        initFilterData(filterList)
        reloadLandingData()
    }

    private fun initRecyclerView() {
        viewBinding.run {
            goodsRecyclerView.run {
                layoutManager = LinearLayoutManager(this.context)
                adapter = goodsAdapter
                goodsAdapter.setOnItemClickListener(LandingFanDealsGoodsListClickCallbackImpl())
                // This decoration overrides nothing, so it adds no offsets or drawing.
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
            goodsListRefresh.run {
                (getFooter() as? CustomRefreshFooter)?.setItemBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_FFFFFF
                    )
                )
                // The footer is enabled here, but setEmptyRecyclerViewItem can switch it off again
                // until the next non-empty page arrives.
                enableLoadMore(true)
                setRefreshListener(object : FTRefreshListener {
                    // Pull-to-refresh is left as a no-op; fresh data only comes from filter
                    // changes, the empty-view reset or reloadLandingData.
                    override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                    }

                    override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                        // The presenter fetches the next page with the current sessionId and
                        // answers through loadMoreGoodsDataComplete.
                        supportPresenter.loadMoreGoodList()
                    }
                })
            }
        }
    }

    private fun initFilterView() {
        viewBinding.run {
            goodsFilterView.run {
                //点击筛选项展示弹窗
                setFilterItemClickCallback { position, data ->
                    viewModel.appBarExpandedObservable(false)
                    // Any state other than COLLAPSED, including null, takes the delayed path: a
                    // pending runnable is removed first, so rapid taps show only the last item's
                    // dialog, 200 ms after that tap.
                    if (appbarState != AppBarStateChangeListener.State.COLLAPSED) {
                        // appBar 未折叠时延迟显示Dialog
                        goodsFilterView.removeCallbacks(filterDelayRunnable)
                        filterDelayRunnable.setShowDialogData(
                            position,
                            data
                        )
                        goodsFilterView.postDelayed(filterDelayRunnable, FILTER_DELAY_TIME)
                    } else {
                        goodsFilterView.showFilterDialog(position, data)
                    }
                }

                //筛选Item改变
                setFilterOnChangeCallback {
                    // Any filter change reloads from the first page, because reloadLandingData
                    // clears sessionId.
                    reloadLandingData()
                }
            }
        }
    }

    /**
     * A null or empty list hides the bar, and getFilterWidgetSelectedItemData then sends no filter
     * items.
     */
    private fun initFilterData(filterList: List<FanDealsGoodsFilterBean>?) {
        filterList?.takeIf {
            it.isNotEmpty()
        }?.let {
            viewBinding.goodsFilterView.visibility = View.VISIBLE
            viewBinding.goodsFilterView.updateViewWithData(it)
        } ?: kotlin.run {
            viewBinding.goodsFilterView.visibility = View.GONE
        }
    }

    /**
     * Clearing sessionId makes the next request start from the first page, while clickGoodsId is
     * kept so loadGoodsDataComplete can still scroll to the clicked item.
     */
    private fun reloadLandingData() {
        showLoadingDialog()
        sessionId = ""
        //不清空点击进来的商品Id，数据加载之后才滚动到对应商品ID
        supportPresenter.queryGoodsList()
    }

    //获取筛选器选择的参数
    private fun getFilterWidgetSelectedItemData(): List<LandingFanDealsFilterItemRequest> {
        // A hidden bar contributes an empty list even if it still holds a selection.
        if (viewBinding.goodsFilterView.visibility == View.GONE) {
            return mutableListOf()
        }
        return viewBinding.goodsFilterView.filterSelectedData
    }

    /**
     * Built for every query and load-more call, so each request carries the current sessionId and
     * filter selection; the fifth argument is always null and the source is always HOME.
     */
    override fun createRequestGoodsListParams(): LandingGroupGoodsRequest {
        return LandingGroupGoodsRequest(
            sessionId,
            getFilterWidgetSelectedItemData().toMutableList(),
            categoryFilterType,
            clickGoodsId,
            null,
            FanDealsGoodsRequestSource.HOME.source
        )
    }

    /**
     * A non-empty page replaces the list and then scrolls either to the highlighted item or to the
     * top; clickGoodsId is cleared afterwards so later reloads do not scroll again. Null data, a
     * null list or a list holding only nulls shows the empty view instead.
     */
    override fun loadGoodsDataComplete(data: LandingFanDealsGoodsListBean?) {
        dismissLoadingDialog()
        viewBinding.run {
            if (data != null) {
                // A null sessionId becomes an empty string, the same value a reload starts from.
                this@LandingFanDealsGoodsListFragment.sessionId = data.sessionId ?: ""
                data.list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { list ->
                    setRefreshLayoutLoadMoreStatus(data.hasNext == true)
                    goodsAdapter.setNewData(list.toMutableList())
                    if (clickGoodsId.isNotNullOrEmptyOrBlank()) {
                        findGoodsAndScrollToPosition()
                    } else {
                        scrollGoodsList(0)
                    }
                    clickGoodsId = ""
                } ?: kotlin.run {
                    setEmptyRecyclerViewItem()
                }
            } else {
                setEmptyRecyclerViewItem()
            }
        }
    }

    private fun restGoodsData(
        goodsList: List<GoodsDetailsBean?>?,
        hasNext: Boolean? = false
    ) {
        goodsList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { list ->
            setRefreshLayoutLoadMoreStatus(hasNext ?: false)
            goodsAdapter.setNewData(list.toMutableList())
        } ?: kotlin.run {
            setEmptyRecyclerViewItem()
        }
    }

    /**
     * Clearing clickGoodsId and disabling load-more keeps an empty result from scrolling or
     * requesting more pages.
     */
    private fun setEmptyRecyclerViewItem() {
        clickGoodsId = ""
        goodsAdapter.setEmptyView()
        viewBinding.goodsListRefresh.enableLoadMore(false)
    }

    /**
     * The footer is updated even when data is null, and then it receives false; in that case
     * sessionId and the list stay as they were.
     */
    override fun loadMoreGoodsDataComplete(data: LandingFanDealsGoodsListBean?) {
        setRefreshLayoutLoadMoreStatus(data?.hasNext == true)
        if (data != null) {
            this@LandingFanDealsGoodsListFragment.sessionId = data.sessionId ?: ""
            // Null entries are dropped before appending, so the adapter holds only non-null items
            // from load-more pages.
            data.list?.let { list ->
                goodsAdapter.appendData(list.filterNotNull().toMutableList())
            }
        }
    }

    /**
     * Load-more is switched back on every time, and the finish call gets the inverse of
     * isCanLoadMore as its last argument; for example, hasNext == true passes false there.
     */
    private fun setRefreshLayoutLoadMoreStatus(isCanLoadMore: Boolean) {
        viewBinding.goodsListRefresh.run {
            enableLoadMore(true)
            loadMoreFinish(0, false, !isCanLoadMore)
        }
    }

    //检测是否有滚动商品列表的需求，有的话滚动到具体位置
    private fun findGoodsAndScrollToPosition() {
        // The target is the first item the response flagged with isLandingHighLightShow;
        // clickGoodsId itself is not compared here.
        var targetPosition = goodsAdapter.getAdapterData().indexOfFirst {
            it?.isLandingHighLightShow == true
        }
        if (targetPosition == -1) {
            return
        }
        // Posting waits until the list has laid out the new data; if the target row has no view
        // yet, findViewByPosition returns null and no scroll happens.
        viewBinding.goodsRecyclerView.post {
            val targetChild = viewBinding.goodsRecyclerView.layoutManager?.findViewByPosition(targetPosition)
            //已经展示在屏幕内时不需要调整位置
            if (targetChild != null && !targetChild.isViewVisibleOnScreen()) {
                viewModel.appBarExpandedObservable(false)
                // Collapses the app bar and places the row 100 dp below the top of the list.
                scrollGoodsList(targetPosition, 100.dp2px())
            }
        }
    }

    //滚动列表到指定位置
    private fun scrollGoodsList(scrollPosition: Int, offset: Int = 0) {
        // Only a LinearLayoutManager is scrolled; any other layout manager is ignored.
        viewBinding.goodsRecyclerView.layoutManager?.let { layout ->
            (layout as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollPosition, offset)
        }
    }

    private var loginCallback: FTLoginResultObserver = object : FTLoginResultObserver {

        // A successful login asks the shared view model to refresh, but the tapped item is not
        // opened afterwards.
        override fun loginSuccess() {
            viewModel.startRefreshObservable(true)
        }

        override fun loginCancel() {
        }
    }

    //准备跳转到具体的商品详情页面
    private fun startGoodsDetail(
        goodsDetail: GoodsDetailsBean?,
        autoBuy: Boolean? = false
    ) {
        // A logged-out user is sent to login and this call ends, so the tap is dropped.
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(activity, loginCallback)
            return
        }
        // A null item or a finishing activity stops here before any page is built.
        if (goodsDetail == null || checkActivityFinish()) {
            return
        }
        // Copies the item's identifiers and trace ids into the detail request, and autoBuy becomes
        // the page model's isAutoBuy.
        val pageModel = FanDealsGoodsDetailPageModel.Builder()
            .setRequestModel(
                GoodsDetailRequestModel.Builder()
                    .setShippingType(goodsDetail.shippingType)
                    .setRTraceId(goodsDetail.rTraceId)
                    .setGTraceId(goodsDetail.getgTraceId())
                    .setRestaurantId(goodsDetail.restaurantId)
                    .setGoodsIdentity(goodsDetail.goodsIdentityType)
                    .setGoodsId(goodsDetail.goodsId)
                    .setGeneralKey(goodsDetail.generalKey)
                    .build()
            )
            .apply { isAutoBuy = autoBuy }
            .build()
        FanDealsGoodsDetailActivity.startFanDealsGoodsDetailActivity(
            requireActivity(),
            pageModel
        )
    }

    private fun checkActivityFinish(): Boolean {
        // A fragment with no activity counts as not finishing.
        return activity?.isFinishing == true
    }

    //首页埋点统一处理
    private inner class LandingFanDealsGoodsListClickCallbackImpl :
        LandingFanDealsGoodsListClickCallback {
        override fun onGoodsItemClicked(goodsDetail: GoodsDetailsBean?, isAutoBuy: Boolean) {
            // The tracking event is sent before the login check, so it fires even when the detail
            // page does not open.
            FanDealsGoodsTrackUtils.fanDealsTrack("TuanHaofanPageItemClick")
            startGoodsDetail(goodsDetail, isAutoBuy)
        }

        /**
         * Clears the filter selection and then reloads the first page.
         */
        override fun onEmptyViewResetClicked() {
            viewBinding.goodsFilterView.resetFilterSelected()
            reloadLandingData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending delayed dialog so it cannot run after the fragment is destroyed.
        viewBinding.goodsFilterView.removeCallbacks(filterDelayRunnable)
    }

    /**
     * Only the filter list is saved; sessionId and the loaded items are rebuilt by the query that
     * initData starts.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //保存筛选器数据
        outState.putParcelable(
            SAVE_INSTANCE_DATA,
            LandingFanSaveInstanceModel(filterList)
        )
    }

    /**
     * One instance is reused for every delayed dialog and holds only the most recent position and
     * item.
     */
    private inner class ShowFilterDialogRunnable : Runnable {
        private var position: Int? = null
        private var data: FanDealsGoodsFilterBean? = null
        fun setShowDialogData(position: Int, data: FanDealsGoodsFilterBean) {
            this.position = position
            this.data = data
        }

        override fun run() {
            // Runs only after setShowDialogData has set both values.
            position?.let {
                data?.let {
                    viewBinding.goodsFilterView.showFilterDialog(position!!, data!!)
                }
            }
        }
    }
}
