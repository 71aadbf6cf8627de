/*
 * Holds no logic; the tip sheet's factory creates it for the tip-select contract.
 */
package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.common.base.presenter.BasePresenter

class OrderTipSelectedDialogPresenter : BasePresenter<ConfirmOrderTipSelectContact.View>(), ConfirmOrderTipSelectContact.Presenter {
}
