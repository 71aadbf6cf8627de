/*
 * Purchase request body; quantity defaults to 1 and restaurant to null.
 */
package com.ca.jalvabex.domain.coupon.request

import ca.jalvabex.common.base.request.BaseRequest

class CouponPurchaseRequest(val couponPackageId:String?, val quantity:Int?=1,val restaurantId:String?=null):BaseRequest(){

}
