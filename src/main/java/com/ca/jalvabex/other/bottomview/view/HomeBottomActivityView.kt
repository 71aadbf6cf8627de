/*
 * Hosts at most one home-page bottom promotion chosen from a HomeBottomActivityModel, and forwards
 * scroll start and stop to a sliding delegate. initData clears the container, picks one child view
 * using the model's type checks, and wires each child to a shared event listener. The container
 * stays GONE until a child calls onViewGetReadyVisible. Closing, whether from a child, a dialog
 * timeout or logout, hides and empties the container and reports false through the visibility
 * callback. Coupon claims, coupon-expiry tracking and VIP-renew close go through use cases that
 * share one lazily created repository.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.other.databinding.HomeBottomActivityContainerLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.domain.home.CouponExpireCloseUseCase
import com.ca.jalvabex.domain.home.ReceivePreferentialCouponsUseCase
import com.ca.jalvabex.domain.home.VipRenewCloseUseCase
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import com.ca.jalvabex.other.bottomview.view.delegate.BottomSlideStrategy
import com.ca.jalvabex.other.bottomview.view.delegate.HomeBottomScrollerViewAnimationDelegate
import com.ca.jalvabex.other.bottomview.view.delegate.ScrollAnimation

class HomeBottomActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportRelativeLayout<HomeBottomActivityContainerLayoutBinding, HomeBottomActivityModel>(
    context,
    attrs,
    defStyleAttr
), ScrollAnimation {

    /**
     * Adapts the coupon dialog's callbacks: a claim click requests the coupon, and a timeout
     * closes the whole bottom view, not just the dialog.
     */
    private inner class OnDialogClickListener : HomeReceiveCouponsDialog.OnDialogClickListener {
        override fun onReceiveCouponClick(activityId: String) {
            this@HomeBottomActivityView.receivePreferentialCoupons(activityId)
        }

        override fun onTimeOut(activityId: String) {
            this@HomeBottomActivityView.closeBottomView()
        }
    }

    /**
     * Created on the first scroll call; the delegate receives this view and a BottomSlideStrategy,
     * and every ScrollAnimation method below is answered by it.
     */
    private val scrollAnimationDelete by lazy {
        HomeBottomScrollerViewAnimationDelegate(this, BottomSlideStrategy())
    }

    /**
     * Receives true when a child reports it is ready, and false on close or on null data; when
     * null, nobody is told.
     */
    private var bottomViewVisibleCallBack: ((visible: Boolean) -> Unit)? = null

    /**
     * Kept so a coupon-claim response can refresh the perception dialog; only the
     * discount-perception branch of initData sets it.
     */
    private var homeDiscountPerceptionView: HomeDiscountPerceptionView? = null

    private val receivePreferentialCouponsUseCase by lazy {
        ReceivePreferentialCouponsUseCase(lifecycleOwner, repository)
    }

    private val couponExpireCloseUseCase by lazy {
        CouponExpireCloseUseCase(lifecycleOwner, repository)
    }

    private val vipRenewCloseUseCase by lazy {
        VipRenewCloseUseCase(lifecycleOwner, repository)
    }

    /**
     * Shared by the three use cases; because they are lazy, declaring it after them does no harm.
     */
    private val repository by lazy { HomePageApiRepository() }

    override fun createViewBinding(): HomeBottomActivityContainerLayoutBinding {
        return HomeBottomActivityContainerLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
    }

    private val homeBottomActivityViewEventListener by lazy {
        HomeBottomActivityViewEventListener()
    }

    /**
     * Rebuilds the container from scratch on each call, so a repeated call replaces the previous
     * child instead of stacking a second one.
     */
    override fun initData(data: HomeBottomActivityModel?) {
        // Hidden first; the view becomes visible again only through onViewGetReadyVisible once the
        // new child is ready.
        visibility = View.GONE
        removeAllViews()
        // Null data leaves the container hidden and empty and tells the callback false.
        if (data == null) {
            this.bottomViewVisibleCallBack?.invoke(false)
            return
        }
        when {
            data.isDailyActivityType() -> {
                addView(
                    HomeBottomDailyActivityView(context).apply {
                        setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                        updateViewWithData(data.customPopupWindow)
                    }
                )
            }
            data.isVipActivityType() -> {
                addView(
                    HomeBottomVipActivityView(context).apply {
                        setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                        updateViewWithData(data.vipPopupWindow)
                    }
                )
            }
            data.isDiscountPerception() -> {
                addView(
                    HomeDiscountPerceptionView(context).apply {
                        setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                        setOnDialogClickListener(OnDialogClickListener())
                        bindData(data.activityType, data.discountReminder)
                        homeDiscountPerceptionView = this
                    }
                )
            }
            data.isCouponExpireComponentType() -> {
                // Both component branches add their view at full width and wrap-content height.
                // The other branches use addView's default layout parameters.
                addView(getHomeCouponExpireComponentView(data), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            data.isVipRenewComponentType() -> {
                addView(getHomeVipRenewComponentView(data),LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private val mLoginObserver = object : LoginObserver {
        override fun onLoginIn(paramMap: MutableMap<String, String>) {
        }

        override fun onLoginOut() {
            this@HomeBottomActivityView.closeBottomView()
        }

    }

    /**
     * Registered on attach and removed on detach, so a logout closes the view only while it is
     * attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoginSubscription.getInstance().registerLoginObserver(mLoginObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoginSubscription.getInstance().unregisterLoginObserver(mLoginObserver)
    }

    inner class HomeBottomActivityViewEventListener : HomeBottomActivityViewListener {
        override fun onCloseViewClick(activityId: String?) {
            this@HomeBottomActivityView.closeBottomView()
        }

        override fun onViewGetReadyVisible() {
            // Called by a child, not by initData, so a child that never reports ready stays
            // hidden.
            this@HomeBottomActivityView.visibility = View.VISIBLE
            this@HomeBottomActivityView.bottomViewVisibleCallBack?.invoke(true)
        }

        override fun onVipRenewClose() {
            // Sent with no request and no success handler. supportLogin and apiErrorAutoToast are
            // set to false, and both toast callbacks return false.
            vipRenewCloseUseCase.ktxExecute2 {
                supportLogin = false
                apiErrorAutoToast = false
                supportLogin = false
                bizCommonToast = { false }
                errorToast = { false }
            }
        }
    }

    fun isShowingBottomActivityView(): Boolean {
        return visibility == View.VISIBLE && childCount != 0
    }

    /**
     * Reached from child close clicks, the dialog timeout and logout; the callback hears false
     * even if the view was already hidden.
     */
    fun closeBottomView() {
        this.visibility = View.GONE
        removeAllViews()
        this.bottomViewVisibleCallBack?.invoke(false)
    }


    fun setBottomViewVisibleCallBack(bottomViewVisibleCallBack: ((visible: Boolean) -> Unit)? = null) {
        this.bottomViewVisibleCallBack = bottomViewVisibleCallBack
    }

    /**
     * 领取活动给予的优惠券
     */
    private fun receivePreferentialCoupons(activityId: String) {
        // The activity id becomes the request. On success, the response data is passed to the
        // stored perception view, if one was set.
        this.receivePreferentialCouponsUseCase.ktxExecute2 {
            request = activityId
            onSuccess { response ->
                if (this@HomeBottomActivityView.homeDiscountPerceptionView == null) {
                    return@onSuccess
                }
                this@HomeBottomActivityView.homeDiscountPerceptionView?.updatePerceptionDialog(response?.data)
            }
        }
    }

    private fun getHomeCouponExpireComponentView(data: HomeBottomActivityModel): View {
        // Each tracked action type is sent as the request of the coupon-expire close use case,
        // with the same login and toast settings as onVipRenewClose.
        val eventListener = object : HomeCouponExpireViewListener {
            override fun onReportTrackEvent(actionType: String) {
                couponExpireCloseUseCase.ktxExecute2 {
                    request = actionType
                    supportLogin = false
                    apiErrorAutoToast = false
                    supportLogin = false
                    bizCommonToast = { false }
                    errorToast = { false }
                }
            }
        }
        // A cached Chinese language picks the Chinese layout, and any other language gets the
        // English one; both receive the same listeners and data.
        return if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
            HomeChCouponExpireComponentView(context).apply {
                setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                setHomeCouponExpireComponentViewListener(eventListener)
                updateViewWithData(data.couponExpireComponent)
            }
        } else {
            HomeEnCouponExpireComponentView(context).apply {
                setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                setHomeCouponExpireComponentViewListener(eventListener)
                updateViewWithData(data.couponExpireComponent)
            }
        }
    }

    /**
     * Uses the same language split as the coupon-expire view, but without a tracking listener.
     */
    private fun getHomeVipRenewComponentView(data: HomeBottomActivityModel): View {
        return if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
            HomeBottomChVipRenewView(context).apply {
                setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                updateViewWithData(data.vipRenewComponent)
            }
        } else {
            HomeBottomEnVipRenewView(context).apply {
                setHomeBottomActivityViewListener(homeBottomActivityViewEventListener)
                updateViewWithData(data.vipRenewComponent)
            }
        }
    }


    /**
     * Scroll events and isVisible are answered by the delegate, not by this view's own visibility.
     */
    override fun onScrollStart() {
        scrollAnimationDelete.onScrollStart()
    }

    override fun onScrollStop() {
        scrollAnimationDelete.onScrollStop()
    }

    override fun isVisible(): Boolean {
        return scrollAnimationDelete.isVisible()
    }
}
