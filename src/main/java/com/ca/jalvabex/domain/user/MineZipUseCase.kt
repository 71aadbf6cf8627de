/*
 * Loads VIP, wallet and in-store pay data together and merges them into one MineZipResponse. Each
 * of the three repository streams is made error-tolerant, so a failed request turns into an
 * empty-data response instead of ending the whole result. The VIP stream also writes successful
 * results into UserAccountVipCacheUtil as they pass through. getObserver builds the three streams
 * and zips them into a single success-coded response.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.datastore.user.UserAccountVipCacheUtil
import com.ca.jalvabex.model.user.UserAccountVipBean
import com.ca.jalvabex.model.user.UserMineInStorePayModel
import com.ca.jalvabex.model.user.WalletRechargeCardData
import io.reactivex.Observable

class MineZipUseCase(
    owner: LifecycleOwner?,
    private val repository: UserApiRepository
) : NetUseCase<String, MineZipResponse, ExtraData>(owner) {

    override fun getObserver(request: String?): Observable<BaseResponse2<MineZipResponse, ExtraData>> {
        val vipObservable = getVipObservable()
        val walletObservable = getWalletObservable(request)
        val inStorePayObservable = getInStorePayObservable()
        // zip emits only after every source has emitted, pairing their items by position, so the
        // result waits for the slowest request.
        return Observable.zip(
            vipObservable,
            walletObservable,
            inStorePayObservable
        ) { vipResponse, walletResponse, inStorePayResponse ->
            BaseResponse2<MineZipResponse, ExtraData>().apply {
                // The code is success even when some or all parts carry null data, so callers must
                // null-check each MineZipResponse field.
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                data = MineZipResponse(
                    vipResponse.data,
                    walletResponse.data,
                    inStorePayResponse.data
                )
            }
        }
    }

    private fun getVipObservable(): Observable<BaseResponse2<UserAccountVipBean, ExtraData>> {
        // onErrorReturn runs before doOnNext, so the fallback response also goes through the
        // isSuccess check below.
        return repository.queryMineVipInfo().onErrorReturn {
            BaseResponse2<UserAccountVipBean, ExtraData>().apply {
                data = null
            }
        }.doOnNext { baseResponse ->
            baseResponse?.takeIf { it.isSuccess }?.let {
                // This caches only responses that pass isSuccess; the fallback from a failed
                // request caches only if its default state counts as success.
                UserAccountVipCacheUtil.instance.setUserAccountVipData(it.data)
            }
        }
    }

    private fun getWalletObservable(request: String?): Observable<BaseResponse2<WalletRechargeCardData, ExtraData>> {
        // The request string, which may be null, is sent under the key tradeClientMetaData.
        val queryMap = mutableMapOf("tradeClientMetaData" to request)
        return repository.queryMineWalletInfo(queryMap).onErrorReturn {
            BaseResponse2<WalletRechargeCardData, ExtraData>().apply {
                data = null
            }
        }
    }

    private fun getInStorePayObservable(): Observable<BaseResponse2<UserMineInStorePayModel, ExtraData>> {
        // As with the other two streams, an error becomes a null-data response so the zip still
        // completes.
        return repository.queryMineInStorePayInfo().onErrorReturn {
            BaseResponse2<UserMineInStorePayModel, ExtraData>().apply {
                data = null
            }
        }
    }
}
