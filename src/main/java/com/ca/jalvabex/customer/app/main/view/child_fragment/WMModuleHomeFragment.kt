/*
 * Abstract base for the food-delivery home tab. It builds the collapsing header (search bar,
 * banners, entrance grid, daily deals, guide red packet and restaurant filter) and leaves the
 * restaurant list and the order-task refresh to subclasses. Data moves one way: lifecycle hooks,
 * pull-to-refresh, login changes, the tab-bar refresh button and auto-refresh events ask the
 * presenter to load, and the presenter answers through the View callbacks, such as
 * onLoadBannerAndEntranceSuccess, which pass each part on to its widget. The app bar listener's
 * stored vertical offset is the shared state behind tab-bar collapse, festival colours and the
 * daily-deals slide. initView must run before any data callback, because it wires the listeners
 * and observers and sets the margins that the later height math relies on; onDestroyView removes
 * those registrations.
 */
package com.ca.jalvabex.customer.app.main.view.child_fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.qrcode.QrCode
import ca.jalvabex.android.qrcode.QrCodeCallBack
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegate
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.hybrid.redpackage.RedPacketManager
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.setDynamicRoundCorner
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.updateDynamicRoundCorner
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.MarketingBannerVisibilityHelper
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import ca.jalvabex.common.ui.widgets.NonSwipeViewPager
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity
import com.ca.jalvabex.address.change.view.activity.AddressChangePageSource
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.DailySpecialDealsListener
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.views.DailySpecialDealsReportListener
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.BaseGuideRedPackageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustPageViewEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.homev2.behavior.HomeAnimateFloatingIconBehavior
import com.ca.jalvabex.customer.app.homev2.card.adapter.ShortcutWordTagAdapter
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusBean
import com.ca.jalvabex.customer.app.main.OnMainTabBarChangeListener
import com.ca.jalvabex.customer.app.main.OnRefreshTwoLevelMovingListener
import com.ca.jalvabex.customer.app.main.OnWMRefreshTabClickListener
import com.ca.jalvabex.customer.app.main.WMModuleHomeFragmentContact
import com.ca.jalvabex.customer.app.main.presenter.WMModuleHomeFragmentPresenter
import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener
import com.ca.jalvabex.customer.app.main.view.pop.HomeAddressBubblePopupWindow
import com.ca.jalvabex.customer.app.main.view.widgets.OnWMHomeTopSearchViewListener
import com.ca.jalvabex.customer.app.main.view.widgets.WMHomeTopSearchViewData
import com.ca.jalvabex.customer.app.mainv2.observer.MainViewModel
import com.ca.jalvabex.customer.app.p_address.common.logic.registerChangeAddressActivityResultLauncher
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterViewListener
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogType
import com.ca.jalvabex.customer.app.p_main.home.common.ktl.isShowConfirmAddressBubble
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.HomeBottomFloatView
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.middle.EntranceView
import com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets.HomeSecondFloorRefreshLayoutDelegate
import com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets.RefreshLayoutListener
import com.ca.jalvabex.customer.app.p_main.main.view.NfcLinkUnlockingRewardDialogFragment
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.app.payresult_v2.model.RefreshOrderTaskBean
import com.ca.jalvabex.customer.app.qrcodescan.QrCodeScanActivity
import com.ca.jalvabex.customer.app.qrcodescan.QrCodeScanManager
import com.ca.jalvabex.customer.databinding.FragmentWmModuleHomeLayoutBinding
import com.ca.jalvabex.customer.manager.NFCTagLinkParseHelper
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener.State
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean
import com.ca.jalvabex.model.common.HomeEntranceBean
import com.ca.jalvabex.model.common.HomeMarqueeBean
import com.ca.jalvabex.model.common.HomeTopImmersiveBannerBean
import com.ca.jalvabex.model.common.HotWordTopBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.jalvabex.ca.common.widgets.ViewThroughHelper
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.utils.phone.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.topPadding

/**
 * 外卖首页
 */
abstract class WMModuleHomeFragment<P : WMModuleHomeFragmentPresenter> :
    KTXSupportBaseFragment<FragmentWmModuleHomeLayoutBinding, P>(),
    WMModuleHomeFragmentContact.View, OnWMRefreshTabClickListener {

    private companion object {
        /**
         * Bubble type codes passed to the popup's showAsDropDownCompat; the choice between them
         * depends on whether the confirm-address bubble applies.
         */
        private const val BUBBLE_TYPE_CONFIRM = "0"

        private const val BUBBLE_TYPE_FAR = "1"

        /**
         * Minimum time in the background, 60,000 ms, before a return to the foreground triggers a
         * distance check.
         */
        private const val BACK_AND_FORE_CHANGE_TIME = (1000 * 60).toLong()

        /**
         * States tracked by the process lifecycle listener; only whether the two differ matters.
         */
        private const val LIFECYCLE_FOREGROUND = 1

        private const val LIFECYCLE_BACKGROUND = 2
    }

    /**
     * Registered in a property initializer, so it exists before the fragment starts, which
     * activity-result registration requires. The top search view's change-address action uses it.
     */
    private val changeAddressActivityResultLauncher = registerChangeAddressActivityResultLauncher(this)

    /**
     * Replaced on every hot-keyword load. The tag click handler reads items from it by position,
     * so it has to be the adapter currently set on homeShortcutWordTag.
     */
    private var mKeywordsTagAdapter: ShortcutWordTagAdapter? = null

    /**
     * Created on first display and reused afterwards, so its text stays fixed from creation even
     * if the confirm-address condition changes later.
     */
    private var mAddressBubblePopupWindow: HomeAddressBubblePopupWindow? = null

    /**
     * Built lazily on first use in initRefreshLayout. It receives the parent-fragment listener as
     * it was at that moment, not the live getter.
     */
    private val mRefreshDelegate by lazy {
        HomeSecondFloorRefreshLayoutDelegate(
            viewBinding,
            RefreshLayoutListenerImpl(),
            mRefreshTwoLevelMovingListener
        )
    }

    private val mDailySpecialDealsListener by lazy {
        IDailySpecialDealsListener()
    }

    /**
     * Scoped to the activity, so the QR-scan trigger and the order-float value are shared with
     * everything else that uses this activity's MainViewModel.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Each delegate is created in initAutoRefreshConfigDelegate and released in onDestroyView; it
     * is null before initView runs.
     */
    private var mPaySuccessAutoRefreshDelegate: AutoRefreshDelegate? = null

    private var mBuyMemberSuccessAutoRefreshDelegate: AutoRefreshDelegate? = null

    private var mRefreshOrderTaskAutoRefreshDelegate: AutoRefreshDelegate? = null

    /**
     * Shared by initAppbarLayout, which hands it to the app bar, and by
     * dailySpecialDealsViewThrough, which registers or unregisters the goods list with it.
     */
    private val viewThroughHelper by lazy {
        ViewThroughHelper()
    }

    /**
     * Public because other code reads its verticalOffset as the latest app bar offset, for example
     * onResume and the festival status update. This object is therefore the single source of
     * scroll position for styling.
     */
    val mAppbarStateChangeListener = object : AppBarStateChangeListener() {

        // Runs on each discrete state change. It tells the activity whether the header is
        // collapsed and restyles the filter bar. It forces the tab bar back to its expanded style
        // only when the header is fully expanded; the collapsed style is left to the offset check
        // below.
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
            triggerTabBarHomeTabAction(state)
            toggleFlowFilterViewStyle(state)
            if (state == State.EXPANDED) {
                toggleMainTabBarStyle(State.EXPANDED)
            }
        }

        // Runs on every scroll step. Example at density 3 without the four-goods row: the critical
        // distance is 300 px, so an offset of -301 collapses the tab bar and turns festival
        // colours off, while -300 keeps both. With four goods shown, the shrink view moves by the
        // offset capped at 78 dp: -120 gives updateOffsetY(-120), and -400 gives
        // updateOffsetY(-234).
        override fun onVerticalOffsetChanged(verticalOffset: Int) {
            val criticalDistance: Int = getFestivalBannerCriticalDistance()
            updateTabBarThemeEnum(criticalDistance, verticalOffset)
            if (isShowingFestivalBanner()) {
                updateFestivalViewsColor(Math.abs(verticalOffset) <= criticalDistance)
            }
            if (viewBinding.vDailySpecialDealsShrinkView.isShowFourGoods()) {
                updateOffsetY(-abs(verticalOffset).coerceAtMost(78.dp2px()))
            }
        }

        private fun triggerTabBarHomeTabAction(state: State) {
            mOnWMTabChangeListener?.let {
                it.onUpdateRefreshState(state == State.COLLAPSED)
            }
        }

        // The filter's tag stores the collapsed flag for code that reads it back. Collapsed gives
        // a white background without the white style; any other state gives grey with the white
        // style.
        private fun toggleFlowFilterViewStyle(state: State) {
            mViewBinding.homeRestFilter.tag = state == State.COLLAPSED
            mViewBinding.homeRestFilter.changeChFilterViewBackgroundColor(if (state == State.COLLAPSED) R.color.color_FFFFFF else R.color.color_F5F5F5)
            mViewBinding.homeRestFilter.isWhiteStyle(state != State.COLLAPSED)
        }
    }


    /**
     * Passed to requestHomeRedPacket. When invoked, it asks the activity to request the falling
     * popup again, which pairs with the blockRequestFallingPopView call made before each
     * red-packet request.
     */
    private val closeRedPackagePageBlock: () -> Unit = {
        mOnWMTabChangeListener?.requestFallingPopView()
    }

    private val entranceViewListener = object : EntranceView.EntranceViewListener {

        // A null entry does nothing. Otherwise the item opens its link, logs the click with its
        // tracking key and value (empty strings when they are absent) and is reported through the
        // presenter.
        override fun onEntranceItemClick(
            entranceItem: View,
            data: HomeEntranceBean?,
            position: Int
        ) {
            data?.run {
                LinkSkipActivityManager.skipActivity(entranceItem.context, link)
                GrowingIOUtils.initGrowingIo(
                    GioBaseEventTrackerV2.V2HomeIconClick(
                        title, itemTracking?.optionKey ?: "",
                        itemTracking?.optionValue ?: ""
                    )
                )
                getSupportPresenter().reportClickEntranceData(data)
            }
        }

        // Sends one view event for the whole grid, with the titles, keys and values each
        // serialized as JSON. Null items are skipped. An item without itemTracking adds its title
        // but no key or value, so the three lists can differ in length. For an empty list all
        // three fields are sent as empty strings. Example: A (key k1, value v1) and B (no
        // tracking) give titles [A, B], keys [k1] and values [v1].
        override fun onViewBrowseGio(dataList: MutableList<HomeEntranceBean>) {
            var titles = ""
            var optionKeys = ""
            var optionValues = ""

            if (!CollectionUtils.checkCollectionEmpty(dataList)) {
                val title = mutableListOf<String>()
                val optionKey = mutableListOf<String>()
                val optionValue = mutableListOf<String>()
                dataList.forEach {
                    it?.let {
                        title.add(it.title ?: "")
                        it.itemTracking?.apply {
                            optionKey.add(this.optionKey ?: "")
                            optionValue.add(this.optionValue ?: "")
                        }
                    }
                }

                titles = JsonParseUtils.parseObjectToJson(title)
                optionKeys = JsonParseUtils.parseObjectToJson(optionKey)
                optionValues = JsonParseUtils.parseObjectToJson(optionValue)
            }

            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.V2HomeIconView(
                    titles, optionKeys, optionValues
                )
            )
        }

        // A null list is reported as empty rather than skipped.
        override fun onReportTrackViewEntranceData(dataList: MutableList<HomeEntranceBean>?) {
            getSupportPresenter().reportViewEntranceData(dataList ?: mutableListOf())
        }
    }

    /**
     * When the helper extracts a code from the URL, this shows the unlock-reward dialog, records a
     * metrics event and returns true. Any other URL returns false and goes to the regular scan
     * handling.
     */
    private fun checkNfcQrCode(url: String?): Boolean {
        val qrCodeSC = NFCTagLinkParseHelper.getNfcLinkSc(url)
        if (qrCodeSC.isNotNullOrEmptyOrBlank()) {
            NfcLinkUnlockingRewardDialogFragment.showDialog(
                parentFragmentManager, qrCodeSC
            )
            SentryMetricsV2.captureEvent {
                module("IN_APP_QR_CODE_NFC")
                eventKey("IN_APP_QR_CODE_NFC")
                message {
                    message("NFC二维码App内补偿跳转")
                }
            }
            return true
        }
        return false
    }

    /**
     * Receives the scanner's result, with the text read from the SCAN_RESULT extra. A result with
     * no data intent or an empty text does nothing. NFC links are handled by checkNfcQrCode and
     * never reach QrCodeScanManager.
     */
    private val barcodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.data != null) {
            val intent = result.data
            val qrCode = intent!!.getStringExtra("SCAN_RESULT")
            if (qrCode.isHaveValue() && !checkNfcQrCode(qrCode)) {
                QrCodeScanManager.instance.requestQrCodeScan(qrCode!!, 1)
            }
        }
    }

    /**
     * Read again from the parent fragment on every access. It is null when the parent does not
     * implement the interface, and hasTopModuleTab() callers then fall back to false.
     */
    private val mRefreshTwoLevelMovingListener: OnRefreshTwoLevelMovingListener?
        get() {
            if (getParentFragment() is OnRefreshTwoLevelMovingListener) {
                return getParentFragment() as OnRefreshTwoLevelMovingListener?
            }
            return null
        }

    /**
     * Read from the host activity on every access. It is null when the fragment is detached or the
     * activity does not implement the interface, and calls made through it are then skipped.
     */
    private val mOnWMTabChangeListener: OnWMTabChangeListener? get() = activity as? OnWMTabChangeListener

    /**
     * Same pattern against the parent fragment, which receives tab-bar style and festival colour
     * updates.
     */
    private val mMainTabBarChangeListener: OnMainTabBarChangeListener?
        get() {
            if (parentFragment is OnMainTabBarChangeListener) {
                return parentFragment as? OnMainTabBarChangeListener
            }
            return null
        }

    /**
     * Only an offset strictly beyond the distance collapses the tab bar. Example with a distance
     * of 150: an offset of -150 keeps it expanded, and -151 collapses it.
     */
    private fun updateTabBarThemeEnum(distance: Int, verticalOffset: Int) {
        if (Math.abs(verticalOffset) > distance) {
            toggleMainTabBarStyle(State.COLLAPSED)
        } else {
            toggleMainTabBarStyle(State.EXPANDED)
        }
    }

    /**
     * Protected so subclasses can call it after the filter bar's visibility changes. With the
     * filter hidden, the list gets the no_filter_padding_top dimension as top padding; with it
     * shown, the padding goes back to 0.
     */
    protected fun updateRestaurantListTopPadding() {
        var listHeaderHeight = 0
        if (!viewBinding.homeRestFilter.isShowFilterView()) {
            listHeaderHeight =
                mContext.resources.getDimensionPixelSize(R.dimen.no_filter_padding_top)
        }
        viewBinding.rvRestaurantList.topPadding = listHeaderHeight
    }

    /**
     * Pushes the festival status to the search view, its inner search box, the parent tab bar and
     * the refresh delegate. If both banner images are visible, it then applies the colours for the
     * current stored offset, so an update that arrives mid-scroll matches the header's position.
     */
    private fun initFestivalBannerViewsStatus(festivalBannerStatusBean: FestivalBannerStatusBean) {
        viewBinding.homeTopSearchView.initFestivalBannerStatus(festivalBannerStatusBean)
        viewBinding.homeTopSearchView.getHomeSearchRestaurantsOrGoodsView().initFestivalBannerStatus(
            festivalBannerStatusBean
        )
        mMainTabBarChangeListener?.initFestivalBannerStatus(festivalBannerStatusBean)
        mRefreshDelegate.initFestivalBannerStatus(festivalBannerStatusBean)
        if (isShowingFestivalBanner()) {
            updateFestivalViewsColor(
                isFestivalBannerStatus = (Math.abs(mAppbarStateChangeListener.verticalOffset) <= getFestivalBannerCriticalDistance())
            )
        }
    }

    private fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean) {
        viewBinding.homeTopSearchView.updateFestivalViewsColor(isFestivalBannerStatus)
        viewBinding.homeTopSearchView.getHomeSearchRestaurantsOrGoodsView().updateFestivalViewsColor(
            isFestivalBannerStatus
        )
        mMainTabBarChangeListener?.updateFestivalViewsColor(isFestivalBannerStatus)
    }

    /**
     * 100 dp, halved by integer division when the shrink view shows four goods. At density 3 that
     * is 300 px, or 150 px with four goods.
     */
    private fun getFestivalBannerCriticalDistance() = 100.dp2px().run {
        if (viewBinding.vDailySpecialDealsShrinkView.isShowFourGoods()) this.div(2) else this
    }

    /**
     * Only COLLAPSED and EXPANDED reach the parent; any other state changes nothing.
     */
    fun toggleMainTabBarStyle(state: State) {
        if (state == State.COLLAPSED) {
            mMainTabBarChangeListener?.onTabBarCollapse(AppModuleEnums.WM)
        } else if (state == State.EXPANDED) {
            mMainTabBarChangeListener?.onTabBarExpand(AppModuleEnums.WM)
        }
    }

    /**
     * The flag passed on is true while the stored offset is within the critical distance, the same
     * meaning onVerticalOffsetChanged gives it.
     */
    private fun toggleMainTabBarBgColor() {
        if (!isShowingFestivalBanner()) {
            //如果没有显示节日模块的数据，刷新的时候避免把 tabbar背景刷新
            return
        }

        val isCollapsed =
            Math.abs(mAppbarStateChangeListener.verticalOffset) <= getFestivalBannerCriticalDistance()
        mMainTabBarChangeListener?.updateFestivalViewsColor(isCollapsed)
    }

    /**
     * Reapplies the tab-bar style from the stored offset without waiting for a scroll event.
     */
    private fun refreshTabBarThemeEnum() {
        val criticalDistance: Int = getFestivalBannerCriticalDistance()
        updateTabBarThemeEnum(criticalDistance, mAppbarStateChangeListener.verticalOffset)
    }

    /**
     * Re-syncs tab-bar colour and style from the stored offset. It then refreshes the order float,
     * restarts the red-packet countdown, fetches the cart count and reports list exposure again.
     */
    override fun onResume() {
        super.onResume()
        toggleMainTabBarBgColor()
        refreshTabBarThemeEnum()
        getSupportPresenter().queryOrderFloat()
        viewBinding.homeGroupThreeGuideRedPackage.updateCountDownTimer(true)
        getSupportPresenter().requestMaxShopCartCount()
        reportTrackerEvent(viewBinding.rvRestaurantList)
    }

    /**
     * Pauses the countdown restarted in onResume and asks the refresh delegate to finish its
     * two-level state.
     */
    override fun onStop() {
        super.onStop()
        viewBinding.homeGroupThreeGuideRedPackage.updateCountDownTimer(false)
        mRefreshDelegate.finishTwoLevel()
    }

    /**
     * Removes the registrations made in initView and releases the auto-refresh delegates. The
     * float view reference is dropped so the next view inflates a fresh one; pendingShopCartCount
     * is kept and applied to that new view when it inflates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserver)
        ActivityStackManager.getInstance()
            .removeProcessLifecycleListener(mDistanceCompareLifecycleListenerImpl)
        mBuyMemberSuccessAutoRefreshDelegate?.onDestroy()
        mPaySuccessAutoRefreshDelegate?.onDestroy()
        mRefreshOrderTaskAutoRefreshDelegate?.onDestroy()
        homeBottomFloatView = null
    }

    /**
     * Hiding and showing this fragment reuse the same banner visibility handling as page
     * selection.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onSelectedInViewPager(!hidden)
    }

    /**
     * Public so the host can call it on page changes. It tells the marketing banner helper whether
     * the top banner and the banner items in the list are visible.
     */
    fun onSelectedInViewPager(isSelected: Boolean) {
        MarketingBannerVisibilityHelper.setBannerViewVisibility(
            viewBinding.homeBigBannerV2,
            isSelected
        )
        MarketingBannerVisibilityHelper.setBannerItemViewVisibility(
            viewBinding.rvRestaurantList,
            isShow = isSelected
        )
    }

    /**
     * Handles the tab-bar refresh button. It reloads with the SPECIAL loading style and collapses
     * the app bar on the UI thread. The bottom float's offer is refreshed only when a floating
     * activity is showing.
     */
    override fun onRefreshTabClick() {
        requestPageData(loadingDialogType = LoadingDialogType.SPECIAL)
        requireActivity().runOnUiThread {
            updateExpandedStatus(false)
        }
        if (homeBottomFloatView?.isShowingFloatingActivity() == true) {
            getSupportPresenter().getHomePreferential()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentWmModuleHomeLayoutBinding {
        return FragmentWmModuleHomeLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters here. The auto-refresh delegates and view-model observers come first.
     * initRefreshLayout then builds the lazy refresh delegate and sets the header margins, and the
     * offset listener is attached before the data loads begin in initData. The lifecycle and login
     * listeners registered last are removed in onDestroyView.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomePageView())
        AdjustPageViewEventTracker.sendHomePageViewEvent()
        initAutoRefreshConfigDelegate()
        initViewModels()
        initRefreshLayout()
        initAppbarLayout()
        initTopSearchView()
        initTopAddressBubblePrompt()
        initHotKeywordsView()
        initFunctionEntranceView()
        initDailySpecialDealsView()
        initThreeGuideRedPackageView()
        initFlowInformationFilterView()
        initFlowInformationListView()
        initFloatingLayoutBehavior()
        ActivityStackManager.getInstance()
            .addProcessLifecycleListener(mDistanceCompareLifecycleListenerImpl)
        LoginSubscription.getInstance().registerLoginObserver(loginObserver)
    }


    /**
     * Set on the bound float view's layout params here, before ensureHomeBottomFloatView ever
     * inflates it.
     */
    private fun initFloatingLayoutBehavior() {
        val behavior = HomeAnimateFloatingIconBehavior()
        val params = mViewBinding.homeBottomFloatView.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = behavior
    }

    private var homeBottomFloatView: HomeBottomFloatView? = null

    /**
     * Last cart count from the presenter, kept so a float view inflated later starts with it.
     */
    private var pendingShopCartCount: Int? = null

    /**
     * Inflates the float view at most once per view lifecycle and caches it; any cached cart count
     * is applied right after inflation. Callers decide whether inflating is worth it, so an empty
     * response never creates the view.
     */
    private fun ensureHomeBottomFloatView(): HomeBottomFloatView {
        homeBottomFloatView?.let { return it }
        val inflated = (mViewBinding.homeBottomFloatView.inflate() as HomeBottomFloatView).also {
            homeBottomFloatView = it
        }
        pendingShopCartCount?.let { inflated.updateShopCartCount(it) }
        return inflated
    }



    /**
     * With the banner shown, the heights scale with the screen width as 64/375 for the front image
     * and 238/375 for the one behind. Example for a 1080 px screen: front 184 px, behind 685 px.
     * With a 72 px status bar, density 3 and no top tab, the mini height is 198 px and 109 dp is
     * 327 px, so marginTop = 685 - 198 - 327 = 160.
     */
    private fun initHolidayBannerView(
        isShowHolidayBanner: Boolean,
        bannerBean: HomeTopImmersiveBannerBean?,
        filesPair: Pair<File?, File?>? = null,
    ) {
        if (isShowHolidayBanner) {
            viewBinding.ivHolidayBannerFront.let {
                it.visibility = View.VISIBLE
                val topHeight = ScreenUtil.getScreenWidthPx(it.context) * 64 / 375
                it.layoutParams = it.layoutParams.apply { height = topHeight }
                it.load(filesPair?.first)
                it.onNoDoubleClickListener {
                    LinkSkipActivityManager.skipActivity(it.context, bannerBean?.skipLink)
                    reportMartingAdsBannerTrackerEvent(bannerBean, PopularizeEventType.POPULARIZE_PLAN_CLICK)
                }
            }
            viewBinding.ivHolidayBannerBehind.let {
                it.visibility = View.VISIBLE
                it.takeIf { it.layoutParams is ConstraintLayout.LayoutParams }?.let { layoutParams ->
                    (layoutParams.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                        val behindHeight = ScreenUtil.getScreenWidthPx(it.context) * 238 / 375
                        lp.height = behindHeight
                        val marginTop = (1 * behindHeight) - getHolidayBannerMiniHeight() - 109.dp2px()
                        // A negative margin lifts the behind image by marginTop; a negative
                        // marginTop becomes margin 0 instead of pushing the image down.
                        lp.topMargin = if (marginTop < 0) 0 else -marginTop //高度偏移肯定不能小于0
                        it.layoutParams = lp
                    }
                }
                it.load(filesPair?.second)

            }
        } else {
            viewBinding.ivHolidayBannerBehind.visibility = View.GONE
            viewBinding.ivHolidayBannerFront.visibility = View.GONE
        }
        // Set in both branches, so the collapsed header never shrinks below
        // getHolidayBannerMiniHeight, with or without the banner.
        viewBinding.clTopContentView.minimumHeight = getHolidayBannerMiniHeight()
    }


    /**
     * Places the header views according to whether the parent shows a top module tab (43 dp). With
     * the tab, the search view, first header and lottie sit at status bar + 43 dp, and the shadow
     * sits at 0. Without it, the search view uses status-bar top padding instead of a margin, and
     * the other views sit one status-bar height down. Views whose params are not margin params are
     * left unchanged.
     */
    private fun initRefreshLayout() {
        mRefreshDelegate.initRefreshLayout()
        val hasTopModuleTab = mRefreshTwoLevelMovingListener?.hasTopModuleTab() ?: false
        viewBinding.homeTopSearchView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin =
                    if (hasTopModuleTab) {
                        StatusBarUtils.getStatusBarHeight(context) + 43.dp2px()
                    } else {
                        0
                    }
                layoutParams = params
                topPadding =
                    if (hasTopModuleTab) 0 else StatusBarUtils.getStatusBarHeight(context)
            }
        }
        viewBinding.ivRefreshHeaderShadow.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin =
                    if (hasTopModuleTab) {
                        0
                    } else {
                        StatusBarUtils.getStatusBarHeight(context)
                    }
                layoutParams = params
            }
        }
        viewBinding.firstHeader.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin =
                    if (hasTopModuleTab) {
                        StatusBarUtils.getStatusBarHeight(context) + 43.dp2px()
                    } else {
                        StatusBarUtils.getStatusBarHeight(context)
                    }
                layoutParams = params
            }
        }
        viewBinding.homeLottieView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin =
                    if (hasTopModuleTab) {
                        StatusBarUtils.getStatusBarHeight(context) + 43.dp2px()
                    } else {
                        StatusBarUtils.getStatusBarHeight(context)
                    }
                layoutParams = params
            }
        }
        // Starts from the no-banner layout; updateFestivalBannerViews applies it again once banner
        // data arrives.
        updateFestivalViewsLayoutParams(false)
    }

    /**
     * Open so subclasses can restyle the header. The content layout's top margin is always the
     * mini height. With a banner the background is transparent, so the images show behind it.
     * Otherwise it is white, or, when the cached language is Chinese, a white-to-grey gradient
     * drawn at level 7000 of the drawable's 0–10000 level range.
     */
    open fun updateFestivalViewsLayoutParams(isShowHolidayBanner: Boolean) {
        viewBinding.appBarContentLayout.also {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.topMargin = getHolidayBannerMiniHeight()
            it.layoutParams = params
            if (isShowHolidayBanner) {
                it.background = shapeDrawable {
                    setColor(ContextCompat.getColor(it.context, R.color.common_color_00000000))
                }
            } else {
                if (InternationalLanguageManager.instance.isCachedChineseLanguage(it.context)) {
                    it.background =
                        shapeDrawable {
                            setColors(
                                intArrayOf(
                                    ContextCompat.getColor(it.context, R.color.common_color_FFFFFF),
                                    ContextCompat.getColor(it.context, R.color.common_color_F4F4F4)
                                )
                            )

                            setUseLevel(true)

                        }.apply { setLevel(7000) }
                } else {
                    it.background =
                        shapeDrawable {
                            setColor(ContextCompat.getColor(it.context, R.color.common_color_FFFFFF))
                        }
                }
            }
        }
    }

    /**
     * Creates three event-keyed delegates, each tied to this fragment's lifecycle with
     * refreshWhenVisible set. A paid order reloads the guide red packet. An order-task event hands
     * its two IDs, either of which may be null, to the subclass. A membership purchase reloads
     * banners, deals, the filter and the list without an error page, and shows loading only while
     * the fragment is visible.
     */
    private fun initAutoRefreshConfigDelegate() {
        mPaySuccessAutoRefreshDelegate = AutoRefreshDelegate.create(
            lifecycleOwner = this,
            AutoRefreshConfig(
                "ORDER_PAY_SUCCESS", true, 0, TimeUnit.SECONDS, refreshWhenVisible = true
            ),
            listener = object : AutoRefreshListener {
                override fun onRefresh(eventKey: String, data: Bundle?) {
                    getSupportPresenter().requestThreeGuideRedPackage()
                }
            }
        )
        mRefreshOrderTaskAutoRefreshDelegate = AutoRefreshDelegate.create(
            lifecycleOwner = this,
            AutoRefreshConfig(
                "REFRESH_ORDER_TASK", true, 0, TimeUnit.SECONDS, refreshWhenVisible = true
            ),
            listener = object : AutoRefreshListener {
                override fun onRefresh(eventKey: String, data: Bundle?) {
                    val taskId = data?.getString("taskOrderId")
                    val canReceiveTaskId = data?.getString("canReceiveTaskOrderId")
                    doRefreshOrderTask(
                        data = RefreshOrderTaskBean(
                            taskOrderId = taskId,
                            canReceiveTaskOrderId = canReceiveTaskId
                        )
                    )
                }
            }
        )
        mBuyMemberSuccessAutoRefreshDelegate = AutoRefreshDelegate.create(
            lifecycleOwner = this,
            AutoRefreshConfig(
                "BUY_MEMBER_SHIP_SUCCESS", true, 0, TimeUnit.SECONDS, refreshWhenVisible = true
            ),
            listener = object : AutoRefreshListener {
                override fun onRefresh(eventKey: String, data: Bundle?) {
                    getSupportPresenter().requestBannerAndEntrance()
                    getSupportPresenter().queryDailySpecialDeals()
                    (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).requestFlowInformationFilter()
                    (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
                        isShowLoading = isVisible
                        loadingType = LoadingDialogType.NORMAL
                        isDisplayErrorPage = false
                    }
                }
            }
        )
    }

    /**
     * Implemented by subclasses; called with the IDs taken from the REFRESH_ORDER_TASK event
     * bundle.
     */
    abstract fun doRefreshOrderTask(data: RefreshOrderTaskBean)

    /**
     * Non-null second-floor data enables the two-level header and fills it, and null disables it.
     * Each scan trigger posted to the shared view model reports a metric and starts the camera
     * flow.
     */
    private fun initViewModels() {
        getSupportPresenter().getHomeSecondFloorData().observe(this) { model ->
            if (model != null) {
                mRefreshDelegate.enableSecondFloor(isEnable = true)
                viewBinding.secondFloorContent.updateViewWithData(model)
            } else {
                mRefreshDelegate.enableSecondFloor(isEnable = false)
            }
        }
        mainViewModel.qrScanMutableLiveData.observe(this) {
            (getSupportPresenter() as WMModuleHomeFragmentPresenter).reportGrafanaMetric(it)
            startScanQrCode()
        }
    }

    /**
     * Asks for camera permission first, and only onSuccess is handled here: it starts the scanner
     * through barcodeLauncher, whose callback handles the result.
     */
    private fun startScanQrCode() {
        FTPermissionManager().request(
            childFragmentManager,
            CameraData(goSettingTipsContent = getString(R.string.dialogDesc_photoPermission)),
            object : OnRequestPermissionListener {
                override fun onSuccess(data: PermissionData) {
                    QrCode.instance.startQrCodeScanActivity(
                        requireContext(),
                        barcodeLauncher, QrCodeScanActivity::class.java,
                        callBack = object : QrCodeCallBack {}
                    )
                }
            }
        )
    }

    /**
     * Open for subclasses. The offset listener has to be attached here for the tab-bar and
     * festival logic to receive scroll offsets.
     */
    open fun initAppbarLayout() {
        viewBinding.appBarLayout.apply {
            addOnOffsetChangedListener(mAppbarStateChangeListener)
            setViewThroughHelper(viewThroughHelper)
        }
    }

    /**
     * Status bar + 42 dp, plus 43 dp with a top module tab. Example at density 3 with a 72 px
     * status bar: 198 px without the tab, 327 px with it.
     */
    private fun getHolidayBannerMiniHeight(): Int {
        val hasTopModuleTab =
            mRefreshTwoLevelMovingListener?.hasTopModuleTab() ?: false
        return StatusBarUtils.getStatusBarHeight(context) + (if (hasTopModuleTab) 43.dp2px() else 0) + 42.dp2px()
    }

    /**
     * Links the search view to the app bar and routes its actions. Address change goes through the
     * registered launcher, search opens the results screen with the whole_search source, scan goes
     * through the permission flow, and links go through the router.
     */
    private fun initTopSearchView() {
        viewBinding.homeTopSearchView.apply {
            attachWithAppLayout(this@WMModuleHomeFragment.viewBinding.appBarLayout)
            setOnWMHomeTopSearchViewListener(object : OnWMHomeTopSearchViewListener {
                override fun onChangeAddress() {
                    AddressChangeActivity.startChangeAddressActivity(
                        requireContext(),
                        changeAddressActivityResultLauncher,
                        AddressChangePageSource.HOME
                    )
                    AnalyticsManager.getGrowingIOServer()
                        .event(
                            AnalyticsEvent.create(
                                "HomeAddressClick",
                                mutableMapOf()
                            )
                        )
                }

                override fun onSearch(
                    keyword: String?,
                    keywordSource: String?,
                    directSearch: Boolean
                ) {
                    RestaurantsSearchActivity.startRestaurantsSearchActivity(
                        mContext,
                        null,
                        null,
                        keyword,
                        keywordSource,
                        "whole_search",
                        "",
                        directSearch = directSearch
                    )
                    GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeSearchClick())
                }

                override fun onScanClick() {
                    startScanQrCode()

                    GioBaseEventTracker.homeScanIconClick()
                }

                override fun onSkipLink(link: String?) {
                    LinkSkipActivityManager.skipActivity(requireContext(), link)
                }

            })
        }
    }

    /**
     * Runs only when app memory allows bubbles. The 1000 ms delay is posted on the search view,
     * which is also the popup's anchor.
     */
    private fun initTopAddressBubblePrompt() {
        if (!ApplicationMemory.getInstance().isShowBubble()) return
        viewBinding.homeTopSearchView.postDelayed({
            displayAddressBubblePopupWindow()
        }, 1000)
    }

    /**
     * Skipped when there is no context or the activity is finishing. The text is chosen once, when
     * the popup is created. The bubble type is chosen again on each show, and a popup that is
     * already showing is left alone.
     */
    private fun displayAddressBubblePopupWindow() {
        context?.let { context ->
            context.asActivity()?.run {
                if (!isFinishing) {
                    if (mAddressBubblePopupWindow == null) {
                        val text = if (isShowConfirmAddressBubble()) {
                            this@WMModuleHomeFragment.getString(R.string.home_open_location_bubble_content)
                        } else {
                            this@WMModuleHomeFragment.getString(R.string.address_bubble_text)
                        }
                        mAddressBubblePopupWindow = HomeAddressBubblePopupWindow(context, text)
                    }
                    mAddressBubblePopupWindow?.run {
                        if (!isShowing) {
                            showAsDropDownCompat(
                                viewBinding.homeTopSearchView,
                                if (isShowConfirmAddressBubble()) BUBBLE_TYPE_CONFIRM else BUBBLE_TYPE_FAR
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Selection errors are ignored. A selected tag starts a search with its name and control
     * source as TYPE_RESULT, with directSearch false, and logs two analytics events.
     */
    private fun initHotKeywordsView() {
        viewBinding.apply {
            homeShortcutWordTag.setOnTagSelectedChangeListener(
                object : MaterialTagFlowLayout.OnTagSelectedChangeListener {
                    override fun onSelectedError(
                        parent: MaterialTagFlowLayout,
                        view: View,
                        position: Int
                    ) {
                    }

                    override fun onSelectedChanged(
                        parent: MaterialTagFlowLayout,
                        view: View,
                        position: Int
                    ) {
                        mKeywordsTagAdapter?.getItem(position)?.apply {
                            RestaurantsSearchActivity.startRestaurantsSearchActivity(
                                requireContext(),
                                null,
                                null,
                                name,
                                controlSearchSource,
                                "whole_search",
                                "TYPE_RESULT",
                                false
                            )
                            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeSearchClick())
                            GioBaseEventTracker.homeSearchWordsClicks(controlSearchSource)
                        }
                    }
                }
            )
        }
    }

    private fun initFunctionEntranceView() {
        viewBinding.homeEntrance.setEntranceViewListener(entranceViewListener)
    }

    /**
     * Both deal views share one listener and report exposures through the same presenter
     * conversion. The shrink view starts with view-through off; updateOffsetY turns it on once the
     * view has moved.
     */
    private fun initDailySpecialDealsView() {
        viewBinding.vDailySpecialDealsShrinkView.let {
            it.setDynamicRoundCorner(12f)
            it.setDailySpecialDealsListener(mDailySpecialDealsListener)
            dailySpecialDealsViewThrough(false)
            it.setDailySpecialDealsReportTrackerListener(object : DailySpecialDealsReportListener {
                override fun reportTrackerEvent(reportDataList: List<DailySpecialDealsGoodsBean>) {
                    getSupportPresenter().convertNormalDailySpecialDealsReportTrackerEvent(
                        reportDataList
                    )
                }
            })
        }
        viewBinding.vDailySpecialDealsNormalView.let {
            it.setDailySpecialDealsListener(mDailySpecialDealsListener)
            it.setDailySpecialDealsReportTrackerListener(object : DailySpecialDealsReportListener {
                override fun reportTrackerEvent(reportDataList: List<DailySpecialDealsGoodsBean>) {
                    getSupportPresenter().convertNormalDailySpecialDealsReportTrackerEvent(
                        reportDataList
                    )
                }
            })
        }
    }

    /**
     * Registers the shrink view's goods list with the helper against the app bar root, with an
     * empty extra area, or unregisters it. Called on every offset update, so the registration
     * follows whether the offset is non-zero.
     */
    private fun dailySpecialDealsViewThrough(isOpen: Boolean) {
        if (isOpen) {
            viewThroughHelper.registerView(
                rootView = viewBinding.appBarLayout,
                targetView = viewBinding.vDailySpecialDealsShrinkView.goodsListView,
                extraArea = Rect(0, 0, 0, 0)
            )
        } else {
            viewThroughHelper.unregisterView(viewBinding.vDailySpecialDealsShrinkView.goodsListView)
        }
    }

    /**
     * When the countdown ends, the packet is reloaded. A card tap collapses the app bar, and an
     * exposure sends a NEW_COMPONENT event with no properties.
     */
    private fun initThreeGuideRedPackageView() {
        viewBinding.homeGroupThreeGuideRedPackage.setGuideRedPackageListener(object :
            BaseGuideRedPackageView.GuideRedPackageCallBack() {
            override fun onDownTimerComplete() {
                getSupportPresenter().requestThreeGuideRedPackage()
            }

            override fun onCardClick() {
                updateExpandedStatus(false)
            }

            override fun reportEvent() {
                FTTracker.instance.trackEvent("NEW_COMPONENT", mutableMapOf())
            }
        })
    }

    /**
     * Open for subclasses. Clearing resets both filter formats and reloads the filter options when
     * asked to; a change reloads with the current selection, and both show loading and allow the
     * error page. Opening the more-filter dialog collapses the header and disables pager swiping
     * until the filter view is dismissed.
     */
    open fun initFlowInformationFilterView() {
        viewBinding.homeRestFilter.setSimpleRestaurantFilterViewListener(object :
            SimpleRestaurantFilterViewListener {
            override fun onClearAll(requestFilter: Boolean) {
                if (requestFilter) {
                    (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).requestFlowInformationFilter()
                }
                (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
                    isShowLoading = true
                    loadingType = LoadingDialogType.NORMAL
                    filter = emptyList()
                    filterV4 = null
                    isDisplayErrorPage = true
                    isChangeFilter = true
                }
            }

            override fun onChange() {
                (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
                    isShowLoading = true
                    loadingType = LoadingDialogType.NORMAL
                    filter = viewBinding.homeRestFilter.getSelectedData()
                    filterV4 = viewBinding.homeRestFilter.getFilterV4()
                    isDisplayErrorPage = true
                    isChangeFilter = true
                }
            }

            override fun onMoreClick(showRestaurantFilterDialog: () -> Unit) {
                updateExpandedStatus(false)
                showRestaurantFilterDialog.invoke()
                //外卖首页更多筛选关闭拖动
                getNonSwipeViewPager()?.isUserInputEnabled = false
            }

            override fun onDismissFilterView() {
                super.onDismissFilterView()
                getNonSwipeViewPager()?.isUserInputEnabled = true
            }
        })

        // Lets the banner helper follow the list's scrolling, with the top banner as its header.
        MarketingBannerVisibilityHelper.attachToRecyclerView(
            viewBinding.rvRestaurantList,
            headerBannerView = viewBinding.homeBigBannerV2
        )
    }

    /**
     * Looks up the pager by ID in the host activity. It returns null when the fragment is detached
     * or the activity has no such view, and the swipe toggles then do nothing.
     */
    private fun getNonSwipeViewPager(): NonSwipeViewPager? {
        var pager = activity?.findViewById<NonSwipeViewPager>(R.id.view_page)
        return pager
    }

    /**
     * Makes the first load without a loading dialog, then loads the offers and second-floor data.
     * The falling popup is blocked before the home red-packet request, whose close callback
     * requests it again.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requestPageData(false)
        getSupportPresenter().getHomePreferential()
        getSupportPresenter().queryHomeSecondFloorData()
        blockRequestFallingPopView()
        RedPacketManager.getInstance().requestHomeRedPacket(activity, closeRedPackagePageBlock)
    }

    private fun blockRequestFallingPopView() {
        mOnWMTabChangeListener?.blockRequestFallingPopView()
    }

    /**
     * Reloads banners and entrances, deals, the guide red packet, the filter options and the list.
     * Only the list request uses the loading flags, and it always allows the error page. The
     * defaults give a NORMAL dialog; initData and pull-to-refresh pass false.
     */
    private fun requestPageData(
        showLoading: Boolean = true,
        loadingDialogType: LoadingDialogType = LoadingDialogType.NORMAL
    ) {
        getSupportPresenter().requestBannerAndEntrance()
        getSupportPresenter().queryDailySpecialDeals()

        getSupportPresenter().requestThreeGuideRedPackage()
        (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).requestFlowInformationFilter()
        (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
            isShowLoading = showLoading
            loadingType = loadingDialogType
            isDisplayErrorPage = true
        }
    }

    /**
     * Sends one response out to the marquee, hot words, top banner, entrances and festival banner,
     * then ends any running pull-to-refresh whatever the content.
     */
    override fun onLoadBannerAndEntranceSuccess(data: HomeBannerAndEntranceBean?) {
        onLoadMarqueeListSuccess(data?.marquee?.toMutableList())
        onLoadHotKeywordsSuccess(data?.hotWordTop?.toMutableList<HotWordTopBean?>())
        onLoadTopBannerV2Success(data?.adwareBanner?.toMutableList())
        onLoadFunctionEntranceSuccess(data?.entrance?.toMutableList<HomeEntranceBean?>())
        onLoadFestivalBannerSuccess(data?.homeTopImmersiveBanner)
        viewBinding.homeFtRefresh.finishRefresh()
    }

    /**
     * Null hides the container and the ad image. The shrink style hides the normal view and resets
     * the header offset when the goods count changes from an earlier non-empty count: 4 then 3
     * resets, while 0 then 4 or 4 then 4 does not. The ad image is shown only for a non-blank URL.
     */
    override fun updateDailySpecialDealsView(data: HomeDailySpecialDealsBean?) {
        if (null != data) {
            viewBinding.vDailySpecialDealsNormalViewContainer.visibility = View.VISIBLE
            if (data.isShrinkType) {
                viewBinding.vDailySpecialDealsNormalView.visibility = View.GONE
                viewBinding.vDailySpecialDealsShrinkView.let {
                    //如果之前的数据不为null，并且此次更新的数据和之前更新的数据的个数不一样，将UI进行复位初始化
                    val prevCount = it.viewData?.list?.size ?: 0
                    val updateCount = data.list?.size ?: 0
                    if (prevCount > 0 && prevCount != updateCount) {
                        updateOffsetY(0)
                    }
                    it.updateViewWithData(data)
                }
            } else {
                viewBinding.vDailySpecialDealsShrinkView.visibility = View.GONE
                viewBinding.vDailySpecialDealsNormalView.let {
                    it.updateViewWithData(data)
                }
            }
            if (data.adwarePicUrl.isNotNullOrEmptyOrBlank()) {
                viewBinding.vDailySpecialDealsShrinkAdView.visibility = View.VISIBLE
                viewBinding.vDailySpecialDealsShrinkAdView.load(data.adwarePicUrl)
            } else {
                viewBinding.vDailySpecialDealsShrinkAdView.visibility = View.GONE
            }
        } else {
            viewBinding.vDailySpecialDealsNormalViewContainer.visibility = View.GONE
            viewBinding.vDailySpecialDealsShrinkAdView.visibility = View.GONE
        }
    }

    override fun updateExpandedStatus(expanded: Boolean) {
        viewBinding.appBarLayout.setExpanded(expanded)
    }

    /**
     * Non-null data with its show flag off is treated like null and hides the banner. Otherwise
     * the presenter downloads the images, and the loading and show events are reported right
     * after, in that order.
     */
    private fun onLoadFestivalBannerSuccess(data: HomeTopImmersiveBannerBean?) {
        data.let {
            val formatData =
                if (it != null && !it.isShowFestivalBanner()) null else it
            if (formatData != null) {
                (getSupportPresenter() as WMModuleHomeFragmentPresenter).downloadFestivalBannerImage(
                    requireContext(), formatData
                )
                reportMartingAdsBannerTrackerEvent(
                    formatData,
                    PopularizeEventType.POPULARIZE_PLAN_LOADING
                )
                reportMartingAdsBannerTrackerEvent(
                    formatData,
                    PopularizeEventType.POPULARIZE_PLAN_SHOW
                )
            } else {
                updateFestivalBannerViews(isShowHolidayBanner = false)
            }
        }
    }

    /**
     * The search view receives the marquee list as it is, null included.
     */
    private fun onLoadMarqueeListSuccess(data: MutableList<HomeMarqueeBean>?) {
        viewBinding.homeTopSearchView.updateViewWithData(WMHomeTopSearchViewData(data))
    }

    /**
     * Null entries are dropped, and a list that ends up empty hides the tags. A new adapter is
     * built each time, and the view-tracking event fires on every non-empty load.
     */
    private fun onLoadHotKeywordsSuccess(data: MutableList<HotWordTopBean?>?) {
        val finalData = data?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }
        if (null != finalData) {
            mKeywordsTagAdapter = ShortcutWordTagAdapter(finalData)
            viewBinding.homeShortcutWordTag.run {
                visibility = View.VISIBLE
                setTagFlowAdapter(mKeywordsTagAdapter, 0)
            }
            GioBaseEventTracker.homeSearchWordsView()
        } else {
            viewBinding.homeShortcutWordTag.visibility = View.GONE
        }
    }

    /**
     * Null or empty hides the banner; otherwise the list is shown as a home top banner, and its
     * links go through the router.
     */
    private fun onLoadTopBannerV2Success(bannerList: MutableList<MarketingAdsBannerModel>?) {
        bannerList?.run {
            if (isEmpty()) {
                viewBinding.homeBigBannerV2.visibility = View.GONE

            } else {
                viewBinding.homeBigBannerV2.apply {
                    visibility = View.VISIBLE
                    updateViewWithData(
                        MarketingAdsBannerViewModel(
                            bannerList,
                            MarketingAdsViewType.HOME_TOP_BANNER
                        )
                    )
                    setSkipLinkBlock {
                        LinkSkipActivityManager.skipActivity(requireContext(), it)
                    }
                }
            }
        } ?: run {
            viewBinding.homeBigBannerV2.visibility = View.GONE
        }
    }

    /**
     * The grid is shown only if at least one entry is non-null, and the original list, nulls
     * included, is what gets bound. Null or all-null hides the grid.
     */
    private fun onLoadFunctionEntranceSuccess(data: MutableList<HomeEntranceBean?>?) {
        data?.run {
            filterNotNull().takeIf {
                it.isNotEmpty()
            }?.let {
                viewBinding.homeEntrance.apply {
                    visibility = View.VISIBLE
                    bindDataUpdateView(data)
                }
            } ?: run {
                viewBinding.homeEntrance.visibility = View.GONE
            }
        } ?: run {
            viewBinding.homeEntrance.visibility = View.GONE
        }
    }

    override fun onLoadThreeGuideRedPackageSuccess(data: ThreeGuideRedPackageInfo?) {
        viewBinding.homeGroupThreeGuideRedPackage.updateViewWithData(data)
    }

    /**
     * The float view is created only when there is data or it already exists, so a null response
     * before any view leaves nothing inflated. The order float from the response, or null, is
     * always posted to the shared view model.
     */
    override fun onLoadHomePreferentialSuccess(data: HomeBottomActivityModel?) {
        val shouldCreate = (data != null || homeBottomFloatView != null)
        val homeBottomFloatView = if (shouldCreate) ensureHomeBottomFloatView() else null
        homeBottomFloatView?.initDiscountPerceptionView(data)
        // Runs whenever the float view exists, and passes a null floating entry when the response
        // has none.
        if ((data?.floating != null || homeBottomFloatView != null) && homeBottomFloatView != null) {
            homeBottomFloatView.initActivityEntrance(data?.floating)
        }
        mainViewModel.setFloatingBeanMutableLiveData(data?.orderFloat ?: null)
    }

    /**
     * Returns early only when there is neither data nor a view; otherwise null data is passed on
     * to the existing view.
     */
    override fun onLoadOrderFloatSuccess(data: OrderFloatBean?) {
        if (data == null && homeBottomFloatView == null) return
        ensureHomeBottomFloatView().initOrderFloatView(data)
    }

    /**
     * Caches the count first, so a view inflated later shows it. A count of zero or less never
     * causes inflation, but an existing view is still updated: 0 before the view exists does
     * nothing, while 3 inflates the view and shows 3.
     */
    override fun onLoadMaxShopCartRedPoint(count: Int) {
        pendingShopCartCount = count
        if (count <= 0 && homeBottomFloatView == null) return
        ensureHomeBottomFloatView().updateShopCartCount(count)
    }

    /**
     * Tracks trips to the background while this fragment is visible. Going to the background
     * records the time, and coming back after at least 60 s triggers a distance check. Example:
     * backgrounded at t and foregrounded at t+45 s does nothing; at t+90 s it calls
     * distanceCompare. Events while the fragment is not visible are ignored and leave the stored
     * state unchanged.
     */
    private val mDistanceCompareLifecycleListenerImpl: ActivityStackManager.ProcessLifecycleListener =
        object : ActivityStackManager.ProcessLifecycleListener {
            private var current = LIFECYCLE_FOREGROUND

            private var time: Long = 0

            override fun onBecameForeground() {
                if (!isVisible) {
                    return
                }
                if ((current == LIFECYCLE_BACKGROUND) && shouldDistanceCompare(time)) {
                    getSupportPresenter().distanceCompare(requireActivity())
                }
                current = LIFECYCLE_FOREGROUND
            }

            override fun onBecameBackground() {
                if (!isVisible) {
                    return
                }
                current = LIFECYCLE_BACKGROUND
                time = System.currentTimeMillis()
            }

            // Compares against its parameter, which the caller passes as the recorded background
            // timestamp.
            protected fun shouldDistanceCompare(time: Long): Boolean {
                return System.currentTimeMillis() - time >= BACK_AND_FORE_CHANGE_TIME
            }
        }

    /**
     * A positive result expands the header and shows the address bubble; false does nothing.
     */
    override fun getDistanceCompareResult(isShowBubble: Boolean) {
        if (isShowBubble) {
            updateExpandedStatus(true)
            displayAddressBubblePopupWindow()
        }
    }

    /**
     * The interval comes from app memory, in seconds, under the REST_AUTO_REFRESH key.
     */
    override fun getAutoRefreshConfig(): AutoRefreshConfig {
        return AutoRefreshConfig(
            "REST_AUTO_REFRESH",
            true,
            ApplicationMemory.getInstance().getRefreshTime(),
            TimeUnit.SECONDS,
            true
        )
    }

    /**
     * A plain tick silently reloads only the filter and the list, whatever the login state. A
     * cross-day refresh runs only when the user is logged in, and it also reloads banners, deals,
     * the red packet and the home red-packet flow. Example: a cross-day tick while logged out does
     * nothing.
     */
    override fun getAutoRefreshListener(): AutoRefreshListener {
        return object : AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                val refreshCordWhenCrossDay =
                    data?.getBoolean("REFRESH_WHEN_CROSS_DAY", false) ?: false
                if (!refreshCordWhenCrossDay || UserInfoHolder.getmInstance().isLogin()) {
                    (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).requestFlowInformationFilter()
                    (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
                        isShowLoading = false
                        loadingType = LoadingDialogType.NORMAL
                        isDisplayErrorPage = false
                    }
                    if (refreshCordWhenCrossDay) {
                        getSupportPresenter().requestBannerAndEntrance()
                        getSupportPresenter().queryDailySpecialDeals()
                        getSupportPresenter().requestThreeGuideRedPackage()
                        blockRequestFallingPopView()
                        RedPacketManager.getInstance()
                            .requestHomeRedPacket(activity, closeRedPackagePageBlock)
                    }
                }
            }
        }
    }

    /**
     * Applies a festival banner result in order: images and sizes, header margins and background,
     * colour status for the dependent views, and finally a refresh of the parent tab bar's current
     * tab. Hiding the banner takes the same path with false.
     */
    override fun updateFestivalBannerViews(
        isShowHolidayBanner: Boolean,
        bannerBean: HomeTopImmersiveBannerBean?,
        festivalColor: Int?,
        filesPair: Pair<File, File>?,
    ) {
        initHolidayBannerView(isShowHolidayBanner, bannerBean, filesPair)
        updateFestivalViewsLayoutParams(isShowHolidayBanner)
        initFestivalBannerViewsStatus(FestivalBannerStatusBean(isShowHolidayBanner, festivalColor))
        mMainTabBarChangeListener?.refreshCurrentTab()
    }

    /**
     * 埋点上报 《大促活动埋点串联》
     */
    private fun reportMartingAdsBannerTrackerEvent(
        itemData: HomeTopImmersiveBannerBean?,
        eventType: PopularizeEventType
    ) {
        // Null banner data reports nothing.
        itemData?.let {
            MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
                popularizeId = it.popularizePlanId,
                popularizeType = it.popularizePlanType,
                materialId = it.materialId,
                bannerType = it.bannerType,
                eventType = eventType,
            )
        }
    }

    /**
     * Both images must be visible; either one alone counts as no festival banner.
     */
    private fun isShowingFestivalBanner(): Boolean {
        if (viewBinding.ivHolidayBannerBehind.isVisible
            && viewBinding.ivHolidayBannerFront.isVisible
        ) {
            return true
        }
        return false
    }

    /**
     * Moves the content layout by offsetY on top of its top margin, so 0 restores its laid-out
     * position: with a 198 px margin, -120 puts it at y 78. The shrink view's corner rounding
     * follows the absolute offset, and view-through stays on only while the offset is non-zero.
     */
    protected fun updateOffsetY(offsetY: Int) {
        viewBinding.appBarContentLayout.run {
            y = offsetY + ((layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0).toFloat()
        }
        viewBinding.vDailySpecialDealsShrinkView.let {
            it.updateDynamicRoundCorner(offsetHeight = abs(offsetY), radiusDp = 12f)
        }
        dailySpecialDealsViewThrough(abs(offsetY) > 0)
    }

    /**
     * Empty-result page for the list. Its button reloads the filter options and the list without
     * passing the current selection, unlike the server error view.
     */
    protected fun getResetView(): View {
        return BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.restaurant_filter_reset_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(mContext, R.color.common_color_FFFFFF),
                R.drawable.bg_13c2c2_angle_22
            )
            .setSureBtnContent(resources.getString(R.string.ch_screen_reset)) {
                (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).requestFlowInformationFilter()
                (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
                    isShowLoading = true
                    isDisplayErrorPage = true
                }
            }.build(context).apply {
                this.horizontalPadding = 12.dp2px()
            }
    }

    /**
     * Load-failure page whose button retries with the selection currently in the filter bar.
     */
    protected fun getServerErrorView(): View {
        return BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.restaurant_load_fail_v2))
            .setIcon(R.drawable.common_server_empty_icon)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(mContext, R.color.common_color_FFFFFF),
                R.drawable.bg_13c2c2_angle_22
            )
            .setSureBtnContent(resources.getString(R.string.home_loadAgain)) {
                (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).requestFlowInformationFilter()
                (getSupportPresenter() as WMModuleHomeFragmentContact.Presenter).refreshFlowInformationData {
                    isShowLoading = true
                    filter = viewBinding.homeRestFilter.getSelectedData()
                    filterV4 = viewBinding.homeRestFilter.getFilterV4()
                    isDisplayErrorPage = true
                }
            }.build(context).apply {
                this.horizontalPadding = 12.dp2px()
            }
    }

    /**
     * Removes itself after the first layout, so each call to reportTrackerEventWhenLoadSuccess
     * gives one report once the list has been laid out.
     */
    private val globalLayoutListenerImpl = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            reportTrackerEvent(viewBinding.rvRestaurantList)
            viewBinding.rvRestaurantList.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Called after list data loads; the report waits for the list's next layout pass.
     */
    fun reportTrackerEventWhenLoadSuccess() {
        viewBinding.rvRestaurantList.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListenerImpl
        )
    }

    /**
     * 必须要是每个子类自己实现各自的就行
     */
    protected open fun initFlowInformationListView() {
    }

    /**
     * When the countdown ends, the deals are queried again; links go through the router.
     */
    private inner class IDailySpecialDealsListener : DailySpecialDealsListener {
        override fun onCountDownFinished() {
            getSupportPresenter().queryDailySpecialDeals()
        }

        override fun onSkipToLink(link: String) {
            LinkSkipActivityManager.skipActivity(requireContext(), link)
        }
    }

    /**
     * Pull-to-refresh repeats initData without the loading dialog, and also refreshes the offers
     * when a floating activity is showing. Header moves are forwarded to the parent with the
     * second-floor header's own two-level state in place of enableTwoFloor. Returning to rest
     * notifies the parent, and leaving the second floor queries its data again.
     */
    private inner class RefreshLayoutListenerImpl : RefreshLayoutListener {
        override fun onRefreshCallback() {
            requestPageData(false)
            blockRequestFallingPopView()
            RedPacketManager.getInstance().requestHomeRedPacket(activity, closeRedPackagePageBlock)
            homeBottomFloatView?.let {
                if (it.isShowingFloatingActivity()) getSupportPresenter().getHomePreferential()
            }
        }

        override fun onHeaderMoving(
            isFestivalBanner: Boolean,
            enableTwoFloor: Boolean,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int,
        ) {
            super.onHeaderMoving(
                isFestivalBanner,
                enableTwoFloor,
                isDragging,
                percent,
                offset,
                headerHeight,
                maxDragHeight
            )
            mRefreshTwoLevelMovingListener?.onMoving(
                isFestivalBanner,
                viewBinding.secondFloorHeader.isEnableTwoLevel(),
                isDragging,
                percent,
                offset,
                headerHeight,
                maxDragHeight
            )
        }

        override fun onLoadMoreCallback() {
        }

        override fun onRefreshStateChange(state: RefreshState) {
            if (state == RefreshState.None) {
                mRefreshTwoLevelMovingListener?.onRefreshStateNone()
            }
            if (state == RefreshState.TwoLevelFinish) {
                getSupportPresenter().queryHomeSecondFloorData()
            }
        }
    }

    /**
     * Login and logout are handled the same way: a full reload with the loading dialog, the offers
     * and second floor queried again, and the header expanded.
     */
    private val loginObserver: LoginObserver = object : LoginObserver {
        override fun onLoginIn(paramMap: Map<String, String>?) {
            requestPageData()
            getSupportPresenter().getHomePreferential()
            getSupportPresenter().queryHomeSecondFloorData()
            updateExpandedStatus(true)
        }

        override fun onLoginOut() {
            requestPageData()
            getSupportPresenter().getHomePreferential()
            getSupportPresenter().queryHomeSecondFloorData()
            updateExpandedStatus(true)
        }
    }
}
