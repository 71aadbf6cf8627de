/*
 * Pairs the dialog's view and presenter contracts; both only extend the base interfaces.
 */
package com.ca.jalvabex.android.vip.manager.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

/**
 * 接口
 */
interface VipCloseSubscribeSuccessDialogFragmentContact {
    interface View: IView

    interface Presenter: IPresenter<View>
}
