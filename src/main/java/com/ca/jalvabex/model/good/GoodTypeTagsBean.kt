/*
 * Wraps a nullable list of nullable GTagsBean and parcels it by hand with presence flags, so both
 * a null list and null entries survive the round trip. writeToParcel and the private constructor
 * must agree on this layout.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

class GoodTypeTagsBean(val gTags: List<GTagsBean?>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodTypeTagsBean> = object : Parcelable.Creator<GoodTypeTagsBean> {

            override fun createFromParcel(source: Parcel): GoodTypeTagsBean {
                return GoodTypeTagsBean(source)
            }

            override fun newArray(size: Int): Array<GoodTypeTagsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
            source.takeIf { it.readInt() != 0 }?.run {
                val size = readInt()
                val result = ArrayList<GTagsBean?>(size)
                for (i in 0 until size) {
                    // Present entries are rebuilt through GTagsBean.CREATOR, which reads type then
                    // name exactly as GTagsBean.writeToParcel writes them.
                    result.add(takeIf { it.readInt() != 0 }?.run { GTagsBean.CREATOR.createFromParcel(this) })
                }
                result
            })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (gTags == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gTags.size)
            gTags.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

}
