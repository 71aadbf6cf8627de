/*
 * Declares empty View and Presenter contracts for the errand remark dialog, built on IView and
 * IPresenter.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

/**
 * errand 配送信息填写备注弹窗
 */
interface ErrandRemarkDialogContact {

    interface View: IView {}

    interface Presenter: IPresenter<View> {}

}
