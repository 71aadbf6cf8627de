/*
 * Holds a delivery person's card data parsed by Gson, and carries it between Android components as
 * a Parcelable. The private _show field is filled from the JSON key "show". writeToParcel and the
 * Parcel constructor must handle fields in the same order and with the same null markers, or every
 * later field is misread.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDetailDeliveryPersonInfoCardBean(
  var id: String?,
  var avatar: String?,
  var name: String?,
  var rate: Double?,
  var des: String?,
  var mobile: String?,
  var distance: String?,
  var latitude: Double?,
  var longitude: Double?,
  var unit: String?,
  var display: String?,
  var isRewardDelivery: Boolean?,
  @SerializedName("show")
  private val _show: Boolean?
) : Parcelable {

  /**
   * Both null and false give false, so callers see only two states.
   */
  val isShow get() = _show == true

  /**
   * Reads fields in writeToParcel's exact order. Each nullable Double or Boolean is preceded by an
   * int marker, where 0 means null and otherwise the value follows.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt() != 0
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(avatar)
    parcel.writeString(name)
    // Copied to a local so the mutable property smart-casts to a non-null Double. The same pattern
    // covers latitude, longitude and isRewardDelivery.
    val rate = this.rate
    if (rate == null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeDouble(rate)}
    parcel.writeString(des)
    parcel.writeString(mobile)
    parcel.writeString(distance)
    val latitude = this.latitude
    if (latitude == null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeDouble(latitude)}
    val longitude = this.longitude
    if (longitude == null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeDouble(longitude)}
    parcel.writeString(unit)
    parcel.writeString(display)
    val isRewardDelivery = this.isRewardDelivery
    // A Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and null writes only
    // 0.
    if (isRewardDelivery == null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt((if (isRewardDelivery) 1 else 0))}
    if (_show == null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt((if (_show) 1 else 0))}
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailDeliveryPersonInfoCardBean> {
    override fun createFromParcel(parcel: Parcel): OrderDetailDeliveryPersonInfoCardBean {
      return OrderDetailDeliveryPersonInfoCardBean(parcel)
    }

    override fun newArray(size: Int): Array<OrderDetailDeliveryPersonInfoCardBean?> {
      return arrayOfNulls(size)
    }
  }
}
