/*
 * Holds a heading string and an optional list of filter tabs, which may itself contain null
 * entries, and parcels both. The list is written as a presence flag, its size, then for each item
 * a flag followed by the item's own fields, through RestaurantPhotoFilterInfoBean's writeToParcel
 * and CREATOR.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPhotoFilterListBean(val alphaContent:String?,val tabList: List<RestaurantPhotoFilterInfoBean?>?):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantPhotoFilterListBean> = object : Parcelable.Creator<RestaurantPhotoFilterListBean> {
            override fun createFromParcel(source: Parcel): RestaurantPhotoFilterListBean {
                val alphaContent = source.readString()

                val tabsSize: Int
                // A 0 flag gives a null list without reading any size; a size of 0 gives an empty
                // list rather than null.
                val tempTabList = if(source.readInt()==0) null else {
                    tabsSize = source.readInt()
                    // The List builder calls its lambda once per index in order, so each element
                    // reads its own flag and then, when the flag is 1, hands off to the nested
                    // CREATOR, which reads the fields that item's writeToParcel wrote.
                    List<RestaurantPhotoFilterInfoBean?>(tabsSize) {
                        if(source.readInt()==0)  null else RestaurantPhotoFilterInfoBean.CREATOR.createFromParcel(source)
                    }
                }
                return RestaurantPhotoFilterListBean(alphaContent, tempTabList)
            }

            override fun newArray(size: Int): Array<RestaurantPhotoFilterListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(source: Parcel, flags: Int) {
        with(source){
            writeString(alphaContent)
            if(tabList==null){
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the items so the reader knows how many flag/item groups to
                // read, e.g. [a, null] writes 1, 2, 1, a's fields, 0.
                writeInt(tabList.size)
                for (item in tabList){
                    if(item==null){
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(source,flags)
                    }
                }
            }
        }
    }
}
