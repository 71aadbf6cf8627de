/*
 * Holds an exchange-purchase offer made when an order is created: a cap on the goods count, texts,
 * a goods list, a help tip and a money code. max and getTotalGoodsCount together drive
 * shouldAddGoods, which is true while fewer goods are chosen than the cap allows. Parcelling is
 * written by hand, so writeToParcel and createFromParcel must match field by field, with each
 * nullable value preceded by a 0/1 flag.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity

class OrderCreateExchangePurchaseModel(
    private val maxCount: Int?,
    var title: String?,
    val tipText: String?,
    val goodsList: List<ExchangePurchaseGoodsModel>?,
    val help: PromptTipEntity?,
    val moneyCode: String?
) : Parcelable {

    /**
     * Falls back to MAX_COUNT, which is 1, when maxCount is null.
     */
    val max: Int
        get() = maxCount ?: MAX_COUNT

    /**
     * Adds up each item's count and treats a null count as 0, so a null or empty list gives 0. For
     * example, counts 1, null and 2 give 3, and with max 1 shouldAddGoods is then false.
     */
    fun getTotalGoodsCount(): Int {
        var count = 0
        goodsList?.forEach {
            count += it.count ?: 0
        }
        return count
    }

    /**
     * 是否需要继续添加商品
     */
    val shouldAddGoods: Boolean
        get() = getTotalGoodsCount() < max

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (maxCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxCount)
        }

        dest.writeString(this.title)
        dest.writeString(this.tipText)
        // The list is written as a flag, then its size, then each item in order, so the reader can
        // loop exactly size times.
        if (goodsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsList.size)
            goodsList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (help == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After its flag, help writes itself inline, and the reader reads that same layout
            // back through parcelableCreator.
            help.writeToParcel(dest, flags)
        }
        dest.writeString(moneyCode)
    }

    companion object CREATOR : Parcelable.Creator<OrderCreateExchangePurchaseModel> {
        override fun createFromParcel(parcel: Parcel): OrderCreateExchangePurchaseModel {
            return OrderCreateExchangePurchaseModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<ExchangePurchaseGoodsModel>().apply {
                    // The size is read only after a non-zero flag, in the same position
                    // writeToParcel wrote it.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ExchangePurchaseGoodsModel.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<PromptTipEntity>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderCreateExchangePurchaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
