/*
 * Packs the order number, business type, amount and addition type into a
 * SubmitTopUpReadPacketRequest and runs SubmitTopUpReadPacketUseCase through ktxExecute2Inner. The
 * use case is created lazily on the first submission, with lifecycleOwnerCompat and a new
 * OrderApiRepository.
 */
package com.ca.jalvabex.android.orders.detail.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.android.orders.detail.TopUpRedPacketDialogContact
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.SubmitTopUpReadPacketRequest
import com.ca.jalvabex.domain.orders.SubmitTopUpReadPacketUseCase
import com.ca.jalvabex.model.order.detail.OrderDetailSubmitTopUpRedPacketResultModel

class TopUpRedPacketDialogPresenter : BasePresenter<TopUpRedPacketDialogContact.View>(),
    TopUpRedPacketDialogContact.Presenter {

    private val submitTopUpReadPacketUseCase by lazy {
        SubmitTopUpReadPacketUseCase(lifecycleOwnerCompat, OrderApiRepository())
    }

    /**
     * Only a result with data reaches the view; errors are toasted by the use case.
     */
    override fun submitTopUpRedPacket(orderSn: String, businessType: String, amount: String, additionType: String?) {
        val option = UseCaseExecuteOption<SubmitTopUpReadPacketRequest, OrderDetailSubmitTopUpRedPacketResultModel, ExtraData>().apply {
            // The amount is passed as the string it arrived as, and additionType may be null.
            request = SubmitTopUpReadPacketRequest(orderSn, businessType, amount, additionType)
            onSuccess = {
                it?.data?.let { data -> view?.onSubmitSuccess(data) }
            }
        }
        // The option is complete before it is executed, so the request and the success callback
        // are both set when the use case starts.
        submitTopUpReadPacketUseCase.ktxExecute2Inner(option)
    }
}
