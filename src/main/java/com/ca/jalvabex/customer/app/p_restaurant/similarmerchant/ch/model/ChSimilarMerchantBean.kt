/*
 * Pairs an origin restaurant item with an optional list bean as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: the origin as a parcelable, an int flag, then
 * the list bean's fields when the flag is 1.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

data class ChSimilarMerchantBean constructor(
  val origin: MiniRestaurantItemBean? = null,
  val restaurantList: ChSimilarMerchantListBean? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(this.origin, flags)
    // The list bean is written inline with no class name, so the reader can only tell from the 0/1
    // flag whether its fields follow.
    if (this.restaurantList != null) {
      dest.writeInt(1)
      this.restaurantList.writeToParcel(dest, flags)
    } else
      dest.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ChSimilarMerchantBean> {
    override fun createFromParcel(parcel: Parcel): ChSimilarMerchantBean {
      return ChSimilarMerchantBean(
        parcel.readParcelable(ChSimilarMerchantBean::class.java.classLoader),
        if (parcel.readInt() == 0) null else ChSimilarMerchantListBean.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ChSimilarMerchantBean?> {
      return arrayOfNulls(size)
    }
  }
}
