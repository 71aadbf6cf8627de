/*
 * Holds a guide link, an optional cooldown in hours and a list of tips, and moves them through a
 * Parcel. writeToParcel and CREATOR.createFromParcel share one layout: the link string, a cooldown
 * flag and its value, a list flag, the list size, then a presence flag per item followed by the
 * fields that LocalLifeWeComGuideTipsInfo writes for it. getTipsList gives callers a list that is
 * never null and has no null entries.
 */
package com.ca.jalvabex.model.notification

import android.os.Parcel
import android.os.Parcelable

class LocalLifeWeComGuideModel(val link: String?,
                               val cooldownHours: Int?,
                               val copywritingList: List<com.ca.jalvabex.model.notification.LocalLifeWeComGuideTipsInfo?>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        // A lone 0 flag encodes a null cooldownHours, and a 1 flag comes before the value, so a
        // cooldown of 0 hours stays distinct from null.
        if (cooldownHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cooldownHours)
        }
        if (copywritingList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(copywritingList.size)
            copywritingList.forEach {
                // Null entries are written as a 0 flag, so the size and positions survive; for
                // example, [a, null] writes 1, 2, 1, a's two strings, 0.
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }


    fun getTipsList(): List<com.ca.jalvabex.model.notification.LocalLifeWeComGuideTipsInfo> {
        // A null list gives a new empty list, and a list of only nulls filters down to an empty
        // one.
        return copywritingList?.filterNotNull() ?: ArrayList()
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel> = object : Parcelable.Creator<com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel> {
            override fun createFromParcel(parcel: Parcel): com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel {
                return com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            val tagItems = ArrayList<com.ca.jalvabex.model.notification.LocalLifeWeComGuideTipsInfo?>(size)
                            for (i in 0 until size) {
                                // The tip's CREATOR must consume exactly what its writeToParcel
                                // wrote, or every later item is read out of place.
                                tagItems.add(if (parcel.readInt() == 0) null else com.ca.jalvabex.model.notification.LocalLifeWeComGuideTipsInfo.CREATOR.createFromParcel(parcel))
                            }
                            tagItems
                        }
                )
            }

            override fun newArray(size: Int): Array<com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel?> {
                return arrayOfNulls(size)
            }

        }

    }
}
