/*
 * Contract between the landing screen and its presenter: the screen builds paged requests and
 * supplies the trace id, resets its cursor, receives the first and later pages, and redraws its
 * list.
 */
package com.ca.jalvabex.customer.app.market.home.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.market.home.model.MarketRestLandingBean
import com.ca.jalvabex.customer.app.market.request.MarketLandingRequest

interface MarketLandingIView : IView {

    fun getModelRTraceId(): String?

    fun clearSessionId()

    fun makeLandingDataRequest(pageSize: Int): MarketLandingRequest

    fun getLandingDataComplete(data: MarketRestLandingBean?)

    fun loadMoreLandingListComplete(data: MarketRestLandingBean?)

    fun notifyAdapterDataSetChanged()

}
