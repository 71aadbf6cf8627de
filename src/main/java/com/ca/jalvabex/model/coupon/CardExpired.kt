/*
 * Describes a coupon's expiry label, with optional background and text colours. When type is 1,
 * content is parsed as a millisecond timestamp and compared with the current clock. The remaining
 * time is then formatted as a zero-padded hours:minutes:seconds countdown. Parcel reading and
 * writing use the same field order, with a presence marker before type.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class CardExpired(
    val bgColor: String?,
    val content: String?,
    val textColor: String?,
    val type: Int?
) : Parcelable {

    val isHasBg: Boolean
        get() = !bgColor.isNullOrBlank()

    val isHasTextColor: Boolean
        get() = !textColor.isNullOrBlank()

    /**
     * A null or non-numeric content gives 0. The time difference is then negative, so a type-1
     * card counts as overdue.
     */
    fun getCountDownTime(): Long {
        return content?.toLongOrNull() ?: 0L
    }

    fun isCountDownTime(): Boolean {
        return type == 1
    }

    /**
     * Requires type 1 and a deadline at or before now. Any other type is never overdue here.
     */
    fun isCouponOverdue():Boolean{
        return isCountDownTime()&&getCouponExpiredTimeDifference()<=0
    }

    fun getCouponExpiredTimeDifference():Long{
        return getCountDownTime()-System.currentTimeMillis()
    }

    private val SECOND = 1000L
    private val MINUTE = SECOND * 60L
    private val HOUR = MINUTE * 60L

    /**
     * Returns an empty string once the deadline has passed. Example: 3,725,000 ms left gives hour
     * 1 with 125,000 ms remaining, then minute 2 and second 5, so "01:02:05". Hours are not
     * wrapped at 24, so 30 hours shows "30:". Leftover milliseconds are dropped.
     */
    fun convertCountDownContent(): String {
        val couponDifference = getCouponExpiredTimeDifference()
        if (couponDifference <= 0) {
            return ""
        }

        val hour = (couponDifference / HOUR).toInt()
        val minuteTick = couponDifference - hour * HOUR
        val minute = (minuteTick / MINUTE).toInt()
        val second = ((minuteTick - minute * MINUTE) / SECOND).toInt()
        return "${hour.convertTime()}:${minute.convertTime()}:${second.convertTime()}"
    }

    /**
     * Pads only values below 10, so 5 becomes "05" while 123 stays "123".
     */
    private fun Int.convertTime():String{
        return if (this < 10) "0${this}" else this.toString()
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(content)
        parcel.writeString(textColor)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardExpired> {
        override fun createFromParcel(parcel: Parcel): CardExpired {
            return CardExpired(parcel)
        }

        override fun newArray(size: Int): Array<CardExpired?> {
            return arrayOfNulls(size)
        }
    }
}
