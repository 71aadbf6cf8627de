/*
 * Fetches the coupon list for an errand order and reshapes it into one sectioned list for display.
 * getObserver sends the request's three fields through ErrandOrderCouponApi and maps the reply. A
 * successful reply goes through parseItemType, which groups coupons into usable and unusable
 * sections. A failed reply is replaced by a new response that keeps only the code and message, so
 * callers get no data on failure.
 */
package com.ca.jalvabex.customer.app.p_coupon.errand

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.errand.api.ErrandOrderCouponApi
import com.ca.jalvabex.customer.app.p_coupon.errand.request.ErrandOrderCouponListRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import io.reactivex.Observable

class ErrandOrderCouponUseCase(lifecycleOwner: LifecycleOwner) :
    CheckLoginUseCase<ErrandOrderCouponListRequest, CouponListV2Entity, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: ErrandOrderCouponListRequest): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        return FTRetrofitClientV3.getService(ErrandOrderCouponApi::class.java)
            .queryOrderCouponsList(
                request.orderProcessId,
                request.shippingType,
                request.wechatId
            ).map {
                if (it.isSuccess) {
                    parseItemType(it)
                } else {
                    // Any data from the failed reply is dropped here, so data stays null.
                    BaseResponse2<CouponListV2Entity, ExtraData>().also { baseResponse ->
                        baseResponse.code = it.code
                        baseResponse.message = it.message
                    }
                }
            }
    }

    /**
     * Null data, a null list or an all-null list gives an empty item list, and null entries are
     * skipped. For example, 3 usable and 2 unusable coupons give 7 rows: a title, 3 coupons, a
     * title, 2 coupons.
     */
    private fun parseItemType(couponData: BaseResponse2<CouponListV2Entity, ExtraData>): BaseResponse2<CouponListV2Entity, ExtraData> {
        val usableList = mutableListOf<CouponViewTypeBean>()
        val unusableList = mutableListOf<CouponViewTypeBean>()
        couponData.data?.couponList?.filterNotNull()?.forEach {
            val itemTypeBean = CouponViewTypeBean.createCouponView(it)
            if (it.isCouponCanUse()) {//可使用优惠券
                usableList.add(itemTypeBean)
            } else {
                unusableList.add(itemTypeBean)
            }
        }

        val itemTypeList = mutableListOf<CouponViewTypeBean>()
        // A section's title row is added only when the section has coupons. Both sections fill the
        // coupon_usable_count string with their own size.
        if (usableList.isNotEmpty()) {//section1 usable coupons
            itemTypeList.add(
                CouponViewTypeBean.createOrderSelectTitleView(
                    BaseApplication.getApplication()
                        .getString(R.string.coupon_usable_title) to String.format(
                        BaseApplication.getApplication()
                            .getString(R.string.coupon_usable_count),
                        usableList.size.toString()
                    )
                )
            )
            itemTypeList.addAll(usableList)
        }

        if (unusableList.isNotEmpty()) {//section2 can not use coupons
            itemTypeList.add(
                CouponViewTypeBean.createOrderSelectTitleView(
                    BaseApplication.getApplication()
                        .getString(R.string.coupon_unusable_title) to String.format(
                        BaseApplication.getApplication()
                            .getString(R.string.coupon_usable_count),
                        unusableList.size.toString()
                    )
                )
            )
            itemTypeList.addAll(unusableList)
        }

        // When data is null this assignment is skipped, and the returned response carries null
        // data under a success code.
        couponData.data?.couponItemTypeList = itemTypeList
        return BaseResponse2<CouponListV2Entity, ExtraData>().also {
            it.data = couponData.data
            // The code is set to the success constant rather than copied; this is only reached
            // when isSuccess was true.
            it.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            it.message = couponData.message
        }
    }
}
