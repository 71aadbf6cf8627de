/*
 * Sends coupon and coupon-package analytics events to the GrowingIO server, most of them tagged
 * with the current user's id from UserInfoHolder. Each method builds a JSONObject in one apply
 * block and sends it in a second apply block. There, this is the same object, so the event gets
 * exactly the attributes just added. The two confirm-dialog methods differ from the rest: they
 * send only displayKind and no user id.
 */
package com.ca.jalvabex.coupon.list.traceker

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.common.utils.UserInfoHolder
import org.json.JSONException
import org.json.JSONObject

object CouponsTrackUtil {

    /**
     * Event names sent to the analytics server; each is used by exactly one method below.
     */
    private const val BUTTON_FROM_COUPON_CLICK = "ButtonFromCouponClick"
    private const val COUPON_CONTINUED_USE_CLICK = "ContinuedUseClick"
    private const val COUPON_NEXT_TIME_CLICK = "NextTimeClick"
    private const val COUPON_PACKAGE_CLICK = "CouponPackageClick"
    private const val COUPON_PACKAGE_CANCEL = "CouponPackageCancel"
    private const val COUPON_PACKAGE_DETAIL = "CouponPackageDetailView"
    private const val COUPON_PACKAGE_DISPLAY = "CouponPackageDisplay"
    private const val MERBERSHIP_ONLY_COUPON_CLICK = "MershipOnlyCouponClick"
    private const val SELECT_UNPAID_COUPON_PACKAGE_COUPON = "SelectUnpaidCouponPackageCoupon"


    fun couponPackageDisplay(restId: String?, packageId: String?) {
        JSONObject().apply {
            // org.json's put with a null value removes the key, so a null packageId sends no
            // couponPackageID.
            put("couponPackageID", packageId)
            put("UserId", UserInfoHolder.getmInstance().userId)
        }.apply {
            AnalyticsManager.getGrowingIOServer().event(COUPON_PACKAGE_DISPLAY, this)
        }
    }

    fun couponPackageClick(isSelected: Boolean?) {
        JSONObject().apply {
            put("UserId", UserInfoHolder.getmInstance().userId)
        }.apply {
            // A null isSelected sends no event; true sends the click event and false the cancel
            // event.
            isSelected?.let {
                val event = if (isSelected) COUPON_PACKAGE_CLICK else COUPON_PACKAGE_CANCEL
                AnalyticsManager.getGrowingIOServer().event(event, this)
            }
        }
    }

    fun couponPackageDetailView() {
        JSONObject().apply {
            put("UserId", UserInfoHolder.getmInstance().userId)
        }.apply {
            AnalyticsManager.getGrowingIOServer().event(COUPON_PACKAGE_DETAIL, this)
        }
    }

    fun selectUnpaidCouponPackageCoupon(restId: String?) {
        JSONObject().apply {
            put("UserId", UserInfoHolder.getmInstance().userId)
        }.apply {
            AnalyticsManager.getGrowingIOServer().event(SELECT_UNPAID_COUPON_PACKAGE_COUPON, this)
        }
    }

    fun buttonFromCouponClick(couponType: String?, cardID: String?, displayKind: Int?) {
        JSONObject().apply {
            // Any null argument is left out of the attributes rather than sent as null.
            put("couponType", couponType)
            put("cardID", cardID)
            put("displayKind", displayKind)
            put("UserId", UserInfoHolder.getmInstance().userId)
        }.apply {
            AnalyticsManager.getGrowingIOServer().event(BUTTON_FROM_COUPON_CLICK, this)
        }
    }

    @Throws(JSONException::class)
    fun mershipOnlyCouponClick(cardID: String?) {
        JSONObject().apply {
            put("cardID", cardID)
            put("UserId", UserInfoHolder.getmInstance().userId)
        }.apply {
            AnalyticsManager.getGrowingIOServer().event(MERBERSHIP_ONLY_COUPON_CLICK, this)
        }
    }

    /**
     * Sends displayKind only, without the user id the other methods add.
     */
    fun couponConfirmDialogNoUseClick(displayKind: String) {
        val o = JSONObject()
        o.put("displayKind", displayKind)
        AnalyticsManager.getGrowingIOServer().event(COUPON_NEXT_TIME_CLICK, o)
    }

    /**
     * Same attributes as couponConfirmDialogNoUseClick, under the continued-use event name.
     */
    fun couponConfirmDialogUseClick(displayKind: String) {
        val o = JSONObject()
        o.put("displayKind", displayKind)
        AnalyticsManager.getGrowingIOServer().event(COUPON_CONTINUED_USE_CLICK, o)
    }


}
