/*
 * Carries one discount or charge row's title, amount and right icon as a Parcelable. The three
 * strings are written in order and read back in that same order, and null strings pass through.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailDiscountChargeModel(
  val title: String?,
  val amount: String?,
  val rightIcon: String?,
)
  : Parcelable {
  /**
   * The read order must stay title, amount, rightIcon to match writeToParcel.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(amount)
    parcel.writeString(rightIcon)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailDiscountChargeModel> {
    override fun createFromParcel(parcel: Parcel): OrderDetailDiscountChargeModel {
      return OrderDetailDiscountChargeModel(parcel)
    }

    override fun newArray(size: Int): Array<OrderDetailDiscountChargeModel?> {
      return arrayOfNulls(size)
    }
  }
}
