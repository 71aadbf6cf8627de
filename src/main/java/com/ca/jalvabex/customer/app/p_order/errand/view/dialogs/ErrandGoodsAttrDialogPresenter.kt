/*
 * Presenter for the goods attribute dialog, adding no members beyond BasePresenter.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import ca.jalvabex.common.base.presenter.BasePresenter

class ErrandGoodsAttrDialogPresenter :
    BasePresenter<ErrandGoodsAttrDialogContact.View>(),
    ErrandGoodsAttrDialogContact.Presenter
