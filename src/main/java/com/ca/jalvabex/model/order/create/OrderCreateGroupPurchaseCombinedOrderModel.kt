/*
 * Carries a help URL and a list of combined products, with Gson mapping the JSON key goodsList
 * onto productList, and moves them between Android components as a Parcel. The parcel constructor
 * must read in exactly the order writeToParcel writes: the string first, then a presence flag,
 * then the count and each product.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 团购类型
 * 拼单多商品信息model
 */
data class OrderCreateGroupPurchaseCombinedOrderModel(
    val helpUrl: String?,
    @SerializedName("goodsList")
    val productList: List<GroupPurchaseCombinedProductModel>?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            GroupPurchaseCombinedProductModel.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(helpUrl)
        // An empty list writes 1 and then 0, so it comes back empty rather than null.
        if (productList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productList.size)
            for (product in productList) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderCreateGroupPurchaseCombinedOrderModel> {
        override fun createFromParcel(parcel: Parcel): OrderCreateGroupPurchaseCombinedOrderModel {
            return OrderCreateGroupPurchaseCombinedOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderCreateGroupPurchaseCombinedOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
