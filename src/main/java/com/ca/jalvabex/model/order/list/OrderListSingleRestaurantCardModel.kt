/*
 * Describes one restaurant card in the order list: its business type, link, images, name, order
 * and status text, shipping type, buttons and dine-in guide. Cards are assembled through the
 * mutable Builder, whose build copies every field through the private constructor. They are
 * written to and read from a Parcel field by field. Reader and writer must stay in the same order,
 * since the Parcel carries no field names.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.order.common.OrderBusinessType

data class OrderListSingleRestaurantCardModel (
    val orderType: OrderBusinessType?,
    val restaurantDetailLink: String?,
    val logo: Int?,
    val photo: String?,
    val name: String?,
    val orderInfo: String?,
    val buttonsModule: OrderStatusButtonsModule?,
    val shippingType: Int?,
    val logoUrl: String?,
    val statusInfo: String?,
    val isShowRestaurantArrow: Boolean?,
    val dineInModule: OrderListDineInGuideBean?

) : OrderListUIData(){

    /**
     * Every property starts null, so any field left unset yields a card with null for it.
     */
    class Builder {
        var orderType: OrderBusinessType? = null
        var restaurantDetailLink: String? = null
        var logo: Int? = null
        var photo: String? = null
        var name: String? = null
        var orderInfo: String? = null
        var buttonsModule: OrderStatusButtonsModule? = null
        var shippingType: Int? = null
        var logoUrl: String? = null
        var statusInfo: String? = null
        var isShowRestaurantArrow: Boolean? = null
        var dineInModule: OrderListDineInGuideBean? = null

        /**
         * Build may be called repeatedly, and each call snapshots the Builder's current values
         * into a new immutable card.
         */
        fun build(): OrderListSingleRestaurantCardModel =
            OrderListSingleRestaurantCardModel(this)
    }

    private constructor(builder: Builder) :
            this(
                orderType = builder.orderType,
                restaurantDetailLink = builder.restaurantDetailLink,
                logo = builder.logo,
                photo = builder.photo,
                name = builder.name,
                orderInfo = builder.orderInfo,
                buttonsModule = builder.buttonsModule,
                shippingType = builder.shippingType,
                logoUrl = builder.logoUrl,
                statusInfo = builder.statusInfo,
                isShowRestaurantArrow = builder.isShowRestaurantArrow,
                dineInModule = builder.dineInModule
            )

    /**
     * Gives the numeric business type, falling back to the WM_BUSINESS_TYPE code when orderType is
     * null.
     */
    fun getOrderType_2(): Int {
        return orderType?.type ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (orderType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum goes in by constant name and comes back through valueOf, so renaming a
                // constant makes older parcels throw on read; the readString result is asserted
                // non-null there.
                writeString(orderType.name)
            }
            writeString(restaurantDetailLink)
            if (logo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(logo)
            }
            writeString(photo)
            writeString(name)
            writeString(orderInfo)
            if (buttonsModule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Nested modules are written inline behind a 1 flag, so the creator reads them
                // with their own createFromParcel instead of readParcelable.
                buttonsModule.writeToParcel(this, flags)
            }
            if (shippingType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shippingType)
            }
            writeString(logoUrl)
            writeString(statusInfo)
            if (isShowRestaurantArrow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans become two ints: true writes 1,1, false writes 1,0 and null writes a
                // single 0.
                writeInt(if (isShowRestaurantArrow) 1 else 0)
            }
            if (dineInModule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dineInModule.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderListSingleRestaurantCardModel> {
        override fun createFromParcel(parcel: Parcel): OrderListSingleRestaurantCardModel {
            // Each argument's reads run in declaration order, mirroring writeToParcel; a flag read
            // of 0 skips the value read entirely, which keeps the cursor aligned.
            return parcel.run {
                OrderListSingleRestaurantCardModel(
                    if (readInt() == 0) null else OrderBusinessType.valueOf(readString()!!),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else OrderStatusButtonsModule.createFromParcel(parcel),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else OrderListDineInGuideBean.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<OrderListSingleRestaurantCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
