/*
 * Use case that queries the coupons for an order and reshapes the answer into a display list.
 * getCouponObservable sends the shipping type, the WeChat id held in ApplicationMemory, the order
 * request and its bulk number to the order endpoint. parseItemType then splits the coupons by
 * whether they can be used and builds one typed list: an optional super package item, then each
 * non-empty group under a title with its count. It returns a new response that keeps the data and
 * message but sets the success code.
 */
package com.ca.jalvabex.customer.app.couponsV2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.couponsV2.api.CouponsListV2Api
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.domain.coupon.BaseCouponListUseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import io.reactivex.Observable

class OrderCouponsListV2UseCase(owner: LifecycleOwner?) :
    BaseCouponListUseCase<OrderRequestEntity>(owner) {
    override fun getCouponObservable(request: OrderRequestEntity?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        // When request is null the shipping type is sent as null, and a missing bulkSn falls back
        // to an empty string.
        return FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
            .queryOrderCouponsList(request?.shipping_type, ApplicationMemory.getInstance().getWechatId().toString(), request, request?.bulkSn ?: "" )
    }

    override fun parseItemType(
        request: OrderRequestEntity?,
        couponData: BaseResponse2<CouponListV2Entity, ExtraData>
    ): BaseResponse2<CouponListV2Entity, ExtraData> {

        val validCouponsList = ArrayList<CouponViewTypeBean>()
        val inValidCouponsList = ArrayList<CouponViewTypeBean>()
        // Null entries are dropped, and a null couponList leaves both groups empty, so the list
        // then holds at most the package item.
        couponData.data.couponList?.filterNotNull()?.forEach { it ->
            val couponViewTypeBean = CouponViewTypeBean.createCouponView(it)
            if (it.isCouponCanUse()) {
                validCouponsList.add(couponViewTypeBean)
            } else {
                inValidCouponsList.add(couponViewTypeBean)
            }
        }
     val deityCouponBean : List<CouponViewTypeBean> = if(couponData.data.superCouponPackage?.isHaveData() == true){
         arrayListOf(CouponViewTypeBean.createDeityPackView(couponData.data.superCouponPackage!!))
        } else{
         arrayListOf()
     }
        // The package item, when present, always comes first, ahead of both titled groups.
        val couponItemList = ArrayList<CouponViewTypeBean>(deityCouponBean)
        if (validCouponsList.isNotEmpty()) {
            val validName : String = BaseApplication.getApplication().getString(R.string.coupon_usable_title)
            // For example, three usable coupons fill the count format with "3".
            val nameLeftCount : String = String.format(BaseApplication.getApplication().getString(R.string.coupon_usable_count),  validCouponsList.size.toString())
            val usableCouponTitle = validName to nameLeftCount
            couponItemList.add(
                CouponViewTypeBean.createOrderSelectTitleView(usableCouponTitle)
            )
            couponItemList.addAll(validCouponsList)
        }
        if (inValidCouponsList.isNotEmpty()) {
            val inValidName = BaseApplication.getApplication().getString(R.string.coupon_unusable_title)
            // The unusable count reuses the usable count format string.
            val inValidLeftLeftCount : String = String.format(BaseApplication.getApplication().getString(R.string.coupon_usable_count),  inValidCouponsList.size.toString())
            val unusableCouponTitle = inValidName to inValidLeftLeftCount
            couponItemList.add(CouponViewTypeBean.createOrderSelectTitleView(unusableCouponTitle))
            couponItemList.addAll(inValidCouponsList)
        }
        couponData.data.couponItemTypeList = couponItemList
        val response : BaseResponse2<CouponListV2Entity,ExtraData> = BaseResponse2<CouponListV2Entity,ExtraData>()
        response.data = couponData.data
        // The code is set to success whatever code the incoming response carried.
        response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
        response.message = couponData.message
        return  response
    }

}
