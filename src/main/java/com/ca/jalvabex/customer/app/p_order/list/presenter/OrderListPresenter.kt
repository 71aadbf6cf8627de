/*
 * Presenter base for the order list view, adding no members of its own.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter

class OrderListPresenter : BasePresenter<IView>(), IPresenter<IView>
