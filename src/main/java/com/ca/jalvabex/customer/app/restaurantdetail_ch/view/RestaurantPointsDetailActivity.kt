/*
 * Runs a restaurant's points-redemption page: a collapsing header shows the point balance, one
 * list shows redeemable goods followed by redeemable coupons, and a mini shop cart sits at the
 * bottom. Start parameters arrive as a parcelable page model in the intent. initView sets up the
 * title bar, skeleton, list, app bar, cart view and observers, and initData asks the presenter for
 * the points detail and the mini cart. The presenter replies through the View contract:
 * showDetailContent or showErrorLayout for the page, and updateMiniShopCart for the cart.
 * changeTabFlag keeps the switch-bar tabs and the list's scroll position in step, and login and
 * cart events trigger reloads until onDestroy unregisters the observers.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import com.google.android.material.appbar.AppBarLayout
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsRedeemTitleType
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsRedeemTitleViewModel
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsSwitchBarClickListener
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsTitleBarClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.getAddOrReduceGioModule
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.p_restaurant.common.dialog.RestaurantDetailPointsExplainDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodDelegate
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.SmoothLinearLayoutManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsDetailRedeemGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantPointsRedeemCouponAdapter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantPointsRedeemGoodsAdapter
import com.ca.jalvabex.customer.databinding.RestaurantPointsDetailActivityLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import kotlin.math.abs

/** Returns `true` if this view is fully collapsed */
val AppBarLayout.isCollapsed: Boolean
    get() = (Math.abs(top) >= totalScrollRange)

/** Returns `true` if this view is fully expanded */
val AppBarLayout.isExpanded: Boolean
    get() = (top == 0)

/**
 * The presenter comes from createFactory and is reached through getSupportPresenter; this activity
 * passes itself as both context and lifecycle owner.
 */
class RestaurantPointsDetailActivity :
    KTXSupportBaseActivity<RestaurantPointsDetailActivityLayoutBinding, RestaurantPointsDetailPresenter>(),
    RestaurantPointsDetailContract.View {
    // Joins the goods adapter and the coupon adapter into a single list. Goods rows come first, so
    // the coupon section starts at the goods adapter's item count.
    private var concatAdapter: ConcatAdapter? = null

    // Set in initSubmitOrderDelegate, which runs from initData; initShopCartView passes along
    // whatever this holds at the moment initView calls it.
    private var miniShopCartDelegate: MiniShopCartDelegate? = null

    // Placeholder shown from initSkeletonView until showDetailContent or showErrorLayout hides it.
    private var skeletonScreenView: SkeletonScreen? = null

    // Start parameters read from the intent extra under KEY_RESTAURANT_POINTS_DATA. It may be
    // null, so its fields are read null-safely, and shipping type falls back to 1 wherever it is
    // turned into a number.
    private val pageModel by IntentParcelableProperty<RestaurantPointsDetailPageModel>(KEY_RESTAURANT_POINTS_DATA)

    // Submit-order helper handed to the mini cart view in initShopCartView.
    private val submitOrderDelegateCompat =
        SubmitOrderDelegateCompat(ActivitySubmitWindowDelegate(this))

    // Built on first use, which is when the cart view asks for member-center data.
    private val buyMemberDelegate by lazy { BuyMemberDelegate(ActivitySubmitWindowDelegate(this)) }

    // Registered in registerObserver and unregistered in onDestroy; reacts only to carts of this
    // page's restaurant.
    private val shopCartObserver = ShopCartObserverImpl()

    // Registered with the login subscription in registerObserver and removed in onDestroy.
    private val restaurantLoginObserver = RestaurantLoginObserverImpl()

    private val addOrReduceGoodDelegate by lazy { AddOrReduceGoodDelegate(this) }

    private val restaurantPointsRedeemGoodsAdapter: RestaurantPointsRedeemGoodsAdapter by lazy {
        // Whether goods can go to an order comes from the page model's couldCommit, where null
        // counts as false. Taps on goods rows go to OnGoodsViewClickListenerImpl.
        RestaurantPointsRedeemGoodsAdapter(pageModel?.couldCommit == true).apply {
            setOnGoodsViewClickListener(OnGoodsViewClickListenerImpl())
        }
    }

    private val restaurantPointsCouponAdapter: RestaurantPointsRedeemCouponAdapter by lazy {
        RestaurantPointsRedeemCouponAdapter()
    }

    /**
     * 是否切换优惠券GOODS 类型的标识
     */
    private var changeTabFlag = true

    /**
     * 错误页隐藏了购物车按钮时为 true，内容重新展示时据此恢复
     */
    private var shopCartHiddenByError = false

    override fun createViewBinding(): RestaurantPointsDetailActivityLayoutBinding {
        return RestaurantPointsDetailActivityLayoutBinding.inflate(getInflater(this))
    }

    // Factory the base activity uses to create the presenter.
    override fun createFactory(): IPresenter.Factory<RestaurantPointsDetailPresenter> {
        return IPresenter.Factory { RestaurantPointsDetailPresenter() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    // registerObserver runs last, after the views that its callbacks update have been set up.
    override fun initView(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        initTitleBarView()
        initSkeletonView()
        initRecyclerView()
        initAppbarLayout()
        initShopCartView()
        registerObserver()
    }

    private fun initRecyclerView() {
        // 创建一个 ConcatAdapter 采用组合的方式
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            restaurantPointsRedeemGoodsAdapter,
            restaurantPointsCouponAdapter
        )
        // Because setIsolateViewTypes(false) is used above, the view types that the list reports
        // are the child adapters' own types, which RedeemItemDecoration compares against 0.
        mViewBinding.pointsExchangeList.apply {
            (itemAnimator as SimpleItemAnimator).apply {
                // Change animations are off, so rows that are refreshed in place, such as goods
                // counts updated from the cart, are rebound without a cross-fade.
                supportsChangeAnimations = false
            }
            addItemDecoration(RedeemItemDecoration())
            layoutManager = SmoothLinearLayoutManager(context)
            adapter = concatAdapter
            // When scrolling stops, the tab indicator follows the first visible row, but only for
            // scrolls that a tab tap did not start. A tab tap sets changeTabFlag, and every idle
            // state clears it, so the next user scroll updates the tab again; because the flag
            // starts out true, the first idle after opening is skipped as well.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                if (!changeTabFlag) {
                                    val firstVisibleItemPosition =
                                        layoutManager.findFirstVisibleItemPosition()
                                    changeDiscountTitleIndicator(firstVisibleItemPosition)
                                }
                            }
                            changeTabFlag = false
                        }
                    }
                }
            })
        }
    }

    /**
     * 切换滑动后，需要改变Title Tab 的状态
     */
    private fun changeDiscountTitleIndicator(position: Int) {
        // Positions at or past the goods count belong to the coupon adapter. For example, with 5
        // goods rows, position 5 selects the coupon tab and position 4 selects the goods tab.
        if (position >= restaurantPointsRedeemGoodsAdapter.itemCount) {
            viewBinding.pointsExchangeSwitchBar.smoothTitleToDiscountType(RestaurantPointsRedeemTitleType.COUPON)
        } else {
            viewBinding.pointsExchangeSwitchBar.smoothTitleToDiscountType(RestaurantPointsRedeemTitleType.GOODS)
        }
    }

    // Requests member-center data with the given source type (empty if null), the restaurant id
    // (empty if absent) and the current shipping type as text.
    private fun getMemberCenterData(typeFrom: String?) {
        val restaurantId = pageModel?.restaurantId ?: ""
        buyMemberDelegate.requestMemberCenterData(
            typeFrom.orEmpty(),
            restaurantId,
            getSelectedShippingType().toString()
        )
    }

    private fun initShopCartView() {
        // Positional callbacks for the cart card: the first finishes this page, the second loads
        // member-center data for the given source, and the fourth reloads the points detail with
        // the current shipping type; the third and fifth do nothing.
        viewBinding.shopCartCard.initMiniShopCartView(
            ActivitySubmitWindowDelegate(this),
            miniShopCartDelegate,
            R.id.shop_cart_container_layout,
            {
                finish()
            },
            {
                getMemberCenterData(it)
            },
            {

            },
            {
                resetRestaurantPage(getSelectedShippingType())
            }, {

            }, submitOrderDelegate = submitOrderDelegateCompat
        )
    }

    // Opens the mini cart panel in the cart container. Reduce taps on goods with attributes use
    // it.
    private fun displayMiniShopCartDialog() {
        val modelView = viewBinding.shopCartCard
        modelView.displayMiniShopCartFragment(
            R.id.shop_cart_container_layout,
            null
        )
    }

    // The skeleton is shown right away and stays until content or the error page replaces it.
    private fun initSkeletonView() {
        this.skeletonScreenView = Skeleton.bind(mViewBinding.skeletonView)
            .load(R.layout.restaurant_points_detail_skeleton_view)
            .show()
    }

    private fun hideSkeletonView() {
        this.skeletonScreenView?.hide()
    }

    // Builds the goods detail page from the tapped goods plus the page model. Shipping type falls
    // back to 1. The shown prices come from getOrderPrice and getDisplayDashPrice, whereas the
    // attribute dialog in getGoodsAttributeUIModel uses the raw price and dashPrice fields.
    private fun startGoodsDetailPage(
        data: GoodsDetailsBean,
    ) {
        val goodsDetailPageModel = GoodsDetailPageModel.Builder()
        val requestModel = GoodsDetailRequestModel.Builder()
        requestModel.setShippingType(pageModel?.shippingType?.toInt() ?: 1)
        requestModel.setRTraceId(pageModel?.rTraceId)
        requestModel.setGTraceId(data.gTraceId)
        requestModel.setRestaurantId(pageModel?.restaurantId)
        requestModel.setCartId(pageModel?.cartId)
        requestModel.setSn(pageModel?.sn)
        requestModel.setGoodsIdentity(data.goodsIdentityType)
        requestModel.setGoodsId(data.goodsId)
        requestModel.setGeneralKey(data.generalKey)
        goodsDetailPageModel.setRequestModel(requestModel.build())
        val uiModelBuilder = GoodsDetailUIModel.Builder()
        uiModelBuilder.setCouldSubmitOrder(pageModel?.couldCommit)
        uiModelBuilder.setGoodsPhotoUrl(data.photo)
        uiModelBuilder.setGoodsName(data.name)
        uiModelBuilder.setGoodsPrice(data.getOrderPrice())
        uiModelBuilder.setGoodsPriceColor(data.priceColor)
        uiModelBuilder.setGoodsVipPrice(data.vipPriceTagInfo)
        uiModelBuilder.setVipExplainInfo(data.vipLimit)
        uiModelBuilder.setGoodsDashPrice(data.getDisplayDashPrice())
        uiModelBuilder.setShowEstimated(data.isShowEstimated)
        uiModelBuilder.setEstimatedPrice(data.estimatedPrice)
        uiModelBuilder.setGoodsDesc(data.goodsDesc)
        uiModelBuilder.setCurrency(data.currency)
        uiModelBuilder.setGoodsTags(data.goodsTags)
        uiModelBuilder.setPriceTitle(data.priceTitle)
        goodsDetailPageModel.setUiModel(uiModelBuilder.build())
        val model = goodsDetailPageModel.build()
        model.model = 0

        model.startGoodsDetailActivity(this, null)
    }

    // Builds the add or reduce request for one goods. isAddGood true marks an add, false marks a
    // reduce, and null leaves the type at the builder's default, which is what the
    // attribute-dialog path passes. A null, empty or blank couponId is not set.
    private fun getAddOrReduceGoodModule(
        goodBean: GoodsDetailsBean,
        isAddGood: Boolean? = null,
        couponId: String? = null,
    ): AddOrReduceGoodModule {
        val requestBuilder = createShopCartRequestBuilder(goodBean)
        if (null != isAddGood) {
            if (isAddGood) {
                requestBuilder.setAddType()
            } else {
                requestBuilder.setReduceType()
            }
        }
        if (couponId.isNotNullOrEmptyOrBlank()) {
            requestBuilder.setCouponId(couponId)
        }
        val addOrReduceGoodModule = AddOrReduceGoodModule.Builder()
        addOrReduceGoodModule.setRequest(requestBuilder.build())
        addOrReduceGoodModule.setGeneralKey(goodBean.generalKey)
        addOrReduceGoodModule.setGioModule(goodBean.getAddOrReduceGioModule())
        return addOrReduceGoodModule.build()
    }

    // Cart id, shipping type (1 when absent) and restaurant trace id come from the page model.
    // Goods id, identity type, goods trace id and restaurant id come from the goods itself, not
    // from the page model.
    private fun createShopCartRequestBuilder(data: GoodsDetailsBean): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val requestBuilder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        requestBuilder.setCartId(pageModel?.cartId)
        requestBuilder.setGoodsIdentityType(data.goodsIdentityType)
        requestBuilder.setSkuId(data.goodsId)
        requestBuilder.setShippingType(pageModel?.shippingType?.toInt() ?: 1)
        requestBuilder.setRTraceId(pageModel?.rTraceId)
        requestBuilder.setGTraceId(data.gTraceId)
        requestBuilder.setRestaurantId(data.restaurantId)
        return requestBuilder
    }

    // Location is the tap position on screen; it is passed to the attribute dialog, which later
    // hands it back for the add animation.
    private fun getGoodsAttributeUIModel(
        goodData: GoodsDetailsBean,
        location: IntArray?,
    ): GoodsAttributeUIModel = GoodsAttributeUIModel.build {
        setGoodsPhotoUrl(goodData.photo)
        setGoodsName(goodData.name)
        setGoodsPrice(goodData.price)
        setGoodsPriceColor(goodData.priceColor)
        setGoodsVipPrice(goodData.vipPriceTagInfo)
        setGoodsDashPrice(goodData.dashPrice)
        setCouldCommitOrder(pageModel?.couldCommit)
        setLocation(location)
    }

    /**
     * 加菜的动画
     */
    private fun addGoodsAnimation(location: IntArray?) {
        mViewBinding.shopCartCard.addGoodAnim(location)
    }

    /**
     * 附加价格属性完成的回调
     */
    private fun attributeFinishCallBack(
        data: GoodAttributesCallBackModel?,
        location: IntArray?,
    ) {
        if (null != data) {
            val resultCode = data.resultCode
            if (resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS && null != location && location.isNotEmpty()) {
                addGoodsAnimation(location)
            }
        }
    }


    // Creates the cart delegate first, then requests the points detail and the mini cart for the
    // page's shipping type, which is 1 when absent. This first cart request passes false, while a
    // cart-change event passes true.
    override fun initData(savedInstanceState: Bundle?) {
        initSubmitOrderDelegate()
        getSupportPresenter().queryRestaurantPointsDetail(
            pageModel?.restaurantId,
            pageModel?.shippingType,
            pageModel?.cartId
        )
        getSupportPresenter().requestMiniShopCart(
            getShopCartRequest(pageModel?.shippingType?.toInt() ?: 1),
            false
        )
    }

    // Both subscriptions hold these inner observers until onDestroy removes them.
    private fun registerObserver() {
        LoginSubscription.getInstance().registerLoginObserver(restaurantLoginObserver)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    private fun initSubmitOrderDelegate() {
        this.miniShopCartDelegate = MiniShopCartDelegate(ActivitySubmitWindowDelegate(this))
    }

    // The title bar is 44dp plus the status bar height, with top padding equal to the status bar
    // height, so its content sits below the status bar. For example, a 72px status bar and 132px
    // for 44dp give a 204px bar with 72px of top padding.
    private fun initTitleBarView() {
        val mViewBinding = this.mViewBinding
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(44) + statusBarHeight)
        mViewBinding.titleBarPointsView.setPadding(
            mViewBinding.titleBarPointsView.paddingLeft,
            statusBarHeight,
            mViewBinding.titleBarPointsView.paddingRight,
            mViewBinding.titleBarPointsView.paddingBottom
        )
        mViewBinding.titleBarPointsView.layoutParams = layoutParams
        // The rule text appears only when the page model has rule dialog info; otherwise null is
        // passed.
        mViewBinding.titleBarPointsView.setRuleText(if (pageModel?.ruleDialogInfo == null) null else getString(R.string.voucher_rule))
        mViewBinding.titleBarPointsView.setClickListener(object : RestaurantPointsTitleBarClickListener {
            override fun onBack() {
                finish()
            }

            // Opens the explanation dialog only when rule info exists, matching whether the rule
            // text was set.
            override fun onRuleClick() {
                pageModel?.ruleDialogInfo?.let {
                    RestaurantDetailPointsExplainDialog(
                        this@RestaurantPointsDetailActivity, it
                    ).showDialog()
                }
            }

        })
    }

    private fun initAppbarLayout() {
        // Maps the header's scroll offset to the title bar state: 1 at offset 0 (fully expanded),
        // 0 once the offset passes 130dp, and in between 1 minus the percent that ColorUtils
        // computes over a 130dp range. A negative percent leaves the state unchanged.
        mViewBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                if (verticalOffset == 0) {
                    mViewBinding.titleBarPointsView.setChangingStats(1f)
                    return
                }
                if (abs(verticalOffset) > dp2px(130f)) {
                    mViewBinding.titleBarPointsView.setChangingStats(0f)
                    return
                }
                // 计算toolbar颜色变化以及颜色变化的范围
                val titleBarPercent = ColorUtils.getAppbarLayoutOffsetPercent(
                    mViewBinding.appBarLayout,
                    verticalOffset,
                    dp2px(130)
                )
                if (titleBarPercent < 0) return
                mViewBinding.titleBarPointsView.setChangingStats(1 - titleBarPercent)
            }
        })
    }

    // Sets the header's minimum height to the measured title bar height, plus the switch bar
    // height when that bar is visible, so the header keeps at least that much height while
    // collapsing; for example 204px plus 120px gives 324px. It then expands the app bar again.
    private fun updateAppbarHeight() {
        val titleHeight = mViewBinding.titleBarPointsView.measuredHeight
        val switchBarHeight = mViewBinding.pointsExchangeSwitchBar.measuredHeight
        var totalHeight =  titleHeight
        if (mViewBinding.pointsExchangeSwitchBar.visibility == View.VISIBLE) {
            totalHeight += switchBarHeight
        }
        viewBinding.llPointsTopView.minimumHeight = totalHeight
        mViewBinding.appBarLayout.setExpanded(true)
    }

    // Called on every successful load, so the tabs and their click listener are replaced each
    // time.
    private fun initSwitchBar(tabList: List<RestaurantPointsRedeemTitleViewModel>) {
        viewBinding.pointsExchangeSwitchBar.apply {
            updateViewWithData(tabList)
            setRestaurantSwitchBarClickListener(object : RestaurantPointsSwitchBarClickListener {
                override fun onSwitchBarClick(position: Int, type: RestaurantPointsRedeemTitleType) {
                    // Marks the scroll that follows as tab-driven, so the idle handler in
                    // initRecyclerView does not move the indicator back.
                    changeTabFlag = true
                    // 只有切换到优惠券时才需要收起AppBarLayout
                    if (type == RestaurantPointsRedeemTitleType.COUPON) {
                        // If the header is still open, it is collapsed first, and the scroll is
                        // posted on the switch bar 200ms later. Goods taps, and coupon taps with
                        // the header already collapsed, scroll straight away.
                        if (!viewBinding.appBarLayout.isCollapsed) {
                            // 先收起AppBarLayout 再滑动数据
                            viewBinding.appBarLayout.setExpanded(false)
                            this@apply.postDelayed({
                                smoothToPositionByDiscountType(type)
                            }, 200)
                            return
                        }
                    }
                    // 直接滚动到对应类型的位置
                    smoothToPositionByDiscountType(type)
                }
            })
        }
    }

    // Goods scroll to position 0; every other type scrolls to the goods item count, which is the
    // first coupon row.
    private fun smoothToPositionByDiscountType(type: RestaurantPointsRedeemTitleType) {
        var position = 0
        when (type) {
            RestaurantPointsRedeemTitleType.GOODS -> {
                position = 0
            }
            else -> {
                position = restaurantPointsRedeemGoodsAdapter.itemCount
            }
        }
        mViewBinding.pointsExchangeList.smoothScrollToPosition(position)
    }

    // Swaps the error page for the content, brings the cart back only if the error page had hidden
    // it, refreshes tabs, score and header, fills both adapters and finally hides the skeleton.
    override fun showDetailContent(detailInfo: RestaurantPointsDetailRedeemGoodsBean) {
        // After the error stub has been inflated, visibility set on the stub is passed on to the
        // inflated page.
        viewBinding.serverErrorLayout.visibility = View.GONE
        viewBinding.contentPage.visibility = View.VISIBLE
        if (shopCartHiddenByError) {
            shopCartHiddenByError = false
            viewBinding.shopCartCard.visibility = View.VISIBLE
        }
        initSwitchBar(detailInfo.getPointsRedeemTabList(this))
        viewBinding.titleBarPointsView.updateViewWithData(
            detailInfo.pointsDetailInfo?.scoreOverview?.currentScore?.toString()
        )
        viewBinding.customContentTopView.apply {
            updateViewWithData(detailInfo.pointsDetailInfo)
            // Posted so that the heights are read after the header has been laid out with the new
            // data.
            post {
                updateAppbarHeight()
            }
        }
        restaurantPointsRedeemGoodsAdapter.setNewData(detailInfo.goodsUIModelList)
        restaurantPointsCouponAdapter.setNewData(detailInfo.couponUIModelList)
        hideSkeletonView()
    }

    override fun showErrorLayout() {
        hideSkeletonView()
        // The cart flag is set only when the cart was showing, so showDetailContent restores
        // exactly what was hidden. A cart that never appeared stays hidden until
        // updateMiniShopCart shows it.
        mViewBinding.apply {
            titleBarPointsView.setEmptyPageStatus()
            contentPage.visibility = View.GONE
            initServerErrorPageView()
            serverErrorLayout.visibility = View.VISIBLE
            // 这里隐藏一下购物车的按钮
            if (shopCartCard.visibility == View.VISIBLE) shopCartHiddenByError = true
            shopCartCard.visibility = View.GONE
        }
    }

    // serverErrorLayout is a view stub. It still has a parent only before its first inflation, so
    // the page is inflated and given its reload listener once, and later calls do nothing.
    private fun initServerErrorPageView() {
        mViewBinding.serverErrorLayout.let {
            if (it.parent != null) {
                (it.inflate() as? RestaurantServerErrorPage)?.apply {
                    setOnReloadListener {
                        // Reload sends the original query again, using the page model's shipping
                        // type string.
                        getSupportPresenter().queryRestaurantPointsDetail(
                            pageModel?.restaurantId,
                            pageModel?.shippingType,
                            pageModel?.cartId
                        )
                    }
                }
            }
        }
    }

    // Shipping type is sent as text, and the page model's sn goes in as the bulk delivery sn.
    override fun getShopCartRequest(shippingType: Int): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
        return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
            .setRestaurantId(pageModel?.restaurantId)
            .setShippingType(shippingType.toString())
            .setBulkDeliverySn(pageModel?.sn)
            .setRTraceId(pageModel?.rTraceId)
            .setCartId(pageModel?.cartId)
            .build()
    }

    override fun getSelectedShippingType(): Int {
        return pageModel?.shippingType?.toInt() ?: 1
    }

    // The page model's restaurant trace id is sent as the trace id for the clear request.
    override fun getClearShopCartRequest(): QueryClearShopCartUseCase.ClearShopCartRequest {
        return QueryClearShopCartUseCase.ClearShopCartRequest.Builder()
            .setTraceId(pageModel?.rTraceId)
            .setCartId(pageModel?.cartId)
            .build()
    }

    // The cart card is refreshed and made visible even when the wrapper is null. Goods counts in
    // the list are synced only when a wrapper is present.
    override fun updateMiniShopCart(data: MiniShopCartBeanWrapper?) {
        initMiniCardData(data?.miniShopCartBean)
        data?.run {
            restaurantPointsRedeemGoodsAdapter.updateGoodsListByShopCart(this)
        }
    }

    private fun initMiniCardData(miniShopCartData: MiniShopCartBean?) {
        val miniCardModel = createMiniCardModel(miniShopCartData)
        viewBinding.shopCartCard.updateMiniShopCartView(
            R.id.shop_cart_container_layout,
            miniCardModel
        )
        // Makes the card visible on every update, including one that had no cart data.
        viewBinding.shopCartCard.visibility = View.VISIBLE
    }

    private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
        val miniCardModelBuilder = MiniShopCartPageModel.Builder()
        miniCardModelBuilder.setRTraceId(pageModel?.rTraceId)
        miniCardModelBuilder.setRestaurantId(pageModel?.restaurantId)
        miniCardModelBuilder.setRestaurantSn(pageModel?.sn)
        // Uses the same shipping type as the requests (1 when absent), so the card and the list
        // describe the same cart.
        miniCardModelBuilder.setShippingType(getSelectedShippingType())
        miniCardModelBuilder.setCartId(pageModel?.cartId)
        // 支持提交订单的标识
        miniCardModelBuilder.setCouldSubmitOrder(pageModel?.couldCommit)
        miniCardModelBuilder.setMiniShopCartData(miniShopCartData)
        return miniCardModelBuilder.build()
    }

    // Reloads only the points detail, with the given shipping type; the mini cart is not requested
    // again here.
    override fun resetRestaurantPage(shippingType: Int) {
        getSupportPresenter().queryRestaurantPointsDetail(
            pageModel?.restaurantId,
            shippingType.toString(),
            pageModel?.cartId
        )
    }

    // Unregisters both observers so the subscriptions stop calling into this activity after it is
    // gone.
    override fun onDestroy() {
        super.onDestroy()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        LoginSubscription.getInstance().unregisterLoginObserver(restaurantLoginObserver)
    }

    override fun showToast(message: String?) {
    }

    override fun showNormalErrorDialog(title: String?, errorMessage: String?) {
    }

    override fun showRestaurantDisableDialog(errorMessage: String?) {
    }

    override fun showBulkErrorStatusDialog(errorMessage: String?, code: Int) {
    }

    override fun getPageLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getPageContext(): Context {
        return this
    }

    override fun showMiniShopCartError(alertMessage: MiniShopCartBean.AlertMessage?) {
    }

    override fun showActivityLoading() {
    }

    override fun dismissActivityLoading() {

    }

    companion object {
        const val KEY_RESTAURANT_POINTS_DATA = "key_restaurant_points_data"
        /**
         * Does nothing when context is null. A null pageModel still starts the page, which then
         * works from its fallbacks.
         */
        fun start(context: Context?, pageModel: RestaurantPointsDetailPageModel?) {
            context?.let {
                context.startActivity(
                    Intent(context, RestaurantPointsDetailActivity::class.java).createIntent(
                        KEY_RESTAURANT_POINTS_DATA to pageModel
                    )
                )
            }
        }
    }

    // Both login and logout reload the points detail with the current shipping type.
    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(loginInfo: MutableMap<String, String>?) {
            resetRestaurantPage(getSelectedShippingType())
        }

        override fun onLoginOut() {
            resetRestaurantPage(getSelectedShippingType())
        }
    }

    private inner class ShopCartObserverImpl : ShopCartObserver {
        /**
         * Syncs goods counts from another screen's cart change, only for this restaurant; the cart
         * card is not updated here.
         */
        override fun onUpdate(bean: MiniShopCartBeanWrapper?, restaurantId: String?) {
            // 只处理当前餐厅的购物车变化
            if (restaurantId == pageModel?.restaurantId) {
                bean?.run {
                    restaurantPointsRedeemGoodsAdapter.updateGoodsListByShopCart(this)
                }
            }
        }

        override fun onUpdateShareDelivery(error: Int, restaurantId: String?) {

        }

        /**
         * A cart re-request for this restaurant fetches the mini cart again, passing true instead
         * of the false used by initData.
         */
        override fun onAfreshRequestMiniShopCart(cartId: String?, restaurantId: String?) {
            // 只处理当前餐厅的购物车变化
            if (restaurantId == pageModel?.restaurantId) {
                getSupportPresenter().requestMiniShopCart(
                    getShopCartRequest(pageModel?.shippingType?.toInt() ?: 1),
                    true
                )
            }
        }
    }

    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?,
        ) {
            // 进入商品详情页面
            data?.run {
                // 打开商品详情页面
                startGoodsDetailPage(this)
            }
        }

        /**
         * Goods with attributes open the attribute dialog with a type-less request, and the
         * animation runs only when the dialog reports a successful add. Plain goods are added
         * directly, and the animation runs from the delegate's success callback.
         */
        override fun onGoodsAddClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?,
        ) {
            data?.run {
                if (isHasGoodsAttribute) {
                    addOrReduceGoodDelegate.onGoodAttributesClick(
                        this@RestaurantPointsDetailActivity,
                        supportFragmentManager,
                        getAddOrReduceGoodModule(data),
                        getGoodsAttributeUIModel(data, location),
                        data
                    ) {
                        attributeFinishCallBack(it, location)
                    }
                } else {
                    addOrReduceGoodDelegate.onGoodAddClick(
                        this@RestaurantPointsDetailActivity,
                        getAddOrReduceGoodModule(data, true),
                        {
                            addGoodsAnimation(location)
                        }
                    )
                }
            }
        }

        /**
         * Goods with attributes open the mini cart panel instead of reducing directly; plain goods
         * send a reduce request.
         */
        override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
            data?.run {
                if (isHasGoodsAttribute) {
                    displayMiniShopCartDialog()
                } else {
                    addOrReduceGoodDelegate.onGoodReduceClick(
                        this@RestaurantPointsDetailActivity,
                        getAddOrReduceGoodModule(data, false)
                    )
                }
            }
        }

        override fun onGoodsAttributesClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?,
        ) {
            data?.run {
                addOrReduceGoodDelegate.onGoodAttributesClick(
                    this@RestaurantPointsDetailActivity,
                    supportFragmentManager,
                    getAddOrReduceGoodModule(data),
                    getGoodsAttributeUIModel(data, location),
                    data
                ) {
                    attributeFinishCallBack(it, location)
                }
            }
        }

        override fun onProductCouponClick(
            view: View?,
            productCouponData: ProductCouponBean?,
            position: Int,
            location: IntArray?,
        ) {

        }

        override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {

        }

        override fun onNoOnSaleExpandItemClick(
            view: View?,
            data: MutableList<GoodsListViewTypeBean>?,
            position: Int,
            // 这个状态为目前的点击状态值
            isExpand: Boolean,
        ) {

        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {

        }
    }

    // Gives rows of view type 0 a 14dp top gap and all other rows 8dp, and adds 100dp below the
    // last row. For example, with 5 goods and 3 coupons, position 7 gets the 100dp bottom gap.
    inner class RedeemItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val adapter = parent.adapter
            val itemPosition = parent.getChildAdapterPosition(view)
            // -1 stands for a missing adapter, and no offsets are set in that case.
            val itemViewType = adapter?.getItemViewType(itemPosition) ?: -1
            // 没有有效的类型时不设置间距
            if (itemViewType == -1) return
            if (itemPosition + 1 >= adapter!!.itemCount) {
                outRect.bottom = dp2px(100)
            }
            if (itemViewType == 0) {
                outRect.top = dp2px(14)
            } else {
                outRect.top = dp2px(8)
            }
        }

    }
}
