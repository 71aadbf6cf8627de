/*
 * Saves an address through SaveAddressUseCase and tells the view when the save returns one. The
 * use case is built lazily with lifecycleOwnerCompat at the first submit.
 */
package com.ca.jalvabex.address.create.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.address.create.contact.AddressSimilarContact
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.SaveAddressUseCase
import com.ca.jalvabex.model.address.request.SaveAddressRequest

class AddressSimilarPresenter : BasePresenter<AddressSimilarContact.View>(),
    AddressSimilarContact.Presenter {
    private val addressApiRepository by lazy { AddressApiRepositoryImpl() }
    private val saveAddressCase by lazy { SaveAddressUseCase(lifecycleOwnerCompat, addressApiRepository) }

    override fun onSubmitAddress(request: SaveAddressRequest) {
        saveAddressCase.ktxExecute2 {
            this.request = request

            // first of the response data is passed on with the request's isOnlySaveAddress flag;
            // if the response, its data or that value is null, the view hears nothing.
            onSuccess = {
                val address = it?.data?.first
                address?.let { user ->
                    view?.onSaveAddressSuccess(user, request.isOnlySaveAddress())
                }
            }
        }
    }
}
