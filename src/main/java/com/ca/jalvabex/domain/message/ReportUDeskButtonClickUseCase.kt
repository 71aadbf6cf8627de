/*
 * Reports a button click, with its order number and button type, through the message service
 * repository. The param class carries both values, and getObserver turns each param into the
 * repository call that NetUseCase runs.
 */
package com.ca.jalvabex.domain.message

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepository
import io.reactivex.Observable

/**
 * 上报 UDESK 页面里某个按钮被点击（订单号 + 按钮类型）
 */
class ReportUDeskButtonClickParam(
    val orderSn: String,
    val buttonType: String,
) : BaseRequest()

class ReportUDeskButtonClickUseCase(
    owner: LifecycleOwner,
    private val repository: MessageServiceApiRepository
) : NetUseCase<ReportUDeskButtonClickParam, Any, ExtraData>(owner) {

    /**
     * The response data type is Any, so no typed result is read.
     */
    override fun getObserver(request: ReportUDeskButtonClickParam): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.recordUDeskButtonClick(request.orderSn, request.buttonType)
    }
}
