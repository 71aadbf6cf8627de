/*
 * Wraps one page of photos as a nullable list of nullable RestaurantPhotoInfoBean rows and an
 * optional hasNext flag, and parcels both. The rows use a flag, then the size, then a flag and the
 * nested fields for each row, with each row passed to RestaurantPhotoInfoBean. hasNext is written
 * after the last row.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPhotoListBean(val rows: List<RestaurantPhotoInfoBean?>?, val hasNext:Boolean?):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantPhotoListBean> = object : Parcelable.Creator<RestaurantPhotoListBean> {
            override fun createFromParcel(source: Parcel): RestaurantPhotoListBean {
                val rowsSize :Int
                // A 0 flag yields null rows with no size read; otherwise the builder calls the
                // lambda rowsSize times in index order, so the rows come back in the order they
                // were written.
                val rows = if(source.readInt()==0)  null else {
                    rowsSize = source.readInt()
                    List<RestaurantPhotoInfoBean?>(rowsSize) {
                        if(source.readInt()==0) null else RestaurantPhotoInfoBean.CREATOR.createFromParcel(source)
                    }
                }
                // Two ints encode the nullable Boolean: presence first, then 1 for true or 0 for
                // false; e.g. 1,0 reads back as false and a lone 0 as null.
                val hasNext = if(source.readInt()==0) null else if(source.readInt()!=0) true else false
                return RestaurantPhotoListBean(rows, hasNext)
            }

            override fun newArray(size: Int): Array<RestaurantPhotoListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(source: Parcel, flags: Int) {
        with(source){
            if(rows==null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rows.size)
                for (item in rows){
                    if(item==null){
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(source,flags)
                    }
                }
            }
            if(hasNext==null){
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int because the reader above expects an int after
                // the presence flag.
                writeInt(if (hasNext) 1 else 0)
            }
        }
    }
}
