/*
 * Shows one product's detail page inside a swipe-down overlay. The header is filled at once from
 * the launch page model's UI fields, then refreshed from query results that arrive through the
 * view-interface overrides. initView wires the click handlers, back handling, scroll-based title
 * fading, the mini shop cart and the overlay; initData then starts the detail, cart,
 * recommendation, evaluation and share queries. Once updateGoodsDetailData stores goodsDetail, the
 * getters prefer its values and fall back to the page model's request and UI models while it is
 * null. Cart edits go through the presenter, and cart results then refresh the mini cart, the add
 * layout and the recommendation list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.addScrollChangeListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.widgets.SwipeDownDismissOverlay
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import ca.jalvabex.common.window.WindowDelegate
import com.ca.jalvabex.android.restaurant.gooddetail.dialog.GoodDetailPhotoFeedbackDialog
import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodsDetailPhotoFeedbackSuccessTipsViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardListener
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardModel
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.MiniShopCartTopUpDialogManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isModify
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryGoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryMiniShopCartRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.createQueryRecommendGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.GoodsDetailV2PresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.ModifyGoodsDetailV2Presenter
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.NormalGoodsDetailV2Presenter
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailEvaluateCardModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.school_meals.SchoolMealsRestaurantActivity
import com.ca.jalvabex.customer.databinding.GoodsDetailActivityLayoutV2Binding
import com.ca.jalvabex.customer.widget.CornerRadius
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import kotlin.collections.filterNotNull
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Acts as the view for the presenter that createFactory picks. Almost every action is wrapped in
 * pageModel2?.let, so without a launch model most taps and queries do nothing.
 */
class GoodsDetailV2Activity : KTXSupportReportTrackBaseActivity<GoodsDetailActivityLayoutV2Binding, GoodsDetailV2PresenterImpl>(), GoodsDetailV2View{
    
    /**
     * Read from and stored in the intent extra PAGE_MODE_KEY2 through the property delegate. Its
     * requestModel is changed in place later (cartId, itemId), so later requests built from it
     * carry the updated values.
     */
    private var pageModel2: GoodsDetailPageModel? by IntentParcelableProperty(PAGE_MODE_KEY2)
    
    /**
     * Stays null until the first updateGoodsDetailData. Until then the getters below answer from
     * pageModel2, so the page can render before the server reply arrives.
     */
    private var goodsDetail: GoodsDetailsBean? = null
    /**
     * Lazy, so the member-purchase delegate and its window delegate are only built when the mini
     * cart first asks for member data.
     */
    private val buyMemberDelegate by lazy { BuyMemberDelegate(ActivitySubmitWindowDelegate(this)) }
    private val topUpDialogManager by lazy { MiniShopCartTopUpDialogManager() }
    /**
     * Cached from updateRecommendGoodsView so the attribute screen opened from the main add layout
     * can receive the current recommendations.
     */
    private var recommendGoodsList: RecommendGoodsListBean? = null
    /**
     * Null until the evaluation card data arrives; passed unchanged to the reviews page.
     */
    private var isVipOpen: Boolean? = null
    /**
     * Assigned in initSubmitOrderDelegate, which initView runs before initShopCartView reads this
     * field.
     */
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    /**
     * Only one feedback dialog is kept; showPhotoFeedbackDialog dismisses the previous one before
     * it replaces this reference.
     */
    private var goodsPhotoFeedbackDialog: GoodDetailPhotoFeedbackDialog?= null
    
    // region add layout click blocks
    private val addShopCartClickBlock: (View?, GoodsDetailsBean, IntArray) -> Unit = { view , data, location ->
        FireBaseUtils.initGrowingIo(FireBaseEventTracker.clickAddToCart("0"))
        val feedbackSource = if(data.isJustWatched) "5" else "0"
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.goodsAddClick(
                data.getRestaurantId(), data.getGoodsId(),
                data.getSourceType(), feedbackSource,
                0
            )
        )
        pageModel2?.let {
            this.getSupportPresenter().addGoodsToShopCart(
                context = this,
                generalKey = data.generalKey,
                pageModel = it,
                data = data, addShoCartSuccessBlock = {
                    view?.let {
                        // The fly-to-cart animation starts from the screen location captured at
                        // tap time, and it only runs when a clicking view was passed in.
                        addGoodsAnimation(location)
                    }
                }, goodsErrorBlock = { msg ->
                    showGoodsErrorDialog(msg)
                }
            )
        }
    }
    /**
     * Same add flow as addShopCartClickBlock, used by the plus button, but it sends no analytics
     * events.
     */
    private val plugsShopCartClickBlock: (View?, GoodsDetailsBean, IntArray) -> Unit = { view, data, location ->
        pageModel2?.let {
            this.getSupportPresenter().addGoodsToShopCart(
                context = this,
                generalKey = data.generalKey,
                pageModel = it,
                data = data, addShoCartSuccessBlock = {
                    view?.let {
                        addGoodsAnimation(location)
                    }
                }, goodsErrorBlock = { msg ->
                    showGoodsErrorDialog(msg)
                }
            )
        }
    }
    /**
     * Has no success callback, so reducing never animates. Errors go through the same page-closing
     * dialog as adding does.
     */
    private val reduceShopCartClickBlock: (View?, GoodsDetailsBean) -> Unit = { _, data ->
        pageModel2?.let {
            this.getSupportPresenter().reduceGoodsToShopCart(
                context = this,
                pageModel = it,
                data = data,
                goodsErrorBlock = { msg ->
                    showGoodsErrorDialog(msg)
                })
        }
    }
    /**
     * Shown when selling is disabled. A tap only gives feedback when the product carries a
     * non-empty commit message; otherwise it does nothing.
     */
    private val disableSellClickBlock: (View?, GoodsDetailsBean) -> Unit = { _, data ->
        if (!data.commitOrderMessage.isNullOrEmpty()) {
            this.showToast(data.commitOrderMessage)
        }
    }
    /**
     * Opens the attribute selection screen for multi-spec products. The screen's result is routed
     * to attributeFinishCallBack together with the location of the original tap. The add layout's
     * cart-add location is passed separately for the screen itself.
     */
    private val multiAttributeClickBlock: (View?, GoodsDetailsBean, IntArray) -> Unit = { _, data, location ->
        // 点击添加商品按钮-商品快速设置-多属性tag点击
        RestaurantGioEventTracker.reportRestGoodSpecClick(7)
        pageModel2?.let {
            this.getSupportPresenter()
                .startGoodsAttributeActivityWithLauncher(
                    manager = supportFragmentManager,
                    pageModel = it,
                    data = data,
                    recommendGoodsList = recommendGoodsList,
                    finishCallBack = {
                        attributeFinishCallBack(it, location)
                    },
                    location = viewBinding.introduceCardView.goodsDetailAddLayout
                        .shopCartAddLocation
                )
        }
    }
    // endregion

    private val downTimerCompleteObserver = DownTimerCompleteObserverImpl()

    /**
     * A null message shows nothing. When the message is present, confirming dismisses the popup
     * and closes the page through the overlay, so any add or reduce error ends the detail page.
     */
    private fun showGoodsErrorDialog(message: String?) {
        if (message != null) {
            message.showSingleButtonDialog(this) { _, popupView ->
                popupView?.dismiss()
                finishActivity()
            }?.showDialog()
        }
    }

    /**
     * Delegates to the shop cart card, which animates from the given on-screen coordinates toward
     * the cart.
     */
    private fun addGoodsAnimation(location: IntArray){
        mViewBinding.shopCartCard.addGoodAnim(location)
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. initShopCartView's school-meals submit path launches
     * through it.
     */
    private val createOrderActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // Only a returned intent whose "resultCode" string extra equals this exact value opens
            // the school meals restaurant page. Every other result, including a null intent, is
            // ignored.
            if (data?.getStringExtra("resultCode") == "10035") {
                SchoolMealsRestaurantActivity.launch(this, null)
            }
        }

    override fun createViewBinding(): GoodsDetailActivityLayoutV2Binding {
        return GoodsDetailActivityLayoutV2Binding.inflate(inflater)
    }

    /**
     * Chooses the modify presenter when the launch model's model reports isModify, and the normal
     * presenter otherwise. The normal presenter is also used when pageModel2 is null.
     */
    override fun createFactory(): IPresenter.Factory<GoodsDetailV2PresenterImpl> {
        return IPresenter.Factory {
            pageModel2?.let {
                if (it.model.isModify()) {
                    ModifyGoodsDetailV2Presenter() as GoodsDetailV2PresenterImpl
                } else {
                    NormalGoodsDetailV2Presenter() as GoodsDetailV2PresenterImpl
                }
            } ?: NormalGoodsDetailV2Presenter()
        }
    }


    /**
     * The order matters. Listeners are attached first, initSubmitOrderDelegate runs before
     * initShopCartView, and the overlay opens last, just before the show metric is sent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        GoodsDetailGioEventTracker.reportRestGoodsPageView()
        // Puts the page in full-screen status bar mode; initTopSpacing later pushes the content
        // below the status bar.
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        viewBinding.titleCardView.apply {
            // Back goes through finishActivity, so the overlay plays its close and the activity
            // finishes from the overlay's onClose.
            this.setBackClickBlock {
                finishActivity()
            }
            // Sharing needs the loaded detail; taps that come before updateGoodsDetailData are
            // ignored.
            this.setShareClickBlock { shareEntity ->
                goodsDetail?.let {
                    this@GoodsDetailV2Activity.getSupportPresenter().doShareGoods(
                        this@GoodsDetailV2Activity,
                        this@GoodsDetailV2Activity.supportFragmentManager,
                        it,
                        shareEntity
                    )
                }
            }
            this.setPhotoFeedbackClickBlock {
                // Only requests the feedback info. The dialog opens later when the result reaches
                // showPhotoFeedbackDialog.
                getSupportPresenter().getGoodsPhotoFeedbackInfo()
            }
        }
        viewBinding.evaluateCardView.setMoreEvaluateClickBlock {
            GoodsDetailGioEventTracker.reportRestGoodsMoreReviewClicks()
            skipToGoodsReviewsActivity()
        }
        viewBinding.recommendCardView.setRecommendGoodsListCardListener(object :
            RecommendGoodsListCardListener {
            // Opens another detail page for the tapped recommendation and hands over the current
            // mini cart bean from the shop cart card.
            override fun onGoodsItemViewClick(goods: GoodsDetailsBean) {
                pageModel2?.let {
                    this@GoodsDetailV2Activity.getSupportPresenter().startGoodsDetailActivityFromRecommend(this@GoodsDetailV2Activity,
                        it,
                        goods,
                        viewBinding.shopCartCard.miniShopCartBean)
                }
            }

            // Unlike the main add button, this path blocks adding when orders can't be submitted
            // and shows the product's commit message instead. It sends an empty generalKey. On
            // error it only shows a toast and refreshes the mini cart; it doesn't close the page.
            override fun onGoodsAddClick(goods: GoodsDetailsBean, location: IntArray?) {

                pageModel2?.let {
                    GrowingIOUtils.initGrowingIo(
                        RestaurantGioEventTracker.goodsAddClick(
                            it.requestModel?.restaurantId,
                            goods.getGoodsId(),
                            goods.getSourceType(),
                            "7",
                            0
                        )
                    )
                    if (!isCouldSubmitOrder()) {
                        this@GoodsDetailV2Activity.showToast(goods.commitOrderMessage)
                        // This return is a non-local return out of onGoodsAddClick, because let is
                        // inline, so nothing is added.
                        return
                    }
                    this@GoodsDetailV2Activity.getSupportPresenter().addGoodsToShopCart(
                        context = this@GoodsDetailV2Activity,
                        generalKey = "",
                        pageModel = it,
                        data = goods,
                        addShoCartSuccessBlock = {
                            location?.let { addGoodsAnimation(it) }
                        },
                        goodsErrorBlock = { msg ->
                            this@GoodsDetailV2Activity.showToast(msg)
                            requestMiniShopCartData()
                        }
                    )
                }
            }

            override fun onGoodsAttributesClick(goods: GoodsDetailsBean, location: IntArray?) {
               // Attribute results from recommended items share attributeFinishCallBack with the
               // main add layout, using the tap location of the recommended item.
               RestaurantGioEventTracker.reportRestGoodSpecClick(6)
                pageModel2?.let {
                    this@GoodsDetailV2Activity.getSupportPresenter().startGoodsAttributeActivityFromRecommend(
                        manager = this@GoodsDetailV2Activity.supportFragmentManager,
                        pageModel =  it,
                        data = goods,
                        location = location,
                        finishCallBack = {
                            attributeFinishCallBack(it, location)
                        }
                    )
                }
            }
        })

        // Back closes one layer per press: the top-up dialog first, then the mini cart, and only
        // then the page itself through the overlay.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (topUpDialogManager.hasDisplayTopUpDiaglog(supportFragmentManager)){
                    topUpDialogManager.dismissTopUpDialog(supportFragmentManager)
                    return
                }
                if (supportFragmentManager.hasDisplayMiniShopCart()) {
                    supportFragmentManager.dismissMiniShopCart()
                    return
                }
                finishActivity()
            }
        })
        initTopSpacing()

        initNestedScrollView()

        // Must precede initShopCartView, which passes miniShopCartDelegate to the shop cart card.
        initSubmitOrderDelegate()

        initShopCartView()

        initPopupContainerView()

        // Reports the page show with the request model's identifiers; every value is null when no
        // launch model is present.
        sendSentryMetrics(RestaurantSentryMetricsEvent.GOODS_DETAIL_SHOW.event, RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to pageModel2?.requestModel?.shippingType, RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to pageModel2?.requestModel?.restaurantId,
            RestaurantSentryMetricsParameter.GOODS_IDENTITY_CODE.parameter to pageModel2?.requestModel?.goodsIdentity, RestaurantSentryMetricsParameter.GOODS_ID.parameter to pageModel2?.requestModel?.goodsId,
            RestaurantSentryMetricsParameter.CART_ID.parameter to pageModel2?.requestModel?.cartId, RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to pageModel2?.requestModel?.sn)

    }

    /**
     * The header is filled from uiModel first so the page shows content before any query returns.
     * The queries below then overwrite it through the update callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        pageModel2?.uiModel?.let {
            viewBinding.bigImageCardView.updateGoodsPhoto(it.goodsPhotoUrl)
            viewBinding.introduceCardView.updateGoodInfo(it.estimatedPrice,
                it.currency,it.goodsPrice,it.goodsDashPrice,it.goodsName,it.goodsTags,it.priceTitle,false,"")
            viewBinding.descriptionCardView.updateViewWithData(it.goodsDesc)
        }

        pageModel2?.requestModel?.let {
            this@GoodsDetailV2Activity.getSupportPresenter().queryGoodsDetail(
                context = this@GoodsDetailV2Activity,
                request = it.createQueryGoodsDetailRequest(
                    pageModel2?.couponId
                )
            )

            // The cart query runs right after the detail query is started. If the detail hasn't
            // been stored yet, the generalKey it sends is null.
            requestMiniShopCartData()

            this@GoodsDetailV2Activity.getSupportPresenter().queryRecommendGoodsData(
                request = it.createQueryRecommendGoodsRequest()
            )
            this@GoodsDetailV2Activity.getSupportPresenter()
                .queryGoodsEvaluateCardData(it.goodsId, it.restaurantId)
            this@GoodsDetailV2Activity.getSupportPresenter()
                .queryProductShareInfo(it.goodsId, it.goodsIdentity)
        }
        // Registered here and removed in onDestroy.
        registerObserver()

        pageModel2?.requestModel?.let {
            // Reports the request identifiers so that launches with empty restaurant or trace ids
            // are recorded.
            RestaurantSentryMetrics.instance.reportGoodDetailRestIdOrRTraceIdEmpty(
                it.restaurantId,
                it.goodsId,
                it.rTraceId,
                it.gTraceId,
                it.goodsIdentity)
        }

        // Observes the shared first-hide status using the restaurantId getter, which falls back to
        // the request model while goodsDetail is unset.
        initViewModel()
    }

    override fun onLoadGoodsDetailComplete() {

    }

    private fun initShopCartView(){
        // closeAction calls finish() directly, skipping the overlay close animation. A custom
        // submit-order delegate is supplied only for school meals (non-blank institution id);
        // otherwise null is passed and the card handles submission on its own.
        viewBinding.shopCartCard.initMiniShopCartView(windowDelegate = ActivitySubmitWindowDelegate(this),
            miniShopCartDelegate, R.id.shop_cart_container_layout,
            closeAction = {
                finish()
            }, buyMemberAction = {
                getMemberCenterData(it)
            }, submitOrderCallBackDelegate = if (schoolMealsInstitutionId.isNotNullOrEmptyOrBlank()){
                object : SubmitOrderCallBackDelegate() {
                    override fun onSuccess(
                        context: Context,
                        windowDelegate: WindowDelegate<*>,
                        request: CheckOrderRequest,
                        checkBean: CheckOrderBean,
                        isCacheAddressId: Boolean?,
                        launcher: ActivityResultLauncher<Intent>
                    ) {
                        // Builds the school meals create-order link and substitutes empty strings
                        // for any missing id, type or session value.
                        val link = RouteLinkBuilder.buildSchoolMealsCreateOrderLink(
                            request.institutionId ?: "", request.cartId ?: "",
                            request.shippingType?.toString() ?: "",
                            checkBean.addressListType ?: "",
                            checkBean.placeOrderSessionId ?: ""
                        )
                        // Launches through createOrderActivityResultLauncher, so the result
                        // reaches the check on the "resultCode" extra. The numeric constant is
                        // passed along with the launcher.
                        LinkSkipActivityManager.startSkipActivityForResult(
                            this@GoodsDetailV2Activity,
                            link,
                            createOrderActivityResultLauncher,
                            1005
                        )
                    }
                }
            } else {
                null
            })
    }

    private fun initSubmitOrderDelegate(){
        miniShopCartDelegate = MiniShopCartDelegate(ActivitySubmitWindowDelegate(this))
    }

    private fun initViewModel(){
        // The LiveData is keyed by restaurantId, or by an empty string when that is null. A null
        // LiveData means nothing is observed. Observing with this activity as owner ends the
        // subscription on destroy.
        MiniShopCartShareViewModel.instance.getFirstHideShopCartViewStatusData(restaurantId.orEmpty())?.observe(this, Observer {
            viewBinding.shopCartCard.changeFirstHideShopCartViewStatus(it)
        })
    }

    private fun registerObserver() {
        BulkRestaurantDownTimerCompleteSubscription.instance.registerDownTimerCompleteObserver(downTimerCompleteObserver)
    }

    /**
     * 跳转到商品评论
     */
    private fun skipToGoodsReviewsActivity(filterId: String? = null) {
        // Each field prefers the loaded detail. shippingType defaults to 1 when the detail hasn't
        // arrived, and the cart bean and VIP flag are the ones currently shown. The only caller
        // passes no filterId, so it is null.
        val module = GoodsReviewsModule(
            restaurantId = this@GoodsDetailV2Activity.restaurantId,
            goodId = goodsDetail?.goodsId,
            filterId = filterId,
            shippingType = goodsDetail?.shippingType ?: 1,
            cartId = goodsDetail?.cartId,
            sn = pageModel2?.requestModel?.sn,
            rTraceId = pageModel2?.requestModel?.rTraceId,
            miniShopBean = viewBinding.shopCartCard.miniShopCartBean,
            vipOpen = isVipOpen,
            couldCommitOrder = isCouldSubmitOrder(),
            disableMessage = goodsDetail?.commitTitle,
            restaurantState = getRestaurantState()
        )
        startActivity(createIntent<GoodsReviewsActivity>(
            "KEY_PAGE_MODULE" to module
        ))
    }

    private fun getMemberCenterData(source: String) {
        // Sends an empty restaurant id when none is known and a shipping type of 1 when neither
        // source has one, as a string.
        buyMemberDelegate.requestMemberCenterData(source, restaurantId ?: "", (getShippingType() ?: 1).toString())
    }

    private fun requestMiniShopCartData() {
        requestMiniShopCart()
    }

    /**
     * Takes generalKey from the loaded detail, which may be null, and the initial cart data from
     * the launch model. Nothing is queried without a request model.
     */
    override fun requestMiniShopCart() {
        pageModel2?.requestModel?.let {
            getSupportPresenter().queryShopCartData(goodsDetail?.generalKey,
                pageModel2?.shopCartData,
                it.createQueryMiniShopCartRequest())
        }
    }

    /**
     * goodsDetail must be stored first, because every later step reads through getters that prefer
     * it. The school meals delivery window is patched in before any view reads the detail.
     */
    override fun updateGoodsDetailData(data: GoodsDetailsBean) {
        goodsDetail = data
        addSchoolMealsParams()
        updatePageModelData(data)
        updateGoodsImageView(data)
        updateGoodsIntroduceView(data)
        updateGoodsDescriptionView(data)
        updateGoodsAddLayout(data)
        viewBinding.recommendCardView.updateGoodsCommitStatus(isCouldSubmitOrder())
        // Only shows the disabled cart state; nothing here hides it when submitting becomes
        // possible again.
        updateDisableShopCartView()
        viewBinding.titleCardView.updateGoodsPhotoFeedbackButton(data.showGoodsFeedbackPhotoButton())
    }

    // 学校餐场景补充一下页面数据
    private fun addSchoolMealsParams() {
        // Runs only for school meals with a loaded detail. It overwrites the detail's delivery
        // window with the request model's times, so a null request time clears that field.
        if (pageModel2?.requestModel?.schoolMealsInstitutionId.isNotNullOrEmptyOrBlank() && goodsDetail != null){
            goodsDetail?.deliveryStartTime = pageModel2?.requestModel?.schoolMealsDeliveryStartTime?.toLong()
            goodsDetail?.deliveryEndTime = pageModel2?.requestModel?.schoolMealsDeliveryEndTime?.toLong()
        }
    }

    private fun updatePageModelData(data: GoodsDetailsBean) {
        // An empty cartId from the server never overwrites a known one. A non-empty one is copied
        // into the request model so that later requests built from it carry it.
        if (!TextUtils.isEmpty(data.cartId)) {
            pageModel2?.requestModel?.cartId = data.cartId
        }
        RestaurantSentryMetrics.instance.sendGoodSentryMetrics(data.restaurantId, data.goodsId, data.shippingType.toString(), data.cartId)
    }

    private fun updateDisableShopCartView(){
        if (!isCouldSubmitOrder()){
            viewBinding.shopCartCard.showDisableShopCartView(getDisableMessage(), null, getRestaurantState(), false)
        }
    }

    /**
     * Makes the cart card visible on each cart update and redraws it in the given container with a
     * freshly built model.
     */
    private fun initMiniCardData(miniShopCartData: MiniShopCartBean) {
        val model = createMiniCardModel(miniShopCartData)
        viewBinding.shopCartCard.apply {
            visibility = View.VISIBLE
        }.updateMiniShopCartView(R.id.shop_cart_container_layout, model)
    }

    /**
     * Every value goes through the getters, so the model reflects the loaded detail when present
     * and the launch model otherwise. Restaurant suggestions are always turned off here.
     */
    private fun createMiniCardModel(miniShopCartData: MiniShopCartBean) =
        MiniShopCartPageModel.Builder().apply {
            setRTraceId(pageModel2?.requestModel?.rTraceId)
            setGTraceId(pageModel2?.requestModel?.gTraceId)
            setRestaurantId(this@GoodsDetailV2Activity.restaurantId)
            setShippingType(getShippingType())
            setCartId(this@GoodsDetailV2Activity.cartId)
            setCouldSubmitOrder(isCouldSubmitOrder())
            setDisableMessage(getDisableMessage())
            setMiniShopCartData(miniShopCartData)
            setRestaurantSn(getRestaurantSn())
            setRestaurantState(getRestaurantState())
            setSupportSuggestRestaurant(false)
            setSchoolMealsInstitutionId(pageModel2?.requestModel?.schoolMealsInstitutionId)
        }.build()

    override fun updateGoodsAddLayout(data: GoodsDetailsBean) {
        // The add layout state combines the submit permission with the launch model's isCouldAdd,
        // which is null when there is no launch model.
        viewBinding.introduceCardView.goodsDetailAddLayout.updateAddLayoutWithData(data, isCouldSubmitOrder(), pageModel2?.isCouldAdd())
    }

    override fun updateGoodsImageView(data: GoodsDetailsBean) {
        viewBinding.bigImageCardView.updateViewWithData(data)
    }

    override fun updateGoodsIntroduceView(data: GoodsDetailsBean) {
        viewBinding.introduceCardView.updateViewWithData(data)
        // The same click-block instances are attached again on every detail update.
        attachGoodsAddLayoutClick(viewBinding.introduceCardView.goodsDetailAddLayout)
    }

    override fun updateGoodsTitleBarView(data: RestaurantShareEntity?) {
        mViewBinding.titleCardView.updateViewWithData(data)
    }

    override fun updateGoodsDescriptionView(data: GoodsDetailsBean) {
        // Exactly one of the two description cards is visible, depending on whether the
        // description is AI-generated.
        if (data.isAiGoodsDesc){
            viewBinding.descriptionCardView.isVisible = false
            viewBinding.aiDescriptionCardView.isVisible = true
            viewBinding.aiDescriptionCardView.updateViewWithData(data.getGoodsDesc())
        } else {
            viewBinding.aiDescriptionCardView.isVisible = false
            viewBinding.descriptionCardView.isVisible = true
            viewBinding.descriptionCardView.updateViewWithData(data.getGoodsDesc())
        }
    }

    override fun updateGoodsEvaluateView(data: GoodsDetailEvaluateCardBean?) {
        // Saves the VIP flag for the reviews page, then builds the card model using the current
        // submit permission.
        isVipOpen = data?.vipOpen
        val model = GoodsDetailEvaluateCardModel(pageModel2?.requestModel?.goodsId,data, pageModel2?.requestModel, isCouldSubmitOrder())
        viewBinding.evaluateCardView.updateViewWithData(model)
    }

    override fun updateRecommendGoodsView(data: RecommendGoodsListBean?) {
        recommendGoodsList = data
        // Null entries are dropped from the list. When data is null, both the list and the title
        // are null.
        val model = RecommendGoodsListCardModel(data?.goodsList?.filterNotNull(), data?.title, isCouldSubmitOrder())
        viewBinding.recommendCardView.updateViewWithData(model)
    }

    override fun updateMiniShopCart(data: MiniShopCartBean) {
        // Broadcasts the cart to subscribers keyed by the school meals institution id when there
        // is one, otherwise by restaurant id, and then redraws this page's cart.
        ShopCartSubscription.getInstance().notifyAll(MiniShopCartBeanWrapper.create(data), schoolMealsInstitutionId ?: restaurantId)
        initMiniCardData(data)
    }

    override fun updateGoodsDetailByShopCart(data: MiniShopCartBean) {
        // The presenter merges the cart into the current detail. A null result leaves the add
        // layout as it was.
        getSupportPresenter().updateGoodsDetailWithShopCartData(pageModel2?.requestModel?.itemId,
            goodsDetail,  pageModel2?.couponId, data)?.let {
            updateGoodsAddLayout(it)
        }

        pageModel2?.requestModel?.itemId?.let {
            // Asks the presenter for an updated item id from the cart; only a non-empty result
            // replaces the stored one.
            val itemId = this@GoodsDetailV2Activity.getSupportPresenter().updateGoodsItemId(it, data)
            if (!itemId.isNullOrEmpty()) {
                pageModel2!!.requestModel!!.itemId = itemId
            }
        }
    }

    override fun updateRecommendByShopCart(data: MiniShopCartBean) {
        viewBinding.recommendCardView.updateGoodsListWithMiniShopCartData(data)
    }

    /**
     * Only starts the overlay's close; the activity finishes later in onClose. If the root isn't
     * the overlay, nothing happens.
     */
    override fun finishActivity() {
        (viewBinding.root as? SwipeDownDismissOverlay)?.close()
    }

    override val pageContext: Context?
        get() = this

    /**
     * Prefers the loaded detail's cart id and falls back to the request model, which
     * updatePageModelData may have filled in.
     */
    override val cartId: String?
        get() = goodsDetail?.cartId ?: pageModel2?.requestModel?.cartId

    override val restaurantId: String?
        get() = goodsDetail?.restaurantId ?: pageModel2?.requestModel?.restaurantId

    /**
     * Comes only from the request model; it is not updated from the detail.
     */
    override val schoolMealsInstitutionId: String?
        get() = pageModel2?.requestModel?.schoolMealsInstitutionId

    private fun getShippingType(): Int? {
        return goodsDetail?.shippingType ?: pageModel2?.requestModel?.shippingType
    }

    private fun getRestaurantSn(): String? {
        // Uses the detail's sn only when it is non-blank; otherwise it uses the request model's
        // sn.
        return if (goodsDetail?.restaurantSn.isNotNullOrEmptyOrBlank()) goodsDetail?.restaurantSn else pageModel2?.requestModel?.sn
    }

    private fun isCouldSubmitOrder(): Boolean {
        // Falls back from the detail to the UI model to true. For example, before the detail loads
        // with uiModel.couldSubmitOrder false this returns false; with neither source it returns
        // true.
        return goodsDetail?.shouldCommitOrder() ?: pageModel2?.uiModel?.couldSubmitOrder ?: true
    }

    private fun getDisableMessage(): String?{
        // Takes the detail's commit title first and the UI model's prompt text only while that
        // title is null.
        return goodsDetail?.commitTitle ?: pageModel2?.uiModel?.disableOrderPromptText
    }

    private fun getRestaurantState(): Int? {
        // Null until the detail, with its restaurant status, has been loaded.
        return goodsDetail?.restaurantInfo?.restaurantsStatus?.status
    }

    private fun initNestedScrollView() {
        viewBinding.contentView.addScrollChangeListener { _, _, scrollY, _, _ ->
            var alphaFraction = scrollY / viewBinding.bigImageCardView.height.toFloat()
            if (alphaFraction > 1f){
                alphaFraction = 1f
            }
            setWhiteBackgroundAlpha(viewBinding.titleCardView, alphaFraction)
            viewBinding.titleCardView.setGoodsPhotoFeedbackButtonBg(alphaFraction)
        }
    }

    private fun setWhiteBackgroundAlpha(view: View, alphaFraction: Float) {
        // Maps the fraction to an 8-bit alpha. For example, 0.5 * 255 = 127.5 rounds to 128; the
        // clamp keeps the input within 0 to 1.
        val alpha = (alphaFraction.coerceIn(0f, 1f) * 255).roundToInt()
        view.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
    }

    private fun initTopSpacing(){
        // Offsets the content by the status bar height, because the page draws full screen. The
        // margin is set only when the layout params are ConstraintLayout params; the top corners
        // are rounded by 16.
        val statusBarHeight = NotchStatusBarUtils.getStatusBarHeight(this)
        viewBinding.coordinatorLayout.apply {
            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = statusBarHeight
            }
            setCornerRadius(CornerRadius(16f, 16f))
        }
    }

    private fun attachGoodsAddLayoutClick(addLayout: GoodsDetailAddLayout){
        // Wires all five add-layout actions to the handlers defined at the top of the class.
        addLayout.setAddShopCartClick(
            addShopCartClickBlock
        )
        addLayout.setButtonReduceShopCartClick(
            reduceShopCartClickBlock
        )
        addLayout.setButtonPlusShopCartClick(
            plugsShopCartClickBlock
        )
        addLayout.setDisableSellClick(
            disableSellClickBlock
        )
        addLayout.setMultiAttributeClick(
            multiAttributeClickBlock
        )
    }

    private fun initPopupContainerView() {
        (viewBinding.root as? SwipeDownDismissOverlay)?.let {
            it.open()
            it.onCloseListener = object : SwipeDownDismissOverlay.OnCloseListener {
                override fun onClose() {
                    finish()
                }

                override fun onDrag(y: Int, percent: Float, isScrollUp: Boolean) {
                    it.setBackgroundColor(
                        it.calculateBgColor(
                            percent,
                            ContextCompat.getColor(it.context, R.color.common_color_00000000),
                            ContextCompat.getColor(it.context, R.color.common_color_CC000000)
                        )
                    )
                }

                override fun onOpen() {
                }
            }
        }
    }

    /**
     * Any open feedback dialog is dismissed first, and null data opens nothing. A submission uses
     * the goods id and photo of the loaded detail, which are null before it arrives.
     */
    override fun showPhotoFeedbackDialog(data: GoodsPhotoFeedbackDialogInfoBean?) {
        goodsPhotoFeedbackDialog?.dismissDialog()
       data?.let {
           goodsPhotoFeedbackDialog = GoodDetailPhotoFeedbackDialog(this, it) { feedbackReason ->
               getSupportPresenter().submitGoodsPhotoFeedbackReason(
                   GoodsPhotoFeedbackSubmitRequest(
                       goodsId = (goodsDetail?.goodsId),
                       photo = (goodsDetail?.photo),
                       reason = feedbackReason.reasonId,
                       additionalNotes = feedbackReason.content)
               )
           }
           goodsPhotoFeedbackDialog?.showDialog()
       }
    }

    override fun submitPhotoFeedbackSuccess() {
        // Shows the success tips with fixed title and content strings.
        viewBinding.feedbackSuccessTipsView.updateViewWithData(
            GoodsDetailPhotoFeedbackSuccessTipsViewModel(
                title = getString(R.string.goods_detail_feedback_success_tips_title),
                desc = getString(R.string.goods_detail_feedback_success_tips_content)
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the countdown observer registered in registerObserver.
        BulkRestaurantDownTimerCompleteSubscription.instance.unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
    }

    override fun createReportParams(): MutableMap<String, String> {
        // Missing identifiers are reported as empty strings, so every key is always present.
        return mutableMapOf("goodsId" to pageModel2?.requestModel?.goodsId.orEmpty(),
        "gTraceId" to pageModel2?.requestModel?.gTraceId.orEmpty(), "restaurantId" to pageModel2?.requestModel?.restaurantId.orEmpty())
    }

    override fun createEventKey(): String {
        // Fixed key under which this page's duration is tracked.
        return "GOODS_DETAIL_DURATION"
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

        private fun attributeFinishCallBack(
        data: GoodAttributesCallBackModel?,
        location: IntArray?
    ) {
        // Routes the attribute screen's result by its numeric code. A null code or any code other
        // than the four listed does nothing.
        when (data?.resultCode?.toInt()) {
            GoodsAttributesRoute.REFRESH_GOODS_CODE -> {
                pageModel2?.requestModel?.let {
                    this@GoodsDetailV2Activity.getSupportPresenter().queryGoodsDetail(
                        context = this,
                        request = it.createQueryGoodsDetailRequest(
                            pageModel2?.couponId
                        )
                    )
                }
            }
            GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS -> {
                // The animation needs a non-empty location; tapping from a source without
                // coordinates skips it.
                location?.let {
                    if (it.isNotEmpty()) {
                        addGoodsAnimation(it)
                    }
                }
            }
            GoodsAttributesRoute.REFRESH_SHOP_CART_CODE -> {
                pageModel2?.requestModel?.let {
                    // Uses the request model's generalKey and passes no initial cart data, unlike
                    // requestMiniShopCart, which uses the detail's generalKey and the launch
                    // model's cart data.
                    this.getSupportPresenter().queryShopCartData(
                        it.generalKey, null,
                        it.createQueryMiniShopCartRequest()
                    )
                }
            }
            GoodsAttributesRoute.REFRESH_ALL_CODE -> {
                // Refreshes both the detail and the cart, combining the two single-refresh
                // branches above.
                pageModel2?.requestModel?.let {
                    this@GoodsDetailV2Activity.getSupportPresenter().queryGoodsDetail(
                        context = this,
                        request = it.createQueryGoodsDetailRequest(
                            pageModel2?.couponId
                        )
                    )
                    this.getSupportPresenter().queryShopCartData(
                        it.generalKey, null,
                        it.createQueryMiniShopCartRequest()
                    )
                }
            }
        }
    }

    /**
     * Holds the intent extra key and the launch entry point.
     */
    companion object {
        const val PAGE_MODE_KEY2 = "PAGE_MODE_KEY2"

        /**
        启动商品详情的入口
        pageModel
        loginCallback 非必传参数，如果传了并且使用的是未登录状态进入页面时，当登录成功后会执行下面这个方法回调
         */
        fun startGoodsDetailActivity(
            context: Context,
            pageModel: GoodsDetailPageModel,
            loginCallback: FTLoginResultObserver? = null
        ) {
            // When logged out, the page isn't opened; the optional observer is handed to the login
            // flow instead.
            if (!UserInfoHolder.getmInstance().isLogin()) {
                FTLoginUnifyManager.getInstance().startLogin(context, loginCallback)
                return
            }
            context.startActivity(context.createIntent<GoodsDetailV2Activity>(
                PAGE_MODE_KEY2 to pageModel
            ))
        }
    }

    /**
     * Inner class, so it can reach the activity and goodsDetail.
     */
    private inner class DownTimerCompleteObserverImpl: BulkRestaurantDownTimerCompleteSubscription.BulkRestaurantDownTimerCompleteObserver {
        override fun onDownTimerComplete() {
            // When the countdown finishes, shows a single-button dialog that back can't dismiss.
            // Confirming opens the restaurant page in single-task mode, using the detail's
            // restaurant id or an empty string.
            PromptDialog.Builder()
                .setDismissOnBackPressed(false)
                .setContent(getString(R.string.sharedDelivery_endedInfo))
                .setRightButton(getString(R.string.dialogBtn_confirm)) { dialog, basePopupView ->
                    basePopupView.dismiss()
                    RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(this@GoodsDetailV2Activity, goodsDetail?.restaurantId ?: "")
                }
                .singleButton()
                .build(this@GoodsDetailV2Activity)
                .showDialog()
        }
    }
}
