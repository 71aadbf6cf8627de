package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

/**
 * @param request 请求参数
 */
class UseCaseExecuteOption<R, Q, E : ExtraData>(var request: R) {

    // Completer当请求完成后处理
    var completer: (() -> Unit)? = null

    // onSuccess 后台返回200 返回成功
    var onSuccess: ((response: BaseResponse2<Q, E>?) -> Unit)? = null

    // apiError 后台请求返回200以外的错误码
    var apiError: ((code: Int?, msg: String?, e: Throwable?) -> Unit)? = null

    // businessError 业务错误回调
    var businessError: ((code: Int?, msg: String?, data: BaseResponse2<Q, E>?) -> Unit)? = null

    /**判断错误码是否进行弹框*/
    var isApiErrorAutoToast: Boolean = true

    // 是否显示默认的error
    var isErrorToast: (apiCode: Int) -> Boolean = { _ -> false }

    /**是否显示公共的提示文案*/
    var isBizCommonToast: (apiCode: Int) -> Boolean = { _ -> true }

    /**异常回调，默认 toast 提示*/
    var onErrorToast: (msg: String?) -> Unit = { it?.let { FTPaymentSDK.showToast(it) } }

}
