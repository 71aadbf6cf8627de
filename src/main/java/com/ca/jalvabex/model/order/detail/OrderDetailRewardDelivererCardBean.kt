/*
 * Pairs a label with an amount string so the pair can pass between Android components in a Parcel;
 * label is written first, and CREATOR reads the two back in that same order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailRewardDelivererCardBean(val label: String?, val amount: String?) :
  Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(label)
    dest.writeString(amount)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailRewardDelivererCardBean> {
    override fun createFromParcel(parcel: Parcel): OrderDetailRewardDelivererCardBean {
      // Argument order matters here: the first readString becomes label.
      return OrderDetailRewardDelivererCardBean(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<OrderDetailRewardDelivererCardBean?> {
      return arrayOfNulls(size)
    }
  }
}
