/*
 * Holds the identity details of one goods-detail item and carries them across Android Parcels.
 * writeToParcel and createFromParcel must walk the fields in the same order. Each nullable nested
 * object goes behind an int flag: 0 means absent, and 1 means its own parcel data follows. The
 * identity code string sits between the fifth and sixth objects, and the optional Boolean closes
 * the record. isMainGoods reads only the gift info.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品详情商品的标识。
 */
data class GoodsDetailIdentityEntity(
    /**
     * 折扣活动详情
     */
    val activityInfo: ActivityInfo?,
    /**
     * 新人入会活动详情
     */
    val newUserInfo: NewUserInfo?,
    /**
     * 预定品详情
     */
    val preGoodsInfo: PreGoodsInfo?,
    /**
     * 赠品详情
     */
    val giftProductInfo: GoodsDetailGiftInfo?,
    /**
     * 已购商品信息
     */
    val haveBoughtInfo: HaveBoughtInfo?,
    /**
     * 商品标识
     */
    val goodsIdentityCode: String?,

    /**
     *预约配送
     */
    val appointTimeInfo: AppointTimeInfoBean?,

    /**
     *当前购物的时候是否属于免费赠品
     */
    val buyGiftProduct: Boolean?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any added, removed or reordered
     * field must change both sides, or every later read shifts onto the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<GoodsDetailIdentityEntity> {

        override fun createFromParcel(parcel: Parcel): GoodsDetailIdentityEntity {
            // A flag of 0 means the writer wrote nothing more for that field, so the next int
            // already belongs to the following field.
            return GoodsDetailIdentityEntity(
                activityInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    ActivityInfo.createFromParcel(parcel)
                },
                newUserInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    NewUserInfo.createFromParcel(parcel)
                },
                preGoodsInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    PreGoodsInfo.createFromParcel(parcel)
                },
                giftProductInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    GoodsDetailGiftInfo.CREATOR.createFromParcel(parcel)
                },
                haveBoughtInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    HaveBoughtInfo.createFromParcel(parcel)
                },
                goodsIdentityCode = parcel.readString(),
                appointTimeInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    AppointTimeInfoBean.createFromParcel(parcel)
                },
                buyGiftProduct = if (parcel.readInt() != 0) {
                    // A Boolean? takes one or two ints: a presence flag, then 1 for true or 0 for
                    // false. For example, false is written as 1,0 and null as a single 0.
                    parcel.readInt() != 0
                } else {
                    null
                }

            )
        }

        /**
         * The array starts with every slot null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<GoodsDetailIdentityEntity?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * 是否是正品
     */
    fun isMainGoods(): Boolean {
        // Returns true when giftProductInfo is null or its isMainGoods is anything but false. Only
        // a present gift info with isMainGoods == false yields false.
        return giftProductInfo?.isMainGoods != false
    }

    /**
     * The layout is activity, new-user, pre-goods, gift, bought, the code string, appointment,
     * then buyGiftProduct, and it must match CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (activityInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityInfo.writeToParcel(dest, flags)
        }

        if (newUserInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            newUserInfo.writeToParcel(dest, flags)
        }
        if (preGoodsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preGoodsInfo.writeToParcel(dest, flags)
        }
        if (giftProductInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            giftProductInfo.writeToParcel(dest, flags)
        }
        if (haveBoughtInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            haveBoughtInfo.writeToParcel(dest, flags)
        }
        // No flag is needed here because Parcel.writeString encodes null itself, and readString
        // gives it back as null.
        dest.writeString(goodsIdentityCode)

        if (appointTimeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appointTimeInfo.writeToParcel(dest, flags)
        }

        if (buyGiftProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (buyGiftProduct) 1 else 0)
        }

    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
