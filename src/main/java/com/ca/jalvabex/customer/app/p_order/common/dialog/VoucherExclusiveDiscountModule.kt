package com.ca.jalvabex.customer.app.p_order.common.dialog

import com.ca.jalvabex.model.coupon.VoucherDiscountCouponModel

/**
 * 券包，折扣券包信息实体类
 * @param sureBtnName 确认按钮文案
 * @param cancelBtnName 取消按钮文案
 * @param title 上标题
 * @param subTitle 下标题
 * @param explanation 右侧说明文字
 */
data class VoucherExclusiveDiscountModule(
    val discountCoupon: VoucherDiscountCouponModel,
    val sureBtnName: String,
    val cancelBtnName: String,
    val title: String,
    val subTitle: String? = null,
    val explanation: String? = null
)
