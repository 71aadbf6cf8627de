/*
 * Parcels the fields for changing an order's contact: the order number, whether the contact is
 * another person, the name, the mobile with its country name and code, and a business type. The
 * nullable isOther takes two ints, a presence marker and then its value, and the reader follows
 * that exact sequence.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * 联系人修改
 */
data class ModifyOrderContactPageModel(
    val orderSn: String?,
    val isOther: Boolean? = false,
    val name: String?,
    val mobile: String?,
    val mobileCountryName: String?,
    val mobileCountryCode: String?,
    val businessType: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderSn)
        // Writes 1 when isOther is set and 0 when it is null; the value follows only in the first
        // case, so false gives 1 and then 0.
        dest.writeInt(isOther?.run {
            1
        } ?: 0)
        isOther?.let { dest.writeInt(if (isOther) 1 else 0) }
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(mobileCountryName)
        dest.writeString(mobileCountryCode)
        dest.writeInt(businessType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifyOrderContactPageModel> =
            object : Parcelable.Creator<ModifyOrderContactPageModel> {
                override fun createFromParcel(parcel: Parcel): ModifyOrderContactPageModel {
                    val orderSn = parcel.readString()
                    val isOther = parcel.readInt()
                    return ModifyOrderContactPageModel(
                        orderSn = orderSn,
                        isOther = if (isOther == 0) null else (parcel.readInt() != 0),
                        name = parcel.readString(),
                        mobile = parcel.readString(),
                        mobileCountryName = parcel.readString(),
                        mobileCountryCode = parcel.readString(),
                        businessType = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ModifyOrderContactPageModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
