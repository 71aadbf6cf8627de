/*
 * Holds a pursuit restaurant widget result and a diversion search module together as one value,
 * and either part may be null.
 */
package com.ca.jalvabex.customer.app.payresult_v2.model

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean

data class OrderPaySuccessRecommendZipModel(
        val pursuitRestModel: PursuitRestWidgetBean?,
        val diversionSearchModel: RecommendDiversionUIModuleBean?
)
