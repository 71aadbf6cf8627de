/*
 * Holds one shop from search results and passes it between Android components as a Parcelable.
 * writeToParcel writes five strings, then the tag list, the app link and the store type, and the
 * private constructor reads them back in exactly that order. The nullable list and the nullable
 * Int each come after a 0 or 1 presence flag. isSuperMarket checks storeType against the fresh
 * restaurant type.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantType

data class ShopBean(
    val restaurantId: String?,
    val restaurantName: String?,
    val currentShippingType: String?,
    val rTraceId: String?,
    val restaurantPhoto: String?,
    val styleTags: List<StyleTagsBean>?,
    val appLink: String?,
    val storeType: Int?
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else {
            // The written count drives the loop, so it reads exactly the items writeToParcel
            // wrote. For example, a size of 3 reads three parcelables.
            val size = parcel.readInt()
            ArrayList<StyleTagsBean?>(size).apply {
                repeat(size) {
                    // This pairs with writeParcelable, which stores each item's class;
                    // StyleTagsBean is resolved through ShopBean's class loader.
                    add(parcel.readParcelable(ShopBean::class.java.classLoader))
                }
            } as List<StyleTagsBean>
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Returns false for a null storeType, and otherwise true only when it equals FRESH's value.
     */
    fun isSuperMarket(): Boolean {
        return storeType != null && storeType == RestaurantType.FRESH.value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        parcel.writeString(currentShippingType)
        parcel.writeString(rTraceId)
        parcel.writeString(restaurantPhoto)
        if (styleTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(styleTags.size)
            styleTags.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(appLink)
        // A stored value becomes flag 1 followed by the value, so storeType 2 writes 1 and then 2.
        // The constructor reads the flag before deciding whether to read a value.
        if (storeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopBean> {
        override fun createFromParcel(parcel: Parcel): ShopBean {
            return ShopBean(parcel)
        }

        override fun newArray(size: Int): Array<ShopBean?> {
            return arrayOfNulls(size)
        }
    }
}
