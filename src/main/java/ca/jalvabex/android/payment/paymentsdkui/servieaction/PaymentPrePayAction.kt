/*
 * Wraps a payment context built from the request manager's activity to select a payment method,
 * load payment data and run a pre-pay. Selection and data loading report the context's bizNo and
 * clientMetadata once their callbacks fire. doPrePay passes the PaymentSDK pay result either to
 * block-style callbacks, which receive a finish action, or to plain callbacks, and then calls
 * complete. The getters read the same context parameters at the moment they are called.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.payment.api.IPaymentContext
import ca.jalvabex.android.payment.api.PaymentSDK
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.api.bean.PaymentResult
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentCallBack
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentDataCallBack
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentSelectCallBack
import ca.jalvabex.android.payment.api.paymentcontext.PaymentContext
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.PaymentPayPageCallBack

class PaymentPrePayAction constructor(
    var requestManager: FTPaymentSDKRequestManager,
    requestData: PaymentPrePayRequestData
) : PaymentPrePayService {

    private var paymentPayPageCallBack: PaymentPayPageCallBack? = null

    /**
     * Created at construction, so requestManager.activity must already be set; the cast throws
     * ClassCastException when it is not a FragmentActivity.
     */
    internal var paymentContext: IPaymentContext =
        PaymentContext.Factory.createPayment((requestManager.activity) as FragmentActivity)

    override fun selectPayMethod(
        cancel: (() -> Unit)?,
        success: (type: String?, clientMetaData: String?) -> Unit
    ) {
        // Cancel runs the interface's default cancel first, then the optional caller lambda.
        paymentContext.selectPaymentMethod(object : IPaymentSelectCallBack {
            override fun cancel() {
                super.cancel()
                cancel?.invoke()
            }

            // bizNo is passed as the type argument; both values are read when selection finishes,
            // and are null if the context has no parameters.
            override fun onSelectCallBack() {
                success(
                    paymentContext.contextParameter?.bizNo,
                    paymentContext.contextParameter?.clientMetadata
                )
            }
        })
    }

    override fun doPrePay(
        txn: String?,
        success: ((activity: Context?) -> Unit)?,
        fail: ((activity: Context?, error_code: Int?, error_message: String?) -> Unit)?,
        cancel: ((activity: Context?, error_code: Int?, error_message: String?) -> Unit)?,
        complete: ((activity: Context?) -> Unit)?,
        successBlock: ((response: Map<String, String?>?, success: () -> Unit) -> Unit)?,
        failBlock: ((err_code: Int?, err_msg: String?, fail: () -> Unit) -> Unit)?,
        cancelBlock: ((cancel_code: Int?, cancel_msg: String?, fail: () -> Unit) -> Unit)?
    ) {
        // The payment context builds the request from txn, and it is paid against the manager's
        // activity.
        val paymentRequest = paymentContext.buildPaymentRequest(txn, "")
        PaymentSDK.getInstance().pay(requestManager.activity, paymentRequest, object : IPaymentCallBack {
            override fun onCallBack(paymentResult: PaymentResult?, activity: AppCompatActivity?) {
                if ("success" == paymentResult?.state) {
                    // For each named state, a block, when given, takes precedence over the plain
                    // callback and receives a lambda that finishes the paying activity, so the
                    // block decides when the screen closes; plain callbacks leave the activity
                    // open.
                    if (successBlock != null) {
                        successBlock(paymentResult.paymentExtraData) {
                            activity?.finish()
                        }
                    } else {
                        success?.invoke(activity)
                    }
                } else if ("fail" == paymentResult?.state) {
                    if (failBlock != null) {
                        failBlock(paymentResult.code, paymentResult.message) {
                            activity?.finish()
                        }
                    } else {
                        fail?.invoke(activity, paymentResult.code, paymentResult.message)
                    }
                } else if ("cancel" == paymentResult?.state) {
                    if (cancelBlock != null) {
                        cancelBlock(paymentResult.code, paymentResult.message) {
                            activity?.finish()
                        }
                    } else {
                        cancel?.invoke(activity, paymentResult.code, paymentResult.message)
                    }
                } else if (cancel == null && cancelBlock != null) {
                    // Any other state goes to the plain cancel callback when one is given, else
                    // to the cancel block.
                    cancelBlock(paymentResult?.code, paymentResult?.message) {
                        activity?.finish()
                    }
                } else {
                    // For example, a null result with both cancel and cancelBlock null invokes
                    // nothing here, but complete still runs.
                    cancel?.invoke(activity, paymentResult?.code, paymentResult?.message)
                }
                // Runs after every branch, whether or not a block has yet called its finish
                // lambda.
                complete?.invoke(activity)
            }
        })
    }

    /**
     * Reads the context's current clientMetadata, the same value selectPayMethod and
     * loadPaymentData report on success.
     */
    override fun getPaymentClientMetaData(): String? {
        return paymentContext.contextParameter.clientMetadata
    }

    override fun getPaymentType(): String? {
        return paymentContext.contextParameter.bizNo
    }

    override fun checkPaymentMethod(): Boolean {
        return paymentContext.checkPaymentMethod()
    }

    override fun setPaymentPayPageCallBack(callback: PaymentPayPageCallBack) {
        paymentPayPageCallBack = callback
    }

    override fun loadPaymentData(
        clientSecret: String,
        showLoading: Boolean,
        error: ((error_code: Int?, message: String?) -> Unit)?,
        success: (methodResult: PaymentMethodResult?, type: String?, clientMetaData: String?) -> Unit
    ) {
        // Errors pass through to the optional error lambda; on data, success gets the method
        // result plus bizNo and clientMetadata read after loading.
        paymentContext.loadPaymentData(clientSecret, showLoading, object : IPaymentDataCallBack {
            override fun onError(code: Int, message: String) {
                error?.invoke(code, message)
            }

            override fun onDataCallBack(methodResult: PaymentMethodResult) {
                success(
                    methodResult,
                    paymentContext.contextParameter.bizNo,
                    paymentContext.contextParameter.clientMetadata
                )
            }
        })
    }
}
