/*
 * Presents the add-card screen. init discovers card channels with ServiceLoader and keys them by
 * name. Later calls pick the channel for the current provider once and cache it. startBindCard and
 * sendBindCardErrorMsg wrap caller data in a PaymentCardRouter and pass it to that channel. The
 * Adyen paths run use cases and route each outcome to bindCardSuccess, the View's handleAction or
 * the channel's error reporting. init must run first: the use-case fields are lateinit, and
 * currentProvider is only set there.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.android.mvp.presenter.MVPBasePresenter
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.bind.adyen.AdyenCreditCard
import ca.jalvabex.android.payment.business.bind.credit.AbsPaymentCreditCard
import ca.jalvabex.android.payment.business.bind.credit.IPaymentCreditCard
import ca.jalvabex.android.payment.business.bind.credit.IPaymentCreditCardParams
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRouter
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentExecute2
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyen3DsResultRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindAdyen3DsResultUseCase
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindAdyenRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindAdyenResultUseCase
import java.util.ServiceLoader

class PaymentAddCardPresenter : MVPBasePresenter<PaymentAddCardContact.View>(), PaymentAddCardContact.Presenter {

    /**
     * Set only in init; it is part of the key used to pick the channel.
     */
    private var currentProvider: String? = null
    /**
     * Maps channel name to channel. It is filled by init, and a later channel with the same name
     * replaces an earlier one.
     */
    private val creditCardChannelMap = mutableMapOf<String, IPaymentCreditCard>()
    /**
     * Resolved on first need and then kept, so later provider lookups reuse it.
     */
    private var currentChannelCreditCard: IPaymentCreditCard? = null
    /**
     * Both use cases are built in init; calling an Adyen method before init throws for an
     * uninitialized lateinit property.
     */
    private lateinit var getAdyenCreditCardBindResultUseCase: PaymentBindAdyenResultUseCase
    private lateinit var getAdyenCreditCardBind3DsResultUseCase: PaymentBindAdyen3DsResultUseCase

    fun init(activity: AppCompatActivity, countryId: String?, provider: String?, requestId: String?) {
        this.getAdyenCreditCardBindResultUseCase = PaymentBindAdyenResultUseCase(activity, activity)
        this.getAdyenCreditCardBind3DsResultUseCase = PaymentBindAdyen3DsResultUseCase(activity, activity)
        currentProvider = provider
        // Null entries are dropped, and each channel is initialized with the same activity,
        // country and request id before it is stored.
        val creditCards = ServiceLoader.load(IPaymentCreditCard::class.java)
        val allCreditCards = creditCards.filterNotNull()
        for (creditCard in allCreditCards) {
            creditCard.init(activity, countryId, requestId)
            creditCardChannelMap[creditCard.name] = creditCard
        }
    }

    /**
     * Builds the key from currentProvider and the fixed "CARD" part. If no channel has that name
     * it returns null, and the next call tries the lookup again.
     */
    private fun getCurrentChannelCreditCard(): IPaymentCreditCard? {
        if (currentChannelCreditCard == null) {
            currentChannelCreditCard = creditCardChannelMap[AbsPaymentCreditCard.buildName(currentProvider,
                    "CARD")]
        }
        return currentChannelCreditCard
    }

    /**
     * Adyen 绑卡；需要进一步验证时把 action 交给 View 处理
     */
    fun bindAdyenCard(request: PaymentBindAdyenRequest) {
        // There are three outcomes: success, business error or API error. Each failure path
        // reports only when the channel is an AdyenCreditCard; otherwise nothing is reported.
        getAdyenCreditCardBindResultUseCase.ktxSilentExecute2(request) {
            onSuccess = { response ->
                val bound = response?.data?.success == true
                if (bound) {
                    bindCardSuccess(response?.data?.cardId, response?.data?.bizNo)
                } else {
                    // Not bound: if actionData is present, the View continues with it and the
                    // response requestId. Only without actionData is failMessage reported.
                    response?.data?.actionData?.let { actionData ->
                        view?.handleAction(actionData, response.data?.requestId)
                    } ?: (getCurrentChannelCreditCard() as? AdyenCreditCard)
                        ?.sendCreditCardBindErrorMsg(errorMsg = response?.data?.failMessage,
                                configId = request.configId, requestId = response?.data?.requestId)
                }
            }
            // The numeric business code is sent as a string, together with the request's configId.
            businessError = { businessCode, businessMsg, _ ->
                (getCurrentChannelCreditCard() as? AdyenCreditCard)
                    ?.sendCreditCardBindErrorMsg(businessCode.toString(), businessMsg, request.configId)
            }
            apiError = { code, msg, _ ->
                (getCurrentChannelCreditCard() as? AdyenCreditCard)
                    ?.sendCreditCardBindErrorMsg(code.toString(), msg, request.configId)
            }
        }
    }

    /**
     * 3DS 完成后校验绑卡结果
     */
    fun verifyAdyen3DsResult(request: PaymentAdyen3DsResultRequest, configId: Int?) {
        // Uses the same routing as bindAdyenCard but has no action step. Any unsuccessful result
        // is reported with the configId given by the caller.
        getAdyenCreditCardBind3DsResultUseCase.ktxSilentExecute2(request) {
            onSuccess = { response ->
                val bound = response?.data?.success == true
                if (bound) {
                    bindCardSuccess(response?.data?.cardId, response?.data?.bizNo)
                } else {
                    (getCurrentChannelCreditCard() as? AdyenCreditCard)
                        ?.sendCreditCardBindErrorMsg(errorMsg = response?.data?.failMessage,
                                configId = configId, requestId = response?.data?.requestId)
                }
            }
            businessError = { businessCode, businessMsg, _ ->
                (getCurrentChannelCreditCard() as? AdyenCreditCard)
                    ?.sendCreditCardBindErrorMsg(businessCode.toString(), businessMsg, configId)
            }
            apiError = { code, msg, _ ->
                (getCurrentChannelCreditCard() as? AdyenCreditCard)
                    ?.sendCreditCardBindErrorMsg(code.toString(), msg, configId)
            }
        }
    }

    /**
     * A null cardId is ignored, so the channel only hears of binds that returned an id.
     */
    fun bindCardSuccess(cardId: String?, bizNo: String?) {
        cardId?.let {
            if(currentChannelCreditCard == null){
                currentChannelCreditCard = creditCardChannelMap[AbsPaymentCreditCard.buildName(currentProvider,
                        "CARD")]
            }
            currentChannelCreditCard?.bindCardSuccess(it, bizNo)
        }
    }

    override fun <T> startBindCard(needShowLoading: Boolean, dataInfo: T, params: IPaymentCreditCardParams) {
        if (needShowLoading) view?.showLoadingDialog()
        if(currentChannelCreditCard == null){
            currentChannelCreditCard = creditCardChannelMap[AbsPaymentCreditCard.buildName(currentProvider,
                    "CARD")]
        }

        // dataInfo becomes the router's providerData. The channel then takes the bind on from this
        // router and params.
        val paymentCardRouter = PaymentCardRouter()
        paymentCardRouter.providerData = dataInfo
        if (currentChannelCreditCard != null) {
            currentChannelCreditCard?.setPaymentCardRouter(paymentCardRouter, params)
        } else {
            // With no channel for this provider, the same localized version-not-supported text is
            // logged and shown through getBindCardChannelError.
            FTPaymentSDK.getLogger().e(message = FTPaymentSDK.getApplication().getString(R.string.payment_pay_versionNotSupport))
            val message = FTPaymentSDK.getApplication().getString(R.string.payment_pay_versionNotSupport)
            view?.getBindCardChannelError(message)
        }
    }

    /**
     * Uses the same lookup as startBindCard; without a channel, the error is dropped.
     */
    override fun <T> sendBindCardErrorMsg(dataInfo: T?, errorCode: String?, errorMsg: String?) {
        if(currentChannelCreditCard == null){
            currentChannelCreditCard = creditCardChannelMap[AbsPaymentCreditCard.buildName(currentProvider,
                    "CARD")]
        }
        val paymentCardRouter = PaymentCardRouter()
        paymentCardRouter.providerData = dataInfo
        currentChannelCreditCard?.sendErrorMsg(paymentCardRouter, errorCode, errorMsg)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only forwards to a channel that is already resolved; if no lookup has succeeded yet, the
        // result is dropped.
        currentChannelCreditCard?.onActivityResult(requestCode, resultCode, data)
    }
}
