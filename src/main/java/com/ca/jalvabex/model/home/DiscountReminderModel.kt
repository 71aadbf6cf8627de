/*
 * Holds one discount reminder (ids, image, user group, coupon and image text) and copies it to and
 * from an Android Parcel by hand. writeToParcel writes four strings, then for each nested object
 * an int flag (0 for null, 1 for present) followed by that object's own fields. createFromParcel
 * must read in exactly the same order, since a Parcel has no field names.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class DiscountReminderModel(
    val id: String?,
    val couponReceivedUrl: String?,
    val image: String?,
    val userGroup: String?,
    var couponDto: DiscountReminderCouponDtoModel?,
    val imageText: ImageTextModel?
) : Parcelable {
    /**
     * Falls back to 0 when couponDto, or its buttonStatus, is null, so callers always get an Int.
     */
    fun getCouponDtoBtnStatus(): Int {
        return couponDto?.buttonStatus ?: 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(couponReceivedUrl)
        dest.writeString(image)
        dest.writeString(userGroup)
        // couponDto is a var, so Kotlin will not smart-cast it after a null check; the local copy
        // makes the non-null call below compile.
        val couponDto = this.couponDto
        if (couponDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponDto.writeToParcel(dest, flags)
        }
        if (imageText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageText.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DiscountReminderModel> {
        override fun createFromParcel(parcel: Parcel): DiscountReminderModel {
            // Each readInt consumes the presence flag before the nested read; reading out of order
            // would shift every later field.
            return DiscountReminderModel(
                id = parcel.readString(),
                couponReceivedUrl = parcel.readString(),
                image = parcel.readString(),
                userGroup = parcel.readString(),
                couponDto = if (parcel.readInt() == 0) null else
                    DiscountReminderCouponDtoModel.CREATOR.createFromParcel(parcel),
                imageText = if (parcel.readInt() == 0) null else
                    ImageTextModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DiscountReminderModel?> {
            return arrayOfNulls(size)
        }
    }
}
