/*
 * Holds the display data for one in-store restaurant card and passes it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, because a Parcel has no field names. Each nullable number and the tag list is
 * preceded by an int flag, 0 for null and 1 for present, so the reader knows whether a value
 * follows. starEffective and showComment give the view simple yes/no checks for the rating and the
 * review count.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagBean

import java.util.ArrayList

data class RestaurantInStoreCardViewBean(
    val merchantId: String?,
    val merchantName: String?,
    val merchantHeadPhotoUrl: String?,
    val star: Double?,
    val dianpingCount: Int?,
    val averagePriceContent: String?,
    val businessStatusContent: String?,
    val merchantCategoryContent: String?,
    val poiDistanceContent: String?,
    val facilitiesTagContent: String?,
    val fullInfoTagList: List<RestaurantInStoreTagBean?>?,
    val merchantReviewLink: String?
) : Parcelable {

    /**
     * True only when star is non-null and above zero, so both null and 0.0 count as having no
     * usable rating.
     */
    fun starEffective(): Boolean {
        return star != null && star > 0
    }

    /**
     * Follows the same rule for dianpingCount: null or 0 means there is no review count to show.
     */
    fun showComment(): Boolean {
        return dianpingCount != null && dianpingCount > 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantInStoreCardViewBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreCardViewBean {
            // Reads values in the order writeToParcel writes them, and each flag decides whether a
            // value follows. For example, a star flag of 0 yields null and reads no double.
            return RestaurantInStoreCardViewBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // A list flag of 0 gives null. Otherwise the next int is the element count,
                    // and each element carries its own flag, so the list [tag, null] is read as 1,
                    // 2, 1, the tag's data, 0.
                    return@let if (it == 0) null else ArrayList<RestaurantInStoreTagBean?>().apply {
                        repeat(parcel.readInt()) {
                            parcel.readInt().let { flag ->
                                if (flag == 0) {
                                    add(null)
                                } else {
                                    // The tag is read from the same parcel in place, so
                                    // RestaurantInStoreTagBean's reader must consume exactly what
                                    // its writeToParcel wrote, or every later field shifts.
                                    add(RestaurantInStoreTagBean.CREATOR.createFromParcel(parcel))
                                }
                            }

                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantInStoreCardViewBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(merchantHeadPhotoUrl)
        // The flag written before the double lets a null value survive the round trip, and it must
        // match the readInt check in createFromParcel.
        if (star == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(star)
        }
        if (dianpingCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dianpingCount)
        }
        parcel.writeString(averagePriceContent)
        parcel.writeString(businessStatusContent)
        parcel.writeString(merchantCategoryContent)
        parcel.writeString(poiDistanceContent)
        parcel.writeString(facilitiesTagContent)
        if (fullInfoTagList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fullInfoTagList.size)
            fullInfoTagList.forEach {
                if( it == null) {
                    parcel.writeInt(0)
                }else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // This field is written last to match the final readString in createFromParcel.
        parcel.writeString(merchantReviewLink)
    }
}
