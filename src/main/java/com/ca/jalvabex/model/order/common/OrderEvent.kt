/*
 * Pairs each order-flow view or click event constant with a fixed string in mark. The enum has no
 * behaviour: callers read mark, so the string is what carries the event, not the constant name.
 * Constant names mix upper snake case, mixed snake case and camel case. A name does not always
 * match its mark, so a maintainer should search by mark when tracing an event string back to its
 * constant.
 */
package com.ca.jalvabex.model.order.common

/**
 * mark is the exact event string, including its casing and suffixes such as _V2. Changing it
 * changes the string every caller sends.
 */
enum class OrderEvent(val mark: String) {
    ORDER_CONFIRM_PAGE_VIEW("OrderConfirmPageView"),
    ORDER_CONFIRM_PAGE_SHIPPING_TYPE_CLICK("OrderConfirmPageShippingTypeClick"),
    ORDER_CREATED_V2("OrderCreated_V2"),
    ORDER_CONFIRM_PAGE_COUPON_AUTO_APPLY("OrderConfirmPageCouponAutoApply"),
    /**
     * This mark has no Order prefix, unlike most constants here.
     */
    ORDER_PAY_SUCCESS("PaySuccess"),
    ORDER_CONFIRM_PAGE_FEEQM_CLICK("OrderConfirmPageFeeQMClick"),
    ORDER_CONFIRM_PAGE_COUPON_CODE_CLICK("OrderConfirmPageCouponCodeClick"),
    /**
     * This constant and the next few use mixed-case names, but they are still looked up as
     * ordinary enum constants.
     */
    Order_Confirm_Page_Confirm_Icon_Click("OrderConfirmPageConfirmIconClick"),
    Order_Confirm_Page_All_Coupon_Rules_Click("OrderConfirmPageAllCouponRulesClick"),
    /**
     * The name says Icon, but the mark names a Button and drops the confirm-page prefix.
     */
    Order_Confirm_Page_Friend_Pay_Icon_View("FriendPayButtonView"),
    Order_Confirm_Page_Friend_Pay_Icon_Click("FriendPayButtonClick"),
    Tip_Confirm_Page_View("TipConfirmPageView"),
    Tip_Confirm_Page_Return_Icon_Click("TipConfirmPageReturnIconClick"),
    Tip_Confirm_Page_Checkout_Icon_Click("TipConfirmPageCheckoutIconClick"),
    PAY_SUCCESS_PAGEVIEW_DETAILS_ICON_CLICK("PaySuccessPageViewDetailsIconClick"),
    /**
     * The mark starts with Consumer, which the constant name does not show.
     */
    ORDER_DETAILS_PAGEVIEW("ConsumerOrderDetailsPageView"),
    ORDER_DETAILS_PAGEREORDER_ICON_CLICK("OrderDetailsPageReorderIconClick"),
    Order_List_Reorder_Icon_Click("OrderListReorderIconClick"),
    ORDER_DETAIL_PAGERECEIPT_ICON_CLICK("OrderDetailsPageReceiptIconClick"),
    ORDER_DETAIL_PAGE_PAY_NOW_ICON_CLICK("OrderDetailsPagePayNowIconClick"),
    ORDER_DETAIL_PAGE_PAY_DIFF_ICON_CLICK("OrderDetailsPagePayDiffIconClick"),
    ORDER_DETAIL_PAGE_PAY_ONLINE_ICON_CLICK("OrderDetailsPagePayOnlineIconClick"),
    /**
     * The name says URGE, but the mark says Hurryup. The later ORDER_DETAILS_HURRY_UP_CLICK has a
     * different, longer mark.
     */
    ORDER_DETAIL_URGE_ORDER_BUTTON_CLICK("OrderDetailsHurryupClick"),
    ORDER_DETAIL_PAGE_MODIFY_CONTACT_ICON_CLICK("OrderDetailsPageModifyContactIconClick"),
    ORDER_DETAIL_PAGE_CALL_MERCHANT_ICON_CLICK("OrderDetailsPageCallMerchantIconClick"),
    ORDER_DETAILS_PAGE_IM_CONTACT_DRIVER_ICON_CLICK("OrderDetailsPageImContactDriverIconClick"),
    ORDER_DETAIL_PAGE_CANCEL_ICON_CLICK("OrderDetailsPageCancelIconClick"),
    ORDER_DETAIL_PAGE_DONE_ICON_CLICK("OrderDetailsPageDoneIconClick"),
    ORDER_DETAIL_VIEW_ICONS_CLICK("OrderDetailsViewDetailsIconClick"),
    ORDER_LIST_PAY_NOW_CLICK("OrderListPayNowIconClick"),
    ORDER_LIST_PAY_DIFF_CLICK("OrderListPayDiffIconClick"),
    ORDER_LIST_PAY_ONLINE_CLICK("OrderListPayOnlineIconClick"),
    ORDER_LIST_HELP_CLICK("OrderListHelpIconClick"),
    ORDER_LIST_PAGE_VIEW("OrderListPageView"),
    ORDER_DETAILS_STATUS_CLICK("OrderDetailsStatusClick"),
    ORDER_DETAILS_LATE_ORDER_RULES_CLICK("OrderDetailsLateOrderRulesClick"),
    ORDER_DETAILS_CONTACT_DELIVERER_CLICK("OrderDetailsContactDelivererClick"),
    /**
     * Shares the Hurryup wording with ORDER_DETAIL_URGE_ORDER_BUTTON_CLICK but sends a separate
     * mark under ContactDeliverer.
     */
    ORDER_DETAILS_HURRY_UP_CLICK("OrderDetailsContactDelivererHurryupClick"),
    ORDER_DETAILS_CONTACT_DELIVERER_CALL_CLICK("OrderDetailsContactDelivererCallClick"),
    /**
     * The constant name is identical to its mark string.
     */
    TipConfirmPageTipInfoIconClick("TipConfirmPageTipInfoIconClick"),

    /**
     * The mark writes Shippingaddress with a lowercase a, and only that exact spelling is what
     * mark returns.
     */
    ORDER_CONFIRM_PAGE_SHIPPING_ADDRESS_CLICK("OrderConfirmPageShippingaddressClick"),

    ORDER_CONFIRM_PAGE_TABLEWARE_CLICK("OrderConfirmPageTablewareClick"),

    //评论弹窗视图曝光
    REVIEWS_POPUP_VIEW("ReviewsPopupView"),

    //订单详情-致电餐厅
    ORDER_DETAIL_CALL_MERCHANT_CLICK("OrderDetailsPageCallMerchantClick"),

    //系统通知权限
    PUSH_ENABLE_REMINDER("PushEnableReminderClick"),

    //修改地址
    EDIT_ADDRESS_ICON_CLICK("OrderDetailsEditAddressIconClick"),

    //确认icon
    DONE_PAGE_CONFIRM_ICON_CLICK("DonePageConfirmIconClick"),

    /*预约页选择无available time弹出提醒弹框*/
    NO_AVAILABLE_TIME_POPUP_VIEW("OrderConfirmPageNoAvailableTimePopupView"),

    /*预约页选择无available time弹出提醒弹框 点击编辑*/
    NO_AVAILABLE_TIME_POPUP_EDIT_ADDRESS_CLICK("OrderConfirmPageNoAvailableTimePopupEditClick"),

    /*预约页选择无available time弹出提醒弹框 返回点餐*/
    NO_AVAILABLE_TIME_POPUP_BACK_TO_REST_CLICK("OrderConfirmPageNoAvailableTimePopupBackClick"),

    /*当地生活的顾客联系骑手电话*/
    ORDER_DETAIL_CONTACT_DOORDASH_DRIVER_ICON_CLICK("ThirdPartyPhoneContactDriverIconClick"),

    /*骑手电话*/
    CONTACT_DOORDASH_DRIVER_CONFIRM_CLICK("ContactDoordashDriverConfirmClick"),

    /*第三方订单详情主流程气泡任务视图曝光*/
    ORDER_DETAIL_BALLON_TASK_VIEW("OrderDetailBallonTaskView"),

    /*第三方订单详情主流程气泡任务点击*/
    ORDER_DETAIL_BALLON_TASK_CLICK("OrderDetailBallonTaskClick"),

    /*第三方订单详情下方推荐banner组件视图曝光*/
    ORDER_DETAIL_FEED_BANNER_VIEW("OrderDetailFeedBannerView"),

    /*第三方订单详情下方推荐banner组件点击*/
    ORDER_DETAIL_FEED_BANNER_CLICK("OrderDetailFeedBannerClick"),

    /**
     * The pair of retain-voucher events covers showing the popup and clicking its use action.
     */
    ORDER_CONFIRM_PAGE_USER_RETAIN_VOUCHER_POPUP_VIEW("OrderConfirmPageUserRetainVoucherPopupView"),

    /**
     * The trailing comma after the last constant is allowed in Kotlin when no members follow.
     */
    ORDER_CONFIRM_PAGE_USER_RETAIN_VOUCHER_USE_CLICK("OrderConfirmPageUserRetainVoucherUseClick"),
}
