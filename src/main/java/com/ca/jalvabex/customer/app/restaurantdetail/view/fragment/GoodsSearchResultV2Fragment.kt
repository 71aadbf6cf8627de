/*
 * Shows the goods search results inside a restaurant page: it reads a page model and a keyword
 * from its arguments, asks the presenter for a first page, and appends further pages as the list
 * scrolls. The presenter answers through the GoodsSearchResultV2FragmentView callbacks
 * (updateGoodsList, appendGoodsList, the load-more and loading methods), which fill
 * SearchGoodsChAdapter. A GoodsSearchViewModel2 shared with the parent fragment carries signals
 * both ways: new keywords and clear requests come in, while history keywords and an input-focus
 * flag go out. initView must run before initData and before any presenter callback, because those
 * paths use the lateinit adapter it creates. A coroutine tied to the view lifecycle refreshes the
 * flash-sale countdown on the visible rows once a second.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_goods.common.extension.updateVisibleCountdown
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsWithShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.checkCouldSubmitOrder
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.GoodsSearchViewModel2
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.GoodsSearchResultV2PresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.divider.NormalGoodsListItemDecoration
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.SearchGoodsChAdapter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.databinding.GoodsSearchResultFragmentLayoutV2Binding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Implements the view interface the presenter drives; the presenter comes from createFactory and
 * is reached as supportPresenter.
 */
class GoodsSearchResultV2Fragment :
    KTXSupportBaseFragment<GoodsSearchResultFragmentLayoutV2Binding, GoodsSearchResultV2PresenterImpl>(),
    GoodsSearchResultV2FragmentView {

    /**
     * Argument keys read by the delegated properties pageModel and keywords below.
     */
    companion object {
        const val KEY_PAGE = "pageModel"
        const val KEY_KEYWORDS = "keywords"
    }

    /**
     * Holds the one running countdown loop, so stopSeckillCountdown can cancel it before a new one
     * starts.
     */
    private var countdownJob: Job? = null
    private var mViewModel: GoodsSearchViewModel2? = null
        get() {
            if (field == null && parentFragment != null) {
                field = ViewModelProvider(parentFragment!!).get(
                    GoodsSearchViewModel2::class.java
                )
            }
            return field
        }
    /**
     * Seeded from the page model in initData, replaced by updateGoodsListWithShopCart, and passed
     * to the presenter on add and reduce.
     */
    private var miniShopCartData: MiniShopCartBean? = null
    private var pageModel: GoodsSearchPageModel? by IntentParcelableProperty(KEY_PAGE)
    private var keywords: String? by IntentStringProperty(KEY_KEYWORDS)
    private lateinit var goodsResultAdapter: SearchGoodsChAdapter
    private val mGoodsViewClickListener = OnGoodsViewClickListenerImpl()
    /**
     * Built on first use and hidden at first; the adapter observer switches its visibility, and
     * updateGoodsList installs it as the empty view when a search returns nothing.
     */
    private val emptyView by lazy {
        PlaceholderViewManager(
            context, PlaceholderBean(
                1, getString(R.string.emptyView_goods)
            ), null
        ).apply {
            visibility = View.GONE
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): GoodsSearchResultFragmentLayoutV2Binding {
        return GoodsSearchResultFragmentLayoutV2Binding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<GoodsSearchResultV2PresenterImpl> {
        return IPresenter.Factory {
            GoodsSearchResultV2PresenterImpl()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //是否可以提交订单
        val couldCommitOrder = pageModel?.couldCommitOrder ?: true
        val disableCommitOrderMessage = pageModel?.disableCommitOrderMessage ?: ""
        // The list starts empty; rows arrive through updateGoodsList and appendGoodsList.
        val goodsListData: List<GoodsListViewTypeBean> = ArrayList()
        goodsResultAdapter = SearchGoodsChAdapter(couldCommitOrder, disableCommitOrderMessage, goodsListData).apply {
            //加载状态处理
            this.finishInitialize()
            //加载监听
            this.setOnLoadMoreListener({
                // A next page is requested only when both the page model and a non-empty keyword
                // exist; otherwise the callback does nothing.
                pageModel?.let { page ->
                    if (!keywords.isNullOrEmpty()) {
                        supportPresenter.loadMoreGoodsList(page, keywords!!)
                    }
                }
            }, viewBinding.rvSearchGoods)
            //适配器的列表点击事件
            this.setOnGoodsViewClickListener(mGoodsViewClickListener)
            //商品详情点击事件
            this.setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // getItem can return null, and the item may carry no goods data, so every value is
                // checked before tracking and navigating.
                val data = item?.goodsData
                if (pageModel != null && context != null && data != null) {
                    GrowingIOUtils.initGrowingIo(
                        RestaurantGioEventTracker.goodsDetailsClick(
                            data.restaurantId, data.goodsId,
                            data.sourceType, "1", "0"
                        )
                    )
                    //跳转信息打包好
                    supportPresenter.onGoodsItemClick(context!!, pageModel!!, data)
                    // Setting false on the shared focus flag tells the parent to drop the search
                    // input focus, as most click handlers below also do.
                    mViewModel?.getChangeInputViewFocusLiveDate()?.value = false
                }
            }
            //适配器数据发生改变时
            this.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only the full-change notification is handled, so emptyView follows setNewData
                // and notifyDataSetChanged but not range inserts or removals.
                override fun onChanged() {
                    super.onChanged()
                    this@GoodsSearchResultV2Fragment.emptyView.visibility = if (goodsResultAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
        //列表设置
        viewBinding.rvSearchGoods.apply {
            adapter = goodsResultAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalGoodsListItemDecoration(context))
        }
        //初始化growingIO
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.restGoodsView(
                pageModel?.restaurantId,
                "",
                "1"
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cart snapshot comes from the page model before any presenter update replaces it.
        miniShopCartData = pageModel?.miniShopCartBean
        pageModel?.let {
            // The first search runs only with a non-empty keyword, but the countdown starts either
            // way.
            if (!keywords.isNullOrEmpty()) {
                supportPresenter.refreshGoodsList(it, keywords!!)
            }
            // 秒杀倒计时（搜索结果页）
            startSeckillCountdown(it.flashSaleEndTime)
        }
        initViewModule()
    }

    private fun initViewModule() {
        // The new keyword is stored even if blank, so a later hide saves nothing, and a refresh
        // runs only for a non-blank one.
        mViewModel?.getUpdateResultKeywordLiveDate()?.observe(this, Observer {
            if (pageModel != null) {
                keywords = it
                if (it.isNotNullOrEmptyOrBlank()) {
                    supportPresenter.refreshGoodsList(pageModel!!, it!!)
                }
            }
        })
        //清除商品数据的监听
        mViewModel?.getCleanResultGoodsListLiveDate()?.observe(this, Observer {
            // The clear signal may arrive before initView has set the adapter, so it is checked
            // first; the blank View then hides the "no goods" placeholder while the list is empty.
            if (::goodsResultAdapter.isInitialized) {
                goodsResultAdapter.setNewData(ArrayList())
                goodsResultAdapter.setEmptyView(View(context))
            }
        })
    }

    /**
     * Looks up the cart widget in the host activity; if it is missing or of another type, no
     * animation plays.
     */
    private fun addGoodsAnimation(startLocation: IntArray?) {
        (activity?.findViewById<View>(R.id.shop_cart_card_layout) as? MiniShopCartView)
            ?.addGoodAnim(startLocation)
    }

    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        if (data != null) {
            // 结果码为2300时播放加购动画
            if (data.resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS && location != null && location.isNotEmpty()) {
                addGoodsAnimation(location)
            }
        }
    }

    /**
     * Each second the remaining time is endTime minus the server timestamp, floored at 0; for
     * endTime 10000 and now 7000 it is 3000, passed with the adapter data to
     * updateVisibleCountdown, and once now reaches 10000 the loop stops.
     */
    private fun startSeckillCountdown(endTime: Long?) {
        if (endTime == null) {
            return
        }
        // Cancels any earlier loop so two loops never update the same rows.
        stopSeckillCountdown()

        // Launched in the view lifecycle scope, so the loop is cancelled when the view is
        // destroyed.
        countdownJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                val now = ApplicationMemory.getInstance().serverTimeStamp
                val remainingTime = (endTime - now!!).coerceAtLeast(0L)
                if (remainingTime <= 0) {
                    break
                }
                val goodList = goodsResultAdapter.data
                val recyclerView = viewBinding.rvSearchGoods
                updateVisibleCountdown(goodList, recyclerView, remainingTime)
                delay(1000L)
            }
        }
    }

    private fun stopSeckillCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * 保存关键词到列表
     * @param keywords String
     */
    override fun saveHistoryKeyword(keywords: String) {
        // Hands the keyword to the parent through the shared LiveData so it can add it to the
        // search history.
        mViewModel?.getUpdateHistoryViewLiveDate()?.value = keywords
    }

    override fun updateGoodsList(
        keywords: String?,
        data: List<GoodsListViewTypeBean>?
    ) {
        // The adapter gets the keyword along with the new rows, so both describe the same search.
        goodsResultAdapter.updateKeyword(keywords)
        goodsResultAdapter.setNewData(data)
        // Only an empty result installs the placeholder; a non-empty result leaves the current
        // empty view as it is.
        if (data?.size ?: 0 == 0) {
            goodsResultAdapter.setEmptyView(emptyView)
        }
    }

    override fun appendGoodsList(
        keywords: String?,
        data: List<GoodsListViewTypeBean>?
    ) {
        goodsResultAdapter.updateKeyword(keywords)
        // The rows are copied into a mutable list for the adapter; a null page stays null.
        goodsResultAdapter.appendGoodsList(data?.toMutableList())
    }

    /**
     * A failed refresh ends the loading state the same way a completed page does.
     */
    override fun onRefreshFail() {
        goodsResultAdapter.loadMoreComplete()
    }

    /**
     * Passes the presenter's flag straight to the adapter's end-of-list state.
     */
    override fun onLoadMoreEnd(isEnable: Boolean) {
        goodsResultAdapter.loadMoreEnd(isEnable)
    }

    override fun onLoadComplete() {
        goodsResultAdapter.loadMoreComplete()
    }

    override fun updateGoodsListWithShopCart(miniShopCartBean: MiniShopCartBean) {
        miniShopCartData = miniShopCartBean
        // Rows are updated in place from the cart, then a full notify rebinds them and also
        // triggers the emptyView check above.
        goodsResultAdapter.data.updateGoodsWithShopCart(miniShopCartBean)
        goodsResultAdapter.notifyDataSetChanged()
    }

    override fun finishActivity() {
        // Finishes the host activity, playing its shared-element return transition if it has one.
        activity?.supportFinishAfterTransition()
    }

    override fun getRestaurantId(): String? {
        return pageModel?.restaurantId
    }

    override fun showLoading() {
        viewBinding.lottSearchGoods.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        viewBinding.lottSearchGoods.visibility = View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment with a non-blank keyword saves that keyword to the history.
        if (isHidden && keywords.isNotNullOrEmptyOrBlank()) {
            this.saveHistoryKeyword(keywords!!)
        }
    }

    /**
     * An inner class, so each handler reads the fragment's page model, context, presenter and
     * shared view model.
     */
    private inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            if (pageModel != null && context != null && data != null) {
                GrowingIOUtils.initGrowingIo(
                    RestaurantGioEventTracker.goodsDetailsClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "1",
                        "0"
                    )
                )
                //跳转信息打包好
                supportPresenter.onGoodsItemClick(context!!, pageModel!!, data)
                mViewModel?.getChangeInputViewFocusLiveDate()?.value = false
            }
        }

        override fun onGoodsAddClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            // Add, reduce and detail clicks all need a page model, a context and goods data before
            // they do anything.
            if (pageModel != null && context != null && data != null) {
                GrowingIOUtils.initGrowingIo(
                    RestaurantGioEventTracker.goodsAddClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "2",
                        RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(
                            data.isFanDealsGoods
                        )
                    )
                )
                //能否提交
                if (pageModel.checkCouldSubmitOrder()) {
                    // The trailing lambda plays the add-to-cart animation from the tapped
                    // location.
                    supportPresenter.addGoodsToShopCart(
                        context!!,
                        pageModel!!,
                        data,
                        miniShopCartData
                    ) { addGoodsAnimation(location) }
                    mViewModel?.getChangeInputViewFocusLiveDate()?.value = false
                }
            }
        }

        override fun onGoodsReduceClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int
        ) {
            // Reducing reports the same add-click event as adding, with the same values.
            if (pageModel != null && context != null && data != null) {
                GrowingIOUtils.initGrowingIo(
                    RestaurantGioEventTracker.goodsAddClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "2",
                        RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(
                            data.isFanDealsGoods
                        )
                    )
                )
                //能否提交
                if (pageModel.checkCouldSubmitOrder()) {
                    supportPresenter.reduceGoodsToShopCart(
                        context!!,
                        pageModel!!,
                        data,
                        miniShopCartData
                    )
                    mViewModel?.getChangeInputViewFocusLiveDate()?.value = false
                }
            }
        }

        override fun onGoodsAttributesClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            // The spec click is reported before the null checks, so it is counted even when
            // nothing else happens.
            RestaurantGioEventTracker.reportRestGoodSpecClick(1)
            if (pageModel != null && context != null && data != null) {
                GrowingIOUtils.initGrowingIo(
                    RestaurantGioEventTracker.goodsDetailsClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "1",
                        "1"
                    )
                )
                if (pageModel.checkCouldSubmitOrder()) {
                    // The attribute picker uses the parent's fragment manager, and its result goes
                    // to attributeFinishCallBack for the animation.
                    supportPresenter.onGoodsAttributesClick(
                        context!!,
                        parentFragmentManager,
                        pageModel!!,
                        data,
                        location
                    ) {
                        attributeFinishCallBack(it, location)
                    }
                    mViewModel?.getChangeInputViewFocusLiveDate()?.value = false
                }
            }
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            // Focus is dropped even when there is no data or no dialog model to show.
            if (context != null) {
                if (data != null) {
                    val dialogModel = getGoodTimeModel(context!!, data)
                    if (dialogModel != null) {
                        GoodShowTimeDialog(context!!, dialogModel).showDialog()
                    }
                }
                mViewModel?.getChangeInputViewFocusLiveDate()?.value = false
            }
        }

        override fun onSkipToRankingListClick(
            styleType: String?,
            data: GoodsDetailsBean?
        ) {
            if (context == null) {
                return
            }

            // Captured first because the local pageModel below shadows the property.
            val pageData = pageModel
            // Without a page model every field but the style type and restaurant id is null.
            val pageModel = GoodsRankingListPageModel(getRestaurantId(),
                                                      pageData?.cartId,
                                                      styleType,
                                                      pageData?.shippingType,
                                                      pageData?.couldCommitOrder,
                                                      pageData?.disableCommitOrderMessage,
                                                      pageData?.rTraceId,
                                                      pageData?.sn
            )

            // mContext is the base fragment's context; only the null check above guards this call.
            GoodsRankingListActivity.startGoodsRankingListActivity(mContext, pageModel)
        }
    }
}
