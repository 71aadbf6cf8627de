/*
 * Stores display strings for a VIP free-trial offer, such as discounted, original and
 * strikethrough prices, a money code, subtitles and descriptions, plus a list of strings.
 * Parcelling uses no presence flags: Parcel's writeString and writeStringList record null values
 * themselves. createFromParcel reads the ten fields in exactly the order writeToParcel writes
 * them. Reordering, adding or removing a field on one side without the other would shift every
 * later read.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderVipFreeTrialModel(
    val orderAmountDiscountPrice: String?,
    val orderAmountPrice: String?,
    val originAmountPrice: String?,
    val moneyCode: String?,
    val discItems: MutableList<String>?,
    val desc: String?,
    val firstSubTitle: String?,
    val secondSubTitle: String?,
    val orderAmountDiscountPriceDesc: String?,
    val strikethroughPrice: String?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderVipFreeTrialModel> {
        override fun createFromParcel(parcel: Parcel): OrderVipFreeTrialModel {
            return OrderVipFreeTrialModel(
                orderAmountDiscountPrice = parcel.readString(),
                orderAmountPrice = parcel.readString(),
                originAmountPrice = parcel.readString(),
                moneyCode = parcel.readString(),
                discItems = parcel.createStringArrayList(),
                desc = parcel.readString(),
                firstSubTitle = parcel.readString(),
                secondSubTitle = parcel.readString(),
                orderAmountDiscountPriceDesc = parcel.readString(),
                strikethroughPrice = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderVipFreeTrialModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderAmountDiscountPrice)
        dest.writeString(orderAmountPrice)
        dest.writeString(originAmountPrice)
        dest.writeString(moneyCode)
        // Writes the list length, or a null marker, followed by each string, and is read back by
        // createStringArrayList.
        dest.writeStringList(discItems)
        dest.writeString(desc)
        dest.writeString(firstSubTitle)
        dest.writeString(secondSubTitle)
        dest.writeString(orderAmountDiscountPriceDesc)
        dest.writeString(strikethroughPrice)
    }
}
