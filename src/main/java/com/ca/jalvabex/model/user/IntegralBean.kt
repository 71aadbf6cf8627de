/*
 * Holds one page of restaurant score entries and a flag for whether more pages follow, and lets
 * that page travel as an Android Parcelable. writeToParcel flattens the list and the flag into
 * ints, and each entry delegates to IntegralListBean's own writer. CREATOR.createFromParcel reads
 * the same values back in the same order, so the two methods must change together.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class IntegralBean(
    val userRestaurantScoreDtoList: List<IntegralListBean?>? = null,
    val hasNext: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int before the list tells a null list (0) apart from a present one (1), so an empty
        // list still writes 1 followed by size 0.
        if (userRestaurantScoreDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userRestaurantScoreDtoList.size)
            userRestaurantScoreDtoList.forEach {
                // Each element is preceded by a presence flag
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The nullable Boolean takes a flag and then a value: null writes [0], false writes [1,0]
        // and true writes [1,1], so all three states survive the round trip.
        if (hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntegralBean> {
        override fun createFromParcel(parcel: Parcel): IntegralBean {
            // The read order here must match writeToParcel step for step, because a Parcel holds
            // no field names.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<IntegralListBean?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() == 0) null else IntegralListBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // The value int is read only when the flag is nonzero, mirroring how hasNext is
            // written.
            val hasNext = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return IntegralBean(list, hasNext)
        }

        override fun newArray(size: Int): Array<IntegralBean?> {
            return arrayOfNulls(size)
        }
    }
}
