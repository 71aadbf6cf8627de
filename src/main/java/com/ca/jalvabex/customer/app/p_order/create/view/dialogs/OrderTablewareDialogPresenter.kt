package com.ca.jalvabex.customer.app.p_order.create.view.dialogs

import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter

/**
 * 餐具弹窗 Presenter
 */
class OrderTablewareDialogPresenter : BasePresenter<IView>() {

}
