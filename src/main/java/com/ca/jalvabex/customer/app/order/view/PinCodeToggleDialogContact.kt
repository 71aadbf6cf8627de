/*
 * Declares the view and presenter contracts for the pin code toggle dialog.
 */
package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface PinCodeToggleDialogContact {
    interface View : IView

    interface Presenter : IPresenter<View>
}
