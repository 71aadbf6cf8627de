/*
 * Holds a goods tag as a type string and its text, parcelled by writing and reading the two
 * strings in the same order. isFlashDelivery checks type against
 * GoodTagsStyle.FLASH_DELIVERY.type.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle

class FanDealsGoodsTagBean(val type: String?, val tag: String?) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FanDealsGoodsTagBean> = object : Parcelable.Creator<FanDealsGoodsTagBean> {

      override fun createFromParcel(source: Parcel): FanDealsGoodsTagBean {
        return FanDealsGoodsTagBean(source)
      }

      override fun newArray(size: Int): Array<FanDealsGoodsTagBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  private constructor(source: Parcel) : this(
    source.readString(),
    source.readString()
  )

  fun isFlashDelivery(): Boolean{
    // String equality is exact, so a type differing only in case or whitespace yields false.
    return GoodTagsStyle.FLASH_DELIVERY.type == type
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(type)
    writeString(tag)
  }
}
