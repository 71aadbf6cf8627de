/*
 * Wraps the nullable integer Gson reads from the isAgentBuy key and exposes it as a Boolean that
 * is true only for 1. The integer is parceled with a presence marker.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 店铺的代购信息
 */
data class AgentBuyInfo(@SerializedName("isAgentBuy") private val _isAgentBuy: Int?) : Parcelable {

    /**
     * 是否是代购。
     * _isAgentBuy为1，是代购。否则不是代购。
     */
    val isAgentBuy: Boolean
        get() = _isAgentBuy != null && _isAgentBuy == 1

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
    )

    /**
     * A null value writes a single 0, which the constructor reads as absent; a present value
     * writes 1 and then the value, so 2 becomes 1, 2 and reads back as 2.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        _isAgentBuy?.run { parcel.writeInt(0x1) }
        parcel.writeInt(_isAgentBuy ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentBuyInfo> {
        override fun createFromParcel(parcel: Parcel): AgentBuyInfo {
            return AgentBuyInfo(parcel)
        }

        override fun newArray(size: Int): Array<AgentBuyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
