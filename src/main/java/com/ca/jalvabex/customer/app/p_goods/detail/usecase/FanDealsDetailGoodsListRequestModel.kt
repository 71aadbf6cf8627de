/*
 * Holds the parameters for the fan deals goods list request, all nullable. It extends BaseRequest
 * and is the request type FanDealsDetailGoodsListUseCase sends.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.usecase

import ca.jalvabex.common.base.request.BaseRequest

class FanDealsDetailGoodsListRequestModel (
               val restaurantId:String?,
               val goodsId:String?,
               val source:String?,
               val rTraceId:String?,
               val gTraceId:String?,
               val fulfillmentType:String?
): BaseRequest() {
    companion object {
        const val GOODS_DETAIL = "GOODS_DETAIL"
    }
}
