/*
 * Holds out-of-stock choices for a pre-order and copies them through an Android Parcel, with the
 * option list nested. desc and selectedValue are var and can change after creation, which also
 * changes equals and hashCode. The reader reads the fields back in the order the writer wrote
 * them.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderOutOfStockEntity(
    val title: String?,
    var desc: String?,
    var selectedValue: String?,
    val outOfStockInfo: List<PreOrderOutOfStockInfo>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(selectedValue)
        // The list is written as a presence flag, then the item count, then each item's fields in
        // turn. A null list writes only 0. An empty list writes 1 and 0 and reads back as an empty
        // list, not null.
        if (outOfStockInfo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(outOfStockInfo.size)
            outOfStockInfo.forEach {
                it.writeToParcel(parcel,flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderOutOfStockEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderOutOfStockEntity {
            return PreOrderOutOfStockEntity(
                parcel.readString(),
              parcel.readString(),
              parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt().let { count ->
                    ArrayList<PreOrderOutOfStockInfo>(count).apply {
                        for (i in 0 until count){
                            add(PreOrderOutOfStockInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<PreOrderOutOfStockEntity?> {
            return arrayOfNulls(size)
        }
    }

}
