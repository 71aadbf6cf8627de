/*
 * Carries the restaurant summary attached to an order list item and turns it into a Parcel field
 * by field. Each nullable object, list and number is preceded by an int flag, 0 for null and 1 for
 * present, while strings rely on writeString's own null handling. createFromParcel reads the same
 * sequence in the same order, so any field added, removed or reordered must change both methods
 * together.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.TagsBean
import com.ca.jalvabex.model.order.purchased.RestaurantStatusBean

data class RestaurantBean(
    val restaurantStatus: RestaurantStatusBean? = null,
    val restaurantMiniPhoto: String? = null,
    val restaurantId: String? = null,
    val restaurantName: String? = null,
    val miniPhotoStyleTags: List<TagsBean?>? = null,
    val storeType: Int? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (restaurantStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurantStatus.writeToParcel(parcel, flags)
        }
        parcel.writeString(restaurantMiniPhoto)
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        // Layout is flag, count, then for each element its own null flag followed by the tag, so
        // [tag, null] writes 1, 2, 1, tag, 0.
        if (miniPhotoStyleTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(miniPhotoStyleTags.size)
            miniPhotoStyleTags.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // storeType is boxed, so the flag keeps null apart from every int value, including 0.
        if (storeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeType)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBean> {
        override fun createFromParcel(source: Parcel): RestaurantBean {
            var tempRestaurantStatus: RestaurantStatusBean? = null
            var tempMiniPhotoStyleTags: ArrayList<TagsBean?>? = null
            var tempStoreType: Int? = null
            // Reads mirror writeToParcel exactly; skipping or adding a read would shift every
            // later field.
            if (source.readInt() != 0) {
                tempRestaurantStatus = RestaurantStatusBean.CREATOR.createFromParcel(source)
            }
            val tempRestaurantMiniPhoto = source.readString()
            val tempRestaurantId = source.readString()
            val tempRestaurantName = source.readString()
            if (source.readInt() != 0) {
                val listSize = source.readInt()
                tempMiniPhotoStyleTags = arrayListOf<TagsBean?>()
                for (i in 0 until listSize) {
                    // A 0 element flag restores a null entry, keeping list positions the same as
                    // when written.
                    val temp = if (source.readInt() == 0) {
                        null
                    } else {
                       TagsBean.CREATOR.createFromParcel(source)
                    }
                    tempMiniPhotoStyleTags.add(i, temp)
                }
            }

            // With flag 0 no int follows, and storeType stays null.
            if (source.readInt() != 0) {
                tempStoreType = source.readInt()
            }
            return RestaurantBean(
                tempRestaurantStatus,
                tempRestaurantMiniPhoto,
                tempRestaurantId,
                tempRestaurantName,
                tempMiniPhotoStyleTags,
                tempStoreType
            )
        }

        override fun newArray(size: Int): Array<RestaurantBean?> {
            return arrayOfNulls(size)
        }

    }
}
