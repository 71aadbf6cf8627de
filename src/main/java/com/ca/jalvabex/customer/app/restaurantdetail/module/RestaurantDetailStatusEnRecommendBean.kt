package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

/**
 * Parcelable holder for a paged list of recommended restaurants; each nullable field crosses the
 * parcel as a presence flag followed by its value.
 */
data class RestaurantDetailStatusEnRecommendBean(
    val restaurantItems: List<RestaurantListItemBean>?,
    val hasNext: Boolean?,
    val sessionId: String?,
    val page: Int?,
    val needRecommend: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantDetailStatusEnRecommendBean> =
            object : Parcelable.Creator<RestaurantDetailStatusEnRecommendBean> {
                /**
                 * Create a new instance of the Parcelable class, instantiating it
                 * from the given Parcel whose data had previously been written by
                 * [Parcelable.writeToParcel].
                 *
                 * @param parcel The Parcel to read the object's data from.
                 * @return Returns a new instance of the Parcelable class.
                 */
                override fun createFromParcel(parcel: Parcel): RestaurantDetailStatusEnRecommendBean {
                    // Reads must follow the exact order writeToParcel uses: items, hasNext,
                    // sessionId, page, needRecommend. A leading 0 means the list was null, while 1
                    // then 0 gives an empty, non-null list.
                    val restaurantItems = if (parcel.readInt() == 0) null else ArrayList<RestaurantListItemBean>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(RestaurantDetailStatusEnRecommendBean::class.java.classLoader))
                        }
                    }
                    // Booleans travel as two ints, a presence flag then 1 or 0, so null, true and
                    // false all survive the round trip.
                    val hasNext = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val sessionId = parcel.readString()
                    // The value int is read only when the flag is non-zero, keeping the reader in
                    // step with the writer.
                    val page = if (parcel.readInt() == 0) null else parcel.readInt()
                    val needRecommend = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    return RestaurantDetailStatusEnRecommendBean(
                        restaurantItems,
                        hasNext,
                        sessionId,
                        page,
                        needRecommend
                    )
                }

                /**
                 * Create a new array of the Parcelable class.
                 *
                 * @param size Size of the array.
                 * @return Returns an array of the Parcelable class, with every entry
                 * initialized to null.
                 */
                override fun newArray(size: Int): Array<RestaurantDetailStatusEnRecommendBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The elvis branch runs only when restaurantItems is null, because apply returns the
        // non-null receiver otherwise.
        restaurantItems?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { dest.writeParcelable(it, flags) }
        } ?: dest.writeInt(0)

        hasNext?.apply {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)

        // writeString encodes null itself, so sessionId needs no presence flag.
        dest.writeString(sessionId)

        page?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)

        needRecommend?.apply {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
    }
}
