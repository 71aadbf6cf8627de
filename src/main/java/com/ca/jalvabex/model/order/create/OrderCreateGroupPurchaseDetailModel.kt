/*
 * Holds one group-purchase product's details, such as identity, images, validity window, rules,
 * item groups and prices, and sends them across component boundaries as a Parcel. writeToParcel
 * and the parcel constructor mirror each other: every field is written and read in the same order,
 * and nullable values that are not strings or string lists are preceded by a 0/1 presence flag.
 * Two derived accessors turn raw fields into display values: the first image as the photo, and a
 * validity text.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

/**
 * 团购类型
 * 拼单商品信息model
 */
data class OrderCreateGroupPurchaseDetailModel(
    val productName: String?,
    val merchantName: String?,
    val productId: String?,
    val merchantId: String?,
    val image: List<String>?,
    val validType: Int?,
    val validDays: String?,
    val validFrom: String?,
    val validTo: String?,
    val useTimes: String?,
    val refundRules: List<String>?,
    val useRules: List<String>?,
    val productItems: List<OrderCreateProductItemGroupModel>?,
    val productDescription: String?,
    val discount: String?,
    val originalPrice: String?,
    val priceInfo: PriceInfo?,
    val saveText: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            parcelableCreator<OrderCreateProductItemGroupModel>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(merchantName)
        parcel.writeString(productId)
        parcel.writeString(merchantId)
        // writeStringList pairs with createStringArrayList, which keeps a null list null on the
        // read side.
        parcel.writeStringList(image)
        if (validType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(validType)
        }
        parcel.writeString(validDays)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(useTimes)
        parcel.writeStringList(refundRules)
        parcel.writeStringList(useRules)
        if (productItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productItems.size)
            for (item in productItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(productDescription)
        parcel.writeString(discount)
        parcel.writeString(originalPrice)
        if (priceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(saveText)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getProductPhoto() : String? {
        // Returns null when image is null or empty.
        return image?.firstOrNull()
    }

    /**
     * When validType is 1 and validDays is not blank, the result is validDays alone. Otherwise, if
     * both dates are non-blank, validFrom "X" and validTo "Y" give "X - Y". If validType is 1 but
     * validDays is blank, the date range is still tried before falling back to null.
     */
    val validContent : String? get() {
        return if (validType == 1 && isNotNullOrEmptyOrBlank(validDays)) {
            validDays
        } else if (isNotNullOrEmptyOrBlank(validFrom) && isNotNullOrEmptyOrBlank(validTo)) {
            "$validFrom - $validTo"
        } else {
            null
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderCreateGroupPurchaseDetailModel> {
        override fun createFromParcel(parcel: Parcel): OrderCreateGroupPurchaseDetailModel {
            return OrderCreateGroupPurchaseDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderCreateGroupPurchaseDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
