package com.ca.jalvabex.customer.app.p_coupon.select.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.coupon.CouponViewTypeBean

/**
 * @description:V3 优惠券页面 IView
 */
interface OrderSelectCouponV3IView<T> : IView {


    /**
     * 展示优惠券列表
     * @param couponsList MutableList<CouponViewTypeBean>?
     * @param selectedCouponId String? 选中的优惠券id
     * @param selectedCouponTypeName String? 选中的优惠券类型
     */
    fun showCouponsListData(
        isShowDeityPack: Boolean? = null,
        couponsList: MutableList<CouponViewTypeBean>? = null,
        selectedCouponId: String? = null,
        selectedCouponTypeName: String? = null
    )


    /**
     * create coupon list request
     */
    fun createCouponListRequest(): T


    /**
     * 是否选中了会员卡
     */
    fun isSelectedVipCard():Boolean

}
