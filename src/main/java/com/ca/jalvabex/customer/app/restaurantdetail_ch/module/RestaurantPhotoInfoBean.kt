/*
 * Represents one restaurant photo with description, id and URL strings plus an optional type code.
 * It is written to a Parcel as three strings followed by a presence flag and the Int.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPhotoInfoBean(val fileDescribeContent: String?,val fileId: String?,val fileUrl: String?,val fileDescribeType: Int?):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantPhotoInfoBean> = object : Parcelable.Creator<RestaurantPhotoInfoBean> {
            override fun createFromParcel(source: Parcel): RestaurantPhotoInfoBean {
                // The strings are read in the order they were written; the trailing flag decides
                // whether a type Int follows, giving null when the flag is 0.
                return RestaurantPhotoInfoBean(source.readString(), source.readString(), source.readString(),if(source.readInt()==0) null else source.readInt())
            }

            override fun newArray(size: Int): Array<RestaurantPhotoInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(source: Parcel, flags: Int) {
        with(source){
            writeString(fileDescribeContent)
            writeString(fileId)
            writeString(fileUrl)
            // A Parcel has no null Int, so the 1/0 flag lets the reader tell null apart from any
            // stored code.
            if(fileDescribeType==null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fileDescribeType)
            }
        }
    }
}
