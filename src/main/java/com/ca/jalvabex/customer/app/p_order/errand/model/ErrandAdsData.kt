/*
 * Bundles an errand page's banner list and a single service-process item, both built from
 * ErrandAdsItemData, and moves them through a Parcel. Reads and writes share one layout: a
 * presence int for the list, then its size, then a presence int before every entry, and finally a
 * presence int before serviceProcess.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandAdsData(
        val banners: List<ErrandAdsItemData?>?,
        val serviceProcess: ErrandAdsItemData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            run {
                // A 0 here means the whole list was null, so no size follows.
                if(parcel.readInt() == 0){
                    null
                }else {
                    val list = mutableListOf<ErrandAdsItemData?>()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // A 0 flag records a null entry, which is kept in place so indices match
                        // the written list.
                        val flag = parcel.readInt()
                        if(flag != 0){
                            list.add(ErrandAdsItemData.createFromParcel(parcel))
                        }else{
                            list.add(null)
                        }

                    }
                    list
                }
            },
            run {
                val flag = parcel.readInt()
                if(flag != 0){
                    ErrandAdsItemData.createFromParcel(parcel)
                }else{
                    null
                }

            })

    /**
     * For banners = [A, null] and no serviceProcess, the ints written are 1, 2, 1, then A's two
     * strings, then 0, and finally 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(banners == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            banners?.forEach {
                if(it == null){
                    parcel.writeInt(0)
                }else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if(serviceProcess == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            serviceProcess.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandAdsData> {
        override fun createFromParcel(parcel: Parcel): ErrandAdsData {
            return ErrandAdsData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandAdsData?> {
            return arrayOfNulls(size)
        }
    }
}
