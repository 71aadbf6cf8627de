package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.CommonBottomDialogModel

/**
 *  "cashback": {
"title": "Cash Back",
"amount": "",
"popupInfo": {
"title": "VIP Cash Back Program",
"subTitle": "At checkout, purchases marked with a  VIP Cash Back tag are eligible for VIP Cash Back.  At the end of the checkout process, you will see a VIP exclusive savings section next to VIP Cash Back. Your VIP Cash Back will be credited to your VIP account and can be used for future orders with the minimum VIP Cash Back requirement."
}
}
 */
data class VipCashback(val title: String?, val amount: String?, val popupInfo: CommonBottomDialogModel?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipCashback> = Creator()
    }

    class Creator : Parcelable.Creator<VipCashback> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): VipCashback {
            // The popup is nested inline rather than by reference, so its presence int must be
            // read before handing the Parcel to its Creator.
            return VipCashback(
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a missing popup
                if (parcel.readInt() == 0) null else CommonBottomDialogModel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<VipCashback?> {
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
        dest.run {
            writeString(title)
            writeString(amount)
            // A 0 marker is written and the method returns early, so nothing else follows a
            // missing popup; new fields must be written before this check or they would be skipped
            // when popupInfo is null.
            if (popupInfo == null) {
                writeInt(0)
                return
            }
            // The 1 marker tells the reader that popupInfo's own fields follow directly, written
            // by its writeToParcel with the same flags.
            writeInt(1)
            popupInfo.writeToParcel(this, flags)
        }
    }
}
