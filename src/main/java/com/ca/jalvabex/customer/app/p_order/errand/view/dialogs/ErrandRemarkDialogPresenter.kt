/*
 * An empty presenter bound to the remark dialog's view contract.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import ca.jalvabex.common.base.presenter.BasePresenter

class ErrandRemarkDialogPresenter :
    BasePresenter<ErrandRemarkDialogContact.View>(), ErrandRemarkDialogContact.Presenter
