/*
 * Holds a title and a value string, written to an Android Parcel in that order and rebuilt by
 * CREATOR.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailProductModel(val title: String?, val value: String?) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailProductModel> {
    override fun createFromParcel(parcel: Parcel): OrderDetailProductModel {
      // The first readString becomes title and the second becomes value, mirroring writeToParcel;
      // either string may come back null.
      return OrderDetailProductModel(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<OrderDetailProductModel?> {
      return arrayOfNulls(size)
    }
  }
}
