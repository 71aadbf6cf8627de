/*
 * Runs one restaurant's goods list tab: a category card, a sticky-header goods list, a recommend
 * side-slip strip and a bottom recommend card. The page model comes in through the arguments, and
 * most requests read their ids from it. Categories come from the page model or the presenter. The
 * first page of goods arrives through an observer on the activity-scoped view model, and each
 * delivery can ask the presenter for the next page. Cart changes reach the fragment through a
 * registered shop cart observer, which refreshes list counts, category badges and the side-slip.
 * Every tap on a good, from the list, the side-slip or the auto purchase runnable, goes through
 * goodsViewClickListener. It gates the tap with checkCouldAddToCart and hands an
 * AddOrReduceGoodModule to AddOrReduceGoodDelegate.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.android.restaurant.detail.viewmodel.RestaurantBottomRecommendViewModel
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.getAddOrReduceGioModule
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodCallBack
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodDelegate
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCouponExchangeGoodsDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCouponExchangeGoodsListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantViewModelBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryHotRecommendGoodsListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantGoodsListContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantReportTracker
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getUid
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsActivityDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsListPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantGoodsListPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantGoodsActivityDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantRecommendGoodSideSlipView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantRecommendGoodSideSlipViewModel
import com.ca.jalvabex.customer.databinding.FragmentRestaurantGoodsListBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityItemModel

import kotlinx.coroutines.launch

class RestaurantGoodsListFragment : KTXSupportBaseFragment<FragmentRestaurantGoodsListBinding, RestaurantGoodsListPresenter>(), RestaurantGoodsListContact.View {

    companion object {
        /**
         * Delay in milliseconds between scheduling the just-watched automatic purchase and running
         * it on the goods list view.
         */
        private const val ADD_GOOD_DELAY = 300L
        /**
         * Argument key under which newInstance stores the page model and from which the pageModel
         * delegate reads it back.
         */
        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"
        /**
         * Builds the fragment through the manager's fragment factory and puts the page model into
         * its arguments bundle. If the page model is null, every later pageModel read is null and
         * each call site falls back to its own default.
         */
        fun newInstance(manager: FragmentManager, pageModel: RestaurantGoodsListPageModel?): RestaurantGoodsListFragment {
            val bundle = bundleOf(PAGE_MODE_KEY to pageModel)
            return manager.fragmentFactory.instantiate(ClassLoader.getSystemClassLoader(), RestaurantGoodsListFragment::class.java.name).apply {
                arguments = bundle
            } as RestaurantGoodsListFragment
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRestaurantGoodsListBinding {
        return FragmentRestaurantGoodsListBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantGoodsListPresenter> {
        return IPresenter.Factory { RestaurantGoodsListPresenter() }
    }

    /**
     * Scoped to the host activity in initViewModule, so it holds state shared with the host
     * screen. It is lateinit, so any method that reads it throws if it runs before initViewModule.
     */
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    /**
     * One instance is kept so the object registered in registerObserver is the same one
     * unregistered in onDestroy.
     */
    private val shopCartObserver = ShopCartObserverImpl()
    /**
     * Resolved on every read. A page model with shipping type 2 gives 2. A missing page model, or
     * one with no shipping type, gives 1.
     */
    private val shippingType: Int
        get() {
            return pageModel?.shippingType ?: 1
        }
    private val addOrReduceGoodDelegate by lazy { AddOrReduceGoodDelegate(this) }
    /**
     * A single reusable runnable, so onDestroy can cancel any pending post with removeCallbacks on
     * the same view.
     */
    private val automaticPurchaseGoodDelayRunnable by lazy { AutomaticPurchaseGoodDelayRunnable() }
    /**
     * Last exchange dialog shown. It is kept so that couponExchangeGoodSuccess can dismiss it, and
     * it is replaced each time showExchangeGoodsDialog runs.
     */
    private var couponExchangeGoodsDialog: RestaurantCouponExchangeGoodsDialog? = null
    private val restaurantCouponExchangeGoodsListener = OnRestaurantCouponExchangeGoodsListenerImpl()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModule()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // A tap on a bottom recommend item opens that restaurant's detail page, using shipping
        // type 1 when the item has no current shipping type.
        viewBinding.bottomRecommendCard.setOnItemClickListener { _, _, item ->
            val model = RestaurantDetailPageModel.Builder().apply {
                setSn(item.groupConfigSn)
                setRTraceId(item.rTraceId)
                setShippingType(item.currentShippingType ?: 1)
                setRestaurantId(item.restaurantId)
            }.build()
            RestaurantDetailRoute.instance.startRestaurantDetailActivity(requireContext(), model)
        }

        initGoodsListView()
        // Reads the shared view model, so chRestaurantViewModel must already be assigned when
        // initView runs.
        initRestaurantRecommendSideSlipView()
        registerObserver()
        // Reports the page view with the resolved shipping type, which is 1 when the page model
        // has none.
        RestaurantReportTracker.reportPageView(restaurantId = pageModel?.restaurantId, rTraceId = pageModel?.rTraceId, shippingType = shippingType)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Categories already carried by the page model are shown at once. Otherwise the presenter
        // is asked to fetch them.
        val goodsCategoryData = pageModel?.categoryBean
        if (goodsCategoryData != null) {
            updateGoodsCategoryListView(pageModel?.categoryBean)
        } else {
            supportPresenter.requestGoodsCategoryList()
        }
    }

    /**
     * Read back from the fragment arguments under PAGE_MODE_KEY. It is nullable, so every reader
     * supplies its own default.
     */
    private val pageModel: RestaurantGoodsListPageModel? by IntentParcelableProperty(PAGE_MODE_KEY)

    private fun registerObserver() {
        // Matched by unregisterShopObserver in onDestroy, not in a view callback.
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    private fun initGoodsListView() {
        val goodsListView = mViewBinding.restGoodsList
        // Here couldCommitOrder defaults to true, while checkCouldAddToCart defaults to false. The
        // callback moves the category card to the category the list reports.
        goodsListView.initView(pageModel?.couldCommitOrder
                ?: true, { _, categoryId ->
            mViewBinding.categoryCard.moveToSelectedCategory(categoryId)
        }, true, viewBinding.goodsStickyHeaderView)
        goodsListView.setOnGoodsViewClickListener(goodsViewClickListener)
    }

    private fun initRestaurantRecommendSideSlipView() {
        // The view model caches a pair of shipping type and recommend data. The cache is reused
        // only when its type equals this fragment's shipping type. For example, a cached type 2
        // while this tab is on 1 sends a new request. If the pair itself is null, nothing is
        // requested or shown here and only the click listener is set.
        val recommendData = chRestaurantViewModel.getRecommendGoodsDataObserver()
        if (recommendData != null) {
            val typeIfExist = recommendData.first
            if (typeIfExist == null || typeIfExist != shippingType) {
                //请求数据
                val request = QueryHotRecommendGoodsListUseCase.Request(pageModel?.restaurantId, pageModel?.cartId, shippingType, pageModel?.rTraceId, pageModel?.sn, getUid())
                supportPresenter.requestRestaurantRecommendGoodsSideSlipData(request)
            } else {
                //更新数据
                showRecommendGoodsSideSlipView(recommendData.second)
            }
        }
        mViewBinding.recommendSideslipLayout.setGoodsItemClickListener(OnRecommendGoodViewClickListenerImpl())
    }

    override fun showRecommendGoodsSideSlipView(recommendGoodsSideSlipBean: RestaurantRecommendGoodsBean?) {
        // The side-slip is told ordering is allowed only when couldCommitOrder is explicitly true.
        // A missing page model or a null flag counts as false.
        mViewBinding.recommendSideslipLayout.updateViewWithData(RestaurantRecommendGoodSideSlipViewModel(pageModel?.couldCommitOrder == true, recommendGoodsSideSlipBean))
        val miniShopCartData = chRestaurantViewModel.getMiniShopCartData()
        // The recommended goods' counts are seeded from the cart already known to the view model,
        // but only when both the wrapper and its inner bean exist.
        if (miniShopCartData != null && miniShopCartData.miniShopCartBean != null) {
            mViewBinding.recommendSideslipLayout.updateRecommendGoods(miniShopCartData)
        }
    }

    override fun showExchangeGoodsDialog(goodsListData: List<GoodsDetailsBean>, couponId: String?) {
        // The dialog is stored before it is shown, so a later exchange success can dismiss it. Its
        // listener sends exchange taps back to productCouponExchangeGood.
        RestaurantCouponExchangeGoodsDialog(mContext = mContext, couponId = couponId, dataList = goodsListData).apply {
            this.restaurantCouponExchangeGoodsListener = this@RestaurantGoodsListFragment.restaurantCouponExchangeGoodsListener
            this@RestaurantGoodsListFragment.couponExchangeGoodsDialog = this
            showDialog()
        }
    }

    override fun getGoodsCouponInfoBean(): GoodsCouponInfoBean? {
        val productCouponDataVR = chRestaurantViewModel.getProductCouponData()
        // A null value stays null. A non-null value of another type makes this Kotlin cast throw
        // ClassCastException.
        return productCouponDataVR.value as GoodsCouponInfoBean?
    }

    override fun onLoadingGoodsListComplete() {
        // The category container is revealed only once goods loading reports completion.
        viewBinding.flCategory.visibility = View.VISIBLE
        //第一页商品列表数据加载完成
        chRestaurantViewModel.firstPageGoodsListComplete(true)
        // Runs on every call. moveToJustWatched itself checks the page model's goodId and
        // just-watched flag.
        moveToJustWatched()
    }

    override fun updateGoodsCategoryListView(categoryBean: RestaurantGoodsCategoryBean?) {
        // A null category bean leaves the category card and the bottom card untouched.
        categoryBean?.apply {
            mViewBinding.categoryCard.visibility = View.VISIBLE
            // A tap on the category with id "-102" asks the parent fragment, if it implements
            // RestaurantSwitchFragmentScrollController, to scroll to the bottom. Any other id
            // smooth-scrolls the list to that category. Both paths then collapse the app bar. The
            // second callback turns off the list's nested scrolling while the category card is
            // being touched.
            mViewBinding.categoryCard.bindData(categoryBean.categories, { categoryId ->
                if (categoryId == "-102") {
                    (parentFragment as? RestaurantSwitchFragmentScrollController)?.onScrollToBottom()
                } else {
                    mViewBinding.restGoodsList.smoothToPosition(categoryId)
                }
                chRestaurantViewModel.appBarSetExpandedData(false)
            }, { isTouching ->
                mViewBinding.restGoodsList.setNestedScrollingEnabled(!isTouching)
            })
            // Category badges start from the cart the view model already holds. Later changes
            // arrive through ShopCartObserverImpl.
            val miniShopCartData = chRestaurantViewModel.getMiniShopCartData()
            if (miniShopCartData != null) {
                val miniShopCartBean = miniShopCartData.miniShopCartBean
                if (miniShopCartBean != null) {
                    mViewBinding.categoryCard.updateCategoryNumberByShopCart(miniShopCartBean)
                }
            }
            // The category bean's message is toasted only when the page was opened as just watched
            // and the message is non-empty.
            if (isJustWatched()) {
                message?.apply {
                    if (isNotEmpty()) {
                        showToast(message)
                    }
                }
            }
            requestRestaurantBottomRecommendData(categoryBean)
            mViewBinding.bottomRecommendCard.updateViewWithData(null)
            mViewBinding.restGoodsList.setAddFooter(true)
        }
    }
    /**
     * Scans the categories in order. The first one with id "-102" launches the bottom recommend
     * fetch and returns at once. With no such category, or a null category list, the card is
     * cleared and the list footer is turned on.
     */
    private fun requestRestaurantBottomRecommendData(categoryBean: RestaurantGoodsCategoryBean) {
        val categories = categoryBean.categories
        categories?.forEach {
            if (it.id == "-102") {
                //请求数据并展示
                viewLifecycleOwner.lifecycleScope.launch {
                    // The view model is scoped to this fragment, and the coroutine runs in the
                    // view lifecycle scope. An empty string is sent when the page model has no
                    // restaurant id.
                    val response = ViewModelProvider(this@RestaurantGoodsListFragment).get(RestaurantBottomRecommendViewModel::class.java).requestRestaurantBottomRecommendData(restaurantId = pageModel?.restaurantId
                            ?: "", shippingType = shippingType)
                    // Checked after the suspending request returns, because the view may be gone
                    // by then and the binding must not be touched.
                    if (isAdded && view != null) {
                        mViewBinding.bottomRecommendCard.updateViewWithData(response.data)
                        // The footer is added when no restaurants came back. Three restaurants
                        // give false. An empty list, a null list or null data give true.
                        mViewBinding.restGoodsList.setAddFooter(response.data?.restaurantList?.isEmpty() ?: true)
                    }
                }
                return
            }
        }
        mViewBinding.bottomRecommendCard.updateViewWithData(null)
        mViewBinding.restGoodsList.setAddFooter(true)
    }

    override fun getRestaurantGoodsListPageModel(): RestaurantGoodsListPageModel? {
        return pageModel
    }

    override fun updateGoodsListView(goodsList: List<GoodsListViewTypeBean>) {
        // Each delivered page is appended to what the list already shows, never swapped in.
        mViewBinding.restGoodsList.appendGoodsListData(goodsList)
        // Only the goods in this page are searched for the pending product coupon.
        autoExchangeGoodCoupon(goodsList)
        if (goodsList.isNotEmpty()) {
            // The fully-displayed metric is reported only for a non-empty page.
            SentryMetricsV2.reportFullyDisplayed()
        }
    }

    override fun updateCartId(carId: String?) {
        // Changes the page model in place, so later cart, recommend and ranking requests built
        // from it carry the new id. Nothing happens when there is no page model.
        pageModel?.cartId = carId
    }

    private fun updateGoodsListByShopCart(chRestaurantModule: RestaurantViewModelBean<*>) {
        val data = chRestaurantModule.data
        // Applied only when the wrapper's shipping type equals this fragment's and its data is a
        // MiniShopCartBeanWrapper. Other payloads are ignored.
        if (chRestaurantModule.shippingType == shippingType && data is MiniShopCartBeanWrapper) {
            mViewBinding.restGoodsList.updateGoodsListByShopCart(data)
        }
    }

    private fun updateRecommendGoodsByShopCart(miniShopCartBean: MiniShopCartBeanWrapper) {
        mViewBinding.recommendSideslipLayout.let {
            // Only a visible side-slip is refreshed from the cart.
            if (it.visibility == View.VISIBLE) {
                mViewBinding.recommendSideslipLayout.updateRecommendGoods(miniShopCartBean)
            }
        }
    }

    /**
     * Closes the exchange dialog if one was shown, then asks the shared view model to show the
     * mini shop cart.
     */
    internal fun couponExchangeGoodSuccess() {
        couponExchangeGoodsDialog?.dismiss()
        chRestaurantViewModel.showMiniShopCartDialogDataObserved()
    }

    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, imageLocation: IntArray?) {
        data?.apply {
            // Two result codes are handled. Coupon exchange success closes the dialog, shows the
            // cart and passes null to productCouponObserved. Shop cart add success plays the add
            // animation only when a non-empty start location was given. Every other code, and null
            // data, does nothing.
            if (resultCode == GoodsAttributesRoute.COUPON_EXCHANGE_SUCCESS) {
                couponExchangeGoodSuccess()
                chRestaurantViewModel.productCouponObserved(null)
            } else {
                if (resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS) {
                    imageLocation?.apply {
                        if (isNotEmpty()) {
                            addGoodsAnimation(imageLocation)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the header data for the attributes dialog from the good and the page model's ordering
     * flags. Location stays null on the coupon exchange paths.
     */
    private fun getGoodsAttributeUIModel(goodData: GoodsDetailsBean, location: IntArray? = null): GoodsAttributeUIModel {
        return GoodsAttributeUIModel.build {
            this.goodsPhotoUrl = goodData.photo
            this.goodsName = goodData.name
            this.goodsPrice = goodData.price
            this.goodsPriceColor = goodData.priceColor
            this.goodsVipPrice = goodData.vipPriceTagInfo
            this.goodsDashPrice = goodData.dashPrice
            this.couldCommitOrder = pageModel?.couldCommitOrder
            this.displayCouldCommitOrderMessage = pageModel?.commitOrderToast
            this.location = location
        }
    }

    /**
     * Sends the goods-detail click event with the module's request ids and tracking module, using
     * "1" as the last argument where onGoodsItemViewClick uses "0".
     */
    private fun reportGoodDetailClickGio(module: AddOrReduceGoodModule) {
        val request = module.request
        val gioModule = module.gioModule
        val mRestaurantGioEventTracker = RestaurantGioEventTracker.goodsDetailsClick(request?.restaurantId, request?.skuId, gioModule?.sourceType, gioModule?.compType, "1")
        GrowingIOUtils.initGrowingIo(mRestaurantGioEventTracker)
    }

    /**
     * Each add, reduce and attribute action gets its module from here. A null isAddGood leaves the
     * request type unset, which the attribute paths use, while true and false select add and
     * reduce. The coupon id is set only when it is not null, empty or blank. The request is null
     * when there is no page model.
     */
    private fun getAddOrReduceGoodModule(goodBean: GoodsDetailsBean, isAddGood: Boolean? = null, couponId: String? = null): AddOrReduceGoodModule {
        return AddOrReduceGoodModule.Builder().run {
            val request = pageModel?.run {
                val createShopCartRequestBuilder = createShopCartRequestBuilder(this, goodBean)
                isAddGood?.let { if (it) createShopCartRequestBuilder.setAddType() else createShopCartRequestBuilder.setReduceType() }
                if (couponId.isNotNullOrEmptyOrBlank()) createShopCartRequestBuilder.setCouponId(couponId)
                createShopCartRequestBuilder.build()
            }
            setRequest(request)
            setGeneralKey(goodBean.generalKey)
            setGioModule(goodBean.getAddOrReduceGioModule())
            build()
        }
    }

    /**
     * Public property. It does nothing when there is no page model. Otherwise the presenter opens
     * the goods detail page for the tapped good.
     */
    val goodsItemClickBlock: (GoodsDetailsBean) -> Unit = {
        pageModel?.apply {
            supportPresenter.startGoodsDetailPage(mContext, this, it, null)
        }
    }

    private fun addGoodsAnimation(startLocation: IntArray?) {
        if (startLocation != null) {
            // The animation data is pushed to the shared view model only when a start location
            // exists.
            chRestaurantViewModel.addGoodAnimData(startLocation)
        }
    }

    /**
     * Reads the pending product coupon from the view model. It looks for the first item in this
     * page with category id "-10" whose coupon id equals the coupon's goodsCouponId, then
     * exchanges that coupon's target good.
     */
    private fun autoExchangeGoodCoupon(goodsList: List<GoodsListViewTypeBean>) {
        val goodsCouponInfo = chRestaurantViewModel.getProductCouponData().value as GoodsCouponInfoBean?
        goodsCouponInfo?.let { couponInfoBean ->
            goodsList.filterNotNull().find { it.categoryId == "-10" && it.productCouponData?.id == couponInfoBean.goodsCouponId }
                    ?.apply {
                        productCouponData?.apply {
                            // Auto exchange needs all three: ordering explicitly allowed, the
                            // coupon enabled, and the coupon not sold out. Otherwise nothing
                            // happens.
                            if (pageModel?.couldCommitOrder == true && isEnable() && !isSoldOut()) {
                                targetGoodData?.apply {
                                    autoExchangeProductCoupon(this, couponInfoBean.goodsCouponId)
                                }
                            }
                        }
                    }
        }
    }

    private fun autoExchangeProductCoupon(goodData: GoodsDetailsBean, couponId: String?) {
        // A good that is not an attribute good only produces an exchange pre-processing failure
        // report with code -1, and the method stops.
        if (!goodData.isAttributeGoods) {
            RestaurantDetailManager.instance.reportSentryForExchangePreProcessingFailedError(restaurantId = pageModel?.restaurantId, couponId, code = -1, "非规格菜品加购应该前置")
            return
        }

        // Only attribute goods reach this call, so productCouponExchangeGood takes its attribute
        // dialog branch, and that result goes through attributeFinishCallBack.
        productCouponExchangeGood(goodData, callBack = object : AddOrReduceGoodCallBack() {
            override fun onSuccess(context: Context?, data: MiniShopCartBeanWrapper, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?) {
                super.onSuccess(context, data, request)
                //展示购物车弹框
                chRestaurantViewModel.showMiniShopCartDialogDataObserved()
                chRestaurantViewModel.productCouponObserved(null)
            }
        }, couponId = couponId) {
        }
    }

    /**
     * 优惠券兑换商品
     */
    private fun productCouponExchangeGood(goodBean: GoodsDetailsBean?, couponId: String?, callBack: AddOrReduceGoodCallBack? = null, addGoodsAnimation: () -> Unit) {
        // The login and ordering check runs first, so a logged-out user is sent to login before
        // anything else. A null good is ignored.
        if (!checkCouldAddToCart() || goodBean == null) {
            return
        }
        //优惠劵兑换弹框，弹框优先属性处理
        if (goodBean.isAttributeGoods) {
            // Attribute goods open the attributes dialog with a module that carries the coupon id
            // but no add or reduce type. The dialog's result is handled with no image location, so
            // it never animates.
            val module = getAddOrReduceGoodModule(goodBean = goodBean, couponId = couponId)
            reportGoodDetailClickGio(module)
            addOrReduceGoodDelegate.onGoodAttributesClick(context = context, manager = parentFragmentManager, module = module, goodsAttributeUiModel = getGoodsAttributeUIModel(goodBean), goodsDetailBean = goodBean) {
                attributeFinishCallBack(data = it, imageLocation = null)
            }
            return
        }
        // A plain good is added straight away with the coupon id. The caller's callback and
        // animation block are forwarded to the delegate.
        addOrReduceGoodDelegate.onGoodAddClick(context = context, module = getAddOrReduceGoodModule(goodBean = goodBean, isAddGood = true, couponId = couponId), callBack = callBack, addGoodsAnimation = addGoodsAnimation)
    }

    private fun moveToJustWatched() {
        // Both a goodId value and an explicit just-watched flag are needed. Otherwise nothing
        // moves or gets bought.
        if (pageModel?.goodId.isHaveValue()) {
            if (pageModel?.isJustWatched == true) {
                chRestaurantViewModel.appBarSetExpandedData(false)
                // Collapses the app bar, scrolls the list to the section keyed "-4", schedules the
                // optional automatic purchase, and then reports a goods view event.
                mViewBinding.restGoodsList.smoothToPosition("-4")
                automaticPurchaseGood()
                GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restGoodsView(pageModel?.restaurantId, "", "3"))
            }
        }
    }

    private fun automaticPurchaseGood() {
        // Runs only when the page model asks for automatic purchase. The goodId falls back to an
        // empty string.
        if (pageModel?.isAutomaticPurchaseGood == true) {
            automaticPurchaseGoodDelayRunnable.goodId = pageModel?.goodId ?: ""
            // The add is posted on the list view after ADD_GOOD_DELAY. That gives the
            // just-triggered scroll time to run before the runnable looks up the good.
            mViewBinding.restGoodsList.postDelayed(automaticPurchaseGoodDelayRunnable, ADD_GOOD_DELAY)
        }
    }

    private fun isJustWatched(): Boolean {
        return pageModel?.isJustWatched ?: false
    }

    private fun checkCouldAddToCart(): Boolean {
        // A logged-out user starts the login flow, gets false and sees no toast.
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
            return false
        }
        val couldCommitOrder: Boolean = pageModel?.couldCommitOrder ?: false
        val commitOrderToast = pageModel?.commitOrderToast
        // The toast shows only when ordering is disallowed and there is toast text. The result is
        // couldCommitOrder itself, which is false when the page model or its flag is missing.
        if (!couldCommitOrder && !TextUtils.isEmpty(commitOrderToast)) {
            showToast(commitOrderToast)
        }
        return couldCommitOrder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the list and category card views and cancels the pending automatic purchase
        // in the same callback.
        mViewBinding.restGoodsList.onDestroy()
        mViewBinding.categoryCard.onDestroy()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        viewBinding.restGoodsList.removeCallbacks(automaticPurchaseGoodDelayRunnable)
    }

    /**
     * Cart, restaurant, sn, shipping and trace ids come from the page model. Identity type, sku id
     * and goods trace id come from the good.
     */
    private fun createShopCartRequestBuilder(model: RestaurantGoodsListPageModel, data: GoodsDetailsBean): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        return DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder().apply {
            setCartId(model.cartId)
            setGoodsIdentityType(data.goodsIdentityType)
            setSkuId(data.goodsId)
            setSn(model.sn)
            setRestaurantId(model.restaurantId)
            setShippingType(model.shippingType)
            setRTraceId(model.rTraceId)
            setGTraceId(data.gTraceId)
        }
    }

    private fun initViewModule() {
        // Scoped to the activity, so state such as the cart, coupon and recommend cache is shared
        // with other parts of the same screen. It must be assigned before anything reads
        // chRestaurantViewModel.
        chRestaurantViewModel = ViewModelProvider(requireActivity()).get(ChRestaurantDetailViewModel::class.java)
        chRestaurantViewModel.updateSeckillGoodsObserver().observe(viewLifecycleOwner, {
            // Observers are bound to viewLifecycleOwner and also check isAdded and view before
            // touching the binding.
            if (isAdded && view != null && it != null) {
                viewBinding.restGoodsList.updateGoodTimeCutDown(it)
            }
        })
        chRestaurantViewModel.takeOutBackToTopObserver().observe(viewLifecycleOwner, {
            if (isAdded && view != null) {
                if (it == true) {
                    // A true value jumps the list to its first item with no offset. False or null
                    // is ignored.
                    viewBinding.restGoodsList.scrollToPositionWithOffset(0, 0)
                }
            }
        })
        //加载第一页商品列表数据
        chRestaurantViewModel.firstPageGoodsListDataObserver().observe(viewLifecycleOwner, { typeIfExist ->
            if (isAdded && view != null) {
                val type = typeIfExist.first
                // Data for another shipping type is dropped. For example, type 2 while the page
                // model says 1 is ignored. The comparison uses the raw page model value, not the
                // defaulted shippingType, so with no page model only a null type passes.
                if (type != pageModel?.shippingType) {
                    return@observe
                }
                typeIfExist.second?.apply {
                    val allGoodsList = goodsListViewTypeBeans
                    updateGoodsListView(allGoodsList)

                    // Named as it stands: it is true when the delivered list is empty. In that
                    // case completion is not signalled here, and the flag is forwarded to the next
                    // page request.
                    val isFirstPage = allGoodsList.isEmpty()
                    if (!isFirstPage) {
                        onLoadingGoodsListComplete()
                    }
                    //获取下一页数据
                    if (categoryIndex <= allCategoryList.size - 1) {
                        // The next page is requested while categoryIndex still points inside
                        // allCategoryList. With four categories, indices 0 to 3 request and index
                        // 4 stops.
                        supportPresenter.realRequestGoodsList(cartId, categoryIndex, categoryList, isFirstPage, allCategoryList, useNewStorePoints)
                    }
                } ?: onLoadingGoodsListComplete()
            }
        })
        chRestaurantViewModel.getUpdateAttributeBeanObserver().observe(viewLifecycleOwner, { discountBean ->
            if (isAdded && view != null) {
                pageModel?.apply {
                    val model = this
                    // The sn is filled from the discount bean only when the page model has none.
                    // An existing sn is never replaced.
                    if (model.sn.isNullOrEmpty()) {
                        model.sn = discountBean?.bulk?.sn
                    }
                }
            }
        })
    }

    /**
     * Entry point for every goods tap in this fragment. The side-slip and the automatic purchase
     * runnable call into it too, so they share its login and ordering checks.
     */
    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {

        override fun onSingleGoodsActivityBannerClick(view: View?, data: RestaurantBannerActivityItemModel?) {
            // A blank goods id is ignored. Model 0 is passed as given. The cart id comes from the
            // host activity only if it implements ShopCartDataLoader. Submitting is always marked
            // allowed here, whatever the page model says.
            if (data?.goodsId.isNullOrEmptyOrBlank()) return
            with(GoodsDetailPageModel.Builder()) {
                setModel(0)
                setRequestModel(with(GoodsDetailRequestModel.Builder()) {
                    setSn(this@RestaurantGoodsListFragment.pageModel?.sn)
                    setRestaurantId(this@RestaurantGoodsListFragment.pageModel?.restaurantId)
                    setGoodsId(data?.goodsId)
                    setShippingType(this@RestaurantGoodsListFragment.pageModel?.shippingType ?: 1)
                    setGTraceId(data?.gTraceId)
                    setRTraceId(this@RestaurantGoodsListFragment.pageModel?.rTraceId)
                    setCartId((activity as? RestaurantDetailChContact.ShopCartDataLoader)?.getCartId())
                    build()
                })
                setUiModel(with(GoodsDetailUIModel.Builder()) {
                    setCouldSubmitOrder(true)
                    build()
                })
                GoodsDetailV2Activity.startGoodsDetailActivity(requireActivity(), build())
            }
        }

        override fun onGoodsActivityDetailBannerClick(view: View?, data: RestaurantBannerActivityItemModel?) {
            // A blank activity id is ignored. The activity page gets page model values with
            // defaults of true for couldCommitOrder and 1 for shipping type, plus the host's cart
            // id and cart data when it implements ShopCartDataLoader.
            if (data?.activityId.isNullOrEmptyOrBlank()) return
            RestaurantGoodsActivityDetailActivity.startActivity(
                    requireActivity(),
                    RestaurantGoodsActivityDetailPageModel.build {

                        it.sn = pageModel?.sn
                        it.restaurantId = pageModel?.restaurantId
                        it.couldCommitOrder = pageModel?.couldCommitOrder
                                ?: true
                        it.shippingType = pageModel?.shippingType
                                ?: 1
                        it.cartId = (activity as? RestaurantDetailChContact.ShopCartDataLoader)?.getCartId()
                        it.rTraceId = pageModel?.rTraceId
                        it.gTraceId = pageModel?.gTraceId
                        it.disableCommitOrderMessage = pageModel?.commitOrderToast
                        it.miniShopCartBean = (activity as? RestaurantDetailChContact.ShopCartDataLoader)?.loadShopCartData()
                        it.restaurantState = pageModel?.restaurantState

                        it.activityId = data?.activityId
                        it.activityImageUrl = data?.photo
                    }
            )
        }

        override fun onGoodsActivityLinkBannerClick(view: View?, data: RestaurantBannerActivityItemModel?) {
            // The banner url is passed to the link skip manager as is, even when it is null.
            LinkSkipActivityManager.skipActivity(requireActivity(), data?.url)
        }

        override fun onGoodsItemViewClick(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            //埋点数据扩展
            val chooseType = when {
                data?.isJustWatched == true -> {
                    "4"//再看一眼模块（最高权重）
                }
                data?.isRecommendGoodSideSlip == true -> {
                    "2"//大家都在点
                }
                data?.isRecommendGoods == true -> {
                    "5"//猜你喜欢
                }
                else -> {
                    "0"//普通商品列表
                }
            }
            // The event is sent before the null check, so a null good still reports with null ids.
            val mRestaurantGioEventTracker = RestaurantGioEventTracker.goodsDetailsClick(pageModel?.restaurantId, data?.goodsId, data?.sourceType, chooseType, "0")
            GrowingIOUtils.initGrowingIo(mRestaurantGioEventTracker)
            data?.apply {
                goodsItemClickBlock.invoke(this)
            }
        }

        override fun onGoodsAddClick(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            // Same gate as every add path: login first, then the ordering check. A null good is
            // ignored.
            if (!checkCouldAddToCart() || data == null) {
                return
            }
            // The add animation starts from the tapped view's location. Null means no animation.
            addOrReduceGoodDelegate.onGoodAddClick(context = context, module = getAddOrReduceGoodModule(data, isAddGood = true), addGoodsAnimation = {
                addGoodsAnimation(location)
            })
        }

        override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
            if (!checkCouldAddToCart() || data == null) {
                return
            }
            // Reduce goes through the same gate and builds its module with the reduce type.
            addOrReduceGoodDelegate.onGoodReduceClick(context, getAddOrReduceGoodModule(data, isAddGood = false))
        }

        override fun onGoodsAttributesClick(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?) {
            if (!checkCouldAddToCart() || data == null) {
                return
            }
            // Built with no add or reduce type, since the attributes dialog picks what to do. Its
            // result is handled with this tap's location so a successful add can animate.
            val module = getAddOrReduceGoodModule(goodBean = data)
            reportGoodDetailClickGio(module)
            addOrReduceGoodDelegate.onGoodAttributesClick(context = context, manager = parentFragmentManager, module = module, goodsAttributeUiModel = getGoodsAttributeUIModel(data, location), goodsDetailBean = data) {
                attributeFinishCallBack(data = it, imageLocation = location)
            }
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            data?.let {
                // The time dialog opens only when a time model can be built for the good.
                val goodTimeModel = getGoodTimeModel(mContext, it)
                goodTimeModel?.let { model ->
                    GoodShowTimeDialog(mContext, model).showDialog()
                }
            }
        }

        override fun onNoOnSaleExpandItemClick(view: View?, data: List<GoodsListViewTypeBean>?, position: Int, isExpand: Boolean) {
            data?.let { dataList ->
                if (isExpand) {
                    mViewBinding.restGoodsList.insertGoodsListDataWithPosition(dataList, position)
                } else {
                    mViewBinding.restGoodsList.removeGoodsListData(dataList, position)
                }
            }
        }

        override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {
            // The ranking page gets the defaulted shippingType and the page model's other values
            // as they are, nulls included.
            val model = GoodsRankingListPageModel(restaurantId = pageModel?.restaurantId, cartId = pageModel?.cartId, styleType = styleType, shippingType = shippingType, couldCommitOrder = pageModel?.couldCommitOrder, commitOrderMessage = pageModel?.commitOrderToast, rTraceId = pageModel?.rTraceId, sn = pageModel?.sn)
            GoodsRankingListActivity.startGoodsRankingListActivity(context, model)
        }

        override fun onProductCouponClick(view: View?, data: ProductCouponBean?, position: Int, location: IntArray?) {
            // A coupon that carries a product is exchanged directly, and success closes the dialog
            // and shows the cart. A coupon without one asks the presenter for its exchangeable
            // goods, using the shipping type as a string.
            data?.let {
                val product = it.product
                if (product != null) {
                    productCouponExchangeGood(goodBean = product, couponId = data.id, callBack = object : AddOrReduceGoodCallBack() {
                        override fun onSuccess(context: Context?, data: MiniShopCartBeanWrapper, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?) {
                            super.onSuccess(context, data, request)
                            couponExchangeGoodSuccess()
                        }
                    }) { addGoodsAnimation(location) }
                } else {
                    val request = ExchangeGoodsRequest(pageModel?.restaurantId, shippingType.toString(), data.id)
                    supportPresenter.requestExchangeGoodsListData(request)
                }
            }
        }
    }

    /**
     * Holds the goodId set by automaticPurchaseGood until the delayed post runs.
     */
    private inner class AutomaticPurchaseGoodDelayRunnable : Runnable {

        var goodId: String = ""

        override fun run() {
            // The list returns a pair of the good and its view. The good is added only when it
            // exists and is not an attribute good. The add goes through onGoodsAddClick with no
            // location, so login and ordering checks still apply and no animation plays.
            val justWatchedGoodBean = mViewBinding.restGoodsList.getJustWatchedGoodBean(goodId)
            if (justWatchedGoodBean != null) {
                val goodBean = justWatchedGoodBean.first
                if (goodBean != null && !goodBean.isAttributeGoods) {
                    goodsViewClickListener.onGoodsAddClick(justWatchedGoodBean.second, goodBean, 0, null)
                }
            }
        }
    }

    inner class OnRestaurantCouponExchangeGoodsListenerImpl : RestaurantCouponExchangeGoodsListener {
        /**
         * Taps in the exchange dialog take the same exchange path. On success the dialog closes
         * and the mini cart is shown.
         */
        override fun onExchangeClick(goodBean: GoodsDetailsBean, couponId: String) {
            productCouponExchangeGood(goodBean = goodBean, couponId = couponId, callBack = object : AddOrReduceGoodCallBack() {
                override fun onSuccess(context: Context?, data: MiniShopCartBeanWrapper, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?) {
                    super.onSuccess(context, data, request)
                    couponExchangeGoodSuccess()
                }
            }) {
            }
        }
    }

    private inner class OnRecommendGoodViewClickListenerImpl : RestaurantRecommendGoodSideSlipView.RestRecommendGoodSideSlipViewClickListener {

        /**
         * Each side-slip action forwards to the main listener with a null view and position 0, so
         * it follows the same checks as a list tap.
         */
        override fun onAddGoods(data: GoodsDetailsBean, position: Int, imageLocation: IntArray?) {
            goodsViewClickListener.onGoodsAddClick(view = null, data = data, position = 0, location = imageLocation)
        }

        override fun onGoodsClicked(data: GoodsDetailsBean, position: Int) {
            goodsViewClickListener.onGoodsItemViewClick(view = null, data = data, position = 0, location = null)
        }

        override fun onGoodsAttributesClicked(data: GoodsDetailsBean, position: Int, imageLocation: IntArray?) {
            goodsViewClickListener.onGoodsAttributesClick(view = null, data = data, position = 0, location = imageLocation)
        }
    }

    private inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String?) {
            // Updates for another restaurant are ignored. Otherwise the list counts, category
            // badges and visible side-slip are refreshed from the new cart.
            if (restaurantId != pageModel?.restaurantId) return
            updateGoodsListByShopCart(chRestaurantModule = RestaurantViewModelBean(shippingType, bean))
            mViewBinding.categoryCard.updateCategoryNumberByShopCart(bean.miniShopCartBean)
            updateRecommendGoodsByShopCart(bean)
        }
    }

    /**
     * Initialised during construction after the fields above. It is only read from view callbacks
     * and runnables, which run after the fragment is built.
     */
    val goodsViewClickListener = OnGoodsViewClickListenerImpl()
}
