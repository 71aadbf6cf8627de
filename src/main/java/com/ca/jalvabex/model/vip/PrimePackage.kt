/*
 * Moves nine nullable values, including an optional selected flag, through an Android Parcel.
 * writeToParcel emits the fields in declaration order and Creator.createFromParcel reads them back
 * in that same order. Adding, removing or reordering a field therefore means changing both sides
 * together, or later values land in the wrong properties.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class PrimePackage(
    val packageLabel: String?,
    val dashPrice: String?,
    val primeType: String?,
    val isSelected: Boolean?,
    val price: String?,
    val icon: String?,
    val title: String?,
    val moneyCode: String?,
    val priceString: String?
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a plain static field, which is how the Android framework finds a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrimePackage> = Creator()
    }

    class Creator : Parcelable.Creator<PrimePackage> {
        override fun createFromParcel(parcel: Parcel): PrimePackage =
            PrimePackage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a null flag, otherwise the flag value follows
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PrimePackage?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(packageLabel)
            writeString(dashPrice)
            writeString(primeType)
            // False is written as 1 then 0, true as 1 then 1, and null as a lone 0, so the reader
            // consumes one or two ints.
            if (isSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSelected) 1 else 0)
            }
            writeString(price)
            writeString(icon)
            writeString(title)
            writeString(moneyCode)
            writeString(priceString)
        }
    }
}
