/*
 * Carries one page of ranking restaurant results with Parcel support: whether more pages follow, a
 * session id and the restaurant items. hasNext is written as a presence flag plus a 0/1 value, so
 * null, false and true are kept apart, and isHasNext() treats null as false. The reading
 * constructor has to consume fields in the same order writeToParcel emits them.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

data class RankingRestaurantsListBean(
    val hasNext: Boolean?,
    val sessionId: String?,
    val modules: List<RestaurantListItemBean>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<RestaurantListItemBean>().apply {
            repeat(parcel.readInt()) {
                add(
                    parcel.readParcelable(
                        RankingRestaurantsListBean::class.java.classLoader
                    )
                )
            }
        }
    )

    fun isHasNext(): Boolean {
        return hasNext == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        hasNext.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(sessionId)
        modules.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { reBean ->
                    parcel.writeParcelable(reBean, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingRestaurantsListBean> =
            object : Parcelable.Creator<RankingRestaurantsListBean> {
                override fun createFromParcel(parcel: Parcel): RankingRestaurantsListBean {
                    return RankingRestaurantsListBean(parcel)
                }

                override fun newArray(size: Int): Array<RankingRestaurantsListBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
