/*
 * Defines an order list item that holds display values (name, times, price, codes, labels, photo
 * and flags) as nullable fields and can be passed as a Parcel. Instances come either from the
 * primary constructor or from Builder, whose build hands every builder field to a private
 * constructor. writeToParcel and CREATOR.createFromParcel share one wire format. Each nullable
 * non-string field is preceded by an int flag, 0 for null and 1 for present, and both sides must
 * walk the fields in the same order. Plain strings go through writeString and readString, which
 * carry null on their own.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.ca.jalvabex.model.order.common.OrderBusinessType

/**
 * isHiddenMapView is the only var, so it is the only field that can change after construction, and
 * it defaults to false.
 */
data class OrderListMapCardModel(
    val orderType: OrderBusinessType?,
    val position: Int?,
    @DrawableRes val logo: Int?,
    val name: String?, //名称
    val goodsInfo: String?,  //食物商品信息
    val orderTime: String?, //下单时间
    val price: String?, // 价格
    val buttonsModule: OrderStatusButtonsModule?, //订单按钮
    val markerModule: OrderListMarkerModule?, // 标注
    val deliveryCode: ConfirmationCodeBean?, //配送取餐码
    val takeNumber: String?, //自提取餐号
    val goodsTotal: String?, //商品总数
    val unit: String?, // 单位
    val statusInfo: String?, // 订单状态信息
    val extraLabelList: List<ExtraLabelBean>?, // 标签信息
    val guideInfo: GuideInfoBean?, // guidance info
    val photo: String?,

    val isShowRestaurantArrow: Boolean?,
    @Transient var isHiddenMapView: Boolean? = false, // hide map view

    ): OrderListUIData(), Parcelable {

    /**
     * Passes each builder field to the primary constructor by name, so the argument order here
     * does not have to match the declaration order.
     */
    private constructor(builder: Builder) : this(
        orderType = builder.orderType,
        position = builder.position,
        logo = builder.logo,
        name = builder.name,
        goodsInfo = builder.goodsInfo,
        orderTime = builder.orderTime,
        price = builder.price,
        buttonsModule = builder.buttonsModule,
        markerModule = builder.markerModule,
        deliveryCode = builder.deliveryCode,
        takeNumber = builder.takeNumber,
        goodsTotal = builder.goodsTotal,
        unit = builder.unit,
        statusInfo = builder.statusInfo,
        extraLabelList = builder.extraLabelList,
        guideInfo = builder.guideInfo,
        photo = builder.photo,
        isHiddenMapView = builder.isHiddenMapView,
        isShowRestaurantArrow = builder.isShowRestaurantArrow
    ) {

    }

    /**
     * Callers set any subset of these fields before build, and fields left unset stay null.
     */
    class Builder {
        var orderType: OrderBusinessType? = null
        var position: Int? = null
        var logo: Int? = null
        var name: String? = null
        var goodsInfo: String? = null
        var orderTime: String? = null
        var price: String? = null
        var buttonsModule: OrderStatusButtonsModule? = null
        var markerModule: OrderListMarkerModule? = null
        var deliveryCode: ConfirmationCodeBean? = null
        var takeNumber: String? = null
        var goodsTotal: String? = null
        var unit: String? = null
        var statusInfo: String? = null
        var extraLabelList: List<ExtraLabelBean>? = null
        var guideInfo: GuideInfoBean? = null
        var photo: String? = null
        var isShowRestaurantArrow: Boolean? = null
        /**
         * The private setter means no caller can change it, so every model made by build starts
         * with false.
         */
        var isHiddenMapView: Boolean = false
            private set

        fun build(): OrderListMapCardModel {
            return OrderListMapCardModel(this)
        }

    }


    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderListMapCardModel> {
            // Reads values in exactly the order writeToParcel writes them. Each if reads the flag
            // int before the value, so a 0 flag consumes one int and a present field consumes the
            // flag plus its value. Any non-zero flag counts as present.
            override fun createFromParcel(parcel: Parcel): OrderListMapCardModel {
                return with(parcel) {
                    OrderListMapCardModel(
                        if (readInt() == 0) null else OrderBusinessType.valueOf(readString()!!),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else OrderStatusButtonsModule.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else OrderListMarkerModule.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else ConfirmationCodeBean.CREATOR.createFromParcel(this),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else {
                            // elements are written back to back without per-item markers
                            val size = readInt()
                            ArrayList<ExtraLabelBean>(size).apply {
                                repeat(size) {
                                    // Inside with, parcel and this are the same object, so each
                                    // label is read from the current stream position.
                                    add(ExtraLabelBean.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        if (readInt() == 0) null else GuideInfoBean.CREATOR.createFromParcel(this),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0
            )
                }
            }

            // Parcelable.Creator requires this for typed arrays, and every slot starts null.
            override fun newArray(size: Int): Array<OrderListMapCardModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 states that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The type is written as its name string and rebuilt by valueOf on that name, so both
            // sides must agree on the names.
            if (orderType == null) writeInt(0) else {
                writeInt(1)
                writeString(orderType.name)
            }
            // Example: position 5 writes 1 then 5, while a null position writes only 0.
            if (position == null) writeInt(0) else {
                writeInt(1)
                writeInt(position)
            }
            if (logo == null) writeInt(0) else {
                writeInt(1)
                writeInt(logo)
            }
            // writeString accepts null, so these strings need no separate flag.
            writeString(name)
            writeString(goodsInfo)
            writeString(orderTime)
            writeString(price)
            if (buttonsModule == null) writeInt(0) else {
                writeInt(1)
                // Nested modules write themselves inline with the same flags, and the reader calls
                // their CREATOR at the matching point.
                buttonsModule.writeToParcel(this, flags)
            }
            if (markerModule == null) writeInt(0) else {
                writeInt(1)
                markerModule.writeToParcel(this, flags)
            }
            if (deliveryCode == null) writeInt(0) else {
                writeInt(1)
                deliveryCode.writeToParcel(this, flags)
            }
            writeString(takeNumber)
            writeString(goodsTotal)
            writeString(unit)
            writeString(statusInfo)
            // Example: two labels write 1, 2 and then both labels' fields. An empty list writes 1,
            // 0 and reads back as an empty list rather than null.
            if (extraLabelList == null) writeInt(0) else {
                writeInt(1)
                writeInt(extraLabelList.size)
                extraLabelList.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (guideInfo == null) writeInt(0) else {
                writeInt(1)
                guideInfo.writeToParcel(this, flags)
            }
            writeString(photo)

            if (isShowRestaurantArrow == null) writeInt(0) else {
                writeInt(1)
                // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
                writeInt(isShowRestaurantArrow.run { if (this) 1 else 0 })
            }

            if (isHiddenMapView == null) writeInt(0) else {
                writeInt(1)
                // A var cannot be smart-cast after the null check, so isHiddenMapView is read
                // again with a false fallback.
                writeInt((isHiddenMapView?: false).run{ if (this) 1 else 0 })
            }

        }
    }


}
