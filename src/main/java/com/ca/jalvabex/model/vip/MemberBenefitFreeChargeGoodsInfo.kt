/*
 * Carries a free-charge benefit made of a title, an optional list of goods, a link and tips, and
 * writes it to a Parcel by hand. Each nested MemberBenefitGoodInfo is stored inline through its
 * own writeToParcel and read back through MemberBenefitGoodInfo.CREATOR. Creator reads the same
 * sequence in the same order, so the writer and reader must stay in step.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 包名：com.ca.jalvabex.model.vip
 * 类说明： 免费获取外卖券new样式 单个样式商品信息
 */
class MemberBenefitFreeChargeGoodsInfo(
    val title: String?,
    val freeGoods: List<MemberBenefitGoodInfo?>?,
    val link: String?,
    val tips: String?
) : MemberBenefitBaseInfo() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A 0/1 flag keeps a null list apart from an empty one: null writes just 0, while an empty
        // list writes 1 and then a size of 0. For the list [a, null] the stream is 1, 2, 1, a's
        // eight strings, 0.
        if (freeGoods == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(freeGoods.size)
            for (i in freeGoods) {
                if (i == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(link)
        dest.writeString(tips)
    }

    class Creator : Parcelable.Creator<MemberBenefitFreeChargeGoodsInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitFreeChargeGoodsInfo {
            return MemberBenefitFreeChargeGoodsInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<MemberBenefitGoodInfo?>().apply {
                    // This count sets how many times the loop runs; each item then reads its own
                    // presence flag, giving null for 0 or delegating to the goods CREATOR for 1.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0
                            ) null
                            else MemberBenefitGoodInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitFreeChargeGoodsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitFreeChargeGoodsInfo> = Creator()
    }
}
