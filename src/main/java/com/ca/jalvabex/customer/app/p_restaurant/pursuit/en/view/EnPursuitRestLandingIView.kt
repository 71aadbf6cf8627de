/*
 * Extends PursuitRestLandingIView with the calls this landing flow needs: building the next
 * request, and receiving the first-page result and the load-more result, either of which may be
 * null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.view

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingIView
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.model.PursuitRestLandingBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingRequest

interface EnPursuitRestLandingIView : PursuitRestLandingIView {

    fun createRecommendLandingRequest(): PursuitRecommendLandingRequest

    fun loadMoreLandingDataComplete(data: PursuitRestLandingBean?)

    fun getLandingDataComplete(data: PursuitRestLandingBean?)
}
