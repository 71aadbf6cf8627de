/*
 * Holds a landing-page result made of a nullable timestamp and a rule link, on top of the mini
 * restaurant list base type, and writes it into an Android Parcel. writeToParcel and CREATOR must
 * keep one field order: a presence flag, then the timestamp if present, then the rule link.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean

data class ChPursuitRestaurantBean(
    val timestamp: Long?,
    val ruleLink: String?
) : MiniRestaurantListBean(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flag marks whether the nullable timestamp follows
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }
        dest.writeString(ruleLink)
    }

    companion object CREATOR : Parcelable.Creator<ChPursuitRestaurantBean> {
        override fun createFromParcel(parcel: Parcel): ChPursuitRestaurantBean {
            // Reads in write order: a parcel holding 1, 42L, "x" gives timestamp 42, while a
            // leading 0 skips the long and goes straight to the string.
            return ChPursuitRestaurantBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChPursuitRestaurantBean?> {
            return arrayOfNulls(size)
        }
    }
}
