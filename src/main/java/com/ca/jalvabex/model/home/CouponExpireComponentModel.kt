/*
 * Holds a nullable list of coupon-expiry entries plus a carousel count, and parcels them by hand.
 * Each list element is written by the entry's own writeToParcel, inline within this model's
 * stream, so the entry and model formats must stay in step. Every nullable part carries an int
 * presence marker, which createFromParcel checks before reading.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class CouponExpireComponentModel(val texts: MutableList<CouponExpireComponentActivityBean?>?, val flowingCount:Int?) : Parcelable {

    /**
     * 获取需要展示的轮播个数
     */
    val getSlideshowCount get() =flowingCount?:2


    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a list marker, then the size, then a marker per element. For example, texts of
        // [entry, null] writes 1, 2, 1, the entry's fields, 0.
        if(texts==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(texts.size)
            texts.forEach { text ->
                text.run {
                    // Inside run, this is the element, so a null element writes only a 0 marker.
                    if (this == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        writeToParcel(dest, flags)
                    }
                }
            }
        }
        if (flowingCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flowingCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponExpireComponentModel> {
            override fun createFromParcel(parcel: Parcel): CouponExpireComponentModel {
                // Reads the list-level marker. When it is 0, no size or elements follow.
                val readInt=parcel.readInt()
                // The MutableList initializer runs once per index in order, so each pass reads one
                // element marker and then, if it is present, that entry's fields.
                val texts = if(readInt==0)null else MutableList(parcel.readInt()) {
                    parcel.run {
                        if(readInt() == 0){
                            null
                        }else{
                            CouponExpireComponentActivityBean.CREATOR.createFromParcel(this)
                        }
                    }
                }
                // Read after the list, matching the write order, with the same marker-then-value
                // layout.
                val flowingCount = if (parcel.readInt() == 0) null else parcel.readInt()
                return CouponExpireComponentModel(texts, flowingCount)
            }

            override fun newArray(size: Int): Array<CouponExpireComponentModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
