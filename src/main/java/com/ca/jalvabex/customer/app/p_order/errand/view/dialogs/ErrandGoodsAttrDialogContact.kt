/*
 * Declares empty View and Presenter contracts for the goods attribute dialog, built on IView and
 * IPresenter.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

/**
 * errand 选择商品属性弹窗
 */
interface ErrandGoodsAttrDialogContact {

    interface View: IView {}

    interface Presenter: IPresenter<View> {}

}
