/*
 * Holds whether to show a delivery contact option, whether its button is highlighted, and a
 * message, annotated for Gson and passed through Parcels. The raw flag is bound to its JSON name
 * on a private nullable field and exposed through a non-null getter.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShowDeliveryMobileModel(
    @SerializedName("judgeShowContact")
    private val _judgeShowContact: Boolean?,
    val contactBtnHighlight: Boolean?,
    val message: String?,
) : Parcelable {
    /**
     * A missing flag reads as false, so callers never see null.
     */
    val judgeShowContact: Boolean
        get() {
            return _judgeShowContact ?: false
        }

    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes two ints when set (1, then 1 or 0) or a single 0 when null. The
        // constructor reads back the same shape.
        _judgeShowContact.let { if (it == null) parcel.writeInt(0) else parcel.writeInt(1); it?.let { ito -> parcel.writeInt(if (ito == true) 1 else 0) } }
        contactBtnHighlight.let { if (it == null) parcel.writeInt(0) else parcel.writeInt(1); it?.let { ito -> parcel.writeInt(if (ito == true) 1 else 0) } }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShowDeliveryMobileModel> {
        override fun createFromParcel(parcel: Parcel): ShowDeliveryMobileModel = ShowDeliveryMobileModel(parcel)

        override fun newArray(size: Int): Array<ShowDeliveryMobileModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDeliveryMobileModel> = Creator()
    }
}
