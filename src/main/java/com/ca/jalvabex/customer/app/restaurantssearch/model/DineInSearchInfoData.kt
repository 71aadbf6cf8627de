/*
 * Holds one page of dine-in search results for the UI: list rows, whether more pages follow,
 * whether recommendations are wanted, a session id and a spell-check result. Instances start empty
 * and are filled field by field.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean

open class DineInSearchInfoData() : Parcelable {
    // 店铺 + 商品success列表数据
    var listData = arrayListOf<MultipleDineInListData>()
    var hasNext = false

    var needRecommend: Boolean? = false
    var sessionId: String? = null

    var spellCheckVo: SpellCheckVoBean? = null

    /**
     * Only the single int written by writeToParcel is read, so an unparcelled instance keeps every
     * default value.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isNeedRecommend(): Boolean {
        return needRecommend ?: false
    }

    companion object CREATOR : Parcelable.Creator<DineInSearchInfoData> {
        override fun createFromParcel(parcel: Parcel): DineInSearchInfoData {
            return DineInSearchInfoData(parcel)
        }

        override fun newArray(size: Int): Array<DineInSearchInfoData?> {
            return arrayOfNulls(size)
        }
    }


}
