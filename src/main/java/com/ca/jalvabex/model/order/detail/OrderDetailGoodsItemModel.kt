/*
 * Holds one goods line of an order detail. Gson fills it, and the SerializedName maps the JSON key
 * goodsPhoto onto the private backing field. It is also passed between Android components as a
 * Parcelable. The getters turn nullable fields into display values, and the type checks compare
 * goodsType with GoodsStandingType codes. writeToParcel and CREATOR.createFromParcel must use the
 * same field order, with a 0/1 flag written before each nullable Int.
 */
package com.ca.jalvabex.model.order.detail

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.order.model.GoodsStandingType
import com.google.gson.annotations.SerializedName

/**
 * 订单详情，商品信息
 */
@SuppressLint("ParcelCreator")
data class OrderDetailGoodsItemModel(
    //商品名称
    val goodsName: String?,
    //商品数量
    val goodsCount: Int?,
    //商品价格
    val goodsPrice: String?,
    //商品属性
    val goodsAttrs: String?,
    //要显示不同的图片
    val goodsType: Int?,
    val integralDesc: String?,
    @SerializedName("goodsPhoto")
    private val _goodsPhoto: String?,
    //商品icon
    val icon: String?,
    val weightDesc: String?
) : Parcelable {

    val goodsPhoto: String
        get() = _goodsPhoto ?: ""

    /**
     * A null count shows as "X1", and a count of 3 shows as "X3".
     */
    val goodsCountStr: String
        get() = "X" + (goodsCount ?: "1")

    /**
     * Cards and gift types both count as gift goods.
     */
    fun isGiftGoods() = goodsType == GoodsStandingType.CARDS.type || goodsType == GoodsStandingType.GIFT.type

    fun isExchangeGoods() = goodsType == GoodsStandingType.EXCHANGE.type

    fun isVip() = goodsType == GoodsStandingType.VIP.type

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodsName)
        // A nullable Int is written as a flag plus its value, so null becomes just 0 and 5 becomes
        // 1 then 5. This lets null read back as null instead of 0.
        if (goodsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsCount)
        }
        dest.writeString(goodsPrice)
        dest.writeString(goodsAttrs)
        if (goodsType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsType)
        }
        dest.writeString(integralDesc)
        // The raw backing field is written so a null photo stays null after unparceling, and the
        // goodsPhoto getter still yields "".
        dest.writeString(_goodsPhoto)
        dest.writeString(icon)
        dest.writeString(weightDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailGoodsItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailGoodsItemModel {
            // Arguments are read in writeToParcel's exact order. Each Int flag is read first, and
            // the value is read only when the flag is not 0.
            return OrderDetailGoodsItemModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDetailGoodsItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
