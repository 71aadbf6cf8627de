/*
 * Lets the presenter switch the screen to error or activity-ended state.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view

import ca.jalvabex.common.base.iml.IView

interface PursuitRestLandingIView : IView {
    fun showServiceErrorView()
    fun showActivityEndView()
}
