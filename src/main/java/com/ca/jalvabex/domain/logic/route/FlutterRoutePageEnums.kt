package com.ca.jalvabex.domain.logic.route

/**
 * path carries the whole link, scheme and host included, while desc is only a label for people
 * reading the list.
 */
enum class FlutterRoutePageEnums(val path: String, val desc: String) {
    UPLOAD_RECEIPT("jalvabex://takeout/upload-receipt", "上传上传界面"),
    RECEIPT_ORDER_SELECT("jalvabex://takeout/receipt-select-order", "上传小票选择订单界面"),
    SELECT_DELIVERY_ADDRESS(
        "jalvabex://takeout/select-delivery-address",
        "外卖选择配送地址界面"
    ),
    ADDRESS_MAP("jalvabex://takeout/select-address-map", "地址地图界面"),
    DRYING_SHEET_ORDER("jalvabex://takeout/order-drying-sheet", "我的晒单"),
    SELECT_PICK_UP_ADDRESS("jalvabex://takeout/pick-up-address-list", "选择自提地址界面"),
    USER_ADDRESS("jalvabex://takeout/user-address", "用户收货地址列表界面"),
    SCHOOL_MEALS_CREATE_ORDER("jalvabex://takeout/school-meals-create-order", "校园餐下单页面"),
    LOCAL_LIFE_TIP_PAGE(
        "jalvabex://dianping/order-pay-tip",
        "本地生活支付小费界面"
    ),

    ORDER_MODIFY_CONTACT("jalvabex://takeout/order-modify-contact", "订单修改联系人界面"),
    ORDER_MODIFY_ADDRESS("jalvabex://takeout/modify-delivery-info", "订单修改地址界面"),
    MILI_INTEGRAL("jalvabex://takeout/mili-integral", "米粒积分"),
    /**
     * This path segment is written with underscores, unlike the hyphenated segments above.
     */
    PICKUP_MAP_PATH("jalvabex://takeout/map_pickup_home", "自提地图页"),
}
