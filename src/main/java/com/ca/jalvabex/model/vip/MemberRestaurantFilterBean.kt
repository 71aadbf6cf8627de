/*
 * Carries restaurant filter data (a rule URL, a cashback flag and a list of tag entries) and moves
 * it through an Android Parcel and back. writeToParcel and createFromParcel must stay in lockstep:
 * each nullable value is preceded by an int flag, 0 for null and 1 for present. The tag entries
 * are written and read by MemberRestaurantFilterInfoBean's own parcel code.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberRestaurantFilterBean(val ruleUrl: String?, val hashCashback: Int?, val tags: List<MemberRestaurantFilterInfoBean?>?) :
    Parcelable {

    /**
     * Only the value 1 turns cashback on; null, 0 or any other number, such as 2, gives false.
     */
    val isShowCashback get() = if (hashCashback != null) hashCashback == 1 else false

    companion object CREATOR : Parcelable.Creator<MemberRestaurantFilterBean> {
        override fun createFromParcel(parcel: Parcel): MemberRestaurantFilterBean {
            val ruleUrl = parcel.readString()
            val hashCashback = if (parcel.readInt() == 0) null else parcel.readInt()
            // Tags are read as a list flag, then the size, then for each element a flag and, if it
            // is 1, that element's fields.
            val tags = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MemberRestaurantFilterInfoBean?>(size).apply {
                    for (i in 0 until size) {
                        add(if (parcel.readInt() == 0) null else MemberRestaurantFilterInfoBean.createFromParcel(parcel))
                    }
                }
            }
            return MemberRestaurantFilterBean(ruleUrl, hashCashback, tags)
        }

        override fun newArray(size: Int): Array<MemberRestaurantFilterBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ruleUrl)
        if (hashCashback == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(hashCashback)
        }
        if (tags == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            tags.forEach {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
