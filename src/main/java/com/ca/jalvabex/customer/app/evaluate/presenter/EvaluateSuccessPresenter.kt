/*
 * Backs the screen shown after an evaluation by loading refund tip data for an order and passing
 * it to the attached view. Both use cases share one lazily created OrderApiRepository.
 * queryEvaluateRefundTipApplyInfo runs with every toast and login flag set to false, and hands the
 * card either the model or null on any error. queryOrderRefundTipInfo reacts only to success, by
 * opening the option dialog. Every callback goes through view?, so a detached view just drops the
 * result.
 */
package com.ca.jalvabex.customer.app.evaluate.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.evaluate.EvaluateSuccessContact
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.QueryOrderRefundTipInfoUseCase
import com.ca.jalvabex.domain.orders.QueryRefundTipApplyInfoUseCase
import com.ca.jalvabex.model.order.detail.RefundTipsApplyModel
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel

class EvaluateSuccessPresenter : BasePresenter<EvaluateSuccessContact.View>(), EvaluateSuccessContact.Presenter {

    private val repository by lazy { OrderApiRepository() }
    /**
     * Lazy creation means lifecycleOwnerCompat is read at the first query rather than when the
     * presenter is constructed.
     */
    private val mQueryRefundTipApplyInfo by lazy { QueryRefundTipApplyInfoUseCase(lifecycleOwnerCompat, repository) }
    private val mQueryRefundTipInfoCase by lazy { QueryOrderRefundTipInfoUseCase(lifecycleOwnerCompat, repository) }

    override fun queryEvaluateRefundTipApplyInfo(orderSn: String?) {
        mQueryRefundTipApplyInfo.ktxExecute2Inner(
            UseCaseExecuteOption<String, RefundTipsApplyModel, ExtraData>().also {
                it.request = orderSn
                it.onSuccess = { response ->
                    view?.showEvaluateRefundTipCardView(response?.data as RefundTipsApplyModel?)
                }
                it.apiError = { _, _, _ ->
                    view?.showEvaluateRefundTipCardView(null)
                }
                it.businessError = { _, _, _ ->
                    view?.showEvaluateRefundTipCardView(null)
                }
                it.supportLogin = false
                it.apiErrorAutoToast = false
                it.supportLogin = false
                // silent request: no toast for business or network errors
                it.bizCommonToast = { false }
                it.errorToast = { false }
            }
        )
    }

    override fun queryOrderRefundTipInfo(orderSn: String?) {
        // No error callbacks are set, so on failure the dialog is never shown and the option's
        // defaults decide what the user sees.
        mQueryRefundTipInfoCase.ktxExecute2Inner(
            UseCaseExecuteOption<String, RefundTipsOptionModel, ExtraData>().also {
                it.request = orderSn
                it.onSuccess = { response ->
                    view?.showRefundTipOptionDialog(response?.data as RefundTipsOptionModel?)
                }
            }
        )
    }
}
