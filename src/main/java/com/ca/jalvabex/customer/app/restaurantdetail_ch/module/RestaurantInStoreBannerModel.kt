/*
 * Holds a list of in-store banner beans plus four strings and parcels them by hand. The list is
 * written element by element by calling each bean's writeToParcel directly, and it is read back
 * through RestaurantInStoreBannerBean.CREATOR. Because of this, no class names go into the parcel,
 * and both sides must agree on the layout.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreBannerModel(
    val poiInfoList: List<RestaurantInStoreBannerBean?>?,
    val merchantReviewLink: String?,
    val sessionId: String?,
    val recommendMerchantTitle: String?,
    val moreRecommendMerchantContent: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RestaurantInStoreBannerModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreBannerModel {
            // Reads the presence int, then the count, then for each slot a marker followed by a
            // bean if the marker is nonzero; the final let discards the count and returns the
            // filled list.
            return RestaurantInStoreBannerModel(
                if (parcel.readInt() == 0) null else mutableListOf<RestaurantInStoreBannerBean?>().let { list ->
                    parcel.readInt().apply { repeat(this) {
                        parcel.readInt().apply {
                            if (this == 0)
                                list.add(null)
                            else
                                list.add(RestaurantInStoreBannerBean.CREATOR.createFromParcel(parcel))
                        }
                    } }.let { _ -> list }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RestaurantInStoreBannerModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null marker, then size and a per-item null marker before each entry
        if (this.poiInfoList == null) {
            // A null list is written as a single 0 and read back as null.
            dest.writeInt(0)
        }else
            dest.writeInt(1).apply {
                // Example: [bean, null] is written as 1, 2, 1, the bean's fields, 0.
                this@RestaurantInStoreBannerModel.poiInfoList.apply list@{
                    dest.writeInt(this.size).apply {
                        this@list.forEach {
                            if (it == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                it.writeToParcel(dest, flags)
                            }
                        }
                    }
                }
            }

        // The strings follow the list, matching the read order in createFromParcel.
        dest.writeString(merchantReviewLink)
        dest.writeString(sessionId)
        dest.writeString(recommendMerchantTitle)
        dest.writeString(moreRecommendMerchantContent)
    }

}
