/*
 * Reports city-selection behaviour for the home change-city flow through ReportSelectCityUseCase,
 * backed by a repository instance this presenter creates. Each report sends the fixed scene
 * "home_change_city" together with the behaviour's string.
 */
package com.ca.jalvabex.address.change.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.address.change.ChangeAddressContact
import com.ca.jalvabex.address.change.model.SelectCityBehaviorType
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.ReportSelectCityUseCase
import com.ca.jalvabex.domain.adress.request.ReportSelectCityRequest

class ChangeAddressPresenter : BasePresenter<ChangeAddressContact.View>(), ChangeAddressContact.Presenter {

    private val repository = AddressApiRepositoryImpl()

    /**
     * Lazy, so the lifecycle owner is taken when the first report is sent.
     */
    private val reportSelectCityUseCase by lazy {
        ReportSelectCityUseCase(getLifecycleOwnerCompat(), repository)
    }

    override fun reportCreateAddressEvent(behaviorType: SelectCityBehaviorType) {
        reportSelectCityUseCase.ktxSilentExecute2 {
            // For example, CLICK_EMPTY sends "home_change_city" with "click_empty".
            request = ReportSelectCityRequest("home_change_city", behaviorType.type)
            // Sets supportLogin to false for this report request.
            supportLogin = false
        }
    }
}
