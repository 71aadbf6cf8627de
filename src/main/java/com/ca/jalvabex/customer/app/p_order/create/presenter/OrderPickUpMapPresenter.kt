/*
 * Presenter with no members of its own, parameterised on the generic IView.
 */
package com.ca.jalvabex.customer.app.p_order.create.presenter

import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter

class OrderPickUpMapPresenter : BasePresenter<IView>() {
}
