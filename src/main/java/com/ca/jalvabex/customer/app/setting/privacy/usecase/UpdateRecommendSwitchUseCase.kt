/*
 * Sends a recommendation-switch change to PrivacyManagerApi.updateRecommendSwitch and wraps that
 * change as a parcelable key/value request. NetUseCase, bound to the given LifecycleOwner, takes
 * its Observable from getObserver. The response body is typed Any?, and the presenter reads only
 * its success flag. The companion object supplies the open and close requests and the Parcelable
 * CREATOR.
 */
package com.ca.jalvabex.customer.app.setting.privacy.usecase

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.setting.privacy.api.PrivacyManagerApi

import io.reactivex.Observable

class UpdateRecommendSwitchUseCase(owner: LifecycleOwner) : NetUseCase<UpdateRecommendSwitchUseCase.UpdateRecommendSwitchRequest, Any?, ExtraData?>(owner) {
    override fun getObserver(request: UpdateRecommendSwitchRequest): Observable<BaseResponse2<Any?, ExtraData?>> {
        return FTRetrofitClientV3.getService(PrivacyManagerApi::class.java).updateRecommendSwitch(request)
    }

    data class UpdateRecommendSwitchRequest(val extKey: String, val extValue: String) : Parcelable {
        companion object {
            /**
             * Each read builds a new request. Open uses the value "1" and close uses "0", both
             * under the key "recommend".
             */
            val openSwitchRequest: UpdateRecommendSwitchRequest
                get() = UpdateRecommendSwitchRequest("recommend", "1")
            val closeSwitchRequest: UpdateRecommendSwitchRequest
                get() = UpdateRecommendSwitchRequest("recommend", "0")

            @JvmField
            val CREATOR: Parcelable.Creator<UpdateRecommendSwitchRequest> = object : Parcelable.Creator<UpdateRecommendSwitchRequest> {
                override fun createFromParcel(parcel: Parcel): UpdateRecommendSwitchRequest {
                    // Reads the two strings in the order writeToParcel writes them, extKey then
                    // extValue. A null string from the parcel throws through !!.
                    return UpdateRecommendSwitchRequest(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<UpdateRecommendSwitchRequest?> {
                    return arrayOfNulls(size)
                }
            }


        }

        /**
         * True only for exactly "1". The value "0" or any other value counts as closed.
         */
        fun isOpen(): Boolean {
            return extValue == "1"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(extKey)
            parcel.writeString(extValue)
        }

        /**
         * Returns 0 because the request holds only two strings and no special objects.
         */
        override fun describeContents(): Int {
            return 0
        }


    }
}
