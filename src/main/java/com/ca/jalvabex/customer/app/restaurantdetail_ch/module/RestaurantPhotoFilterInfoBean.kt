/*
 * Describes one photo filter tab with an optional type code, a tab name and an optional count. It
 * writes a 0/1 presence flag before each nullable Int so that createFromParcel can mirror
 * writeToParcel field for field.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPhotoFilterInfoBean(val fileDescribeType: Int?, val tabName:String?,val count:Int?):Parcelable {
    /**
     * Appends the count only when it is positive, e.g. name "Food" with count 12 gives "Food
     * (12)", while a count of 0 or null gives the bare name, which is null if tabName is null.
     */
    val tagContent:String? get() {
        return if(count!=null&&count>0) "$tabName ($count)"
        else tabName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantPhotoFilterInfoBean> = object : Parcelable.Creator<RestaurantPhotoFilterInfoBean> {
            override fun createFromParcel(source: Parcel): RestaurantPhotoFilterInfoBean {
                // The read order is flag, type, name, flag, count; a 0 flag skips the readInt for
                // that value and yields null.
                return RestaurantPhotoFilterInfoBean(if(source.readInt()==0) null else source.readInt(), source.readString(),if(source.readInt()==0) null else  source.readInt())
            }

            override fun newArray(size: Int): Array<RestaurantPhotoFilterInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(source: Parcel, flags: Int) {
        with(source){
            if(fileDescribeType==null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fileDescribeType)
            }
            writeString(tabName)
            if(count==null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
        }
    }
}
