/*
 * Empty view and presenter pair that adds nothing to IView and IPresenter.
 */
package com.ca.jalvabex.address.create.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

class AddressSearchContact {

    interface View : IView

    interface Presenter : IPresenter<View>
}
