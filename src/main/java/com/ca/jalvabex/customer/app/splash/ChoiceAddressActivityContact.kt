/*
 * Declares the view and presenter contract for the address choice activity, adding no members.
 */
package com.ca.jalvabex.customer.app.splash

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface ChoiceAddressActivityContact {

    interface View : IView

    interface Presenter : IPresenter<View>

}
