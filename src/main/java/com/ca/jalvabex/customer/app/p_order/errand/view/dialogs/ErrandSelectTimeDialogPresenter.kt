/*
 * Presenter for the time dialog; it adds nothing beyond BasePresenter's view binding.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import ca.jalvabex.common.base.presenter.BasePresenter

class ErrandSelectTimeDialogPresenter: BasePresenter<ErrandSelectTimeDialogContact.View>(), ErrandSelectTimeDialogContact.Presenter {
}
