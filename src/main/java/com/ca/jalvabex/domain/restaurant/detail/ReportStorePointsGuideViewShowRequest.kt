package com.ca.jalvabex.domain.restaurant.detail

import ca.jalvabex.common.base.request.BaseRequest

/**
 * fun:上报分店提示框展示
 */
class ReportStorePointsGuideViewShowRequest : BaseRequest()
