/*
 * Bundles coupon and card identifiers with three optional nested objects and writes them to a
 * Parcel. CREATOR rebuilds them in the same order. Each nested object is preceded by a 1 or 0
 * marker int, which tells the reader whether to call that type's creator or leave the field null.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.CouponItemType
import kotlinx.parcelize.parcelableCreator

/**
 * 会员卡信息
 */
data class MerchantCardTags(
    val couponId: String? = null,
    val cardId: String? = null,
    val typeName: String? = null,
    val couponItemType: CouponItemType? = null,
    val cardReceive: CardReceive? = null,
    val cardView: MerchantCardView? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(cardId)
        parcel.writeString(typeName)
        // The marker must come before the nested data. Without it, createFromParcel would take the
        // first nested field as the next marker and misalign every read after it.
        if (couponItemType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponItemType.writeToParcel(parcel, flags)
        }
        if (cardReceive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardReceive.writeToParcel(parcel, flags)
        }
        if (cardView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardView.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantCardTags> {
            // Constructor arguments are evaluated top to bottom. That keeps reads aligned with the
            // write order: couponId, cardId, typeName, then the three marked objects.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MerchantCardTags(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        // CouponItemType is read through the creator that kotlinx.parcelize
                        // provides for it. CardReceive and MerchantCardView use their own CREATOR
                        // fields.
                        parcelableCreator<CouponItemType>().createFromParcel(parcel)
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        CardReceive.CREATOR.createFromParcel(parcel)
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        MerchantCardView.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<MerchantCardTags?> {
                return arrayOfNulls(size)
            }
        }
    }
}
