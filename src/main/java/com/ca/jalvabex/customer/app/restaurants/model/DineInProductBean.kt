/*
 * Holds one dine-in product as nullable text fields and builds display strings for prices and tags
 * from them. It is Parcelable: writeToParcel writes the eleven strings in constructor order, and
 * CREATOR reads them back positionally in that same order.
 */
package com.ca.jalvabex.customer.app.restaurants.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ca.jalvabex.model.isNullOrEmptyOrBlank

data class DineInProductBean(
    val name: String?,
    val goodsDesc: String?,
    val photo: String?,
    val currency: String?,
    val dashPrice: String?,
    val price: String?,
    val appLink: String?,
    val discountLabel: String?,
    val productTypeLabel: String?,
    val soldOut: String?,
    val merchantName: String?,
) : Parcelable {
    /**
     * Returns "" when price is null or empty. Otherwise it puts the currency directly in front
     * with no separator, so currency "$" and price "12.50" give "$12.50".
     */
    fun getDisplayPrice(): String {
        if (TextUtils.isEmpty(price)) return ""
        return currency + price
    }

    /**
     * Follows the same rule as getDisplayPrice, but for the dash price.
     */
    fun getDisplayDashPrice(): String {
        if (TextUtils.isEmpty(dashPrice)) return ""
        return currency + dashPrice
    }

    /**
     * Joins the type label and then the discount label with no separator, skipping each one that
     * is null or blank. For example, "New" and "10% off" give "New10% off", and two missing labels
     * give "".
     */
    val displayTag: String get() {
        return "${if (productTypeLabel.isNullOrEmptyOrBlank()) "" else productTypeLabel}${if (discountLabel.isNullOrEmptyOrBlank()) "" else discountLabel}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match the constructor argument order used in
     * createFromParcel; reordering one side without the other silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(goodsDesc)
            writeString(photo)
            writeString(currency)
            writeString(dashPrice)
            writeString(price)
            writeString(appLink)
            writeString(discountLabel)
            writeString(productTypeLabel)
            writeString(soldOut)
            writeString(merchantName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DineInProductBean> = object : Parcelable.Creator<DineInProductBean> {
            // Reads the eleven strings back in the same order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): DineInProductBean {
                return DineInProductBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DineInProductBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
