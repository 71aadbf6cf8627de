/*
 * Retrofit definition of a single GET that looks up NFC shop-code information, sending shopCode as
 * a query parameter and parsing NfcShopCodeInfoModel inside BaseResponse2.
 */
package com.ca.jalvabex.datasource.nfc

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.nfc.NfcShopCodeInfoModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

private const val URL_NFC_UNLOCKING_REWARD = "/api/search/nfc/shop/code/info"

interface NfcApiService {
    @GET(URL_NFC_UNLOCKING_REWARD)
    fun requestNfcShopCodeInfo(@Query("shopCode") shopCode: String): Observable<BaseResponse2<NfcShopCodeInfoModel, ExtraData>>
}
