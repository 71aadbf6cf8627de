/*
 * Holds one coupon-expiry display entry and flattens it to an Android Parcel by hand, so it can be
 * passed in a Bundle or Intent. Strings are written directly. The nullable Long and Boolean each
 * get a leading int presence flag, so null survives the round trip. CREATOR reads the fields back
 * in exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class CouponExpireComponentActivityBean(val type: String?, val content: String?, val expireTime: Long?, val isOpenFlowing: Boolean?, val actionLink:String?) : Parcelable {


    /**
     * 是否开启轮播展示
     */
    fun isShowFlowing(): Boolean {
        // A null flag counts as false, so only an explicit true turns the carousel on.
        return isOpenFlowing==true
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(content)
        // Writes an int marker first: 0 means null, and 1 is followed by the long. For example,
        // null becomes a single 0, while 5000 becomes 1 and then 5000.
        if (expireTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expireTime)
        }

        if (isOpenFlowing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Parcel has no nullable boolean, so a present value is stored as int 1 or 0 after the
            // presence marker.
            dest.writeInt(if (isOpenFlowing) 1 else 0)
        }

        dest.writeString(actionLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponExpireComponentActivityBean> {
            // Each readInt consumes a presence marker before its value is read, so changing the
            // field order here or in writeToParcel breaks decoding.
            override fun createFromParcel(parcel: Parcel): CouponExpireComponentActivityBean {
                return CouponExpireComponentActivityBean(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CouponExpireComponentActivityBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
