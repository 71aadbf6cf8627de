/*
 * Presenter for the address choice activity that relies entirely on BasePresenter's behaviour.
 */
package com.ca.jalvabex.customer.app.splash.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.app.splash.ChoiceAddressActivityContact

class ChoiceAddressActivityPresenter : BasePresenter<ChoiceAddressActivityContact.View>(),
    ChoiceAddressActivityContact.Presenter {
}
