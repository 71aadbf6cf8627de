/*
 * Shows the detail page of one school-meals institution, with a header, a goods list and a mini
 * shop cart, and lets the user copy a share link and move on to order creation. A presenter loads
 * the detail using the institution sign taken from the launch intent, while skeleton placeholders
 * are shown. The presenter then calls back `showSchoolMealsRestaurantDetailInfo` or
 * `showErrorLayout`, which pick the content, empty or server-error layout and, when delivery
 * schedules exist, request the cart and attach the goods-list fragment. The last loaded detail is
 * kept in one field, which the share action, the cart requests, the cart model and both global
 * observers read. Login changes and shop-cart broadcasts come in through observers registered on
 * singleton subscriptions, which are unregistered in `onDestroy`.
 */
package com.ca.jalvabex.customer.app.school_meals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.utils.ClipboardUtil
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ui.widgets.CommonBlankPlaceHolderView
import ca.jalvabex.common.ui.widgets.CommonBottomListTipsDialog
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import ca.jalvabex.common.window.WindowDelegate

import com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals.SchoolMealsRestaurantContentViewModel
import com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals.SchoolMealsRestaurantTitleViewClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.school_meals.observer.SchoolMealsRestaurantDetailViewModel
import com.ca.jalvabex.customer.databinding.ActivitySchoolMealsRestaurantLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder
import com.ca.jalvabex.model.common.CommonBottomDialogModel
import com.ca.jalvabex.model.common.CommonHintDialogModel
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantMoreInfo
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.utils.DisplayUtils
import com.google.android.material.appbar.AppBarLayout

import jalvabex.common.android.prompt.toast.FTToast

import kotlin.math.abs

/**
 * Acts as the View side of `SchoolMealsRestaurantContact`: the presenter drives the page by
 * calling the overrides below, and this class supplies it with requests built from the current
 * detail.
 */
class SchoolMealsRestaurantActivity :
    KTXSupportBaseActivity<ActivitySchoolMealsRestaurantLayoutBinding, SchoolMealsRestaurantPresenter>(),
    SchoolMealsRestaurantContact.View {

    /**
     * Set only from a non-blank intent extra, so it stays null when the extra is missing or blank;
     * every detail query sends it as it stands.
     */
    private var institutionSign: String? = null
    /**
     * Starts false and becomes true when the ViewModel reports that the first goods page is
     * complete. Until then, cart updates leave the cart card hidden. Nothing in this class sets it
     * back to false.
     */
    private var needShowMiniCart: Boolean = false



    /**
     * Created once by `initViewModel`, which checks `isInitialized` so that repeated calls do not
     * add the LiveData observers a second time.
     */
    private lateinit var schoolMealsRestaurantDetailViewModel: SchoolMealsRestaurantDetailViewModel
    /**
     * Assigned in `initSubmitOrderDelegate`, which `initData` runs.
     */
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    /**
     * Both skeleton screens are shown in `initSkeletonView` and hidden on data, on error and in
     * `onDestroy`; the safe calls make a hide with no screen do nothing.
     */
    private var skeletonScreenTop: SkeletonScreen? = null
    private var skeletonScreenBottom: SkeletonScreen? = null

    /**
     * Built on first use and then reused, so the empty placeholder keeps one identity;
     * `showEmptyView` relies on that to check its parent.
     */
    private val emptyView: CommonBlankPlaceHolderView by lazy {
        CommonBlankPlaceHolderView.Builder(this)
                .setIconType(CommonBlankPlaceHolderView.BlankPlaceIconType.TYPE_NO_MESSAGE)
                .setText(getString(R.string.school_meals_list_empty_tips))
                .build()
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
    }

    override fun createViewBinding() = ActivitySchoolMealsRestaurantLayoutBinding.inflate(layoutInflater)

    override fun createFactory() = IPresenter.Factory { SchoolMealsRestaurantPresenter() }

    companion object {
        const val KEY_INSTITUTION_SIGN = "key_institution_sign"
        /**
         * Compared with the "resultCode" string extra returned by the create-order screen; a match
         * reloads the detail.
         */
        const val RESCULT_CODE_CREATE_ORDER = "10035"
        /**
         * These three strings are the module, event and description passed to
         * `SentryMetricsV2.captureMessage` when a loaded detail has a blank cartId.
         */
        const val SENTRY_MODULE_CART_ID_NULL_ERROR = "SCHOOL_MEALS_DETAIL_ERROR"
        const val SENTRY_EVENT_CART_ID_NULL_ERROR = "school_meals_detail_cartId_null_error"
        const val SENTRY_DESC_CART_ID_NULL_ERROR = "校园餐详情cartId为空"

        /**
         * A null context makes this a no-op; otherwise the sign is put under
         * `KEY_INSTITUTION_SIGN`, which is the same key `initView` reads.
         */
        fun launch(context: Context?, institutionSign: String?) {
            context?.apply {
                startActivity(
                    createIntent<SchoolMealsRestaurantActivity>(KEY_INSTITUTION_SIGN to institutionSign)
                )
            }
        }
    }

    /**
     * A new intent delivered to a running instance reloads the detail through `restartDetail`.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        restartDetail()
    }

    /**
     * Registered in a field initializer, because `registerForActivityResult` must be called before
     * the activity reaches STARTED. A result whose data is null, or whose "resultCode" extra
     * differs, is ignored.
     */
    private val createOrderActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
            if (result.data?.getStringExtra("resultCode") == RESCULT_CODE_CREATE_ORDER) {
                restartDetail()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Puts the page into full-screen status-bar mode; `initTitleBarView` then pads the title
        // by the status-bar height so the title does not sit under it.
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        initTitleBarView()
        initSkeletonView()
        initShopCartView()
        initAppbarLayout()
        initViewModel()
        registerObserver()
        // The extra is read only after the observers are registered, and it overwrites
        // `institutionSign` only when it has content.
        if (intent.getStringExtra(KEY_INSTITUTION_SIGN).isNotNullOrEmptyOrBlank()) {
            institutionSign = intent.getStringExtra(KEY_INSTITUTION_SIGN)
        }
    }

    /**
     * Unlike the first load, the reload paths reached from a new intent and from a create-order
     * result pass `true` as the second argument.
     */
    private fun restartDetail() {
        supportPresenter.querySchoolMealsRestaurantDetailInfo(institutionSign, true)
    }

    private fun initSubmitOrderDelegate() {
        // The cart delegate wraps this activity in an `ActivitySubmitWindowDelegate`, which is the
        // same wrapper type given to the cart card.
        miniShopCartDelegate = MiniShopCartDelegate(ActivitySubmitWindowDelegate(this))
    }

    /**
     * Removes the same observer instances that `registerObserver` added, so the singleton
     * subscriptions stop calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        LoginSubscription.getInstance().unregisterLoginObserver(restaurantLoginObserver)
        hideSkeletonView()
    }

    private fun registerObserver() {
        LoginSubscription.getInstance().registerLoginObserver(restaurantLoginObserver)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    private fun initShopCartView() {
        // Wires the cart card: its close action finishes the page, its reset-page hook does
        // nothing, and a successful order check is sent to the create-order screen.
        viewBinding.shopCartCard.initMiniShopCartView(
            ActivitySubmitWindowDelegate(this),
            miniShopCartDelegate,
            R.id.shop_cart_container_layout,
            closeAction = { finish() },
            resetRestaurantPage = {},
            submitOrderCallBackDelegate = object : SubmitOrderCallBackDelegate() {
                override fun onSuccess(
                    context: Context,
                    windowDelegate: WindowDelegate<*>,
                    checkOrderRequest: CheckOrderRequest,
                    checkOrderBean: CheckOrderBean,
                    isCacheAddressIdUpdated: Boolean?,
                    acLauncher: ActivityResultLauncher<Intent>
                ) {
                    // Every part of the link is made non-null, so a missing id or session becomes
                    // an empty string; `shippingType` is an Int? turned into text or an empty
                    // string.
                    val routeLink = RouteLinkBuilder.buildSchoolMealsCreateOrderLink(
                        institutionId = checkOrderRequest.institutionId.orEmpty(),
                        cartId = checkOrderRequest.cartId.orEmpty(),
                        shippingType = checkOrderRequest.shippingType?.toString().orEmpty(),
                        addressListType = checkOrderBean.addressListType.orEmpty(),
                        placeOrderSessionId = checkOrderBean.placeOrderSessionId.orEmpty()
                    )
                    // Starts the screen through `createOrderActivityResultLauncher`, so its result
                    // reaches the callback above, which may reload the page; 1005 is passed as the
                    // request code.
                    LinkSkipActivityManager.startSkipActivityForResult(
                        this@SchoolMealsRestaurantActivity,
                        routeLink,
                        createOrderActivityResultLauncher,
                        1005
                    )
                }
            }
        )
    }

    private fun initViewModel() {
        if (::schoolMealsRestaurantDetailViewModel.isInitialized) return
        schoolMealsRestaurantDetailViewModel = ViewModelProvider(this).get(SchoolMealsRestaurantDetailViewModel::class.java)
        // The ViewModel's LiveData lets other components expand or collapse the app bar, reveal
        // the cart once goods are loaded, and run the add-to-cart animation on the cart card.
        schoolMealsRestaurantDetailViewModel.appBarSetExpandedData.observe(this) {
            mViewBinding.appbarLayout.setExpanded(it)
        }
        schoolMealsRestaurantDetailViewModel.firstPageGoodsListCompleteData.observe(this) {
            needShowMiniCart = true
            // `needShowMiniCart` was set on the previous line, so this always makes the card
            // visible.
            mViewBinding.shopCartCard.visibility = if (needShowMiniCart) View.VISIBLE else View.GONE
        }
        schoolMealsRestaurantDetailViewModel.addGoodAnimData.observe(this) {
            mViewBinding.shopCartCard.addGoodAnim(it)
        }
    }

    private fun initSkeletonView() {
        // The top and bottom placeholders are bound to separate views, so each has its own
        // skeleton layout and is hidden on its own.
        skeletonScreenTop = Skeleton.bind(mViewBinding.skeletonViewTop)
                .load(R.layout.item_skeleton_shool_measl_top_view)
                .show()
        skeletonScreenBottom = Skeleton.bind(mViewBinding.skeletonViewBottom)
                .load(R.layout.item_skeleton_restaurant_detail_bottom_view)
                .show()
    }

    private fun hideSkeletonView() {
        skeletonScreenTop?.hide()
        skeletonScreenBottom?.hide()
    }

    private fun initTitleBarView() {
        // The title height is the status-bar height plus 44dp, and its top padding is the
        // status-bar height. For example, a 72px status bar with 44dp equal to 132px gives a 204px
        // title with 72px of top padding.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val toolBarHeight = DisplayUtils.dp2px(this, 44F)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + toolBarHeight
        )
        mViewBinding.schoolMealsRestaurantTitleView.setPadding(
            mViewBinding.schoolMealsRestaurantTitleView.paddingLeft,
            statusBarHeight,
            mViewBinding.schoolMealsRestaurantTitleView.paddingRight,
            mViewBinding.schoolMealsRestaurantTitleView.paddingBottom
        )
        mViewBinding.schoolMealsRestaurantTitleView.layoutParams = layoutParams
        mViewBinding.schoolMealsRestaurantTitleView.setClickListener(object :
            SchoolMealsRestaurantTitleViewClickListener {
            override fun back() {
                finish()
            }

            override fun shareIconClick() {
                // A null or blank share URL, including the case before any detail has loaded,
                // makes the tap do nothing, with no toast.
                if (schoolMealsRestaurantDetailInfo?.shareUrl.isNotNullOrEmptyOrBlank()) {
                    ClipboardUtil.copyToClipboard(this@SchoolMealsRestaurantActivity, schoolMealsRestaurantDetailInfo?.shareUrl)
                    FTToast.showToast(this@SchoolMealsRestaurantActivity, getString(R.string.share_link_copy_success))
                }
            }
        })
    }


    /**
     * Holds the last detail handed over by the presenter; it is null before the first load and
     * after a null result, and the cart requests then carry null ids.
     */
    private var schoolMealsRestaurantDetailInfo: SchoolMealsRestaurantDetailInfo? = null

    // Keeps the title bar and menu visible when the app bar is collapsed
    private fun updateAppbarHeight() {
        // Measured heights are only valid after layout, which is why
        // `showSchoolMealsRestaurantDetailInfo` calls this through `post`.
        val minHeight = mViewBinding.schoolMealsRestaurantTitleView.measuredHeight +
                mViewBinding.rlMenuLayout.measuredHeight
        viewBinding.llTopView.minimumHeight = minHeight
        // Expanding after the minimum height changes makes the header start fully open with the
        // new collapsed limit.
        mViewBinding.appbarLayout.setExpanded(true)
    }

    private fun initAppbarLayout() {
        mViewBinding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Only the COLLAPSED state disables the content view and makes it non-clickable; any
            // other non-null state enables it again, and a null state is ignored.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == null) return
                if (state == State.COLLAPSED) {
                    mViewBinding.schoolMealsRestaurantContentView.isEnabled = false
                    mViewBinding.schoolMealsRestaurantContentView.isClickable = false
                } else {
                    mViewBinding.schoolMealsRestaurantContentView.isEnabled = true
                    mViewBinding.schoolMealsRestaurantContentView.isClickable = true
                }
            }

            // The offset is 0 when fully expanded, which gives title state 1 and content
            // background 0. Past 130dp of scroll the values are fixed at 0 and 1. In between, a
            // percent from `ColorUtils` over the same 130dp range is split between them: 0.25
            // gives title 0.75 and content 0.25, and a negative percent leaves both unchanged.
            override fun onVerticalOffsetChanged(offset: Int) {
                if (offset == 0) {
                    mViewBinding.schoolMealsRestaurantTitleView.setChangingStats(1f)
                    mViewBinding.schoolMealsRestaurantContentView.transitionBackground(0f)
                } else if (abs(offset) > dp2px(130f)) {
                    mViewBinding.schoolMealsRestaurantTitleView.setChangingStats(0f)
                    mViewBinding.schoolMealsRestaurantContentView.transitionBackground(1f)
                } else {
                    val percent = ColorUtils.getAppbarLayoutOffsetPercent(mViewBinding.appbarLayout, offset, dp2px(130))
                    if (percent < 0) return
                    mViewBinding.schoolMealsRestaurantTitleView.setChangingStats(1 - percent)
                    mViewBinding.schoolMealsRestaurantContentView.transitionBackground(percent)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        initSubmitOrderDelegate()
        // The first detail query passes only the sign, with no `true` flag.
        supportPresenter.querySchoolMealsRestaurantDetailInfo(institutionSign)
    }

    private fun addGoodsListFragment() {
        // Replacing the fragment in `fl_container`, rather than adding one, means each load that
        // has delivery schedules leaves exactly one goods-list fragment. `commitAllowingStateLoss`
        // avoids an exception if the commit happens after the state has been saved.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.fl_container,
                        SchoolMealsRestaurantGoodsListFragment.newInstance(
                                supportFragmentManager, schoolMealsRestaurantDetailInfo?.institutionId
                        ),
                        "SchoolMealsRestaurantGoodsListFragment"
                )
                .commitAllowingStateLoss()
    }

    private fun showMoreInfoDialog(moreInfo: SchoolMealsRestaurantMoreInfo?) {
        val dialogModel = CommonBottomDialogModel(
                moreInfo?.title,
                getString(R.string.dialogBtn_iGotIt),
                moreInfo?.contents?.map {
                    CommonHintDialogModel(
                            it?.subTitle,
                            it?.address,
                            null,
                            null
                    )
                }.orEmpty()
        )
        CommonBottomListTipsDialog(this, dialogModel).showDialog()
    }

    /**
     * Called by the presenter with the loaded detail, or with null. It stores the detail before
     * anything else, so that later cart requests and callbacks see the new value.
     */
    override fun showSchoolMealsRestaurantDetailInfo(schoolMealsRestaurantDetailInfo: SchoolMealsRestaurantDetailInfo?) {
        this.schoolMealsRestaurantDetailInfo = schoolMealsRestaurantDetailInfo

        // Hide the skeleton view first whether we successfully obtained the data or not
        hideSkeletonView()
        if (schoolMealsRestaurantDetailInfo != null) {
            // A blank cartId is only reported; the page is still shown with that detail.
            if (schoolMealsRestaurantDetailInfo.cartId.isNullOrEmptyOrBlank()) {
                reportCartIdEmptyError()
            }
            viewBinding?.apply {
                emptyPageLayout.visibility = View.GONE
                serverErrorLayout.visibility = View.GONE
                contentPageView.visibility = View.VISIBLE

                // The group-delivery logo is used both while the cover image loads and if it fails
                // to load.
                ivTop.loadThumbnail(schoolMealsRestaurantDetailInfo.coverImageUrl,
                    placeHolder = R.mipmap.ic_group_delivery_logo,
                    error = R.mipmap.ic_group_delivery_logo)

                schoolMealsRestaurantContentView.updateViewWithData(
                    SchoolMealsRestaurantContentViewModel(
                        schoolMealsRestaurantDetailInfo.institutionName,
                        schoolMealsRestaurantDetailInfo.instructionInfo?.noteItems?.filterNotNull(),
                        schoolMealsRestaurantDetailInfo.instructionInfo?.more
                    ) {
                        showMoreInfoDialog(it)
                    })
                // Posted to the content view, so the app-bar height is computed after the new data
                // has been laid out and measured.
                schoolMealsRestaurantContentView.post { updateAppbarHeight() }

                schoolMealsRestaurantTitleView.updateViewWithData(schoolMealsRestaurantDetailInfo.institutionName)
            }

            // With at least one delivery schedule, the cart is requested without a loading
            // indicator, the ViewModel gets the detail, and the goods fragment is attached. An
            // empty or null list shows the empty placeholder instead.
            if (schoolMealsRestaurantDetailInfo.deliveryScheduleList.orEmpty().isNotEmpty()) {
                requestMiniShopCart(schoolMealsRestaurantDetailInfo.institutionId,
                    schoolMealsRestaurantDetailInfo.cartId,
                    schoolMealsRestaurantDetailInfo.shippingType.toString(),
                    false)
                schoolMealsRestaurantDetailViewModel.setSchoolMealsRestaurantDetail(schoolMealsRestaurantDetailInfo)

                addGoodsListFragment()
            } else {
                showEmptyView()
            }
        } else {
            // For a null detail, the empty-page stub is inflated first so that the visibility
            // change that follows applies to a real view, and the title switches to its empty-page
            // style.
            initEmptyPageView()
            viewBinding?.apply {
                schoolMealsRestaurantTitleView.setEmptyPageStatus()
                emptyPageLayout.visibility = View.VISIBLE
                contentPageView.visibility = View.GONE
                serverErrorLayout.visibility = View.GONE
            }
        }
    }

    private fun reportCartIdEmptyError() {
        SentryMetricsV2.captureMessage(
                SENTRY_MODULE_CART_ID_NULL_ERROR,
                SENTRY_EVENT_CART_ID_NULL_ERROR,
                SENTRY_DESC_CART_ID_NULL_ERROR
        )
    }

    /**
     * Hides the cart and removes any goods fragment before adding the placeholder. The parent
     * check keeps a repeat call from adding the same view twice, which `addView` would reject.
     */
    private fun showEmptyView() {
        viewBinding.shopCartCard.visibility = View.GONE
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(fragment).commitAllowingStateLoss()
        }
        // emptyView is one lazily built instance and is added only while it has no parent.
        if (emptyView.parent == null) {
            viewBinding.flContainer.addView(emptyView)
        }
    }

    private fun requestMiniShopCart(
            institutionId: String?,
            cartId: String?,
            shippingType: String?,
            isShowLoading: Boolean
    ) {
        // The request is built with an empty trace id; the shipping type is sent as text.
        val request = QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
                .setShippingType(shippingType.toString())
                .setInstitutionId(institutionId)
                .setRTraceId("")
                .setCartId(cartId)
                .build()
        supportPresenter.requestMiniShopCart(request, isShowLoading)
    }

    /**
     * Used when the detail request fails. It clears the skeleton, switches the title to its
     * empty-page style, and shows only the server-error page, with the cart hidden.
     */
    override fun showErrorLayout() {
        hideSkeletonView()
        mViewBinding.apply {
            schoolMealsRestaurantTitleView.setEmptyPageStatus()
            emptyPageLayout.visibility = View.GONE
            contentPageView.visibility = View.GONE
            initServerErrorPageView()
            serverErrorLayout.visibility = View.VISIBLE
            shopCartCard.visibility = View.GONE
        }
    }

    private fun initServerErrorPageView() {
        // A ViewStub has a parent only until it is inflated, so this check inflates the error page
        // and attaches its reload listener once. Reload runs the same query as the first load.
        if (mViewBinding.serverErrorLayout.parent != null) {
            val serverErrorPageView = mViewBinding.serverErrorLayout.inflate()
            (serverErrorPageView as? RestaurantServerErrorPage)
                    ?.setOnReloadListener {
                        supportPresenter
                                .querySchoolMealsRestaurantDetailInfo(institutionSign)
                    }
        }
    }

    private fun initEmptyPageView() {
        // The same one-time inflation applies to the empty-page stub.
        if (mViewBinding.emptyPageLayout.parent != null) {
            mViewBinding.emptyPageLayout.inflate()
        }
    }

    override fun showRestaurantDisableDialog(message: String?) {}

    override fun showBulkErrorStatusDialog(message: String?, status: Int) {}

    override fun showNormalErrorDialog(title: String?, message: String?) {}

    override fun showMiniShopCartError(message: MiniShopCartBean.AlertMessage?) {}

    override fun showToast(message: String?) {}

    override fun showActivityLoading() {}

    override fun dismissActivityLoading() {}

    /**
     * Built from the current detail and the shipping type the presenter passes in; before any
     * detail loads, the ids are null.
     */
    override fun getShopCartRequest(shippingType: Int): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
        return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
                .setShippingType(shippingType.toString())
                .setRTraceId("")
                .setInstitutionId(schoolMealsRestaurantDetailInfo?.institutionId)
                .setCartId(schoolMealsRestaurantDetailInfo?.cartId).build()
    }

    /**
     * The clear-cart request targets the cart and institution of the current detail, with an empty
     * trace id.
     */
    override fun getClearShopCartRequest(): QueryClearShopCartUseCase.ClearShopCartRequest {
        return QueryClearShopCartUseCase.ClearShopCartRequest.Builder()
                .setCartId(schoolMealsRestaurantDetailInfo?.cartId)
                .setInstitutionId(schoolMealsRestaurantDetailInfo?.institutionId)
                .setTraceId("")
                .build()
    }

    /**
     * Passes the new cart to the ViewModel and broadcasts it with this institution's id to every
     * shop-cart observer. It then rebuilds the cart card, which stays hidden until the goods list
     * has finished its first page.
     */
    override fun updateMiniShopCart(miniShopCartBean: MiniShopCartBeanWrapper?) {
        schoolMealsRestaurantDetailViewModel.updateMiniShopCartData(miniShopCartBean)

        ShopCartSubscription.getInstance().notifyAll(miniShopCartBean, schoolMealsRestaurantDetailInfo?.institutionId)

        initMiniCardData(miniShopCartBean?.miniShopCartBean)
        mViewBinding.shopCartCard.visibility = if (needShowMiniCart) View.VISIBLE else View.GONE
    }

    private fun initMiniCardData(miniShopCartData: MiniShopCartBean?) {
        val miniShopCartPageModel: MiniShopCartPageModel = createMiniCardModel(miniShopCartData)
        viewBinding.shopCartCard.updateMiniShopCartView(
                R.id.shop_cart_container_layout, miniShopCartPageModel
        )
    }

    /**
     * With no detail loaded, none of the setters run and an empty model is built.
     */
    private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
        val builder = MiniShopCartPageModel.Builder()
        val detailInfo = schoolMealsRestaurantDetailInfo
        if (detailInfo != null) {
            builder.setRTraceId("")
            builder.setShippingType(getSelectedShippingType())
            builder.setCartId(detailInfo.cartId)
            builder.setCouldSubmitOrder(detailInfo.couldCommitOrder())
            builder.setMiniShopCartData(miniShopCartData)
            builder.setSchoolMealsInstitutionId(detailInfo.institutionId)
        }
        return builder.build()
    }

    /**
     * Falls back to 0 when there is no detail or its shipping type is null.
     */
    override fun getSelectedShippingType() = schoolMealsRestaurantDetailInfo?.shippingType ?: 0

    /**
     * The shipping type argument is not used; the whole detail is queried again by institution
     * sign.
     */
    override fun resetRestaurantPage(shippingType: Int) {
        supportPresenter.querySchoolMealsRestaurantDetailInfo(institutionSign)
    }

    override fun getPageLifecycleOwner(): LifecycleOwner = this

    override fun getPageContext(): Context = this

    /**
     * Login and logout both reload the whole page, since the detail and the cart may differ for
     * the new session.
     */
    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(loginInfo: MutableMap<String, String>?) {
            resetRestaurantPage(getSelectedShippingType())
        }

        override fun onLoginOut() {
            resetRestaurantPage(getSelectedShippingType())
        }
    }

    /**
     * Both observer instances are created with the activity, so the same objects can be registered
     * in `initView` and unregistered in `onDestroy`.
     */
    private val shopCartObserver: ShopCartObserver = ShopCartObserverImpl()

    private val restaurantLoginObserver: LoginObserver = RestaurantLoginObserverImpl()

    /**
     * Responds to another screen's request to refresh a cart, but only for this institution and
     * this cart, and then reloads the mini cart with a loading indicator.
     */
    private inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onAfreshRequestMiniShopCart(
            cartId: String?,
            restaurantId: String?
        ) {
            // For example, a refresh for another institution's id returns here; one for this
            // institution but a different cartId passes this check and then fails the next one.
            if (restaurantId != schoolMealsRestaurantDetailInfo?.institutionId) {
                return
            }
            if (cartId == schoolMealsRestaurantDetailInfo?.cartId) {
                requestMiniShopCart(
                    schoolMealsRestaurantDetailInfo?.institutionId,
                    schoolMealsRestaurantDetailInfo?.cartId,
                    schoolMealsRestaurantDetailInfo?.shippingType.toString(),
                    true
                )
            }
        }

        override fun onUpdateShareDelivery(
            error: Int,
            restaurantId: String?
        ) {

        }
    }
}
