/*
 * Connects the errand landing view to one API repository through two lazily built use cases, and
 * turns each result into view callbacks. The address lookup either passes the data to the view or
 * calls onQueryAddressFailed. The ads query always ends in showBannerView. Each callback goes
 * through view?, so nothing is called while the view is null.
 */
package com.ca.jalvabex.customer.app.p_order.errand.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandNearbyAddressRequest
import com.ca.jalvabex.customer.app.p_order.errand.sentry.ErrandDataErrorReportUtil
import com.ca.jalvabex.customer.app.p_order.errand.usecase.ErrandAdsUseCase
import com.ca.jalvabex.customer.app.p_order.errand.usecase.ErrandNearbyAddressUseCase
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandLandingIView

/**
 * 跑腿landingPage
 */
class ErrandLandingPresenter : BasePresenter<ErrandLandingIView>(), ErrandLandingIPresenter {

    /**
     * A single repository instance, created on first use and shared by both use cases below.
     */
    private val repository by lazy {
        ErrandApiRepository()
    }

    private val errandAdsUseCase by lazy {
        ErrandAdsUseCase(getLifecycleOwnerCompat(), repository)
    }

    private val errandNearbyAddressUseCase by lazy {
        ErrandNearbyAddressUseCase(getLifecycleOwnerCompat(), repository)
    }


    override fun queryAddressByLocation(addressRequest: ErrandNearbyAddressRequest) {
        // Silent execution: no login redirect and no error toasts
        errandNearbyAddressUseCase.ktxSilentExecute2 {
            request = addressRequest
            onSuccess = {
                val data = it?.data
                when {
                    // A successful response that carries no data counts as a failure: the view is
                    // told, and the null payload goes to the geo-address data error report.
                    null == data -> {
                        view?.onQueryAddressFailed()
                        ErrandDataErrorReportUtil.reportGeoAddressDataError(it?.data)
                    }
                    else -> {
                        view?.onQueryAddressSuccess(data)
                    }
                }
            }

            // Business and API errors both lead to the same failure callback, so the view cannot
            // tell them apart.
            businessError = { _, _, _ ->
                view?.onQueryAddressFailed()
            }

            apiError = { _, _, _ ->
                view?.onQueryAddressFailed()
            }

            supportLogin = false
            apiErrorAutoToast = false
        }
    }


    override fun queryErrandAds() {
        errandAdsUseCase.ktxExecute2 {
            onSuccess = {
                view?.showBannerView(it?.data)
            }

            // On either error the banner is still updated with null, the same value a success with
            // no data would pass.
            businessError = { _, _, _ ->
                view?.showBannerView(null)
            }

            apiError = { _, _, _ ->
                view?.showBannerView(null)
            }

        }
    }


}
