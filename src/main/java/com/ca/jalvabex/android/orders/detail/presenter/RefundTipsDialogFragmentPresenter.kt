/*
 * Puts the refund-tip form values into one DoRefundOrderTipRequestModel and runs it through
 * ktxExecute2Inner with an explicit UseCaseExecuteOption. The use case is created lazily on the
 * first call, with lifecycleOwnerCompat and a new OrderApiRepository.
 */
package com.ca.jalvabex.android.orders.detail.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.android.orders.detail.views.RefundTipsOptionFragmentContact
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.DoRefundOrderTipUseCase
import com.ca.jalvabex.domain.orders.request.DoRefundOrderTipRequestModel

class RefundTipsDialogFragmentPresenter : BasePresenter<RefundTipsOptionFragmentContact.View>(),
    RefundTipsOptionFragmentContact.Presenter {

    private val doRefundOrderTipUseCase by lazy {
        DoRefundOrderTipUseCase(lifecycleOwnerCompat, OrderApiRepository())
    }

    /**
     * The view hears only of success; errors are toasted by the use case.
     */
    override fun doRefundTips(orderSn: String?, modifyAmount: String?, refundMode: Int?, refundPageSource: String?) {
        doRefundOrderTipUseCase.ktxExecute2Inner(
            UseCaseExecuteOption<DoRefundOrderTipRequestModel, Any, ExtraData>().apply {
                // All four values are passed on as given, nulls included; nothing is validated
                // here.
                request = DoRefundOrderTipRequestModel(orderSn, modifyAmount, refundMode, refundPageSource)
                // The response is typed Any and is not read; only the fact of success is passed to
                // the view.
                onSuccess = {
                    view?.onRefundTipsSuccess()
                }
            })
    }
}
