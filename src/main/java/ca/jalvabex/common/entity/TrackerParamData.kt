/*
 * Holds a timestamp and two optional flags and moves them through an Android Parcel. Each nullable
 * field is written as a 0/1 presence flag plus its value. The private Parcel constructor reads
 * them back in the same order. The two getters turn the flags into the numeric codes YES and NO
 * kept in the companion.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

class TrackerParamData(
    var timeStamp: Long? = 0L,
    private val platformNew: Boolean? = false,
    private val primer: Boolean? = false
) : Parcelable {
    init {
        timeStamp = System.currentTimeMillis()
    }

    /**
     * Reads three flag-prefixed values. For the timestamp, flag 1 is followed by a long, and flag
     * 0 alone means null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    /**
     * 1：是
     * 2：否
     */
    fun getPlatformNewParam() = if (platformNew == true) YES else NO

    /**
     * Returns YES (1) only when primer is true. False and null both give NO (2).
     */
    fun getPrimerParam() = if (primer == true) YES else NO

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The order timeStamp, platformNew, primer must match the reads in the Parcel
            // constructor, since nothing else marks which value is which.
            timeStamp?.also {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            platformNew?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            primer?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    /**
     * YES and NO live in this companion, so the getters reach them as compile-time constants.
     */
    companion object CREATOR : Parcelable.Creator<TrackerParamData> {
        private const val YES = 1
        private const val NO = 2


        override fun createFromParcel(parcel: Parcel) = TrackerParamData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TrackerParamData?>(size)
    }

}
