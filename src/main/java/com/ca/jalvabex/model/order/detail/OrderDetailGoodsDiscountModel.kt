/*
 * Holds a goods discount row with an optional nested list of charge rows and flattens it into a
 * Parcel. Each child is written inline through its own writeToParcel and rebuilt through its
 * CREATOR.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class OrderDetailGoodsDiscountModel(
  val title: String?,
  val amount: String?,
  val next: List<OrderDetailNormalChargeModel>?
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else {
      val len = parcel.readInt()
      val list = ArrayList<OrderDetailNormalChargeModel>(len)
      for (i in 0 until len) {
        list.add(OrderDetailNormalChargeModel.CREATOR.createFromParcel(parcel))
      }
      list
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(amount)
    // An empty list still writes 1 then 0 and comes back as an empty list, not null. A two-item
    // list writes 1, then 2, then both children.
    if (next == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      val len = next.size
      parcel.writeInt(len)
      for (i in 0 until len) {
        next[i].writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailGoodsDiscountModel> {
    override fun createFromParcel(parcel: Parcel): OrderDetailGoodsDiscountModel {
      return OrderDetailGoodsDiscountModel(parcel)
    }

    override fun newArray(size: Int): Array<OrderDetailGoodsDiscountModel?> {
      return arrayOfNulls(size)
    }
  }
}
