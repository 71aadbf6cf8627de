/*
 * Describes one sub-tab, with its type string, its display name and its category list, and parcels
 * them. A selection flag is kept outside the constructor, so it is not part of equality and is not
 * written to the parcel.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class BizTypeSubData(
        val tabType: String?,
        val tabName: String?,
        val businessCategoryList: List<String>?
        ): Parcelable{

    /**
     * This flag is declared in the body, so equals, hashCode, copy and the parcel all leave it
     * out. A copy read back from a parcel always starts as false.
     */
    var isSelected = false
    
    fun isAllCityType(): Boolean {
        return tabType == BizDPTypeSubEnum.ALL_CITY.type
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabType)
        parcel.writeString(tabName)
        // A null list is written in a form that createStringArrayList reads back as null, so null
        // and empty stay distinct.
        parcel.writeStringList(businessCategoryList)
    }

    class Creator : Parcelable.Creator<BizTypeSubData> {
        override fun createFromParcel(parcel: Parcel): BizTypeSubData {
            return BizTypeSubData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<BizTypeSubData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BizTypeSubData> = Creator()
    }

}
