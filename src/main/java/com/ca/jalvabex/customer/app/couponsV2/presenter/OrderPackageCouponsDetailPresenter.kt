/*
 * Presenter with no members of its own; all its behavior comes from BasePresenter.
 */
package com.ca.jalvabex.customer.app.couponsV2.presenter

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter

class OrderPackageCouponsDetailPresenter : BasePresenter<IView?>(), IPresenter<IView?> {

}
