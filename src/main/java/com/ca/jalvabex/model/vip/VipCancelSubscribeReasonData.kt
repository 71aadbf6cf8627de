package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * Only name and type are parcelled; reasonContent and isSelected sit outside the constructor and
 * are left out of equals, hashCode and the Parcel.
 */
data class VipCancelSubscribeReasonData(val name: String?, val type: String?) : Parcelable {

    /**
     * Text the user enters is held here; after a Parcel round trip it is back to null.
     */
    var reasonContent: String? = null
    /**
     * Selection state resets to false whenever the object is recreated from a Parcel.
     */
    var isSelected: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipCancelSubscribeReasonData> = Creator()
    }

    class Creator : Parcelable.Creator<VipCancelSubscribeReasonData> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): VipCancelSubscribeReasonData {
            // Rebuilds from name and type only, so the mutable fields keep their defaults.
            return VipCancelSubscribeReasonData(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<VipCancelSubscribeReasonData?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be
     * written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(type)
        }
    }

}
