/*
 * Presenter for the out-of-stock dialog; it adds nothing to BasePresenter.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.dialogs

import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter

class OrderOutOfStockDialogPresenter : BasePresenter<IView>() {}
