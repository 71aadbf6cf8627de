/*
 * Connects a hybrid page to the payment SDK. JSON sent by the page is parsed into
 * PaymentHybridPayResultEntity, and its cardId and bizNo drive the payment context's method list,
 * default-method lookup or payment request. Outcomes go back to the page as JSON strings or as
 * calls to its callbacks. All calls share one payment context created at construction. Every
 * completion path shown, including the early failure when the JSON gives no entity, ends with
 * releaseObserver, which removes that context's observer.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.api.IPaymentContext
import ca.jalvabex.android.payment.api.PaymentSDK
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentCallBack
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentDataCallBack
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentSelectCallBack
import ca.jalvabex.android.payment.api.paymentcontext.PaymentContext
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.util.GsonUtils

class PaymentHybridPayAction(private val requestManager: FTPaymentSDKRequestManager) :
    PaymentHybridPayService {

    /**
     * Built once from the request manager's activity, which must be a FragmentActivity or the cast
     * throws during construction.
     */
    private val paymentContext: IPaymentContext =
        PaymentContext.Factory.createPayment(requestManager.activity as FragmentActivity)


    override fun launchPayMethodList(
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        cancel: (() -> Unit)?,
        success: (String?) -> Unit
    ) {
        // Null or blank JSON gives null here, so the list opens with no preselected cardId or
        // bizNo.
        val lastPayMethod = getPayMethodParam(lastSelectedPayMethodJson)
        paymentContext.launchPaymentMethodList(
            bizType,
            lastPayMethod?.cardId,
            lastPayMethod?.bizNo,
            object : IPaymentSelectCallBack {
                override fun onSelectCallBack() {
                    // The selection is read back from the context's cachePaymentMethod rather than
                    // from the callback, and serialized keeping null fields so the page receives
                    // every key.
                    success(
                        GsonUtils.toJsonWithNullField(
                            getPayMethodResult(paymentContext.cachePaymentMethod)
                        )
                    )
                    releaseObserver()
                }

                override fun cancel() {
                    // The interface's default cancel runs first, then the caller's optional
                    // cancel, then the observer is released.
                    super.cancel()
                    cancel?.invoke()
                    releaseObserver()
                }
            }
        )
    }

    override fun getDefaultPayMethod(
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        showLoading: Boolean,
        fail: (() -> Unit)?,
        success: (String?) -> Unit
    ) {
        val lastPayMethod = getPayMethodParam(lastSelectedPayMethodJson)
        paymentContext.getDefaultPaymentData(
            bizType, lastPayMethod?.cardId, lastPayMethod?.bizNo,
            showLoading,
            object : IPaymentDataCallBack {
                override fun onDataCallBack(paymentMethodResult: PaymentMethodResult?) {
                    // Success needs a cached method with a non-blank bizNo; otherwise fail is
                    // called even though the data callback arrived.
                    if (paymentContext.cachePaymentMethod != null &&
                        paymentContext.cachePaymentMethod?.bizNo.isNotNullOrEmptyOrBlank()
                    ) {
                        success(
                            GsonUtils.toJsonWithNullField(
                                getPayMethodResult(paymentContext.cachePaymentMethod)
                            )
                        )
                    } else {
                        fail?.invoke()
                    }
                    releaseObserver()
                }

                override fun onError(code: Int, message: String?) {
                    fail?.invoke()
                    releaseObserver()
                }
            })
    }

    /**
     * Returns null for null, empty or blank input; anything else is handed to GsonUtils.fromJson
     * as a PaymentHybridPayResultEntity.
     */
    private fun getPayMethodParam(payMethodJsonString: String?): PaymentHybridPayResultEntity? {
        if (payMethodJsonString.isNotNullOrEmptyOrBlank()) {
            val payMethodBean = GsonUtils.fromJson(
                payMethodJsonString,
                PaymentHybridPayResultEntity::class.java
            )
            return payMethodBean
        }
        return null
    }

    /**
     * A null method yields an entity with every field null. Otherwise the common fields are
     * copied, and bizNo picks the extras: "CARD_APP" fills bankName, bankCardType and
     * cardLastNumber from displayName; "JALVABEX_CASH_APP" fills walletBalance and the title; any
     * other bizNo sets only the title.
     */
    private fun getPayMethodResult(method: PaymentMethod?): PaymentHybridPayResultEntity =
        PaymentHybridPayResultEntity().apply {
            method?.let {
                iconUrl = method.icon
                bizNo = method.bizNo
                cardId = method.cardId
                feeId = method.feeId
                payAmount = method.payAmount.toString()
                if (method.bizNo == "CARD_APP") {
                    bankName = method.bankName
                    bankCardType = method.cardTypeName
                    cardLastNumber = method.displayName
                } else if (method.bizNo == "JALVABEX_CASH_APP") {
                    walletBalance = method.balanceLabel
                    payMethodTitle = method.displayName
                } else {
                    payMethodTitle = method.displayName
                }
                payMethodDesc = method.discountLabel

            }
        }


    override fun startPrePay(
        txn: String,
        payMethodJsonString: String,
        redirectPostFlag: Boolean,
        bizType: String?,
        successBlock: ((Map<String, String>?, () -> Unit) -> Unit)?,
        failBlock: ((Int?, String?, () -> Unit) -> Unit)?,
        cancelBlock: ((Int?, String?, () -> Unit) -> Unit)?
    ) {
        val payMethodParam = getPayMethodParam(payMethodJsonString)
        // If parsing gives null, for example for blank JSON, the run branch calls failBlock with a
        // null code and message and a finish function that does nothing.
        payMethodParam?.let { payMethodParam ->

            val paymentRequest = paymentContext.buildPaymentRequest(txn, payMethodParam, redirectPostFlag, bizType)
            PaymentSDK.getInstance().pay(
                requestManager.activity,
                paymentRequest,
                IPaymentCallBack { result, activity ->
                    if ("success" == result?.state) {
                        successBlock?.invoke(result.paymentExtraData) {
                            activity?.finish()
                        }
                    } else if ("fail" == result?.state) {
                        failBlock?.invoke(result.code, result.message) {
                            activity?.finish()
                        }
                    } else if ("cancel" == result?.state) {
                        cancelBlock?.invoke(result.code, result.message) {
                            activity?.finish()
                        }
                    }else{
                        cancelBlock?.invoke(result?.code, result?.message) {
                            activity?.finish()
                        }
                    }
                    releaseObserver()
                })
        } ?: kotlin.run {
            failBlock?.invoke(null, null) { }
            releaseObserver()
        }
    }

    override fun releaseObserver() {
        paymentContext.removeObserver()
    }

}
