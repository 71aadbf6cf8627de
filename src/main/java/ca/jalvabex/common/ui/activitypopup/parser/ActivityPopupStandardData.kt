/*
 * Models the standard activity popup's display and promotion fields as nine nullable strings and
 * makes it Parcelable; writeToParcel and the Parcel constructor walk the fields in the same
 * declaration order, and CREATOR turns a Parcel back into an instance or allocates typed arrays.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *  Activity Popup 标准弹窗的数据模型
 *
 */
data class ActivityPopupStandardData(
    val title: String?,
    val image: String?,
    val explanation: String?,
    val buttonText: String?,
    val linkTo: String?,
    val popularizePlanId: String?,
    val popularizePlanType: String?,
    val materialId: String?,
    val bannerType: String?
) : Parcelable {

    /**
     * Each readString consumes the next value written by writeToParcel, so this list and that one
     * must change together; a null written for a field comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), // title
        parcel.readString(), // image
        parcel.readString(), // explanation
        parcel.readString(), // buttonText
        parcel.readString(), // linkTo
        parcel.readString(), // popularizePlanId
        parcel.readString(), // popularizePlanType
        parcel.readString(), // materialId
        parcel.readString()  // bannerType
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(explanation)
        parcel.writeString(buttonText)
        parcel.writeString(linkTo)
        parcel.writeString(popularizePlanId)
        parcel.writeString(popularizePlanType)
        parcel.writeString(materialId)
        parcel.writeString(bannerType)
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits since every field is a String.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityPopupStandardData> {
        override fun createFromParcel(parcel: Parcel): ActivityPopupStandardData {
            return ActivityPopupStandardData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityPopupStandardData?> {
            return arrayOfNulls(size)
        }
    }
}
