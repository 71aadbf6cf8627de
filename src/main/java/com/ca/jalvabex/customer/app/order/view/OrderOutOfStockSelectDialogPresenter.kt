/*
 * Gives the out-of-stock select dialog a presenter with no behaviour beyond BasePresenter.
 */
package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.common.base.presenter.BasePresenter

class OrderOutOfStockSelectDialogPresenter :
    BasePresenter<OrderOutOfStockSelectContact.View>(),
    OrderOutOfStockSelectContact.Presenter {

}
