/*
 * Reports one named metric through ReportGrafanaMetricUseCase for the product detail view. The
 * request runs silently, with login handling and every error toast turned off.
 */
package com.ca.jalvabex.android.restaurant.detail.view.activity

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.ReportGrafanaMetricUseCase
import com.ca.jalvabex.domain.common.request.ReportGrafanaMetricRequest

class WecomProductDetailPresenter : BasePresenter<WecomProductDetailContact.View>(),
    WecomProductDetailContact.Presenter {
    /**
     * Created on first use, so lifecycleOwnerCompat is read at the first reportGrafanaMetric call
     * rather than at construction. Later calls reuse the same use case.
     */
    private val grafanaMetricUseCase by lazy {
        ReportGrafanaMetricUseCase(lifecycleOwnerCompat, CommonApiRepository())
    }

    override fun reportGrafanaMetric(name: String) {
        grafanaMetricUseCase.ktxSilentExecute2 {
            request = ReportGrafanaMetricRequest(name)
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }
}
