/*
 * Serves the opinion-feedback screen with two use cases, one that loads the feedback options and
 * one that submits the rating. Each use case runs through ktxExecute2Inner with an
 * UseCaseExecuteOption that holds its callbacks. Results reach the screen only through the view,
 * which may be null, so every callback uses a safe call. Neither request requires login. A loading
 * indicator is shown before the submit request and is dismissed in its completer.
 */
package com.ca.jalvabex.android.evaluate.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.android.evaluate.view.AppOpinionFeedbackIView
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.AppOpinionFeedbackUseCase
import com.ca.jalvabex.domain.orders.SaveAppRateUseCase
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest

class AppOpinionFeedbackPresenter : BasePresenter<AppOpinionFeedbackIView>(),
    AppOpinionFeedbackIPresenter {

    /**
     * The repository is created lazily, on first access by the submit use case.
     */
    private val repository by lazy {
        OrderApiRepository()
    }

    /**
     * 获取反馈问题
     */
    private val appOpinionFeedbackUseCase by lazy {
        // This use case gets lifecycleOwnerCompat, while the submit use case is given null in that
        // position.
        AppOpinionFeedbackUseCase(
            lifecycleOwnerCompat,
            OrderApiRepository()
        )
    }

    override fun queryOpinionList() {
        var option = UseCaseExecuteOption<Any?, List<AppOpinionFeedbackBean>, ExtraData>().apply {
            onSuccess {
                // The data may be null and is passed through unchanged.
                view?.initOpinionListData(it?.data)
            }
            // On either error kind the view receives null, the same value it gets from a success
            // with no data, so it must handle null as an empty result.
            businessError { _, _, _ ->
                view?.initOpinionListData(null)
            }
            apiError { _, _, _ ->
                view?.initOpinionListData(null)
            }
            // 无需登录
            supportLogin = false
        }
        appOpinionFeedbackUseCase.ktxExecute2Inner(option)
    }

    /**
     * 提交问题
     */
    private val saveAppRateUseCase by lazy {
        SaveAppRateUseCase(
            null,
            repository = repository,
        )
    }

    override fun saveAppRate(request: SaveAppRateRequest) {
        // The loading indicator shown here is dismissed only in the completer below.
        view?.showLoading()
        var option = UseCaseExecuteOption<SaveAppRateRequest, Any, ExtraData>().apply {
            // The caller's request object is sent as it is.
            this.request = request
            onSuccess {
                view?.submitSuccess()
            }
            // The completer is the only place that calls dismissLoading.
            completer = {
                view?.dismissLoading()
            }
            // 无需登录
            supportLogin = false
            // 自动吐司 提示错误
            apiErrorAutoToast = true
            supportLogin = false
            // Returning true here keeps the automatic business-error toast, so the user sees the
            // error; errorToast stays false, so every code still takes that path.
            bizCommonToast = {
                true
            }
            errorToast = {
                false
            }
        }
        saveAppRateUseCase.ktxExecute2Inner(option)
    }
}
