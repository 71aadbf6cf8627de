/*
 * Carries optional album, hot-review and photo data for a restaurant detail, and parcels it with
 * presence flags so that nulls survive. The photo list is written as a flag, then a count, then
 * for each item a flag and that item's own fields. createFromParcel reads these back in the same
 * order. photoRestaurantId is not written to the parcel, so it comes back null after a round trip.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * @param isShowAlbum ： 店铺是否展示 说明 album
 * @param photos : 店铺评论 Photo list
 * @param hotReview : 店铺热评
 * */
data class ChRestaurantDetailAdditionalInfo(
    val isShowAlbum: Boolean?,
    val hotReview: String?,
    val photos: List<ChRestaurantPhotoInfo?>?
) : Parcelable {
    //这个值不是接口返回的，手动添加的
    var photoRestaurantId: String? = null

    /**
     * A null isShowAlbum counts as not showing the album.
     */
    fun needShowAlbum(): Boolean = isShowAlbum ?: false

    /**
     * Null entries are dropped, and a null list yields an empty list, so callers never get null
     * here.
     */
    val photoUrlList: List<ChRestaurantPhotoInfo>
        get() = photos?.filterNotNull() ?: mutableListOf()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isShowAlbum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShowAlbum) 1 else 0)
        }
        dest.writeString(hotReview)
        if (photos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, photos = [p, null] writes 1, 2, then 1 followed by p's two strings,
            // then 0.
            dest.writeInt(photos.size)
            for (item in photos) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantDetailAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantDetailAdditionalInfo =
            ChRestaurantDetailAdditionalInfo(
                isShowAlbum = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hotReview = parcel.readString(),
                photos = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count is read first, so the list is sized up front and the loop consumes
                    // exactly the number of items that were written.
                    parcel.readInt().let { count ->
                        ArrayList<ChRestaurantPhotoInfo?>(count).apply {
                            repeat(count) {
                                add(if (parcel.readInt() == 0) null else ChRestaurantPhotoInfo.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<ChRestaurantDetailAdditionalInfo?> = arrayOfNulls(size)
    }
}
