/*
 * Presenter for the routing contract, relying entirely on BasePresenter behaviour.
 */
package com.ca.jalvabex.customer.app

import ca.jalvabex.common.base.presenter.BasePresenter

class RouterPresenter : BasePresenter<RouterContact.View>(), RouterContact.Presenter {

}
