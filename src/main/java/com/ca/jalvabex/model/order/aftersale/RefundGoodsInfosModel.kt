/*
 * Holds one refunded goods line of an after-sale record and moves it across Android Parcels by
 * hand. writeToParcel writes every field in declared order, putting a 0/1 presence flag before the
 * nullable count and the tag list. The Parcel constructor reads the fields back in exactly that
 * order, so the two must change together or later fields shift. The CREATOR companion hands that
 * constructor to Android. Nested tags are written through their own writeToParcel and read back
 * through parcelableCreator.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class RefundGoodsInfosModel(
    val goodsAttrDesc: String?,
    val goodsCount: Int?,
    val goodsId: String?,
    val goodsName: String?,
    val goodsRefundAmount: String?,
    val gst: String?,
    val orderGoodsId: String?,
    val pst: String?,
    val purchaseGst: String?,
    val purchasePst: String?,
    val refundGoodsMeal: String?,
    val refundGoodsMealDiscount: String?,
    val refundGoodsMealDiscountTax: String?,
    val refundGoodsMealSum: String?,
    val refundGoodsMealTax: String?,
    val refundGoodsSale: String?,
    val refundGoodsSaleDiscount: String?,
    val refundGoodsSaleDiscountTax: String?,
    val refundGoodsSaleSum: String?,
    val refundGoodsSaleTax: String?,
    val refundNo: String?,
    val goodsPhotoUrl: String?,
    val goodTagsList: List<AfterSalesGoodTagsModel?>?
): Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them. The flag before goodsCount tells a
     * null count from a real one, because readInt alone cannot carry null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<AfterSalesGoodTagsModel?>().apply {
                // The range bound parcel.readInt() is read once, and it is the size written by
                // writeToParcel. For example, a list [tagA, null] arrives as 1, 2, 1, tagA's
                // fields, 0.
                for ( i in 0 until parcel.readInt()){
                        // Each element has its own presence flag, so null entries keep their
                        // positions through the round trip.
                        add(if(parcel.readInt() == 0){
                            null
                        } else {
                            parcelableCreator<AfterSalesGoodTagsModel>().createFromParcel(parcel)

                        })
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsAttrDesc)
        // writeInt has no null form, so a lone 0 stands for null, and a 1 is followed by the
        // value.
        if (goodsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsCount)
        }
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(goodsRefundAmount)
        parcel.writeString(gst)
        parcel.writeString(orderGoodsId)
        parcel.writeString(pst)
        parcel.writeString(purchaseGst)
        parcel.writeString(purchasePst)
        parcel.writeString(refundGoodsMeal)
        parcel.writeString(refundGoodsMealDiscount)
        parcel.writeString(refundGoodsMealDiscountTax)
        parcel.writeString(refundGoodsMealSum)
        parcel.writeString(refundGoodsMealTax)
        parcel.writeString(refundGoodsSale)
        parcel.writeString(refundGoodsSaleDiscount)
        parcel.writeString(refundGoodsSaleDiscountTax)
        parcel.writeString(refundGoodsSaleSum)
        parcel.writeString(refundGoodsSaleTax)
        parcel.writeString(refundNo)
        parcel.writeString(goodsPhotoUrl)
        // An empty list writes 1 then 0 and reads back as an empty list, which stays distinct from
        // a null list.
        if (goodTagsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodTagsList.size)
            goodTagsList.forEach {
                if(it == null){
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a Creator named CREATOR when it rebuilds the object. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR: Parcelable.Creator<RefundGoodsInfosModel>{
        override fun createFromParcel(parcel: Parcel): RefundGoodsInfosModel {
            return RefundGoodsInfosModel(parcel)
        }

        override fun newArray(size: Int): Array<RefundGoodsInfosModel?> {
            return arrayOfNulls(size)
        }
    }
}
