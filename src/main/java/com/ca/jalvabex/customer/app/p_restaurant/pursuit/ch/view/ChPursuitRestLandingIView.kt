/*
 * Extends the shared landing view contract with the hooks this screen needs: building the request
 * body, and receiving the first page and later pages, either of which may be null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.view

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.model.ChPursuitRestaurantBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingIView
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingRequest

interface ChPursuitRestLandingIView : PursuitRestLandingIView {

    fun createRecommendLandingRequest(): PursuitRecommendLandingRequest

    fun getLandingDataComplete(data: ChPursuitRestaurantBean?)

    fun loadMoreLandingDataComplete(data: ChPursuitRestaurantBean?)

}
