/*
 * Shows the user's coupons as filter tabs, each backed by its own list fragment in one container,
 * with a marketing banner, a redeem-code entry and a system notification bar above them. initView
 * wires the views and click handlers. initData asks the presenter for the banner, the list options
 * and the expiring total. The presenter answers through updateMarketingAdsBanner,
 * updateMyCouponListOptions and showCouponsRemindNotification. The list options are kept in
 * couponListOption so that a successful return from the redeem page can rebuild the default tab
 * with the same sort options.
 */
package com.ca.jalvabex.coupon.list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.MineCouponsActivityBinding
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.MarketingBannerVisibilityHelper
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogFragment
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogPageModel
import ca.jalvabex.common.ui.widgets.notification.NotificationShowViewTrackUtil
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTrackEventListener

import com.ca.jalvabex.coupon.code.tracker.RedeemCouponTrack
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeActivity
import com.ca.jalvabex.coupon.list.presenter.MineCouponsContact
import com.ca.jalvabex.coupon.list.presenter.MineCouponsPresenter
import com.ca.jalvabex.coupon.list.traceker.CouponListEventTracker
import com.ca.jalvabex.coupon.list.view.widget.CouponListMagicIndicatorData
import com.ca.jalvabex.coupon.list.view.widget.CouponListTitleListener
import com.ca.jalvabex.coupon.list.view.widget.CouponsFilterTag
import com.ca.jalvabex.coupon.list.view.widget.OnCouponsFilterIndicatorClickListener
import com.ca.jalvabex.coupon.view.widgets.CouponExchangeGuideView
import com.ca.jalvabex.coupon.view.widgets.CouponExchangeGuideViewModel
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.coupon.FilterTagOption
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.ca.jalvabex.spi.ServiceRegistry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineCouponsActivity: KTXSupportBaseActivity<MineCouponsActivityBinding, MineCouponsPresenter>(), MineCouponsContact.View {

    companion object {
        private const val KEY_PARAMS_COUPON_TRACK = "key_params_coupon_track"
        private const val KEY_PARAMS_COUPON_SOURCE = "key_params_coupon_source"
        private const val KEY_PARAMS_FILTER_TAG = "key_params_filter_tag"
        const val COUPON_SOURCE_EXCHANGE = "exchange"
        private const val KEY_PARAMS_SORT_TYPE = "key_params_sort_type"

        /**
         * A null context starts nothing. Each optional argument is stored as an intent extra under
         * its key, and the delegated properties below read it back.
         */
        fun startDisplayCouponsActivity(context: Context?, pageSource: String? = null, trackParams: String? = null, filterTag: String? = null, sortType: String? = null) {
            context?.let {
                val intent = Intent(it, MineCouponsActivity::class.java).createIntent(
                        KEY_PARAMS_COUPON_SOURCE to pageSource,
                        KEY_PARAMS_COUPON_TRACK to trackParams,
                        KEY_PARAMS_FILTER_TAG to filterTag,
                        KEY_PARAMS_SORT_TYPE to sortType
                )
                it.startActivity(intent)
            }
        }
    }

    /**
     * Set only when the presenter delivers non-null options. The redeem result reads it to pass
     * sort options; while it is still null, a rebuilt tab gets null sorts.
     */
    private var couponListOption: CouponListOption? = null
    private val trackParams: String? by IntentStringProperty(KEY_PARAMS_COUPON_TRACK)
    private val pageSource: String? by IntentStringProperty(KEY_PARAMS_COUPON_SOURCE)
    private val filterTag: String? by IntentStringProperty(KEY_PARAMS_FILTER_TAG)
    private val sortType: String? by IntentStringProperty(KEY_PARAMS_SORT_TYPE)

    /**
     * One guide view is created on first use and reused. It counts as showing while it has a
     * parent, and the back callback relies on that.
     */
    private val couponExchangeGuideView: CouponExchangeGuideView by lazy { CouponExchangeGuideView(this) }

    override fun createViewBinding(): MineCouponsActivityBinding = MineCouponsActivityBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<MineCouponsPresenter> {
        return IPresenter.Factory {
            MineCouponsPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        initCutToolbar()
        initSystemNotificationView()
        initExchangeView()
        // At this point no options have arrived yet, so this first pass measures the indicator in
        // its initial state. updateMyCouponListOptions calls it again after the indicator's
        // visibility is settled.
        getMinimumHeight()
        MarketingBannerVisibilityHelper.attachToAppBarLayout(
            mViewBinding.appBarLayout,
            mViewBinding.couponListBanner
        )

        // track action
        if(trackParams.isNotNullOrEmptyOrBlank()) {
            // The metric is reported only when the track extra is non-blank.
            supportPresenter.reportGrafanaMetric(trackParams.orEmpty())
        }
        // Only the exchange source gets the guide overlay and the custom back handling; every
        // other source keeps the default back behaviour.
        if (pageSource == COUPON_SOURCE_EXCHANGE) {
            initCouponExchangeGuideView()
            // Back closes the exchange guide first, if it is showing
            this.onBackPressedDispatcher.addCallback(this) {
                // With the guide attached, the first back press only detaches it and the activity
                // stays open. The next press finishes the activity.
                if (couponExchangeGuideView.parent != null) {
                    (couponExchangeGuideView.parent as ViewGroup).removeView(couponExchangeGuideView)
                } else{
                    finish()
                }

            }
        }
    }

    /**
     * Waits for a layout pass so that layoutExchange has a real screen position. The listener
     * removes itself, so the guide is placed at most once. The guide is shown only if
     * getLocalVisibleRect reports that some part of the entry is visible; the y coordinate comes
     * from index 1 of getLocationOnScreen.
     */
    private fun initCouponExchangeGuideView() {
        val layoutExchange = viewBinding.layoutExchange
        layoutExchange.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutExchange.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (layoutExchange.getLocalVisibleRect(Rect()) ){
                    val location = IntArray(2)
                    layoutExchange.getLocationOnScreen(location)
                    val positionY = location[1]
                    displayCouponExchangeGuideView(positionY)
                }
            }
        })
    }

    /**
     * Android throws if a view that already has a parent is added again, so any earlier attachment
     * is removed first. The guide is then added full size to the decor view, so it overlays the
     * whole window. If the decor view is not a ViewGroup, nothing is shown.
     */
    private fun displayCouponExchangeGuideView(positionY: Int) {
        val parent = couponExchangeGuideView.parent as? ViewGroup
        parent?.removeView(couponExchangeGuideView)

        couponExchangeGuideView.updateViewWithData(CouponExchangeGuideViewModel(positionY))
        window?.decorView?.let {
            val viewGroup = (it as? ViewGroup) ?: return
            viewGroup.addView(couponExchangeGuideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    private fun initCutToolbar() {
        viewBinding.cusTitle.setCouponListTitleListener( object : CouponListTitleListener{
            override fun onClickBack() {
                finish()
            }

            override fun onClickRule() {
               skipToRulePage()
            }

            override fun onClickEnterCode() {
                startExchangeCouponsPage()
            }

        })
    }

    /**
     * The tab whose filterTag equals the intent's filterTag is preselected; otherwise the first
     * tab is, and an empty list selects nothing. The indicator is hidden unless there are at least
     * two tabs. A click is always tracked, even with null data, but it switches fragments only for
     * a non-blank tag. The sorts captured here are passed to every fragment created from a click.
     */
    private fun initIndicator(
        indicatorList: List<CouponListMagicIndicatorData>,
        sorts: List<FilterTagOption>?
    ) {
        val selectIndicator = indicatorList.find { it.filterTag == filterTag }
        selectIndicator?.let {
            it.isSelected = true
        }?: kotlin.run {
            indicatorList.firstOrNull()?.let {
                it.isSelected = true
            }
        }
        viewBinding.couponsFilterIndicator.initCouponsSortTypeList(indicatorList)
        viewBinding.couponsFilterIndicator.isVisible = indicatorList.size > 1
        viewBinding.couponsFilterIndicator.setOnCouponsFilterClickListener(
            object : OnCouponsFilterIndicatorClickListener {
                override fun onCouponFilterClick(filterData: CouponListMagicIndicatorData?) {
                    CouponListEventTracker.instance.couponNavigationBarClick(filterData?.filterTag)
                    filterData?.let { fd ->
                        if (fd.filterTag.isNotNullOrEmptyOrBlank()) {
                            attachFragment(fd.filterTag!!,sorts)
                        }
                    }
                }
            }
        )
    }

    private fun initSystemNotificationView() {
        viewBinding.systemNotificationView.setTrackEventListener(object :
            SystemNotificationTrackEventListener {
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

    private fun initExchangeView() {
        viewBinding.layoutExchange.onNoDoubleClickListener {
            startExchangeCouponsPage()
        }
    }

    /**
     * Each call adds a one-shot listener that runs on the next layout. If the indicator is
     * visible, toolbarLayout's minimum height becomes the indicator's height, so it cannot shrink
     * below the tabs. For example, a visible 48px indicator gives 48; a hidden one gives 0.
     */
    private fun getMinimumHeight() {
        viewBinding.couponsFilterIndicator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewBinding.couponsFilterIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewBinding.toolbarLayout.minimumHeight = if (viewBinding.couponsFilterIndicator.visibility == View.VISIBLE) viewBinding.couponsFilterIndicator.height else 0
            }
        })
    }

    /**
     * Moves only the indicator's selection; the fragment is switched separately by attachFragment.
     */
    private fun setCurrentTag(position: Int) {
        viewBinding.couponsFilterIndicator.setCurrentFilter(position)
    }

    /**
     * All three queries report back through the MineCouponsContact.View callbacks in this class,
     * not as return values.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryMartingAdsBanner()
        supportPresenter.queryMyCouponListOptions()
        supportPresenter.queryCouponsExpiringTotalAmount()
    }

    private fun skipToRulePage() {
        CouponListEventTracker.instance.sendCouponPageAllCouponRulesClick()
        JustRouter.getInstance().path("app/skip/hybrid_web").withString("url", "https://order.example/others/coupon-rules.html").navigation(this)
    }

    /**
     * The launcher is registered as a property initializer, because the Activity Result API
     * requires registration before the activity is started. Results other than RESULT_OK are
     * ignored. On success, the indicator returns to position 0, every added fragment is removed,
     * and a fresh DEFAULT tab is added with the stored sort options but without the intent's
     * sortType.
     */
    private val redeemCouponListActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        setCurrentTag(0)
        refreshAllFragments()
        attachFragment(CouponsFilterTag.DEFAULT.value, couponListOption?.sortTypeOptions)
    }

    /**
     * Launching through the registered launcher is what makes a successful redeem trigger the
     * refresh above.
     */
    private fun startExchangeCouponsPage() {
        RedeemCouponCodeActivity.startActivity(
           this,
            2,
            redeemCouponListActivityResult
        )
        RedeemCouponTrack.sendRedeemCouponEntranceClickTrack("2")
    }

    /**
     * A null or empty list becomes null through ifEmpty, so the banner is hidden. Otherwise the
     * banner is shown, and its skip block hands the link to the first FeatureMainProvider found by
     * the service registry. If no provider is registered, the click does nothing; a null link is
     * passed on as an empty string.
     */
    override fun updateMarketingAdsBanner(adwareBannerList: List<MarketingAdsBannerModel>?) {
        adwareBannerList?.ifEmpty { null }?.let {
            viewBinding.couponListBanner.isVisible = true
            viewBinding.couponListBanner.updateViewWithData(MarketingAdsBannerViewModel(it,MarketingAdsViewType.COUPON_LIST_BANNER))
            viewBinding.couponListBanner.setSkipLinkBlock {
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .toList().firstOrNull()
                    ?.startLinkSkip(
                        viewBinding.couponListBanner.context,
                        it.orEmpty()
                    )
            }
        }  ?: kotlin.run {
            viewBinding.couponListBanner.isVisible = false
        }
    }

    /**
     * A null option hides the indicator and remeasures the toolbar. A non-null option is stored
     * and converted off the main thread. Once converted, the indicator is built, the tab from
     * defaultTagId is attached with the intent's sortType, and then the toolbar's minimum height
     * is measured with the indicator's final visibility.
     */
    override fun updateMyCouponListOptions(couponListOption: CouponListOption?) {
        couponListOption?.let {
            this.couponListOption = it
            convertCouponOptions(it) { indicatorData ->
                initIndicator(indicatorData, it.sortTypeOptions)
                attachFragment(defaultTagId, it.sortTypeOptions, sortType)
                getMinimumHeight()
            }
        } ?: kotlin.run {
            viewBinding.couponsFilterIndicator.isVisible = false
            getMinimumHeight()
        }
    }

    private val defaultTagId: String
        get() {
            return try {
                // CouponsFilterTag.valueOf matches the enum constant name, which equals its value;
                // an empty, null or unknown tag lands in the catch and falls back to DEFAULT.
                val type = CouponsFilterTag.valueOf(filterTag ?: "")
                type.value
            } catch (e: IllegalArgumentException) {
                CouponsFilterTag.DEFAULT.value
            }
        }

    /**
     * If the visible fragment already has this tag, the method returns and the transaction it
     * began is never committed. Otherwise the current fragment is hidden, and a fragment already
     * added under the tag is shown again, so it keeps the sorts it was created with. Only a
     * missing tag creates a new fragment with these sorts and this sortType.
     * commitAllowingStateLoss still commits after the state is saved, but that change can be lost
     * if the activity is restored.
     */
    private fun attachFragment(tagId: String, sorts: List<FilterTagOption>?, sortType: String? = null) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        getCurrentFragment()?.let {
            if (it.tag == tagId) return
            fragmentTransaction.hide(it)
        }
        val toFragment = fragmentManager.findFragmentByTag(tagId)
       if (toFragment != null) {
           fragmentTransaction.show(toFragment)
       } else  {
           fragmentTransaction.add(R.id.coupon_list_container, createFragment(tagId, sorts, sortType), tagId)
       }
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun getCurrentFragment(): Fragment? {
        // The first fragment in the list container that is both added and visible counts as
        // current; the dialog fragment from showCouponsRemindNotification is not in that container.
        return supportFragmentManager.fragments.find { it.id == R.id.coupon_list_container && it.isVisible && it.isAdded}
    }

    private fun refreshAllFragments() {
        // A separate transaction is committed per fragment, each at once, so the later attachFragment
        // call finds no current fragment and adds a new one.
        val fragments = supportFragmentManager.fragments.filter { it.isAdded }
        for (fragment in fragments) {
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * The tag is both the fragment's filter and its FragmentManager tag, and attachFragment uses
     * it to find the fragment again.
     */
    private fun createFragment(tag: String, sorts: List<FilterTagOption>?, sortType: String? = null): Fragment {
        return MyCouponsListV2Fragment.newInstance(
            supportFragmentManager,
            null,
            tag,
            sorts,
            sortType
            )
    }

    /**
     * The conversion runs on Dispatchers.IO, and onConverted is always invoked on the main thread.
     * Because the work is launched in lifecycleScope, it is cancelled when the activity is
     * destroyed, and the callback then never runs. Null filterTagOptions yield a single "all" tab
     * with the DEFAULT value. An empty list maps to an empty list, so no tab is selected and the
     * indicator stays hidden. Two options, for example, give two tabs and a visible indicator.
     */
    private fun convertCouponOptions(
        option: CouponListOption,
        onConverted: (List<CouponListMagicIndicatorData>) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val data = option.let {
                val indicatorData = it.filterTagOptions?.let { tag ->
                    tag.map { opt -> CouponListMagicIndicatorData(opt.label, opt.value) }
                } ?: mutableListOf<CouponListMagicIndicatorData>().apply {
                    add(CouponListMagicIndicatorData(getString(R.string.coupon_filter_all), CouponsFilterTag.DEFAULT.value))
                }
                indicatorData
            }
            withContext(Dispatchers.Main) {
                onConverted(data)
            }
        }
    }

    /**
     * The amount string is passed unchanged into the page model, and the dialog is shown through
     * supportFragmentManager.
     */
    override fun showCouponsRemindNotification(amount: String) {
        ActivityRemindNotificationDialogFragment.showDialog(supportFragmentManager,
            ActivityRemindNotificationDialogPageModel.toCouponsRemindPageModel(this,amount)
            )
    }

}
