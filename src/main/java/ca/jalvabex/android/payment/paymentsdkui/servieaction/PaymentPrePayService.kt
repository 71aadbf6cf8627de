package ca.jalvabex.android.payment.paymentsdkui.servieaction

import android.content.Context
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.PaymentPayPageCallBack

/**
 * Contract the payment page uses for the pre-pay flow: picking a method, running pre-pay, reading
 * client metadata and type, and loading entered card data.
 */
interface PaymentPrePayService {

    /**
     * 设置支付页面的响应监听
     */
    fun setPaymentPayPageCallBack(callback: PaymentPayPageCallBack)

    /**
     * 用户选择付款方式
     */
    fun selectPayMethod(cancel: (() -> Unit)?, success: (payDetail: String?, cardId: String?) -> Unit)

    /**
     * 执行Prepay逻辑
     * @param txn txn交易号
     * @param success 付款成功后的响应回调[PaymentServiceAction.setPaySuccessBlock]
     * @param fail 付款失败后的响应回调[PaymentServiceAction.setPayFailBlock]
     * @param cancel 用户取消付款后的响应回调[PaymentServiceAction.setPayCancelBlock]
     * @param complete 支付流程结束后回调[PaymentServiceAction.setCompleteBlock]
     * @param successBlock [PaymentServiceAction.setPaySuccessHookBlock]
     * @param failBlock [PaymentServiceAction.setPayFailHookBlock]
     * @param cancelBlock [PaymentServiceAction.setPayCancelHookBlock]
     */
    fun doPrePay(txn: String?, success: ((context: Context?) -> Unit)? = null,
                 fail: ((context: Context?, code: Int?, message: String?) -> Unit)? = null,
                 cancel: ((context: Context?, code: Int?, message: String?) -> Unit)? = null,
                 complete: ((context: Context?) -> Unit)? = null,
                 successBlock: ((extraData: Map<String, String?>?, payClose: () -> Unit) -> Unit)? = null,
                 failBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)? = null,
                 cancelBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)? = null)

    /**
     * 获取客户端信息
     */
    fun getPaymentClientMetaData(): String?

    /**
     * 获取支付类型
     */
    fun getPaymentType(): String?

    /**
     * 检查支付方式
     */
    fun checkPaymentMethod(): Boolean

    /**
     * 拉取录入卡的信息
     * @param clientSecret 前端token
     * @param showLoading 此处是否显示loading
     * @param error 异常回调
     * @param success 成功回调
     */
    fun loadPaymentData(clientSecret: String, showLoading: Boolean,
                        error: ((errorCode: Int?, errorDesc: String?) -> Unit)?,
                        success: (paymentMethodResult: PaymentMethodResult?, errorCode: String?, errorDesc: String?) -> Unit)
}
