/*
 * Handles the wallet-recharge pay-success screen. It asks a lazily built use case for the gift
 * info of a charge order, and on success it passes the returned data to the attached view. Error
 * handling is left to the caller, since login handling and automatic toasts are turned off.
 */
package com.ca.jalvabex.customer.app.payment.wallet.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.payment.wallet.WalletRechargePaySuccessContact
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.WalletRechargePaySuccessUseCase
import com.ca.jalvabex.model.user.WalletRechargeSuccessModel

/**
 * 钱包充值 支付成功 Presenter
 */
class WalletRechargePaySuccessPresenter : BasePresenter<WalletRechargePaySuccessContact.View>(),
    WalletRechargePaySuccessContact.Presenter {

    /**
     * The use case is created on the first query and then reused for every later call.
     */
    private val walletRechargeCouponsUseCase by lazy {
        WalletRechargePaySuccessUseCase(
            lifecycleOwnerCompat,
            UserApiRepository()
        )
    }

    override fun queryChargeGiftInfo(chargeOrderSn: String?) {
        val option = UseCaseExecuteOption<String?, WalletRechargeSuccessModel, ExtraData>().also {
            it.request = chargeOrderSn
            // If no view is attached, the result is dropped, and result?.data may give the view a
            // null value.
            it.onSuccess = { result ->
                view?.updateChargeGiftInfo(result?.data)
            }
            it.supportLogin = false
            it.apiErrorAutoToast = false
            it.supportLogin = false
            // Both toast callbacks return false.
            it.bizCommonToast = { false }
            it.errorToast = { false }
        }

        walletRechargeCouponsUseCase.ktxExecute2Inner(option)
    }
}
