/*
 * Groups four optional parts of a restaurant's identity: agent-buy, express, prime and
 * pointed-delivery info. Each part is written to a Parcel behind an int flag, 0 when null and 1
 * before its own fields, in field order, and the Parcel constructor reads them back in that order.
 * The helper methods return false or an empty string when a part is missing.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * 餐廳身份
 */
data class RestaurantIdentityEntity(
    val agentBuyInfo: AgentBuyInfo?,
    val expressInfo: ExpressInfo?,
    val primeInfo: PrimeInfo?,
    var pointedDeliveryInfo: RemarkCardPopupInfo?
):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AgentBuyInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExpressInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PrimeInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RemarkCardPopupInfo.CREATOR.createFromParcel(parcel)
    )

    /**
     * 是否為代客購
     */
    fun isAgentBuyRestaurant():Boolean{
        // The comparison with true turns a null agentBuyInfo, or a null isAgentBuy, into false.
        return agentBuyInfo?.isAgentBuy == true
    }

    fun getPrimeCartDesc():String{
        // Falls back to an empty string when primeInfo or its primeCartDesc is null, so callers
        // never receive null.
        return primeInfo?.primeCartDesc ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (agentBuyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            agentBuyInfo.writeToParcel(dest, flags)
        }
        if (expressInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expressInfo.writeToParcel(dest, flags)
        }
        if (primeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            primeInfo.writeToParcel(dest, flags)
        }
        // pointedDeliveryInfo is a var, so it is copied into a local value, which lets the null
        // check smart-cast it; the other fields are vals and are smart-cast directly.
        val pointedDeliveryInfo = this.pointedDeliveryInfo
        if (pointedDeliveryInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pointedDeliveryInfo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantIdentityEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantIdentityEntity {
            return RestaurantIdentityEntity(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantIdentityEntity?> {
            return arrayOfNulls(size)
        }
    }
}
