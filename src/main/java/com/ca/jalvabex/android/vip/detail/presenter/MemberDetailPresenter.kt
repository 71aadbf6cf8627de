/*
 * Drives the member-detail screen by loading member detail and pay info through use cases run with
 * ktxExecute2, then sending each result or failure to the view when one is attached. For payment,
 * doPay builds a VipInfoRequest from the selected price and coupon, then hands it to
 * MemberShipSubscribeLogic as a pre-pay or post-pay order. Both use cases share one lazily created
 * repository, while the subscribe logic is created when the presenter is constructed and keeps the
 * activity.
 */
package com.ca.jalvabex.android.vip.detail.presenter

import android.content.Context

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.android.vip.common.logic.IMemberShipSubscribeLogic
import com.ca.jalvabex.android.vip.common.logic.MemberShipSubscribeLogic
import com.ca.jalvabex.android.vip.detail.MemberDetailContact
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.vip.GetMemberDetailRequest
import com.ca.jalvabex.domain.vip.GetMemberDetailUseCase
import com.ca.jalvabex.domain.vip.VipPayInfoUseCase
import com.ca.jalvabex.model.vip.MemberDetailPayInfo
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.VipInfoRequest

class MemberDetailPresenter(activity: FragmentActivity) :
    BasePresenter<MemberDetailContact.View>(),
    MemberDetailContact.Presenter,IMemberShipSubscribeLogic {
    /**
     * A single repository instance backs both use cases below, so it is created only once, on
     * first use.
     */
    private val repository: VipApiRepository by lazy {
        VipApiRepository()
    }
    /**
     * Lazy creation delays reading lifecycleOwnerCompat until the first request instead of doing
     * it during construction.
     */
    private val memberDetailUseCase: GetMemberDetailUseCase by lazy {
        GetMemberDetailUseCase(lifecycleOwnerCompat, repository)
    }
    private val mVipInfoUseCase: VipPayInfoUseCase by lazy {
        VipPayInfoUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * Created eagerly, so this holds on to the activity for the whole life of the presenter.
     */
    private val memberShipSubscribeLogic = MemberShipSubscribeLogic(activity)

    /**
     * Business and API errors both report null to the view, so the view handles any failure the
     * same way it handles missing pay info.
     */
    override fun singleLoadVipPayInfo(block: VipInfoRequest.CreateOrderBuilder.() -> Unit) {
        mVipInfoUseCase.ktxExecute2 {
            request = VipInfoRequest.buildCreateRequest(block)
            onSuccess { response ->
                view?.loadBottomPayViewResult(response?.data)
            }
            businessError { code, message, response ->
                view?.loadBottomPayViewResult(null)
            }
            apiError { code, message, error ->
                view?.loadBottomPayViewResult(null)
            }
        }
    }
    override fun getMemberDetail(
        context: Context,
        source: String,
        primeType: String?,
        couponId: String?,
        cardId: String?,
        cardType: String?
    ) {
        memberDetailUseCase.ktxExecute2 {
            request = GetMemberDetailRequest(
                source,primeType,
                clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(
                    context
                ),
                couponId,
                cardId,
                cardType)
            // A success whose response or inner data is null is reported as a failure with no
            // message. Otherwise the view gets the detail first and then its vipPayInfo for the
            // bottom pay bar.
            onSuccess { data ->
                data?.data?.let {
                    view?.getMemberDetailDataSuccess(it)
                    view?.loadBottomPayViewResult(it.vipPayInfo)
                } ?:  view?.getMemberDetailDataFail()
            }
            // The server or transport message is passed on, so the view can show it.
            businessError { _, msg, _ ->
                view?.getMemberDetailDataFail(msg)
            }
            apiError { _, msg, _ ->
                view?.getMemberDetailDataFail(msg)
            }
        }
    }

    override fun doPay(
        context: Context,
        source: String,
        memberDetailPayInfo: MemberDetailPayInfo,
        payMethod: PayMethodData?,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: (isPrePay: Boolean) -> Unit
    ) {
        val vipInfoRequest = createPayRequest(context, source, memberDetailPayInfo, payMethod)
        // A chosen payment method means a pre-pay order, and success receives true. With no method
        // the order is post-pay, and success receives false.
        if (payMethod != null) {
            startPrePayOrder(vipInfoRequest, onStart, onComplete)  {
                success(true)
            }
        } else {
            startPostPayOrder(vipInfoRequest, onStart, onComplete)  {
                success(false)
            }
        }
    }

    private fun createPayRequest(
        context: Context,
        source: String,
        memberDetailPayInfo: MemberDetailPayInfo,
        payMethod: PayMethodData?
    ): VipInfoRequest {
        val request = VipInfoRequest.buildCreateRequest {
            this.source = source
            // Each coupon field stays null when useCouponInfo is null.
            cardId = memberDetailPayInfo.useCouponInfo?.cardId
            cardType = memberDetailPayInfo.useCouponInfo?.cardType
            couponId = memberDetailPayInfo.useCouponInfo?.couponId
            notUseDiscount = memberDetailPayInfo.useCouponInfo?.notUseDiscount
            // Null entries are dropped and the first entry with isSelected == true wins. For
            // example, [null, A(selected=false), B(selected=true)] gives B's primeType and price.
            // If nothing is selected, neither field is set here.
            memberDetailPayInfo.vipConfigPrices?.filterNotNull()?.find { it.isSelected == true }
                ?.let { selectedPackagePrice ->
                    primeType = selectedPackagePrice.primeType
                    primePrice = selectedPackagePrice.price
                }
            // This is the same client metadata call used in getMemberDetail, so both requests
            // carry the payment SDK's context for this device.
            clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(
                context
            )
        }
        return request
    }

    /**
     * Default payment method lookup is left entirely to the shared subscribe logic.
     */
    override fun loadDefaultPayMethod(clientSecret: String,success: (PaymentMethodResult) -> Unit) {
        memberShipSubscribeLogic.loadDefaultPayMethod(clientSecret, success)
    }

    override fun startPostPayOrder(
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit,
    ) {
        memberShipSubscribeLogic.startPostPayOrder(request, onStart, onComplete, success)
    }

    override fun startPrePayOrder(
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit,
    ) {
        memberShipSubscribeLogic.startPrePayOrder(request, onStart, onComplete, success)
    }
}
