/*
 * Parcelable page of similar shops, holding a more-pages flag, a session id and a shop list.
 * writeToParcel and the parcel constructor must keep the same field order. Each nullable
 * non-string field is preceded by a 0/1 presence flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

data class ShopListBean(
    val hasNext: Boolean? = null,
    val sessionId: String? = null,
    val shops: List<RestaurantListItemBean>?= null,
):Parcelable{
    /**
     * For example, the ints 1, 0 read hasNext back as false. A leading 0 gives null and consumes
     * no further int for that field.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // After presence flag 1, the size is read, then that many parcelables; a size of 0
            // gives an empty list rather than null.
            val size = parcel.readInt()
            ArrayList<RestaurantListItemBean>(size).apply {
                for (i in 0 until size) {
                    add(parcel.readParcelable(ShopListBean::class.java.classLoader) as RestaurantListItemBean)
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasNext==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if(hasNext) 1 else 0)
        }
        dest.writeString(sessionId)
        if (shops==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(shops.size)
            shops.forEach{
                dest.writeParcelable(it,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopListBean> {
        override fun createFromParcel(parcel: Parcel): ShopListBean =
            ShopListBean(parcel = parcel)

        override fun newArray(size: Int): Array<ShopListBean?> = arrayOfNulls(size)
    }
}
