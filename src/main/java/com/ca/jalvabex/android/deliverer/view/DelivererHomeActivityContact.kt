/*
 * Empty view and presenter contracts for the deliverer home screen, over IView and IPresenter.
 */
package com.ca.jalvabex.android.deliverer.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

/**
 * 配送员接单抢单首页
 */
interface DelivererHomeActivityContact {
    interface View : IView {

    }
    interface Presenter : IPresenter<View> {

    }
}
