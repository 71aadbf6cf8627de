/*
 * Carries the server's answer on whether the rider may be contacted, whether the contact button is
 * highlighted, and a prompt message, and moves it between Android components through a Parcel.
 * writeToParcel and the private Parcel constructor must keep the same field order, and each
 * nullable Boolean is written as a presence flag followed by its value.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShowDeliveryMobileModel(
    // 是否允许联系骑手
    @SerializedName("judgeShowContact")
    private val _judgeShowContact: Boolean?,
    // 按钮高亮
    val contactBtnHighlight: Boolean?,
    // 提示信息
    val message: String?
) : Parcelable {

    /**
     * A missing flag counts as not allowed, so callers never get null.
     */
    val judgeShowContact: Boolean
        get() = _judgeShowContact ?: false

    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_judgeShowContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (_judgeShowContact) 1 else 0)
        }
        if (contactBtnHighlight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (contactBtnHighlight) 1 else 0)
        }
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDeliveryMobileModel> = object :
            Parcelable.Creator<ShowDeliveryMobileModel> {
            override fun createFromParcel(source: Parcel): ShowDeliveryMobileModel {
                return ShowDeliveryMobileModel(source)
            }

            override fun newArray(size: Int): Array<ShowDeliveryMobileModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
