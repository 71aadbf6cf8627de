/*
 * Sends the voucher analytics events to GrowingIO through AnalyticsManager, using a set of private
 * event-name constants. Each public tracker names one constant. All of them except the
 * voucher-click tracker go through voucherTrackEvent, which attaches only a deviceType field. The
 * voucher-click tracker builds its own event so it can add a voucherFrom field.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

class VoucherTrackUtils {
    companion object {
        //曝光连锁超量券
        private const val ORDER_CONFIRM_PAGE_VOUCHER_LIST_VIEW = "OrderConfirmPageVoucherListView"

        //点击连锁超量券
        private const val ORDER_CONFIRM_PAGE_VOUCHER_LIST_VOUCHER_CLICK = "OrderConfirmPageVoucherListVoucherClick"

        //点击连锁超量券充值items
        private const val ORDER_CONFIRM_PAGE_VOUCHER_LIST_PACK_CLICK = "OrderConfirmPageVoucherListPackClick"

        //进入连锁超量券充值订单确认页曝光
        private const val VOUCHER_PACK_PURCHASE_PAGE_SHOW = "VoucherPackPurchasePageShow"

        //continue to pay (充值成功页)
        private const val VOUCHER_PACK_PURCHASE_PAGE_PAY_CLICK = "VoucherPackPurchasePagePayClick"

        //连锁超量券列表
        private const val ACCOUNT_PAGE_VOUCHER_LIST_VIEW = "AccountPageVouvherListView"

        //点击连锁超量券列表中的Use Now按钮
        private const val ACCOUNT_PAGE_VOUCHER_LIST_USE_BUTTON_CLICK = "AccountPageVouvherListUseButtonClick"

        //连锁超量券充值订单列表
        private const val ACCOUNT_PAGE_VOUCHER_PURCHASE_HISTORY_VIEW = "AccountPageVouvherPurchaseHistoryView"

        // 点击连锁超量Item
        private const val VOUCHER_PACK_LABEL_CLICK = "VoucherPackLableClick"

        // 点击连锁超量View CouponList Dialog
        private const val VOUCHER_PACK_COUPON_LIST_SHOW = "VoucherPackCouponListShow"

        // 连锁超量券点击View CouponList dialog中优惠券 点击进行跳转
        private const val VOUCHER_PACK_COUPON_LIST_CLICK = "VoucherPackCouponListClick"

        /**
         * 点击连锁超量Item
         */
        fun orderConfirmPageVoucherListPackClickTracker() {
            // The event names are sent as written in the constants, so changing a constant changes
            // the event that analytics receives.
            voucherTrackEvent(ORDER_CONFIRM_PAGE_VOUCHER_LIST_PACK_CLICK)
        }

        /**
         * 点击选中抵扣券
         */
        fun orderConfirmPageVoucherListVoucherClickTracker(voucherFromType: VoucherFromType) {
            // This builds the event directly instead of calling voucherTrackEvent, because it
            // needs the extra voucherFrom field taken from the enum's type string.
            AnalyticsManager.getGrowingIOServer().event(AnalyticsEvent
                    .create(ORDER_CONFIRM_PAGE_VOUCHER_LIST_VOUCHER_CLICK, mutableMapOf(
                            "deviceType" to "0",
                            "voucherFrom" to voucherFromType.type
                    ))
            )
        }

        /**
         * 订单确认页抵扣券列表曝光
         */
        fun orderConfirmPageVoucherListViewTracker() {
            // Reports that the voucher list on the order confirmation page was shown.
            voucherTrackEvent(ORDER_CONFIRM_PAGE_VOUCHER_LIST_VIEW)
        }

        /**
         * 进入连锁超量券充值订单确认页曝光埋点
         */
        fun voucherPackPurchasePageShowTracker() {
            // Reports that the voucher pack purchase page was entered.
            voucherTrackEvent(VOUCHER_PACK_PURCHASE_PAGE_SHOW)
        }

        /**
         * 连锁超量券充值成功页面点击埋点
         */
        fun voucherPackPurchasePagePayClickTracker() {
            // Reports the pay click on the purchase page.
            voucherTrackEvent(VOUCHER_PACK_PURCHASE_PAGE_PAY_CLICK)
        }

        /**
         * 连锁超量券列表曝光埋点
         */
        fun accountPageVoucherListViewTracker() {
            // Reports that the account page voucher list was shown.
            voucherTrackEvent(ACCOUNT_PAGE_VOUCHER_LIST_VIEW)
        }

        /**
         * 连锁超量券列表-点击Use Now 埋点
         */
        fun accountPageVoucherListUseButtonClickTracker() {
            // Reports a tap on the Use Now button in the account voucher list.
            voucherTrackEvent(ACCOUNT_PAGE_VOUCHER_LIST_USE_BUTTON_CLICK)
        }

        /**
         *  连锁超量券充值订单列表曝光埋点
         */
        fun accountPageVoucherPurchaseHistoryViewTracker() {
            // Reports that the purchase history list was shown.
            voucherTrackEvent(ACCOUNT_PAGE_VOUCHER_PURCHASE_HISTORY_VIEW)
        }

        /**
         * 点击连锁超量Item
         */
        fun voucherPackLabelClickTracker() {
            // Reports a tap on a voucher pack label.
            voucherTrackEvent(VOUCHER_PACK_LABEL_CLICK)
        }

        /**
         * 连锁超量券点击View CouponList dialog
         */
        fun voucherPackCouponListShowTracker() {
            // Reports that the pack's coupon list dialog was shown.
            voucherTrackEvent(VOUCHER_PACK_COUPON_LIST_SHOW)
        }

        /**
         * 连锁超量券点击View CouponList dialog中优惠券 点击进行跳转
         */
        fun voucherPackCouponListClickTracker() {
            // Reports a tap on a coupon inside that dialog.
            voucherTrackEvent(VOUCHER_PACK_COUPON_LIST_CLICK)
        }

        /**
         * Shared path for the simple trackers; every event sent from here carries the same fixed
         * deviceType value of "0" and no other fields.
         */
        private fun voucherTrackEvent(event: String) {
            AnalyticsManager.getGrowingIOServer().event(AnalyticsEvent.create(event, mutableMapOf("deviceType" to "0")))
        }
    }
}
