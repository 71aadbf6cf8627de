/*
 * Parcelable wrapper for the English similarity response, pairing the origin restaurant with a
 * page of similar shops. Fields are written and read in the same order: origin first as a nested
 * parcelable. Then comes a 0/1 presence flag, followed by the ShopListBean's own fields only when
 * shopList is non-null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

data class EnSimilarMerchantBean(
    val origin: RestaurantListItemBean? = null,
    val shopList: ShopListBean?= null,
):Parcelable{
    private constructor(parcel: Parcel)  : this(
        parcel.readParcelable(EnSimilarMerchantBean::class.java.classLoader),
        if (parcel.readInt() == 0) null else ShopListBean.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(origin, flags)
        // A null shopList writes only the 0 flag, so on reading the constructor skips
        // ShopListBean.createFromParcel.
        if (shopList==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            shopList.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnSimilarMerchantBean> {
        override fun createFromParcel(parcel: Parcel): EnSimilarMerchantBean =
            EnSimilarMerchantBean(parcel = parcel)

        override fun newArray(size: Int): Array<EnSimilarMerchantBean?> = arrayOfNulls(size)
    }
}
