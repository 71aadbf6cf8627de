/*
 * Holds one page of home blocks with a paging flag and session id, and parcels them by hand so
 * null values survive. hasNext and the block list each get a presence int, and every block gets
 * its own presence int.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

data class ChInformationListBean(
    val hasNext: Boolean? = false,
    val sessionId: String? = null,
    val blocks: List<BlocksBean?>? = null
) : Parcelable{
    /**
     * Reads fields in writeToParcel's order. A leading 0 gives a null hasNext; otherwise the next
     * int is true when nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, blocks [A, null] arrive as 1, 2, then 1 followed by A's fields, then 0.
            val listCount = parcel.readInt()
            val list = ArrayList<BlocksBean?>(listCount)
            for (i in 0 until listCount) {
                list.add(if (parcel.readInt() == 0) null else BlocksBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest:Parcel, flags:Int) {
        if (hasNext == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (hasNext) 1 else 0)
        }
        dest.writeString(sessionId)
        if (blocks == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(blocks?.size!!)
            blocks?.forEach {
                if (it == null) {
                    dest.writeInt(0)
                }else {
                    dest.writeInt(1)
                    it?.writeToParcel(dest, flags)
                }

            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChInformationListBean> {
        override fun createFromParcel(parcel: Parcel): ChInformationListBean {
            return ChInformationListBean(parcel)
        }

        override fun newArray(size: Int): Array<ChInformationListBean?> {
            return arrayOfNulls(size)
        }
    }
}
