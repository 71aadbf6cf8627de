/*
 * Holds one in-store review (text, image URLs, rating, author, avatar, date label, like count) and
 * sends it through an Android Parcel. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR wraps that constructor for the framework, so any field
 * change must be made in both places.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class ChRestaurantInStoreReviewInfoBean(
    val commentId: String?,
    val content: String?,
    val imageUrlList: MutableList<String>?,
    val star: Double?,
    val userName: String?,
    val userAvatar: String?,
    val publishDateContent: String?,
    val likedCount: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    val likeCountString: String get() {
        // Empty for null, zero or negative counts; for example, 3 gives "3" and 0 gives "".
        return likedCount?.takeIf { it > 0 }?.toString().orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentId)
        parcel.writeString(content)
        parcel.writeStringList(imageUrlList)
        if (star == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(star)
        }
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(publishDateContent)
        // The same flag scheme as star, mirrored by the last constructor argument.
        if (likedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likedCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantInStoreReviewInfoBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantInStoreReviewInfoBean {
            return ChRestaurantInStoreReviewInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantInStoreReviewInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
