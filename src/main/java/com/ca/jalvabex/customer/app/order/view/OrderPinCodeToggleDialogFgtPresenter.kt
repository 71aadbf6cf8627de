/*
 * An empty presenter that fulfils the dialog's contract and takes all of its behavior from
 * BasePresenter.
 */
package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.common.base.presenter.BasePresenter

class OrderPinCodeToggleDialogFgtPresenter : BasePresenter<PinCodeToggleDialogContact.View>(),
    PinCodeToggleDialogContact.Presenter {

}
