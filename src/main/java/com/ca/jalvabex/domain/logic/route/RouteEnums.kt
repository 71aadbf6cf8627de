/*
 * Defines the catalogue of in-app route paths. Each RouteEnums entry carries a path built from the
 * shared prefix app/skip/ and a route name. fullLink puts the ft_link scheme in front of that
 * path. Private constants supply the scheme, the prefix and a few early paths, while later entries
 * concatenate the prefix inline.
 */
package com.ca.jalvabex.domain.logic.route

import androidx.annotation.Keep

/**
 * The scheme is private to this file, so fullLink is the only way it reaches callers.
 */
private const val LINK_SCHEMA = "ft_link"

private const val LINK_PREFIX = "app/skip/"

/**
 * These are compile-time string templates; for example, this one gives app/skip/restaurant.
 */
private const val RESTAURANT_DETAIL_PATH = "${LINK_PREFIX}restaurant"

private const val TAKE_OUT_PATH = "${LINK_PREFIX}takeout"

private const val INVITE_PATH = "${LINK_PREFIX}invite"

private const val BUY_MEMBER_PATH = "${LINK_PREFIX}buymember"

private const val SAFARI_PATH = "${LINK_PREFIX}safari"

private const val WEBVIEW_PATH = "${LINK_PREFIX}webview"

private const val COUPON_LIST_PATH = "${LINK_PREFIX}couponlist"

private const val RESTAURANT_LIST_PATH = "${LINK_PREFIX}restaurant_list"

@Keep
enum class RouteEnums(val link: String) {
    RESTAURANT(RESTAURANT_DETAIL_PATH),

    INVITE(INVITE_PATH),

    BUY_MEMBER(BUY_MEMBER_PATH),

    SAFARI(SAFARI_PATH),

    WEB_VIEW(WEBVIEW_PATH),

    COUPON_LIST(COUPON_LIST_PATH),

    RESTAURANT_LIST(RESTAURANT_LIST_PATH),

    TAKE_OUT(TAKE_OUT_PATH),

    RESTAURANT_GOODS_LANDING(LINK_PREFIX + "restaurant_goods_landing"),

    NEW_PEOPLE_LANDING(LINK_PREFIX + "new_people_landing"),

    RESTAURANT_LANDING(LINK_PREFIX + "restaurant_landing"),

    GOODS_LANDING(LINK_PREFIX + "goods_landing"),

    HYBRID_WEB(LINK_PREFIX + "hybrid_web"),

    RESTAURANT_REVIEWS(LINK_PREFIX + "restaurant_reviews"),

    RESTAURANT_EVALUATION(LINK_PREFIX + "restaurant_evaluation"),

    /**
     * The entry name and its path differ here, and only the path restaurant_refresh goes into the
     * link.
     */
    RESTAURANT_FRESH(LINK_PREFIX + "restaurant_refresh"),

    ORDER_LIST(LINK_PREFIX + "orderlist"),

    MESSAGE_LIST(LINK_PREFIX + "messagelist"),

    QRCODE_SCAN(LINK_PREFIX + "qrcodescan"),

    ORDER_DETAIL(LINK_PREFIX + "orderdetail"),

    RUN_ERRAND(LINK_PREFIX + "runerrand"),

    EVALUATION_LIST(LINK_PREFIX + "evaluationlist"),

    DEPARTMENT_HOME(LINK_PREFIX + "departmenthome"),

    DEPARTMENT_V2(LINK_PREFIX + "department_v2"),

    REGISTER(LINK_PREFIX + "register"),

    FT_LINK(LINK_PREFIX + "ftlink"),

    /**
     * Path names mix snake_case, run-together lowercase and camelCase such as
     * couponPackageLanding. Each path has to be matched exactly as written.
     */
    COUPON_PACKAGE_LANDING(LINK_PREFIX + "couponPackageLanding"),

    RANKING_LIST(LINK_PREFIX + "ranking_list"),

    DIAN_PING(LINK_PREFIX + "dianping"),

    EVALUATION_PUBLISH(LINK_PREFIX + "publish_evaluation"),

    GROUP_DELIVERY(LINK_PREFIX + "group_delivery"),

    SHARED_DELIVERY_LIST(LINK_PREFIX + "shareddeliverylist"),

    FAN_DEALS(LINK_PREFIX + "fan_deals"),

    ALLIANCE_LANDING(LINK_PREFIX + "alliance_landing"),

    SUPER_COUPON_LANDING(LINK_PREFIX + "super_coupon_landing"),

    SUPER_COUPON_CATEGORY_RESTAURANT_LIST(LINK_PREFIX + "super_coupon_category_restaurant_list"),

    MEMBER_RESTAURANT_LANDING(LINK_PREFIX + "member_restaurant_landing"),

    RICE_TASK(LINK_PREFIX + "rice_task"),

    SHARE_ORDERS(LINK_PREFIX + "share_orders"),

    WALLET(LINK_PREFIX + "wallet"),

    RESTAURANT_FAVORITE(LINK_PREFIX + "restaurant_favorite"),

    /**
     * The path online_service bears no relation to the entry name. The same holds for VIP_MANAGER,
     * MAX_CART and RESTAURANT_BANKCARD_LIST below.
     */
    UDESK_CALL(LINK_PREFIX + "online_service"),

    MAIN(LINK_PREFIX + "main"),

    MINI_PROGRAM(LINK_PREFIX + "miniprogram"),

    THIRD_APP(LINK_PREFIX + "third_app"),

    LOCAL_LIFE_IM_MESSAGE_LIST(LINK_PREFIX + "local_life_im_message_list"),

    VIP_MANAGER(LINK_PREFIX + "member_record"),

    FLUTTER(LINK_PREFIX + "flutter"),

    FAN_DEALS_SEARCH(LINK_PREFIX + "fanDeals_search"),

    FAN_DEALS_GOOD(LINK_PREFIX + "fanDeals_goodsDetail"),

    RESTAURANT_VOUCHER_LIST(LINK_PREFIX + "restaurant_voucher_list"),

    RESTAURANT_BANKCARD_LIST(LINK_PREFIX + "bankcard_list"),

    RESTAURANT_SEARCH(LINK_PREFIX + "restaurant_search"),

    MAX_CART(LINK_PREFIX + "shopping_cart"),

    SELECT_USER_ADDRESS(LINK_PREFIX + "select_user_address"),

    ACCOUNT(LINK_PREFIX + "account"),

    RESTAURANT_SCHOOL_MEALS(LINK_PREFIX + "restaurant_school_meals"),

    LAUNCH_UPDATE_EMAIL(LINK_PREFIX + "update_email"),

    SNPALII_BILL_PAY(LINK_PREFIX + "snpalii_pay"),

    /**
     * MISS_LINK is the only entry that does not use the prefix. Its path is left empty.
     */
    MISS_LINK("");

    fun fullLink(): String {
        return "$LINK_SCHEMA://$link"
    }
}
