/*
 * Carries restaurant and cart identifiers, a list of evaluate ids and two flags between Android
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The nullable vipOpen is stored as a presence int followed by a value
 * int. CREATOR rebuilds instances through that constructor.
 */
package com.ca.jalvabex.model.restaurant.evaluate

import android.os.Parcel
import android.os.Parcelable

data class ChFoldedEvaluateModule(
    val restaurantId: String?,
    val shippingType: Int,
    val cartId: String?,
    val sn: String?,
    val rTraceId: String?,
    val evaluatesIdList: List<String>?,
    val vipOpen: Boolean?,
    val couldCommitOrder: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeInt(shippingType)
        parcel.writeString(cartId)
        parcel.writeString(sn)
        parcel.writeString(rTraceId)
        parcel.writeStringList(evaluatesIdList)
        // Example: vipOpen=false writes 1 then 0, while null writes only 0, so the constructor's
        // read count stays in step.
        parcel.writeInt(if (vipOpen == null) 0 else 1)
        if (vipOpen != null) {
            parcel.writeInt(if (vipOpen) 1 else 0)
        }
        parcel.writeInt(if (couldCommitOrder) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChFoldedEvaluateModule> {
        override fun createFromParcel(parcel: Parcel): ChFoldedEvaluateModule {
            return ChFoldedEvaluateModule(parcel)
        }

        override fun newArray(size: Int): Array<ChFoldedEvaluateModule?> {
            return arrayOfNulls(size)
        }
    }
}
