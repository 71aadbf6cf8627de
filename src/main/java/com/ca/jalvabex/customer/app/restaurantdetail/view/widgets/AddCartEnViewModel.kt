/*
 * Carries a goods record and an order-commit flag into the add-to-cart widget, and writes both
 * into a Parcel so the pair can be passed through Android Bundles or Intents.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class AddCartEnViewModel(
    val goodsData: GoodsDetailsBean,
    val couldCommitOrder: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(goodsData, flags)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel reads any
        // non-zero value back as true.
        parcel.writeInt(if (couldCommitOrder) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AddCartEnViewModel> {
        override fun createFromParcel(parcel: Parcel): AddCartEnViewModel {
            // Fields are read in the order writeToParcel wrote them, and the !! throws if the
            // parcel held a null goods record.
            return AddCartEnViewModel(
                parcel.readParcelable<GoodsDetailsBean>(AddCartEnViewModel::class.java.classLoader)!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AddCartEnViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
