/*
 * Holds one dine-in product's display fields and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order and the Parcel constructor
 * reads them back in that same order, so the two must be changed together. The nullable
 * productType is sent as a 0/1 presence flag, followed by the value when it is present.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class NewDineInProductData(
    val productId: String?,     // 商品 ID
    val productName: String?,   // 商品名
    val productType: Int?,  // 商品类型
    val price: String?,  // 价格
    val priceHtml: String?,  // html 格式价格
    val save: String?,  // 节省的钱
    val originalPrice: String?,  // 原价
    val image: String?,
    val productDetailLink: String?,
    val usageDesc: String?,  // 商品使用说明
    val returnPointsRatioDesc: String?,  // 返回积分价比例
    val inStorePaymentDesc: String?  // 到店付款的描述
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; for productType a leading 0
     * means null, otherwise the next int is the value, so the ints 1, 3 give productType 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        // writeInt cannot carry null, so null is written as a single 0 and a value as 1 followed
        // by the value.
        if (productType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(productType)
        }
        parcel.writeString(price)
        parcel.writeString(priceHtml)
        parcel.writeString(save)
        parcel.writeString(originalPrice)
        parcel.writeString(image)
        parcel.writeString(productDetailLink)
        parcel.writeString(usageDesc)
        parcel.writeString(returnPointsRatioDesc)
        parcel.writeString(inStorePaymentDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewDineInProductData> {
        override fun createFromParcel(parcel: Parcel): NewDineInProductData {
            return NewDineInProductData(parcel)
        }

        override fun newArray(size: Int): Array<NewDineInProductData?> {
            return arrayOfNulls(size)
        }
    }
}
