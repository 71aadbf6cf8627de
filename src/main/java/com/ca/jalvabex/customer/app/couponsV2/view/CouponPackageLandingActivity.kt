/*
 * Shows a coupon package landing screen. On start it asks the presenter for the package detail
 * using the id from the launching intent. The answers come back through the view callbacks, which
 * switch among the content, error and empty layouts. showContentView stores the detail in
 * couponPackageData, which the buy button and the post-login observer both read later, so buying
 * does nothing until a detail has been shown. A purchase checks login, asks the presenter to buy,
 * and then hands the returned payment order to the payment SDK's post-pay page. A confirmed
 * payment closes this screen and opens the user's coupons list.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.couponsV2.presenter.CouponPackageLandingPresenter
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingEmptyView
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingErrorView
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingTitleView
import com.ca.jalvabex.customer.app.member_v2.widget.MemberPayView
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.payment.checkOrderPaySuccessResult
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.customer.app.restaurants.view.track.CouponPackageBannerTrack
import com.ca.jalvabex.customer.databinding.ActivityBuyCouponPackageLayoutBinding
import com.ca.jalvabex.model.coupon.CouponPackageDetailBean
import com.ca.jalvabex.model.coupon.PurchaseCouponPackageBean
import com.ca.jalvabex.model.coupon.isVipPackage
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

class CouponPackageLandingActivity : KTXSupportBaseActivity<ActivityBuyCouponPackageLayoutBinding, CouponPackageLandingPresenter>(), CouponPackageLandingIView {

    /**
     * Read from the intent extra that startAct writes under the key string
     * "intentCouponPackageId". It is null when the extra is absent and is passed to the presenter
     * unchanged, both on first load and on reload.
     */
    private val intentCouponPackageId: String? by IntentStringProperty()

    /**
     * Last detail handed to showContentView. While it is null, the buy button and the
     * login-success callback do nothing.
     */
    private var couponPackageData: CouponPackageDetailBean? = null

    /**
     * Each listener is created once per activity and reused for the whole screen's lifetime.
     */
    private val mErrorViewClickListener = OnErrorViewClickListener()
    private val mTitleViewClickListener = OnTitleViewClickListener()
    private val mEmptyViewClickListener = OnEmptyViewClickListener()
    private val mBuyButtonClickListener = OnBuyButtonClickListener()


    override fun createViewBinding(): ActivityBuyCouponPackageLayoutBinding {
        return ActivityBuyCouponPackageLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<CouponPackageLandingPresenter> = IPresenter.Factory {
        CouponPackageLandingPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) { with(viewBinding) {
        NotchTools.getFullScreenTools().setStatusBar(this@CouponPackageLandingActivity, null, false)

        NotchTools.getFullScreenTools().setStatusBar(this@CouponPackageLandingActivity,
                errorLayout, true)
        NotchTools.getFullScreenTools().setStatusBar(this@CouponPackageLandingActivity,
                emptyLayout, true)
        errorLayout.setOnErrorViewCLick(mErrorViewClickListener)
        emptyLayout.setOnEmptyViewCLick(mEmptyViewClickListener)
        contentLayout.apply {
            landingTitleView.setOnTitleViewCLick(mTitleViewClickListener)
            // Feeds the app bar's collapse progress into the title view's style as the content
            // scrolls.
            appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    val offsetPercent = ColorUtils.getAppbarLayoutOffsetPercent(appBarLayout, verticalOffset)
                    // Negative percentages are ignored, so the title keeps the last style it was
                    // given.
                    if (offsetPercent < 0) {
                        return
                    }
                    landingTitleView.changeTitleStyle(offsetPercent)
                }
            })
            payBottomView.setMemberBuyItemClickListener(mBuyButtonClickListener)
        }
    } }

    override fun initData(savedInstanceState: Bundle?) {
        // The first detail request happens here. The error view's reload repeats it with the same
        // intent id.
        getCouponPackageDetail(intentCouponPackageId)
    }

    private fun getCouponPackageDetail(couponPackageId: String?) {
        supportPresenter.getPackageDetailData(couponPackageId)
    }

    /**
     * Toggles the selected state on the container, scroll view and description so state-dependent
     * resources can switch. The coupon item artwork, two colours and multiplier icon come from a
     * VIP or a non-VIP resource set.
     */
    private fun changViewStyle(isVip: Boolean) = viewBinding.contentLayout.run {
        coordinatorLayout.isSelected = isVip
        scrollView.isSelected = isVip
        tvBuyDesc.isSelected = isVip
        if (isVip) {
            couponsView.changeItemResource(R.mipmap.bg_vip_coupons_package_item_left,
                R.mipmap.bg_vip_coupons_package_item_right, R.color.color_000000,
                R.color.color_000000, R.drawable.common_icon_multi_black)
        } else {
            couponsView.changeItemResource(R.mipmap.bg_coupons_package_item_left,
                R.mipmap.bg_coupons_package_item_right, R.color.color_FF4640,
                R.color.color_FFFFFF, R.mipmap.icon_multi_red)
        }

    }

    override fun showContentView(data: CouponPackageDetailBean) {
        // Makes content the only visible layout. showErrorView and showEmptyView each likewise
        // leave exactly one of the three layouts visible.
        viewBinding.contentLayout.root.isVisible = true
        viewBinding.errorLayout.isVisible = false
        viewBinding.emptyLayout.isVisible = false
        // Stored before the views are filled so that a later buy click or login success purchases
        // this package.
        this.couponPackageData = data
        data.apply {
            changViewStyle(isVipPackage())
            viewBinding.contentLayout.tvBuyDesc.text = payDesc
            // The description row is hidden when payDesc is null or empty.
            viewBinding.contentLayout.tvBuyDesc.isVisible = !payDesc.isNullOrEmpty()
            // The click handler is replaced on every call. A null or empty packageId makes the
            // click do nothing, which is why the later !! cannot throw.
            viewBinding.contentLayout.tvBuyDesc.onClick {
                if (packageId.isNullOrEmpty()) {
                    return@onClick
                }
                OrderPackageCouponsDetailActivity.startOrderPackageDetailActivity(this@CouponPackageLandingActivity, packageId!!)
            }
            viewBinding.contentLayout.landingTitleView.updateTitleData(title, isVipPackage())
            viewBinding.contentLayout.landingBgView.updateView(this)
            // Null entries are dropped from the list. A null list stays null.
            viewBinding.contentLayout.couponsView.updateView(this.couponPackageList?.filterNotNull())
            viewBinding.contentLayout.payBottomView.updateMemberPayView(payButtonInfo)
        }
    }

    override fun showErrorView() {
        viewBinding.contentLayout.root.isVisible = false
        viewBinding.errorLayout.isVisible = true
        viewBinding.emptyLayout.isVisible = false
    }

    override fun showEmptyView() {
        viewBinding.contentLayout.root.isVisible = false
        viewBinding.errorLayout.isVisible = false
        viewBinding.emptyLayout.isVisible = true
    }


    override fun purchaseCouponPackageSuccess(data: PurchaseCouponPackageBean?) {
        // A null purchase result is ignored without any message.
        data?.apply {

            // The payment order id and sn are wrapped with a null middle field. The post-pay page
            // only receives paymentOrderId, while the whole object is kept for the later success
            // check.
            val payData = OrderTxnBean(payOrderId, null, sn)
            try {
                FTPaymentSDK.with(this@CouponPackageLandingActivity)
                        .createPostPayService()
                        .showPostPaymentPage()
                        .withData(PaymentPostPayRequestData(payData.paymentOrderId))
                        .setResultBlock(
                            successBlock = { result, closePage -> onPurchaseSuccessPayment(payData, this@CouponPackageLandingActivity, result, closePage) },
                            failBlock = { _, _, closePage -> closePage() },
                            cancelBlock = { _, _, closePage -> closePage() }
                        )
                        .doAction()
            } catch (e: Exception) {
                // Exceptions thrown while building or launching the post-pay service go to
                // PaymentResultManager with the exception's localized message.
                PaymentResultManager(this@CouponPackageLandingActivity).doPayRequestError(e.localizedMessage)
            }
        }
    }

    /**
     * Closes the payment page first and then checks the order's pay result. Only a confirmed
     * success finishes this activity and opens the coupons list. With failCallback set to null,
     * this code takes no action of its own when the check fails.
     */
    private fun onPurchaseSuccessPayment(txn: OrderTxnBean, activity: CouponPackageLandingActivity, data: Map<*, *>?, closePage: (() -> Unit)) {
        closePage()
        txn.checkOrderPaySuccessResult(activity, successBlock = { _, _ ->
            activity.finish()
            MineCouponsActivity.startDisplayCouponsActivity(activity)
        }, failCallback = null)
    }

    private inner class OnErrorViewClickListener : CouponPackageLandingErrorView.OnErrorViewClickListener {
        override fun reload() {
            // Reload retries with the original intent id rather than any id from the shown data.
            getCouponPackageDetail(intentCouponPackageId)
        }

        override fun back() {
            this@CouponPackageLandingActivity.finish()
        }
    }

    private inner class OnTitleViewClickListener : CouponPackageLandingTitleView.OnTitleViewClickLListener {
        override fun back() {
            this@CouponPackageLandingActivity.finish()
        }
    }

    private inner class OnBuyButtonClickListener : MemberPayView.MemberBuyItemClickListener {
        override fun buyItemClick() {
            // Nothing happens until a detail has been shown.
            couponPackageData?.apply {
                // The click is tracked before the login check, so it is recorded even if the user
                // then cancels login.
                CouponPackageBannerTrack.buyButtonClickFromCouponPackagePurchasePage(packageType, packageId)
                if (UserInfoHolder.getmInstance().isLogin) {
                    doPurchaseCouponPackage(this)
                } else {
                    doLogin()
                }
            }
        }

    }

    /**
     * After a successful login the purchase runs with whatever detail is stored at that moment. A
     * cancelled login does nothing.
     */
    private fun doLogin() {
        FTLoginUnifyManager.getInstance().startLogin(this@CouponPackageLandingActivity, object : FTLoginResultObserver {
            override fun loginSuccess() {
                couponPackageData?.apply {
                    doPurchaseCouponPackage(this)
                }
            }

            override fun loginCancel() {
            }

        })
    }

    private fun doPurchaseCouponPackage(couponPackageData: CouponPackageDetailBean) {
        // Only packageId is sent, and it may be null.
        supportPresenter.purchaseCouponPackage(couponPackageData.packageId)
    }

    private inner class OnEmptyViewClickListener : CouponPackageLandingEmptyView.OnEmptyViewClickListener {
        override fun back() {
            this@CouponPackageLandingActivity.finish()
        }
    }

    companion object {
        fun startAct(context: Context?, couponPackageId: String?) {
            // A null context makes this a no-op. The extra key is the same string as the property
            // name intentCouponPackageId.
            context?.run {
                startActivity(
                    createIntent<CouponPackageLandingActivity>("intentCouponPackageId" to couponPackageId)
                )
            }
        }
    }
}
