/*
 * Holds one restaurant card in the order list: restaurant photo, name and status text, discount
 * and extra tag lists, goods modules, buttons, dine-in, express-delivery and slot details, plus
 * the order status code. Instances come from the public constructor, from Builder.build through a
 * private constructor, or from a Parcel. writeToParcel and CREATOR.createFromParcel share one
 * field order: plain strings first, then each nullable field behind an int presence marker. Two
 * derived flags, isProcessingOrder and isExpressDelivery, turn nullable raw values into plain
 * Booleans.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.common.TagsBean
import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.detail.OrderSlotInfoBean
import kotlinx.parcelize.parcelableCreator

/**
 * description: Restaurant name, discount information, product list information, Dine-in explanation/dine-in order details about restaurants
 */
data class OrderListRestaurantAndGoodsCardModel(
    /**
     * Restaurant photo URL
     */
    val photo: String?,
    /**
     * Restaurant name
     */
    val name: String?,
    /**
     * Order status description
     */
    val statusInfo: String?,
    /**
     * Restaurant status module
     */
    val restaurantStatusModule: RestaurantItemStatusModule?,
    /**
     * Restaurant discount module
     */
    val restaurantDiscountTagsList: List<TagsBean>?,
    /**
     * Product details module
     */
    val goodsListModule: OrderListGoodsModule?,
    /**
     * Product details module with fewer products
     */
    val singleGoodModule: OrderListSingleGoodModule?,
    /**
     * Button module
     */
    val buttonsModule: OrderStatusButtonsModule?,
    /**
     * Other tag lists
     */
    val extraLabelList: List<ExtraLabelBean>?,
    /**
     * extend - Dine-in module
     */
    val dineInModule: OrderListDineInGuideBean?,
    /**
     * extend - Express delivery module
     */
    val expressDeliveryModule: OrderExpressDeliveryInfoModel?,
    /**
     * extend - Order status
     */
    val orderStatus: Int?,
    /**
     * extension - Whether to display the restaurant arrow
     */
    val isShowRestaurantArrow: Boolean?,
    private val _isExpressDelivery: Boolean?, /* raw flag; read through isExpressDelivery, null counts as false */
    /**
     * Real-time Details Module
     */
    val slotInfo: OrderSlotInfoBean?,
) :OrderListUIData() {
    /**
     * Called only from Builder.build; passes Builder fields by position, so
     * Builder.isExpressDelivery fills _isExpressDelivery, and any field left unset on the Builder
     * arrives here as null.
     */
    private constructor(builder: Builder) : this(
        builder.photo,
        builder.name,
        builder.statusInfo,
        builder.restaurantStatusModule,
        builder.restaurantDiscountTagsList,
        builder.goodsListModule,
        builder.singleGoodModule,
        builder.buttonsModule,
        builder.extraLabelList,
        builder.dineInModule,
        builder.expressDeliveryModule,
        builder.orderStatus,
        builder.isShowRestaurantArrow,
        builder.isExpressDelivery,
        builder.slotInfo
    )

    /**
     * Returns false when orderStatus is null or equals one of the three listed enum values, and
     * true for every other integer, including codes no enum names; for example, the value of
     * STATUS_ENUM_9 gives false, while any unmatched status gives true.
     */
    val isProcessingOrder: Boolean
            get() = when (orderStatus) {
                null -> {
                    false
                }
                OrderStatusEnums.STATUS_ENUM_9.value -> {
                    false
                }
                OrderStatusEnums.STATUS_ENUM_M1.value -> {
                    false
                }
                OrderStatusEnums.STATUS_ENUM_M2.value -> {
                    false
                }
                else -> {
                    true
                }
            }

    /**
     * Compares the raw flag with true, so both null and false give false and the caller never has
     * to handle null.
     */
    val isExpressDelivery: Boolean
    get() =_isExpressDelivery==true

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch in order or marker
     * layout shifts every later read and corrupts the rest of the object.
     */
    companion object CREATOR : Parcelable.Creator<OrderListRestaurantAndGoodsCardModel> {
        override fun createFromParcel(parcel: Parcel): OrderListRestaurantAndGoodsCardModel {
            return OrderListRestaurantAndGoodsCardModel(
                photo = parcel.readString(),
                name = parcel.readString(),
                statusInfo = parcel.readString(),
                restaurantStatusModule = if (parcel.readInt() == 0) {
                    null
                } else {
                    RestaurantItemStatusModule.CREATOR.createFromParcel(parcel)
                },
                restaurantDiscountTagsList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Lists are stored as marker, then size, then each element; a marker of 1 with
                    // size 0 gives an empty list rather than null, so the two cases survive the
                    // round trip.
                    val list = mutableListOf<TagsBean>()
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        list.add(TagsBean.CREATOR.createFromParcel(parcel))
                    list
                },
                goodsListModule = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderListGoodsModule.CREATOR.createFromParcel(
                        parcel
                    )
                },
                singleGoodModule = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderListSingleGoodModule.CREATOR.createFromParcel(
                        parcel
                    )
                }, buttonsModule = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderStatusButtonsModule.CREATOR.createFromParcel(
                        parcel
                    )
                },
                extraLabelList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = mutableListOf<ExtraLabelBean>()
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        list.add(ExtraLabelBean.CREATOR.createFromParcel(parcel))
                    list
                },
                dineInModule = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderListDineInGuideBean.CREATOR.createFromParcel(
                        parcel
                    )
                },
                expressDeliveryModule = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderExpressDeliveryInfoModel.CREATOR.createFromParcel(parcel)
                },
                orderStatus = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                isShowRestaurantArrow = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Booleans travel as ints, and any nonzero value reads as true.
                    parcel.readInt() != 0
                },
                _isExpressDelivery = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                slotInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Unlike the other modules, this creator is looked up through
                    // kotlinx.parcelize's parcelableCreator, while the write side calls
                    // slotInfo.writeToParcel directly, so both must use the same layout for
                    // OrderSlotInfoBean.
                    parcelableCreator<OrderSlotInfoBean>().createFromParcel(parcel)
                }
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<OrderListRestaurantAndGoodsCardModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the contract with createFromParcel; a new field has to be added at the
     * same position in both methods, or every field after it is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(name)
        parcel.writeString(statusInfo)
        // Marker 1 is written before the module's own fields so the reader knows to call the
        // matching creator.
        if (restaurantStatusModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurantStatusModule.writeToParcel(parcel, flags)
        }
        if (restaurantDiscountTagsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements because the reader loops that many times; for two
            // tags the stream holds 1, 2, then both tags.
            parcel.writeInt(restaurantDiscountTagsList.size)
            for (i in restaurantDiscountTagsList) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (goodsListModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsListModule.writeToParcel(parcel, flags)
        }
        if (singleGoodModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            singleGoodModule.writeToParcel(parcel, flags)
        }
        if (buttonsModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buttonsModule.writeToParcel(parcel, flags)
        }
        if (extraLabelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraLabelList.size)
            for (i in extraLabelList) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (dineInModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dineInModule.writeToParcel(parcel, flags)
        }
        if (expressDeliveryModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expressDeliveryModule.writeToParcel(parcel, flags)
        }
        // Marker then value, which keeps a null status distinct from a status of 0.
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
        if (isShowRestaurantArrow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is stored as 1 and false as 0 after the presence marker, which gives three
            // states: null, false and true.
            parcel.writeInt(if (isShowRestaurantArrow) 1 else 0)
        }
        if (_isExpressDelivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Same three-state encoding as the arrow flag, applied to the raw field and not to the
            // derived isExpressDelivery, so a null flag stays null after a round trip.
            parcel.writeInt(if (_isExpressDelivery) 1 else 0)
        }
        if (slotInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slotInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Mutable holder whose fields all start as null; set only what a card needs and call build,
     * and any field never set becomes null in the model.
     */
    class Builder {
        /**
         * Restaurant photo URL
         */
        var photo: String? = null
        /**
         * Restaurant name
         */
        var name: String? = null
        /**
         * Order status description
         */
        var statusInfo: String? = null
        /**
         * Restaurant status module
         */
        var restaurantStatusModule: RestaurantItemStatusModule? = null
        /**
         * Restaurant discount module
         */
        var restaurantDiscountTagsList: List<TagsBean>? = null
        /**
         * Product details module
         */
        var goodsListModule: OrderListGoodsModule? = null
        /**
         * Product details module with fewer products
         */
        var singleGoodModule: OrderListSingleGoodModule? = null
        /**
         * Button module
         */
        var buttonsModule: OrderStatusButtonsModule? = null
        /**
         * Other label lists
         */
        var extraLabelList: List<ExtraLabelBean>? = null
        /**
         * extend - Dine-in module
         */
        var dineInModule: OrderListDineInGuideBean? = null
        /**
         * extend - Express delivery module
         */
        var expressDeliveryModule: OrderExpressDeliveryInfoModel? = null
        /**
         * extend - Order status
         */
        var orderStatus: Int? = null
        /**
         * extension - Whether to display the restaurant arrow
         */
        var isShowRestaurantArrow: Boolean? = null
        /**
         *  Expansion - Whether it is express delivery
         */
        var isExpressDelivery: Boolean? = null
        /**
         * Real-time Details Module
         */
        var slotInfo: OrderSlotInfoBean? = null
        /**
         * Each call creates a new model from the Builder's current values, so the same Builder can
         * be changed and built again without touching cards already built.
         */
        fun build(): OrderListRestaurantAndGoodsCardModel {
            return OrderListRestaurantAndGoodsCardModel(this)
        }
    }
}
