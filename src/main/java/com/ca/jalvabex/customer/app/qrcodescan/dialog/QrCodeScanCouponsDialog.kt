/*
 * Builds a centered dialog from the popup section of a QrCodeScanBean, with its content text, an
 * optional coupon row and a confirm button. Confirm opens the button's link from the current top
 * activity, sends a tracking event with that link and the bean's type, and closes the dialog.
 * Cancel only closes it.
 */
package com.ca.jalvabex.customer.app.qrcodescan.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.qrcodescan.model.QrCodeScanBean
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class QrCodeScanCouponsDialog(context: Context, private val qrCodeScanBean: QrCodeScanBean) :
    CustomCenterDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_qr_code_scan
    }

    override fun initView() {
        val tvContent = findViewById<TextView>(R.id.tv_content_qr_code_scan)
        val llCoupon = findViewById<LinearLayout>(R.id.ll_coupon_qr_code_scan)
        val tvPrice = findViewById<TextView>(R.id.tv_price_qr_code_scan)
        val tvOver = findViewById<TextView>(R.id.tv_coupons_info_qr_code_scan)

        val tvCancel = findViewById<TextView>(R.id.tv_cancel_qr_code_scan)
        val tvSure = findViewById<TextView>(R.id.tv_sure_qr_code_scan)

        tvContent.text = qrCodeScanBean.popup?.content

        // The coupon row is hidden when the popup or its coupon is null, so its views never show
        // stale or empty values.
        qrCodeScanBean.popup?.coupon?.let {
            llCoupon.visibility = View.VISIBLE
            tvPrice.text = it.save
            tvOver.text = it.over
        } ?: run {
            llCoupon.visibility = View.GONE
        }

        // Without a button the confirm text keeps whatever the layout sets.
        qrCodeScanBean.popup?.button?.let {
            tvSure.text = it.title
        }

        tvCancel.onNoDoubleClickListener {
            dismiss()
        }

        tvSure.onNoDoubleClickListener {
            qrCodeScanBean.popup?.button?.let {
                // The activity is looked up at click time with BaseLoginActivity excluded, rather
                // than taken from the dialog's context; if the lookup returns null nothing is
                // opened, but tracking and dismiss still run.
                var activity: Activity? = ActivityStackManager.getInstance().getStackTopActivityExceptAssignActivity(BaseLoginActivity::class.java)
                activity?.let { topActivity ->
                    LinkSkipActivityManager.skipActivity(topActivity, it.link, "1")
                }
            }
            // This runs even when the popup has no button, so the event can carry a null link.
            GioBaseEventTracker.homeScanGoToUseClick(qrCodeScanBean.popup?.button?.link,qrCodeScanBean.type)

            dismiss()
        }
    }
}
