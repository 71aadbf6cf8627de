/*
 * Turns user actions in the order flow into named analytics events, one method per event, each
 * reporting the `mark` of an OrderEvent entry. Most methods start from the base class's
 * getBaseParams(), add a few fields under the key constants below, and pass the result to
 * sendEvent. A few instead build a HashMap<String, String> and post an AnalyticsEvent straight to
 * AnalyticsManager.getGrowingIOServer(), so those carry only the fields they set themselves.
 * Boolean inputs are flattened to "1" or "0", and numeric order type or status is sent as text.
 * The class declares no fields of its own, so its methods can be called in any order.
 */
package com.ca.jalvabex.customer.business.gioTracker

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.order.model.OrderCouponEntity
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.model.order.common.OrderEvent
import org.json.JSONObject

class OrderEventTracker : BaseEventTracker() {
    companion object {
        /**
         * Built on first access by Kotlin's lazy, which synchronizes by default so concurrent
         * first callers get the same object. The constructor stays public, so other instances can
         * still be created.
         */
        val instance: OrderEventTracker by lazy { OrderEventTracker() }

        /**
         * These are key names written into event payloads. The receiving side sees the string
         * value, not the constant's name; for example, SHARE_CHANNEL is sent as "sharePath".
         */
        private const val CARD_ID = "cardID"
        private const val CARD_NAME = "cardName"
        private const val ORDER_TYPE = "orderType"
        private const val IS_AVAILABLE = "isAvailable"
        private const val ORDER_ID = "orderID"
        private const val ORDER_STATUS = "orderStatus"
        private const val PAY_METHOD = "payMethod"
        private const val SHARE_CHANNEL = "sharePath"
        private const val SCENE = "scene"
        private const val NEW_USERS_PROMO = "NewUsersPromo"
        private const val DISPLAY_NAME = "displayName"
        private const val TIP_SELECTION = "tipSelection"
        private const val TIP_INDEX = "tipIndex"
        private const val IS_ROUTE = "isRoute"
        private const val BUTTON_STATUS = "buttonStatus"
        private const val URL = "url"
        private const val BUTTON_TYPE = "buttonType"
        private const val DELIVERY_METHOD = "deliveryMethod"//派送方式

        //订单列表来源埋点
        private const val EVENT_SOURCE = "eventSource"
        /**
         * Public so callers can pass them as eventSource arguments. They are free-form strings,
         * and no method here checks that an eventSource is one of them. "3" is also the key of
         * DoordashEventSource.FROM_ORDER_DETAIL.
         */
        const val EVENT_SOURCE_LIST = "1"//订单列表进入详情
        const val EVENT_SOURCE_MINE = "2"//个人中心进入详情
        const val EVENT_SOURCE_DETAIL = "3"//订单详情中再次进入订单详情
        const val EVENT_SOURCE_CHOOSE_ORDER = "4"//选择订单列表-仅用于客服教程
        const val EVENT_SOURCE_CANCEL_ORDER_DIALOG = "7"//取消订单弹窗订单详情
        const val EVENT_SOURCE_CANCEL_ORDER_PAGE = "8"//取消订单页
        const val EVENT_SOURCE_REFUND_DETAIL_PAGE = "9"//个人中心-退款详情
    }

    /**
     * 配送超出时间弹窗曝光
     */
    fun sendNoAvailableTimePopupView() {
        // The event is created with a null payload and posted directly to the GrowingIO server, so
        // none of the fields getBaseParams would supply are attached. The next two popup methods
        // follow the same path.
        val type = OrderEvent.NO_AVAILABLE_TIME_POPUP_VIEW
        val event = AnalyticsEvent.create(type.mark, null)
        AnalyticsManager.getGrowingIOServer().event(event)
    }

    /**
     * 配送超出时间弹窗修改地址
     */
    fun sendNoAvailableTimePopupEditAddressClick() {
        val type = OrderEvent.NO_AVAILABLE_TIME_POPUP_EDIT_ADDRESS_CLICK
        val event = AnalyticsEvent.create(type.mark, null)
        AnalyticsManager.getGrowingIOServer().event(event)
    }

    /**
     * 配送超出时间弹窗返回餐厅
     */
    fun sendNoAvailableTimePopupBackToRestClick() {
        val type = OrderEvent.NO_AVAILABLE_TIME_POPUP_BACK_TO_REST_CLICK
        val event = AnalyticsEvent.create(type.mark, null)
        AnalyticsManager.getGrowingIOServer().event(event)
    }

    /**
     * 点击更改地址图标
     */
    fun sendEditAddressIconClick(
        shippingType: Int?,
        orderSn: String,
        orderStatus: Int?
    ) {
        val option =
            hashMapOf<String, String>()
        // Int?.toString() is called without a safe call, so a null shippingType is sent as the
        // text "null" rather than left out. The same holds for orderStatus two lines below.
        option[ORDER_TYPE] = shippingType.toString()
        option[ORDER_ID] = orderSn
        option[ORDER_STATUS] = orderStatus.toString()
        val type = OrderEvent.EDIT_ADDRESS_ICON_CLICK
        val event = AnalyticsEvent.create(type.mark, option)
        AnalyticsManager.getGrowingIOServer().event(event)
    }

    fun sendReviewPopupView(scene: String) {
        // Unlike the map-based methods above, this one starts from getBaseParams() and goes
        // through sendEvent. The scene field is therefore added on top of whatever common fields
        // the base class supplies.
        val params = getBaseParams()
        params.put(SCENE, scene)
        sendEvent(OrderEvent.REVIEWS_POPUP_VIEW.mark, params)
    }

    fun sendDonePageConfirmIconClick(eventSource : String) {
        val option =
            hashMapOf<String, String>()
        // Uses the same eventSource key as the base-param methods but takes the direct
        // AnalyticsEvent.create path, so only this one field is sent.
        option[EVENT_SOURCE] = eventSource
        val type = OrderEvent.DONE_PAGE_CONFIRM_ICON_CLICK
        val event = AnalyticsEvent.create(type.mark, option)
        AnalyticsManager.getGrowingIOServer().event(event)
    }


    fun sendPushEnableReminderClick(eventSource: String) {
        // Goes through sendEvent, unlike sendDonePageConfirmIconClick just above. The two events
        // differ in more than their mark: this one also carries the base parameters.
        val params = getBaseParams()
        params.put(EVENT_SOURCE, eventSource)
        sendEvent(OrderEvent.PUSH_ENABLE_REMINDER.mark, params)
    }

    /**
     * 订单详情，点击订单状态埋点
     */
    fun sendOrderDetailStatusClick(shippingType: String, orderID: String, status: String) {
        // The three order fields arrive as plain strings, so the caller decides their format. The
        // Int?-based methods further down convert with ?.toString() themselves.
        val params = getBaseParams()
        params.put(ORDER_ID, orderID)
        params.put(ORDER_TYPE, shippingType)
        params.put(ORDER_STATUS, status)
        sendEvent(OrderEvent.ORDER_DETAILS_STATUS_CLICK.mark, params)
    }

    /**
     * 订单详情，点击迟单规则图标埋点
     */
    fun sendOrderDetailLateOrderRulesClick(shippingType: String, orderID: String, status: String) {
        val params = getBaseParams()
        params.put(ORDER_ID, orderID)
        params.put(ORDER_TYPE, shippingType)
        params.put(ORDER_STATUS, status)
        sendEvent(OrderEvent.ORDER_DETAILS_LATE_ORDER_RULES_CLICK.mark, params)
    }

    /**
     * 订单详情contact deliverer hurry up图标点击
     */
    fun sendOrderDetailContactDelivererHurryUpClick(
        shippingType: String,
        orderID: String,
        status: String,
        buttonStatus: Int?
    ) {
        val params = getBaseParams()
        params.put(ORDER_ID, orderID)
        params.put(ORDER_TYPE, shippingType)
        params.put(ORDER_STATUS, status)
        // buttonStatus is put as an Int? without conversion, while the other fields here are
        // strings. sendOrderDetailUrgeOrderClickEvent does the same.
        params.put(BUTTON_STATUS, buttonStatus)
        sendEvent(OrderEvent.ORDER_DETAILS_HURRY_UP_CLICK.mark, params)
    }

    /**
     * 订单详情contact deliverer call图标点击
     */
    fun sendOrderDetailContactDelivererCallClick(shippingType: String, orderID: String, status: String) {
        val params = getBaseParams()
        params.put(ORDER_ID, orderID)
        params.put(ORDER_TYPE, shippingType)
        params.put(ORDER_STATUS, status)
        sendEvent(OrderEvent.ORDER_DETAILS_CONTACT_DELIVERER_CALL_CLICK.mark, params)
    }

    /**
     * 订单列表页面曝光
     */
    fun sendOrderListPageView() {
        // A page view with only the base parameters and no order-specific field.
        val params = getBaseParams()
        sendEvent(OrderEvent.ORDER_LIST_PAGE_VIEW.mark, params)
    }

    /**
     * 订单列表help图标点击
     */
    fun sendOrderListHelpClick() {
        val params = getBaseParams()
        sendEvent(OrderEvent.ORDER_LIST_HELP_CLICK.mark, params)
    }

    /**
     * 订单列表pay online图标点击
     */
    fun sendOrderListPayOnlineClick(orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        // Nullable arguments are put exactly as given. No default is substituted when orderType or
        // orderStatus is null.
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        sendEvent(OrderEvent.ORDER_LIST_PAY_ONLINE_CLICK.mark, params)
    }

    /**
     * 订单列表pay diff图标点击
     */
    fun sendOrderListPayDiffClick(orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        sendEvent(OrderEvent.ORDER_LIST_PAY_DIFF_CLICK.mark, params)
    }

    /**
     * 订单列表pay now图标点击
     */
    fun sendOrderListPayNowClick(orderType: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        sendEvent(OrderEvent.ORDER_LIST_PAY_NOW_CLICK.mark, params)
    }

    /**
     * 订单列表trace图标点击
     */
    fun sendOrderDetailViewIconClick(orderId: String?, orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        // Reports ORDER_DETAIL_VIEW_ICONS_CLICK with type, status and order id. This is the only
        // list-related method here that includes the id.
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        params.put(ORDER_ID, orderId)
        sendEvent(OrderEvent.ORDER_DETAIL_VIEW_ICONS_CLICK.mark, params)
    }


    /**
     * 订单详情pay now 点击
     */
    fun sendOrderDetailPayNowClickEvent(orderType: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_PAY_NOW_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情pay diff 点击
     */
    fun sendOrderDetailPayDiffClickEvent(orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_PAY_DIFF_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情pay online 点击
     */
    fun sendOrderDetailPayOnlineClickEvent(orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_PAY_ONLINE_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情催单 点击
     */
    fun sendOrderDetailUrgeOrderClickEvent(
        orderId: String?,
        orderType: String?,
        orderStatus: String?,
        buttonStatus: Int?
    ) {
        val params = getBaseParams()
        params.put(ORDER_ID, orderId)
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        // The same four fields as the hurry-up click earlier, but sent under
        // ORDER_DETAIL_URGE_ORDER_BUTTON_CLICK, so the two counts stay separate.
        params.put(BUTTON_STATUS, buttonStatus)
        sendEvent(OrderEvent.ORDER_DETAIL_URGE_ORDER_BUTTON_CLICK.mark, params)
    }

    /**
     * 订单详情取消修改联系方式 点击
     */
    fun sendOrderDetailModifyContactClickEvent(orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_MODIFY_CONTACT_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情call merchant 点击
     */
    fun sendOrderDetailCallMerchantClickEvent(orderType: String?, orderStatus: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_CALL_MERCHANT_ICON_CLICK.mark, params)
    }
    /**
     * 订单详情Call Restaurant 点击
     */
    fun sendOrderDetailCallRestaurantClickEvent(orderType: String?, orderStatus: String?,eventSource: String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        params.put(EVENT_SOURCE, eventSource)
        // Reports ORDER_DETAIL_CALL_MERCHANT_CLICK, which is a different mark from the
        // ORDER_DETAIL_PAGE_CALL_MERCHANT_ICON_CLICK sent just above. This method also adds the
        // eventSource that the other leaves out.
        sendEvent(OrderEvent.ORDER_DETAIL_CALL_MERCHANT_CLICK.mark, params)
    }

    /**
     * 订单详情im联系方式 点击
     */
    fun sendOrderDetailsPageImContactDriverIconClickEvent(
        orderType: String?,
        orderStatus: String?,
        orderId: String?
    ) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        params.put(ORDER_ID, orderId)
        sendEvent(OrderEvent.ORDER_DETAILS_PAGE_IM_CONTACT_DRIVER_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情取消订单 点击
     */
    fun sendOrderDetailCancelOrderClickEvent(orderType: String?, orderStatus: String?, eventSource : String?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, orderType)
        params.put(ORDER_STATUS, orderStatus)
        params.put(EVENT_SOURCE, eventSource)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_CANCEL_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情订单完结页面 点击-埋点可能无法区分是不是来自完结页 记录一下
     */
    fun sendOrderDetailsPageDoneIconClickEvent(eventSource : String?) {
        val params = getBaseParams()
        // eventSource may be null and is put unchanged. The only context this event carries beyond
        // the base parameters is that source value.
        params.put(EVENT_SOURCE, eventSource)
        sendEvent(OrderEvent.ORDER_DETAIL_PAGE_DONE_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情收据图标 点击
     */
    fun sendOrderDetailsPageReceiptIconClickEvent(shippingType: Int?) {
        val params = getBaseParams()
        // The safe call keeps a null shippingType as null instead of the text "null". For example,
        // 1 becomes "1" and null stays null.
        params.put(ORDER_TYPE, shippingType?.toString())
        sendEvent(OrderEvent.ORDER_DETAIL_PAGERECEIPT_ICON_CLICK.mark, params)
    }

    /**
     * 订单列表reorder图标 点击
     */
    fun sendOrderListReorderIconClickEvent(shippingType: Int?,orderStatus: Int?) {
        val params = getBaseParams()
        // The list and detail reorder methods build identical payloads. Only the OrderEvent mark
        // tells the two screens apart.
        params.put(ORDER_TYPE, shippingType?.toString())
        params.put(ORDER_STATUS, orderStatus?.toString())
        sendEvent(OrderEvent.Order_List_Reorder_Icon_Click.mark, params)
    }

    /**
     * 订单详情reorder图标 点击
     */
    fun sendOrderDetailsPageReorderIconClickEvent(shippingType: Int?,orderStatus: Int?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType?.toString())
        params.put(ORDER_STATUS, orderStatus?.toString())
        sendEvent(OrderEvent.ORDER_DETAILS_PAGEREORDER_ICON_CLICK.mark, params)
    }

    /**
     * 订单详情订单完结页面
     */
    fun sendOrderDetailsPageViewEvent(shippingType: Int?,orderStatus: Int?) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType?.toString())
        params.put(ORDER_STATUS, orderStatus?.toString())
        sendEvent(OrderEvent.ORDER_DETAILS_PAGEVIEW.mark, params)
    }

    /**
     * 订单支付成功页面
     */
    fun sendPaySuccessPageViewDetailsIconClickEvent() {
        // Calls the sendEvent overload without a params argument, so getBaseParams is not called
        // here. The coupon-rules click below works the same way.
        sendEvent(OrderEvent.PAY_SUCCESS_PAGEVIEW_DETAILS_ICON_CLICK.mark)
    }

    /**
     * 非骑手任务来源，小费确认页点击
     */
    fun sendTipConfirmPageCheckoutIconClickEvent(
        tipSelection: String?,
        tipIndex: Int?,
        shippingType: Int?,
        isNewUsersPromo: Boolean
    ) {
        // tipIndex is converted with ?.toString(), so index 0 is sent as "0" and a missing index
        // stays null. tipSelection is passed through untouched.
        val params = getBaseParams()
        params.put(TIP_SELECTION, tipSelection)
        params.put(TIP_INDEX, tipIndex?.toString())
        params.put(ORDER_TYPE, shippingType?.toString())
        // The new-user promo flag is encoded as "1" for true and "0" for false. Every method below
        // that sends NEW_USERS_PROMO uses these two values.
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.Tip_Confirm_Page_Checkout_Icon_Click.mark, params)
    }

    /**
     * 小费确认页返回点击
     */
    fun sendTipConfirmPageReturnIconClickEvent(shippingType: Int, isNewUsersPromo: Boolean) {
        val params = getBaseParams()
        // shippingType is a non-null Int in this method and the two that follow, so toString()
        // always yields digits, e.g. 2 gives "2".
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.Tip_Confirm_Page_Return_Icon_Click.mark, params)
    }

    /**
     * 非骑手任务来源，小费确认页
     */
    fun sendTipConfirmPageViewEvent(shippingType: Int, isNewUsersPromo: Boolean) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.Tip_Confirm_Page_View.mark, params)
    }

    /**
     * 优惠券全部优惠规则点击
     */
    fun sendOrderConfirmPageAllCouponRulesClickEvent() {
        sendEvent(OrderEvent.Order_Confirm_Page_All_Coupon_Rules_Click.mark)
    }

    /**
     * 订单确认页点击 Confirm icon 之后跳到小费确认页
     */
    fun sendOrderConfirmPageConfirmIconClickEvent(shippingType: Int, isNewUsersPromo: Boolean) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.Order_Confirm_Page_Confirm_Icon_Click.mark, params)
    }

    /**
     * 当页面进入修改优惠券弹窗，选择优惠券后点击okay，或者点击Coupon Code或Apply
     */
    fun sendOrderConfirmPageCouponCodeClickEvent(
        isAvailable: Boolean?,
        shippingType: Int?,
        isNewUsersPromo: Boolean?
    ) {
        val params = getBaseParams()
        // Both null and false give "0", so the payload cannot distinguish unknown availability
        // from an unavailable coupon.
        params.put(IS_AVAILABLE, if (isAvailable == true) "1" else "0")
        // shippingType is Int? here and is converted without a safe call, so null is sent as
        // "null". The FeeQM click and the entity-based coupon auto-apply do the same.
        params.put(ORDER_TYPE, shippingType.toString())
        // Mapping null to "0" gives the same result as the isNewUsersPromo == true check in the
        // next method: true gives "1", while false or null give "0".
        val promo = if (isNewUsersPromo != null) {
            if (isNewUsersPromo) "1" else "0"
        } else {
            "0"
        }
        params.put(NEW_USERS_PROMO, promo)
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_COUPON_CODE_CLICK.mark, params)
    }

    /**
     * 当页面进入 Justeat 框架确认单，点击了 JalvabexQM 区域
     */
    fun sendOrderConfirmPageFeeQMClickEvent(
        displayName: String?,
        shippingType: Int?,
        isNewUsersPromo: Boolean?
    ) {
        val params = getBaseParams()
        params.put(DISPLAY_NAME, displayName)
        // displayName is forwarded as given, including null, with no trimming or default.
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo == true) "1" else "0")
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_FEEQM_CLICK.mark, params)
    }

    /**
     * 订单确认页的浏览埋点
     */
    fun sendPageBrowseEvent(shippingType: Int, isNewUsersPromo: Boolean) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_VIEW.mark, params)
    }

    /**
     * 订单确认页点击配送方式
     */
    fun sendPageShippingTypeClick(shippingType: Int, isNewUsersPromo: Boolean) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_SHIPPING_TYPE_CLICK.mark, params)
    }

    /**
     * 订单创建
     */
    fun sendOrderCreatedEvent(orderDetailsBean: OrderDetailEntity?, isNewUsersPromo: Boolean) {
        // A null detail entity ends the call before any parameters are built, so no
        // ORDER_CREATED_V2 event is sent.
        orderDetailsBean ?: return
        val params = getBaseParams()
        params.put(ORDER_ID, orderDetailsBean.sn)
        // pay_type and shipping_type are sent as their toString() text, while sn goes in unchanged
        // as the order id.
        params.put(PAY_METHOD, orderDetailsBean.pay_type.toString())
        params.put(ORDER_TYPE, orderDetailsBean.shipping_type.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo) "1" else "0")
        sendEvent(OrderEvent.ORDER_CREATED_V2.mark, params)
    }

    /**
     * 确认单自动应用优惠券
     */
    fun sendOrderConfirmPageCouponAutoApplyEvent(
        couponsBean: OrderCouponEntity?,
        shippingType: Int?,
        isNewUsersPromo: Boolean?
    ) {
        // Nothing is sent without a coupon entity. When one is present, its selected coupon id and
        // description fill the card fields.
        couponsBean ?: return
        val params = getBaseParams()
        params.put(CARD_ID, couponsBean.selected_coupon_id)
        params.put(CARD_NAME, couponsBean.selected_coupon_desc)
        params.put(ORDER_TYPE, shippingType.toString())
        params.put(NEW_USERS_PROMO, if (isNewUsersPromo == true) "1" else "0")
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_COUPON_AUTO_APPLY.mark, params)
    }

    /**
     * 确认单自动应用优惠券
     */
    fun sendOrderConfirmPageCouponAutoApplyEvent(
        selectedCouponId: String?,
        selectedCouponDesc: String?,
        shippingType: Int?
    ) {
        // This overload is for callers that have only the coupon id and description. Unlike the
        // entity version, it sends even when both are null and converts shippingType with a safe
        // call. It always reports NEW_USERS_PROMO as "0".
        val params = getBaseParams()
        params.put(CARD_ID, selectedCouponId)
        params.put(CARD_NAME, selectedCouponDesc)
        params.put(ORDER_TYPE, shippingType?.toString())
        params.put(NEW_USERS_PROMO, "0")
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_COUPON_AUTO_APPLY.mark, params)
    }

    /**
     * 小费详情页点击
     */
    fun sendTipConfirmPageTipInfoIconClickEvent(shippingType: Int) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        sendEvent(OrderEvent.TipConfirmPageTipInfoIconClick.mark, params)
    }

    /**
     * 当页面进入 Justeat 框架确认单，点击了 收货地址 区域
     */
    fun sendOrderConfirmPageShippingaddressClickEvent(shippingType: Int, isRoute:Boolean? = null) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        // isRoute is optional. With the default null, the IS_ROUTE key is left out entirely; true
        // adds "1" and false adds "0".
        isRoute?.let{
            params.put(IS_ROUTE, if(isRoute) "1" else "0")
        }
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_SHIPPING_ADDRESS_CLICK.mark, params)
    }

    /**
     * 当页面进入 Justeat 框架确认单，点击了 餐具 区域
     */
    fun sendOrderConfirmPageTablewareClickEvent(shippingType: Int) {
        val params = getBaseParams()
        params.put(ORDER_TYPE, shippingType.toString())
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_TABLEWARE_CLICK.mark, params)
    }

    /**
     * 订单详情页面点击开始联系 DoorDash骑手
     */
    fun orderDetailsContactDoordashDriverIconClick(orderStatus: String,orderType: String,eventSource : String) {
        // The three strings are forwarded unchanged. The confirm click below builds the same
        // payload under a different mark, so the two events share the same fields.
        val params = getBaseParams()
        params.put(ORDER_STATUS, orderStatus)
        params.put(ORDER_TYPE, orderType)
        params.put(EVENT_SOURCE, eventSource)
        sendEvent(OrderEvent.ORDER_DETAIL_CONTACT_DOORDASH_DRIVER_ICON_CLICK.mark, params)
    }
    /**
     * 订单详情页面点击开始联系 DoorDash骑手 confirm按钮埋点
     */
    fun contactDoordashDriverConfirmClick(orderStatus: String,orderType: String,eventSource : String) {
        val params = getBaseParams()
        params.put(ORDER_STATUS, orderStatus)
        params.put(ORDER_TYPE, orderType)
        params.put(EVENT_SOURCE, eventSource)
        sendEvent(OrderEvent.CONTACT_DOORDASH_DRIVER_CONFIRM_CLICK.mark, params)
    }

    /**
     * 订单详情气泡任务位曝光
     */
    fun orderDetailBallonTaskView(link: String?) {
        // The event is sent only when isNotNullOrEmptyOrBlank() returns true for the link.
        // Otherwise the call sends nothing and has no other effect.
        if (link.isNotNullOrEmptyOrBlank()) {
            val params = getBaseParams()
            params.put(URL, link)
            sendEvent(OrderEvent.ORDER_DETAIL_BALLON_TASK_VIEW.mark, params)
        }
    }

    /**
     * 订单详情气泡任务位点击
     */
    fun orderDetailBallonTaskClick(link: String?) {
        // Uses the same guard as the exposure method above, so clicks and exposures are filtered
        // by the same rule on the link.
        if (link.isNotNullOrEmptyOrBlank()) {
            val params = getBaseParams()
            params.put(URL, link)
            sendEvent(OrderEvent.ORDER_DETAIL_BALLON_TASK_CLICK.mark, params)
        }
    }

    /**
     * 确认页，配送优惠券挽留弹窗曝光
     */
    fun sendOrderConfirmPageUserRetainVoucherPopupView() {
        // The popup view and its use click carry only the base parameters, with no coupon or order
        // field.
        val params = getBaseParams()
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_USER_RETAIN_VOUCHER_POPUP_VIEW.mark, params)
    }

    /**
     * 确认页，配送优惠券挽留弹窗使用按钮点击
     */
    fun sendOrderConfirmPageUserRetainVoucherUseClick() {
        val params = getBaseParams()
        sendEvent(OrderEvent.ORDER_CONFIRM_PAGE_USER_RETAIN_VOUCHER_USE_CLICK.mark, params)
    }

    /**
     * The keys are strings in the same form as the EVENT_SOURCE_* constants. FROM_ORDER_DETAIL
     * shares "3" with EVENT_SOURCE_DETAIL, while FROM_ORDER_HELP uses "5", which none of those
     * constants has.
     */
    enum class DoordashEventSource(val key: String) {
        FROM_ORDER_HELP("5"),
        FROM_ORDER_DETAIL("3")
    }
}
