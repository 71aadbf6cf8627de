/*
 * Queries wallet recharge-card data, sending the request's tradeClientMetaData as a query
 * parameter.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.request.QueryMineWalletRequest
import com.ca.jalvabex.model.user.WalletRechargeCardData
import io.reactivex.Observable

class QueryMineWalletUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<QueryMineWalletRequest, WalletRechargeCardData, ExtraData>(owner) {

    /**
     * Here the request is non-null, unlike MineZipUseCase, which accepts a nullable string.
     */
    override fun getObserver(request: QueryMineWalletRequest): Observable<BaseResponse2<WalletRechargeCardData, ExtraData>> {
        // The key matches the one MineZipUseCase uses for the same repository call, so both send
        // the parameter the same way.
        val queryMap = mutableMapOf("tradeClientMetaData" to request.tradeClientMetaData)
        return repository.queryMineWalletInfo(queryMap)
    }
}
