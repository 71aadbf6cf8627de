/*
 * Request body for saving an app rating. Every field is optional and defaults to null, except
 * feedback, which defaults to an empty mutable list.
 */
package com.ca.jalvabex.model.order.evaluate

import ca.jalvabex.common.base.request.BaseRequest

class SaveAppRateRequest(
    /**
     * 星级
     */
    val rate: Int? = null,
    /**
     * 提交类型
     */
    val stepType: String?= null,
    /**
     * 弹框来源
     */
    val scene: String?= null,
    /**
     * 反馈
     */
    val feedback: List<AppRateFeedbackRequest>? = mutableListOf(),
    /**
     * 弹框-订单关联Id
     */
    val linkId: String? = null,
) : BaseRequest() {

}
