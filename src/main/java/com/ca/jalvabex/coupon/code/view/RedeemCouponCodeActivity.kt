/*
 * Lets the user enter a coupon code and redeem it, then passes the outcome back to whoever
 * launched this screen. A non-empty code goes to RedeemCouponCodePresenter together with the
 * page-from value. The presenter answers through RedeemCouponCodeIView. When coupons come back,
 * RedeemCouponResultActivity opens through a launcher registered here. When that screen returns
 * RESULT_OK, this activity copies its result intent, if any, and finishes. The caller's launcher
 * therefore receives the chosen coupon without any hops in between. Callers must start the screen
 * through startActivity with their own ActivityResultLauncher so that they get this result.
 */
package com.ca.jalvabex.coupon.code.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.IntentIntProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.RedeemCouponCodeActivityLayoutBinding
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.coupon.code.presenter.RedeemCouponCodePresenter
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import org.jetbrains.anko.backgroundDrawable

class RedeemCouponCodeActivity :
    KTXSupportBaseActivity<RedeemCouponCodeActivityLayoutBinding, RedeemCouponCodePresenter>(),
    RedeemCouponCodeIView {

    companion object {

        /**
         * RedeemCouponResultActivity reads the page-from value under this same key.
         */
        const val KEY_PAGE_FROM = "page_from"
        /**
         * Nothing is launched when context is null; pageFrom defaults to 2 when the caller omits
         * it.
         */
        fun startActivity(
            context: Context?,
            pageFrom: Int = 2,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            context?.let {
                launcher.launch(it.createIntent<RedeemCouponCodeActivity>(KEY_PAGE_FROM to pageFrom))
            }
        }
    }

    /**
     * This is null when the launching intent lacks the extra; pageFromOrDefault supplies the
     * fallback.
     */
    private val pageFrom: Int? by IntentIntProperty(KEY_PAGE_FROM)

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. A non-OK result leaves this screen open. The result
     * screen sets RESULT_OK on both its toolbar back and its system back, so leaving it closes
     * this screen too.
     */
    private val redeemCouponListActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The result intent is passed on unchanged, so a coupon under KEY_SELECTED_COUPON
            // reaches the original caller; with no intent, only RESULT_OK is set.
            result.data?.let { data ->
                setResult(Activity.RESULT_OK, data)
            } ?: setResult(Activity.RESULT_OK)
            finish()
        }

    override fun createViewBinding(): RedeemCouponCodeActivityLayoutBinding {
        return RedeemCouponCodeActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<RedeemCouponCodePresenter> {
        return IPresenter.Factory { RedeemCouponCodePresenter() }
    }

    /**
     * The submit button and the input's search action both go through doRedeemCouponCode, so
     * validation lives in one place.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.run {
            cusTitle.setTitleClickListener(CusToolBarClickListener())
            tvGetCodeUserInfo.onNoDoubleClickListener {
                doRedeemCouponCode()
            }
            inputView.setSearchClickBlock {
                doRedeemCouponCode()
            }
            // Gives the submit button a colored background with 22dp corners.
            tvGetCodeUserInfo.backgroundDrawable = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        this@RedeemCouponCodeActivity,
                        R.color.common_color_1CB9B6,
                    ),
                )
                setCornerRadius(dp2px(22f))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun doRedeemCouponCode() {
        // Empty input shows a toast and never reaches the presenter.
        if (mViewBinding.inputView.isNullOrEmpty()) {
            showToast(getString(R.string.coupon_common_input_empty_tips))
            return
        }
        supportPresenter.redeemCouponsByCode(mViewBinding.inputView.getEditContent(), pageFromOrDefault())
    }

    /**
     * If couponList is null or empty, nothing is shown on screen; the case is only reported
     * through SentryMetrics and the user stays here.
     */
    override fun redeemCouponCodeSuccess(data: RedeemCouponCodeData) {
        if (!data.couponList.isNullOrEmpty()) {
            RedeemCouponResultActivity.startActivity(
                this,
                data,
                pageFromOrDefault(),
                redeemCouponListActivityResult,
            )
        } else {
            reportErrorDataSentry()
        }
    }

    /**
     * The presenter's message is shown as given.
     */
    override fun showErrorToast(msg: String) {
        showToast(msg)
    }

    /**
     * The left button finishes without calling setResult, so the caller's launcher gets
     * RESULT_CANCELED.
     */
    inner class CusToolBarClickListener : CusToolBar.ClickListener {
        override fun onLeftClickCallback() {
            finish()
        }

        override fun onRightClickCallback() {
        }
    }

    private fun reportErrorDataSentry() {
        SentryMetrics.catchEvent("RedeemCouponCode", "RedeemCouponCode", "优惠码兑换结果为空")
    }

    /**
     * If the intent carried no page-from extra, this returns 2, the same default that
     * startActivity uses.
     */
    private fun pageFromOrDefault(): Int {
        return pageFrom ?: 2
    }

    /**
     * Returns false to the base class hook that controls auto-sizing.
     */
    override fun supportAutoSize(): Boolean {
        return false
    }
}
