/*
 * Holds one suggested address with its contact details and passes it between Android components as
 * a Parcelable. writeToParcel writes the eight nullable strings in constructor order, and CREATOR
 * reads them back in the same order, so the two lists must change together. getNameAndMobile
 * builds the display text for the contact and phone.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNullOrEmptyOrBlank

data class SuggestAddressEntity(
        val id: String?,
        val userTid: String?,
        val addressType: String?,   //	地址类型
        val fullAddress: String?,   //	完整地址字符串
        val name: String?,          //	联系人名称
        val mobile: String?,        //	手机号
        val mobileCountryName: String?, //手机号国家名
        val mobileCountryCode: String?  //	手机号国家code
) : Parcelable {
    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<SuggestAddressEntity> = object : Parcelable.Creator<SuggestAddressEntity>{
            override fun createFromParcel(parcel: Parcel): SuggestAddressEntity {
                val id = parcel.readString()
                val userTid = parcel.readString()
                val addressType = parcel.readString()
                val fullAddress = parcel.readString()
                val name = parcel.readString()
                val mobile = parcel.readString()
                val mobileCountryName = parcel.readString()
                val mobileCountryCode = parcel.readString()
                return SuggestAddressEntity(id,userTid,addressType,fullAddress,name,mobile,mobileCountryName,mobileCountryCode)
            }

            override fun newArray(size: Int): Array<SuggestAddressEntity?> {
                return arrayOfNulls(size)
            }

        }
    }

    //展示联系人和手机号
    fun getNameAndMobile(): String? {
        // Returns null only when both name and mobile are null, empty or blank by
        // isNullOrEmptyOrBlank; either one is enough to build text. For name Ann, code 44 and
        // mobile 7000 the result is "Ann 447000", with no separator between code and number.
        if (name.isNullOrEmptyOrBlank() && mobile.isNullOrEmptyOrBlank()) {
            return null
        }
        // A null name, country code or mobile is printed as empty text.
        return "${name.orEmpty()} ${mobileCountryCode.orEmpty()}${mobile.orEmpty()}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in CREATOR.createFromParcel; swapping two writes
     * would swap those values when read.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            writeString(id)
            writeString(userTid)
            writeString(addressType)
            writeString(fullAddress)
            writeString(name)
            writeString(mobile)
            writeString(mobileCountryName)
            writeString(mobileCountryCode)
        }
    }

}
