package com.ca.jalvabex.customer.app.school_meals.usecase

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 学校餐商品列表请求参数
 */
data class QuerySchoolMealsGoodsListRequest(
    /**
     * 学校餐id
     */
    var institutionId: String?,

    /**
     * 配送方式
     */
    var shippingType: String?,

    var cartId: String?,

    var sessionId: String?,

    /**
     * 配送日ID
     */
    var scheduleId: String?,

    /**
     * 关联餐厅ID
     */
    var restaurantId: String?,

    /**
     * 送餐开始时间
     */
    var deliveryStartTime: Long?,

    /**
     * 配送日名称
     */
    var scheduleName: String?,

    /**
     * 配送结束时间
     */
    var deliveryEndTime: Long?,

    /**
     * 是否查询截单
     */
    var commitOrderStatus: Boolean

) : BaseRequest()
