/*
 * Fetches share info for an activity by posting an ActivityMarketingRequest to the "activity"
 * segment.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import androidx.lifecycle.LifecycleOwner

class ActivityMarketingUseCase(owner: LifecycleOwner) : MarketingUseCase<ActivityMarketingRequest>(owner) {

    override fun getRequestPath(): String = MarketingRequestPath.ACTIVITY.path

}
