package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * The three strings travel in declaration order; createFromParcel relies on that order to rebuild
 * totalDiscountAmount, moneyCode and desc.
 */
data class TitleInfo(val totalDiscountAmount: String?, val moneyCode: String?,val desc: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleInfo> = Creator()
    }

    class Creator : Parcelable.Creator<TitleInfo> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): TitleInfo {
            // Argument order must match the writeString order in writeToParcel, since Parcel
            // strings carry no field names.
            return TitleInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<TitleInfo?> {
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
        // Adding a field here without a matching read in Creator shifts every later read and
        // corrupts the object.
        with(dest) {
            writeString(totalDiscountAmount)
            writeString(moneyCode)
            writeString(desc)
        }
    }
}
