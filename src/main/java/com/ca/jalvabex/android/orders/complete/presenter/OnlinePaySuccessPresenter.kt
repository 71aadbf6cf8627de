/*
 * Presenter for the payment success screen that adds nothing to its base presenter's behaviour.
 */
package com.ca.jalvabex.android.orders.complete.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.android.orders.complete.OnlinePaySuccessContact

class OnlinePaySuccessPresenter :
    BasePresenter<OnlinePaySuccessContact.View>(),
    OnlinePaySuccessContact.Presenter {

}
