/*
 * Describes one location on an order's map: role, text, icons, coordinates, display flags and an
 * optional badge. It can be sent in a Parcel. writeToParcel lays the fields out in a fixed
 * sequence, and Creator.createFromParcel reads them back in the same sequence, so any field added,
 * removed or reordered must change both in step. Nullable numbers, Booleans and the badge get an
 * int presence flag first. Nullable Strings go to the Parcel directly.
 */
package com.ca.jalvabex.model.order.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Only roleType and delivererIconType are var and can be changed after construction. As a data
 * class, equals, hashCode and copy cover all sixteen constructor fields, the badge included.
 */
data class LocationInfoBean(
    var roleType: String?,
    val title: String?,
    val desc: String?,
    val icon: String?,
    val latitude: Double?,
    val longitude: Double?,
    val focus: Boolean?,
    val showArrow: Boolean?,
    val inBounds: Boolean?,
    var delivererIconType: Int?,
    val delivererIconDirectionType: Int?,
    val delivererAvatar: String?,
    val shippingIcon: String?,
    val bubbleIcon: String?,
    val badge: LocationInfoBadgeBean?,
    val bubbleLink: String?
) : Parcelable {

    /**
     * Returns false when focus is null, so callers can't tell an absent flag from an explicit
     * false.
     */
    fun isFocusLocation(): Boolean {
        return focus ?: false
    }

    /**
     * A null inBounds reads as false, the same as an explicit false.
     */
    fun isLocationInBound(): Boolean {
        return inBounds ?: false
    }

    /**
     * The property's JVM getter is getShowArrow, so this function can share its name without a
     * clash. A null value gives false.
     */
    fun showArrow(): Boolean {
        return showArrow ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleType)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(icon)
        // Example: a latitude of 31.5 is written as int 1 then double 31.5, and null is written as
        // a single int 0 with no double after it.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        // A Boolean takes two ints when present: true is 1,1 and false is 1,0. Null is a single 0.
        if (focus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (focus) 1 else 0)
        }
        if (showArrow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showArrow) 1 else 0)
        }
        if (inBounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inBounds) 1 else 0)
        }
        if (delivererIconType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because delivererIconType is a var property, and Kotlin won't
            // smart-cast a mutable property after the null check.
            parcel.writeInt(delivererIconType!!)
        }
        if (delivererIconDirectionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delivererIconDirectionType)
        }
        parcel.writeString(delivererAvatar)
        parcel.writeString(shippingIcon)
        parcel.writeString(bubbleIcon)
        // The badge writes its own fields in line, so the reader must call
        // LocationInfoBadgeBean.CREATOR at exactly this point in the stream.
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        parcel.writeString(bubbleLink)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocationInfoBean> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read happens in the order
         * written and lines up with writeToParcel. Each flag read must come just before its value
         * read.
         */
        override fun createFromParcel(parcel: Parcel): LocationInfoBean {
            // Nullable values are prefixed with a presence flag (0 = null)
            return LocationInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LocationInfoBadgeBean.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null, which the Parcelable
         * framework fills later.
         */
        override fun newArray(size: Int): Array<LocationInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfoBean> = Creator()
    }


}
