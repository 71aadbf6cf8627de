/*
 * Parcelable that pairs an optional UserMineInStorePayModel with an Int positionY, written and
 * read by hand in one fixed order.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

class MainInStorePayGuideModel(val inStorePayModel: UserMineInStorePayModel?,val positionY: Int):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 marker comes before the nested model so the reader knows whether the model's
        // fields follow.
        if (inStorePayModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inStorePayModel.writeToParcel(dest, flags)
        }
        dest.writeInt(positionY)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainInStorePayGuideModel> {
            override fun createFromParcel(parcel: Parcel): MainInStorePayGuideModel {
                // Reads must mirror writeToParcel: the marker, then the nested model only if the
                // marker is 1, then positionY. Kotlin evaluates the arguments left to right, which
                // keeps this order.
                return MainInStorePayGuideModel(if (parcel.readInt()==0) null else UserMineInStorePayModel.CREATOR.createFromParcel(parcel), parcel.readInt())
            }

            override fun newArray(size: Int): Array<MainInStorePayGuideModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
