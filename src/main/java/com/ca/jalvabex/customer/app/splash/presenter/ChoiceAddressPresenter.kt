/*
 * Extends LanguagePresenter for the address choice screen. It sends search config requests through
 * its own use case and loads popular cities for the remembered address's country. Both use cases
 * are created lazily on first use with the presenter's lifecycle owner, and city results reach the
 * view only when it implements ChoiceAddressFragmentContact.View.
 */
package com.ca.jalvabex.customer.app.splash.presenter

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.homev2.usecase.HomeHotCitiesUseCase
import com.ca.jalvabex.customer.app.splash.ChoiceAddressFragmentContact
import com.ca.jalvabex.customer.app.splash.LanguageContact
import com.ca.jalvabex.customer.app.splash.usecase.ChoiceAddressSearchConfigUseCase
import com.ca.jalvabex.customer.dao.cities.CityEntity

class ChoiceAddressPresenter : LanguagePresenter(), ChoiceAddressFragmentContact.Presenter {

    private val homeHotCitiesUseCase by lazy {
        HomeHotCitiesUseCase(lifecycleOwnerCompat)
    }

    private val choiceAddressSearchConfigUseCase by lazy {
        ChoiceAddressSearchConfigUseCase(lifecycleOwnerCompat)
    }

    /**
     * The response goes to LanguagePresenter's LoadAppConfigObserver together with the same query
     * map, so the base class handles the result.
     */
    override fun requestSearchConfig(queryMap: MutableMap<String, Any>) {
        choiceAddressSearchConfigUseCase.execute(
            queryMap,
            LanguagePresenter.LoadAppConfigObserver(this, queryMap)
        )
    }

    override fun attachView(view: LanguageContact.View) {
        super.attachView(view)
    }

    override fun requestPopularCities() {
        val config = UseCaseExecuteOption<String, List<CityEntity>, ExtraData>()
        val address = ApplicationMemory.getInstance().getAddress()
        // Uses the country code of the address held in ApplicationMemory, which is null when no
        // address is stored.
        config.request = address?.countryCode
        // Null entries are dropped before the list reaches the view, and a null payload is passed
        // on as null.
        config.onSuccess = { data ->
            subView?.onUpdatePopularCities(data?.data?.filterNotNull()?.toMutableList())
        }
        config.supportLogin = false
        config.apiErrorAutoToast = false
        config.supportLogin = false
        // With both toast callbacks returning false and automatic API toasts off, failures show no
        // message.
        config.bizCommonToast = {
            false
        }
        config.errorToast = {
            false
        }
        homeHotCitiesUseCase.ktxExecute2Inner(config)
    }

    /**
     * Null when no view is attached or the view lacks the popular-cities callback, and in that
     * case the success handler drops the result.
     */
    private val subView: ChoiceAddressFragmentContact.View?
        get() = if (view is ChoiceAddressFragmentContact.View) {
            view as ChoiceAddressFragmentContact.View
        } else {
            null
        }
}
