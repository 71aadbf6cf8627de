/*
 * Models one goods item used when creating an order: ids, display strings, prices kept as strings,
 * purchase limit, count and currency. It is made Parcelable. Six strings are written first, then
 * limit and count each as a presence int plus its value, and currency last. createFromParcel must
 * follow this exact sequence.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述: 创单 商品实体类
 */
class ExchangePurchaseGoodsModel(
    val goodsId: String?,//商品id
    val imageUrl: String?,//商品封面图片
    val goodsName: String?,//商品名称
    val price: String?,//商品价格
    val originPrice: String?,//商品原价
    val diffPrice: String?,//差额
    val limit: Int?,//最大购买数量
    val count: Int?,//购买数量
    val currency: String?//货币
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodsId)
        dest.writeString(imageUrl)
        dest.writeString(goodsName)
        dest.writeString(price)
        dest.writeString(originPrice)
        dest.writeString(diffPrice)
        // A lone 0 marks null. For example, limit = 5 writes 1 then 5, and limit = 0 writes 1 then
        // 0, so zero and null stay distinct.
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }

        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        // Currency is written after the two optional ints, so the final readString in
        // createFromParcel has to stay last.
        dest.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangePurchaseGoodsModel> {
        override fun createFromParcel(parcel: Parcel): ExchangePurchaseGoodsModel {
            // The argument order mirrors writeToParcel: six readString calls, two marker-guarded
            // readInt pairs, then currency.
            return ExchangePurchaseGoodsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExchangePurchaseGoodsModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 when count is null, so callers always get a non-null Int. For example, a null
     * count gives 0 and count = 3 gives 3.
     */
    fun getGoodsCount(): Int = count ?: 0

}
