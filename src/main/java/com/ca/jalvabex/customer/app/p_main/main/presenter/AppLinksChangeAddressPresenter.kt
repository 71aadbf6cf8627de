/*
 * Requests a search config from the caller's DSL block, showing loading first and handing any
 * non-null config to the view.
 */
package com.ca.jalvabex.customer.app.p_main.main.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2Inner
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.customer.app.p_main.main.contact.AppLinksChangeAddressContact

class AppLinksChangeAddressPresenter :
    BasePresenter<AppLinksChangeAddressContact.View>(),
    AppLinksChangeAddressContact.Presenter {

    /**
     * Built lazily on first request, using the base presenter's lifecycleOwnerCompat.
     */
    private val searchConfigUseCase: SearchConfigV3UseCase by lazy {
        SearchConfigV3UseCase(lifecycleOwnerCompat)
    }

    override fun requestSearchConfig(block: SearchConfigRequestDsl.() -> Unit) {
        view?.showLoading()
        searchConfigUseCase.ktxExecute2Inner(
            ktxDslParams {
                request = block

                onSuccess = onSuccess@{
                    // A null response or null data returns without touching the view, so
                    // dismissing loading is left to completer.
                    val searchConfigBean = it?.data ?: return@onSuccess
                    view?.dismissLoading()
                    view?.onRequestSearchConfigSuccess(searchConfigBean = searchConfigBean)
                }

                completer = {
                    view?.dismissLoading()
                }
            }
        )
    }

}
