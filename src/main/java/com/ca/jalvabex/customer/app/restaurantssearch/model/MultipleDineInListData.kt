/*
 * Carries the data for one row of a mixed result list. viewType picks the kind, and each of the
 * optional payloads (store product, new store product, note list) may be absent. Parceling writes
 * every nested object inline into the same parcel, each behind a 0/1 presence int.
 * createFromParcel reads the same sequence back through each class's CREATOR. Because
 * createFromParcel always builds this base class, a subclass instance comes back as a plain
 * MultipleDineInListData.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 拼凑的View展示类，用来给多种类型复用
 */
open class MultipleDineInListData(
    val viewType: DineInResultViewType,
    val storeProductData: DineInStoreProductData? = null,
    val gioType: String? = null,
    val newStoreProductData: NewDineInStoreProductDataInfo? = null,
    val noteInfoList: List<NewDineInNoteInfoData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, and the read side uses valueOf with !!, so the name must
        // match an existing constant or reading throws.
        parcel.writeString(viewType.name)
        // The nested object writes its fields straight into this parcel rather than through
        // writeParcelable. The reader must therefore call DineInStoreProductData.CREATOR at
        // exactly this position.
        if (storeProductData == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            storeProductData.writeToParcel(parcel, flags)
        }
        parcel.writeString(gioType)
        if (newStoreProductData == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            newStoreProductData.writeToParcel(parcel, flags)
        }
        // List layout is flag, count, then each element's fields. For example, two notes give 1,
        // 2, note1, note2, an empty list gives 1, 0, and null gives 0.
        if (noteInfoList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(noteInfoList.size)
            noteInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultipleDineInListData> {
            override fun createFromParcel(parcel: Parcel): MultipleDineInListData {
                // Kotlin evaluates the arguments left to right, so the reads happen in the order
                // the writes were made.
                return MultipleDineInListData(
                    DineInResultViewType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0){ null }else{ DineInStoreProductData.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    if (parcel.readInt() == 0){ null }else{ NewDineInStoreProductDataInfo.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0){ null }else{
                        val readInt = parcel.readInt()
                        // The count read just before is used as both the initial capacity and the
                        // loop bound.
                        ArrayList<NewDineInNoteInfoData>(readInt).let {
                            for (i in 0 until readInt){
                                it.add(NewDineInNoteInfoData.CREATOR.createFromParcel(parcel))
                            }
                            it
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MultipleDineInListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
