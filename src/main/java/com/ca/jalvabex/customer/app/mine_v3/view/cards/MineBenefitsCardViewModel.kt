/*
 * Holds the nullable list of benefit entries and writes it to a Parcel by hand. writeToParcel and
 * CREATOR must use the same field order: a presence flag, then the count, then each entry.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.user.ActivityEntrance

data class MineBenefitsCardViewModel(val benefits: List<ActivityEntrance>?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Layout: 0 for a null list; otherwise 1, the size, then the items. Two entries, for example,
     * give 1, 2, entry, entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        benefits?.let {
            parcel.writeInt(1)
            parcel.writeInt(benefits.size)
            benefits.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MineBenefitsCardViewModel> = object : Parcelable.Creator<MineBenefitsCardViewModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MineBenefitsCardViewModel {
                return MineBenefitsCardViewModel(
                    if (parcel.readInt() == 0) null
                    else {
                        val count = parcel.readInt()
                        val list = mutableListOf<ActivityEntrance?>()
                        for (i in 0 until count) {
                            // This class's loader is used to find the ActivityEntrance creator.
                            val readItem = parcel.readParcelable<ActivityEntrance>(MineBenefitsCardViewModel::class.java.classLoader)
                            list.add(readItem)
                        }
                        // The read list is cast to the declared non-null element type without a
                        // check; the suppression above covers this.
                        list as List<ActivityEntrance>
                    }
                )
            }

            // Used by the framework when it needs to create typed arrays.
            override fun newArray(size: Int): Array<MineBenefitsCardViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
