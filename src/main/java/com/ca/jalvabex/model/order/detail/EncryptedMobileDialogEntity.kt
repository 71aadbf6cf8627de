/*
 * Carries the data for an encrypted-number call dialog: raw and masked numbers, prompt text, a
 * call-error flag, a backup number and orderSn. The var fields can be changed after construction.
 * The Parcel methods write the nested prompt and the nullable Boolean behind a 1 or 0 presence
 * int, and the secondary constructor reads them back in matching order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class EncryptedMobileDialogEntity(
    val mobileCountryCode: String?, //国家代码
    val mobile: String?, //手机号
    val maskMobile: String?, //掩码手机号
    val prompt: EncryptedMobileDialogPromptEntity?, //提示信息
    var isEncryptedCallError:Boolean?, //虚拟网络是否异常
    var otherMobile: String?, //备用手机号
    var orderSn: String? //订单s
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else EncryptedMobileDialogPromptEntity.CREATOR.createFromParcel(parcel),
        if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileCountryCode)
        parcel.writeString(mobile)
        parcel.writeString(maskMobile)
        if(prompt==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            prompt!!.writeToParcel(parcel, flags)
        }
        if(isEncryptedCallError==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(isEncryptedCallError!!) 1 else 0)
        }
        parcel.writeString(otherMobile)
        parcel.writeString(orderSn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncryptedMobileDialogEntity> {
        override fun createFromParcel(parcel: Parcel): EncryptedMobileDialogEntity {
            return EncryptedMobileDialogEntity(parcel)
        }

        override fun newArray(size: Int): Array<EncryptedMobileDialogEntity?> {
            return arrayOfNulls(size)
        }
    }

}
