/*
 * Shows the goods of one restaurant promotion in a two-column grid, with a banner on top and a
 * mini shop cart below. `startActivity` stores a page model in the intent, and the activity reads
 * it back lazily. `initView` sets up the list, the cart view and the flow observers, and
 * `initData` asks the goods view model for the list. Loading shows a skeleton, and the result then
 * goes through `onLoadGoodsListComplete`, which fills the adapter and shows the mini cart. Goods
 * clicks are logged and passed to one shop-cart view model, whose cart updates rebuild the list
 * with fresh counts.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.mvvm.state.UIState
import ca.jalvabex.common.base.mvvm.view.KTXSupportMVVMActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.copy
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.viewmodel.GoodsActivityDetailPageEventState
import com.ca.jalvabex.customer.app.restaurantdetail.viewmodel.RestaurantGoodsActivityDetailShopCartViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.viewmodel.RestaurantGoodsActivityDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsActivityDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.checkCouldSubmitOrder
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.GoodsMultiTypeData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantGoodsActivityDifferAdapter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView
import com.ca.jalvabex.customer.databinding.RestaurantGoodsActivityDetailActivityLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantGoodsActivityEmptyLayoutBinding
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RestaurantGoodsActivityDetailActivity :
    KTXSupportMVVMActivity<RestaurantGoodsActivityDetailActivityLayoutBinding>() {

    /**
     * `PAGE_MODE_KEY` is used both to write the intent extra and to read `pageModel`, so both
     * sides must keep the same key.
     */
    companion object {
        const val PAGE_MODE_KEY = "pageMode"
        /**
         * The layout manager and the item decoration both use this span count, which keeps their
         * column math in step.
         */
        const val SPAN_COUNT = 2

        /**
         * Only the page model travels in the intent, so everything the screen needs must be inside
         * it.
         */
        fun startActivity(context: Context, pageModel: RestaurantGoodsActivityDetailPageModel) {
            val intent = Intent(context, RestaurantGoodsActivityDetailActivity::class.java)
                .createIntent(PAGE_MODE_KEY to pageModel)
            context.startActivity(intent)
        }
    }


    /**
     * This is null when the extra is missing, so most reads below fall back to defaults with `?.`
     * and `?:`.
     */
    private val pageModel: RestaurantGoodsActivityDetailPageModel? by IntentParcelableProperty(PAGE_MODE_KEY)
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    /**
     * The empty view is inflated once, on first use. It is set as the adapter's state view but
     * only shown when a load returns no goods. The same drawable serves as both the placeholder
     * and the error image for the banner.
     */
    private val emptyView: ConstraintLayout by lazy {
        RestaurantGoodsActivityEmptyLayoutBinding.inflate(getInflater(this)).apply {
            llBanner.ivBanner.loadThumbnail(
                pageModel?.activityImageUrl,
                placeHolder = R.drawable.common_icon_banner_place_big,
                error = R.drawable.common_icon_banner_place_big
            )
            btnEmptyButton.onNoDoubleClickListener {
                finishActivity()
            }
            // `-1` for both sizes means MATCH_PARENT, so the empty view fills the whole
            // RecyclerView.
            root.layoutParams = RecyclerView.LayoutParams(-1, -1)
        }.root
    }

    /**
     * When there is no page model, submitting orders defaults to allowed.
     */
    private val mGoodsListAdapter: RestaurantGoodsActivityDifferAdapter by lazy {
        val couldCommitOrder = pageModel?.couldCommitOrder ?: true
        RestaurantGoodsActivityDifferAdapter(couldCommitOrder).apply {
            setOnGoodsViewClickListener(object : OnGoodsViewClickListener {
                override fun onGoodsAddClick(
                    view: View?,
                    data: GoodsDetailsBean?,
                    position: Int,
                    location: IntArray?
                ) {
                    // The guard comes before the analytics call, so nothing is logged without both
                    // a page model and goods data.
                    if (pageModel == null || data == null) return
                    val positive = RestaurantGioEventTracker.goodsAddClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "10",
                        RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(data.isFanDealsGoods)
                    )
                    AnalyticsManager.growingIOServer.event(positive.eventMark, positive.jsonObject)
                    // The click is logged first and checked after, so a blocked add still records
                    // the event but leaves the cart unchanged.
                    if (!pageModel.checkCouldSubmitOrder()) return
                    // `ViewModelProvider` on the activity returns the same activity-scoped
                    // instance each time. All click handlers and `observerViewModel` therefore
                    // share one shop-cart view model. Its callback starts the fly-to-cart
                    // animation from the tapped location.
                    ViewModelProvider(this@RestaurantGoodsActivityDetailActivity).get(
                        RestaurantGoodsActivityDetailShopCartViewModel::class.java
                    ).addGoodsToShopCart(this@RestaurantGoodsActivityDetailActivity, pageModel!!, data) {
                        addGoodsAnimation(location)
                    }
                }

                override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
                    if (pageModel == null || data == null) return
                    val positive = RestaurantGioEventTracker.goodsAddClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "10",
                        RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(data.isFanDealsGoods)
                    )
                    AnalyticsManager.growingIOServer.event(positive.eventMark, positive.jsonObject)
                    // Reducing is blocked by the same order check as adding.
                    if (!pageModel.checkCouldSubmitOrder()) return
                    ViewModelProvider(this@RestaurantGoodsActivityDetailActivity).get(
                        RestaurantGoodsActivityDetailShopCartViewModel::class.java
                    ).reduceGoodsToShopCart(this@RestaurantGoodsActivityDetailActivity, pageModel!!, data)
                }

                override fun onGoodsAttributesClick(
                    view: View?,
                    data: GoodsDetailsBean?,
                    position: Int,
                    location: IntArray?
                ) {
                    // This spec-click report runs before the null guard, so it fires even when
                    // `pageModel` or `data` is null.
                    RestaurantGioEventTracker.reportRestGoodSpecClick(9)
                    if (pageModel == null || data == null) return
                    // The last argument is "1" here and "0" in the item-click handler, which keeps
                    // the two kinds of detail click apart in the logged event.
                    val positive = RestaurantGioEventTracker.goodsDetailsClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "10",
                        "1"
                    )
                    AnalyticsManager.growingIOServer.event(positive.eventMark, positive.jsonObject)
                    if (!pageModel.checkCouldSubmitOrder()) return
                    ViewModelProvider(this@RestaurantGoodsActivityDetailActivity)
                        .get(RestaurantGoodsActivityDetailShopCartViewModel::class.java)
                        .onGoodsAttributesClick(
                            this@RestaurantGoodsActivityDetailActivity,
                            this@RestaurantGoodsActivityDetailActivity,
                            supportFragmentManager,
                            pageModel!!,
                            data,
                            location
                        ) {
                            // The attributes screen reports back through
                            // `attributeFinishCallBack`, with the location of the original tap.
                            attributeFinishCallBack(it, location)
                        }
                }

                // This handler has no `checkCouldSubmitOrder` check, so opening goods details
                // works even when ordering is disabled.
                override fun onGoodsItemViewClick(view: View?, data: GoodsDetailsBean?, position: Int,
                                                  location: IntArray?) {
                    if (pageModel == null || data == null) return
                    val positive = RestaurantGioEventTracker.goodsDetailsClick(
                        data.restaurantId,
                        data.goodsId,
                        data.sourceType,
                        "10",
                        "0"
                    )
                    AnalyticsManager.growingIOServer.event(positive.eventMark, positive.jsonObject)
                    ViewModelProvider(this@RestaurantGoodsActivityDetailActivity)
                        .get(RestaurantGoodsActivityDetailShopCartViewModel::class.java)
                        .onGoodsItemClick(this@RestaurantGoodsActivityDetailActivity, pageModel!!, data)
                }
            })
            // The empty view is attached here but kept hidden. Only an empty load result turns on
            // `isStateViewEnable`.
            stateView = emptyView
            isStateViewEnable = false
        }
    }

    /**
     * Only `SHOP_CART_ADD_SUCCESS` animates. Any other result code, or a null model, does nothing.
     * A null or empty location skips the animation because there is no start point.
     */
    private fun attributeFinishCallBack(model: GoodAttributesCallBackModel?, location: IntArray?) {
        when (model?.resultCode) {
            GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS -> {
                // 规格添加购物车
                if (location != null && location.isNotEmpty()) {
                    //动画
                    addGoodsAnimation(location)
                }
            }
        }
    }

    /**
     * Created lazily, on the first member-center request from the cart view.
     */
    private val buyMemberDelegate: BuyMemberDelegate by lazy {
        BuyMemberDelegate(ActivitySubmitWindowDelegate(this))
    }

    /**
     * Unlike the lazy delegates, this one is built when the activity object is constructed.
     */
    private val submitOrderDelegateCompat: SubmitOrderDelegateCompat =
        SubmitOrderDelegateCompat(ActivitySubmitWindowDelegate(this))

    override fun createViewBinding(): RestaurantGoodsActivityDetailActivityLayoutBinding {
        return RestaurantGoodsActivityDetailActivityLayoutBinding.inflate(getInflater(this))
    }

    /**
     * Kept so `onLoadGoodsListComplete` can hide the skeleton. It stays null until a Loading state
     * arrives.
     */
    private var skeletonView: SkeletonScreen? = null

    /**
     * `initSubmitOrderDelegate` must run before `initShopCartView`, which passes
     * `miniShopCartDelegate` in. Called in the other order, the cart view would receive null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        viewBinding.toolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        viewBinding.backImage.onNoDoubleClickListener { finishActivity() }
        viewBinding.goodsList.apply {
            layoutManager = QuickGridLayoutManager(
                this@RestaurantGoodsActivityDetailActivity,
                SPAN_COUNT,
                RecyclerView.VERTICAL,
                false
            )
            // Gaps of 8 dp are converted to pixels once, here.
            addItemDecoration(GridSpacingDecoration(SPAN_COUNT, 8.dp2px()))
            adapter = mGoodsListAdapter
        }
        initSubmitOrderDelegate()
        // 刷新状态数据
        MiniShopCartShareViewModel.instance
            .getFirstHideShopCartViewStatusData(restaurantId.orEmpty())
            ?.observe(this) {
                viewBinding.shopCartCardLayout.changeFirstHideShopCartViewStatus(it)
            }
        initShopCartView()
        // The shop-cart view model gets the activity before `observerViewModel` starts collecting
        // its flows.
        ViewModelProvider(this).get(RestaurantGoodsActivityDetailShopCartViewModel::class.java).onAttach(this)
        observerViewModel()
    }

    /**
     * Three flows are collected in `lifecycleScope`, so each collection is cancelled when the
     * activity is destroyed.
     */
    private fun observerViewModel() {
        ViewModelProvider(this).get(RestaurantGoodsActivityDetailShopCartViewModel::class.java)
            .uiState
            .onEach {
                when (it) {
                    is GoodsActivityDetailPageEventState.FinishPage -> {
                        finishActivity()
                    }
                    is GoodsActivityDetailPageEventState.LoginStateUpdate -> {
                        // After a login state change, the restaurant page reopens in single-task
                        // mode, with an empty id if none is known.
                        RestaurantDetailRoute
                            .instance
                            .startRestaurantActivitySingleTaskMode(this, pageModel?.restaurantId ?: "")
                    }
                }
            }
            .launchIn(lifecycleScope)

        ViewModelProvider(this).get(RestaurantGoodsActivityDetailViewModel::class.java).uiState.onEach {
            when (it) {
                is UIState.Success -> {
                    // A success with a null result counts as an empty list and so leads to the
                    // empty view.
                    val list = it.result?.list ?: emptyList()
                    onLoadGoodsListComplete(list)
                }
                is UIState.Error -> {
                    onLoadGoodsListComplete(emptyList())
                }
                is UIState.Loading -> {
                    // Each Loading state binds a new skeleton, replacing the earlier reference.
                    skeletonView = Skeleton.bind(viewBinding.skeletonView)
                        .load(R.layout.restaurant_goods_activity_detail_skeleton_layout).show()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)

        ViewModelProvider(this).get(RestaurantGoodsActivityDetailShopCartViewModel::class.java)
            .shopCartUpdateState.onEach {
                // Updates for other restaurants, and null events, are ignored.
                if (it != null && it.restaurantId == restaurantId) {
                    it.data?.miniShopCartBean?.let { updateGoodsListWithShopCart(it) }
                }
            }.launchIn(lifecycleScope)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The query is filled from the page model, and shipping type defaults to 1 when it is
        // missing.
        ViewModelProvider(this).get(RestaurantGoodsActivityDetailViewModel::class.java).queryActivityGoodsList {
            restaurantId = this@RestaurantGoodsActivityDetailActivity.restaurantId
            activityId = pageModel?.activityId
            shippingType = pageModel?.shippingType ?: 1
            cartId = pageModel?.cartId
        }
    }

    /**
     * The cart view is found by id rather than through the binding. The location is passed through
     * as is, even when it is null.
     */
    internal fun addGoodsAnimation(location: IntArray?) {
        findViewById<MiniShopCartView>(R.id.shop_cart_card_layout).addGoodAnim(location)
    }

    private fun initSubmitOrderDelegate() {
        miniShopCartDelegate = MiniShopCartDelegate(
            ActivitySubmitWindowDelegate(this)
        )
    }

    private fun initShopCartView() {
        // The three `null` arguments and the two empty lambdas leave those cart-view hooks without
        // behavior on this screen.
        viewBinding.shopCartCardLayout.initMiniShopCartView(
            ActivitySubmitWindowDelegate(this),
            miniShopCartDelegate,
            R.id.shop_cart_container_layout,
            { supportFinishAfterTransition() },
            { fromPage -> getMemberCenterData(fromPage) },
            singleStoreOrderGo = { },
            null,
            onRestaurantStatusTextClick = { },
            {
                // After a successful login, the restaurant page opens in single-task mode.
                // Cancelling the login does nothing.
                FTLoginUnifyManager.getInstance().startLogin(this, object : FTLoginResultObserver {
                    override fun loginSuccess() {
                        RestaurantDetailRoute
                            .instance
                            .startRestaurantActivitySingleTaskMode(this@RestaurantGoodsActivityDetailActivity, restaurantId ?: "")
                    }

                    override fun loginCancel() {}
                })
            },
            null,
            submitOrderDelegateCompat
        )
    }

    /**
     * This runs after every list load, so the mini cart is only shown once the first result
     * arrives. The card's tag holds the current first-hide status value, which may be null.
     */
    private fun initMiniCardData() {
        val miniCard = viewBinding.shopCartCardLayout
        val miniShopCartData = createMiniCardModel(pageModel?.miniShopCartBean)

        miniCard.tag = MiniShopCartShareViewModel
            .instance
            .getFirstHideShopCartViewStatusData(restaurantId.orEmpty())?.value
        miniCard.isVisible = true
        miniCard.updateMiniShopCartView(R.id.shop_cart_container_layout, miniShopCartData)
    }

    /**
     * Every field comes from the page model except the cart data passed in. Suggested restaurants
     * are always turned off for this page.
     */
    private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
        val builder = MiniShopCartPageModel.Builder()
        builder.setRTraceId(pageModel?.rTraceId)
        builder.setRestaurantId(restaurantId)
        builder.setShippingType(pageModel?.shippingType)
        builder.setCartId(pageModel?.cartId)
        builder.setCouldSubmitOrder(pageModel?.couldCommitOrder)
        builder.setDisableMessage(pageModel?.disableCommitOrderMessage)
        builder.setMiniShopCartData(miniShopCartData)
        builder.setRestaurantSn(pageModel?.sn)
        builder.setRestaurantState(pageModel?.restaurantState)
        builder.setSupportSuggestRestaurant(false)
        return builder.build()
    }

    /**
     * The shipping type defaults to 1 and is sent as a string, for example "1".
     */
    private fun getMemberCenterData(source: String) {
        // 查询会员信息
        val shippingType = pageModel?.shippingType ?: 1
        buyMemberDelegate.requestMemberCenterData(
            source,
            restaurantId ?: "",
            shippingType.toString())
    }

    /**
     * First the skeleton is hidden along with its container. A non-empty list becomes the banner
     * at position 0 followed by the goods, so three goods produce four adapter items. An empty
     * list submits nothing and enables the state view instead. Either way, the mini cart is filled
     * afterwards.
     */
    private fun onLoadGoodsListComplete(goodsList: List<GoodsDetailsBean>) {
        skeletonView?.hide()
        viewBinding.skeletonView.isGone = true
        val dataList = mutableListOf<GoodsMultiTypeData>()
        if (goodsList.isNotEmpty()) {
            dataList.add(GoodsMultiTypeData.BannerData(pageModel?.activityImageUrl))
            dataList.addAll(goodsList.map { GoodsMultiTypeData.GoodsData(it) })
            mGoodsListAdapter.submitList(dataList)
        } else {
            mGoodsListAdapter.isStateViewEnable = true
        }
        initMiniCardData()
    }

    /**
     * Sets a dark-mode theme flag, window background style 1 with a light grey color, and a white
     * status bar background.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setDarkMode(true)
            .setWindowBackgroundStyle(1)
            .setWindowBackgroundColor(ContextCompat.getColor(this, R.color.common_color_F5F5F5))
            .setStatusBarBgColor(android.R.color.white)
            .build()
    }

    /**
     * Read from `pageModel` on every access, so it is null whenever the page model is missing.
     */
    internal val restaurantId: String?
        get() = pageModel?.restaurantId

    private fun finishActivity() {
        finish()
    }

    /**
     * Every item is rebuilt. Banners keep their URL. Each goods item gets a copy whose count is
     * the sum of the counts of cart entries whose `skuId` equals its `goodsId`. For example, two
     * entries for the same sku with counts 2 and 1 give 3, and goods not in the cart get 0. Null
     * cart items, or a null item list, are skipped.
     */
    private fun updateGoodsListWithShopCart(shopCartBean: MiniShopCartBean) {
        val dataList = mGoodsListAdapter.items.map {
            when (it) {
                is GoodsMultiTypeData.BannerData -> {
                    GoodsMultiTypeData.BannerData(it.url)
                }
                is GoodsMultiTypeData.GoodsData -> {
                    GoodsMultiTypeData.GoodsData(
                        it.data.copy(
                        count = shopCartBean.cardItems.orEmpty().filterNotNull()
                            .filter { goodsCount -> it.data.goodsId == goodsCount.skuId }
                            .sumBy { shopCartItem -> shopCartItem.count },
                        isShowEstimated = shopCartBean.isShowEstimated
                    ))
                }
            }
        }
        // The adapter receives the new list of copied items, so a goods row whose count or
        // estimate flag changed no longer equals its old item.
        mGoodsListAdapter.submitList(dataList)
    }
}
