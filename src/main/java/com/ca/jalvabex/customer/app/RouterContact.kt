/*
 * Pairs the routing view contract with its presenter contract, adding no members.
 */
package com.ca.jalvabex.customer.app

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface RouterContact {
    interface View : IView
    interface Presenter: IPresenter<View> {

    }
}
