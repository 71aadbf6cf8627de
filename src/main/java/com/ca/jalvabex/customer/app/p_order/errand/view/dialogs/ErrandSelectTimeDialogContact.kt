/*
 * A contract pairing a presenter and a view for the time-selection dialog.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface ErrandSelectTimeDialogContact {

    interface Presenter : IPresenter<View>

    interface View : IView
}
