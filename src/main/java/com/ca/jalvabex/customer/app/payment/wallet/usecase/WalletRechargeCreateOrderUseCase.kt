/*
 * Creates a wallet recharge order by handing the request unchanged to the repository and returning
 * its observable response, which carries the order bean and extra data. The lifecycle owner is
 * used only to build the LoadingNetUseCase base.
 */
package com.ca.jalvabex.customer.app.payment.wallet.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.payment.wallet.api.WalletRechargeApiRepository
import com.ca.jalvabex.customer.app.payment.wallet.request.WalletRechargeCreateOrderRequest
import com.ca.jalvabex.model.user.WalletRechargeOrderBean
import io.reactivex.Observable

class WalletRechargeCreateOrderUseCase(owner: LifecycleOwner, private val repository: WalletRechargeApiRepository) : LoadingNetUseCase<WalletRechargeCreateOrderRequest, WalletRechargeOrderBean, ExtraData>(owner) {
    /**
     * No mapping, validation or error handling is added here; the repository's observable is
     * returned as is.
     */
    override fun getObserver(request: WalletRechargeCreateOrderRequest): Observable<BaseResponse2<WalletRechargeOrderBean, ExtraData>> {
        return repository.createWalletRechargeOrder(request)
    }

}
