/*
 * Holds a tableware prompt's texts and icon, the current choice and its remembered setting, plus
 * nested tableware options. choose_title, choose_value and tableware_remember are var so the
 * choice can be changed in place. The three checks classify choose_value by fixed codes. The
 * Parcel methods flatten every field, guarding each nullable Int and the nested entity with a 0/1
 * flag.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderTablewareInfoEntity(
        val title: String?,
        val desc: String?,
        val icon: String?,
        var choose_title: String?,
        var choose_value: Int?,
        var tableware_remember: Int?,
        val tableware_info: PreOrderTablewareEntity?
) : Parcelable {

    /**
     * Each check is false when choose_value is null; only -3 matches here, so a value of -2 makes
     * this false and isNeedTablewareWithMealSize true.
     */
    fun isNotProvided(): Boolean {
        return choose_value != null && choose_value == -3
    }

    fun isNoNeedTableware(): Boolean {
        return choose_value != null && choose_value == 0
    }

    fun isNeedTablewareWithMealSize(): Boolean {
        return choose_value != null && choose_value == -2
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(desc)
            writeString(icon)
            writeString(choose_title)
            // Nullable Ints are written as a presence flag then the value, so null and 0 stay
            // distinct: null writes 0, while 0 writes 1 then 0.
            if (choose_value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(choose_value!!)
            }
            if (tableware_remember == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tableware_remember!!)
            }
            // The nested entity writes its own fields after the flag, and its CREATOR reads them
            // back in that order.
            if (tableware_info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tableware_info.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderTablewareInfoEntity> {
            // Each flag must be followed by a value read only when it is non-zero, matching
            // writeToParcel exactly, or every later field would read shifted data.
            override fun createFromParcel(parcel: Parcel): PreOrderTablewareInfoEntity {
                return PreOrderTablewareInfoEntity(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else PreOrderTablewareEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PreOrderTablewareInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
