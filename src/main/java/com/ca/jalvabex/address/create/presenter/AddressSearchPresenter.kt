/*
 * Ties the address search view to BasePresenter and adds no behaviour of its own.
 */
package com.ca.jalvabex.address.create.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.address.create.contact.AddressSearchContact

class AddressSearchPresenter : BasePresenter<AddressSearchContact.View>(),
    AddressSearchContact.Presenter {
}
