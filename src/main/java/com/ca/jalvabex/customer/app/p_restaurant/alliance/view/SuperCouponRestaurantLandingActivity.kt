/*
 * Runs the super coupon landing screen: a coupon card strip, a deity pack purchase panel, an
 * indicator tab bar and a ViewPager2 of restaurant list fragments, one per indicator. initData
 * asks SuperCouponLandingPresenter for coupons and indicators, and initSuperCouponAndIndicatorView
 * then hides the skeletons, fills every section and builds the pager adapter;
 * refreshSuperCouponList and refreshDeityPack later redraw only their own section. The coupon list
 * is reloaded on resume after a boost link, on the membership auto refresh event, after a deity
 * pack payment and after a swell without a price. An activity-scoped RestaurantsListViewModel
 * receives the filter container and the app bar's collapse state and can ask the app bar to expand
 * or collapse, while the app bar offset drives the title style.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.parseToInt
import ca.jalvabex.common.ui.widgets.notification.NotificationShowViewTrackUtil
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopViewModel
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTrackEventListener
import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity
import com.ca.jalvabex.coupon.supers.widgets.SuperCouponLandingCouponViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx.DeityPackDelegateCallBack
import com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx.DeityPackManager
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.createSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellListener
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellPage
import com.ca.jalvabex.customer.app.p_restaurant.alliance.dialog.DeityPackPaySuccessDialog
import com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter.SuperCouponLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.alliance.track.SuperCouponRestaurantTrack
import com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets.SuperCouponDeityPackListener
import com.ca.jalvabex.customer.databinding.AllianceRestaurantLandingActivityLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.domain.coupon.SuperCouponLandingViewData
import com.ca.jalvabex.domain.coupon.request.CouponPurchaseRequest
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import unnamed.RestaurantsListViewModel

class SuperCouponRestaurantLandingActivity :
    KTXSupportBaseActivity<AllianceRestaurantLandingActivityLayoutBinding, SuperCouponLandingPresenter>(),
    SuperCouponRestaurantLandingIView {

    /**
     * Both intent keys are read back by the IntentStringProperty delegates below, so the key
     * strings here and there must stay equal.
     */
    companion object {
        private const val SHIPPING_TYPE = "shippingType"
        private const val LINK = "link"

        /**
         * Either argument may be null; getShippingType and getLink supply 1 and "" when the stored
         * value reads back null.
         */
        fun startAct(context: Context, shippingType: String? = null, link: String? = null) {

            Intent(context, SuperCouponRestaurantLandingActivity::class.java).createIntent(
                SHIPPING_TYPE to shippingType,
                LINK to link
            ).run { context.startActivity(this) }
        }
    }

    /**
     * Raw string extras read through the delegates; callers use getShippingType and getLink, which
     * convert and default them, except useCouponOrGoCouponLanding, which forwards the raw shipping
     * type string.
     */
    private val intentShippingType by IntentStringProperty(SHIPPING_TYPE)
    private val intentLink by IntentStringProperty(LINK)

    private var topSkeletonScreen: SkeletonScreen? = null

    private var bottomSkeletonScreen: SkeletonScreen? = null

    private var superCouponLandingFragmentPageAdapter: SuperCouponLandingFragmentPageAdapter? = null

    private var restaurantsListViewModule: RestaurantsListViewModel? = null

    /**
     * Set only when a daily boost link is opened, so that returning from that page reloads the
     * coupon list once in onResume.
     */
    private var isNeedRefreshCouponList = false

    override fun onResume() {
        super.onResume()
        // Top notification view
        viewBinding.systemNotificationView.updateViewWithData(
            SystemNotificationTopViewModel(
                SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_SUPER_COUPON,
                R.string.ui_system_notification_super_coupon_top_view_content,
                R.string.ui_system_notification_view_reminder,
            )
        )

        // The flag is cleared after the query, so later resumes without a new boost click do not
        // reload again.
        if (isNeedRefreshCouponList) {
            supportPresenter.querySuperCouponLandingList(true)
            isNeedRefreshCouponList = false
        }
    }

    /**
     * Subscribes this screen to the "BUY_MEMBER_SHIP_SUCCESS" event with refreshWhenVisible set;
     * the listener below answers it with a coupon list reload.
     */
    override fun getAutoRefreshConfig(): AutoRefreshConfig {
        return AutoRefreshConfig(
            "BUY_MEMBER_SHIP_SUCCESS",
            true,
            refreshWhenVisible = true
        )
    }

    override fun getAutoRefreshListener(): AutoRefreshListener {
        return object : AutoRefreshListener {
            override fun onRefresh(eventType: String, eventParams: Bundle?) {
                // Passes true, as onResume does; the payment path passes false and the swell
                // fallback uses the default argument.
                supportPresenter.querySuperCouponLandingList(true)
            }
        }
    }

    /**
     * Lazy, so the manager is created on first use in initDeityPackViewClick during initView, with
     * this activity passed as both constructor arguments.
     */
    private val deityPackManager: DeityPackManager by lazy {
        DeityPackManager(this, this)
    }

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(-1)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    override fun createViewBinding() =
        AllianceRestaurantLandingActivityLayoutBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<SuperCouponLandingPresenter> {
        return IPresenter.Factory { SuperCouponLandingPresenter() }
    }

    /**
     * initTitleView runs before initViewModel, so app bar state changes reported before then reach
     * a null restaurantsListViewModule through the safe call and are dropped. The pager's callback
     * is registered here, but its adapter is only set once initSuperCouponAndIndicatorView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Sends the page view event once per initView.
        SuperCouponRestaurantTrack.superCouponLandingView("SuperCouponPageView")

        initSkeletonScreen()

        initAppBarBackground()

        initTitleView()

        initViewModel()

        initCouponViewClick()

        initDeityPackViewClick()

        initMagicIndicatorClick()

        initViewPager()

        initSystemNotificationView()


    }

    private fun initSystemNotificationView() {
        // Forwards show, close and open-success events of the notification view to the tracker,
        // keyed by the biz type's typeCode.
        viewBinding.systemNotificationView.setTrackEventListener(object : SystemNotificationTrackEventListener {
            override fun viewShowEvent(bizViewType: SystemNotificationBizViewType) {
                NotificationShowViewTrackUtil.systemNotificationPushView(bizViewType.typeCode)
            }

            override fun viewCloseEvent(bizViewType: SystemNotificationBizViewType) {
                NotificationShowViewTrackUtil.systemNotificationPushViewClose(bizViewType.typeCode)
            }

            override fun viewClickOpenSuccessEvent(bizViewType: SystemNotificationBizViewType) {
                NotificationShowViewTrackUtil.systemNotificationPushClickSuccess(bizViewType.typeCode)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Query super coupons and indicator data
        supportPresenter.querySuperCouponAndIndicator()
    }

    private fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this activity, so one instance lives as
        // long as the activity.
        restaurantsListViewModule = ViewModelProvider(this).get(RestaurantsListViewModel::class.java)
        restaurantsListViewModule?.run {
            filterContainerViewObservable(viewBinding.restaurantsListFilterContainer)
            //expand and collapsed appbar layout control
            appbarLayoutPackUpObserver(this@SuperCouponRestaurantLandingActivity) {
                shrinkAppbarLayout(it)
            }
        }
    }

    private fun initViewPager() {
        // Keeps the indicator highlight in step with the pager; since swiping is disabled below,
        // pages change only through setCurrentItem calls.
        mViewBinding.vpRestaurantList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewBinding.indicatorView.handlePageSelected(position)
            }
        })

        // disabled slide nav
        mViewBinding.vpRestaurantList.isUserInputEnabled = false
    }

    private fun initMagicIndicatorClick() {
        // The clicked index is used directly as the pager position; it lines up because the
        // indicator and createRestaurantFragmentList both use the same indicatorData with nulls
        // filtered out, in the same order.
        viewBinding.indicatorView.initIndicatorClickListener { index, name ->
            mViewBinding.vpRestaurantList.setCurrentItem(index, false)
            // Track
            SuperCouponRestaurantTrack.superCouponIndicatorClick(name ?: "")
        }
    }

    /**
     * Expand appbar layout
     * @param isExpand Boolean
     */
    private fun shrinkAppbarLayout(isExpand: Boolean) {
        mViewBinding.appBarLayout.setExpanded(isExpand)
    }

    /**
     * Set app bar background by region
     */
    private fun initAppBarBackground() {
        // The same isJumpCnHome flag also decides which fragment class getRestaurantsListFragment
        // builds, so background and list type switch together.
        viewBinding.clContentLayout.setBackgroundColor(
            if (ApplicationMemory.getInstance().isJumpCnHome()) getCompatColor(
                R.color.common_color_F2F4F7
            ) else getCompatColor(
                R.color.common_color_FFFFFF
            )
        )
    }

    /**
     * Fill the fragment list by indicator data
     * If the indicator does not exist, fill in the preset
     */
    private fun createRestaurantFragmentList(indicatorList: List<SuperCouponIndicatorModel?>?): List<Fragment> {
        // For indicators [A, null, B] this yields two fragments for A.type and B.type; for null,
        // [] or [null] it yields one fragment with type "", so the adapter never receives an empty
        // list.
        return indicatorList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.map { indicator ->
            getRestaurantsListFragment(indicator.type)
        }?.toMutableList() ?: mutableListOf(getRestaurantsListFragment(""))
    }

    /**
     * Load fragments by region
     */
    private fun getRestaurantsListFragment(superCouponType: String?): Fragment {
        val parms = SuperCouponRestaurantListInfoModel(superCouponType = superCouponType)
        // Both branches pass the same link, shipping type and params; only the fragment class
        // changes with the region flag.
        return if (ApplicationMemory.getInstance().isJumpCnHome()) {
            SuperCouponMiniRestaurantsListFragment.newInstance(
                supportFragmentManager,
                getLink(),
                getShippingType(),
                parms
            )
        } else {
            SuperCouponRestaurantListFragment.newInstance(
                supportFragmentManager,
                getLink(),
                getShippingType(),
                parms
            )
        }
    }

    private fun initTitleView() {
        viewBinding.run {
            appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    //collapsed and expanded监听
                    restaurantsListViewModule?.appbarCollapsedObservable(state == State.COLLAPSED)
                }

                // Dynamically change the style according to the offset value
                override fun onVerticalOffsetChanged(offset: Int) {
                    // Offset 0 means the app bar is fully expanded, so the title gets style 1
                    // without computing a percent.
                    if (offset == 0) {
                        landingTitleView.changeTitleStyle(1f)
                        return
                    }

                    // Past 64dp of scroll the title is fixed at style 0, so scrolling further does
                    // no extra work.
                    if (abs(offset) > dp2px(64f)) {
                        landingTitleView.changeTitleStyle(0f)
                        return
                    }

                    // In between, the style is 1 minus the percent from ColorUtils, e.g. a percent
                    // of 0.25 gives style 0.75; a negative percent leaves the title as it was.
                    val colorPercent = ColorUtils.getAppbarLayoutOffsetPercent(appBarLayout, offset, dp2px(64f).toInt())
                    if (colorPercent < 0) return

                    landingTitleView.changeTitleStyle(
                        1f - colorPercent
                    )
                }
            })

            // Runs once during setup, so a later change in the title view height is not applied to
            // the toolbar.
            getMinimumHeight()

            landingTitleView.initBackClickListener {
                finish()
            }
        }
    }

    /**
     * Pins the collapsed height of the app bar to the title view height
     */
    private fun getMinimumHeight() {
        viewBinding.run {
            // Set ToolBarLayout MinimumHeight
            toolbarLayout.minimumHeight = landingTitleView.getTitleViewHeight()
        }
    }

    private fun initCouponViewClick() {
        viewBinding.couponView.run {
            // Each card click goes through handlerCouponClick, which decides among the membership
            // page, the swell dialog and the restaurant list.
            initUseCouponButtonClickListener { position, coupon ->
                handlerCouponClick(coupon, position)
            }
            // Upgraded coupon activity
            setDailyBoostClickBlock { position, activityUrl ->
                isNeedRefreshCouponList = true
                // The flag is set before navigating so that onResume reloads the coupons when the
                // user comes back.
                LinkSkipActivityManager.skipActivity(this@SuperCouponRestaurantLandingActivity, activityUrl)
            }
            //My coupon
            setStartDisplayCouponActivityBlock {
                // Inside run, this is the coupon view, so its context starts the activity.
                MineCouponsActivity.startDisplayCouponsActivity(this.context)
            }
        }
    }

    private fun initDeityPackViewClick() {
        // After a deity pack payment: show the success dialog, reload coupons (false) and the
        // deity pack, then send the coupon list refresh event.
        deityPackManager.setDeityPackDelegateCallBack(object : DeityPackDelegateCallBack {
            override fun onPaySuccessCallBack() {

                showCouponPaySuccessDialog()

                // query super coupon and deity pack
                supportPresenter.querySuperCouponLandingList(false)
                supportPresenter.queryDeityPack()

                refreshCouponsList()
            }
        })

        viewBinding.deityPackView.setSuperCouponDeityPackListener(object : SuperCouponDeityPackListener {
            override fun onPuyClick(data: PackagesModel) {
                // Only the package id from the clicked model goes into the purchase request.
                val params = CouponPurchaseRequest(couponPackageId = data.packageId)
                deityPackManager.queryCouponPurchase(this@SuperCouponRestaurantLandingActivity, params)
            }
        })
    }

    private fun refreshCouponsList() {
        // Sends "COUPON_LIST_REFRESH" through AutoRefreshDelegateManager; this activity itself
        // subscribes only to "BUY_MEMBER_SHIP_SUCCESS", so this event reaches other listeners.
        AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("COUPON_LIST_REFRESH")
    }

    private fun showCouponPaySuccessDialog() {
        DeityPackPaySuccessDialog(this).showDialog()
    }

    /**
     * Checks run in a fixed order: null does nothing, a membership coupon for a non-member opens
     * the member page, an overdue coupon does nothing, an upgradeable and not yet upgraded coupon
     * opens the swell dialog, and only the rest are tracked and opened as a restaurant list.
     */
    private fun handlerCouponClick(couponData: Coupon?, position: Int) {
        if (couponData == null) return
        // If the coupon is a coupon issued by a membership card and is not a member, jump to the membership purchase page
        if (couponData.isVipCoupon() && couponData.isNeedPurchaseMembership()) {
            MemberDetailActivity.start(this)
            return
        }

        // Whether the coupon has expired
        if (couponData.validityTimeContentColor?.isCouponOverdue() == true) return

        // Pop up the coupon upgrade page (not upgraded and upgradeable)
        if (couponData.isUpgradeCoupon() && couponData.card?.upgradeCoupon?.isUpgraded == false) {
            // isUpgraded == false excludes null, so a coupon with no card or no upgradeCoupon
            // skips the dialog and goes straight to the use path.
            upgradedCoupon(couponData, position)
            return
        }

        SuperCouponRestaurantTrack.superCouponLandingView("SuperCouponPageUseClick")
        useCouponOrGoCouponLanding(couponData)

    }

    private fun upgradedCoupon(couponData: Coupon, position: Int) {
        // Copies card fields into the swell data as they are; a null card leaves those values
        // null.
        SuperCouponSwellDialogFragment.newInstance(supportFragmentManager, createSwellData {
                couponPrice(couponData.card?.fixedDisplay)
                couponRule(couponData.card?.ruleString)
                couponId(couponData.id)
                maxSwellPrice(couponData.card?.upgradeCoupon?.highestUpgradeAmount)
                rewardPrice(couponData.card?.upgradeCoupon?.merchantSubsidy)
                pageSource(SuperCouponSwellPage.LANDING)
                currency(couponData.card?.currency)
                isDeityPackCoupon(couponData.isDeityPack())
        }, this, object : SuperCouponSwellListener {
            override fun onCouponSwelled(couponId: String, swelledData: SuperCouponSwelledData?, isDeityPack: Boolean) {
                // A non-blank swelled price for a coupon that is not a deity pack coupon is
                // written into the local coupon. A null result, a blank price or a deity pack
                // coupon instead reloads the list and sends the refresh event, because `also`
                // returns the price and so the elvis runs only when the chain gives null.
                swelledData
                    ?.takeIf { it.fixed.isNotNullOrEmptyOrBlank() && !isDeityPack }
                    ?.fixed?.also { swellPrice -> updateCouponData(swellPrice, couponData, position) }
                    ?: supportPresenter.querySuperCouponLandingList().also { refreshCouponsList() } // Without a swelled price, reload the coupon list
            }

            override fun onUseCouponClicked(couponId: String) {
                useCouponOrGoCouponLanding(couponData)
            }
        })
    }

    private fun useCouponOrGoCouponLanding(couponData: Coupon) {
        // Forwards the raw intent shipping type string together with the category and id of the
        // clicked coupon.
        SuperCouponCategoryRestaurantListActivity.startAct(
            context = this@SuperCouponRestaurantLandingActivity,
            shippingType = intentShippingType,
            link = getLink(),
            SuperCouponRestaurantListInfoModel(
                superCouponCategory = couponData.card?.upgradeCoupon?.superCouponCategory,
                couponId = couponData.id,
            ),
        )
    }

    /**
     * Changes the shared Coupon object in place; setting isUpgraded to true makes the next click
     * on this card skip the swell dialog. With a null card the fields stay unchanged, but the card
     * at that position is still redrawn.
     */
    private fun updateCouponData(swellPrice: String, couponData: Coupon, position: Int) {
        couponData.card?.fixedDisplay = swellPrice
        couponData.card?.upgradeCoupon?.isUpgraded = true
        viewBinding.couponView.updateViewData(couponData, position)
    }

    /**
     * Parses the intent string to an Int with 1 as the default value.
     */
    override fun getShippingType() = intentShippingType.parseToInt(defValue = 1)

    override fun getLink() = intentLink ?: ""

    /**
     * Shows the whole page at once: the skeletons give way to the content, and the coupon strip,
     * deity pack, top background, indicator and pager are all filled from the one view data
     * object, any part of which may be null.
     */
    override fun initSuperCouponAndIndicatorView(superCouponLandingViewData: SuperCouponLandingViewData?) {

        topSkeletonScreen?.hide()
        bottomSkeletonScreen?.hide()

        // Hidden skeleton screen
        viewBinding.clSkeletonView.visibility = View.GONE

        // show content layout
        viewBinding.clContentLayout.visibility = View.VISIBLE

        // Update super Coupon card Data
        viewBinding.couponView.updateViewWithData(
            createCouponViewPageModel(
                superCouponLandingViewData?.superCouponLandingData
            )
        )

        // Refresh the deity pack
        viewBinding.deityPackView.updateViewWithData(superCouponLandingViewData?.deityPackData)

        // Top background size and image depend on whether both coupons and deity pack are shown
        val topBg = viewBinding.ivAlianceRestaurantLandingTopBg
        val layoutParams = topBg.layoutParams
        // With both coupons and a deity pack the background is 485dp tall and uses the big image;
        // otherwise it is 252dp tall.
        if (superCouponLandingViewData?.isHaveSuperCouponAndDeityPack() == true) {
            layoutParams.height = dp2px(485)
            topBg.setImageResource(R.mipmap.super_coupon_landing_top_big_bg)
        } else {
            layoutParams.height = dp2px(252)
            topBg.setImageResource(R.mipmap.super_coupon_landing_top_bg)
        }
        // Setting the params back on the view applies the changed height.
        topBg.layoutParams = layoutParams

        // Magic Indicator Data
        viewBinding.indicatorView.updateViewWithData(
            superCouponLandingViewData
                ?.indicatorData
                ?.filterNotNull()
                ?.toMutableList()
        )

        // Each call builds a new adapter from the current indicators, replacing any earlier pages,
        // and the pager then goes back to the first page without animation.
        superCouponLandingFragmentPageAdapter = SuperCouponLandingFragmentPageAdapter(
            this,
            createRestaurantFragmentList(superCouponLandingViewData?.indicatorData)
        )
        viewBinding.vpRestaurantList.adapter = superCouponLandingFragmentPageAdapter
        viewBinding.vpRestaurantList.setCurrentItem(0, false)
    }

    override fun refreshSuperCouponList(superCouponData: SuperCouponLandingModel?) {
        viewBinding.couponView.updateViewWithData(createCouponViewPageModel(superCouponData))
    }

    override fun refreshDeityPack(deityPackData: DeityPackModel?) {
        viewBinding.deityPackView.updateViewWithData(deityPackData)
    }

    /**
     * A null model gives a count of 0 and a null list.
     */
    private fun createCouponViewPageModel(landingCouponData: SuperCouponLandingModel?): SuperCouponLandingCouponViewModel {
        return SuperCouponLandingCouponViewModel(
            totalCouponsNum = landingCouponData?.couponsNum ?: 0,
            superCouponDataList = landingCouponData?.couponListData
        )
    }

    /**
     * Both skeletons stay on screen until initSuperCouponAndIndicatorView hides them and shows the
     * content layout.
     */
    private fun initSkeletonScreen() {
        topSkeletonScreen = Skeleton.bind(viewBinding.skeletonTopView)
            .load(R.layout.super_coupon_landing_top_coupon_skeleton_view)
            .show()


        bottomSkeletonScreen = Skeleton.bind(viewBinding.skeletonBottomView)
            .load(R.layout.super_coupon_landing_bottom_restaurant_list_skeleton_view)
            .show()
    }

    override fun supportAutoSize() = false
}
