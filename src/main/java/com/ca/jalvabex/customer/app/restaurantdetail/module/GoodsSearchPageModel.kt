/*
 * Holds a fixed set of ids, cart data, commit-permission fields and a flash-sale end time, and
 * moves them between Android components as a Parcelable. The primary constructor is private, so
 * instances come only from the nested Builder or from CREATOR. writeToParcel and createFromParcel
 * must handle the fields in the same fixed order. Each nullable Int, Boolean or Long is preceded
 * by a 0/1 presence marker. An untouched Builder yields shippingType 1 and couldCommitOrder true,
 * the same defaults as the constructor.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

class GoodsSearchPageModel private constructor(val rTraceId:String? = null, val gTraceId:String? = null,
                                          val restaurantId:String? = null, val sn:String? = null,
                                          val bulkDeliveryId: String? = null,
                                          val shippingType:Int? = 1,
                                          val cartId: String? = null,
                                          val miniShopCartBean: MiniShopCartBean? = null,
                                          val couldCommitOrder: Boolean? = true,
                                          val disableCommitOrderMessage: String? = null,
                                          val  groupSn: String? = null,
                                          val restaurantState: Int? = null,
                                          val flashSaleEndTime: Long? = null): Parcelable {

    /**
     * Copies each Builder property by position into the primary constructor; a new field needs a
     * slot here, in the Builder, in writeToParcel and in createFromParcel, all in the same order.
     */
    private constructor(builder: Builder) : this(builder.rTraceId, builder.gTraceId,
        builder.restaurantId, builder.sn,
        builder.bulkDeliveryId,
        builder.shippingType,
        builder.cartId,builder.miniShopCartBean,builder.couldCommitOrder, builder.disableCommitOrderMessage,
        builder.groupSn, builder.restaurantState, builder.flashSaleEndTime)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rTraceId)
        parcel.writeString(gTraceId)
        parcel.writeString(restaurantId)
        parcel.writeString(sn)
        parcel.writeString(bulkDeliveryId)
        // A nullable Int is written as a marker plus a value: null gives 0, while shippingType 2
        // gives 1 then 2, and createFromParcel reads them back in that order.
        if (shippingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippingType)
        }
        parcel.writeString(cartId)
        // Writes the bean's class name and contents, or a null entry, so the reader needs a class
        // loader to rebuild it.
        parcel.writeParcelable(miniShopCartBean, flags)
        if (couldCommitOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes up to two ints: true gives 1,1, false gives 1,0, and null gives a
            // single 0.
            parcel.writeInt(if (couldCommitOrder == true) 1 else 0)
        }
        parcel.writeString(disableCommitOrderMessage)
        parcel.writeString(groupSn)
        if (restaurantState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restaurantState)
        }
        // Same marker scheme, but the value is a Long, so the reader must call readLong after a
        // nonzero marker.
        if (flashSaleEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(flashSaleEndTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Properties can be set directly or through the chained setters; build copies their current
     * values, so later reassignments on the builder do not change models already built.
     */
    class Builder {
        var rTraceId:String? = null
        var gTraceId:String? = null
        var restaurantId:String? = null
        var sn:String? = null
        var shippingType:Int? = 1
        var cartId: String? = null
        var miniShopCartBean: MiniShopCartBean? = null
        var couldCommitOrder: Boolean? = true
        var disableCommitOrderMessage: String? = null
        var groupSn:String? = null
        var bulkDeliveryId:String? = null
        var restaurantState:Int? = null
        var flashSaleEndTime:Long? = null

        fun build(): GoodsSearchPageModel {
            return GoodsSearchPageModel(this)
        }

        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        @JvmSynthetic fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        @JvmSynthetic fun setSn(sn: String?) = apply { this.sn = sn }
        @JvmSynthetic fun setShippingType(shippingType: Int?) = apply { this.shippingType = shippingType }
        @JvmSynthetic fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        @JvmSynthetic fun setMiniShopCartBean(miniShopCartBean: MiniShopCartBean?) = apply { this.miniShopCartBean = miniShopCartBean }
        @JvmSynthetic fun setCouldCommitOrder(couldCommitOrder: Boolean?) = apply { this.couldCommitOrder = couldCommitOrder }
        @JvmSynthetic fun setBulkDeliveryId(bulkDeliveryId: String?) = apply { this.bulkDeliveryId = bulkDeliveryId }
        @JvmSynthetic fun setRestaurantState(restaurantState: Int?) = apply { this.restaurantState = restaurantState }
        @JvmSynthetic fun setFlashSaleEndTime(flashSaleEndTime: Long?) = apply { this.flashSaleEndTime = flashSaleEndTime }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsSearchPageModel> = object : Parcelable.Creator<GoodsSearchPageModel> {

            override fun createFromParcel(parcel: Parcel): GoodsSearchPageModel {
                // Values are read strictly in the order they were written, since a Parcel stores
                // no field names; moving a read or a write on either side shifts every later
                // value.
                return GoodsSearchPageModel(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.run { if (readInt() == 0) null else readInt() },
                    parcel.run { readString()},
                    parcel.run {
                        // This class's loader resolves the class name stored for miniShopCartBean.
                        readParcelable(GoodsSearchPageModel::class.java.classLoader)
                    },
                    parcel.run { if (readInt() == 0) null else readInt() != 0 },
                    parcel.run { readString() },
                    parcel.run { readString() },
                    parcel.run { if (readInt() == 0) null else readInt() },
                    parcel.run { if (readInt() != 0) readLong() else null }
                )
            }

            override fun newArray(size: Int): Array<GoodsSearchPageModel?> = arrayOfNulls(size)
        }
    }


}
