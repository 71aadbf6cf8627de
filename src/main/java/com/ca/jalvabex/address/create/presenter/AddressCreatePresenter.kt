/*
 * Runs two use cases over one address repository: deleting an address, and reporting that the user
 * entered the create page. The repository and both use cases are created lazily on first use and
 * are bound to the presenter's lifecycleOwnerCompat.
 */
package com.ca.jalvabex.address.create.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.address.create.contact.AddressCreateContact
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.DeleteAddressUseCase
import com.ca.jalvabex.domain.adress.ReportCreateAddressEventUseCase

/**
 * 创建/编辑地址页：删除地址、上报进入创建地址
 */
class AddressCreatePresenter : BasePresenter<AddressCreateContact.View>(),
    AddressCreateContact.Presenter {

    companion object {
        /**
         * 上报类型：进入创建地址页
         */
        private const val REPORT_TYPE_CREATE_ADDRESS = 1
    }

    private val addressApiRepository by lazy { AddressApiRepositoryImpl() }
    private val deleteAddressUseCase by lazy { DeleteAddressUseCase(lifecycleOwnerCompat, addressApiRepository) }
    private val reportCreateAddressEventUseCase by lazy {
        ReportCreateAddressEventUseCase(lifecycleOwnerCompat, addressApiRepository)
    }

    override fun deleteAddress(addressId: String?) {
        // Only success reaches the view. A null id is passed to the use case as it is.
        deleteAddressUseCase.ktxExecute2 {
            request = addressId
            onSuccess = {
                view?.deleteAddressSuccess()
            }
        }
    }

    override fun reportCreateAddressEvent() {
        // No onSuccess is set, so the view hears nothing of the outcome of the report.
        reportCreateAddressEventUseCase.ktxSilentExecute2 {
            request = REPORT_TYPE_CREATE_ADDRESS
        }
    }
}
