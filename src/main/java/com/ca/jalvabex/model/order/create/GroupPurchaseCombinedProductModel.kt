/*
 * Holds one group-purchase product read from JSON by Gson, with id, title, imageUrl and
 * projectDisplayType mapped onto differently named properties, and passes it between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field
 * order, and each nullable Int is written as a presence flag followed by its value.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupPurchaseCombinedProductModel(
    val groupMerchantId: String?, val merchantName: String?,
    @SerializedName("id") val productId: String?,
    @SerializedName("title") val productName: String?,
    @SerializedName("imageUrl") val productPhoto: String?,
    val discount: String?,
    val price: String?,
    val originPrice: String?,
    val count: Int?,
    val limit: Int?,
    @SerializedName("projectDisplayType") val productType: String?,
    val traceId: String?
) : Parcelable {

    /**
     * Gives count as a non-negative number: a null or negative count becomes 0, so -2 gives 0 and
     * 3 gives 3.
     */
    val countCompat: Int
        get() {
            return if (count != null && count >= 0) count else 0
        }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.groupMerchantId)
        dest.writeString(this.merchantName)
        dest.writeString(this.productId)
        dest.writeString(this.productName)
        dest.writeString(this.productPhoto)
        dest.writeString(this.discount)
        dest.writeString(this.price)
        dest.writeString(this.originPrice)

        // A flag of 0 stands for null and writes nothing more. A flag of 1 is followed by the
        // value, so the reader checks the flag before it reads a number.
        if (this.count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.count)
        }

        if (this.limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.limit)
        }

        dest.writeString(this.productType)
        dest.writeString(this.traceId)
    }

    /**
     * Kotlin evaluates the arguments left to right, so the reads follow the write order: eight
     * strings, then count and limit each as a flag plus value, then two strings. Changing the
     * order on one side shifts every later field.
     */
    companion object CREATOR : Parcelable.Creator<GroupPurchaseCombinedProductModel> {
        override fun createFromParcel(parcel: Parcel): GroupPurchaseCombinedProductModel {
            return GroupPurchaseCombinedProductModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupPurchaseCombinedProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
