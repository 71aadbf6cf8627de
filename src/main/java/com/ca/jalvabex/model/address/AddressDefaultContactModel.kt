/*
 * Parcels a nullable list of recommended mobile entries. writeToParcel writes a presence flag,
 * then a count, then each entry through that entry's own writer. CREATOR reads the same sequence
 * back and rebuilds each entry with AddressRecommendMobileInfoData.CREATOR, so the reads and the
 * writes must stay in the same order.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class AddressDefaultContactModel(
    val mobileInfos: List<AddressRecommendMobileInfoData>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDefaultContactModel> = object :
            Parcelable.Creator<AddressDefaultContactModel> {
            override fun createFromParcel(parcel: Parcel) = AddressDefaultContactModel(
                parcel.run {
                    // A 0 flag restores null, so a null list and an empty list stay distinct: an
                    // empty list writes 1 then 0 and comes back as an empty list.
                    when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<AddressRecommendMobileInfoData>(size).apply {
                                repeat(size) {
                                    add(AddressRecommendMobileInfoData.CREATOR.createFromParcel(this@run))
                                }
                            }
                        }
                    }
                },
            )

            override fun newArray(size: Int): Array<AddressDefaultContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        when (mobileInfos) {
            null -> writeInt(0)
            else -> {
                writeInt(1)

                writeInt(mobileInfos.size)
                mobileInfos.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
}
