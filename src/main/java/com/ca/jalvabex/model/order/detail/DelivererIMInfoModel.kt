/*
 * Carries a deliverer's contact and chat details for an order, with accessors that turn nullable
 * values into non-null defaults. The Parcel methods write each nullable Boolean and the nested
 * AlertTextBean behind a presence int, 1 followed by the value or 0 alone. The secondary
 * constructor must read them back in that exact order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class DelivererIMInfoModel(
    /**
     * mobileCountryCode : +1
     * thirdParty : false
     * alertText : null
     */
    val mobile: String?,
    val mobileCountryCode: String?,
    val sessionId: String?,
    val checkDeviceVersion: Boolean?,
    private val isThirdParty: Boolean?,
    val alertText: AlertTextBean?,
    val notMobileToast:String?
) : Parcelable {
    /**
     * Each nullable Boolean first reads a presence int and reads the value int only when presence
     * is nonzero, so a null costs one int and a value costs two; arguments run left to right, so
     * their order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()!=0) AlertTextBean.createFromParcel(parcel) else null,
        parcel.readString()
    )
    //手机号
   fun getFullMobile():String {
       // Example: code "+1" and mobile "123" give "+1123". A mobile that is null or fails
       // isNotNullOrEmptyOrBlank gives "" even when a code exists, and a null code adds nothing.
       return mobile?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { mobileCountryCode.orEmpty() + it }.orEmpty()
   }
    //是否第三方外卖配送
   fun getThirdParty(): Boolean {
       return isThirdParty ?: false
   }
    //标题
   fun getTitle():String {
       return alertText?.title.orEmpty()
   }
    //内容
   fun getDesc(): String {
      return alertText?.content.orEmpty()
   }


    fun isCheckDeviceVersion(): Boolean {
        return checkDeviceVersion ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(mobileCountryCode)
        parcel.writeString(sessionId)
        if(checkDeviceVersion==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(checkDeviceVersion!!) 1 else 0)
        }
        if(isThirdParty==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(isThirdParty!!) 1 else 0)
        }
        if(alertText==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            alertText!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(notMobileToast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DelivererIMInfoModel> {
        override fun createFromParcel(parcel: Parcel): DelivererIMInfoModel {
            return DelivererIMInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<DelivererIMInfoModel?> {
            return arrayOfNulls(size)
        }
    }


}
