package com.ca.jalvabex.model.restaurant.detail

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 商品佐证图 错误反馈请求实体
 */
data class GoodsPhotoFeedbackSubmitRequest(val goodsId: String?,
                                           val photo: String?,
                                           val reason: String?,
                                           val additionalNotes: String? = null
                                          ) : BaseRequest() {
}
