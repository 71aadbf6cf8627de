/*
 * Condition that holds when the input string differs from the stored value, so UnEquals("a") gives
 * true for "b" and false for "a"; it is written to and read from a Parcel as that single string.
 */
package com.ca.jalvabex.remote_config.condition

import android.os.Parcel
import android.os.Parcelable

data class UnEquals(
    val value: String
) : StringConditions() {
    override fun predicate(input: String): Boolean = this.value != input

    companion object CREATOR : Parcelable.Creator<UnEquals> {
        /**
         * The value is read back with readString()!!, so a Parcel holding a null string here
         * throws instead of building a condition.
         */
        override fun createFromParcel(parcel: Parcel): UnEquals = UnEquals(parcel.readString()!!)

        override fun newArray(size: Int): Array<UnEquals?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
