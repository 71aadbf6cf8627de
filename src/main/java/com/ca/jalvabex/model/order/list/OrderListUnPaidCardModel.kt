/*
 * Unpaid-order card in the order list. It can be created directly or through Builder, whose
 * properties the private constructor copies one to one. Parceling is by hand: writeToParcel and
 * CREATOR must walk the fields in the same order. Each nullable field that is not a String is
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.ca.jalvabex.model.order.common.OrderBusinessType

/**
 * 订单列表未支付卡片
 */
data class OrderListUnPaidCardModel(
    val orderType: OrderBusinessType?,
    @DrawableRes val logo: Int?,
    val name: String?, //名称
    val photo: String?,
    val payTime: Long?, // 支付截止时间（毫秒）
    val goodsInfo: String?, //食物商品信息
    val buttonsModule: OrderStatusButtonsModule?, //订单按钮
    val orderTime: String?, //下单时间
    val deliveryCode: ConfirmationCodeBean?, //配送取餐码
    val extraLabelList: List<ExtraLabelBean>?, // 标签信息
    val goodsTotal: String?, //商品总数
    val unit: String?, // 单位
    val price: String?, // 价格
    val isShowRestaurantArrow: Boolean?
) : OrderListUIData(), Parcelable {

    /**
     * Each Builder property goes to the field of the same name, and any property left unset gives
     * null.
     */
    private constructor(builder: Builder) : this(
        orderType = builder.orderType,
        logo = builder.logo,
        name = builder.name,
        photo = builder.photo,
        payTime = builder.payTime,
        goodsInfo = builder.goodsInfo,
        buttonsModule = builder.buttonsModule,
        orderTime = builder.orderTime,
        deliveryCode = builder.deliveryCode,
        extraLabelList = builder.extraLabelList,
        goodsTotal = builder.goodsTotal,
        unit = builder.unit,
        price = builder.price,
        isShowRestaurantArrow = builder.isShowRestaurantArrow
    )

    class Builder {
        var orderType: OrderBusinessType? = null
        var logo: Int? = null
        var name: String? = null
        var photo: String? = null
        var payTime: Long? = null
        var goodsInfo: String? = null
        var buttonsModule: OrderStatusButtonsModule? = null
        var orderTime: String? = null
        var deliveryCode: ConfirmationCodeBean? = null
        var extraLabelList: List<ExtraLabelBean>? = null
        var goodsTotal: String? = null
        var unit: String? = null
        var price: String? = null
        var isShowRestaurantArrow: Boolean? = null

        // May be called more than once; each call takes the builder's values as they are at that
        // moment.
        fun build(): OrderListUnPaidCardModel {
            return OrderListUnPaidCardModel(this)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderListUnPaidCardModel> {
            // Reads in the write order of writeToParcel. Strings need no flag because readString
            // returns null for a null written string.
            override fun createFromParcel(parcel: Parcel): OrderListUnPaidCardModel = with(parcel) {
                // orderType comes back by name through valueOf, which throws on a name that
                // OrderBusinessType lacks.
                OrderListUnPaidCardModel(
                    if (readInt() == 0) null else OrderBusinessType.valueOf(readString()!!),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    if (readInt() == 0) null else OrderStatusButtonsModule.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else ConfirmationCodeBean.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else List(readInt()) { ExtraLabelBean.CREATOR.createFromParcel(this) },
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OrderListUnPaidCardModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The enum is stored by name, so a present orderType writes 1 and then its name
            // string.
            if (orderType == null) writeInt(0) else {
                writeInt(1)
                writeString(orderType.name)
            }
            if (logo == null) writeInt(0) else {
                writeInt(1)
                writeInt(logo)
            }
            writeString(name)
            writeString(photo)
            if (payTime == null) writeInt(0) else {
                writeInt(1)
                writeLong(payTime)
            }
            writeString(goodsInfo)
            // Nested parcelables are written inline after their flag and read back through their
            // own CREATOR, so their write and read orders must match as well.
            if (buttonsModule == null) writeInt(0) else {
                writeInt(1)
                buttonsModule.writeToParcel(this, flags)
            }
            writeString(orderTime)
            if (deliveryCode == null) writeInt(0) else {
                writeInt(1)
                deliveryCode.writeToParcel(this, flags)
            }
            // The list is written as flag, size, then each item. Two labels give 1, 2, label,
            // label; an empty list gives 1, 0; null gives only 0. The reader uses the size to
            // build a list of that length.
            if (extraLabelList == null) writeInt(0) else {
                writeInt(1)
                writeInt(extraLabelList.size)
                extraLabelList.forEach { it.writeToParcel(this, flags) }
            }
            writeString(goodsTotal)
            writeString(unit)
            writeString(price)
            // The Boolean takes two ints: true gives 1, 1, false gives 1, 0, and null gives only
            // 0.
            if (isShowRestaurantArrow == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isShowRestaurantArrow) 1 else 0)
            }
        }
    }
}
