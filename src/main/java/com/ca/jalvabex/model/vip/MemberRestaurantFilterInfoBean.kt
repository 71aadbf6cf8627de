/*
 * Holds one filter tag (id, name, selection state and icon URL) and moves it through a Parcel, and
 * createFromParcel reads the fields in exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberRestaurantFilterInfoBean(val id: String?, val name: String?, val selected: Boolean?, val iconUrl: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MemberRestaurantFilterInfoBean> {
        override fun createFromParcel(parcel: Parcel): MemberRestaurantFilterInfoBean {
            return MemberRestaurantFilterInfoBean(parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<MemberRestaurantFilterInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The nullable Boolean takes two ints, a presence flag and then 1 or 0, so null, false and
        // true each come back unchanged after the round trip.
        if (selected == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (selected) 1 else 0)
        }
        dest.writeString(iconUrl)
    }
}
