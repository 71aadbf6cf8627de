/*
 * Shows a swipe-down sheet with the detail of one fan-deals goods, chosen from a list of goods
 * loaded for the request passed in the intent. initView wires every card's listeners, and initData
 * starts the list query and registers the cart and restaurant observers. The presenter's results
 * arrive through the FanDealsGoodsDetailIView overrides. A list result picks a goods and fans out
 * into detail, recommend, evaluate and share queries. A detail result stores goodsDetail and
 * writes cartId and shippingType back into pageModel2's request model, which the computed id
 * properties read from then on. Closing the page always goes through the overlay's close, whose
 * onClose calls finish().
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.addScrollChangeListener
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.setDynamicRoundCorner
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.smoothScrollToViewWithBehavior
import ca.jalvabex.common.ktx.smoothScrollTopWithBehavior
import ca.jalvabex.common.widgets.SwipeDownDismissOverlay
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.android.restaurant.gooddetail.dialog.GoodDetailPhotoFeedbackDialog
import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodsDetailPhotoFeedbackSuccessTipsViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.createFanDealsGoodsDetailMiniShopCartModule
import com.ca.jalvabex.customer.app.p_goods.common.extension.getAddOrReduceGioModule
import com.ca.jalvabex.customer.app.p_goods.common.extension.updateMiniShopCartData
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardListener
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardModel
import com.ca.jalvabex.customer.app.p_goods.detail.presenter.FanDealsGoodsDetailPresenter
import com.ca.jalvabex.customer.app.p_goods.detail.view.dialog.FanDealsChangeGoodLoadingDialog
import com.ca.jalvabex.customer.app.p_goods.detail.view.dialog.FanDealsGoodsListDialog
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailDiscountTagsModule
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailGoodsListListener
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailMiniShopCartModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodCallBack
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodDelegate
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.FanDealsGoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.module.createProductRequestMarketingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryFanDealsGoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryGoodsDetailEvaluateRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryMiniShopCartRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryRecommendGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailGioEventTracker
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsActivity
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsModule
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailEvaluateCardModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The query methods only send requests through supportPresenter, which createFactory builds with
 * this activity. The overrides further down take data that is already loaded and redraw sections
 * from it.
 */
class FanDealsGoodsDetailActivity :
    KTXSupportReportTrackBaseActivity<FanDealsGoodsDetailActivityLayoutBinding, FanDealsGoodsDetailPresenter>(),
    FanDealsGoodsDetailIView {
    companion object {
        /**
         * The starter writes the page model under this key and pageModel2 reads it back under the
         * same key, so the two must stay in step.
         */
        private const val PAGE_MODE_KEY2 = "PAGE_MODE_KEY2"

        /**
         * Packs the page model into an intent for this activity and starts it from the given
         * context.
         */
        fun startFanDealsGoodsDetailActivity(context: Context, pageModel: FanDealsGoodsDetailPageModel) {
            context.startActivity(
                context.createIntent<FanDealsGoodsDetailActivity>(PAGE_MODE_KEY2 to pageModel),
            )
        }

        const val FAN_DEALS_TYPE = "FAN_DEALS"
    }

    /**
     * Every reader goes through ?. so a missing extra gives defaults: restaurantId "",
     * shippingType 1 and null ids. updatePageModelData changes requestModel in place, so the
     * getters below see the updated cartId and shippingType afterwards.
     */
    private var pageModel2: FanDealsGoodsDetailPageModel? by IntentParcelableProperty(PAGE_MODE_KEY2)

    /**
     * Lazy, so it is only created on the first getMemberCenterData call from the mini cart view.
     */
    private val buyMemberDelegate by lazy {
        BuyMemberDelegate(ActivitySubmitWindowDelegate(this))
    }

    /**
     * One lazy instance, so registerObserver and onDestroy register and unregister the same
     * object.
     */
    private val fanDealsGoodResetObserver by lazy {
        FanDealsGoodResetObserverImpl()
    }

    private val addOrReduceGoodDelegate by lazy {
        AddOrReduceGoodDelegate(this)
    }

    /**
     * One lazy instance, so the object registered in registerObserver is the one removed in
     * onDestroy.
     */
    private val shopCartObserver by lazy {
        ShopCartObserverImpl()
    }

    /**
     * A single dialog is reused for every goods switch. showLoadingView shows it and
     * dismissLoadingView hides it.
     */
    private val changeGoodLoadingDialog by lazy {
        FanDealsChangeGoodLoadingDialog(this)
    }

    /**
     * Full screen with a white window, so initTopSpacing has to push the content below the status
     * bar itself.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder().setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    /**
     * Built on the first "all" click and reused after that. Each later show refreshes its list and
     * its scroll position.
     */
    private var goodsListDialog: FanDealsGoodsListDialog? = null

    override fun createViewBinding(): FanDealsGoodsDetailActivityLayoutBinding {
        return FanDealsGoodsDetailActivityLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<FanDealsGoodsDetailPresenter> {
        return IPresenter.Factory { FanDealsGoodsDetailPresenter(this) }
    }

    /**
     * The goods from the latest detail result. Only updatePageModelData sets it. Until then,
     * share, restaurant click, mini-cart add and photo feedback submit work without goods data or
     * do nothing.
     */
    private var goodsDetail: GoodsDetailsBean? = null
    /**
     * Taken from the evaluate card data and forwarded to the reviews page. It stays null until
     * that data arrives.
     */
    private var isVipOpen: Boolean? = null
    /**
     * Kept so that any dialog already open is dismissed before a new one replaces it.
     */
    private var goodsPhotoFeedbackDialog: GoodDetailPhotoFeedbackDialog? = null

    /**
     * Wires views only; no data is requested here. The overlay is opened inside
     * initPopupContainerView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        GoodsDetailGioEventTracker.reportRestGoodsPageView(1)
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        // Hooks the five click blocks declared below onto the introduce card's add/reduce/spec
        // layout.
        attachGoodsAddLayoutClick(viewBinding.introduceCardView.getGoodsDetailAddLayout())
        initTitleView()
        initTopSpacing()
        initGoodsListView()
        initRestaurantCardView()
        initEvaluateCardView()
        initRecommendCardView()
        initMiniShopCartCardView()
        initEmptyView()
        initPopupContainerView()
        initNestedScrollView()
    }

    /**
     * Starts the goods list query, then subscribes to cart and restaurant events, then reports the
     * request ids to the sentry metrics.
     */
    override fun initData(savedInstanceState: Bundle?) {
        queryFanDealsDetaiGoodslList()
        registerObserver()
        reportKeyDataEmptySentry()
    }

    /**
     * Only works when the root view is a SwipeDownDismissOverlay. finishActivity checks the same
     * condition, so both depend on the layout's root type.
     */
    private fun initPopupContainerView() {
        if (viewBinding.root is SwipeDownDismissOverlay) {
            val popupContainerView = viewBinding.root as SwipeDownDismissOverlay
            popupContainerView.open()
            popupContainerView.setOnCloseListener(object : SwipeDownDismissOverlay.OnCloseListener {
                override fun onOpen() {
                }

                // This is where the page really finishes. finishActivity only asks the overlay to
                // close, and the close ends up here.
                override fun onClose() {
                    finish()
                }

                // The dimming behind the sheet is recomputed on every drag step from the drag
                // percent and the two colour resources.
                override fun onDrag(y: Int, percent: Float, isScrollUp: Boolean) {
                    popupContainerView.setBackgroundColor(
                        popupContainerView.calculateBgColor(
                            percent,
                            ContextCompat.getColor(popupContainerView.context, R.color.common_color_00000000),
                            ContextCompat.getColor(popupContainerView.context, R.color.common_color_CC000000),
                        ),
                    )
                }
            })
        }
    }

    /**
     * Screen location of the add layout's cart button. The attribute dialogs opened from the add
     * layout and from the mini cart use it as their anchor.
     */
    private val goodAttributeLocation: IntArray?
        get() = viewBinding.introduceCardView.getGoodsDetailAddLayout().shopCartAttributeLocation

    /**
     * Fades the title bar from clear to white as the content scrolls over the big image. For
     * example, with a 600px image and scrollY 300, progress is 0.5 and alpha is 128. From scrollY
     * 600 on, the progress is capped at 1.
     */
    private fun initNestedScrollView() {
        viewBinding.contentView.addScrollChangeListener { _, _, scrollY, _, _ ->
            val progress = scrollY.toFloat() / viewBinding.bigImageCardView.height
            val alphaProgress = min(1f, progress)
            viewBinding.titleCardView.setWhiteBackgroundAlpha(alphaProgress)
            viewBinding.titleCardView.setGoodsPhotoFeedbackButtonBg(alphaProgress)
            // Once the scroll passes 10dp the share bubble is hidden. Scrolling back up does not
            // show it again.
            if (scrollY > dp2px(10)) {
                viewBinding.bubbleView.isGone = true
            }
        }
    }

    /**
     * Converts a 0..1 fraction to a 0..255 alpha on white. For example, 0.25 gives 63.75, which
     * rounds to 64. Values outside 0..1 are clamped first.
     */
    private fun View.setWhiteBackgroundAlpha(alphaFraction: Float) {
        setBackgroundColor(
            ColorUtils.setAlphaComponent(
                Color.WHITE,
                (alphaFraction.coerceIn(0f, 1f) * 255).roundToInt(),
            ),
        )
    }

    /**
     * Sends the request's restaurant, goods and identity ids plus the two trace ids. Nothing is
     * sent when no request model came with the intent.
     */
    private fun reportKeyDataEmptySentry() {
        pageModel2?.requestModel?.let {
            RestaurantSentryMetrics.instance.reportGoodDetailRestIdOrRTraceIdEmpty(
                it.restaurantId,
                it.goodsId,
                rTraceId,
                gTraceId,
                it.goodsIdentity,
            )
        }
    }

    /**
     * Share is ignored until goodsDetail is loaded. Back goes through the overlay close rather
     * than finish().
     */
    private fun initTitleView() {
        viewBinding.titleCardView.apply {
            setBackClickBlock {
                finishActivity()
            }
            setShareClickBlock { shareEntity ->
                goodsDetail?.let {
                    supportPresenter.doShareGoods(this@FanDealsGoodsDetailActivity, supportFragmentManager, it, shareEntity)
                }
            }
            setPhotoFeedbackClickBlock {
                // Only asks for the feedback info. The dialog itself is built in
                // showPhotoFeedbackDialog.
                supportPresenter.getGoodsPhotoFeedbackInfo()
            }
            // Tab changes scroll the content through smoothToViewByType.
            setMenuTabChangedBlock {
                smoothToViewByType(it.type)
            }
        }
    }

    /**
     * Because the theme is full screen, the content is pushed down by the status bar height. Its
     * top corners are then rounded by 16.
     */
    private fun initTopSpacing() {
        val mStatusBarHeight = NotchStatusBarUtils.getStatusBarHeight(this)
        viewBinding.contentCoordinatorLayout.apply {
            val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.topMargin = mStatusBarHeight
            setLayoutParams(layoutParams)
            setDynamicRoundCorner(16f)
        }
    }

    /**
     * A tap on a goods in the strip switches goods at once, while "all" opens the full list dialog
     * at the same position.
     */
    private fun initGoodsListView() {
        viewBinding.goodsListCardView.setFanDealsGoodsDetailGoodsListListener(object : FanDealsGoodsDetailGoodsListListener {
            override fun onClickGood(position: Int, goodsListBean: List<GoodsDetailsBean>) {
                changeSelectedGood(position, goodsListBean)
            }

            override fun onClickAll(position: Int, goodsListBean: List<GoodsDetailsBean>) {
                showGoodsListDialog(position, goodsListBean)
            }
        })
    }

    private fun initRestaurantCardView() {
        // Does nothing until a detail result has set goodsDetail.
        viewBinding.restaurantCardView.setClickListener {
            goodsDetail?.let { supportPresenter.startRestaurantDetailActivity(this, it, rTraceId, gTraceId) }
        }
    }

    /**
     * Builds the dialog on the first call, then shows it, refreshes its list and scrolls it to the
     * tapped position.
     */
    private fun showGoodsListDialog(position: Int, goodsListBean: List<GoodsDetailsBean>) {
        if (goodsListDialog == null) {
            goodsListDialog = FanDealsGoodsListDialog(this, goodsListBean) {
                changeSelectedGood(it, goodsListBean)
            }
        }
        goodsListDialog?.showDialog()
        goodsListDialog?.updateGoodsListView(goodsListBean)
        goodsListDialog?.moveToSelectedPosition(position)
    }

    /**
     * Shows the loading dialog and sets the selection flags on every item. For a valid position it
     * then redraws the sections from the list item at once, before the detail result arrives.
     * After that it re-queries detail, recommend, evaluate and share, and scrolls to the top. For
     * example, position 2 of 5 selects the third item. An out-of-range position clears every
     * selection flag and does nothing more.
     */
    private fun changeSelectedGood(position: Int, goodsListBean: List<GoodsDetailsBean>) {
        showLoadingView()
        updateGoodsListViewForSelected(position, goodsListBean)
        if (position in 0 until goodsListBean.size) {
            goodsListBean[position].apply {
                updateGoodDetailViews(this)
                // The top VIP price comes from the list item, because updateGoodDetailData does
                // not redraw it.
                updateTopVipPrice(this)
                queryGoodDetailInfo(this)
            }
            scrollGoodDetailPageToTop()
        }
    }

    private fun scrollGoodDetailPageToTop() {
        viewBinding.contentView.smoothScrollTopWithBehavior()
    }

    private fun initEvaluateCardView() {
        // Reports the click and opens the reviews page with no filter.
        viewBinding.evaluateCardView.setMoreEvaluateClickBlock {
            GoodsDetailGioEventTracker.reportRestGoodsMoreReviewClicks()
            skipToGoodsReviewsActivity()
        }
    }

    /**
     * Builds the reviews page module from the current goods and request. When no goods is loaded
     * yet, shippingType falls back to 1 and couldCommitOrder to true. The current mini cart bean
     * is passed along so the reviews page starts with the same cart.
     */
    private fun skipToGoodsReviewsActivity(filterId: String? = null) {
        val goodsReviewsModule = GoodsReviewsModule(
            restaurantId = restaurantId,
            goodId = goodsDetail?.goodsId,
            filterId = filterId,
            shippingType = goodsDetail?.shippingType ?: 1,
            cartId = goodsDetail?.cartId,
            sn = pageModel2?.requestModel?.sn,
            rTraceId = pageModel2?.requestModel?.rTraceId,
            miniShopBean = viewBinding.miniShopCartView.getMiniShopCartBean(),
            vipOpen = isVipOpen,
            couldCommitOrder = goodsDetail?.shouldCommitOrder() ?: true,
            disableMessage = goodsDetail?.commitTitle,
            restaurantState = goodsDetail?.restaurantInfo?.restaurantsStatus?.status,
        )
        createIntent<GoodsReviewsActivity>("KEY_PAGE_MODULE" to goodsReviewsModule).let {
            startActivity(it)
        }
    }

    /**
     * The mini cart gets four callbacks: load member data, copy the goods into cart data, close
     * this page, and add the current goods before checkout with a given shipping type.
     */
    private fun initMiniShopCartCardView() {
        viewBinding.miniShopCartView.initMiniShopCartView(
            ActivitySubmitWindowDelegate(this),
            R.id.shop_cart_container_layout,
            { getMemberCenterData() },
            { goodsDetail.updateMiniShopCartData(it) },
            { finishActivity() },
            { addGoodToMiniShopCart(it) },
        )
    }

    /**
     * Add-then-checkout from the mini cart. Goods with attributes open the attributes dialog with
     * isPlaceOrder set, so attributeFinishCallBack starts checkout on SHOP_CART_ADD_SUCCESS. Plain
     * goods are added directly and checkout starts after success. Nothing happens without
     * goodsDetail.
     */
    private fun addGoodToMiniShopCart(shipType: Int?) {
        goodsDetail?.let {
            if (it.isAttributeGoods) {
                addOrReduceGoodDelegate.onGoodAttributesClick(
                    this,
                    supportFragmentManager,
                    getAddOrReduceGoodModule(it, shippingType = shipType).apply {
                        isPlaceOrder = true
                    },
                    getGoodsAttributeUIModel(it, goodAttributeLocation),
                    it,
                ) { data: GoodAttributesCallBackModel? ->
                    attributeFinishCallBack(data, null)
                }
            } else {
                // This path calls getAddOrReduceGoodModule without shipType, so the add request
                // uses the goods' own shipping type, while doCheckOrder gets shipType.
                addOrReduceGoodDelegate.onGoodAddClick(
                    context = this,
                    module = getAddOrReduceGoodModule(it, true)
                        .apply { request?.setFanDealsGoodShowType() },
                    addGoodsAnimation = { },
                    callBack = object : AddOrReduceGoodCallBack() {
                        override fun onSuccess(
                            context: Context?,
                            data: MiniShopCartBeanWrapper,
                            request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?,
                        ) {
                            // Keeps the default success handling and then starts checkout with the
                            // requested shipping type.
                            super.onSuccess(context, data, request)
                            viewBinding.miniShopCartView.doCheckOrder(shipType)
                        }
                    },
                )
            }
        }
    }

    private fun initRecommendCardView() {
        viewBinding.recommendCardView.setRecommendGoodsListCardListener(
            object : RecommendGoodsListCardListener {
                // Opens the detail page of the recommended goods and hands over the current mini
                // cart bean.
                override fun onGoodsItemViewClick(goods: GoodsDetailsBean) {
                    supportPresenter.startGoodsDetailActivityFromRecommend(
                        this@FanDealsGoodsDetailActivity,
                        rTraceId,
                        goods,
                        viewBinding.miniShopCartView.getMiniShopCartBean(),
                    )
                }

                override fun onGoodsAddClick(goods: GoodsDetailsBean, location: IntArray?) {
                    // Checked against the recommended goods itself. A goods that cannot be ordered
                    // only shows its message.
                    if (!isCouldSubmitOrder(goods)) {
                        this@FanDealsGoodsDetailActivity.showToast(goods.commitOrderMessage)
                        return
                    }
                    // Uses RecommendGoodAddOrReduceCallBackImpl, which handles restaurant deletion
                    // only, not the two goods error codes.
                    addOrReduceGoodDelegate.onGoodAddClick(
                        context = this@FanDealsGoodsDetailActivity,
                        module = getAddOrReduceGoodModule(goods, true)
                            .apply { request?.setFanDealsGoodShowType() },
                        addGoodsAnimation = { addGoodsAnimation(location) },
                        callBack = RecommendGoodAddOrReduceCallBackImpl(),
                    )
                }

                // For recommended goods, both the dialog anchor and the add animation use the
                // location reported by the card.
                override fun onGoodsAttributesClick(goods: GoodsDetailsBean, location: IntArray?) {
                    RestaurantGioEventTracker.reportRestGoodSpecClick(6)
                    addOrReduceGoodDelegate.onGoodAttributesClick(
                        this@FanDealsGoodsDetailActivity,
                        supportFragmentManager,
                        getAddOrReduceGoodModule(goods),
                        getGoodsAttributeUIModel(goods, location),
                        goods,
                    ) { data ->
                        attributeFinishCallBack(data, location)
                    }
                }
            },
        )
    }

    /**
     * The reload button re-runs the goods list query, which shows the loading dialog again.
     */
    private fun getErrorView(): View {
        return BlankPageView.Builder()
            .setIconBtnMarginTop(40)
            .setIcon(R.drawable.common_server_empty_icon)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(this, R.color.common_color_333333),
                R.drawable.widget_bg_long_btn_stroke_gray,
            )
            .setSureBtnContent(resources.getString(R.string.common_servers_error_reload_text)) {
                queryFanDealsDetaiGoodslList()
            }.build(this)
    }

    /**
     * Sold-out page with no button; the back arrow from initEmptyView is the way out.
     */
    private fun getEmptyView(): View {
        return BlankPageView.Builder()
            .setContent(resources.getString(R.string.fan_deals_sold_out))
            .setIcon(R.drawable.common_server_empty_icon)
            .build(this)
    }

    private fun initEmptyView() {
        // Applies the status bar treatment to the empty view's back arrow, which closes through
        // the overlay like the title back button.
        NotchTools.getFullScreenTools().setStatusBar(this, viewBinding.ivFanDealsLeftBack, true)
        viewBinding.ivFanDealsLeftBack.onNoDoubleClickListener {
            finishActivity()
        }
    }

    /**
     * Passes "CARD", the restaurant id ("" without a request) and the shipping type as a string (1
     * by default).
     */
    private fun getMemberCenterData() {
        buyMemberDelegate.requestMemberCenterData(
            "CARD",
            restaurantId,
            shippingType.toString(),
        )
    }

    private fun attachGoodsAddLayoutClick(goodsDetailAddLayout: GoodsDetailAddLayout) {
        goodsDetailAddLayout.setAddShopCartClick(addShopCartClickBlock)
        goodsDetailAddLayout.setButtonReduceShopCartClick(reduceShopCartClickBlock)
        goodsDetailAddLayout.setButtonPlusShopCartClick(plugsShopCartClickBlock)
        goodsDetailAddLayout.setDisableSellClick(disableSellClickBlock)
        goodsDetailAddLayout.setMultiAttributeClick(multiAttributeClickBlock)
    }

    /**
     * Type 1 scrolls to the evaluate card, type 2 to the recommend card, and any other value to
     * the top. The offset is 4dp minus the title bar height, so the anchor stops just below the
     * title bar. For example, a 150px title at density 3 gives 12 − 150 = −138.
     */
    private fun smoothToViewByType(type: Int) {
        GoodsDetailGioEventTracker.reportRestGoodsPageTabClicks(type)
        val scrollOffset = viewBinding.titleCardView.height
        when (type) {
            1 -> {
                viewBinding.contentView.smoothScrollToViewWithBehavior(
                    anchor = viewBinding.evaluateCardView,
                    offsetY = dp2px(4f).toInt() - scrollOffset,
                )
            }

            2 -> {
                viewBinding.contentView.smoothScrollToViewWithBehavior(
                    anchor = viewBinding.recommendCardView,
                    offsetY = dp2px(4f).toInt() - scrollOffset,
                )
            }

            else -> {
                viewBinding.contentView.smoothScrollTopWithBehavior()
            }
        }
    }

    /**
     * Main add button. It logs an add-to-cart event, adds through the page's callback so the two
     * goods error codes reload the page, and animates from the tap location.
     */
    private val addShopCartClickBlock: (v: View?, goodBean: GoodsDetailsBean, location: IntArray) -> Unit =
        { _, goodBean, location ->
            FireBaseUtils.initGrowingIo(FireBaseEventTracker.clickAddToCart("0"))
            addOrReduceGoodDelegate.onGoodAddClick(
                context = this,
                module = getAddOrReduceGoodModule(goodBean, true)
                    .apply { request?.setFanDealsGoodShowType() },
                addGoodsAnimation = { addGoodsAnimation(location) },
                callBack = FandealsGoodAddOrReduceCallBackImpl(),
            )
        }

    /**
     * Plus button. It does the same as the add button but logs no add-to-cart event.
     */
    private val plugsShopCartClickBlock: (v: View?, goodBean: GoodsDetailsBean, location: IntArray) -> Unit =
        { _, goodBean, location ->
            addOrReduceGoodDelegate.onGoodAddClick(
                context = this,
                module = getAddOrReduceGoodModule(goodBean, true)
                    .apply { request?.setFanDealsGoodShowType() },
                addGoodsAnimation = { addGoodsAnimation(location) },
                callBack = FandealsGoodAddOrReduceCallBackImpl(),
            )
        }

    /**
     * false selects the reduce request type. Errors go through the same callback as adding.
     */
    private val reduceShopCartClickBlock: (v: View?, goodBean: GoodsDetailsBean) -> Unit =
        { _, goodBean ->
            addOrReduceGoodDelegate.onGoodReduceClick(
                context = this,
                module = getAddOrReduceGoodModule(goodBean, false)
                    .apply { request?.setFanDealsGoodShowType() },
                callBack = FandealsGoodAddOrReduceCallBackImpl(),
            )
        }

    /**
     * Tap on a goods that cannot be sold. It only shows a toast, and only when the message is not
     * blank.
     */
    private val disableSellClickBlock: (v: View?, goodBean: GoodsDetailsBean) -> Unit = { _, data ->
        if (data.commitOrderMessage.isNotNullOrEmptyOrBlank()) {
            this.showToast(data.commitOrderMessage)
        }
    }

    /**
     * The dialog is anchored at the add layout's cart location, while a successful add animates
     * from the tapped location.
     */
    private val multiAttributeClickBlock: (v: View?, goodBean: GoodsDetailsBean, location: IntArray) -> Unit =
        { _, goodBean, location ->
            RestaurantGioEventTracker.reportRestGoodSpecClick(7)
            addOrReduceGoodDelegate.onGoodAttributesClick(
                this,
                supportFragmentManager,
                getAddOrReduceGoodModule(goodBean),
                getGoodsAttributeUIModel(goodBean, goodAttributeLocation),
                goodBean,
            ) { data ->
                attributeFinishCallBack(data, location)
            }
        }

    /**
     * Null data and unknown codes are ignored. The refresh codes re-query the goods detail, the
     * mini cart, or both. A successful add either starts checkout, in the place-order case, or
     * plays the add animation when a non-empty location is given.
     */
    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        data ?: return
        // Re-queries the goods currently stored in goodsDetail, not the one the dialog was opened
        // for.
        if (data.resultCode == GoodsAttributesRoute.REFRESH_GOODS_CODE) {
            queryGoodDetail(goodsDetail)
            return
        }
        if (data.resultCode == GoodsAttributesRoute.REFRESH_SHOP_CART_CODE) {
            queryMiniShopCart()
            return
        }
        if (data.resultCode == GoodsAttributesRoute.REFRESH_ALL_CODE) {
            queryGoodDetail(goodsDetail)
            queryMiniShopCart()
            return
        }
        if (data.resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS) {
            if (data.isPlaceOrder == true) {
                viewBinding.miniShopCartView.doCheckOrder(data.shippingType, false)
            } else {
                location?.takeIf { it.isNotEmpty() }?.let {
                    addGoodsAnimation(it)
                }
            }
        }
    }

    /**
     * Both subscriptions are undone in onDestroy. The restaurant one is keyed by restaurantId,
     * which is never changed here, so both calls use the same key.
     */
    private fun registerObserver() {
        RestaurantSingleTaskSubscription.instance.registerRestaurantSingleTaskObserver(restaurantId, fanDealsGoodResetObserver)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    /**
     * Builds the add/reduce module for a goods. The request is null when the goods is null. Only
     * isAddGood == true sets the add type; false and the default null both set the reduce type.
     */
    private fun getAddOrReduceGoodModule(goodBean: GoodsDetailsBean?, isAddGood: Boolean? = null, shippingType: Int? = null): AddOrReduceGoodModule {
        val request = goodBean?.let { createShopCartRequestBuilder(it, shippingType).apply { if (isAddGood == true) setAddType() else setReduceType() }.build() }
        return AddOrReduceGoodModule.Builder()
            .apply {
                setRequest(request)
                setGeneralKey(goodBean?.generalKey)
                setGioModule(goodBean?.let { it.getAddOrReduceGioModule() })
            }.build()
    }

    /**
     * Header data for the attributes dialog. With null goods every field is null and
     * couldCommitOrder falls back to true.
     */
    private fun getGoodsAttributeUIModel(goodBean: GoodsDetailsBean?, location: IntArray? = null): GoodsAttributeUIModel {
        return GoodsAttributeUIModel.build {
            setGoodsPhotoUrl(goodBean?.photo)
            setGoodsName(goodBean?.name)
            setGoodsPrice(goodBean?.price)
            setGoodsPriceColor(goodBean?.priceColor)
            setGoodsVipPrice(goodBean?.vipPriceTagInfo)
            setGoodsDashPrice(goodBean?.dashPrice)
            setCouldCommitOrder(isCouldSubmitOrder(goodBean))
            setDisplayCouldCommitOrderMessage(goodBean?.commitOrderMessage)
            setLocation(location)
        }
    }

    /**
     * Cart ids and the restaurant come from the goods, while the trace ids come from the page.
     */
    private fun createShopCartRequestBuilder(
        goodsDetail: GoodsDetailsBean,
        shippingType: Int? = null,
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        builder.setCartId(goodsDetail.cartId)
        builder.setGoodsIdentityType(goodsDetail.goodsIdentityType)
        builder.setSkuId(goodsDetail.goodsId)
        builder.setRestaurantId(goodsDetail.restaurantId)
        // An explicit shippingType wins. For example, 2 is sent as 2, and null falls back to the
        // goods' shippingType.
        builder.setShippingType(shippingType ?: goodsDetail.shippingType)
        builder.setRTraceId(rTraceId)
        builder.setGTraceId(gTraceId)
        return builder
    }

    /**
     * Callback for recommended goods. Restaurant deletion shows the message and closes the page
     * once it is confirmed; every other case keeps the default behaviour.
     */
    inner class RecommendGoodAddOrReduceCallBackImpl : AddOrReduceGoodCallBack() {
        override fun onRestaurantDelete(context: Context?, msg: String?, restaurantId: String?) {
            showErrorDialog(msg) {
                finishActivity()
            }
        }
    }

    inner class FandealsGoodAddOrReduceCallBackImpl : AddOrReduceGoodCallBack() {
        override fun onGoodsError(context: Context?, code: Int, msg: String?, cartId: String?, restaurantId: String?) {
            // These two codes show the server message and reload the goods list once it is
            // confirmed. Any other code goes to the default handling.
            if ((code == 70103) || (code == 70106)) {
                showErrorDialog(msg) {
                    refreshPage()
                }
            } else {
                super.onGoodsError(context, code, msg, cartId, restaurantId)
            }
        }

        override fun onRestaurantDelete(context: Context?, msg: String?, restaurantId: String?) {
            showErrorDialog(msg) {
                finishActivity()
            }
        }
    }

    /**
     * A null message shows no dialog and onClickSure never runs, so the page is neither closed nor
     * reloaded in that case.
     */
    private fun showErrorDialog(message: String?, onClickSure: () -> Unit) {
        message ?: return
        message.showSingleButtonDialog(this) { _, dialog ->
            dialog?.dismiss()
            onClickSure()
        }?.showDialog()
    }

    /**
     * Cart events for other restaurants are ignored. A matching update recounts the current goods
     * and refreshes the recommend list quantities.
     */
    inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper?, restaurantId: String?) {
            if (restaurantId == this@FanDealsGoodsDetailActivity.restaurantId) {
                bean?.miniShopCartBean?.let {
                    updateGoodsDetailByShopCart(it)
                    updateRecommendByShopCart(it)
                }
            }
        }

        override fun onAfreshRequestMiniShopCart(cartId: String?, restaurantId: String?) {
            // Both ids must match. Because Kotlin == treats two nulls as equal, a missing cartId
            // on both sides still counts as a match.
            if (restaurantId == this@FanDealsGoodsDetailActivity.restaurantId && cartId == this@FanDealsGoodsDetailActivity.cartId) {
                queryMiniShopCart()
            }
        }
    }

    private inner class FanDealsGoodResetObserverImpl : RestaurantSingleTaskSubscription.RestaurantSingleTaskObserver {
        /**
         * The shippingType and isReFresh arguments are not used; any task for this restaurant
         * reloads the whole list.
         */
        override fun onSingleTask(restaurantId: String?, shippingType: Int?, isReFresh: Boolean?) {
            if (restaurantId == this@FanDealsGoodsDetailActivity.restaurantId) {
                this@FanDealsGoodsDetailActivity.refreshPage()
            }
        }

        /**
         * Closes through the overlay when the restaurant's pages are told to finish.
         */
        override fun finishPage(restaurantId: String?) {
            if (restaurantId == this@FanDealsGoodsDetailActivity.restaurantId) {
                this@FanDealsGoodsDetailActivity.finishActivity()
            }
        }
    }

    private fun updateRestaurantCardView(data: GoodsDetailsBean) {
        viewBinding.restaurantCardView.bindData(data)
    }

    private fun updateGoodImageView(data: GoodsDetailsBean) {
        viewBinding.bigImageCardView.updateGoodsPhoto(data.photo)
    }

    private fun updateGoodDiscountTags(data: GoodsDetailsBean) {
        viewBinding.discountTagsCardView.updateViewWithData(
            FanDealsGoodsDetailDiscountTagsModule(
                data.activityStyleTags,
                data.newUserTagInfo,
            ),
        )
    }

    /**
     * The price card background depends on whether the goods strip is shown.
     */
    private fun updateGoodPriceView(data: GoodsDetailsBean) {
        val visibility = viewBinding.goodsListCardView.isVisible
        viewBinding.goodPriceCardView.updateBgDrawable(visibility)
        viewBinding.goodPriceCardView.updateViewWithData(data)
    }

    /**
     * Queries the cart with the fan-deals show type. Nothing happens without a request model.
     */
    private fun queryMiniShopCart() {
        pageModel2?.requestModel?.let {
            supportPresenter.queryShopCartData(it.createQueryMiniShopCartRequest().apply {
                setFanDealsGoodShowType()
            })
        }
    }

    /**
     * Shows the base loading dialog and passes the request model through, even when it is null.
     */
    private fun queryFanDealsDetaiGoodslList() {
        showLoadingDialog()
        supportPresenter.queryFanDealsDetaiGoodslList(pageModel2?.requestModel)
    }

    /**
     * Nothing is sent for a null goods. The request carries the page's rTraceId.
     */
    private fun queryGoodDetail(goodBean: GoodsDetailsBean?) {
        goodBean ?: return
        supportPresenter.queryGoodsDetail(this, goodBean.createQueryFanDealsGoodsDetailRequest(rTraceId))
    }

    /**
     * Flags come first, so the redraw and centring see the new selection.
     */
    private fun updateGoodsListViewForSelected(position: Int, goodsListBean: List<GoodsDetailsBean>) {
        updateGoodsListSelectedState(position, goodsListBean)
        viewBinding.goodsListCardView.updateGoodsListView()
        viewBinding.goodsListCardView.moveToCenterPosition(position)
    }

    /**
     * Marks the first item as selected before handing the list to the card. updateGoodsListView
     * then moves the selection to the requested goods.
     */
    private fun updateGoodsListViewWithNewData(goodsListBean: List<GoodsDetailsBean>) {
        updateGoodsListSelectedState(0, goodsListBean)
        viewBinding.goodsListCardView.updateViewWithData(goodsListBean)
    }

    /**
     * Writes the flags into the beans in place, so every holder of this list sees them. A valid
     * position leaves exactly one item selected; any other position leaves none.
     */
    private fun updateGoodsListSelectedState(position: Int, goodsListBean: List<GoodsDetailsBean>) {
        goodsListBean.forEachIndexed { index, bean ->
            bean.isSelected = index == position
        }
    }

    /**
     * Redraws seven sections from the given goods without touching goodsDetail or the request
     * model.
     */
    private fun updateGoodDetailViews(goodBean: GoodsDetailsBean) {
        updateGoodImageView(goodBean)
        updateGoodDiscountTags(goodBean)
        updateGoodPriceView(goodBean)
        updateGoodsAddLayout(goodBean)
        updateGoodsIntroduceView(goodBean)
        updateRestaurantCardView(goodBean)
        updateGoodsDescriptionView(goodBean)
    }

    /**
     * Example: currency "$" and topPrice "9.99" with isShowTopVipPrice set give "$9.99". A blank
     * topPrice or an unset flag passes null. A null title is sent as "".
     */
    private fun updateTopVipPrice(data: GoodsDetailsBean) {
        val topPriceString = if (data.topPrice.isNotNullOrEmptyOrBlank() && data.isShowTopVipPrice) {
            "${data.currency}${data.topPrice}"
        } else {
            null
        }
        viewBinding.goodPriceCardView.updateTopVipPrice(topPriceString, data.vipPriceTitle ?: "")
    }

    /**
     * Sends four independent requests. Each answer comes back through its own override.
     */
    private fun queryGoodDetailInfo(goodBean: GoodsDetailsBean) {
        queryGoodDetail(goodBean)
        supportPresenter.queryRecommendGoodsData(goodBean.createQueryRecommendGoodsRequest())
        supportPresenter.queryGoodsEvaluateCardData(goodBean.createQueryGoodsDetailEvaluateRequest())
        supportPresenter.queryProductShareInfo(goodBean.createProductRequestMarketingRequest("1"))
    }

    /**
     * Falls back to 1 without a request model. It reflects the last detail result, because
     * updatePageModelData writes shippingType back.
     */
    private val shippingType: Int
        get() {
            return pageModel2?.requestModel?.shippingType ?: 1
        }

    /**
     * Only closes the overlay; finish() runs from the overlay's onClose.
     */
    override fun finishActivity() {
        if (viewBinding.root is SwipeDownDismissOverlay) {
            (viewBinding.root as SwipeDownDismissOverlay).close()
        }
    }

    private fun showLoadingView() {
        changeGoodLoadingDialog.showDialog()
    }

    /**
     * The goods matching the requested id, or the first one when none matches, is shown and
     * queried, and the mini cart is only loaded when the list has at least one goods.
     */
    override fun updateGoodsListView(goodsListBean: List<GoodsDetailsBean>) {
        // Even an empty list shows the content section, with nothing selected and no follow-up
        // queries.
        viewBinding.clFanDealsEmptyView.isVisible = false
        viewBinding.miniShopCartView.isVisible = true
        viewBinding.contentCoordinatorLayout.isVisible = true
        updateGoodsListViewWithNewData(goodsListBean)
        if (goodsListBean.isNotEmpty()) {
            // Example: ids [a, b, c] with requested b gives index 1. A requested id that is not in
            // the list gives −1, which becomes 0.
            val currentGoodsIndex = goodsListBean.indexOfFirst { it.goodsId == pageModel2?.requestModel?.goodsId }.coerceAtLeast(0)
            updateGoodsListViewForSelected(currentGoodsIndex, goodsListBean)
            goodsListBean[currentGoodsIndex].apply {
                updateGoodDetailViews(this)
                updateTopVipPrice(this)
                queryGoodDetailInfo(this)
            }
            // The mini cart is only queried once a goods is selected.
            queryMiniShopCart()
        }
    }

    /**
     * Hides the cart and content and replaces whatever page was in the empty container with the
     * sold-out page.
     */
    override fun showEmptyView() {
        viewBinding.clFanDealsEmptyView.isVisible = true
        viewBinding.miniShopCartView.isGone = true
        viewBinding.contentCoordinatorLayout.isGone = true
        viewBinding.flFanDealsEmptyView.removeAllViews()
        viewBinding.flFanDealsEmptyView.addView(getEmptyView())
    }

    /**
     * Same layout switch as showEmptyView, but shows the reload page.
     */
    override fun showErrorView() {
        viewBinding.clFanDealsEmptyView.isVisible = true
        viewBinding.miniShopCartView.isGone = true
        viewBinding.contentCoordinatorLayout.isGone = true
        viewBinding.flFanDealsEmptyView.removeAllViews()
        viewBinding.flFanDealsEmptyView.addView(getErrorView())
    }

    override fun refreshPage() {
        queryFanDealsDetaiGoodslList()
    }

    /**
     * Stores the result first, so later reads of goodsDetail, cartId and shippingType see it. Then
     * it redraws the sections, commit state, mini cart and feedback button.
     */
    override fun updateGoodDetailData(data: GoodsDetailsBean) {
        updatePageModelData(data)
        updateGoodDetailViews(data)
        updateGoodsCommitStatus(data)
        updateMiniShopCartView(data)
        viewBinding.titleCardView.updateGoodsPhotoFeedbackButton(data.showGoodsFeedbackPhotoButton())
    }

    private fun updateGoodsCommitStatus(data: GoodsDetailsBean) {
        viewBinding.recommendCardView.updateGoodsCommitStatus(isCouldSubmitOrder(data))
    }

    /**
     * An empty cartId never overwrites a known one, while shippingType is always replaced. For
     * example, a result with cartId "" keeps the previous cartId but still sets its shippingType.
     */
    private fun updatePageModelData(data: GoodsDetailsBean) {
        goodsDetail = data
        if (TextUtils.isEmpty(data.cartId).not()) {
            pageModel2?.requestModel?.cartId = data.cartId
        }
        pageModel2?.requestModel?.shippingType = data.shippingType
        RestaurantSentryMetrics.instance.sendGoodSentryMetrics(
            data.restaurantId,
            data.goodsId,
            data.shippingType.toString(),
            data.cartId,
        )
    }

    /**
     * A missing goods counts as orderable.
     */
    private fun isCouldSubmitOrder(data: GoodsDetailsBean?): Boolean {
        return data?.shouldCommitOrder() ?: true
    }

    /**
     * Each resume re-queries the cart, so changes made on the pages opened from here are shown on
     * return.
     */
    override fun onResume() {
        super.onResume()
        queryMiniShopCart()
    }

    private fun addGoodsAnimation(location: IntArray?) {
        viewBinding.miniShopCartView.addGoodAnim(location)
    }

    /**
     * Does nothing until the mini cart holds a bean. A goods that cannot be ordered shows the
     * abnormal view and stops. Otherwise the view data gets the current trace id, shipping type
     * and cart id, and the goods data is written into the cart bean only while the cart has no
     * items.
     */
    private fun updateMiniShopCartView(data: GoodsDetailsBean) {
        viewBinding.miniShopCartView.run {
            val miniShopCartBean = getMiniShopCartBean() ?: return
            if (data.shouldCommitOrder().not()) {
                showAbnormalView(data.commitOrderMessage)
                return
            }
            viewData?.apply {
                gTraceId = this@FanDealsGoodsDetailActivity.gTraceId
                shippingType = data.shippingType
                cartId = data.cartId
            }
            if (miniShopCartBean.cardItems.isNullOrEmpty().not()) {
                return
            }
            data.updateMiniShopCartData(miniShopCartBean)
            updateMiniShopCartView(miniShopCartBean)
        }
    }

    private fun updateGoodsAddLayout(data: GoodsDetailsBean) {
        viewBinding.introduceCardView.updateGoodsAddCartView(data, isCouldSubmitOrder(data))
    }

    private fun updateGoodsIntroduceView(data: GoodsDetailsBean) {
        viewBinding.introduceCardView.bindData(data)
    }

    override fun updateGoodsTitleBarView(data: RestaurantShareEntity?) {
        mViewBinding.titleCardView.updateShareView(data)
        if (data != null) {
            viewBinding.bubbleView.showAtView(mViewBinding.titleCardView.getShareIconView(), dp2px(10), dp2px(24))
            viewBinding.bubbleView.updateViewWithData(data.shareBubbleContent)
        } else {
            viewBinding.bubbleView.isGone = true
        }
    }

    private fun updateGoodsDescriptionView(data: GoodsDetailsBean) {
        viewBinding.descriptionCardView.updateView(data)
    }

    override fun updateGoodsEvaluateView(data: GoodsDetailEvaluateCardBean?) {
        this.isVipOpen = data?.vipOpen
        viewBinding.evaluateCardView.updateViewWithData(
            GoodsDetailEvaluateCardModel(
                goodsId = goodsDetail?.goodsId,
                data = data,
                module = pageModel2?.requestModel,
                couldCommitOrder = goodsDetail?.shouldCommitOrder() ?: true,
            ),
        )
    }

    override fun updateRecommendGoodsView(data: RecommendGoodsListBean?) {
        val model =
            RecommendGoodsListCardModel(
                data?.goodsList?.filterNotNull(),
                data?.title,
                isCouldSubmitOrder(goodsDetail),
            )
        viewBinding.recommendCardView.updateViewWithData(
            model,
        )
    }

    /**
     * Recounts the shown goods from the cart and redraws its add layout. Nothing happens before a
     * detail result.
     */
    private fun updateGoodsDetailByShopCart(data: MiniShopCartBean) {
        updateFanDealsGoodsDetailWithShopCartData(goodsDetail, data)?.let {
            updateGoodsAddLayout(it)
        }
    }

    /**
     * Sums the counts of cart items whose skuId equals the goods id. Example: items (A,2), (B,1),
     * (A,3) give 5 for goods A, and no match gives 0. A null cart leaves the count as it was. The
     * goods is updated in place and returned.
     */
    private fun updateFanDealsGoodsDetailWithShopCartData(data: GoodsDetailsBean?, miniShopCartBean: MiniShopCartBean?): GoodsDetailsBean? {
        data ?: return null
        val goodsId = data.goodsId
        miniShopCartBean?.apply {
            val currentGoodsCount =
                cardItems
                    ?.filterNotNull()
                    ?.filter { goodsId == it.skuId }
                    ?.map { it.count }
                    ?.takeIf { it.isNotEmpty() }
                    ?.sum() ?: 0
            data.updateGoodsCount(currentGoodsCount)
        }
        return data
    }

    private fun updateRecommendByShopCart(data: MiniShopCartBean) {
        viewBinding.recommendCardView.updateGoodsListWithMiniShopCartData(data)
    }

    /**
     * With loaded goods, the module is built from the goods. Before that, it is built from the
     * page request's restaurant, shipping type and cart id.
     */
    override fun updateMiniShopCartView(miniShopCartBean: MiniShopCartBean) {
        goodsDetail?.let {
            viewBinding.miniShopCartView.updateViewWithData(
                it.createFanDealsGoodsDetailMiniShopCartModule(rTraceId, gTraceId, miniShopCartBean),
            )
            return
        }
        val builder = FanDealsGoodsDetailMiniShopCartModule.Builder()
        builder.setRTraceId(rTraceId)
        builder.setGTraceId(gTraceId)
        builder.setRestaurantId(restaurantId)
        builder.setShippingType(pageModel2?.requestModel?.shippingType)
        builder.setMiniShopCartData(miniShopCartBean)
        builder.setCartId(cartId)
        viewBinding.miniShopCartView.updateViewWithData(builder.build())
    }

    /**
     * Closes both the goods-switch dialog and the base loading dialog, whichever is showing.
     */
    override fun dismissLoadingView() {
        changeGoodLoadingDialog.dismissDialog()
        dismissLoadingDialog()
    }

    /**
     * Any open dialog is dismissed first, so null data only closes it. A picked reason is
     * submitted with the current goods' id and photo.
     */
    override fun showPhotoFeedbackDialog(data: GoodsPhotoFeedbackDialogInfoBean?) {
        goodsPhotoFeedbackDialog?.dismissDialog()
        data?.let {
            goodsPhotoFeedbackDialog = GoodDetailPhotoFeedbackDialog(this, it) { selectedModel ->
                supportPresenter.submitGoodsPhotoFeedbackReason(
                    GoodsPhotoFeedbackSubmitRequest(
                        goodsDetail?.goodsId,
                        goodsDetail?.photo,
                        selectedModel.reasonId,
                        selectedModel.content,
                    ),
                )
            }
            goodsPhotoFeedbackDialog?.showDialog()
        }
    }

    /**
     * Hides the share bubble so it does not overlap the success tips.
     */
    override fun submitPhotoFeedbackSuccess() {
        viewBinding.bubbleView.isGone = true
        viewBinding.feedbackSuccessTipsView.updateViewWithData(
            GoodsDetailPhotoFeedbackSuccessTipsViewModel(
                getString(R.string.goods_detail_feedback_success_tips_title),
                getString(R.string.goods_detail_feedback_success_tips_content),
            ),
        )
    }

    private val cartId: String?
        get() = pageModel2?.requestModel?.cartId

    /**
     * "" when no request model came with the intent. Observer filters and requests then carry an
     * empty id.
     */
    private val restaurantId: String
        get() = pageModel2?.requestModel?.restaurantId ?: ""

    private val rTraceId: String?
        get() = pageModel2?.requestModel?.rTraceId

    // The selected goods' trace id takes precedence over the one passed in with the page model
    private val gTraceId: String?
        get() = viewBinding.goodsListCardView.getSelectedGoodsBean()?.getgTraceId() ?: pageModel2?.requestModel?.gTraceId

    /**
     * Unregisters the same observer instances with the same restaurantId key that registerObserver
     * used.
     */
    override fun onDestroy() {
        super.onDestroy()
        RestaurantSingleTaskSubscription.instance.unregisterRestaurantSingleTaskObserver(restaurantId, fanDealsGoodResetObserver)
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
    }

    /**
     * Uses the ids from the starting request. gTraceId here is the request's own, not the selected
     * goods' value that the gTraceId property prefers. Null ids become empty strings.
     */
    override fun createReportParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["goodsId"] = pageModel2?.requestModel?.goodsId.orEmpty()
        params["gTraceId"] = pageModel2?.requestModel?.gTraceId.orEmpty()
        params["restaurantId"] = pageModel2?.requestModel?.restaurantId.orEmpty()
        return params
    }

    /**
     * Event key for this page's duration report.
     */
    override fun createEventKey(): String {
        return "FANDEALS_GOODS_DETAIL_DURATION"
    }
}
