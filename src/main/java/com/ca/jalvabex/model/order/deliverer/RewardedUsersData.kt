/*
 * Wraps one page of rewarded users with paging metadata and parcels it for passing between Android
 * components. Each nullable Int or Boolean is preceded by a presence int. The rows list is written
 * as a presence flag, then a count, then for each element a null flag followed by that
 * RewardedUserInfo's own fields. The Parcel constructor decodes the same sequence, so the write
 * order and the read order must stay aligned.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class RewardedUsersData(
    val pageNum: Int?,
    val pageSize: Int?,
    val total: Int?,
    val message: String?,
    val hasNext: Boolean?,
    val rows: List<RewardedUserInfo?>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { count -> ArrayList<RewardedUserInfo?>(count).apply { for (i in 0 until count) add(if(parcel.readInt() == 0) null else RewardedUserInfo.CREATOR.createFromParcel(parcel))} } }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pageNum == null) {
            parcel.writeInt(0)
        }else{ parcel.writeInt(1)
            parcel.writeInt(pageNum)}

        if (pageSize == null) {
            parcel.writeInt(0)
        }else{ parcel.writeInt(1)
            parcel.writeInt(pageSize)}

        if (total == null) {
            parcel.writeInt(0)
        }else{ parcel.writeInt(1)
            parcel.writeInt(total)}
        parcel.writeString(message)
        if (hasNext == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext == false) 0 else 1)}
        if (rows == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For rows = [null, info] this writes 1, 2, 0, 1, then info's four strings. An empty
            // list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(rows.size)
            rows.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardedUsersData> {
        override fun createFromParcel(parcel: Parcel): RewardedUsersData {
            return RewardedUsersData(parcel)
        }

        override fun newArray(size: Int): Array<RewardedUsersData?> {
            return arrayOfNulls(size)
        }
    }
}
