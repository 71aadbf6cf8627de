/*
 * Hands callers the NFC shop-code lookup as an Observable, passing shopCode straight to
 * NfcApiService with no mapping or caching.
 */
package com.ca.jalvabex.datasource.nfc.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.nfc.NfcApiService
import com.ca.jalvabex.model.nfc.NfcShopCodeInfoModel

import io.reactivex.Observable

class NfcApiRepository {
    /**
     * Built lazily on the first call from FTRetrofitClientV3, then reused by this repository
     * instance.
     */
    private val apiService: NfcApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, NfcApiService::class.java)
    }

    fun queryVipManagerInfo(shopCode: String): Observable<BaseResponse2<NfcShopCodeInfoModel, ExtraData>> {
        return apiService.requestNfcShopCodeInfo(shopCode)
    }
}
