/*
 * Holds a restaurant's status subtitle, description and illustration style type. It moves through
 * a Parcel as three nullable strings.
 */
package com.ca.jalvabex.model.order.purchased

import android.os.Parcel
import android.os.Parcelable

/**
 * 餐厅状态
 */
data class RestaurantStatusBean(
        val subTitle: String?,
        val subDesc: String?,
        /**门店状态
         * 插图名称
        */
        val styleType: String?
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // The order subTitle, subDesc, styleType must match the argument order in
                // createFromParcel. Parcel fields are positional, so swapping two would silently
                // exchange their values.
                dest.writeString(subTitle)
                dest.writeString(subDesc)
                dest.writeString(styleType)
        }
        class Creator : Parcelable.Creator<RestaurantStatusBean> {
                override fun createFromParcel(parcel: Parcel): RestaurantStatusBean {
                        return RestaurantStatusBean(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<RestaurantStatusBean?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RestaurantStatusBean> = Creator()
        }
}
