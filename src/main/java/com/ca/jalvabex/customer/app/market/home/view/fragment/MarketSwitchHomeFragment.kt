/*
 * Hosts a market home screen for one restaurant: a scrollable list whose header stacks horizontal
 * goods, a category grid, landing blocks, best sellers and per-category goods, followed by a paged
 * waterfall of goods. initData asks the presenter for every section, and the update methods bind
 * each section's data into its header view or into the list. Restaurant context lives in the
 * argument-backed page module, and every request builder, navigation model and cart check reads
 * it. A fragment result from the parent manager can rewrite that context. Taps on goods pass an
 * order gate and a login check before they add to the cart or open the detail, attribute, ranking
 * or landing screens. Cart counts and login results go through a view model that is shared with
 * the host activity.
 */
package com.ca.jalvabex.customer.app.market.home.view.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.ktx.checkCouldAddToCart
import com.ca.jalvabex.customer.app.market.home.adapter.provider.MarketRestStaggeredBannerProvider
import com.ca.jalvabex.customer.app.market.home.model.MarketBestSellersGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeHorizontalBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestaurantInfoBean
import com.ca.jalvabex.customer.app.market.home.observer.MarketRestViewModel
import com.ca.jalvabex.customer.app.market.home.presenter.MarketSwitchHomePresenter
import com.ca.jalvabex.customer.app.market.home.view.MarketLandingActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketLandingPageData
import com.ca.jalvabex.customer.app.market.home.view.createLandingPageModel
import com.ca.jalvabex.customer.app.market.home.widgets.MarketHomeCategoryHorizontalItemClickListener
import com.ca.jalvabex.customer.app.market.home.widgets.MarketHomeFloatingClickListener
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeBestSellersView
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeCategoryGoodsAllView
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeCategoryLayout
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeHorizontalLayout
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeLandingLayout
import com.ca.jalvabex.customer.app.market.home.widgets.OnMarketRestHomeBestSellersListener
import com.ca.jalvabex.customer.app.market.home.widgets.OnMarketRestHomeCategoryGoodsListener
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.customer.app.market.request.MarketHorizontalGoodsRequest
import com.ca.jalvabex.customer.app.market.request.MarketRestWaterfallGoodsRequest
import com.ca.jalvabex.customer.app.market.track.MarketEnterLandingType
import com.ca.jalvabex.customer.app.market.track.createMarketGioBaseJson
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FragmentSwitchHomeLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.BannerItemBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * Implements MarketSwitchHomeIView: the update methods bind section data, and the request builders
 * and getters report the page module's current restaurant context.
 */
class MarketSwitchHomeFragment :
    KTXSupportBaseFragment<FragmentSwitchHomeLayoutBinding, MarketSwitchHomePresenter>(),
    MarketSwitchHomeIView {

    /**
     * Restaurant context read from the fragment arguments under PAGE_MODULE, as stored by
     * newInstance. It is nullable, so most getters below supply a fallback: an empty string for
     * ids, 1 for shipping type and true for orderability.
     */
    private val pageModule by IntentParcelableProperty<MarketSwitchHomeModule>(PAGE_MODULE)

    /**
     * Header section views. They stay null until createHeaderView fills them, so every use goes
     * through a safe call and does nothing before that.
     */
    private var restHorizontalGoodsView: MarketRestHomeHorizontalLayout? = null
    private var categoryView: MarketRestHomeCategoryLayout? = null
    private var landingView: MarketRestHomeLandingLayout? = null
    private var bestSellersView: MarketRestHomeBestSellersView? = null
    private var categoryGoodsView: MarketRestHomeCategoryGoodsAllView?=null
    private var maybeLikeView: AppCompatTextView?=null

    /**
     * Passed to every login and add-to-cart gate. On success it only notifies the shared view
     * model and does not repeat the tapped action; a cancel does nothing.
     */
    private val loginCallback = object : FTLoginResultObserver {
        override fun loginCancel() {
        }

        override fun loginSuccess() {
            marketViewModel?.loginSuccess()
        }
    }

    /**
     * Assigned in initView from the activity scope and read by callbacks with safe calls.
     */
    private var marketViewModel: MarketRestViewModel? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            // The header must be inflated first, because createHeaderView assigns bestSellersView
            // and categoryGoodsView. Without it, the listener wiring further down would meet null
            // and be skipped.
            rvSwitchHomeList.setHeaderView(createHeaderView())
            // With no restaurant info, the list assumes ordering is allowed; updateRestaurantInfo
            // can later switch it off.
            rvSwitchHomeList.setCouldCommitOrder(
                getRestaurantData()?.couldCommitOrder(getShippingType()) ?: true
            )
            // Reaching the end of the list asks the presenter for the next waterfall page;
            // appended pages are added by updateRestWaterfallLoadMore.
            rvSwitchHomeList.setLoadMoreListener {
                supportPresenter.loadMoreRestWaterfallList()
            }

            rvSwitchHomeList.setListener(OnGoodsViewClickListenerImpl(), RestWaterfallBannerListenerImpl())
            // Runs on each scroll with the list's scrollY. The back-to-top control shows once
            // scrollY exceeds SCROLL_DISTANCE (2000), so 2100 shows it and 1500 hides it.
            rvSwitchHomeList.setListScrollListener { scrollY: Int ->
                homeFloatingLayout.setToTopViewVisibility(scrollY > SCROLL_DISTANCE)
                // While the back-to-top view is shown, each scroll event starts its hide animation
                // again.
                if (homeFloatingLayout.isTopViewIsVisible()){
                    homeFloatingLayout.startHideAnimation()
                }
                // The sticky category strip only takes part once it has category data, so an empty
                // strip is never revealed by scrolling.
                if (vCategoryHorizontal.isHaveCategoryData()) {
                    // The strip shows once the list has scrolled past the grid height minus the
                    // strip height. For example, a 600 px grid and a 120 px strip give 480, so
                    // scrollY 500 shows the strip and 400 hides it.
                    val shouldShow = scrollY > getShowCategoryHorizontalViewDistant()
                    // Visibility is written only when it disagrees with shouldShow. For example, a
                    // hidden strip with shouldShow true gives false == false, so the strip and its
                    // shadow are made visible once rather than on every scroll event.
                    if (vCategoryHorizontal.isVisible == shouldShow.not()) {
                        vCategoryHorizontal.isVisible = shouldShow
                        vCategoryHorizontalShadow.isVisible = shouldShow
                    }
                }
            }
            // A tap on the sticky strip opens the same classify flow as the grid, through the
            // shared view model.
            vCategoryHorizontal.setMarketHomeCategoryHorizontalItemClickListener(object :
                MarketHomeCategoryHorizontalItemClickListener {
                override fun onItemClick(categoryItem: MarketRestCategoryItem) {
                    marketViewModel?.startClassify(categoryItem)
                }
            })
            bestSellersView?.setOnMarketRestHomeBestSellersListener(
                OnMarketRestHomeBestSellersListenerImpl()
            )
            categoryGoodsView?.setOnMarketRestHomeCategoryGoodsListener(
                OnOnMarketRestHomeCategoryGoodsListenerImpl()
            )
            // A top-to-bottom gradient between two color resources, drawn as the strip's shadow;
            // it is shown and hidden together with the strip.
            vCategoryHorizontalShadow.background= shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors =
                        intArrayOf(
                            ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_0D000000),
                            ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_00000000))
                orientation= GradientDrawable.Orientation.TOP_BOTTOM
            }
        }
        // Scoped to the activity, so the host activity and any other fragment that asks with
        // requireActivity() get this same instance.
        marketViewModel = ViewModelProvider(requireActivity()).get(MarketRestViewModel::class.java)
        // Each Long posted to goodsSkillTimeData is forwarded to the best sellers view while this
        // fragment's lifecycle is active.
        marketViewModel?.goodsSkillTimeData
            ?.observe(this, Observer<Long> { bestSellersView?.updateGoodsSkillTime(it) })
        initFloatingView()
    }

    /**
     * Scroll offset at which the sticky strip appears. When the grid view is missing, the result
     * is negative, so any non-negative scrollY shows the strip.
     */
    private fun getShowCategoryHorizontalViewDistant(): Int {
        return (categoryView?.height ?: 0) - viewBinding.vCategoryHorizontal.height
    }

    /**
     * Wires the floating back-to-top button to scroll the list back to its start.
     */
    private fun initFloatingView(){
        viewBinding.homeFloatingLayout.setHomeFloatingClickListener(object : MarketHomeFloatingClickListener{
            override fun onToTopClicked() {
                viewBinding.rvSwitchHomeList.returnToTop()
            }
        })
    }

    /**
     * Asks the presenter for all six sections in turn; no update method depends on another, so
     * each section binds on its own. It then starts listening for restaurant updates.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getRestCategoryList()
        supportPresenter.getRestHorizontalGoodsInfo()
        supportPresenter.getRestLandingList()
        supportPresenter.getRestWaterfallList()
        supportPresenter.queryMarketBestSellersGoodsList()
        supportPresenter.queryMarketCategoryGoodsList()
        monitorListener()
    }

    /**
     * Inflates the header with the root's layout params but leaves it unattached, since the list
     * adopts it as its header. Each section view is kept for later binding.
     */
    private fun createHeaderView(): View {
        val headerView = layoutInflater.inflate(
            R.layout.market_rest_switch_home_header_view_layout,
            viewBinding.root,
            false
        )
        restHorizontalGoodsView = headerView.findViewById(R.id.horizontal_goods_view)
        categoryView = headerView.findViewById(R.id.category_view)
        landingView = headerView.findViewById(R.id.landing_view)
        bestSellersView = headerView.findViewById(R.id.best_sellers_view)
        categoryGoodsView=headerView.findViewById(R.id.category_goods_view)
        maybeLikeView=headerView.findViewById(R.id.tv_market_like_title)
        return headerView
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSwitchHomeLayoutBinding {
        return FragmentSwitchHomeLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Supplies a new MarketSwitchHomePresenter each time the factory is invoked.
     */
    override fun createFactory(): IPresenter.Factory<MarketSwitchHomePresenter> {
        return IPresenter.Factory { MarketSwitchHomePresenter() }
    }

    /**
     * Rebinds the horizontal goods each time, with the current orderable flag (true when there is
     * no restaurant info) and a fresh listener.
     */
    override fun updateRestHorizontalGoodsInfo(data: MarketRestHomeHorizontalBean?) {
        restHorizontalGoodsView?.bindData(
            data,
            getRestaurantData()?.couldCommitOrder(getShippingType()) ?: true,
            OnMarketRestHomeHorizontalListenerImpl()
        )
    }

    /**
     * A tap on a grid item logs MarketIconClick and opens classify for that item; the second
     * callback logs MarketIconView.
     */
    override fun updateRestCategoryList(data: List<MarketRestCategoryItem>?) {
        categoryView?.bindData(data, { _, item ->
            AnalyticsManager.getGrowingIOServer()
                .event("MarketIconClick", createMarketGioBaseJson(getShippingType()))
            marketViewModel?.startClassify(item)
        }, {
            AnalyticsManager.getGrowingIOServer()
                .event("MarketIconView", createMarketGioBaseJson(getShippingType()))
        })
        // A null list, or one holding only nulls, is reported. For example, listOf(null) filters
        // to empty and triggers the report with the restaurant id, shipping type and sn. Binding
        // still goes ahead afterwards.
        if (data?.filterNotNull().isNullOrEmpty()) {
            RestaurantDetailManager.instance
                .reportSentryForCategoriesEmpty(getRestId(),
                    getShippingType(),
                    getSn())
        }
        // The sticky strip gets the same list, and its isHaveCategoryData later decides whether
        // scrolling may show it.
        viewBinding.vCategoryHorizontal.bindData(data)
    }

    override fun updateRestLandingGoods(data: List<MarketRestMiddleGoodsBean>?) {
        // Each landing block tap logs MarketToufuCompoClick and opens the landing page for that
        // block's activity id and type; the view callback logs MarketToufuCompoView.
        landingView?.bindData(data, { activityId: String, type: String? ->
            AnalyticsManager.getGrowingIOServer()
                .event("MarketToufuCompoClick", createMarketGioBaseJson(getShippingType()))
            startLandingActivity(
                MarketLandingPageData(activityId,
                                      type,
                                      MarketEnterLandingType.LANDING.type)
            )
        }, {
            AnalyticsManager.getGrowingIOServer()
                .event("MarketToufuCompoView", createMarketGioBaseJson(getShippingType()))
        })
    }

    override fun updateRestWaterfall(data: MarketRestStaggeredGoodsBean?) {
        // Replaces the waterfall content, unlike updateRestWaterfallLoadMore, which appends.
        viewBinding.rvSwitchHomeList.setListNewData(data)
        // The title above the waterfall is shown whatever data holds, null included.
        maybeLikeView?.setVisibility(View.VISIBLE)
    }

    override fun updateRestWaterfallLoadMore(data: MarketRestStaggeredGoodsBean?) {
        viewBinding.rvSwitchHomeList.appendListData(data)
    }

    /**
     * Pushes one mini cart snapshot to the waterfall list and to the horizontal, best sellers and
     * category goods views, so their add counts agree. The landing view is not given it.
     */
    override fun updateGoodsListWithShopCart(miniShopCartBean: MiniShopCartBean) {
        viewBinding.rvSwitchHomeList.updateListWithMiniCartData(miniShopCartBean)
        restHorizontalGoodsView?.updateGoodsAddCount(miniShopCartBean)
        bestSellersView?.updateGoodsAddCount(miniShopCartBean)
        categoryGoodsView?.updateGoodsAddCount(miniShopCartBean)
    }

    override fun updateMarketBestSellersGoods(data: MarketBestSellersGoodsBean?) {
        bestSellersView?.updateViewWithData(data)
    }

    override fun updateMarketCategoryGoods(data: List<MarketCategoryGoodsBean>?) {
        categoryGoodsView?.bindData(data)
    }

    private fun monitorListener() {
        // Listens on the parent fragment manager for the key MARKET_RESTAURANT, with this fragment
        // as the lifecycle owner, so results arrive only while it is at least started. A bundle
        // without a parcelable RESTAURANT_INFO is ignored.
        parentFragmentManager.setFragmentResultListener(
            "MARKET_RESTAURANT",
            this
        ) { _, result ->
            val data: MarketRestaurantInfoBean? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        "RESTAURANT_INFO",
                        MarketRestaurantInfoBean::class.java
                    )
                } else {
                    result.getParcelable("RESTAURANT_INFO")
                }
            if (data != null) {
                updateRestaurantInfo(data)
            }
        }
    }

    /**
     * Writes the new restaurant info into the page module, so later requests, navigation models
     * and gates read it. Only a switch to not-orderable is pushed to the visible views.
     */
    private fun updateRestaurantInfo(data: MarketRestaurantInfoBean) {
        pageModule?.apply {
            restaurantId = data.restaurantId
            shippingType = data.shippingType
            sn = data.sn
            cartId = data.cartId
            restaurantInfo = data.restaurantInfo
        }
        // With a null restaurantInfo nothing is pushed. When ordering is allowed, the views keep
        // their current state, because this method only ever sends false.
        data.restaurantInfo?.apply {
            if (!couldCommitOrder(data.shippingType)) {
                restHorizontalGoodsView?.updateCouldCommitOrderState(false)
                bestSellersView?.updateCouldCommitOrderState(false)
                categoryGoodsView?.updateCouldCommitOrderState(false)
                viewBinding.rvSwitchHomeList.updateCouldCommitOrderState(false)
            }
        }
    }

    /**
     * Finds the grid category whose id matches, for the category goods "more" action. It returns
     * null when none matches, and that null still goes on to startClassify.
     */
    private fun getMarketRestCategoryItemData(categoryId: String?): MarketRestCategoryItem? {
        return categoryView?.categoryData?.firstOrNull {
            it.id == categoryId
        }
    }

    /**
     * Listener for the horizontal goods section. Add taps and attribute taps must pass the order
     * gate and then a login check.
     */
    inner class OnMarketRestHomeHorizontalListenerImpl :
        MarketRestHomeHorizontalLayout.OnMarketRestHomeHorizontalListener {
        override fun onAddGoods(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            // checkCouldAddToCart takes the login callback and guards the whole tap. When it
            // fails, neither the add nor the MarketCompoAddClick event happens.
            if (getRestaurantData().checkCouldAddToCart(
                    mContext,
                    getShippingType(),
                    loginCallback
                )
            ) {
                // When the user is signed out, isUserLogin starts login and returns false, so the
                // add is skipped but the click is still logged below.
                if (data != null && isUserLogin()) {
                    addGoods(location, data)
                }
                AnalyticsManager.getGrowingIOServer().event(
                    "MarketCompoAddClick",
                    createMarketGioBaseJson(getShippingType())
                )
            }
        }

        override fun onGoodsClicked(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            data?.let {
                skipToGoodsDetailActivity(it)
            }
        }

        override fun onGoodsAttributesClicked(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            // Same gate as onAddGoods, but it opens the attribute sheet with the tap location
            // instead of adding directly.
            if (getRestaurantData().checkCouldAddToCart(
                    mContext,
                    getShippingType(),
                    loginCallback
                )
            ) {
                if (data != null && isUserLogin()) {
                    startGoodsAttrDetailActivity(data, location)
                }
                AnalyticsManager.getGrowingIOServer().event(
                    "MarketCompoAddClick",
                    createMarketGioBaseJson(getShippingType())
                )
            }
        }

        override fun onMoreLoad(activityId: String?, type: String?) {
            // MarketCompoMoreClick is logged even when activityId is null; in that case no landing
            // page opens.
            AnalyticsManager.getGrowingIOServer().event(
                "MarketCompoMoreClick",
                createMarketGioBaseJson(getShippingType())
            )
            activityId?.run {
                startLandingActivity(
                    MarketLandingPageData(
                        this,
                        type,
                        MarketEnterLandingType.LANDING.type
                    )
                )
            }
        }

        override fun onViewBrowse() {
            AnalyticsManager.getGrowingIOServer().event(
                "MarketCompoMoreView",
                createMarketGioBaseJson(getShippingType())
            )
        }
    }

    /**
     * Listener for the per-category goods section. Its add and attribute taps reuse the gated
     * helpers further down.
     */
    inner class OnOnMarketRestHomeCategoryGoodsListenerImpl :
        OnMarketRestHomeCategoryGoodsListener {
        override fun onMoreLoad(categoryData: MarketCategoryGoodsBean?) {
            // Opens classify for the grid category whose id matches; it passes null when no grid
            // item matches.
            marketViewModel?.startClassify(getMarketRestCategoryItemData(categoryData?.categoryId))
        }

        override fun onGoodsClicked(data: GoodsDetailsBean?) {
            data?.let {
                skipToGoodsDetailActivity(it)
            }
        }

        override fun onAddGoods(
            view: View,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray
        ) {
            addGoodToCart(data, location)
        }

        override fun onGoodsAttributesClicked(
            data: GoodsDetailsBean?,
            location: IntArray?
        ) {
            skipToGoodsAttrDetailActivity(data, location)
        }
    }

    /**
     * Listener for best sellers. "More" opens the ranking list for the given style type.
     */
    inner class OnMarketRestHomeBestSellersListenerImpl :
        OnMarketRestHomeBestSellersListener {
        override fun onMoreLoad(styleType: String) {
            skipToGoodsRankingListActivity(styleType)
        }

        override fun onGoodsClicked(data: GoodsDetailsBean) {
            data?.let {
                skipToGoodsDetailActivity(it)
            }
        }

        override fun onAddGoods(view: View, data: GoodsDetailsBean, position: Int, location: IntArray) {
            addGoodToCart(data, location)
        }

        override fun onGoodsAttributesClicked(
            data: GoodsDetailsBean,
            location: IntArray
        ) {
            skipToGoodsAttrDetailActivity(data, location)
        }
    }

    /**
     * Adds only when the gate passes, data is non-null and the user is logged in. The checks run
     * left to right, so a failed gate or a null item never reaches the login prompt.
     */
    private fun addGoodToCart(data: GoodsDetailsBean?, location: IntArray?) {
        if (getRestaurantData().checkCouldAddToCart(
                mContext,
                getShippingType(),
                loginCallback
            ) && data != null && isUserLogin()
        ) {
            addGoods(location, data)
        }
    }

    /**
     * Same three checks as addGoodToCart, then opens the attribute sheet.
     */
    private fun skipToGoodsAttrDetailActivity(data: GoodsDetailsBean?, location: IntArray?) {
        if (getRestaurantData().checkCouldAddToCart(
                mContext,
                getShippingType(),
                loginCallback
            ) && data != null && isUserLogin()
        ) {
            startGoodsAttrDetailActivity(data, location)
        }
    }

    /**
     * Builds the ranking page from the current page module. Orderability defaults to true and the
     * toast text to null when there is no restaurant info.
     */
    private fun skipToGoodsRankingListActivity(styleType: String?) {
        val restaurantData = getRestaurantData()
        val model = GoodsRankingListPageModel(
            restaurantId = getRestId(),
            cartId = getCartId(),
            styleType = styleType,
            shippingType = getShippingType(),
            couldCommitOrder = restaurantData?.couldCommitOrder(getShippingType()) ?: true,
            commitOrderMessage = restaurantData?.getCommitOrderToast(getShippingType()),
            rTraceId = getRestaurantTraceId(),
            sn = getSn()
        )
        GoodsRankingListActivity.startGoodsRankingListActivity(context, model)
    }

    /**
     * Banner listener for the waterfall list.
     */
    inner class RestWaterfallBannerListenerImpl :
        MarketRestStaggeredBannerProvider.RestWaterfallBannerListener {
        override fun onBannerClick(itemBean: BannerItemBean?) {
            itemBean?.let {
                AnalyticsManager.getGrowingIOServer().event(
                    "MarketBannerClick",
                    createMarketGioBaseJson(getShippingType())
                )
                // Opens the first non-blank target in the order goods id, activity id, link. A
                // banner with both goodsId and link opens goods detail only; one with all three
                // blank only logs the click.
                when {
                    it.goodsId.isNotNullOrEmptyOrBlank() -> {
                        startGoodsDetailActivityById(it.goodsId)
                    }
                    it.activityId.isNotNullOrEmptyOrBlank() -> {
                        startLandingActivity(
                            MarketLandingPageData(
                                it.activityId,
                                it.type,
                                MarketEnterLandingType.LANDING.type
                            )
                        )
                    }
                    it.link.isNotNullOrEmptyOrBlank() -> {
                        // Links go to the shared router together with the shipping type as a
                        // string.
                        LinkSkipActivityManager.skipActivity(
                            requireActivity(),
                            it.link,
                            getShippingType().toString()
                        )
                    }
                }
            }
        }

        override fun onBannerBrowse() {
            AnalyticsManager.getGrowingIOServer().event(
                "MarketBannerView",
                createMarketGioBaseJson(getShippingType())
            )
        }
    }

    /**
     * Listener for items in the waterfall list itself.
     */
    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsAddClick(
            view: View,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray
        ) {
            // Only the gate guards this tap. When it passes, a non-null item goes straight to
            // addGoods, and MarketListAddClick is logged whether or not data was null.
            if (!getRestaurantData().checkCouldAddToCart(
                    mContext,
                    getShippingType(),
                    loginCallback
                )
            ) {
                return
            }
            data?.let {
                addGoods(location, it)
            }
            AnalyticsManager.getGrowingIOServer().event(
                "MarketListAddClick",
                createMarketGioBaseJson(getShippingType())
            )
        }

        override fun onGoodsItemViewClick(
            view: View,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray
        ) {
            data?.let {
                skipToGoodsDetailActivity(it)
            }
        }

        override fun onGoodsAttributesClick(
            view: View,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray
        ) {
            // Same gate as onGoodsAddClick. The attribute sheet opens for a non-null item, and the
            // event is logged either way.
            if (!getRestaurantData().checkCouldAddToCart(
                    mContext,
                    getShippingType(),
                    loginCallback
                )
            ) {
                return
            }
            data?.let {
                startGoodsAttrDetailActivity(data, location)
            }
            AnalyticsManager.getGrowingIOServer().event(
                "MarketListAddClick",
                createMarketGioBaseJson(getShippingType())
            )
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            // Shows GoodShowTimeDialog only when the item is flagged isShowGoodTime and
            // getGoodTimeModel returns a model; otherwise the tap does nothing.
            if (data != null) {
                if (data.isShowGoodTime) {
                    val model = getGoodTimeModel(mContext, data)
                    if (model != null) {
                        GoodShowTimeDialog(mContext, model).showDialog()
                    }
                }
            }
        }
    }

    /**
     * The final add step shared by every add path. Without restaurant info it does nothing. When
     * ordering is closed for the shipping type, it shows the commit toast, if one exists, and
     * stops. Otherwise the presenter adds the item, keyed by generalKey, together with the page
     * module.
     */
    private fun addGoods(location: IntArray?, data: GoodsDetailsBean) {
        val restaurantData = getRestaurantData() ?: return
        if (!restaurantData.couldCommitOrder(getShippingType())) {
            restaurantData.getCommitOrderToast(getShippingType()).let {
                if (!it.isNullOrEmpty()) {
                    showToast(it)
                }
            }
            return
        }
        supportPresenter.addGoodsToCart(
            this.context,
            data.generalKey,
            pageModule,
            data
        ) {
            // Runs in the presenter's success callback and hands the tap location, possibly null,
            // to the view model.
            marketViewModel?.addGoodsSuccess(location)
        }
    }

    /**
     * Request builders read pageModule at call time, so values changed by updateRestaurantInfo
     * reach every later request.
     */
    override fun makeBaseRequest(): MarketBaseRequest {
        return MarketBaseRequest(
            restaurantId = getRestId(),
            shippingType = getShippingType(),
            rTraceId = getRestaurantTraceId(),
            sessionId = pageModule?.sessionId
        )
    }

    override fun makeHorizontalRequest(): MarketHorizontalGoodsRequest {
        return MarketHorizontalGoodsRequest(
            id = getRestId(),
            shippingType = getShippingType(),
            cartId = pageModule?.cartId,
            rTraceId = getRestaurantTraceId(),
            sessionId = pageModule?.sessionId
        )
    }

    override fun makeWaterfallGoodsRequest(
        pageSize: Int,
        sessionId: String?,
        sorts: String?
    ): MarketRestWaterfallGoodsRequest {
        // A non-null sessionId argument is used as given; when it is null, the page module's
        // session id is used.
        return MarketRestWaterfallGoodsRequest(
            id = getRestId(),
            shippingType = getShippingType(),
            searchSize = pageSize,
            cartId = getCartId(),
            rTraceId = getRestaurantTraceId(),
            sorts = sorts,
            sessionId = sessionId ?: (pageModule?.sessionId),
        )
    }


    override fun requestMiniShopCart(cartId: String?) {
        // Mini cart fetches are delegated to the shared view model, not the presenter.
        marketViewModel?.requestMiniShopCart(cartId)
    }

    /**
     * Returns an empty string when there is no page module.
     */
    override fun getRestId(): String {
        return pageModule?.getRestId() ?: ""
    }

    override fun getShippingType(): Int {
        // Falls back to 1 when there is no page module. Gates, requests and analytics payloads all
        // use this value.
        return pageModule?.shippingType ?: 1
    }

    override fun getCartId(): String? {
        return pageModule?.cartId
    }

    override fun getSn(): String? {
        return pageModule?.sn
    }

    private fun getRestaurantData(): ChRestaurantDetailBean? {
        return pageModule?.restaurantInfo
    }

    override fun getRestaurantTraceId(): String {
        return pageModule?.rTraceId ?: ""
    }

    /**
     * Has a side effect: when the user is signed out, it starts the unified login with
     * loginCallback and returns false, so callers just skip their action.
     */
    private fun isUserLogin(): Boolean {
        if (UserInfoHolder.getmInstance().isLogin) {
            return true
        }
        FTLoginUnifyManager.getInstance().startLogin(activity, loginCallback)
        return false
    }

    /**
     * The latest mini cart value held by the shared view model, or null if none has been posted.
     */
    private fun getMiniCardData(): MiniShopCartBean? {
        return marketViewModel?.miniShopCartData?.value
    }

    private fun startLandingActivity(landingPageData: MarketLandingPageData) {
        // Landing pages need a signed-in user. The page model carries the restaurant, shipping
        // type, current mini cart snapshot, trace id, cart id and sn.
        if (isUserLogin()) {
            MarketLandingActivity.startAct(
                requireActivity(),
                landingPageData.createLandingPageModel(
                    getRestaurantData(),
                    getShippingType(),
                    getMiniCardData(),
                    getRestaurantTraceId(),
                    getCartId(),
                    getSn()
                )
            )
        }
    }

    /**
     * 跳转商品详情
     */
    private fun skipToGoodsDetailActivity(goodsDetailsBean: GoodsDetailsBean) {
        GoodsDetailPageModel.Builder().apply {
            setModel(0)
            // The request part identifies the item and the restaurant. The UI part carries the
            // name, photo and order state, and defaults to orderable when there is no restaurant
            // info.
            setRequestModel(
                GoodsDetailRequestModel.Builder()
                    .setSn(pageModule?.sn)
                    .setRestaurantId(getRestId())
                    .setGoodsId(goodsDetailsBean.goodsId)
                    .setGoodsIdentity(goodsDetailsBean.goodsIdentityType)
                    .setShippingType(getShippingType())
                    .setGTraceId(goodsDetailsBean.gTraceId)
                    .setRTraceId(getRestaurantTraceId())
                    .setCartId(getCartId())
                    .build()
            )
            setUiModel(
                GoodsDetailUIModel.Builder()
                    .setGoodsName(goodsDetailsBean.name)
                    .setGoodsPhotoUrl(goodsDetailsBean.photo)
                    .setCouldSubmitOrder(
                        getRestaurantData()?.couldCommitOrder(getShippingType())
                            ?: true
                    )
                    .setDisableOrderPromptText(
                        getRestaurantData()?.getCommitOrderToast(getShippingType())
                    )
                    .build()
            )
            // The current cart snapshot and loginCallback go to the detail screen, so a login
            // started there also reaches the shared view model.
            setShopCartData(getMiniCardData())
            GoodsDetailV2Activity.startGoodsDetailActivity(requireActivity(), build(), loginCallback)
        }
    }

    /**
     * 跳转商品详情
     */
    private fun startGoodsDetailActivityById(goodsId: String?) {
        // Banner variant: only the goods id is known, so no name, photo, identity type or goods
        // trace id is set.
        GoodsDetailPageModel.Builder().apply {
            setModel(0)
            setRequestModel(
                GoodsDetailRequestModel.Builder()
                    .setSn(pageModule?.sn)
                    .setRestaurantId(getRestId())
                    .setGoodsId(goodsId)
                    .setShippingType(getShippingType())
                    .setRTraceId(getRestaurantTraceId())
                    .setCartId(getCartId())
                    .build()
            )
            setUiModel(
                GoodsDetailUIModel.Builder()
                    .setCouldSubmitOrder(
                        getRestaurantData()?.couldCommitOrder(getShippingType())
                            ?: true
                    )
                    .setDisableOrderPromptText(
                        getRestaurantData()?.getCommitOrderToast(getShippingType())
                    )
                    .build()
            )
            setShopCartData(getMiniCardData())
            GoodsDetailV2Activity.startGoodsDetailActivity(requireActivity(), build(), loginCallback)
        }
    }

    /**
     * 跳转商品属性 弹窗 详情
     */
    private fun startGoodsAttrDetailActivity(
        goodsDetailsBean: GoodsDetailsBean,
        location: IntArray?
    ) {
        // The attribute screen gets the same identifiers as goods detail, plus prices, the order
        // state and the tap location.
        val model = GoodsAttributePageModel.buildNormalModel {
            setRequestModel(
                GoodsDetailRequestModel.build {
                    setShippingType(getShippingType())
                    setRTraceId(getRestaurantTraceId())
                    setGTraceId(goodsDetailsBean.gTraceId)
                    setRestaurantId(getRestId())
                    setCartId(this@MarketSwitchHomeFragment.getCartId())
                    setSn(this@MarketSwitchHomeFragment.getSn())
                    setGoodsIdentity(goodsDetailsBean.goodsIdentityType)
                    setGoodsId(goodsDetailsBean.goodsId)
                })
            setUiModel(
                GoodsAttributeUIModel.build {
                    setGoodsPhotoUrl(goodsDetailsBean.photo)
                    setGoodsName(goodsDetailsBean.name)
                    setGoodsPrice(goodsDetailsBean.price)
                    setGoodsPriceColor(goodsDetailsBean.priceColor)
                    setGoodsVipPrice(goodsDetailsBean.getVipPriceTagInfo())
                    setGoodsDashPrice(goodsDetailsBean.dashPrice)
                    setCouldCommitOrder(
                        getRestaurantData()?.couldCommitOrder(getShippingType()) ?: true
                    )
                    setDisplayCouldCommitOrderMessage(
                        getRestaurantData()?.getCommitOrderToast(
                            getShippingType()
                        )
                    )
                    setLocation(location)
                })
            setGoodsDetail(goodsDetailsBean)
        }
        // Opened through the parent fragment manager with this fragment as host. When the screen
        // finishes, its result goes to attributeFinishCallBack together with the original
        // location.
        GoodsAttributesRoute.instance.startGoodsAttributesActivity(
            this,
            parentFragmentManager,
            model
        ) {
            attributeFinishCallBack(it, location)
        }
    }

    /**
     * Reports a successful add only when the result code is SHOP_CART_ADD_SUCCESS and the location
     * is non-empty. For example, an empty location array tells the view model nothing, even on
     * success.
     */
    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        if (data != null) {
            if (data.resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS) {
                if (location != null && location.isNotEmpty()) {
                    marketViewModel?.addGoodsSuccess(location)
                }
            }
        }
    }

    companion object {

        private const val PAGE_MODULE = "PAGE_MODULE"
        /**
         * Offset, in the list's scrollY units, beyond which the back-to-top control shows.
         */
        private const val SCROLL_DISTANCE = 2000
        /**
         * Creates the fragment through the manager's fragment factory and stores the module, which
         * may be null, in the arguments under PAGE_MODULE for pageModule to read.
         */
        fun newInstance(
            manager: FragmentManager,
            module: MarketSwitchHomeModule?
        ): MarketSwitchHomeFragment {
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(), MarketSwitchHomeFragment::class.java.name
            ).apply {
                arguments = bundleOf(
                    PAGE_MODULE to module
                )
            } as MarketSwitchHomeFragment
        }
    }
}
