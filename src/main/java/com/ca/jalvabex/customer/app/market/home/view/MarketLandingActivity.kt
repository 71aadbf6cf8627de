/*
 * Shows a market landing page: a collapsing header with landing info, a paged list of goods
 * grouped by type, and a mini shop cart. The page model parcelled in the Intent supplies the
 * restaurant, shipping type, cart and trace values. The presenter loads the first page from
 * initData and more pages on load-more, each time asking this activity for a request built from
 * the saved sessionId and sorts cursor. Goods clicks lead to detail, attribute or ranking screens
 * or to presenter cart calls. Cart and login observers are registered in initView and removed in
 * onDestroy.
 */
package com.ca.jalvabex.customer.app.market.home.view

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.ktx.checkCouldAddToCart
import com.ca.jalvabex.customer.app.market.home.model.MarketRestLandingBean
import com.ca.jalvabex.customer.app.market.home.presenter.MarketLandingPresenter
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestErrorView
import com.ca.jalvabex.customer.app.market.request.MarketLandingRequest
import com.ca.jalvabex.customer.app.market.track.MarketRestHomeTrack
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantGoodsListAdapter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView
import com.ca.jalvabex.customer.databinding.ActivityMarketRestLandingLayoutBinding
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import com.google.android.material.appbar.AppBarLayout

/**
 * Copies the given restaurant, shipping, cart, trace, cart id and sn values into a new landing
 * page model whose landingPageData is the receiver.
 */
inline fun MarketLandingPageData.createLandingPageModel(
    restData: ChRestaurantDetailBean?,
    currentShippingType: Int?,
    miniShopCartData: MiniShopCartBean?,
    rTraceId: String?,
    cartId: String?,
    sn: String?
): MarketLandingPageModel = MarketLandingPageModel.buildModel {
    restInfoData = restData
    shippingType = currentShippingType
    shopCartData = miniShopCartData
    // Inside the Builder lambda a plain this is the Builder, so the label is needed to pick out
    // the receiver page data. The next three lines use this. because the parameters shadow the
    // Builder properties of the same name.
    landingPageData = this@createLandingPageModel
    this.rTraceId = rTraceId
    this.cartId = cartId
    this.sn = sn
}

class MarketLandingActivity : KTXSupportBaseActivity<ActivityMarketRestLandingLayoutBinding, MarketLandingPresenter>(), MarketLandingIView {
    companion object {
        /**
         * Intent extra key shared by startAct and the pageModel delegate, so both must use this
         * same constant.
         */
        private const val PAGE_MODE_KEY2 = "PAGE_MODE_KEY"
        /**
         * Does nothing when context is null; otherwise puts the page model under the shared key
         * and starts the activity.
         */
        fun startAct(context: Context?, pageModel: MarketLandingPageModel) {
            context?.startActivity(Intent(context, MarketLandingActivity::class.java).createIntent(PAGE_MODE_KEY2 to pageModel))
        }
    }

    /**
     * Read from the launching Intent's extras through the delegate. Reads of it use safe calls
     * with fallbacks; for example, getShippingType gives 1 and getRestId gives an empty string
     * when it is missing.
     */
    private var pageModel by IntentParcelableProperty<MarketLandingPageModel>(PAGE_MODE_KEY2)
    private var goodsAdapter: RestaurantGoodsListAdapter? = null
    /**
     * Paging cursor taken from the last loaded page. Together with sorts, makeLandingDataRequest
     * puts it into the request, and clearSessionId resets it.
     */
    private var sessionId: String? = null
    private var sorts: String? = null
    /**
     * Assigned in initSkeletonScreen, the first step of initView, and hidden by showContentView.
     * Because it is lateinit, showContentView must not run before initView.
     */
    private lateinit var userSkeletonScreen: SkeletonScreen

    private fun initSkeletonScreen() {
        userSkeletonScreen = Skeleton.bind(mViewBinding.skeletonView)
            .load(R.layout.item_skeleton_market_landing_view)
            .show()
    }

    /**
     * The skeleton is bound first so any later load result can hide it. The buy-member action
     * passes the shipping type as a string, so shipping type 1 is sent as "1".
     */
    override fun initView(savedInstanceState: Bundle?) {
        initSkeletonScreen()
        initRecyclerView()
        initErrorView()
        registerObserver()
        initViewModel()
        getMiniShopCartView().initMiniShopCartView(
            windowDelegate = ActivitySubmitWindowDelegate(this),
            submitOrderDelegate = submitOrderDelegateCompat,
            containerViewId = getMiniShopCartDialogFragmentLayoutId(), buyMemberAction = {
                buyMemberDelegate.requestMemberCenterData(it,
                    getRestId(),
                    getShippingType().toString()
                )
            }
        )
    }

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder().setFullScreen(true).setDarkMode(true).setWindowBackgroundStyle(-1).setStatusBarBgColor(R.color.color_FFFFFF).build()
    }

    private fun initShopCartData() {
        // Leaves the mini cart untouched when the page model has no restaurant detail, because
        // createMiniCardModel then returns null.
        createMiniCardModel()?.let {
            getMiniShopCartView().updateMiniShopCartView(getMiniShopCartDialogFragmentLayoutId(), it)
        }
    }

    /**
     * Returns null without restaurant detail. Otherwise it fills the mini cart model with ids,
     * trace, sn and the cart snapshot, and with whether ordering is allowed for the current
     * shipping type plus the status title to show when it is not.
     */
    private fun createMiniCardModel(): MiniShopCartPageModel? {
        val data = pageModel?.restInfoData ?: return null
        return MiniShopCartPageModel.Builder().apply {
            setRTraceId(getModelRTraceId())
            setRestaurantId(data.restaurantId)
            setShippingType(getShippingType())
            setCartId(getCartId())
            setCouldSubmitOrder(data.couldCommitOrder(getShippingType()))
            setDisableMessage(data.findRestaurantStatusByShipping(getShippingType())?.title)
            setMiniShopCartData(getMiniCardData())
            setRestaurantSn(getSn())
        }.build()
    }

    private fun initRecyclerView() {
        val contentBinding = viewBinding.landingContentView
        val linearLayoutManager = LinearLayoutManager(this)
        contentBinding.recyclerView.layoutManager = linearLayoutManager
        goodsAdapter = RestaurantGoodsListAdapter().apply {
            // Only an explicit true enables ordering; a missing page model or restaurant gives
            // false.
            setCouldCommitOrder(pageModel?.restInfoData?.couldCommitOrder(getShippingType()) == true)
            setOnGoodsViewClickListener(OnGoodsViewClickListenerImpl())
            finishInitialize()
        }
        contentBinding.recyclerView.adapter = goodsAdapter
        contentBinding.recyclerView.addItemDecoration(ItemDecoration())
        contentBinding.ftRefresh.enableLoadMore(true)
        // Pull-to-refresh does nothing here. Only load-more is handled, and it asks the presenter
        // for the next waterfall page.
        contentBinding.ftRefresh.setRefreshListener(object : FTRefreshListener {
            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) = Unit
            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) = supportPresenter.loadMoreRestWaterfallList()
        })
    }

    private fun initErrorView() {
        val errorView = viewBinding.errorView
        errorView.setOnErrorViewCLick(object : MarketRestErrorView.OnErrorViewClickListener {
            // Shows the loading dialog and retries the first page. getLandingDataComplete
            // dismisses the dialog whether or not data arrives.
            override fun reload() {
                showLoadingDialog()
                supportPresenter.getLandingList()
            }

            override fun back() {
                finish()
            }
        })
    }

    private fun showContentView(showContent: Boolean) {
        // Hides the skeleton in both cases, then shows either the content or the error view, never
        // both.
        userSkeletonScreen.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.landingContentView.root.visibility = if (showContent) View.VISIBLE else View.GONE
        viewBinding.errorView.visibility = if (!showContent) View.VISIBLE else View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the first page load, then fills the mini cart from the page model's own snapshot
        // without waiting for that load.
        supportPresenter.getLandingList()
        initShopCartData()
    }

    private fun initViewModel() {
        // Observes this restaurant's first-hide status only if the shared view model returns
        // LiveData for it. The observation is bound to this activity's lifecycle.
        MiniShopCartShareViewModel.instance.getFirstHideShopCartViewStatusData(getRestId())?.observe(this, Observer {
            getMiniShopCartView().changeFirstHideShopCartViewStatus(it)
        })
    }

    private fun initLandingInfo(data: MarketRestLandingBean) {
        val contentBinding = viewBinding.landingContentView
        // The title view's back action finishes the activity.
        contentBinding.landingTitleView.updateView(data.title) {
            finish()
        }
        // The callback value sets how far the list overlaps the header: 40dp when it is above 1,
        // otherwise 75dp. Nothing changes if the list's layout params are not CoordinatorLayout
        // ones or its behavior is not a scrolling-view behavior.
        contentBinding.landingInfoView.updateView(data) {
            val params = (viewBinding.landingContentView.recyclerView.layoutParams as? CoordinatorLayout.LayoutParams) ?: return@updateView
            (params.behavior as? AppBarLayout.ScrollingViewBehavior)?.let { scrollingViewBehavior ->
                scrollingViewBehavior.setOverlayTop(dp2px(if (it > 1) 40 else 75))
            }
        }
        // Fade the title style as the app bar collapses over the first 64dp
        contentBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (offset == 0) {
                // Offset 0 means the bar is fully expanded, so the title gets style value 1.
                contentBinding.landingTitleView.changeTitleStyle(1f)
                return@OnOffsetChangedListener
            }
            // App bar offsets are zero or negative while collapsing. Past 64dp of collapse the
            // style is fixed at 0. Within 64dp it is 1 minus the fraction from
            // getAppbarLayoutOffsetPercent, so a returned 0.25 gives 0.75.
            val abs = kotlin.math.abs(offset)
            if (abs > dp2px(64f)) {
                contentBinding.landingTitleView.changeTitleStyle(0f)
            } else {
                val offsetPercentage = ColorUtils.getAppbarLayoutOffsetPercent(appBarLayout, offset, dp2px(64f).toInt())
                // A negative fraction from the helper leaves the title style as it was.
                if (offsetPercentage < 0) return@OnOffsetChangedListener
                contentBinding.landingTitleView.changeTitleStyle(1f - offsetPercentage)
            }
        })
    }

    private fun initGoodsList(data: MarketRestLandingBean) {
        // Replaces the adapter data with the first page's goods groups; later pages are appended
        // in loadMoreLandingListComplete.
        goodsAdapter?.setNewData(data.goodsTypeList)
    }

    /**
     * Any login or logout sends the user to the market home page in single-task mode instead of
     * refreshing this page.
     */
    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(loginInfo: Map<String?, String?>) {
            MarketHomeActivity.startActivitySingleTaskMode(this@MarketLandingActivity)
        }

        override fun onLoginOut() {
            MarketHomeActivity.startActivitySingleTaskMode(this@MarketLandingActivity)
        }
    }

    override fun createViewBinding(): ActivityMarketRestLandingLayoutBinding {
        return ActivityMarketRestLandingLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Empty string when no restaurant is known; ShopCartObserverImpl compares broadcast ids
     * against this value.
     */
    private fun getRestId() = pageModel?.restInfoData?.restaurantId ?: ""
    /**
     * Shipping type defaults to 1 when the page model does not carry one.
     */
    private fun getShippingType() = pageModel?.shippingType ?: 1
    private fun getCartId() = pageModel?.cartId
    private fun getSn() = pageModel?.sn
    private fun getMiniCardData(): MiniShopCartBean? {
        return pageModel?.shopCartData
    }

    override fun clearSessionId() {
        // Sets empty strings rather than null, so requests built afterwards carry empty session
        // and sorts values.
        sessionId = ""
        sorts = ""
    }

    override fun getLandingDataComplete(data: MarketRestLandingBean?) {
        // A null result shows the error view. Otherwise the cursor is saved before the header and
        // list are filled and the content is shown.
        dismissLoadingDialog()
        // Load-more is marked finished with no more data unless hasNext is exactly true.
        setRefreshLayoutLoadMoreStatus(data?.hasNext == true)
        if (data != null) {
            sessionId = data.sessionId
            sorts = data.sorts
            initLandingInfo(data)
            initGoodsList(data)
            showContentView(true)
        } else {
            showContentView(false)
        }
    }

    override fun loadMoreLandingListComplete(data: MarketRestLandingBean?) {
        // A null page leaves the list and cursor as they were but still ends the load-more state.
        // A page without goods groups updates only the cursor.
        setRefreshLayoutLoadMoreStatus(data?.hasNext == true)
        if (data != null) {
            sessionId = data.sessionId
            sorts = data.sorts
            val goodsTypeList = data.goodsTypeList
            if (goodsTypeList != null) {
                goodsAdapter?.addData(goodsTypeList)
            }
        }
    }

    private fun setRefreshLayoutLoadMoreStatus(isCanLoadMore: Boolean) {
        val refreshLayout = viewBinding.landingContentView.ftRefresh
        // Load-more is re-enabled on every result, then marked done. noMoreData is true when the
        // page is missing or reports no next page.
        refreshLayout.enableLoadMore(true)
        refreshLayout.loadMoreFinish(noMoreData = !isCanLoadMore)
    }

    /**
     * Combines restaurant id, landing activity id and type, shipping type, the saved cursor, the
     * requested page size, cart id and trace id. Before the first page, sessionId and sorts are
     * null; after clearSessionId they are empty strings.
     */
    override fun makeLandingDataRequest(pageSize: Int): MarketLandingRequest {
        return MarketLandingRequest(
            getRestId(),
            pageModel?.landingPageData?.activityId,
            getShippingType(),
            sessionId,
            pageSize,
            pageModel?.landingPageData?.landingType,
            sorts,
            getCartId(),
            getModelRTraceId()
        )
    }

    override fun createFactory(): IPresenter.Factory<MarketLandingPresenter> {
        return IPresenter.Factory { MarketLandingPresenter() }
    }

    override fun getModelRTraceId(): String? {
        return pageModel?.rTraceId
    }

    private inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            // Opening the detail screen needs login. When logged out, isUserLogin starts the login
            // flow and the click is dropped.
            if (!isUserLogin()) {
                return
            }
            data?.let { startGoodsDetailActivity(it) }
        }

        override fun onGoodsAddClick(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            val targetShop = pageModel?.restInfoData
            // Cart changes stop here when checkCouldAddToCart rejects the restaurant for the
            // current shipping type. Tracking runs only after the check passes, even when data is
            // null.
            if (!targetShop.checkCouldAddToCart(this@MarketLandingActivity, getShippingType())) {
                return
            }
            if (data != null) addGoods(location, data)
            MarketRestHomeTrack.landingPageAddClick(pageModel?.landingPageData?.enterType,getShippingType())
        }

        override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
            val targetShop = pageModel?.restInfoData
            if (!targetShop.checkCouldAddToCart(this@MarketLandingActivity, getShippingType())) {
                return
            }
            if (data != null) reduceGoods(data)
        }

        override fun onGoodsAttributesClick(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            val targetShop = pageModel?.restInfoData
            if (!targetShop.checkCouldAddToCart(this@MarketLandingActivity, getShippingType())) {
                return
            }
            if (data != null) startGoodsAttrActivity(data, location)
            MarketRestHomeTrack.landingPageAddClick(pageModel?.landingPageData?.enterType,getShippingType())
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            // Shows the availability-time dialog only when the goods flags it and a time model can
            // be built.
            if (data?.isShowGoodTime == true) {
                getGoodTimeModel(this@MarketLandingActivity, data)?.let { GoodShowTimeDialog(this@MarketLandingActivity, it).showDialog() }
            }
        }
        override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {
            // The ranking page gets the raw shippingType, which may be null, while the ordering
            // flag and toast use the defaulted shipping type.
            val goodsRankingListPageModel = GoodsRankingListPageModel(
                restaurantId = getRestId(),
                cartId = getCartId(),
                styleType = styleType,
                shippingType = pageModel?.shippingType,
                couldCommitOrder = pageModel?.restInfoData?.couldCommitOrder(getShippingType()),
                commitOrderMessage = pageModel?.restInfoData?.getCommitOrderToast(getShippingType()),
                rTraceId = pageModel?.rTraceId,
                sn = getSn()
            )
            GoodsRankingListActivity.startGoodsRankingListActivity(this@MarketLandingActivity, goodsRankingListPageModel)
        }
    }

    private fun addGoods(location: IntArray?, data: GoodsDetailsBean) {
        val goodsDetailModel = pageModel?.restInfoData ?: return
        // Returns early when no restaurant detail is loaded. The presenter's callback plays the
        // add animation from the tapped item's location.
        supportPresenter.addGoodsToCart(this, data.generalKey, pageModel, data) {
            addGoodsAnimation(location)
        }
    }

    private fun reduceGoods(data: GoodsDetailsBean) {
        val targetShop = pageModel?.restInfoData ?: return
        // Does nothing without restaurant detail; otherwise the presenter performs the reduction
        // with the page model and goods.
        supportPresenter.reduceGoodsToShopCart(this, pageModel, data)
    }

    private fun startGoodsDetailActivity(goodsDetailsBean: GoodsDetailsBean) {
        // Builds the detail request from the page's restaurant, shipping type, cart id and sn and
        // from the goods' ids and trace. It takes the trace id from the restaurant detail rather
        // than from the page model, and passes the mini cart snapshot along.
        val goodsDetailPageModel = GoodsDetailPageModel.Builder().apply {
            setModel(0)
            setRequestModel(
                GoodsDetailRequestModel.Builder().apply {
                    setSn(getSn())
                    setRestaurantId(pageModel?.restInfoData?.restaurantId)
                    setGoodsId(goodsDetailsBean.goodsId)
                    setGoodsIdentity(goodsDetailsBean.goodsIdentityType)
                    setShippingType(getShippingType())
                    setGTraceId(goodsDetailsBean.getgTraceId())
                    setRTraceId(pageModel?.restInfoData?.rTraceId)
                    setCartId(getCartId())
                }.build()
            )
            setUiModel(
                GoodsDetailUIModel.Builder().apply {
                    setGoodsName(goodsDetailsBean.name)
                    setGoodsPhotoUrl(goodsDetailsBean.photo)
                    setCouldSubmitOrder(pageModel?.restInfoData?.couldCommitOrder(getShippingType()))
                    setDisableOrderPromptText(pageModel?.restInfoData?.getCommitOrderToast(getShippingType()))
                }.build()
            )
            setShopCartData(getMiniCardData())
        }.build()
        GoodsDetailV2Activity.startGoodsDetailActivity(this@MarketLandingActivity, goodsDetailPageModel)
    }

    private fun startGoodsAttrActivity(goodsDetailsBean: GoodsDetailsBean, location: IntArray?) {
        // The attribute picker reports back through attributeFinishCallBack, which receives the
        // tapped location for the add animation.
        val attrPageModel = GoodsAttributePageModel.buildNormalModel {
            setRequestModel(
                GoodsDetailRequestModel.Builder().apply {
                    setShippingType(getShippingType())
                    setRTraceId(pageModel?.rTraceId)
                    setGTraceId(goodsDetailsBean.getgTraceId())
                    setRestaurantId(pageModel?.restInfoData?.restaurantId)
                    setCartId(getCartId())
                    setSn(getSn())
                    setGoodsIdentity(goodsDetailsBean.goodsIdentityType)
                    setGoodsId(goodsDetailsBean.goodsId)
                }.build()
            )

            setUiModel(
                GoodsAttributeUIModel.build {
                    setGoodsPhotoUrl(goodsDetailsBean.photo)
                    setGoodsName(goodsDetailsBean.name)
                    setGoodsPrice(goodsDetailsBean.price)
                    setGoodsPriceColor(goodsDetailsBean.priceColor)
                    setGoodsVipPrice(goodsDetailsBean.vipPriceTagInfo)
                    setGoodsDashPrice(goodsDetailsBean.dashPrice)
                    setCouldCommitOrder(pageModel?.restInfoData?.couldCommitOrder(getShippingType()))
                    setDisplayCouldCommitOrderMessage(pageModel?.restInfoData?.getCommitOrderToast(getShippingType()))
                    setLocation(location)
                }
            )
            setGoodsDetail(goodsDetailsBean)
        }
        GoodsAttributesRoute.instance.startGoodsAttributesActivity(this@MarketLandingActivity, supportFragmentManager, attrPageModel) { data -> attributeFinishCallBack(data, location) }
    }

    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        // Only SHOP_CART_ADD_SUCCESS with a non-empty location animates; other result codes or a
        // missing result are ignored.
        if (data?.resultCode != null) {
            when (data.resultCode) {
                GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS -> {
                    if (location != null && location.isNotEmpty()) {
                        addGoodsAnimation(location)
                    }
                }
            }
        }
    }

    private fun addGoodsAnimation(location: IntArray?) {
        getMiniShopCartView().addGoodAnim(location)
    }

    private fun isUserLogin(): Boolean {
        // Starts the login flow as a side effect when the user is logged out, so callers only need
        // to return on false.
        return if (UserInfoHolder.getmInstance().isLogin) true else {
            FTLoginUnifyManager.getInstance().startLogin(this@MarketLandingActivity)
            false
        }
    }

    /**
     * Created on first use, which comes from the mini cart's buy-member action.
     */
    private val buyMemberDelegate: BuyMemberDelegate by lazy {
        BuyMemberDelegate(ActivitySubmitWindowDelegate(this))
    }


    /**
     * Created with the activity during construction and handed to the mini cart view in initView.
     */
    private val submitOrderDelegateCompat = SubmitOrderDelegateCompat(ActivitySubmitWindowDelegate(this))

    private fun getMiniShopCartView(): MiniShopCartView {
        return viewBinding.landingContentView.marketMiniShopCart
    }

    inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String?) {
            // Ignores cart broadcasts for other restaurants. A matching one has the presenter
            // recount the adapter's goods.
            if (restaurantId != getRestId()) return
            updateGoodsByMiniShopCartBean(bean)
        }
    }

    /**
     * A wrapper with no cart bean is ignored.
     */
    private fun updateGoodsByMiniShopCartBean(wrapper: MiniShopCartBeanWrapper) = wrapper.miniShopCartBean.let {
        if (it != null) {
            supportPresenter.updateAddCount(it, goodsAdapter?.data)
        }
    }
    override fun notifyAdapterDataSetChanged() {
        goodsAdapter?.notifyDataSetChanged()
    }

    private val restaurantLoginObserver = RestaurantLoginObserverImpl()

    inner class ItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets 20dp of space below it and no other offset.
            outRect.bottom = dp2px(20)
        }
    }

    private fun getMiniShopCartDialogFragmentLayoutId() = R.id.shop_cart_container_layout

    /**
     * Held in a field because the same instance must be passed to unregister in onDestroy.
     */
    private var shopCartObserver = ShopCartObserverImpl()

    private fun registerObserver() {
        ShopCartSubscription.getInstance().apply {
            registerShopCartObserver(shopCartObserver)
        }
        LoginSubscription.getInstance().registerLoginObserver(restaurantLoginObserver)
    }

    /**
     * Removes both observers added in registerObserver, so the subscriptions stop calling back
     * into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShopCartSubscription.getInstance().apply {
            unregisterShopObserver(shopCartObserver)

        }
        LoginSubscription.getInstance().unregisterLoginObserver(restaurantLoginObserver)
    }
}
