/*
 * Carries one group-purchase product for a restaurant detail screen and moves it across Parcel
 * boundaries. writeToParcel emits eleven strings and then the discount style, and CREATOR reads
 * them back in that same order. The mutable productType is declared outside the constructor, so it
 * is not parceled and plays no part in equals, hashCode or copy.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.isNullOrEmptyOrBlank

data class GroupPurchaseProductEntry(
    val merchantId: String?,
    val productId: String?,
    val image: String?,
    val productName: String?,
    val buttonTitle: String?,
    val productDesc: String?,
    val priceInfo: String?,
    val originalPriceInfo: String?,
    val productLink: String?,
    val createOrderLink: String?,
    val saleQuantity: String?,
    val discountStyle: StyleTagsBean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPurchaseProductEntry> = object : Parcelable.Creator<GroupPurchaseProductEntry> {
            // Arguments are read by position, so their order must match writeToParcel exactly.
            // Swapping two reads would silently put one string into another field, for example
            // image into productId.
            override fun createFromParcel(parcel: Parcel) = GroupPurchaseProductEntry(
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
                parcel.readString(),
                parcel.readParcelable(GroupPurchaseProductEntry::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<GroupPurchaseProductEntry?> = arrayOfNulls(size)
        }
    }

    /**
     * Set after construction. After a parcel round trip it is back to 0, and two entries that
     * differ only here compare equal.
     */
    var productType: Int = 0

    /**
     * Returns an empty string instead of buttonTitle whenever isNullOrEmptyOrBlank reports
     * productLink as missing, so a product without a link gets no snap-up label. When a link is
     * present, a null buttonTitle still comes through as null.
     */
    val snapUpButtonText: String?
        get() = if (productLink.isNullOrEmptyOrBlank()) {
            ""
        } else {
            buttonTitle
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(merchantId)
            writeString(productId)
            writeString(image)
            writeString(productName)
            writeString(buttonTitle)
            writeString(productDesc)
            writeString(priceInfo)
            writeString(originalPriceInfo)
            writeString(productLink)
            writeString(createOrderLink)
            writeString(saleQuantity)
            // The discount style is written with the caller's flags and read back using this
            // class's class loader.
            writeParcelable(discountStyle, flags)
        }
    }
}
