/*
 * Holds an optional merchant record and an optional list of note records, and writes them to an
 * Android Parcel by hand. Each field is preceded by an int flag, 0 for null and 1 for present, and
 * the list also writes its size before its elements. createFromParcel reads the same sequence in
 * the same order, so any change to one side must be matched on the other.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class NewDineInStoreProductData(
  val merchantInfo: NewDineInStoreProductDataInfo?,
  val noteInfoList: List<NewDineInNoteInfoData>?
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (merchantInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchantInfo.writeToParcel(dest, flags)
        }

        if (noteInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size lets the reader loop; two notes write 1, 2, then both records.
            dest.writeInt(noteInfoList.size)
            noteInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewDineInStoreProductData> {
        override fun createFromParcel(parcel: Parcel): NewDineInStoreProductData {
            val merchantInfo: NewDineInStoreProductDataInfo? = if (parcel.readInt() == 0) {
                null
            } else {
                NewDineInStoreProductDataInfo.CREATOR.createFromParcel(parcel)
            }

            val noteInfoList: List<NewDineInNoteInfoData>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // An empty list is read back as flag 1 and size 0, so it yields an empty list, not
                // null.
                ArrayList<NewDineInNoteInfoData>(size).also { list ->
                    repeat(size) {
                        list.add(NewDineInNoteInfoData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return NewDineInStoreProductData(merchantInfo, noteInfoList)
        }

        override fun newArray(size: Int): Array<NewDineInStoreProductData?> {
            return arrayOfNulls(size)
        }
    }
}
