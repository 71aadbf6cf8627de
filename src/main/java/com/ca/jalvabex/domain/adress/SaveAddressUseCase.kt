/*
 * Saves an address through a loading-indicator use case and reshapes the reply. The repository's
 * code and message are kept, and its data becomes a pair: the saved address converted to the user
 * address model, and the list of ambiguous address candidates. The companion holds the response
 * codes for address, mobile number, out-of-range and ambiguous-address errors.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.SavedAddressModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.user.UserAddressModel
import io.reactivex.Observable

/**
 * Save address UseCase
 *
 */
class SaveAddressUseCase(
    owner: LifecycleOwner?,
    val repository: AddressApiRepository
) : LoadingNetUseCase<SaveAddressRequest, Pair<UserAddressModel?, List<AddressSearchModel>?>, ExtraData>(
    owner
) {

    companion object {
        /** 地址错误*/
        const val ERROR_ADDRESS = 30101

        /** 手机号码错误*/
        const val ERROR_MOBILE = 30102

        /** 跑单范围外*/
        const val ERROR_OUT_RANGE = 30103

        /**接口返回30104 代表该地址存在歧义  */
        const val ERROR_ADDRESS_SIMILAR = 30104
    }

    override fun getObserver(
        request: SaveAddressRequest
    ): Observable<BaseResponse2<Pair<UserAddressModel?, List<AddressSearchModel>?>, ExtraData>> {
        return repository.saveAddress(
            request
        )
            .map { response ->
                BaseResponse2<Pair<UserAddressModel?, List<AddressSearchModel>?>, ExtraData>().apply {
                    code = response.code
                    message = response.message
                    // Either half of the pair can be null on its own, and the repository
                    // response's extra is not carried over.
                    data = convertUserAddressModel(response.data?.addressVo) to
                        response.data?.ambiguityAddress
                }
            }
    }

    /**
     * Copies each field of the saved address onto a new user address model, and a null input gives
     * null.
     */
    private fun convertUserAddressModel(data: SavedAddressModel?): UserAddressModel? {
        return data?.run {
            UserAddressModel().apply {
                // The id and wechat id arrive as strings, so a missing or non-numeric value such
                // as "abc" becomes 0 instead of throwing.
                id = this@run.id?.toLongOrNull() ?: 0
                name = this@run.name
                wechat_id = this@run.wechatId?.toIntOrNull() ?: 0
                mobile = this@run.mobile
                mobileCountryCode = this@run.mobileCountryCode
                mobileCountryName = this@run.mobileCountryName
                isOther = this@run.getIsOther()
                ownerMobile = this@run.ownerMobile
                ownerMobileCountryCode = this@run.ownerMobileCountryCode
                ownerMobileCountryName = this@run.ownerMobileCountryName
                setFull_address(this@run.fullAddress)
                detailAddress = this@run.detailAddress
                businessAddress = this@run.businessAddress
                placeId = this@run.placeId
                addressNote = this@run.addressNote
                unitnumber = this@run.unitNumber
                buzzcode = this@run.buzzCode
                // Missing coordinates default to 0.0.
                longitude = this@run.longitude ?: 0.0
                latitude = this@run.latitude ?: 0.0
            }
        }
    }
}
