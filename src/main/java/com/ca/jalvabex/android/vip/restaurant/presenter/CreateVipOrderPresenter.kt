/*
 * Drives the VIP purchase dialog: it asks the view for a pre-order request, runs the pre-order use
 * case and hands non-null results back through onLoadSuccess. Payment is routed by doPay to a
 * pre-pay or post-pay flow. All membership subscription calls are delegated to a
 * MemberShipSubscribeLogic built from the activity passed in.
 */
package com.ca.jalvabex.android.vip.restaurant.presenter

import android.content.Context

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.android.vip.common.logic.IMemberShipSubscribeLogic
import com.ca.jalvabex.android.vip.common.logic.MemberShipSubscribeLogic
import com.ca.jalvabex.android.vip.restaurant.BuyVipDialogFragmentContact
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.vip.VipPreOrderUseCase
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipSimpleInfoData

class CreateVipOrderPresenter(activity: FragmentActivity) :
    BasePresenter<BuyVipDialogFragmentContact.View>(), BuyVipDialogFragmentContact.Presenter,
    IMemberShipSubscribeLogic {
    private val repository: VipApiRepository by lazy {
        VipApiRepository()
    }
    /**
     * Created lazily on the first pre-order request, using lifecycleOwnerCompat and the shared
     * repository.
     */
    private val vipPreOrderUseCase: VipPreOrderUseCase by lazy {
        VipPreOrderUseCase(lifecycleOwnerCompat, repository)
    }
    private val memberShipLogic: MemberShipSubscribeLogic = MemberShipSubscribeLogic(activity)

    override fun requestVipPreOrder(requestBlock: VipInfoRequest.() -> Unit) {
        // No attached view or a null request ends the call before any network work starts.
        val request = view?.buildOrderRequest() ?: return
        // The caller's block edits the built request in place before it is sent.
        requestBlock.invoke(request)
        vipPreOrderUseCase.ktxExecute2 {
            this.request = request
            // Only success is handled here; a null result or null data is dropped without
            // notifying the view.
            onSuccess = { result ->
                val data = result?.data
                data?.let {
                    view?.onLoadSuccess(data)
                }
            }
        }
    }

    override fun doPay(
        context: Context,
        payMethod: PayMethodData?,
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit
    ) {
        // A chosen payment method means a payment order is created first through the pre-pay flow;
        // with none, the post-pay flow is used instead.
        if (payMethod != null) {
            //购买之前，需要创建支付订单
            startPrePayOrder(request, onStart, onComplete) {
               success.invoke()
            }
        } else {
            startPostPayOrder(request, onStart, onComplete) {
                success.invoke()
            }
        }

    }

    /**
     * This and the two order methods below only forward to memberShipLogic with their arguments
     * unchanged.
     */
    override fun loadDefaultPayMethod(
        clientSecret: String,
        success: (PaymentMethodResult) -> Unit
    ) {
        memberShipLogic.loadDefaultPayMethod(clientSecret, success)
    }

    override fun startPostPayOrder(
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit
    ) {
        memberShipLogic.startPostPayOrder(request, onStart, onComplete, success)
    }

    override fun startPrePayOrder(
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit
    ) {
        memberShipLogic.startPrePayOrder(request, onStart, onComplete, success)
    }
}
