package com.ca.jalvabex.model.order.evaluate

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 提交反馈内容
 */
class AppRateFeedbackRequest (
        val feedbackType:String?,val feedbackText:String?
) : BaseRequest()
