/*
 * Wraps a title and a content string for Android Parcel transport; writeToParcel writes title then
 * content, and CREATOR reads them back in the same order, so both sides must change together.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailRefundTipModel(val title: String?, val content: String?) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(content)
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailRefundTipModel> {
    override fun createFromParcel(parcel: Parcel): OrderDetailRefundTipModel {
      return OrderDetailRefundTipModel(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<OrderDetailRefundTipModel?> {
      return arrayOfNulls(size)
    }
  }
}
