/*
 * Builds the user's paged coupon list request, sends it to CouponApiService.queryMyCouponsList and
 * turns the returned coupons into view rows. getCouponObservable sets the shared needTitleType
 * flag before the request goes out, and parseItemType later reads it, so the rows follow the flag
 * of the most recent request. When the flag is on, a category title row is inserted wherever the
 * list moves from coupons of the current wechatId to coupons of another wechatId.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.CouponApiService
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

import io.reactivex.Observable

open class MyCouponsListV2UseCase constructor(owner: LifecycleOwner)
    : BaseCouponListUseCase<MyCouponsListV2UseCase.Request>(owner) {

    class Request(
        val filter: String,
        val pageNum: Int,
        val pageSize: Int,
        val hasTitleType: Boolean = false,
        val filterTag: String? = null,
        val sortType: String? = null
    ) : BaseRequest()

    open var needTitleType = false

    override fun getCouponObservable(request: Request?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        // True only for the exact filter "invalid" when the request has hasTitleType false; a null
        // request leaves it false.
        needTitleType = request?.filter == "invalid" && !(request.hasTitleType)
        return getMyCouponsListObserver(request)
    }

    open fun getMyCouponsListObserver(request: Request?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        // the fourth parameter is left at its default value
        return FTRetrofitClientV3.getService(CouponApiService::class.java).queryMyCouponsList(
            request?.filter,
            request?.pageNum,
            request?.pageSize,
            filterTag = request?.filterTag,
            sortType = request?.sortType
        )
    }

    override fun parseItemType(
        request: Request?,
        couponData: BaseResponse2<CouponListV2Entity, ExtraData>
    ): BaseResponse2<CouponListV2Entity, ExtraData> {
        val data = couponData.data as CouponListV2Entity
        val objectList = ArrayList<CouponViewTypeBean>()
        data.couponList?.filterNotNull()?.let {
            if (it.isNotEmpty()) {
                var lastCoupon: Coupon? = null
                it.forEach { coupon ->
                    if (needTitleType && isOtherWechatCoupon(coupon) && isCurrentWechat(lastCoupon)) {
                        objectList.add(CouponViewTypeBean.createWechatCategoryTitle())
                    }
                    objectList.add(CouponViewTypeBean.createCouponView(coupon))
                    lastCoupon = coupon
                }
            }
        }
        // Replaced on every call; it stays empty when couponList is null, empty or all nulls.
        data.couponItemTypeList = objectList
        // Only data, code and message are set on the new response, and the code is success
        // whatever code couponData carried.
        return BaseResponse2<CouponListV2Entity, ExtraData>().apply {
            this.data = data
            code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            message = couponData.message
        }
    }

    /**
     * A coupon without a card, or whose card has no wechatId, counts as belonging to the current
     * id.
     */
    private fun isOtherWechatCoupon(coupon: Coupon): Boolean {
        val card = coupon.card
        val wechatId = card?.wechatId
        if (wechatId != null && wechatId != ApplicationMemory.getInstance().getWechatId()) {
            return true
        }
        return false
    }

    private fun isCurrentWechat(coupon: Coupon?): Boolean {
        coupon?.let {
            return !isOtherWechatCoupon(it)
        }
        return true
    }
}
