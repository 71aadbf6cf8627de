/*
 * Four Int codes that VoucherOrderSelectedUIModuleBean compares its type against.
 */
package com.ca.jalvabex.model.coupon

//礼品卡订单选择类型
enum class VoucherOrderSelectedType(val type: Int) {
    PACKAGE_TITLE_TYPE(0),
    PACKAGE_TYPE(1),
    COUPON_TITLE_TYPE(2),
    COUPON_TYPE(3),
}
