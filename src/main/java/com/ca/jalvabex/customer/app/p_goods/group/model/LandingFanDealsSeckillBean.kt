/*
 * Parcelable bean holding a title, a link, a name and a nullable list of nullable EventRoundsBean
 * rounds. The Parcel constructor reads fields in exactly the order writeToParcel writes them. An
 * int flag is written before the list and before each element: 0 means null and 1 means present.
 * getEventRoudsList drops null rounds and caps the result at four.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class LandingFanDealsSeckillBean(
        val title: String?,
        val moreLink: String?,
        val wechatName: String?,
        val eventRounds: MutableList<EventRoundsBean?>?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel step for step, because one missing or extra read shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                ArrayList<EventRoundsBean?>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each element has its own presence flag, so null entries inside the list
                        // survive the round trip.
                        add(if (parcel.readInt() == 0) null else EventRoundsBean.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(moreLink)
        parcel.writeString(wechatName)
        with(eventRounds) {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size follows the non-null flag so the reader knows how many
                // flag-plus-element records come next.
                parcel.writeInt(size)
                for (eventRound in this) {
                    if (eventRound == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        eventRound.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingFanDealsSeckillBean> {
        override fun createFromParcel(parcel: Parcel): LandingFanDealsSeckillBean {
            return LandingFanDealsSeckillBean(parcel)
        }

        override fun newArray(size: Int): Array<LandingFanDealsSeckillBean?> {
            return arrayOfNulls(size)
        }
    }

    fun getEventRoudsList(): List<EventRoundsBean> {
        // Example: rounds [a, null, b, c, d, e] filter to five items, then subList(0, 4) returns
        // a, b, c, d. A null list gives an empty one.
        val rounds = eventRounds?.filterNotNull() ?: ArrayList()
        return if (rounds.size > 4) {
            rounds.subList(0, 4)
        } else {
            rounds
        }
    }
}
