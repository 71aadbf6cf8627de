/*
 * Parcels a page of similar restaurants with a has-next flag and a session id, keeping nulls
 * distinct. Each nullable Boolean or list is preceded by a presence int. createFromParcel reads in
 * exactly the write order: hasNext presence and value, sessionId, list presence, count, then each
 * item.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

data class ChSimilarMerchantListBean constructor(
  val hasNext: Boolean? = null,
  val sessionId: String? = null,
  val restaurantList: List<MiniRestaurantItemBean>? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A null hasNext writes a single 0, true writes 1 then 1, and false writes 1 then 0, so the
    // reader consumes the second int only after a 1.
    if (this.hasNext == null)
      dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(if (this.hasNext) 1 else 0)
    }

    dest.writeString(this.sessionId)
    if (this.restaurantList == null)
      dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(this.restaurantList.size)
      this.restaurantList.forEach {
        dest.writeParcelable(it, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ChSimilarMerchantListBean> {
    override fun createFromParcel(parcel: Parcel): ChSimilarMerchantListBean {
      val hasNext = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val session = parcel.readString()
      val list = if (parcel.readInt() == 0) null
      else {
        // For example, a two-item list is written as 1, 2, item, item, so the count here is 2 and
        // the loop reads two parcelables.
        val count = parcel.readInt()
        val ret = ArrayList<MiniRestaurantItemBean?>(count)
        repeat(count) {
          ret.add(parcel.readParcelable<MiniRestaurantItemBean>(ChSimilarMerchantListBean::class.java.classLoader))
        }
        ret
      }

      return ChSimilarMerchantListBean(hasNext, session, list as List<MiniRestaurantItemBean>?)
    }

    override fun newArray(size: Int): Array<ChSimilarMerchantListBean?> {
      return arrayOfNulls(size)
    }
  }
}
