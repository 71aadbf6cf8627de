/*
 * Keeps a restaurant id and its small photo reference and writes both to a Parcel as two strings,
 * which the Parcel constructor reads back in the same order.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 收藏
 */
data class UserMineFavouriteModel (
    val restaurantId: String?,
    val restaurantMiniPhoto: String?
) : Parcelable {

  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
  ) {
  }

  /**
   * The order here must match the constructor: the id first, then the photo.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(restaurantId)
    parcel.writeString(restaurantMiniPhoto)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UserMineFavouriteModel> {
    override fun createFromParcel(parcel: Parcel): UserMineFavouriteModel {
      return UserMineFavouriteModel(parcel)
    }

    override fun newArray(size: Int): Array<UserMineFavouriteModel?> {
      return arrayOfNulls(size)
    }
  }

}
