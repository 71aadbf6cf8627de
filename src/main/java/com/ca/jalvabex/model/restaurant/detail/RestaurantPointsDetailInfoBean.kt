/*
 * Holds the three optional modules of the restaurant points detail data and moves them across
 * Android Parcels by hand. Each nullable module is written as a presence flag (0 or 1), followed,
 * when present, by the module's own parcel data. The Parcel constructor reads them back in the
 * same order: score overview, earn tasks, then exchange coupons. Changing the field order in one
 * method without the other breaks reading.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RestaurantPointsDetailInfoBean(
        val scoreOverview: RestaurantPointsInfoBean?,
        val earnTaskModule: RestaurantPointsDetailTaskBean?,
        val exchangeCouponModule: RestaurantPointsExchangeCouponBean?
) : Parcelable {

    /**
     * Reads each flag and only reads a module body when the flag is nonzero, so a zero flag gives
     * null and consumes nothing further.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { scoreOverview ->
                if (scoreOverview == 0) null
                else parcelableCreator<RestaurantPointsInfoBean>().createFromParcel(parcel)
            }, parcel.readInt().let { earnTaskModule ->
        if (earnTaskModule == 0) null
        else RestaurantPointsDetailTaskBean.CREATOR.createFromParcel(parcel)
    }, parcel.readInt().let { exchangeCouponModule ->
        if (exchangeCouponModule == 0) null
        else RestaurantPointsExchangeCouponBean.CREATOR.createFromParcel(parcel)
    }) {

    }

    /**
     * Gives true only when scoreOverview and its progress both exist and needShowAnimate returns
     * true; any null link gives false.
     */
    fun needShowPointsAnimate(): Boolean {
        val couldShowIncentive = scoreOverview?.progress?.needShowAnimate()
        return couldShowIncentive == true
    }

    /**
     * The order and flag values here must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scoreOverview.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        earnTaskModule.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        exchangeCouponModule.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsDetailInfoBean> {
            override fun createFromParcel(parcel: Parcel) = RestaurantPointsDetailInfoBean(parcel)

            override fun newArray(size: Int) = arrayOfNulls<RestaurantPointsDetailInfoBean>(size)
        }
    }
}
