package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.BusinessErrorHunter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustPageViewEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.utils.DisplayUtils

open class RestaurantDetailChActivity : KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(), RestaurantDetailChContact.View, RestaurantDetailChContact.ShopCartDataLoader {


    private var data: ChRestaurantDetailBean? = null
    private var pageModel: RestaurantDetailPageModel? = null
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    private var skeletonScreenTop: SkeletonScreen? = null
    private var skeletonScreenBottom: SkeletonScreen? = null
    private var selectedShippingType: Int = 0
    private val submitOrderDelegateCompat: SubmitOrderDelegateCompat? = null

    private var miniShopCartDelegate: MiniShopCartDelegate? = null

    /**
     * 处理餐厅信息接口返回结果
     */
    private fun disposeRestaurantInfoResult(zipData: RestaurantDetailChZipData, data: Int?, message: String?) {
        // The loading dialog is dismissed first, before the content view is inflated and the views
        // are rebuilt.
        dismissLoadingDialog()
        val dataResult = BaseResponse2<ChRestaurantDetailBean, ExtraData>()
        // A null status code becomes -1. -1 matches none of the specific branches in
        // initRestaurantInfo, so it lands in the business-error check or the empty page.
        dataResult.code = data ?: -1
        dataResult.message = message
        dataResult.data = zipData.data
        //门店页主视图
        updateContentView()
        // 初始化ViewModule
        initViewModule()
        // 初始化分类信息
        initCategoryInfo(zipData.category)
        // 初始化门店ViewModel
        initRestaurantView()
        // 初始化门店数据：LiveData
        initRestaurantData()
        //餐厅信息
        initRestaurantInfo(dataResult, zipData.category)
        //优惠属性信息
        initAttributeInfo(zipData.discount)
        //推荐商品
        initRecommendGoodsInfo(zipData.recommend)
    }

    /**
     * 餐厅信息zip接口请求失败
     */
    private fun showRestaurantZipErrorInfo() {
        // The failure path rebuilds the same views as the success path so the error page has a
        // binding to draw into. The category and restaurant info steps are left out.
        dismissLoadingDialog()
        //门店页主视图
        updateContentView()
        // 初始化ViewModule
        initViewModule()
        // 初始化门店ViewModel
        initRestaurantView()
        // 初始化门店数据：LiveData
        initRestaurantData()
        // The skeletons are hidden before the error page is shown so they do not cover it.
        hideSkeletonScreen()
        showRestaurantErrorInfo()
    }

    private fun displayRestaurantStatusDialog() {
        // The dialog is shown only when popup info exists for the selected shipping type and its
        // show flag is exactly true. A null flag counts as false.
        data?.findPopupInfoByShippingType(selectedShippingType)?.let {
            if (it.show == true) {
                RestaurantStatusChBottomSheetDialogFragment.displayBottomSheetDialog(supportFragmentManager, it, data?.restaurantId, selectedShippingType)
            }
        }
    }


    /**
     * 页面主视图
     */
    private fun updateContentView() {
        // Each call inflates a new binding and replaces the content view. Everything that reads
        // getMViewBinding afterwards points at the new views.
        val binding = RestaurantDetailChActivityLayoutBinding.inflate(layoutInflater)
        delegate.setContentView(binding.root)
        setMViewBinding(binding)
    }

    /**
     * 初始化restaurant category信息.
     * 并根据category的结果查询mini shop cart
     */
    private fun initCategoryInfo(categoryData: RestaurantGoodsCategoryBean?){
        // A category result with shippingType 99 stops here. No goods are requested, no mini cart
        // query is made, and no empty LiveData is posted.
        if (categoryData?.shippingType == 99) {
            return
        }
        // Categories count as usable only when the list is non-empty. A null bean or an empty list
        // both go to the else branch, which posts an empty first page.
        val restaurantCategoryIfCacheAvailable = categoryData?.takeIf { !it.categories.isNullOrEmpty() }
        if (restaurantCategoryIfCacheAvailable != null) {
            // 有分类数据，请求第一页商品
            supportPresenter.requestFirstPageGoodsList(restaurantCategoryIfCacheAvailable)
            // A blank shopId from the category result falls back to the page model's encrypted
            // restaurant id. A blank sn falls back to the sn derived from the category's shipping
            // type.
            val shopId = restaurantCategoryIfCacheAvailable.shopId.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?: pageModel?.encryptedRestaurantId
            requestMiniShopCart(shopId, restaurantCategoryIfCacheAvailable.sn.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?: getSnByShippingType(restaurantCategoryIfCacheAvailable.shippingType), restaurantCategoryIfCacheAvailable.cartId, restaurantCategoryIfCacheAvailable.shippingType, false)
        } else {
            // 无分类数据，发送LiveData空数据
            chRestaurantViewModel.firstPageGoodsListDataObserved(android.util.Pair(categoryData?.shippingType
                    ?: 1, null))
        }
    }

    /**
     * The branches are tested in order: success with data, deleted, 1301 (restaurant not found),
     * business error, and anything else. A success code whose data is null falls through to the
     * later checks.
     */
    private fun initRestaurantInfo(restaurantResponse: BaseResponse2<ChRestaurantDetailBean, ExtraData>?, categoryBean: RestaurantGoodsCategoryBean?) {
        if (restaurantResponse?.code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode && restaurantResponse.data != null) {
            // traceSource is cleared only on a successful load.
            pageModel?.traceSource = null
            val restaurantData = restaurantResponse.data!!
            restaurantDetailSuccess(restaurantData)
            sendShippingTypeNotSameGio(restaurantData)
            addFragments(categoryBean)
            displayRestaurantStatusDialog()
        } else if (restaurantResponse?.code == AppConstants.RestaurantStatus.DELETED.value) {
            showRestaurantErrorInfo()
        } else if (restaurantResponse?.code == 1301) {
            //门店找不到
            showRestaurantErrorInfo()
            RestaurantDetailManager.getInstance().reportSentryRestaurantFindNothing(pageModel?.encryptedRestaurantId)
        } else if (BusinessErrorHunter.getInstance().isBusinessErrorCode(restaurantResponse?.code
                        ?: -1)) {
            val code = restaurantResponse?.code ?: -1
            RestaurantDetailManager.getInstance().reportSentryRestaurantCaptchaWar(pageModel?.encryptedRestaurantId)
            // The callback runs zipRequestRestaurantInfo again once the business error has been
            // handled. The error page is still shown right away so the screen is never left blank
            // while waiting.
            BusinessErrorHunter.getInstance().notifyBusiness(code, restaurantResponse?.message) {
                zipRequestRestaurantInfo()
                RestaurantDetailManager.getInstance().reportSentryRestaurantCaptchaSuccess(pageModel?.encryptedRestaurantId)
            }
            showRestaurantErrorInfo()
        } else {
            showEmptyPageView()
        }

        // Every code other than success is reported, including a null response, since null !=
        // success.
        if (restaurantResponse?.code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
            RestaurantDetailManager.getInstance().reportSentryRestaurantDetailError(pageModel?.encryptedRestaurantId, pageModel?.shippingType ?: 1, pageModel?.sn, restaurantResponse?.message, restaurantResponse?.code)
        }
    }

    private fun restaurantDetailSuccess(data: ChRestaurantDetailBean?) {
        val restaurantId = data?.restaurantId
        // Success needs both a bean and a non-empty restaurantId. The location and share requests
        // are keyed by that id.
        if (data != null && !restaurantId.isNullOrEmpty()) {
            // The presenter cache is cleared before the new restaurant's data is requested.
            supportPresenter.clearCache()
            // 显示门店主页面
            showContentPageView(data)
            // 门店页埋点
            onRestDetailsView(data)
            // 请求门店位置信息
            supportPresenter.requestRestaurantLocation(restaurantId)
            // 查询门店分享信息
            supportPresenter.queryRestaurantShareInfo(restaurantId, data.currentShippingType, pageModel?.sn)
            return
        }
        // An empty id is reported before the empty page is shown. The shipping type comes from the
        // bean, then the page model, then -1.
        if (restaurantId.isNullOrEmpty()) {
            RestaurantDetailManager.getInstance().reportSentryForRestaurantIdEmptyError(ApplicationMemory.getInstance().wechatId, data?.currentShippingType ?: pageModel?.shippingType ?: -1)
        }
        showEmptyPageView()
    }

    /**
     * restDetailsView埋点带入shippingType和isAgentBuyRestaurant两个字段
     * @param restaurantData
     */
    private fun onRestDetailsView(restaurantData: ChRestaurantDetailBean) {
        // The agent-buy flag is sent as "1" or "0" for the restDetailsView event.
        val shippingIsPickUP = if (restaurantData.isAgentBuyRestaurant) {
            "1"
        } else {
            "0"
        }
        GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restDetailsView(restaurantData.restaurantId, shippingIsPickUP,restaurantData.currentShippingType.toString()))
        AdjustPageViewEventTracker.sendRestaurantPageViewEvent()
    }

    /**
     * 优惠属性信息接口
     */
    private fun initAttributeInfo(attributeData: ChRestaurantDetailDiscountBean?) {
        attributeData?.apply {
            // The discount bean is cached under the selected shipping type before the UI is
            // updated, so getDetailAttributeCacheBean can read it later, for example at checkout.
            supportPresenter.setDetailAttributeCacheBean(getSelectedShippingType(), this)
            updateRestaurantDetailAttribute(getSelectedShippingType(), this, false)
            RestaurantDetailManager.getInstance().reportSentryRestaurantCartIdEmpty(data?.restaurantId, getSelectedShippingType(), pageModel?.sn, this, "中文版合并请求")
        }
    }

    /**
     * 推荐商品信息接口
     */
    private fun initRecommendGoodsInfo(recommendGoodsBean: RestaurantRecommendGoodsBean?) {
        recommendGoodsBean?.apply {
            chRestaurantViewModel.recommendGoodsDataObserved(android.util.Pair(getSelectedShippingType(), this))
        }
    }

    /**
     * 查询购物车数据
     */
    private fun requestMiniShopCart(shopId: String?, sn: String?, cartId: String?, shippingType: Int, showLoading: Boolean) {
        // For shipping types that do not allow a cart, the cart card is hidden and no query is
        // sent.
        if (isAllowShowShoppingCartShippingType(shippingType)) {
            val request = QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
                    .setRestaurantId(shopId)
                    .setShippingType(shippingType.toString())
                    .setBulkDeliverySn(sn)
                    .setRTraceId(pageModel?.rTraceId)
                    .setCartId(cartId).build()
            supportPresenter.requestMiniShopCart(request, showLoading)
        } else {
            getMViewBinding().shopCartCard.visibility = View.GONE
        }
    }

    /**
     * 加载骨架屏
     */
    private fun initSkeletonScreen() {
        skeletonScreenTop = Skeleton.bind(getMViewBinding().skeletonViewTop)
                .load(R.layout.item_skeleton_restaurant_detail_top_view)
                .show()
        skeletonScreenBottom = Skeleton.bind(getMViewBinding().skeletonViewBottom)
                .load(R.layout.item_skeleton_restaurant_detail_bottom_view)
                .show()

    }

    private fun initSubmitOrderDelegate(){
        miniShopCartDelegate = MiniShopCartDelegate(ActivitySubmitWindowDelegate(this))
    }

    private fun initTitleBarView() {
        val resultBinding = getMViewBinding()
        resultBinding.titleBarCardView.setOnTitleBarViewClickListener(TitleBarClickListener())
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The title bar height is 44dp plus the status bar height. With a 24px status bar and 44dp
        // = 132px, the bar is 156px. The top padding keeps its content below the status bar.
        val paramsCardView = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(this, 44f) + statusBarHeight)
        resultBinding.titleBarCardView.setPadding(resultBinding.titleBarCardView.paddingLeft, statusBarHeight, resultBinding.titleBarCardView.paddingRight, resultBinding.titleBarCardView.paddingBottom)
        resultBinding.titleBarCardView.layoutParams = paramsCardView
    }
    //初始化购物车
    private fun initShopCartView() {
        // Closing the mini cart view finishes the activity. The bulk-shipping sn callback resets
        // the page for the current shipping type.
        getViewBinding().shopCartCard.initMiniShopCartView(ActivitySubmitWindowDelegate(this), miniShopCartDelegate, R.id.shop_cart_container_layout,
                onMiniShopCartViewClickClose = {
                    finish()
                }, clickPlaceOrderButtonLogin = {
            getMemberCenterData(it)
        }, initUserInfoProcess = {
            val attributeBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
            sendSentryMetrics(RestaurantSentryMetricsEvent.MERCHANT_CART_CHECK_OUT.event, RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to selectedShippingType,
                    RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to data?.restaurantId,
                    RestaurantSentryMetricsParameter.RTRACE_ID.parameter to pageModel?.rTraceId,
                    RestaurantSentryMetricsParameter.CART_ID.parameter to attributeBean?.cartId)
        }, bulkShippingSn = {
            resetRestaurantPage(selectedShippingType)
        }, onRestaurantStatusTextClick = {
            displayRestaurantStatusDialog()
        }, submitOrderDelegate = submitOrderDelegateCompat)
    }

    private fun initEmptyPageView() {
        // A ViewStub loses its parent once inflated. Checking the parent keeps the stub from being
        // inflated twice, which would throw.
        if (getMViewBinding().emptyPageLayout.parent != null) {
            getMViewBinding().emptyPageLayout.inflate()
        }
    }

    private fun initServerErrorPageView() {
        if (getMViewBinding().serverErrorLayout.parent != null) {
            val view = getMViewBinding().serverErrorLayout.inflate()
            if (view is RestaurantServerErrorPage) {
                // Reload repeats the whole combined restaurant request.
                view.setOnReloadListener { zipRequestRestaurantInfo() }
            }
        }
    }
}
