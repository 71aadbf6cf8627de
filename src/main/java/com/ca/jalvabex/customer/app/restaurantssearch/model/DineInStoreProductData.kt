/*
 * Describes one shop in dine-in search results, with merchant details, a product list and an
 * optional tag, and copies it into and out of an Android Parcel. writeToParcel writes all fifteen
 * fields in declaration order. createFromParcel reads them back in that same order through the
 * constructor arguments, so adding, removing or reordering a field means changing both sides the
 * same way. Products and the tag are passed to DineInProductData's and TagData's own parcel code.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class DineInStoreProductData(
    val merchantId: String?, val merchantName:String?, val wechatId: Int?,  val city: String?, val merchantLogo: String?, val perCapita: String?,
    val category: String?, val starLevel:Float?, val saleQuantity: String?, val distance: String?, val priceHtml:String?, val merchantDetailLink:String?,
    val products: List<DineInProductData>?, val traceId: String?, val tag: TagData?)
    :Parcelable{

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because writeString accepts null and readString returns
        // it.
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        if(wechatId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Example: a wechatId of 7 writes 1, 7, while null writes only 0.
            parcel.writeInt(wechatId)
        }
        parcel.writeString(city)
        parcel.writeString(merchantLogo)
        parcel.writeString(perCapita)
        parcel.writeString(category)
        if (starLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(starLevel)
        }
        parcel.writeString(saleQuantity)
        parcel.writeString(distance)
        parcel.writeString(priceHtml)
        parcel.writeString(merchantDetailLink)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Unlike the list in DineInSearchResultData, these items are non-null, so each product
            // follows the count with no per-item flag.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(traceId)
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DineInStoreProductData> {
        override fun createFromParcel(parcel: Parcel): DineInStoreProductData {
            return with(parcel) {
                // Kotlin evaluates these arguments left to right, which keeps each read in step
                // with the write order.
                DineInStoreProductData(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readFloat(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),

                    if (readInt()==0) null else MutableList(readInt()) { DineInProductData.CREATOR.createFromParcel(this) },
                    readString(),
                    if (readInt() == 0) null else TagData.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<DineInStoreProductData?> {
            return arrayOfNulls(size)
        }
    }

}
