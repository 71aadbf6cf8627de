/*
 * Base for payment page actions: subclasses implement doAction to start their screen, and this
 * class holds the result callbacks and routes outcomes to them. Each outcome has a default
 * callback taking a Context and an optional hook taking a payClose function; when a hook is set it
 * runs instead of the default, never both. Dispatching with nothing registered does nothing, so
 * the setters must run before results arrive. Completion is dispatched on its own and is
 * unaffected by hooks.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import android.app.Activity
import android.content.Context
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentServiceModel

/**
 * D is contravariant, so an action for a broader model can stand in where a more specific request
 * data type is expected.
 */
abstract class PaymentServiceAction<in D : PaymentServiceModel>(private val requestManager: FTPaymentSDKRequestManager) {
    // 支付成功回调，当拦截回调（successBlock）为空时，默认执行支付成功的回调处理
    private var success: ((Context?) -> Unit)? = null

    // 支付失败回调，当拦截回调（failBlock）为空时，默认执行支付失败的回调处理
    private var fail: ((context: Context?, code: Int?, message: String?) -> Unit)? = null

    // 支付取消的回调，当拦截回调（cancelBlock）为空时，默认执行支付取消的回调处理
    private var cancel: ((context: Context?, code: Int?, message: String?) -> Unit)? = null
    // 支付流程结束的回调
    private var complete: ((context: Context?) -> Unit)? = null

    // 拦截回调，不为空时代替对应的默认回调执行
    private var successBlock: ((extraData: Map<String, String?>?, payClose: () -> Unit) -> Unit)? = null
    private var failBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)? = null
    private var cancelBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)? = null

    /**
     * Read from the request manager on every access rather than cached.
     */
    protected val activity: Activity
        get() = requestManager.activity

    fun action(data: D) {
        doAction(data)
    }

    abstract fun doAction(data: D)

    fun setPaySuccessHookBlock(successHookBlock: ((extraData: Map<String, String?>?, payClose: () -> Unit) -> Unit)? = null) {
        successBlock = successHookBlock
    }

    fun setPaySuccessBlock(success: ((context: Context?) -> Unit)? = null) {
        this.success = success
    }

    fun setPayFailBlock(fail: ((context: Context?, code: Int?, message: String?) -> Unit)? = null) {
        this.fail = fail
    }

    fun setPayFailHookBlock(failHookBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)? = null) {
        failBlock = failHookBlock
    }

    fun setPayCancelBlock(cancel: ((context: Context?, code: Int?, message: String?) -> Unit)? = null) {
        this.cancel = cancel
    }

    fun setPayCancelHookBlock(cancelHookBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)? = null) {
        cancelBlock = cancelHookBlock
    }

    /**
     * 支付结束回调
     */
    fun setCompleteBlock(complete: ((context: Context?) -> Unit)?) {
        this.complete = complete
    }

    fun dispatchPaySuccess(context: Context?, extraData: Map<String, String?>?, payClose: () -> Unit) {
        // invoke returns Unit, which is non-null, so the elvis fallback runs only when
        // successBlock itself is null; with a hook set, success is skipped even if it is also set.
        successBlock?.invoke(extraData, payClose) ?: run { success?.invoke(context) }
    }

    fun dispatchPayFailed(context: Context?, code: Int?, message: String?, payClose: () -> Unit) {
        failBlock?.invoke(code, message, payClose) ?: run { fail?.invoke(context, code, message) }
    }

    fun dispatchCancel(context: Context?, code: Int?, message: String?, payClose: () -> Unit) {
        cancelBlock?.invoke(code, message, payClose) ?: run { cancel?.invoke(context, code, message) }
    }

    fun dispatchComplete(context: Context?) {
        complete?.invoke(context)
    }

}
