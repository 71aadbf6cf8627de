/*
 * Holds one discount entry for pre-order goods, which can nest child entries in itemList, and
 * moves the whole tree through an Android Parcel. writeToParcel writes the six strings in a fixed
 * order, then a presence flag, then the list size and each child. CREATOR.createFromParcel reads
 * them back in exactly that order, so any field added to one side must be added to the other at
 * the same position.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderGoodsDiscountEntity(
    /** 店铺优惠 满减 */
    val desc: String?,
    /** 【已废弃】 店铺优惠 进店独享*/
    @Deprecated("废弃不用")
    val exclusive: String?,
    /** 品牌 优惠描述-折扣文本*/
    var title: String?,
    /** 优惠金额*/
    var amount: String?,
    /** @Deprecated 废弃不用*/
    @Deprecated("废弃不用")
    var icon: String?,
    /** 品牌 折扣 文本 html语言*/
    val discountHtmlDesc: String?, // <b><font color=#9DF92F>FREE</font></b><font color=#888888>$15.00</font>
    val itemList: List<PreOrderGoodsDiscountEntity>?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(exclusive)
        dest.writeString(title)
        dest.writeString(amount)
        dest.writeString(icon)
        dest.writeString(discountHtmlDesc)
        // A null list is written as flag 0 alone, while an empty list is written as flag 1 then
        // size 0. This keeps null and empty apart after a round trip.
        if (itemList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemList.size)
            // Each child writes its own fields inline right here, so nested entries follow
            // directly in the stream.
            itemList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PreOrderGoodsDiscountEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderGoodsDiscountEntity {
            val desc = parcel.readString()
            val exclusive = parcel.readString()
            val title = parcel.readString()
            val amount = parcel.readString()
            val icon = parcel.readString()
            val discountHtmlDesc = parcel.readString()
            // Example: flag 1 and size 2 read two nested entries through CREATOR itself, while
            // flag 0 gives null.
            val itemList: ArrayList<PreOrderGoodsDiscountEntity>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<PreOrderGoodsDiscountEntity>(size).apply {
                    (0 until size).forEach { add(CREATOR.createFromParcel(parcel)) }
                }
            }
            return PreOrderGoodsDiscountEntity(desc, exclusive, title, amount, icon, discountHtmlDesc, itemList)
        }

        override fun newArray(size: Int): Array<PreOrderGoodsDiscountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
