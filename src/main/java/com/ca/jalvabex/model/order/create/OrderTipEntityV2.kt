/*
 * Holds an order's tip setup (title, delivery and province info, tip options, custom tip, currency
 * symbol and weather info) and carries it across Android Parcels. writeToParcel writes each
 * nullable object field as a presence int (0 for null, 1 otherwise) followed by that object's own
 * parcel data. CREATOR.createFromParcel reads the fields back in the same order, so any change to
 * one side must be mirrored in the other. The tip list keeps null entries through the round trip,
 * and getTipList strips them for callers.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderTipEntityV2(
    val title: OrderTipTitleEntity?,
    val deliveryInfo: DeliveryInfoEntity?,
    val provinceInfo: ProvinceInfoEntity?,
    private val tipsList: List<TipItemEntity?>?,
    val custom: CustomTipEntity?, //自定义小费对象
    val currency: String?, //货币符号
    val weatherInfo: WeatherInfoBean?
) : Parcelable {

    //小费列表，去掉空项
    fun getTipList(): List<TipItemEntity>? {
        // Returns a new list without nulls, so [a, null, b] becomes [a, b]; a null list stays null
        // rather than turning into an empty one.
        return tipsList?.filterNotNull()
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when rebuilding this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderTipEntityV2> {
        override fun createFromParcel(parcel: Parcel): OrderTipEntityV2 {
            return OrderTipEntityV2(
                title = if (parcel.readInt() == 0) null else OrderTipTitleEntity.CREATOR.createFromParcel(parcel),
                deliveryInfo = if (parcel.readInt() == 0) null else DeliveryInfoEntity.CREATOR.createFromParcel(parcel),
                provinceInfo = if (parcel.readInt() == 0) null else ProvinceInfoEntity.CREATOR.createFromParcel(parcel),
                tipsList = if (parcel.readInt() == 0) null else {
                    // The size follows the list's presence flag, and each item then carries its
                    // own flag; for [a, null, c] the writer emits 1, 3, 1, a, 0, 1, c.
                    val size = parcel.readInt()
                    val list = ArrayList<TipItemEntity?>(size)
                    for (i in 0 until size) {
                        list.add(if (parcel.readInt() == 0) null else TipItemEntity.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                custom = if (parcel.readInt() == 0) null else CustomTipEntity.CREATOR.createFromParcel(parcel),
                currency = parcel.readString(),
                weatherInfo = if (parcel.readInt() == 0) null else WeatherInfoBean.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used by the Parcelable framework to size typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<OrderTipEntityV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (title == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        if (deliveryInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryInfo.writeToParcel(dest, flags)
        }
        if (provinceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provinceInfo.writeToParcel(dest, flags)
        }
        if (tipsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size must be written before the items, because the reader uses it to decide how
            // many item flags to consume.
            dest.writeInt(tipsList.size)
            for (tipItemEntity in tipsList) {
                if (tipItemEntity == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    tipItemEntity.writeToParcel(dest, flags)
                }
            }
        }
        if (custom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            custom.writeToParcel(dest, flags)
        }
        // writeString records null itself, so currency needs no presence flag, unlike the object
        // fields around it.
        dest.writeString(currency)
        if (weatherInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weatherInfo.writeToParcel(dest, flags)
        }
    }
}
