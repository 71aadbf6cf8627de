/*
 * Ties the similar-address preview view to BasePresenter and adds no members of its own.
 */
package com.ca.jalvabex.address.create.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.address.create.contact.AddressSimilarPreviewContact

class AddressSimilarPreviewPresenter : BasePresenter<AddressSimilarPreviewContact.View>(),
    AddressSimilarPreviewContact.Presenter {
}
