package com.ca.jalvabex.domain.hybrid

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 是否显示评价弹窗、是否显示红包
 */
data class EvaluateRedPackageZipRequest(
        val orderSn: String? = null,
        val restaurantId: String? = null
): BaseRequest()
