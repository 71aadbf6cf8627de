/*
 * Holds one take-out order as shown in an order list. Gson fills it from JSON by field name, plus
 * the two @SerializedName keys, and Android components pass it around as a Parcelable. Helper
 * methods turn raw codes into yes/no answers: shipping type, status against OrderStatusEnums,
 * store type and the express-delivery flag. writeToParcel and the Parcel constructor share one
 * layout: fields go in declaration order, strings are written directly, and each nullable number,
 * boolean or nested object comes after an int flag (0 for null, 1 for present). Any field added or
 * moved must change both sides at the same point, or every later read shifts.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.detail.OrderSlotInfoBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is nullable so that missing JSON keys are accepted. goodsList alone defaults to
 * null, so it is the only argument a caller may leave out. The two private fields are reached only
 * through isExpressDelivery and getExpressDeliveryInfo.
 */
data class OrderListTakeOutModel(
    val orderId: String?,
    val sn: String?,
    val takeNumber: String?,
    val status: Int?,
    val photo: String?,
    val statusString: String?,
    val priceText: String?,
    val buttons: MutableList<StatusOptButton?>?,
    val countdownTimeInterval: Long?,
    val unpaidPrice: String?,
    val price: String?,
    val unit: String?,
    val wechatId: Int?,
    val wechatName: String?,
    val location: LocationInfoBean?,
    val shippingType: Int?,
    val paymentOrderId: String?,
    val usePaymentCart: Boolean?,
    val rTraceId: String?,
    val restaurant: RestaurantBean?,
    val orderDesText: String?,
    val orderCreateTimeText: String?,
    val orderContent: String?,
    val cityName: String?,
    val lat: Double?,
    val lon: Double?,
    val priceTime: String?,
    val guideInfo: GuideInfoBean?,
    val confirmationCode: ConfirmationCodeBean?,
    val goodsList: MutableList<OrderGoodsListBean?>? = null,
    val goodsCount: String?,
    val orderDesContent: String?,
    val labelTips: List<ExtraLabelBean?>?,
    val inStorePromotion: OrderListDineInGuideBean?,
    val name: String?,
    @SerializedName("expressDelivery")
    private val _expressDelivery: OrderExpressDeliveryInfoModel?,
    @SerializedName("isExpressDelivery")
    private val _isExpressDelivery: Int?,
    val couldSkipDetail: Boolean?,
    val slotInfo: OrderSlotInfoBean?,
) : OrderInfoBaseInfo(), Parcelable {

    /**
     * True only when the raw flag is exactly 1; null, 0 or any other number give false.
     */
    fun isExpressDelivery(): Boolean {
        return _isExpressDelivery == 1
    }

    fun getExpressDeliveryInfo(): OrderExpressDeliveryInfoModel? {
        return _expressDelivery
    }

    /**
     * Compares the raw shippingType, so a null type matches neither 3 nor 4 and gives false.
     */
    fun isOldPickupAndDelivery() =
        shippingType == 3 || shippingType == 4

    /**
     * True only for shippingType 30; null gives false.
     */
    fun isSchoolMeals() = shippingType == 30

    /**
     * This is a plain equality test against the enum's value, so a null status never counts as an
     * unpaid order.
     */
    fun isUnPaidOrder() = status == OrderStatusEnums.STATUS_ENUM_M5.value

    /**
     * True when status matches any of three enum values. STATUS_ENUM_9 is also the single value
     * isOrderFinishedStatus checks, so every finished order also counts as history.
     */
    fun isHistoryOrder() =
        status == OrderStatusEnums.STATUS_ENUM_9.value || status == OrderStatusEnums.STATUS_ENUM_M1.value || status == OrderStatusEnums.STATUS_ENUM_M2.value

    /**
     * Falls back to 1 when the server sent no shipping type: null gives 1, while 3 stays 3. The
     * boolean shipping helpers above do not use this default.
     */
    fun getShippingType_2() = shippingType ?: 1

    fun isOrderFinishedStatus() = status == OrderStatusEnums.STATUS_ENUM_9.value

    /**
     * When restaurant is absent, the safe call yields null, and that null is what gets compared
     * with the FRESH value.
     */
    fun isSuperMarket() = restaurant?.storeType == RestaurantType.FRESH.value

    /**
     * A missing flag counts as permission to skip: null gives true, and only an explicit false
     * gives false.
     */
    fun couldSkipDetail() = couldSkipDetail ?: true

    /**
     * Kotlin evaluates these arguments left to right, so the reads consume the parcel in the order
     * writeToParcel wrote it. Each "readInt() == 0" reads a presence flag, and the value after it
     * is read only when the flag is nonzero. Booleans come back as an int compared with 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<StatusOptButton?>().apply {
            // The range end is read once, giving the element count written after the list's
            // presence flag.
            for (i in 0 until parcel.readInt()) {
                // Each element has its own flag, so null entries survive the round trip. For
                // example, the list [a, null] is stored as 1, 2, 1, a's fields, 0.
                val item =
                    if (parcel.readInt() == 0) null else StatusOptButton.CREATOR.createFromParcel(
                        parcel
                    )
                add(item)
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LocationInfoBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else RestaurantBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GuideInfoBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConfirmationCodeBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<OrderGoodsListBean?>().apply {
            // Same layout as the buttons list: presence flag, count, then a flag and a body for
            // each goods item.
            for (i in 0 until parcel.readInt()) {
                val item =
                    if (parcel.readInt() == 0) null else OrderGoodsListBean.CREATOR.createFromParcel(
                        parcel
                    )
                add(item)
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ExtraLabelBean?>().apply {
            // labelTips is declared as a read-only List, but an ArrayList is built here to receive
            // the elements.
            for (i in 0 until parcel.readInt()) {
                val item =
                    if (parcel.readInt() == 0) null else ExtraLabelBean.CREATOR.createFromParcel(
                        parcel
                    )
                add(item)
            }
        },
        if (parcel.readInt() == 0) null else OrderListDineInGuideBean.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OrderExpressDeliveryInfoModel.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<OrderSlotInfoBean>().createFromParcel(parcel)
    ) {
    }

    /**
     * Must write exactly what the Parcel constructor reads, in the same order. flags is passed
     * unchanged to each nested writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(sn)
        parcel.writeString(takeNumber)
        // The null check smart-casts status, so it can be written as a plain Int.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(photo)
        parcel.writeString(statusString)
        parcel.writeString(priceText)
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many flag-and-item pairs
            // follow. An empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(buttons.size)
            buttons.forEach { it ->
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        if (countdownTimeInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countdownTimeInterval)
        }
        parcel.writeString(unpaidPrice)
        parcel.writeString(price)
        parcel.writeString(unit)
        if (wechatId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wechatId)
        }
        parcel.writeString(wechatName)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (shippingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippingType)
        }
        parcel.writeString(paymentOrderId)
        if (usePaymentCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag, booleans are stored as 1 or 0, which keeps three states:
            // absent, false and true.
            parcel.writeInt(if (usePaymentCart) 1 else 0)
        }
        parcel.writeString(rTraceId)
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderDesText)
        parcel.writeString(orderCreateTimeText)
        parcel.writeString(orderContent)
        parcel.writeString(cityName)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        parcel.writeString(priceTime)
        if (guideInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guideInfo.writeToParcel(parcel, flags)
        }
        if (confirmationCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            confirmationCode.writeToParcel(parcel, flags)
        }
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            goodsList.forEach { it ->
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(goodsCount)
        parcel.writeString(orderDesContent)
        if (this.labelTips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.labelTips.size)
            this.labelTips.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (inStorePromotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inStorePromotion.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        // The private backing fields are written like the public ones, so express-delivery data
        // survives parceling even though only the accessor methods expose it.
        if (_expressDelivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _expressDelivery.writeToParcel(parcel, flags)
        }
        if (_isExpressDelivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_isExpressDelivery)
        }
        // Keeping null distinct here matters because couldSkipDetail() turns null into true.
        // Flattening null to false would change that answer after a round trip.
        if (this.couldSkipDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.couldSkipDetail) 1 else 0)
        }
        if (this.slotInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written with the object's own writeToParcel but read back through
            // parcelableCreator, so both must agree on OrderSlotInfoBean's layout.
            slotInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through a static CREATOR field, which a companion object named
     * CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<OrderListTakeOutModel> {
        /**
         * Delegates to the secondary constructor, which does all the reading.
         */
        override fun createFromParcel(parcel: Parcel): OrderListTakeOutModel {
            return OrderListTakeOutModel(parcel)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<OrderListTakeOutModel?> {
            return arrayOfNulls(size)
        }
    }
}
