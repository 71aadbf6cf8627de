package com.ca.jalvabex.coupon.list

import com.ca.jalvabex.domain.coupon.MyCouponsListV2UseCase
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

/**
 * Contract between "my coupons" list tabs and their presenter: paging by page number and the gio
 * report of the coupon kinds shown.
 */
interface MyCouponsListV2Contact {

    interface View : CouponsListV2Contact.View {
        /**
         * 按页码与页大小构建当前tab的请求
         */
        fun createCouponsListRequest(pageSize: Int, pageNum: Int): MyCouponsListV2UseCase.Request

        /**
         * 上报列表中的券种类（JSON数组或空串）
         */
        fun uploadGioCardTypeList(gioContent: String)
    }

    interface Presenter : CouponsListV2Contact.Presenter<View> {
        fun refreshCouponList()

        fun resetPageNum()

        fun getGioCardTypeList(couponsBeanList: List<CouponViewTypeBean>?)
    }
}
