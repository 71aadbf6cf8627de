/*
 * Carries a widget payload of type, timestamp, optional more entry and shop list, and flattens it
 * to a Parcel. writeToParcel and CREATOR.createFromParcel must agree field by field. Every
 * nullable field except type is preceded by an int flag, 0 for null and 1 for present. The shop
 * list also carries its size after the flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

/**
 * Desc: 找回走失的店铺
 */
data class PursuitRestWidgetBean(
    val type: String?,
    val timestamp: Long?,
    val more: PursuitRestMoreEntity?,
    val shops: List<RestaurantListItemBean>?
) : Parcelable {


    /**
     * 是否找回走失的店铺
     */
    fun isPursuit():Boolean {
        // Returns true only when type equals "pursuit_rest". A null or blank type gives false.
        return type.isNotNullOrEmptyOrBlank() && type == PursuitType.TYPE_PURSUIT_REST.type
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PursuitRestWidgetBean> {
            override fun createFromParcel(source: Parcel): PursuitRestWidgetBean {
                // Constructor arguments are evaluated in order, so each flag is read just before
                // the value it guards. For example, ints 1 and 3 followed by three parcelables
                // rebuild a three-item shop list.
                return PursuitRestWidgetBean(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else PursuitRestMoreEntity.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<RestaurantListItemBean>(size).apply {
                            repeat(size) {
                                add(source.readParcelable(PursuitRestWidgetBean::class.java.classLoader))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PursuitRestWidgetBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (more == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entity is written inline without a class name, so the reader must call
            // PursuitRestMoreEntity.CREATOR directly rather than readParcelable.
            more.writeToParcel(parcel, flags)
        }
        if (shops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shops.size)
            shops.forEach {
                // writeParcelable records each shop's class name, which readParcelable resolves
                // with this class's loader.
                parcel.writeParcelable(it, flags)
            }
        }
    }
}
