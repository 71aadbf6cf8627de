/*
 * Carries a warning's content, title, help link and type code. Gson maps the type code from the
 * JSON key "type", and it stays private, seen only through two checks against AlarmInfoTypeEnum
 * values. All four fields go through a Parcel as strings in declaration order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * desc    : 警告提示信息
 */
data class OrderDetailAlarmInfoBean(
    var content: String?,
    var title: String,
    val questionMarkFtLink: String?,
    @SerializedName("type")
    private val _type: String?
) : Parcelable {


    val isMobileProtection: Boolean
        get() {
            // This is plain string equality, so any difference in case or spacing gives false.
            return _type == AlarmInfoTypeEnum.MOBILE_PROTECTION.type
        }

    val isPrivacyPackaging: Boolean
        get() {
            return _type == AlarmInfoTypeEnum.PRIVACY_PACKAGING.type
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(title)
        dest.writeString(questionMarkFtLink)
        dest.writeString(_type)
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailAlarmInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailAlarmInfoBean {
            // The title field is declared non-null, so its read is asserted non-null to fit the
            // constructor.
            return OrderDetailAlarmInfoBean(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderDetailAlarmInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
