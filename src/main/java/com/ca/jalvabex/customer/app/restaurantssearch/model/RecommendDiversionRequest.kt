/*
 * Holds request fields on top of BaseRequest and makes them parcelable. The nullable Boolean is
 * written as a presence int followed by 1 or 0, so null, false and true all survive the round
 * trip.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.common.base.request.BaseRequest

data class RecommendDiversionRequest(
        var source: String?,
        var sessionId: String?,
        var isHideLocalLifeEntrance: Boolean? = false
):BaseRequest(), Parcelable{
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel; an instance rebuilt from a parcel starts at false.
     */
    var isLoadMore: Boolean = false
    /**
     * Reads source, sessionId and the flag in write order; a presence int of 0 gives null,
     * otherwise a nonzero second int gives true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(sessionId)
        val hideLocalLifeEntrance = isHideLocalLifeEntrance
        if (hideLocalLifeEntrance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideLocalLifeEntrance) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendDiversionRequest> {
        override fun createFromParcel(parcel: Parcel): RecommendDiversionRequest {
            return RecommendDiversionRequest(parcel)
        }

        override fun newArray(size: Int): Array<RecommendDiversionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
