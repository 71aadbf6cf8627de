/*
 * Errand-order variant of the coupon picker. It reads an order process id from the launching
 * intent and hands it to the base activity as the coupon-list request, with no restaurant id and
 * no VIP card counted as selected. The static startActivity packs the process id and the
 * preselected coupon id and type name into the intent, launches it through the caller's result
 * launcher, and plays a slide-up entry animation.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.view

import android.content.Context
import android.content.Intent
import android.app.Activity

import androidx.activity.result.ActivityResultLauncher

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.IntentStringProperty

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.select.presenter.ErrandOrderCouponListPresenter

/**
 * @description: errand 订单优惠券选择页
 */
class ErrandOrderSelectCouponActivity : OrderSelectCouponActivity<String, ErrandOrderCouponListPresenter>() {

    /**
     * Read from the intent extra under KEY_ORDER_PROCESS_ID, which startActivity below fills; null
     * when the extra is absent.
     */
    private val orderProcessId: String? by IntentStringProperty(KEY_ORDER_PROCESS_ID)

    override fun getRestaurantId(): String? {
        return null
    }

    override fun createFactory(): IPresenter.Factory<ErrandOrderCouponListPresenter> {
        return IPresenter.Factory { ErrandOrderCouponListPresenter() }
    }

    override fun createCouponListRequest(): String {
        // An absent process id becomes an empty string, so the presenter always gets a non-null
        // request.
        return orderProcessId.orEmpty()
    }

    override fun isSelectedVipCard() = false


    companion object {
        private const val KEY_ORDER_PROCESS_ID = "order_process_id"


        /**
         * start activity
         * @param orderProcessId String 流程id
         * @param selectedCouponId String? 已经选中的优惠券id
         * @param launcher ActivityResultLauncher<Intent> result
         */
        fun startActivity(
            context: Context,
            orderProcessId: String,
            selectedCouponId: String?,
            selectedCouponTypeName: String?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The context is cast to Activity for the transition, so callers must pass an
            // Activity; any other Context fails the cast after the launch has already happened.
            launcher.launch(
                Intent(context, ErrandOrderSelectCouponActivity::class.java).createIntent(
                    KEY_ORDER_PROCESS_ID to orderProcessId,
                    KEY_COUPON_ID to selectedCouponId,
                    KEY_COUPON_TYPE_NAME to selectedCouponTypeName
                )
            )

            (context as Activity).overridePendingTransition(R.anim.activity_show_from_bottom, R.anim.activity_no_anima)
        }


    }

}
