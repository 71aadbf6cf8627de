/*
 * Centered popup that redeems an exchange code and then offers to activate the membership. It
 * works in two stages driven by the confirm button's tag. While the tag is SURE_TYPE, a click
 * validates the input, hides the keyboard and runs the redeem use case. On success it passes the
 * first returned coupon to refreshVipInfo, swaps the code panel for the activate panel and retags
 * the button. After that, a click calls clickActivateNow and closes the dialog.
 */
package com.ca.jalvabex.android.vip.detail.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.domain.coupon.RedeemCouponCodeUseCase
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import com.ca.jalvabex.model.coupon.RedeemCouponCodeRequest
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils

class VipExchangeCodeDialog(context: Context,
                            val owner: LifecycleOwner,
                            val refreshVipInfo: (coupon:Coupon?)->Unit,
                            val clickActivateNow:()->Unit
) : CustomCenterDialog(context) {
    /**
     * Built lazily on the first redeem and bound to the owner passed in, so the request follows
     * that lifecycle.
     */
    private val redeemCouponCodeUseCase by lazy {
        RedeemCouponCodeUseCase(owner)
    }
    /**
     * These four views are assigned in initView. Touching them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvSureView: TextView
    private lateinit var etInputView: EditText
    private lateinit var exchangeCodeSureView: ConstraintLayout
    private lateinit var exchangeCodeActivateView: ConstraintLayout

    override fun getLayoutId()= R.layout.vip_exchange_code_dialog_layout

    override fun initView() {
        findViewById<ConstraintLayout>(R.id.cl_exchange_code_view).background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(dp2px(12f))
        }

        findViewById<ImageView>(R.id.iv_exchange_code_close)!!.onNoDoubleClickListener {
            dismissDialog()
        }

        etInputView = findViewById<EditText>(R.id.et_exchange_code_input).apply {
            this.background = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(dp2px(5f))
                setStroke(
                    dp2px(0.5f).toInt(),
                    ContextCompat.getColor(this@VipExchangeCodeDialog.context, R.color.common_color_B33C3C43)
                )
            }
        }

        tvSureView = findViewById<TextView>(R.id.tv_exchange_code_sure).apply {
            this.background = shapeDrawable {
                setColor(ContextCompat.getColor(this@VipExchangeCodeDialog.context, R.color.color_13C2C2))
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(dp2px(20f))
            }
            // The tag holds the current stage and starts at the confirm stage. Only
            // changeToActivateView changes it.
            this.setTag(SURE_TYPE)
            this.onNoDoubleClickListener {
                // Compared by string equality. After a successful redeem the tag reads "activate",
                // so the same button takes the else branch.
                if(tvSureView.getTag() == SURE_TYPE){
                    enterCode()
                }else{
                    // The activate callback runs before the dismiss, so the caller acts while the
                    // dialog is still open.
                    clickActivateNow()
                    dismissDialog()
                }
            }
        }

        exchangeCodeSureView = findViewById(R.id.cl_exchange_code_sure)
        exchangeCodeActivateView = findViewById(R.id.cl_exchange_code_activate)
    }

    private fun enterCode() {
        val code: String = etInputView.text.toString()
        // Empty or whitespace-only input, such as "   ", shows a prompt toast and sends no
        // request.
        if (code.isNullOrEmptyOrBlank()) {
            context.getString(R.string.vip_detail_info_center_code).showToast()
            return
        }
        // The keyboard is hidden before the request goes out, because the popup opens it
        // automatically on show.
        KeyboardUtils.hideSoftInput(this)
        redeemCouponsByCode(code)
    }

    private fun redeemCouponsByCode(code: String) {
        redeemCouponCodeUseCase.ktxExecute2 {
            request = RedeemCouponCodeRequest(code, 3)
            onSuccess { response ->
                // first non-null coupon of the redeemed list, or null when none came back
                val coupon = (response?.data as RedeemCouponCodeData?)
                    ?.couponList?.filterNotNull()?.getOrNull(0)
                changeToActivateView(coupon)
            }
            // Failures only show a toast. The tag stays SURE_TYPE, so the user can edit the code
            // and try again.
            onErrorToast = {
                it.showToast()
            }
        }
    }

    private fun changeToActivateView(coupon: Coupon?) {
        // The coupon is null when the response carried no non-null coupon, and refreshVipInfo is
        // still called in that case.
        refreshVipInfo(coupon)
        exchangeCodeSureView.isGone = true
        exchangeCodeActivateView.isVisible = true
        // Retagging the button is what switches the next click from redeem to activate.
        tvSureView.tag = ACTIVATE_TYPE
        tvSureView.text = context.getString(R.string.vip_detail_exchange_activate_now)
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        // Opens the soft keyboard as soon as the popup shows, so the code field is ready for
        // typing.
        return builder.autoOpenSoftInput(true)
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 300dp, converted to pixels for the current screen density.
        return dp2px(300)
    }

    companion object{
        const val SURE_TYPE = "sure"
        const val ACTIVATE_TYPE = "activate"
    }

}
